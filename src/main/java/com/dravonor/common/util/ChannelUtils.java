/*
 * Reads the app's own installed APK as a zip archive and returns the archive's comment. Callers
 * get null when the comment is missing or empty, or when reading fails.
 */
package com.dravonor.common.util;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.zip.ZipFile;

public class ChannelUtils {

    /**
     * 从 APK 文件中读取渠道信息
     * @param context 应用 Context
     * @return 渠道信息字符串，如果读取失败或无渠道信息则返回 null
     */
    public static String readChannelId(Context context) {
        // getPackageCodePath points at the installed APK file, which is a plain zip archive.
        String apkFilePath = context.getPackageCodePath();
        ZipFile zipFile = null;

        try {
            // 创建 ZipFile 对象
            zipFile = new ZipFile(new File(apkFilePath));
            // 获取 APK 文件的注释信息
            String comment = zipFile.getComment();

            // Both a null and an empty comment count as having no channel, so callers never
            // receive an empty string.
            if (comment != null && !comment.isEmpty()) {
                Log.d("ChannelUtil", "渠道信息: " + comment);
                return comment;
            } else {
                Log.d("ChannelUtil", "没有找到渠道信息");
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("ChannelUtil", "读取渠道信息失败: " + e.getMessage());
            return null;
        } finally {
            // The archive is closed on every path, including early returns and IOException.
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
