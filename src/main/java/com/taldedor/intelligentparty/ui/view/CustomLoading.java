/*
 * Builds the loading dialog entirely in code. A vertical box holds a spinner above a white caption
 * on a semi-opaque black rounded background. The dialog window's own background is made
 * transparent, so only the rounded box is visible.
 */
package com.taldedor.intelligentparty.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Loading dialog shown while a request runs: a spinner and "加载中..." on a dark rounded box.
 * Taps outside do not close it; the caller dismisses it when the request ends.
 */
public class CustomLoading extends Dialog {

    public CustomLoading(Context context) {
        super(context);
        // Sizes are given in dp and converted by dp(), so 20dp on a density-2 screen gives 40
        // pixels of padding on each side.
        int padding = dp(context, 20);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        // Black with alpha 0xCC (204 of 255), so the screen behind shows faintly through the box.
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(dp(context, 8));
        box.setBackground(background);
        box.addView(new ProgressBar(context));
        TextView message = new TextView(context);
        message.setText("加载中...");
        message.setTextColor(Color.WHITE);
        message.setPadding(0, dp(context, 8), 0, 0);
        box.addView(message);
        setContentView(box);
        setCanceledOnTouchOutside(false);
        // Dialog.getWindow may return null, so the transparent background is set only when a
        // window exists.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * The int cast drops the fraction: 8dp at density 1.5 is 12 pixels, and 1dp at 1.5 becomes 1.
     */
    private static int dp(Context context, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }
}
