package app.serial;

import java.nio.charset.StandardCharsets;

import util.HexUtil;

/**
 * Byte helpers for the serial models: hex text both ways, ints as 4 big-endian bytes, strings as
 * UTF-8, joining and cutting arrays.
 */
public final class StringCodec {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    private StringCodec() {
    }

    /** Upper-case hex of the bytes; "" for null or empty. */
    public static String encode(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            out[2 * i] = HEX[(bytes[i] >> 4) & 0x0F];
            out[2 * i + 1] = HEX[bytes[i] & 0x0F];
        }
        return new String(out);
    }

    /**
     * Bytes of hex text (case and spaces ignored); an empty array for null. An odd digit count or
     * a non-hex character throws IllegalArgumentException.
     */
    public static byte[] decode(String hex) {
        if (hex == null) {
            return new byte[0];
        }
        return HexUtil.hexToBytes(hex);
    }

    /** 4 bytes, most significant first. */
    public static byte[] toBytes(int value) {
        return new byte[]{(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value};
    }

    /** UTF-8 bytes; an empty array for null. */
    public static byte[] toBytes(String value) {
        return value == null ? new byte[0] : value.getBytes(StandardCharsets.UTF_8);
    }

    /** The int of up to 4 big-endian bytes (the reverse of toBytes(int)); 0 for null or empty. */
    public static int toInt(byte[] bytes) {
        if (bytes == null) {
            return 0;
        }
        int value = 0;
        for (int i = 0; i < bytes.length && i < 4; i++) {
            value = (value << 8) | (bytes[i] & 0xFF);
        }
        return value;
    }

    /** The arrays one after another; null parts are skipped. */
    public static byte[] concat(byte[]... parts) {
        int length = 0;
        for (byte[] part : parts) {
            if (part != null) {
                length += part.length;
            }
        }
        byte[] out = new byte[length];
        int pos = 0;
        for (byte[] part : parts) {
            if (part != null) {
                System.arraycopy(part, 0, out, pos, part.length);
                pos += part.length;
            }
        }
        return out;
    }

    /**
     * length bytes from offset; length -1 means up to the end. Cut short at the end of the array;
     * an empty array when offset is past it.
     */
    public static byte[] subArray(byte[] bytes, int offset, int length) {
        if (bytes == null || offset >= bytes.length || offset < 0) {
            return new byte[0];
        }
        int end = length < 0 ? bytes.length : Math.min(bytes.length, offset + length);
        byte[] out = new byte[end - offset];
        System.arraycopy(bytes, offset, out, 0, out.length);
        return out;
    }
}
