package com.taldedor.intelligentparty.view.onlineexam;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Confirmation before an exam starts: a message with "取消" and "确定". "确定" runs the given
 * listener; both buttons close the dialog.
 */
public class ExamNotifyDialog extends Dialog {

    private ExamNotifyDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private CharSequence message;
        private View.OnClickListener positiveListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButtonClickListener(View.OnClickListener listener) {
            this.positiveListener = listener;
            return this;
        }

        public ExamNotifyDialog create() {
            final ExamNotifyDialog dialog = new ExamNotifyDialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            int padding = dp(20);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.WHITE);
            background.setCornerRadius(dp(8));
            root.setBackground(background);

            TextView title = new TextView(context);
            title.setText("提示");
            title.setGravity(Gravity.CENTER);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            title.setPadding(padding, padding, padding, 0);
            root.addView(title);

            TextView messageView = new TextView(context);
            messageView.setText(message);
            messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            messageView.setPadding(padding, padding, padding, padding);
            root.addView(messageView);

            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            TextView cancel = button("取消", Color.parseColor("#666666"));
            TextView ok = button("确定", Color.parseColor("#E53935"));
            buttons.addView(cancel, new LinearLayout.LayoutParams(0, dp(48), 1));
            buttons.addView(ok, new LinearLayout.LayoutParams(0, dp(48), 1));
            root.addView(buttons);

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (positiveListener != null) {
                        positiveListener.onClick(v);
                    }
                }
            });
            dialog.setContentView(root, new ViewGroup.LayoutParams(context.getResources().getDisplayMetrics().widthPixels * 4 / 5,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            }
            return dialog;
        }

        private TextView button(String text, int color) {
            TextView view = new TextView(context);
            view.setText(text);
            view.setTextColor(color);
            view.setGravity(Gravity.CENTER);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            return view;
        }

        private int dp(int value) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
        }
    }
}
