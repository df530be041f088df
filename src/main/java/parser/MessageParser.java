package parser;

import app.protocol.MessageBean;

/**
 * Reads one received goim frame into a MessageBean. The frame arrives as the UTF-8 text of the
 * whole packet: package length (4 bytes, kept by the frame decoder), header length (2), protocol
 * version (2), operation (4), sequence (4), then the body. The operation becomes the bean's type
 * (3 heartbeat reply, 8 auth reply, others business), the version its version and the body its
 * data message.
 */
public class MessageParser {

    private static final int PACK_LEN_SIZE = 4;
    private static final int HEADER_LEN_SIZE = 2;
    private static final int VERSION_SIZE = 2;
    private static final int OPERATION_SIZE = 4;
    private static final int SEQUENCE_SIZE = 4;
    private static final int RAW_HEADER_SIZE = PACK_LEN_SIZE + HEADER_LEN_SIZE + VERSION_SIZE
            + OPERATION_SIZE + SEQUENCE_SIZE;

    private MessageParser() {
    }

    /**
     * Null for a null text or one shorter than the header. The header bytes are small numbers, so
     * each decoded to one char; a header length that does not fit the text counts as the standard
     * 16 bytes.
     */
    public static MessageBean parse(String frame) {
        if (frame == null || frame.length() < RAW_HEADER_SIZE) {
            return null;
        }
        int offset = PACK_LEN_SIZE;
        int headerLen = (int) readValue(frame, offset, HEADER_LEN_SIZE);
        offset += HEADER_LEN_SIZE;
        int version = (int) readValue(frame, offset, VERSION_SIZE);
        offset += VERSION_SIZE;
        int operation = (int) readValue(frame, offset, OPERATION_SIZE);
        if (headerLen < RAW_HEADER_SIZE || headerLen > frame.length()) {
            headerLen = RAW_HEADER_SIZE;
        }
        MessageBean bean = new MessageBean(operation, frame.substring(headerLen));
        bean.setVersion(version);
        return bean;
    }

    /** big-endian value of length chars, each taken as one byte */
    private static long readValue(String frame, int offset, int length) {
        long value = 0;
        for (int i = 0; i < length; i++) {
            value = (value << 8) | (frame.charAt(offset + i) & 0xFF);
        }
        return value;
    }
}
