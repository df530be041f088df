package util;

/**
 * Hex text to bytes: "0A1b" gives {0x0A, 0x1B}. Spaces are ignored; an odd count of digits or a
 * non-hex character throws IllegalArgumentException.
 */
public final class HexUtil {

    private HexUtil() {
    }

    public static byte[] hexToBytes(String hex) {
        String s = hex.replace(" ", "");
        if (s.length() % 2 != 0) {
            throw new IllegalArgumentException("odd number of hex digits: " + hex);
        }
        byte[] out = new byte[s.length() / 2];
        for (int i = 0; i < out.length; i++) {
            int hi = Character.digit(s.charAt(2 * i), 16);
            int lo = Character.digit(s.charAt(2 * i + 1), 16);
            if (hi < 0 || lo < 0) {
                throw new IllegalArgumentException("not a hex string: " + hex);
            }
            out[i] = (byte) ((hi << 4) | lo);
        }
        return out;
    }
}
