package crypto;

import java.security.PublicKey;

/** Other name of the RSA encryption in {@link CryptoHelper}. */
public final class CipherHelper {

    private CipherHelper() {
    }

    public static byte[] encrypt(byte[] data, PublicKey publicKey) throws Exception {
        return CryptoHelper.encrypt(data, publicKey);
    }
}
