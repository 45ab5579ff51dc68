/*
 * Helpers for handling encrypted data and URLs. decrypt reverses AES/CBC/PKCS5Padding over Base64
 * input, using a fixed key and an IV built by padKey; parseQuery splits a URL's query string into
 * a map.
 */
package com.dravonor.common.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CipherUtils {

    /**
     * Makes exactly 16 characters: the key is appended once and then one NUL character is added
     * per loop until length 16, so a 2-character key gets 14 NULs; a longer key is cut to 16.
     */
    private static byte[] padKey(String key) {
        final StringBuilder result = new StringBuilder(16);
        while (true) {
            result.append(key);
            if (result.length() >= 16)
                break;
            else
                key = Character.MIN_VALUE + "";
        }

        if (result.length() > 16) {
            result.setLength(16);
        }
        return result.toString().getBytes();
    }

    public static Map<String ,String> parseQuery(String url) {
        Map<String, String> params = new HashMap<>();
        try {
            // Null or empty input, or a URL without '?', returns an empty map.
            if (url == null || url.isEmpty())
                return params;
            int pos = url.indexOf("?");
            if (pos >= 0) {
                url = url.substring(pos + 1);
                String[] array = url.split("&");
                for (String s : array) {
                    // The limit of 2 keeps '=' inside values: "a?x=1&y=b=c&z" gives x=1 and y=b=c,
                    // dropping z. Values are not URL-decoded, and a repeated key keeps its last
                    // value.
                    String[] item = s.split("=", 2);
                    if (item.length == 2)
                        params.put(item[0], item[1]);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }

    public static String decrypt(String encodeData) {
        try {
            System.out.println("解密数据：" + encodeData);
            final SecretKeySpec key = new SecretKeySpec("1234567890ABCDEF".getBytes(StandardCharsets.UTF_8), "AES");
            final IvParameterSpec iv = new IvParameterSpec(padKey("IV"));
            final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key, iv);
            // NO_WRAP decoding expects a single line of Base64; bad input or a padding error ends
            // in the catch.
            final byte[] rawData = cipher.doFinal(Base64.decode(encodeData, Base64.NO_WRAP));
            return new String(rawData, StandardCharsets.UTF_8);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Every failure returns an empty string rather than null.
        return "";
    }

}
