/*
 * Builds a dialog without a window title, with a title text, one text input and cancel and accept
 * buttons, from the dialog_textarea layout. Callers set an optional title, initial text, hint,
 * numeric-only mode and two click listeners on the Builder, then call create. create inflates the
 * layout, stores the child views in the dialog's fields, applies the options and installs the
 * button handlers. Both buttons dismiss the dialog before calling their listener. The accept
 * listener receives the trimmed input as the clicked view's tag.
 */
package com.taldedor.intelligentparty.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.taldedor.intelligentparty.R;

/*
 * 自定义--带输入的带标题的提示框
 */

public class TextAreaDialog extends Dialog {

    /**
     * Only the Builder sets up content; a dialog made with this constructor alone has no layout
     * and null view fields.
     */
    public TextAreaDialog(Context context) {
        super(context);
    }

    /**
     * Options collect in the Builder and take effect only when create is called; each create makes
     * a new dialog from the current values.
     */
    public static class Builder {
        private Context context = null;

        private String title = null;
        private String text = null;
        private String hint = null;
        /**
         * Defaults to false, which leaves the layout's input type and length limit unchanged.
         */
        private boolean numericOnly;
        /**
         * Either listener may stay null; its button then only dismisses.
         */
        private View.OnClickListener positiveListener = null;
        private View.OnClickListener negativeListener = null;

        public Builder(Context context) {
            this.context = context;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setHint(String hint) {
            this.hint = hint;
        }

        public void setNumericOnly(boolean numericOnly) {
            this.numericOnly = numericOnly;
        }

        public void setPositiveButtonClickListener(View.OnClickListener listener) {
            positiveListener = listener;
        }

        public void setNegativeButtonClickListener(View.OnClickListener listener) {
            negativeListener = listener;
        }

        public TextAreaDialog create() {
            // The layout is inflated without a parent because setContentView attaches it to the
            // dialog window.
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View layout = inflater.inflate(R.layout.dialog_textarea, null);

            final TextAreaDialog dialog = new TextAreaDialog(context);
            // Must come before setContentView; Android throws if a window feature is requested
            // after content is added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(layout);

            // These lookups need the ids to exist in dialog_textarea, and the casts need those
            // views to have the matching types.
            dialog.titleView = (TextView) layout.findViewById(R.id.textview_title);
            dialog.inputView = (EditText) layout.findViewById(R.id.edittext_input);
            dialog.cancelButton = (Button) layout.findViewById(R.id.button_cancel);
            dialog.acceptButton = (Button) layout.findViewById(R.id.button_accept);

            // Without a title, the layout's own text stays.
            if (title != null)
                dialog.titleView.setText(title);

            if (numericOnly) {
                // Numeric mode allows digit entry only and caps the input at 11 characters; e.g. a
                // 12th digit is rejected.
                dialog.inputView.setInputType(InputType.TYPE_CLASS_NUMBER);
                dialog.inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
            }

            // Set after the length filter, so a preset text is also held to 11 characters in
            // numeric mode.
            if (text != null)
                dialog.inputView.setText(text);

            if (hint != null)
                dialog.inputView.setHint(hint);

            dialog.cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismissing first means the listener runs with the dialog already closed.
                    dialog.dismiss();
                    if (negativeListener != null)
                        negativeListener.onClick(view);
                }
            });

            dialog.acceptButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The EditText keeps its content after dismiss, so reading it below still
                    // returns the entered text.
                    dialog.dismiss();
                    if (positiveListener != null) {
                        // the entered text is handed to the listener as the view's tag
                        view.setTag(dialog.inputView.getText().toString().trim());
                        // The listener reads the input with view.getTag(); e.g. an entry of "  42
                        // " arrives as "42".
                        positiveListener.onClick(view);
                    }
                }
            });

            return dialog;
        }
    }

    private Context context = null;
    /**
     * Filled in by Builder.create; the dialog itself does not look these views up.
     */
    private TextView titleView = null;
    private EditText inputView = null;
    private Button cancelButton = null;
    private Button acceptButton = null;
}
