package crypto;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA encryption of request bodies with the server's public key (X.509, Base64 text), and Base64 of
 * the result. Data longer than one block is encrypted block by block and the blocks are joined. The
 * cipher is RSA without padding, what Android's provider gives for a plain "RSA" cipher: a block
 * encrypts the same way each time, so a server holding only the public key can check it. CipherHelper, CryptoUtils and RsaCipher hand their calls on to this class.
 */
public final class CryptoHelper {

    private static final String KEY_ALGORITHM = "RSA";
    private static final String TRANSFORMATION = "RSA/ECB/NoPadding";
    /** Each block keeps 11 bytes below the key size, so its value stays below the modulus. */
    private static final int BLOCK_RESERVE = 11;

    private CryptoHelper() {
    }

    /** The public key from its Base64 X.509 text. */
    public static PublicKey loadPublicKey(String base64Key) throws Exception {
        byte[] encoded = Base64.decode(base64Key, Base64.DEFAULT);
        return KeyFactory.getInstance(KEY_ALGORITHM).generatePublic(new X509EncodedKeySpec(encoded));
    }

    /** RSA-encrypts the data with the public key, block by block. */
    public static byte[] encrypt(byte[] data, PublicKey publicKey) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        int keyBytes = publicKey instanceof RSAPublicKey
                ? (((RSAPublicKey) publicKey).getModulus().bitLength() + 7) / 8 : 128;
        int blockSize = keyBytes - BLOCK_RESERVE;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int offset = 0; offset < data.length; offset += blockSize) {
            int len = Math.min(blockSize, data.length - offset);
            out.write(cipher.doFinal(data, offset, len));
        }
        return out.toByteArray();
    }

    /** Base64 text of the bytes (with line breaks every 76 characters, as MIME Base64). */
    public static String encryptBase64(byte[] data) {
        return Base64.encodeToString(data, Base64.DEFAULT);
    }
}
