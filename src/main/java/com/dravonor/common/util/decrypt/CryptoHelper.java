/*
 * Encrypts and decrypts strings for local storage with AES-CBC. The key string is hashed into a
 * 256-bit key. encrypt prepends a fresh 16-byte random IV to the ciphertext and Base64-encodes
 * without line breaks, and decrypt splits exactly that layout back apart. Both methods return null
 * instead of throwing, so a null result means failure.
 */
package com.dravonor.common.util.decrypt;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 本地凭据加解密：AES/CBC，密钥取key字符串的SHA-256，随机IV置于密文前，Base64输出
 */
public class CryptoHelper {
    /**
     * Each call builds its own Cipher, so this shared instance holds no mutable state.
     */
    private static final CryptoHelper instance = new CryptoHelper();

    public static CryptoHelper getInstance() {
        return instance;
    }

    private Cipher cipher(int mode, String key, byte[] iv) throws Exception {
        // The 32-byte digest always gives an AES-256 key, whatever the length of the key string.
        byte[] keyBytes = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(iv));
        return cipher;
    }

    /**
     * 失败返回null
     */
    public String encrypt(String content, String key) {
        try {
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            // Padding rounds up to whole 16-byte blocks. For example, 5 bytes of content become a
            // 16-byte block; with the 16-byte IV in front that makes 32 bytes, which is 44 Base64
            // characters.
            byte[] encrypted = cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(content.getBytes(StandardCharsets.UTF_8));
            byte[] out = Arrays.copyOf(iv, iv.length + encrypted.length);
            System.arraycopy(encrypted, 0, out, iv.length, encrypted.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 空串或失败返回null
     */
    public String decrypt(String content, String key) {
        try {
            byte[] data = Base64.decode(content, Base64.NO_WRAP);
            // Real output always holds the IV plus at least one block, so 16 bytes or fewer cannot
            // be valid. An empty string decodes to zero bytes and ends here.
            if (data.length <= 16) {
                return null;
            }
            // A wrong key most often fails the padding check and returns null below, but it can
            // also decrypt into wrong text.
            byte[] plain = cipher(Cipher.DECRYPT_MODE, key, Arrays.copyOf(data, 16)).doFinal(data, 16, data.length - 16);
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
