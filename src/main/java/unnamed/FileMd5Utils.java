/*
 * Computes a file's MD5 digest as a lowercase hex string by reading it in 1024-byte chunks;
 * toHexString does the encoding and can be used on its own.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;

public class FileMd5Utils {
    public FileMd5Utils() {
    }

    public static String computeMd5(File file) {
        // A directory or a missing path returns null instead of throwing.
        if (!file.isFile()) {
            return null;
        } else {
            byte[] buffer = new byte[1024];

            int len;
            FileInputStream in = null;
            try {
                MessageDigest md5 = MessageDigest.getInstance("MD5");
                in = new FileInputStream(file);

                // Reads until read returns -1; the stream is closed there, or in the catch block
                // if something fails.
                while(true) {
                    len = in.read(buffer, 0, 1024);
                    if (len == -1) {
                        in.close();
                        break;
                    }

                    md5.update(buffer, 0, len);
                }

                return toHexString(md5.digest());
            } catch (Exception e) {
                e.printStackTrace();
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException ignored) {
                    }
                }
                return null;
            }
        }
    }

    public static String toHexString(byte[] b) {
        StringBuilder sb = new StringBuilder("");
        // Null or empty input returns null, not an empty string.
        if (b != null && b.length > 0) {
            for(int i = 0; i < b.length; ++i) {
                // Masking with 255 maps signed bytes to 0 to 255: byte -1 becomes "ff", and byte
                // 10 becomes "a", which is padded to "0a" below.
                String s = Integer.toHexString(b[i] & 255);
                if (s.length() < 2) {
                    sb.append(0);
                }

                sb.append(s);
            }

            return sb.toString();
        } else {
            return null;
        }
    }
}
