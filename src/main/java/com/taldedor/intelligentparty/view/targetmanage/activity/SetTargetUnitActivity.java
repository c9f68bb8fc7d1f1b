package com.taldedor.intelligentparty.view.targetmanage.activity;

import com.taldedor.intelligentparty.view.select.TextEntryActivity;

/**
 * Edits the unit of a target, prefilled from and returned as "unit".
 */
public class SetTargetUnitActivity extends TextEntryActivity {

    @Override
    protected String getKey() {
        return "unit";
    }

    @Override
    protected String getTitleText() {
        return "设置单位";
    }

    @Override
    protected String getHint() {
        return "请输入单位";
    }

    @Override
    protected boolean isRequired() {
        return true;
    }
}
