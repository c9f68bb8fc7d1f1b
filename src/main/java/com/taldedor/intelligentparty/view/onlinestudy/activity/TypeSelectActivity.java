package com.taldedor.intelligentparty.view.onlinestudy.activity;

import android.app.Activity;
import android.content.Intent;

import com.taldedor.intelligentparty.view.select.OptionSelectActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Picks the kind of study resource the filter screens narrow a list to: video ("1") or file
 * ("2"), the category codes the resource list requests use. Reads the current "typeId" and
 * returns RESULT_OK with "id" and "name" (both null when none is chosen).
 */
public class TypeSelectActivity extends OptionSelectActivity {
    private static final List<String> IDS = Arrays.asList("1", "2");
    private static final List<String> NAMES = Arrays.asList("视频资料", "文件资料");

    @Override
    protected String getTitleText() {
        return "类型选择";
    }

    @Override
    protected boolean isMultiple() {
        return false;
    }

    @Override
    public void initData() {
        int index = IDS.indexOf(getIntent().getStringExtra("typeId"));
        showOptions(NAMES, index >= 0 ? Collections.singletonList(index) : null);
    }

    @Override
    protected void onCommit(List<Integer> checked) {
        Intent intent = new Intent();
        intent.putExtra("id", checked.isEmpty() ? null : IDS.get(checked.get(0)));
        intent.putExtra("name", checked.isEmpty() ? null : NAMES.get(checked.get(0)));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
