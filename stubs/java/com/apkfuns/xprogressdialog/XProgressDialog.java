/*
 * Stand-in for XProgressDialog (com.apkfuns.xprogressdialog, not served by any registry): a Dialog showing a
 * spinning ProgressBar and an optional message. Written from the app's calls; Android's Dialog does the work.
 */
package com.apkfuns.xprogressdialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class XProgressDialog extends Dialog {

    private final TextView messageView;

    public XProgressDialog(Context context) {
        this(context, null, 0);
    }

    public XProgressDialog(Context context, int theme) {
        this(context, null, theme);
    }

    /** theme: the look number the callers pass (1..3); the stand-in draws one plain look for all of them. */
    public XProgressDialog(Context context, String message, int theme) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        box.setPadding(pad, pad, pad, pad);
        box.setBackgroundColor(0xCC000000);
        box.addView(new ProgressBar(context));
        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        messageView.setGravity(Gravity.CENTER);
        box.addView(messageView);
        setMessage(message);
        setContentView(box);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void setMessage(String message) {
        messageView.setText(message);
        messageView.setVisibility(message == null || message.isEmpty() ? TextView.GONE : TextView.VISIBLE);
    }
}
