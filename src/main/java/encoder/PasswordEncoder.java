package encoder;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * Encodes a password before it goes into a login or password request: the UTF-8 bytes as one-line
 * Base64. A null password is sent as "".
 */
public final class PasswordEncoder {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    private PasswordEncoder() {
    }

    public static String encode(String password) {
        if (password == null) {
            return "";
        }
        return Base64.encodeToString(password.getBytes(UTF8), Base64.NO_WRAP);
    }
}
