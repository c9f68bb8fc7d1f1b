package unnamed;

/**
 * 字符串判空
 */
public class StringUtils2 {

    /**
     * True for null, "" and the text "null".
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0 || "null".contentEquals(text);
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }
}
