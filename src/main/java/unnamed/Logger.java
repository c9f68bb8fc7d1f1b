package unnamed;

import android.util.Log;

/**
 * Log lines of the wristband message handlers.
 */
public class Logger {

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }
}
