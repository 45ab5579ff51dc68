package com.normebex.baselib.util;

import java.io.File;
import java.util.Locale;

public class FileSizeUtil {
    /**
     * Size of the file or directory tree at path, in the unit sizeType (1 B, 2 KB, 3 MB, 4 GB),
     * e.g. "1.25MB".
     */
    public static String getFileSize(String path, int sizeType) {
        double size = sizeOf(new File(path));
        String[] units = {"B", "KB", "MB", "GB"};
        for (int i = 1; i < sizeType; i++) {
            size /= 1024;
        }
        return String.format(Locale.US, "%.2f%s", size, units[sizeType - 1]);
    }

    private static long sizeOf(File file) {
        File[] children = file.listFiles();
        if (children == null) return file.isFile() ? file.length() : 0;
        long size = 0;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }
}
