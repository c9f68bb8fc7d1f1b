package com.taldedor.intelligentparty.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Small disk cache of strings in the app's cache folder. Each entry is one file named after the
 * MD5 of its key; its first line is the time (ms) it expires.
 */
public class ACache {
    private static final Map<String, ACache> INSTANCES = new HashMap<>();
    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    public static synchronized ACache get(Context context) {
        File dir = new File(context.getCacheDir(), "ACache");
        ACache cache = INSTANCES.get(dir.getAbsolutePath());
        if (cache == null) {
            cache = new ACache(dir);
            INSTANCES.put(dir.getAbsolutePath(), cache);
        }
        return cache;
    }

    /**
     * Stores the value for saveTime seconds.
     */
    public synchronized void put(String key, String value, int saveTime) {
        if (key == null || value == null) {
            return;
        }
        long expires = System.currentTimeMillis() + saveTime * 1000L;
        try (OutputStream out = new FileOutputStream(fileOf(key))) {
            out.write((expires + "\n" + value).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            fileOf(key).delete();
        }
    }

    /**
     * The stored value, or null when there is none or it has expired (an expired entry is
     * removed).
     */
    public synchronized String getAsString(String key) {
        if (key == null) {
            return null;
        }
        File file = fileOf(key);
        if (!file.exists()) {
            return null;
        }
        String content;
        try (InputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            content = new String(bytes, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
        int newline = content.indexOf('\n');
        if (newline < 0) {
            file.delete();
            return null;
        }
        try {
            if (Long.parseLong(content.substring(0, newline)) < System.currentTimeMillis()) {
                file.delete();
                return null;
            }
        } catch (NumberFormatException e) {
            file.delete();
            return null;
        }
        return content.substring(newline + 1);
    }

    private File fileOf(String key) {
        return new File(dir, MD5Util.md5Encryption(key));
    }
}
