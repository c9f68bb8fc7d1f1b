package com.taldedor.intelligentparty.view.secretary_quarterly_report.activity;

import android.content.Intent;

import com.taldedor.intelligentparty.view.select.OptionSelectActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * Picks one year. Reads the current year from the int extra "year" (0 or missing: none) and
 * returns RESULT_OK with "year", or without it when no year is chosen. Years run from next year
 * back ten years; a passed year outside that range is added.
 */
public class SelectYearActivity extends OptionSelectActivity {
    private final List<Integer> years = new ArrayList<>();

    @Override
    protected String getTitleText() {
        return "选择年份";
    }

    @Override
    protected boolean isMultiple() {
        return false;
    }

    @Override
    public void initData() {
        int selectedYear = getIntent().getIntExtra("year", 0);
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        for (int year = thisYear + 1; year >= thisYear - 10; year--) {
            years.add(year);
        }
        if (selectedYear > 0 && !years.contains(selectedYear)) {
            years.add(selectedYear);
            Collections.sort(years, Collections.<Integer>reverseOrder());
        }
        List<String> labels = new ArrayList<>();
        List<Integer> checked = new ArrayList<>();
        for (int i = 0; i < years.size(); i++) {
            labels.add(years.get(i) + "年");
            if (years.get(i) == selectedYear) {
                checked.add(i);
            }
        }
        showOptions(labels, checked);
    }

    @Override
    protected void onCommit(List<Integer> checked) {
        Intent intent = new Intent();
        if (!checked.isEmpty()) {
            intent.putExtra("year", (int) years.get(checked.get(0)));
        }
        setResult(RESULT_OK, intent);
        finish();
    }
}
