package crypto;

import android.text.TextUtils;
import android.util.Base64;

import com.quarinex.basic.utils.preferences.Preferences;

import java.nio.charset.Charset;
import java.security.PublicKey;

/**
 * Key loading and Base64 as in {@link CryptoHelper}, plus reading a value kept Base64-encoded in the
 * app's preferences.
 */
public final class CryptoUtils {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    private CryptoUtils() {
    }

    public static PublicKey loadPublicKey(String base64Key) throws Exception {
        return CryptoHelper.loadPublicKey(base64Key);
    }

    public static String toBase64(byte[] data) {
        return CryptoHelper.encryptBase64(data);
    }

    /**
     * The value stored under {@code key} in the default preferences, decoded from Base64; a value
     * that is not Base64 is returned as it is, a missing one as "".
     */
    public static String decrypt(String key) {
        String stored = Preferences.getString(key, "");
        if (TextUtils.isEmpty(stored)) {
            return "";
        }
        try {
            return new String(Base64.decode(stored, Base64.DEFAULT), UTF8);
        } catch (IllegalArgumentException e) {
            return stored;
        }
    }
}
