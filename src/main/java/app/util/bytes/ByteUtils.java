/*
 * Converts two or four bytes to a short or int in big-endian order, encodes bytes as lower-case
 * hex, and splits a short into bytes low byte first.
 */
package app.util.bytes;

public class ByteUtils {
  public static short bytesToShort(byte[] bytes) {
    // bytes[0] is the high byte, so {0x01, 0x02} gives 258.
    return (short) ((bytes[0] & 0x00FF) << 8 | (bytes[1] & 0x00FF));
  }

  public static int bytesToInt(byte[] data) {
    return (data[0] & 0xFF) << 24 | (data[1] & 0xFF) << 16 | (data[2] & 0xFF) << 8 | (data[3] & 0xFF);
  }

  public static String bytesToHex(byte[] bytes) {
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < bytes.length; i++) {
      String str = Integer.toHexString(0xFF & bytes[i]);
      // A single hex digit gets a leading zero so every byte takes two characters; 0x0A gives
      // "0a".
      if (str.length() == 1) {
        sb.append('0');
      }
      sb.append(str);
    }
    return sb.toString();
  }

  // 低字节在前
  public static byte[] shortToBytes(short n) {
    byte[] b = new byte[2];
    for (int i = 0; i < b.length; i++) {
      b[i] = Integer.valueOf(n & 0xff).byteValue();
      // The compound shift narrows back to short, so 258 yields {0x02, 0x01}.
      n >>= 8;
    }
    return b;
  }

}
