/*
 * A single static method whose result is exactly what EncryptUtils.encode returns for the same
 * string: 64 lowercase hex characters.
 */
package com.dravonor.common.util.decrypt;

public class ContentHasher {
    /**
     * JS签名用的内容摘要，与请求签名的EncryptUtils.encode一致
     */
    public static String hash(String content) {
        return EncryptUtils.encode(content);
    }
}
