/*
 * Builds its three children in code on a FrameLayout: an image at the start, a single-line title
 * centred over the full width, and a horizontal row at the end that grows as addAction appends
 * buttons. Every constructor ends in the three-argument one, so the views exist however the bar is
 * created. Each setter only forwards to one of the children.
 */
package com.calrira.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Title bar of the attendance and car screens: a back image on the left, the title in the
 * middle and action buttons (text or image) on the right.
 */
public class TitleBar extends FrameLayout {
    private final ImageView leftView;
    private final TextView titleView;
    private final LinearLayout actionsLayout;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int padding = dp(12);
        leftView = new ImageView(context);
        leftView.setPadding(padding, 0, padding, 0);
        leftView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // The left image has no picture and no click listener until setLeftImageResource and
        // setLeftClickListener supply them.
        addView(leftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setTextColor(Color.BLACK);
        titleView.setSingleLine();
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        // Centred with 56dp margins on both sides, the title keeps clear of the edges and is cut
        // with an ellipsis at its end when it is too long.
        titleParams.leftMargin = titleParams.rightMargin = dp(56);
        addView(titleView, titleParams);

        actionsLayout = new LinearLayout(context);
        actionsLayout.setOrientation(LinearLayout.HORIZONTAL);
        actionsLayout.setGravity(Gravity.CENTER_VERTICAL);
        addView(actionsLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));
        // A minimum height from XML, which the super constructor reads, is kept; only a bar with
        // none gets 48dp.
        if (getMinimumHeight() == 0) {
            setMinimumHeight(dp(48));
        }
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    public void setLeftImageResource(int resId) {
        leftView.setImageResource(resId);
    }

    public void setLeftClickListener(OnClickListener listener) {
        leftView.setOnClickListener(listener);
    }

    /**
     * Adds a button at the right end and returns its view (a TextView for a {@link TextAction},
     * an ImageView for an {@link ImageAction}); a tap calls the action's performAction.
     */
    public View addAction(final Action action) {
        View view = action.createView(getContext());
        int padding = dp(12);
        // Horizontal padding of 12dp replaces any padding the action's own view had.
        view.setPadding(padding, 0, padding, 0);
        // The tapped view is passed on, so performAction receives the same view that addAction
        // returned.
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                action.performAction(v);
            }
        });
        // Each new action goes after the earlier ones, so the last one added sits nearest the
        // right edge.
        actionsLayout.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        return view;
    }

    private int dp(int value) {
        // Converts dp to pixels with the bar's display density and truncates the result.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public interface Action {
        /**
         * Called once per addAction with the bar's context; the view it returns then gets the
         * bar's padding and click listener.
         */
        View createView(Context context);

        void performAction(View view);
    }

    /**
     * A text button.
     */
    public abstract static class TextAction implements Action {
        /**
         * Shown at 15sp and centred, with performAction left to the subclass.
         */
        private final String text;

        public TextAction(String text) {
            this.text = text;
        }

        @Override
        public View createView(Context context) {
            TextView textView = new TextView(context);
            textView.setText(text);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            return textView;
        }
    }

    /**
     * An image button.
     */
    public abstract static class ImageAction implements Action {
        /**
         * A drawable resource id, shown centred and only scaled down when too large, never up;
         * performAction is again left to the subclass.
         */
        private final int drawable;

        public ImageAction(int drawable) {
            this.drawable = drawable;
        }

        @Override
        public View createView(Context context) {
            ImageView imageView = new ImageView(context);
            imageView.setImageResource(drawable);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            return imageView;
        }
    }
}
