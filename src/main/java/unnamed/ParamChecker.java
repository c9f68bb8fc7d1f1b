package unnamed;

import android.text.TextUtils;

/**
 * Guards request arguments that must be present.
 */
public class ParamChecker {

    /**
     * @throws IllegalArgumentException when the value is null or empty
     */
    public static void check(String value) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("missing request parameter");
        }
    }
}
