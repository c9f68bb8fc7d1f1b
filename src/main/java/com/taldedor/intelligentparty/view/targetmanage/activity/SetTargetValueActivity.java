package com.taldedor.intelligentparty.view.targetmanage.activity;

import com.taldedor.intelligentparty.view.select.TextEntryActivity;

/**
 * Edits one month's target value (a number), prefilled from and returned as "target".
 */
public class SetTargetValueActivity extends TextEntryActivity {

    @Override
    protected String getKey() {
        return "target";
    }

    @Override
    protected String getTitleText() {
        return "设置目标值";
    }

    @Override
    protected String getHint() {
        return "请输入目标值";
    }

    @Override
    protected boolean isRequired() {
        return true;
    }

    @Override
    protected boolean isNumber() {
        return true;
    }
}
