/*
 * Handles files on disk and media behind content uris. deleteFile and clearDirectory recurse into
 * each other one folder level per call, and copyFile and saveToCache both stream through copy,
 * which first creates the target's parent folders.
 */
package com.normebex.baselib.util;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class FileUtil {
    /**
     * The text after the last '.' of the name, without the dot; "" when there is none.
     */
    public static String getFileExtension(String filePath) {
        String name = new File(filePath).getName();
        int dot = name.lastIndexOf('.');
        // For "b.tar.gz" this gives "gz"; a name ending in a dot, or one without any dot, gives
        // "".
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    /**
     * Deletes a file, or a directory with everything in it.
     */
    public static void deleteFile(File file) {
        if (file == null || !file.exists()) return;
        // File.delete fails on a directory that still has entries, so it is emptied first; for a
        // plain file listFiles returns null and clearDirectory does nothing.
        clearDirectory(file);
        file.delete();
    }

    public static void deleteDirectory(String path) {
        deleteFile(new File(path));
    }

    /**
     * Deletes everything inside the directory and keeps the directory.
     */
    public static void clearDirectory(File dir) {
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            deleteFile(child);
        }
    }

    public static void copyFile(File source, File target) throws IOException {
        try (InputStream in = new FileInputStream(source)) {
            copy(in, target);
        }
    }

    private static void copy(InputStream in, File target) throws IOException {
        File parent = target.getParentFile();
        // mkdirs creates every missing folder on the way; parent is null when the target has no
        // folder part.
        if (parent != null) parent.mkdirs();
        try (OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            // With a non-empty buffer, read returns at least one byte or -1 at the end, so the
            // loop stops only at end of stream.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
    }

    /**
     * Copies the content behind uri into externalCacheDir/dirName and returns the copy's path.
     */
    public static String saveToCache(Context context, String dirName, Uri uri) throws IOException {
        String name = uri.getLastPathSegment();
        // A null last segment, or one without a dot such as a bare numeric id, gets a time-stamped
        // .jpg name instead.
        if (name == null || !name.contains(".")) {
            name = System.currentTimeMillis() + ".jpg";
        }
        // Taking getName of the name keeps only its part after the last separator, so the copy
        // lands directly inside dirName.
        File target = new File(new File(context.getExternalCacheDir(), dirName), new File(name).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) throw new IOException("cannot open " + uri);
            copy(in, target);
        }
        return target.getAbsolutePath();
    }

    /**
     * Content uris of the device's images, newest first.
     */
    public static List<Uri> listImageUris(Context context) {
        List<Uri> uris = new ArrayList<>();
        Uri base = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        try (Cursor cursor = context.getContentResolver().query(base, new String[]{MediaStore.Images.Media._ID},
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            // A null cursor leaves the list empty.
            while (cursor != null && cursor.moveToNext()) {
                uris.add(ContentUris.withAppendedId(base, cursor.getLong(0)));
            }
        }
        return uris;
    }

    public static void deleteMediaUri(Context context, Uri uri) {
        if (uri != null) {
            context.getContentResolver().delete(uri, null, null);
        }
    }
}
