/*
 * Hashes a string's UTF-8 bytes with SHA-256 and returns the digest as 64 lowercase hex
 * characters.
 */
package com.dravonor.common.util.decrypt;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class EncryptUtils {
    /**
     * 请求体摘要：UTF-8字节的SHA-256，小写十六进制
     */
    public static String encode(String content) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            return HexUtils.bytesToHex(digest.digest(content.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this is rethrown unchecked and callers
            // need no try block.
            throw new IllegalStateException(e);
        }
    }
}
