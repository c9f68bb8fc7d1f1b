package unnamed;

import android.icu.text.Transliterator;

import java.util.Locale;

/**
 * Chinese characters to pinyin (lower case, no tones, no spaces), used to sort and filter
 * contacts by name.
 */
public class PinyinHelper {
    private static PinyinHelper instance;
    private final Transliterator transliterator;

    private PinyinHelper() {
        Transliterator t;
        try {
            t = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        } catch (RuntimeException e) {
            // A system without the ICU transliteration data: names are compared as written.
            t = null;
        }
        transliterator = t;
    }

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
        String latin = transliterator == null ? text : transliterator.transliterate(text);
        return latin.replace(" ", "").toLowerCase(Locale.ROOT);
    }
}
