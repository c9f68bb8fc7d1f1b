package com.taldedor.intelligentparty.view.targetmanage.activity;

import com.taldedor.intelligentparty.view.select.TextEntryActivity;

/**
 * Edits the target name a search filters by, prefilled from and returned as "name"; empty returns no name (no filter).
 */
public class SetTargetSearchNameActivity extends TextEntryActivity {

    @Override
    protected String getKey() {
        return "name";
    }

    @Override
    protected String getTitleText() {
        return "指标名称";
    }

    @Override
    protected String getHint() {
        return "请输入指标名称";
    }

    @Override
    protected boolean isRequired() {
        return false;
    }
}
