// Stand-in for Facebook Stetho's Stetho: the real one opens a Chrome DevTools debugging bridge; there is nothing
// to attach to here, so starting it does nothing.
package com.facebook.stetho;

import android.content.Context;

public class Stetho {
    public static void initializeWithDefaults(Context context) {
    }
}
