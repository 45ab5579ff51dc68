/*
 * Converts a byte array to lowercase hex, two characters per byte, high half first.
 */
package com.dravonor.common.util.decrypt;

public class HexUtils {
    /**
     * 字节转小写十六进制，null返回null
     */
    public static String bytesToHex(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // The masks undo sign extension. Byte 0xFF shifted right by 4 is still -1, and & 0xF
            // turns it into 15, which gives "f". For example, {0x0A, (byte) 0xFF} becomes "0aff".
            builder.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return builder.toString();
    }
}
