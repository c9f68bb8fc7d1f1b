/*
 * Limits what an EditText accepts by checking the whole text against a regular expression after
 * each change. A change that does not match is undone, and an optional Toast is shown.
 */
package com.taldedor.intelligentparty.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

/**
 * description：EditText的输入限制工具类
 * ==================================
 */

public class XEditUtils {

    /**
     * 对edittext输入条件进行限制
     *
     * @param et      your edittext
     * @param regular Regular expression 例：只允许数字和字母 XEditUtils.set(et,"^[a-zA-Z0-9]+$","编号只允许数字和字母");
     * @param msg     when input value can not match the regular,prompt msg
     */
    public static void set(EditText et, String regular, String msg) {
        et.addTextChangedListener(new TextWatcher() {
            // Holds the text as it was just before the latest change, so that a rejected edit can
            // be undone.
            String before = "";

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                before = charSequence.toString();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text is always accepted, so the field can be cleared. For example, with
                // "^[0-9]+$", typing "12a" puts back "12", while deleting everything down to "" is
                // kept.
                if (!((editable.toString()).matches(regular)) && (!"".equals(editable.toString())))//不匹配时恢复为输入前的内容
                {
                    // setText runs this watcher again with the restored text, which matched or was
                    // empty before, so the restore does not repeat.
                    et.setText(before);
                    // Puts the cursor at the end of the restored text.
                    et.setSelection(et.getText().toString().length());
                    if (msg != null) {
                        Toast.makeText(et.getContext(), msg, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

    }
}
