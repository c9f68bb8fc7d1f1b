/*
 * Stand-in for CustomPopWindow (com.example.zhouwei.library, not served by any registry), written from the app's
 * calls: a builder around Android's PopupWindow that can dim the activity behind the pop-up while it shows.
 */
package com.example.zhouwei.library;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class CustomPopWindow {

    private final Context context;
    private PopupWindow popupWindow;
    private View contentView;
    private boolean backgroundDark;
    private float bgDarkAlpha = 0.7f;
    private Window dimmedWindow;

    private CustomPopWindow(Context context) {
        this.context = context;
    }

    private CustomPopWindow build() {
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                undim();
            }
        });
        return this;
    }

    public CustomPopWindow showAsDropDown(View anchor) {
        dim();
        popupWindow.showAsDropDown(anchor);
        return this;
    }

    /** Closes the pop-up (the library's own spelling). */
    public void dissmiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        undim();
    }

    private void dim() {
        if (backgroundDark && context instanceof Activity) {
            dimmedWindow = ((Activity) context).getWindow();
            WindowManager.LayoutParams params = dimmedWindow.getAttributes();
            params.alpha = bgDarkAlpha;
            dimmedWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            dimmedWindow.setAttributes(params);
        }
    }

    private void undim() {
        if (dimmedWindow != null) {
            WindowManager.LayoutParams params = dimmedWindow.getAttributes();
            params.alpha = 1.0f;
            dimmedWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            dimmedWindow.setAttributes(params);
            dimmedWindow = null;
        }
    }

    public static class PopupWindowBuilder {
        private final CustomPopWindow popWindow;

        public PopupWindowBuilder(Context context) {
            popWindow = new CustomPopWindow(context);
        }

        public PopupWindowBuilder setView(View view) {
            popWindow.contentView = view;
            return this;
        }

        /** Dims the activity behind the pop-up while it shows. */
        public PopupWindowBuilder enableBackgroundDark(boolean dark) {
            popWindow.backgroundDark = dark;
            return this;
        }

        /** How bright the activity stays behind the pop-up: 0 (black) to 1. */
        public PopupWindowBuilder setBgDarkAlpha(float alpha) {
            popWindow.bgDarkAlpha = alpha;
            return this;
        }

        public CustomPopWindow create() {
            return popWindow.build();
        }
    }
}
