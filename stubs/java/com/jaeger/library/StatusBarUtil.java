/*
 * Stand-in for Jaeger's StatusBarUtil (com.jaeger.library, not served by any registry), written from the app's
 * calls: colours the status bar, makes it transparent or translucent, and switches its icons to the dark ("light
 * mode") look, all through the Activity's Window and decor view flags.
 */
package com.jaeger.library;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtil {

    public static final int DEFAULT_STATUS_BAR_ALPHA = 112;
    private static final int TAG_KEY_OFFSET = 0x7f0f_0001;

    private StatusBarUtil() {
    }

    /** Colours the status bar, darkened by statusBarAlpha (0 = the colour itself, 255 = black). */
    public static void setColor(Activity activity, int color, int statusBarAlpha) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(darken(color, statusBarAlpha));
        fitRootView(activity);
    }

    /** A see-through status bar over the content, with the content laid out below it. */
    public static void setTransparent(Activity activity) {
        drawUnderStatusBar(activity, Color.TRANSPARENT);
        fitRootView(activity);
    }

    /** A half-dark status bar over the content, with the content laid out below it. */
    public static void setTranslucent(Activity activity) {
        drawUnderStatusBar(activity, Color.argb(DEFAULT_STATUS_BAR_ALPHA, 0, 0, 0));
        fitRootView(activity);
    }

    /**
     * The content (an image header, say) is drawn up under a status bar of the given darkness; the view
     * needOffsetView is moved down by the status bar's height so that its own content stays visible.
     */
    public static void setTranslucentForImageView(Activity activity, int statusBarAlpha, View needOffsetView) {
        drawUnderStatusBar(activity, Color.argb(statusBarAlpha, 0, 0, 0));
        if (needOffsetView != null && needOffsetView.getTag(TAG_KEY_OFFSET) == null) {
            needOffsetView.setPadding(needOffsetView.getPaddingLeft(),
                    needOffsetView.getPaddingTop() + getStatusBarHeight(activity),
                    needOffsetView.getPaddingRight(), needOffsetView.getPaddingBottom());
            needOffsetView.setTag(TAG_KEY_OFFSET, Boolean.TRUE);
        }
    }

    /** Dark status bar icons and text, for a light status bar colour. */
    public static void setLightMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    private static void drawUnderStatusBar(Activity activity, int statusBarColor) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(statusBarColor);
    }

    /** The activity's own root view keeps clear of the status bar. */
    private static void fitRootView(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(true);
            if (content.getChildAt(0) instanceof ViewGroup) {
                ((ViewGroup) content.getChildAt(0)).setClipToPadding(true);
            }
        }
    }

    private static int darken(int color, int alpha) {
        if (alpha <= 0) {
            return color | 0xFF000000;
        }
        float keep = 1 - alpha / 255f;
        int red = (int) (Color.red(color) * keep + 0.5);
        int green = (int) (Color.green(color) * keep + 0.5);
        int blue = (int) (Color.blue(color) * keep + 0.5);
        return Color.rgb(red, green, blue);
    }

    private static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
