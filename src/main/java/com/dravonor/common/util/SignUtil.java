/*
 * Signs a parameter map by first building one canonical string and then hashing it, either with
 * MD5 or with HMAC-SHA256 through HmacSigner. Both methods share that string, so a given map
 * always gives the same input to either hash, and both return uppercase hex.
 */
package com.dravonor.common.util;

import com.dravonor.common.network.HmacSigner;
import com.dravonor.common.network.HmacType;
import com.dravonor.common.util.decrypt.HexUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * 局域网设备发现的签名：参数按key排序拼成k=v&k=v(值URL编码)
 */
public class SignUtil {

    private static String content(Map<String, String> params) throws UnsupportedEncodingException {
        StringBuilder builder = new StringBuilder();
        // The TreeMap copy sorts keys in case-sensitive String order and leaves the caller's map
        // untouched. Entries with a null value are dropped completely. Keys are not encoded, only
        // values. For example, {b:"x y", a:"1", c:null} gives "a=1&b=x+y", since URLEncoder turns
        // a space into '+'.
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (entry.getValue() == null) continue;
            if (builder.length() > 0) builder.append("&");
            builder.append(entry.getKey()).append("=").append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }
        return builder.toString();
    }

    /**
     * MD5签名，大写十六进制
     */
    public static String sign(Map<String, String> params) throws UnsupportedEncodingException {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // HexUtils gives lowercase hex, which is uppercased here.
            return HexUtils.bytesToHex(md5.digest(content(params).getBytes("UTF-8"))).toUpperCase();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is rethrown unchecked and callers need
            // no handling for it.
            throw new IllegalStateException(e);
        }
    }

    /**
     * HmacSHA256签名，大写十六进制
     */
    public static String hashSign(Map<String, String> params) throws UnsupportedEncodingException {
        // The content is built first, so an encoding error surfaces before any hashing starts.
        return HmacSigner.hmacHex(HmacType.HMAC_SHA256, content(params), "YOUR_HMAC_SECRET").toUpperCase();
    }
}
