package app.serial;

/**
 * A model that is stored and passed between processes as bytes: toBinary writes it, fromBinary
 * loads it back (false when the bytes cannot be read).
 */
public interface BinaryModel {

    byte[] toBinary();

    boolean fromBinary(byte[] bytes);
}
