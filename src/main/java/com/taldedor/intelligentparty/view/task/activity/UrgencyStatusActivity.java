package com.taldedor.intelligentparty.view.task.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.taldedor.intelligentparty.view.select.OptionSelectActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Picks the urgency of a task or meeting: 1 正常, 2 紧急, 3 非常紧急. Reads the current value from
 * the int extra "urgencyStatus" and an optional title from "title"; returns RESULT_OK with
 * "urgencyStatus".
 */
public class UrgencyStatusActivity extends OptionSelectActivity {
    private static final List<String> LEVELS = Arrays.asList("正常", "紧急", "非常紧急");

    @Override
    protected String getTitleText() {
        String title = getIntent().getStringExtra("title");
        return TextUtils.isEmpty(title) ? "紧急程度" : title;
    }

    @Override
    protected boolean isMultiple() {
        return false;
    }

    @Override
    public void initData() {
        int status = getIntent().getIntExtra("urgencyStatus", 1);
        showOptions(LEVELS, status >= 1 && status <= LEVELS.size() ? Collections.singletonList(status - 1) : null);
    }

    @Override
    protected void onCommit(List<Integer> checked) {
        if (checked.isEmpty()) {
            Toast.makeText(this, "请选择紧急程度", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("urgencyStatus", checked.get(0) + 1);
        setResult(RESULT_OK, intent);
        finish();
    }
}
