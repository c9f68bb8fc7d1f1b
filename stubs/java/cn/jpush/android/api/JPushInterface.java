// Stand-in for JPush's JPushInterface: the real one connects to JPush's servers through native code. Here there
// is no push server: init has nothing to start and the connection state stays false.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static void init(Context context) {
    }

    /** Whether the push connection is up: never, with no push server to reach. */
    public static boolean getConnectionState(Context context) {
        return false;
    }

    /** Drops the device's alias; none was ever set on a server here, so there is nothing to send. */
    public static void deleteAlias(Context context, int sequence) {
    }
}
