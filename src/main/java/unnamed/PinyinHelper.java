package unnamed;

import android.icu.text.Transliterator;

import java.util.Locale;

/**
 * Chinese characters to pinyin (lower case, no tones, no spaces), used to sort and filter
 * contacts by name.
 */
public class PinyinHelper {
    private static PinyinHelper instance;
    private final Transliterator transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");

    public static synchronized PinyinHelper getInstance() {
        if (instance == null) {
            instance = new PinyinHelper();
        }
        return instance;
    }

    /**
     * "张三" gives "zhangsan"; letters and digits stay as they are.
     */
    public String getPinyin(String text) {
        if (text == null) {
            return "";
        }
        return transliterator.transliterate(text).replace(" ", "").toLowerCase(Locale.ROOT);
    }
}
