package com.taldedor.intelligentparty.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 文件分片
 */
public class FileUtil {

    /**
     * Splits a file into chunks of at most chunkSize bytes, written next to each other in a
     * temporary folder. A file no larger than one chunk comes back as itself.
     *
     * @return the chunks in order, or null when the file cannot be read
     */
    public static List<File> cutFile(String path, int chunkSize) {
        File source = new File(path);
        if (!source.isFile()) {
            return null;
        }
        List<File> chunks = new ArrayList<>();
        if (source.length() <= chunkSize) {
            chunks.add(source);
            return chunks;
        }
        File dir = new File(System.getProperty("java.io.tmpdir"), "cut_" + MD5Util.md5Encryption(source.getAbsolutePath()));
        dir.mkdirs();
        byte[] buffer = new byte[8192];
        try (FileInputStream in = new FileInputStream(source)) {
            int index = 0;
            long left = source.length();
            while (left > 0) {
                File chunk = new File(dir, source.getName() + "." + index++);
                long size = Math.min(chunkSize, left);
                try (FileOutputStream out = new FileOutputStream(chunk)) {
                    long written = 0;
                    while (written < size) {
                        int n = in.read(buffer, 0, (int) Math.min(buffer.length, size - written));
                        if (n < 0) {
                            break;
                        }
                        out.write(buffer, 0, n);
                        written += n;
                    }
                }
                chunks.add(chunk);
                left -= size;
            }
        } catch (IOException e) {
            return null;
        }
        return chunks;
    }
}
