/*
 * Null-or-empty tests for any CharSequence; null counts as empty.
 */
package unnamed;

/**
 * 字符串判空
 */
public class StringUtils2 {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }
}
