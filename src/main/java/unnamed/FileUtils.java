/*
 * Tells whether a file exists at a path, answering false for a null path instead of throwing.
 */
package unnamed;

import java.io.File;

/**
 * 文件工具类
 */
public class FileUtils {

    /**
     * 文件是否已存在（已下载）
     */
    public static boolean isFileExists(String path) {
        return path != null && new File(path).exists();
    }
}
