/*
 * initView applies the subclass's title, hint and numeric flag and prefills the field. The commit
 * button hides the keyboard, checks the trimmed text and hands it to onCommit, whose default ends
 * the screen with the result.
 */
package com.taldedor.intelligentparty.view.select;

import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.jaeger.library.StatusBarUtil;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.util.KeyboardUtils;

/**
 * Edits one line of text: prefilled from the extra named by getKey() and returned under the same
 * key with RESULT_OK. The text is trimmed; a required value may not be empty, an optional empty
 * value is returned as no extra.
 */
public abstract class TextEntryActivity extends BaseActivity2 {
    protected EditText etValue;

    @Override
    public int getLayout() {
        return R.layout.activity_text_entry;
    }

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
        ((TextView) findViewById(R.id.tv_title)).setText(getTitleText());
        etValue = findViewById(R.id.et_value);
        etValue.setHint(getHint());
        if (isNumber()) {
            // Allows digits with one decimal point; without the signed flag a minus sign cannot be
            // typed.
            etValue.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
        String value = getIntent().getStringExtra(getKey());
        if (value != null) {
            etValue.setText(value);
            // Puts the cursor after the prefilled text, for example at index 2 for "kg".
            etValue.setSelection(value.length());
        }
    }

    @Override
    public void initListener() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden on every commit attempt, including one that is rejected
                // as empty.
                KeyboardUtils.hideSoftInput(TextEntryActivity.this, etValue);
                String value = etValue.getText().toString().trim();
                // Trimming first means whitespace-only input such as "  " counts as empty and is
                // refused when required.
                if (TextUtils.isEmpty(value) && isRequired()) {
                    // The hint doubles as the error message.
                    Toast.makeText(TextEntryActivity.this, getHint(), Toast.LENGTH_SHORT).show();
                    return;
                }
                onCommit(value);
            }
        });
    }

    /**
     * Returns the value; screens that save it first override this.
     */
    protected void onCommit(String value) {
        Intent intent = new Intent();
        // For an empty optional value no extra is added, so the caller's getStringExtra(key)
        // returns null rather than an empty string.
        if (!TextUtils.isEmpty(value)) {
            intent.putExtra(getKey(), value);
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void initData() {
    }

    protected abstract String getKey();

    protected abstract String getTitleText();

    protected abstract String getHint();

    protected abstract boolean isRequired();

    /**
     * Defaults to plain text; subclasses return true for numeric input.
     */
    protected boolean isNumber() {
        return false;
    }
}
