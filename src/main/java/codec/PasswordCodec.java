package codec;

import encoder.PasswordEncoder;

/** Other name of {@link PasswordEncoder}; the same encoding. */
public final class PasswordCodec {

    private PasswordCodec() {
    }

    public static String encode(String password) {
        return PasswordEncoder.encode(password);
    }
}
