/*
 * Collects optional search filters, namely a year, a single quarter and a title, and returns them
 * to the caller as result extras. Starting values come from the launching intent's name, year and
 * quarter extras. The year and quarter labels are then kept in step with the picker results in
 * onActivityResult. Confirming puts into the result only the filters that are set, so an unset
 * filter is an absent extra rather than 0 or an empty string.
 */
package com.taldedor.intelligentparty.view.secretary_quarterly_report.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;

import com.jaeger.library.StatusBarUtil;

/**
 * 搜索季报告界面
 */
public class SearchQuarterlyReportActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_quarter)
    TextView tvQuarter;
    @BindView(R.id.et_title)
    EditText etTitle;

    /**
     * For both fields, 0 means not chosen; a non-zero value is passed to the matching picker as a
     * preset.
     */
    private int selectedYear;
    private int selectedQuarter;

    @Override
    public int getLayout() {
        return R.layout.activity_search_quarterly_report;
    }

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);

        tvTitle.setText("选择");
        tvCommit.setVisibility(View.VISIBLE);
        tvCommit.setText("确定");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));

        // The starting text is read from "name", but the result returns it under "title".
        String name = getIntent().getStringExtra("name");
        if (name != null) {
            etTitle.setText(name);
        }
        selectedYear = getIntent().getIntExtra("year", 0);
        if (selectedYear != 0) {
            tvYear.setText(selectedYear + "年");
        }
        selectedQuarter = getIntent().getIntExtra("quarter", 0);
        // A quarter outside 1 to 4 leaves the label's layout text as it is here, while the result
        // handler clears it.
        if (selectedQuarter == 1) {
            tvQuarter.setText("第一季度");
        } else if (selectedQuarter == 2) {
            tvQuarter.setText("第二季度");
        } else if (selectedQuarter == 3) {
            tvQuarter.setText("第三季度");
        } else if (selectedQuarter == 4) {
            tvQuarter.setText("第四季度");
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.iv_back, R.id.tv_commit, R.id.ll_year, R.id.ll_quarter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                //确定
                returnSearchResult();
                break;
            case R.id.ll_year:
                //年份
                Intent yearIntent = new Intent(this, SelectYearActivity.class);
                if (selectedYear != 0) {
                    yearIntent.putExtra("year", selectedYear);
                }
                startActivityForResult(yearIntent, 1);
                break;
            case R.id.ll_quarter:
                // Unlike the multi-select picker, the single-quarter picker takes and returns one
                // int under "quarter".
                Intent quarterIntent = new Intent(this, SelectSingleQuarterlyActivity.class);
                if (selectedQuarter != 0) {
                    quarterIntent.putExtra("quarter", selectedQuarter);
                }
                startActivityForResult(quarterIntent, 2);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data != null) {
                selectedYear = data.getIntExtra("year", 0);
                if (selectedYear != 0) {
                    tvYear.setText(selectedYear + "年");
                } else {
                    tvYear.setText("");
                }
            }
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            if (data != null) {
                // A missing extra reads as 0 and falls to the last branch, which clears the label.
                selectedQuarter = data.getIntExtra("quarter", 0);
                if (selectedQuarter == 1) {
                    tvQuarter.setText("第一季度");
                } else if (selectedQuarter == 2) {
                    tvQuarter.setText("第二季度");
                } else if (selectedQuarter == 3) {
                    tvQuarter.setText("第三季度");
                } else if (selectedQuarter == 4) {
                    tvQuarter.setText("第四季度");
                } else {
                    tvQuarter.setText("");
                }
            }
        }
    }

    /**
     * Builds the result from the set filters only, e.g. a chosen year, quarter 0 and a title of
     * spaces give an intent with just "year".
     */
    private void returnSearchResult() {
        String title = etTitle.getText().toString().trim();
        Intent intent = new Intent();
        if (selectedYear != 0) {
            intent.putExtra("year", selectedYear);
        }
        if (selectedQuarter != 0) {
            intent.putExtra("quarter", selectedQuarter);
        }
        // The title is trimmed first, so whitespace-only input is left out.
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra("title", title);
        }
        // RESULT_OK is returned even when no filter is set, giving an intent with no extras.
        setResult(RESULT_OK, intent);
        finish();
    }
}
