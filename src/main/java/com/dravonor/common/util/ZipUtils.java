/*
 * Extracts every entry of a zip file into a target directory, in archive order, passing each
 * file's bytes through one shared 8 KB buffer. Directory entries are created, and file entries are
 * created or truncated. An entry that resolves outside the target stops extraction with an
 * IOException, and files written before it remain.
 */
package com.dravonor.common.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipUtils {

    /**
     * 解压zip到目录，已存在的文件被覆盖
     */
    public static void unzip(File zip, File dir) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            ZipEntry entry;
            byte[] buffer = new byte[8192];
            while ((entry = in.getNextEntry()) != null) {
                File target = new File(dir, entry.getName());
                // Canonical paths resolve ".." and symbolic links before the check. For example,
                // with target /data/x, the entry "../y" resolves to /data/y and is rejected.
                String dirPath = dir.getCanonicalPath();
                String targetPath = target.getCanonicalPath();
                // Appending the separator keeps a sibling such as /data/xy from passing as if it
                // were inside /data/x.
                if (!targetPath.equals(dirPath) && !targetPath.startsWith(dirPath + File.separator)) {
                    throw new IOException("Zip entry outside target directory: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                // A file entry may come before any entry for its folder, so parent folders are
                // created here.
                target.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(target)) {
                    int len;
                    // On a ZipInputStream, read returns -1 at the end of the current entry, not
                    // the end of the archive.
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                }
            }
        }
    }
}
