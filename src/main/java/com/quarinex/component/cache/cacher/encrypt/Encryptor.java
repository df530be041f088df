/*
 * Contract for turning a value into stored text and back, given pwd.
 */
package com.quarinex.component.cache.cacher.encrypt;

public interface Encryptor {
    String encrypt(String pwd, String value);

    String decrypt(String pwd, String value);
}
