/*
 * Carries a detected Aztec symbol's sampled bits and corner points through DetectorResult. It also
 * stores, exactly as passed to the constructor, whether the symbol is the compact form and its
 * data-block and layer counts.
 */
package aztec;

import com.google.zxing.common.BitMatrix;

import com.google.zxing.ResultPoint;
import com.google.zxing.common.DetectorResult;

public final class AztecDetectionResult extends DetectorResult {

  private final boolean compact;
  private final int nbDatablocks;
  private final int nbLayers;

  public AztecDetectionResult(BitMatrix bits,
                              ResultPoint[] points,
                              boolean compact,
                              int nbDatablocks,
                              int nbLayers) {
    super(bits, points);
    this.compact = compact;
    this.nbDatablocks = nbDatablocks;
    this.nbLayers = nbLayers;
  }

  public int getNbDatablocks() {
    return nbDatablocks;
  }

  public int getNbLayers() {
    return nbLayers;
  }

  public boolean isCompact() {
    return compact;
  }

}
