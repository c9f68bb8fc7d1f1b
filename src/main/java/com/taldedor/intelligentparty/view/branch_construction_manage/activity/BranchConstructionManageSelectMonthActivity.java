package com.taldedor.intelligentparty.view.branch_construction_manage.activity;

import android.content.Intent;
import android.widget.Toast;

import com.taldedor.intelligentparty.view.select.OptionSelectActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks months 1 to 12. When the caller passes "month" as an int it picks one month and returns
 * the int "month" (none chosen: no extra); otherwise it picks several, preselects the integer list
 * "month" and returns the chosen months as an integer list "month" (at least one).
 */
public class BranchConstructionManageSelectMonthActivity extends OptionSelectActivity {

    private boolean single() {
        return getIntent().getExtras() != null && getIntent().getExtras().get("month") instanceof Integer;
    }

    @Override
    protected String getTitleText() {
        return "选择月份";
    }

    @Override
    protected boolean isMultiple() {
        return !single();
    }

    @Override
    public void initData() {
        List<String> labels = new ArrayList<>();
        for (int month = 1; month <= 12; month++) {
            labels.add(month + "月份");
        }
        List<Integer> checked = new ArrayList<>();
        if (single()) {
            int month = getIntent().getIntExtra("month", 0);
            if (month >= 1 && month <= 12) {
                checked.add(month - 1);
            }
        } else {
            ArrayList<Integer> months = getIntent().getIntegerArrayListExtra("month");
            if (months != null) {
                for (Integer month : months) {
                    if (month != null && month >= 1 && month <= 12) {
                        checked.add(month - 1);
                    }
                }
            }
        }
        showOptions(labels, checked);
    }

    @Override
    protected void onCommit(List<Integer> checked) {
        Intent intent = new Intent();
        if (single()) {
            if (!checked.isEmpty()) {
                intent.putExtra("month", checked.get(0) + 1);
            }
        } else {
            if (checked.isEmpty()) {
                Toast.makeText(this, "请选择月份", Toast.LENGTH_SHORT).show();
                return;
            }
            ArrayList<Integer> months = new ArrayList<>();
            for (Integer position : checked) {
                months.add(position + 1);
            }
            intent.putIntegerArrayListExtra("month", months);
        }
        setResult(RESULT_OK, intent);
        finish();
    }
}
