/*
 * Implements Encryptor by choosing a scheme from the running Android version. On API level N and
 * later, both directions are plain Base64 of the string's bytes and pwd is ignored. On older
 * versions, the value is AES-encrypted with a key derived from pwd and written as uppercase hex.
 * Decrypt applies the same version test, so it reverses encrypt when both run on the same side of
 * N. Caught crypto failures are printed and become empty byte arrays rather than exceptions.
 */
package com.quarinex.component.cache.cacher.encrypt;

import android.os.Build;
import android.util.Base64;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class AesEncryptor implements Encryptor {

    @Override
    public String encrypt(String pwd, String value) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Base64.encodeToString(value.getBytes(), Base64.DEFAULT);
        } else {
            byte[] byteValues = aesEncrypt(generateKey(pwd.getBytes()), value.getBytes());
            return bytesToHex(byteValues);
        }
    }

    @Override
    public String decrypt(String pwd, String value) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return new String(Base64.decode(value, Base64.DEFAULT));
        } else {
            byte[] byteValues = aesDecrypt(generateKey(pwd.getBytes()), hexToBytes(value));
            return new String(byteValues);
        }
    }

    private static final String DIGITS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ";

    /**
     * Only the first sixteen characters of DIGITS are reachable, because each index is masked to
     * 0–15. For byte 0xA7 (signed -89), the high nibble gives 10, which is 'A', and the low nibble
     * gives 7, so "A7" is appended.
     */
    private void appendHexByte(StringBuffer buf, byte i) {
        buf.append(DIGITS.charAt((i >> 4) & 0xf))
                .append(DIGITS.charAt(i & 0xf));
    }

    private byte[] aesDecrypt(byte[] keyBytes, byte[] encrypted) {
        Key key = new SecretKeySpec(keyBytes, "AES");
        byte[] decrypted = new byte[0];

        try {
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, key);
            decrypted = cipher.doFinal(encrypted);

        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException
                | IllegalBlockSizeException | BadPaddingException e) {
            e.printStackTrace();

        }
        // On any caught failure, the empty array created above is returned, and decrypt turns it
        // into an empty string.
        return decrypted;
    }

    /**
     * aes 加密
     *
     * @param keyBytes  加密秘钥
     * @param decrypted 待加密内容
     * @return 加密后的
     */

    private byte[] aesEncrypt(byte[] keyBytes, byte[] decrypted) {
        Key key = new SecretKeySpec(keyBytes, "AES");
        byte[] encrypted = new byte[0];

        try {
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            encrypted = cipher.doFinal(decrypted);

        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException
                | IllegalBlockSizeException | BadPaddingException e) {
            e.printStackTrace();

        }
        return encrypted;
    }

    /**
     * 根据传过来的密码，生成二进制密钥。
     */
    private byte[] generateKey(byte[] keyBytes) {
        // The pwd bytes seed the SHA1PRNG instance from which KeyGenerator draws its 128-bit key.
        // If an algorithm is missing, this empty array is returned instead.
        byte[] rawkey = new byte[0];
        try {
            KeyGenerator kg = KeyGenerator.getInstance("AES");
            SecureRandom sr = SecureRandom.getInstance("SHA1PRNG", new CryptoProvider());
            sr.setSeed(keyBytes);
            kg.init(128, sr);
            SecretKey sk = kg.generateKey();
            rawkey = sk.getEncoded();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();

        }
        return rawkey;
    }

    /**
     * Converts hex values from strings to byte array
     */
    private byte[] hexToBytes(String hexString) {
        // Each pair of characters becomes one byte: "A7" parses to 167, whose byteValue is -89. An
        // odd trailing character is dropped.
        int sz = hexString.length() / 2;
        byte[] raw = new byte[sz];
        for (int i = 0; i < sz; i++) {
            raw[i] = Integer.valueOf(
                    hexString.substring(2 * i, 2 * i + 2), 16).byteValue();
        }
        return raw;
    }

    /**
     * Converts byte array to hex string
     */
    private String bytesToHex(byte[] buf) {
        // A null array gives an empty string; otherwise the output is two uppercase digits per
        // byte.
        if (buf == null) {
            return "";
        }

        StringBuffer result = new StringBuffer(2 * buf.length);
        for (int i = 0; i < buf.length; i++) {
            appendHexByte(result, buf[i]);
        }

        return result.toString();
    }
}
