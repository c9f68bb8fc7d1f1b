/*
 * A search form for a name and a year that returns both to the screen that opened it. The
 * launching intent prefills both values. Tapping the year opens SelectYearActivity for a result,
 * and onActivityResult stores the chosen year. The year field holds the shared state, where 0
 * means no year: initView and onActivityResult write it, and the year tap and the commit tap read
 * it.
 */
package com.taldedor.intelligentparty.view.organization_develop.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jaeger.library.StatusBarUtil;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.view.secretary_quarterly_report.activity.SelectYearActivity;

/**
 * 搜索: filters the organization development lists by name and year. Reads "name" and the int
 * "year" and returns RESULT_OK with the ones set ("year" 0 when none).
 */
public class OrganizationDevelopSearchActivity extends BaseActivity2 {
    /**
     * Request code that onActivityResult matches to recognise the year picker's reply.
     */
    private static final int REQUEST_YEAR = 1;

    private EditText etName;
    private TextView tvYear;
    /**
     * 0 means no year is chosen.
     */
    private int year;

    @Override
    public int getLayout() {
        return R.layout.activity_name_year_search;
    }

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
        ((TextView) findViewById(R.id.tv_title)).setText("搜索");
        etName = findViewById(R.id.et_name);
        tvYear = findViewById(R.id.tv_year);
        etName.setText(getIntent().getStringExtra("name"));
        year = getIntent().getIntExtra("year", 0);
        // A chosen year is shown with the 年 suffix; 0 leaves the field blank.
        tvYear.setText(year != 0 ? year + "年" : "");
    }

    @Override
    public void initListener() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OrganizationDevelopSearchActivity.this, SelectYearActivity.class);
                // The picker gets a "year" extra only when one is set, so there is no preset when
                // year is 0.
                if (year != 0) {
                    intent.putExtra("year", year);
                }
                startActivityForResult(intent, REQUEST_YEAR);
            }
        });
        findViewById(R.id.tv_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The name is trimmed; if it is empty or only spaces, no "name" extra is sent, so
                // the caller sees it as unset.
                String name = etName.getText().toString().trim();
                if (!TextUtils.isEmpty(name)) {
                    intent.putExtra("name", name);
                }
                // Always sent, with 0 meaning no year.
                intent.putExtra("year", year);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a null intent keeps the previous year.
        if (requestCode == REQUEST_YEAR && resultCode == RESULT_OK && data != null) {
            // A result without a "year" extra sets the year back to 0 and blanks the label.
            year = data.getIntExtra("year", 0);
            tvYear.setText(year != 0 ? year + "年" : "");
        }
    }
}
