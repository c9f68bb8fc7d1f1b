// Stand-in for Tencent X5's WebView: the real one runs the X5 browser core, which is native and downloaded at run
// time; this is Android's own WebView under the X5 name.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.util.AttributeSet;

public class WebView extends android.webkit.WebView {
    public WebView(Context context) {
        super(context);
    }

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
