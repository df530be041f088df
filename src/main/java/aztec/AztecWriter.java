/*
 * Encodes a string as an Aztec code and scales it into a BitMatrix at least as large as the
 * requested size. The hint-taking encode reads the character set, error-correction percentage and
 * layer count from the hints, falling back to ISO-8859-1, 33 and 0. encodeWithOptions converts the
 * text to bytes in that charset and passes them to the library Encoder. renderToMatrix then
 * enlarges each module by a whole-number factor and centres the symbol.
 */
package aztec;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.common.BitMatrix;

import com.google.zxing.aztec.encoder.AztecCode;
import com.google.zxing.aztec.encoder.Encoder;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * This object renders an Aztec code as a BitMatrix.
 *
 */
public final class AztecWriter implements Writer {

  @Override
  public BitMatrix encode(String contents,
                                      BarcodeFormat format,
                                      int width,
                                      int height,
                                      Map<EncodeHintType,?> hints) {

    Charset charset = StandardCharsets.ISO_8859_1;
    // default error correction percentage and automatic layer count
    int eccPercent = 33;
    int layers = 0;
    if (hints != null) {
      if (hints.containsKey(EncodeHintType.CHARACTER_SET)) {
        // Hint values are read through toString, so a Charset object or a charset name both work;
        // an unknown name makes Charset.forName throw.
        charset = Charset.forName(hints.get(EncodeHintType.CHARACTER_SET).toString());
      }
      if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
        // A non-integer hint value makes parseInt throw NumberFormatException.
        eccPercent = Integer.parseInt(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
      }
      if (hints.containsKey(EncodeHintType.AZTEC_LAYERS)) {
        layers = Integer.parseInt(hints.get(EncodeHintType.AZTEC_LAYERS).toString());
      }
    }
    return encodeWithOptions(contents, format, width, height, charset, eccPercent, layers);
  }

  @Override
  public BitMatrix encode(String contents,
                                      BarcodeFormat format,
                                      int width,
                                      int height) {
    // A null hints map keeps all three defaults.
    return encode(contents, format, width, height, null);
  }

  private static BitMatrix encodeWithOptions(String contents,
                                                          BarcodeFormat format,
                                                          int width,
                                                          int height,
                                                          Charset charset,
                                                          int eccPercent,
                                                          int layers) {
    if (format != BarcodeFormat.AZTEC) {
      throw new IllegalArgumentException("Can only encode AZTEC, but got " + format);
    }

    AztecCode code = Encoder.encode(contents.getBytes(charset), eccPercent, layers);
    return renderToMatrix(code, width, height);
  }

  private static BitMatrix renderToMatrix(AztecCode code,
                                                       int width,
                                                       int height) {
    BitMatrix matrix = code.getMatrix();
    if (matrix == null) {
      throw new IllegalStateException();
    }
    int inputWidth = matrix.getWidth();
    int inputHeight = matrix.getHeight();
    // A requested size smaller than the symbol is raised to the symbol's size.
    int outputWidth = Math.max(width, inputWidth);
    int outputHeight = Math.max(height, inputHeight);

    // Largest whole scale that fits both dimensions: a 15x15 symbol in 100x80 gives min(100/15,
    // 80/15) = min(6, 5) = 5.
    int multiple = Math.min(outputWidth / inputWidth, outputHeight / inputHeight);

    // Leftover space is split evenly, with integer division: for the 15x15 example at scale 5,
    // left = (100 - 75) / 2 = 12 and top = (80 - 75) / 2 = 2.
    int leftPadding = (outputWidth - (inputWidth * multiple)) / 2;
    int topPadding = (outputHeight - (inputHeight * multiple)) / 2;

    BitMatrix output = new BitMatrix(outputWidth, outputHeight);

    for (int inputY = 0, outputY = topPadding; inputY < inputHeight; inputY++, outputY += multiple) {
      // Write the contents of this row of the barcode
      for (int inputX = 0, outputX = leftPadding; inputX < inputWidth; inputX++, outputX += multiple) {
        if (matrix.get(inputX, inputY)) {
          // Each dark module becomes a filled square, multiple pixels on a side.
          output.setRegion(outputX, outputY, multiple, multiple);
        }
      }
    }
    return output;
  }

}
