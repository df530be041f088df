package app.qrcode.detector;

/**
 * <p>Encapsulates the three finder patterns found in an image: bottom left, top left
 * and top right.</p>
 */
public final class FinderPatternInfo {

  private final FinderPattern bottomLeft;
  private final FinderPattern topLeft;
  private final FinderPattern topRight;

  /**
   * The array must hold at least three entries, in the order bottom left, top left, top right.
   * Extra entries are ignored.
   */
  public FinderPatternInfo(FinderPattern[] patternCenters) {
    this.bottomLeft = patternCenters[0];
    this.topLeft = patternCenters[1];
    this.topRight = patternCenters[2];
  }

  public FinderPattern getBottomLeft() {
    return bottomLeft;
  }

  public FinderPattern getTopLeft() {
    return topLeft;
  }

  public FinderPattern getTopRight() {
    return topRight;
  }

}
