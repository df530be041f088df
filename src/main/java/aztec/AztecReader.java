package aztec;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.aztec.decoder.Decoder;
import com.google.zxing.aztec.detector.Detector;

import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.aztec.AztecDetectorResult;
import com.google.zxing.common.DecoderResult;


import java.util.List;
import java.util.Map;

/**
 * This implementation can detect and decode Aztec codes in an image.
 *
 */
public final class AztecReader implements Reader {

  /**
   * Locates and decodes an Aztec code in an image.
   *
   * @return the result holding the content encoded by the Aztec code
   * @throws NotFoundException if an Aztec code cannot be found
   * @throws FormatException if an Aztec code cannot be decoded
   */
  @Override
  public Result decode(BinaryBitmap image) throws NotFoundException, FormatException {
    return decode(image, null);
  }

  @Override
  public Result decode(BinaryBitmap image, Map<DecodeHintType,?> hints)
      throws NotFoundException, FormatException {

    // The image is binarized once here; both detection passes below reuse this detector and its
    // black matrix.
    Detector detector = new Detector(image.getBlackMatrix());
    ResultPoint[] points = null;
    DecoderResult decoderResult = null;

    // 1. Detect and decode the symbol as it appears
    NotFoundException notFoundException = null;
    FormatException formatException = null;
    try {
      // The first pass reads the symbol as it appears. Each exception type is kept apart so that a
      // failure of the mirrored retry cannot hide it.
      AztecDetectorResult aztDetRes = detector.detect(false);
      points = aztDetRes.getPoints();
      decoderResult = new Decoder().decode(aztDetRes);
    } catch (NotFoundException e) {
      notFoundException = e;
    } catch (FormatException e) {
      formatException = e;
    }
    // 2. Retry with the symbol read as mirrored; the first failure is reported if both fail
    if (decoderResult == null) {
      try {
        AztecDetectorResult aztDetRes = detector.detect(true);
        points = aztDetRes.getPoints();
        decoderResult = new Decoder().decode(aztDetRes);
      } catch (NotFoundException | FormatException e) {
        // If both passes fail, the first pass's exception is rethrown. The mirrored pass's
        // exception surfaces only when the first pass recorded neither type.
        if (notFoundException != null) {
          throw notFoundException;
        }
        if (formatException != null) {
          throw formatException;
        }
        throw e;
      }
    }
    if (hints != null) {
        // The callback runs only after a successful decode and receives the points of the pass
        // that succeeded.
        ResultPointCallback pointCallback = (ResultPointCallback)hints.get(com.google.zxing.DecodeHintType.NEED_RESULT_POINT_CALLBACK);
        if (pointCallback != null) {
            for (ResultPoint point : points) {
                pointCallback.foundPossibleResultPoint(point);
            }
        }
    }

    Result result = new Result(decoderResult.getText(),
                                   decoderResult.getRawBytes(),
                                   decoderResult.getNumBits(),
                                   points,
                                   BarcodeFormat.AZTEC,
                                   System.currentTimeMillis());

    List<byte[]> byteSegments = decoderResult.getByteSegments();
    if (byteSegments != null) {
      result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
    }
    String ecLevel = decoderResult.getECLevel();
    if (ecLevel != null) {
      result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
    }

    return result;
  }

  /**
   * No state is kept between calls, so there is nothing to reset.
   */
  @Override
  public void reset() {
    // do nothing
  }
}
