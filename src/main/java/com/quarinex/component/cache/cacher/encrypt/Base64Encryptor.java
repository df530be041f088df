/*
 * Encodes the string's bytes as Base64 text and decodes them back with the platform default
 * charset; pwd is not used.
 */
package com.quarinex.component.cache.cacher.encrypt;

import android.util.Base64;

public class Base64Encryptor implements Encryptor {
    @Override
    public String encrypt(String pwd, String value) {
        return  Base64.encodeToString(value.getBytes(), Base64.DEFAULT);
    }

    @Override
    public String decrypt(String pwd, String value) {
        return new String(Base64.decode(value, Base64.DEFAULT));
    }
}
