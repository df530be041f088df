package app.qrcode.detector;

import com.google.zxing.ResultPoint;

/**
 * Position and an estimated module size for one candidate pattern; instances are not changed, so
 * refining an estimate always yields a new object.
 */
public final class AlignmentPattern extends ResultPoint {

  private final float estimatedModuleSize;

  public AlignmentPattern(float posX, float posY, float estimatedModuleSize) {
    super(posX, posY);
    this.estimatedModuleSize = estimatedModuleSize;
  }

  /**
   * <p>Determines if this alignment pattern "about equals" an alignment pattern at the stated
   * position and size -- meaning, it is at nearly the same center with nearly the same size.</p>
   */
  public boolean aboutEquals(float moduleSize, float i, float j) {
    if (Math.abs(i - getY()) <= moduleSize && Math.abs(j - getX()) <= moduleSize) {
      float moduleSizeDiff = Math.abs(moduleSize - estimatedModuleSize);
      // Sizes match if they differ by at most 1, or by no more than this estimate. For example, 4
      // against 7 gives a difference of 3, which is at most 4, so they match.
      return moduleSizeDiff <= 1.0f || moduleSizeDiff <= estimatedModuleSize;
    }
    return false;
  }

  /**
   * Combines this object's current estimate of an alignment pattern position and module size
   * with a new estimate. It returns a new {@code AlignmentPattern} containing an average of the two.
   */
  public AlignmentPattern combineEstimate(float i, float j, float newModuleSize) {
    float combinedX = (getX() + j) / 2.0f;
    float combinedY = (getY() + i) / 2.0f;
    float combinedModuleSize = (estimatedModuleSize + newModuleSize) / 2.0f;
    return new AlignmentPattern(combinedX, combinedY, combinedModuleSize);
  }

}
