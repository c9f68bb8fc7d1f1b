package unnamed;

import android.util.Log;

/**
 * Debug log lines under one tag.
 */
public class LogUtil {
    private static final String TAG = "IntelligentParty";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
