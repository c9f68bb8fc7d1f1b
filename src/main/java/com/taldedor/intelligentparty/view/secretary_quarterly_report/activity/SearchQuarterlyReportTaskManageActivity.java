/*
 * Lets the user pick a year and a quarter as a search filter and returns them to the caller.
 * initView shows any earlier choice from the "year" and "quarter" extras. The year and quarter
 * rows each open a picker for a result, and onActivityResult stores the pick and updates its
 * label. The confirm text sends both values back with RESULT_OK. A value of 0 means nothing was
 * chosen: it is never sent on, and it either leaves the label as it is or clears it.
 */
package com.taldedor.intelligentparty.view.secretary_quarterly_report.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;

import com.jaeger.library.StatusBarUtil;

/**
 * 搜索任务管理：选择年份和季度
 */
public class SearchQuarterlyReportTaskManageActivity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    /**
     * Holds 0 when no year is chosen; otherwise it is the year number, so a value of N is shown as
     * N年.
     */
    private int selectedYear;
    /**
     * Holds 1 to 4 for the chosen quarter and 0 for none; any other value gets no label.
     */
    private int selectedQuarter;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_quarter)
    TextView tvQuarter;


    @Override
    public int getLayout() {
        return R.layout.activity_search_quarterly_report_task_manage;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvTitle.setText("选择");
        tvCommit.setVisibility(View.VISIBLE);
        tvCommit.setText("确定");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));

        // getIntExtra falls back to 0 when the caller passed no year, so the label keeps its
        // layout text.
        selectedYear = getIntent().getIntExtra("year", 0);
        if (selectedYear != 0) {
            tvYear.setText(selectedYear + "年");
        }
        selectedQuarter = getIntent().getIntExtra("quarter", 0);
        // Only 1 to 4 map to a quarter label; 0 and any other value leave the label untouched.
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

    @OnClick({R.id.tv_commit, R.id.ll_quarter, R.id.ll_year, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                submitResult();
                break;
            case R.id.ll_quarter:
                Intent intent2 = new Intent(this, SelectSingleQuarterlyActivity.class);
                // The current quarter goes to the picker only when one is set; with 0 no extra is
                // added.
                if (selectedQuarter != 0) {
                    intent2.putExtra("quarter", selectedQuarter);
                }
                // Request code 2 is matched to the quarter result in onActivityResult, and code 1
                // to the year result.
                startActivityForResult(intent2, 2);
                break;
            case R.id.ll_year:
                Intent intent = new Intent(this, SelectYearActivity.class);
                if (selectedYear != 0) {
                    intent.putExtra("year", selectedYear);
                }
                startActivityForResult(intent, 1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data != null) {
                // A result without a year reads as 0, which clears both the stored year and its
                // label, unlike initView, which leaves the label alone.
                selectedYear = data.getIntExtra("year", 0);
                if (selectedYear != 0) {
                    tvYear.setText(selectedYear + "年");
                } else {
                    tvYear.setText("");
                }
            }
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            if (data != null) {
                // Values outside 1 to 4, including a missing extra, are still stored but clear the
                // label.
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
     * Returns the filter with RESULT_OK and closes. Unset values (0) are left out, so the caller
     * reads its own default for them.
     */
    private void submitResult() {
        Intent intent = new Intent();
        if (selectedYear != 0)
            intent.putExtra("year", selectedYear);
        if (selectedQuarter != 0) {
            intent.putExtra("quarter", selectedQuarter);
        }
        setResult(RESULT_OK, intent);
        finish();
    }
}
