/*
 * Static helpers for Base64: one decodes a string into text, the other reads a whole file into
 * memory and encodes it.
 */
package com.dravonor.common.util;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class Base64Utils {

    public static String decodeBase64(String base64Str) {
        byte[] json = Base64.decode(base64Str, Base64.NO_WRAP);
        // The bytes are turned into text with the platform default charset.
        return new String(json);
    }

    public static String encodeFileToBase64(File file) {
        // 将 File 对象转换为 InputStream
        try (FileInputStream inputStream = new FileInputStream(file)) {

            // 使用 ByteArrayOutputStream 缓存读取到的数据
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int bytesRead;

            // Reads in 1024-byte chunks until read returns -1, so the whole file is held in memory
            // before encoding.
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                byteArrayOutputStream.write(buffer, 0, bytesRead);
            }

            // 将字节数组转换为 Base64 字符串
            byte[] bytes = byteArrayOutputStream.toByteArray();
            // DEFAULT inserts line breaks into the output, unlike the NO_WRAP used when decoding.
            return  Base64.encodeToString(bytes, Base64.DEFAULT);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached only after an IOException, including a missing file, so callers must handle
        // null.
        return null;
    }

}
