/*
 * Lets the user pick a year plus either a month or a quarter, then hands the choice back to the
 * caller. The "kaoqin_item" extra selects the mode, and the one field quarter holds either a month
 * number or a quarter number. Each row opens a picker with its own request code: 1 for year, 2 for
 * quarter, 3 for month. onActivityResult writes the picked value back into the field and its
 * label. The confirm button returns year and quarter as extras and leaves out any value that is
 * still 0.
 */
package com.taldedor.intelligentparty.view.branch_construction_manage.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.view.secretary_quarterly_report.activity.SelectSingleQuarterlyActivity;
import com.taldedor.intelligentparty.view.secretary_quarterly_report.activity.SelectYearActivity;

import com.jaeger.library.StatusBarUtil;

public class BranchConstructionManageTaskManageSearchActivity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_quarter)
    TextView tvQuarter;
    @BindView(R.id.tv_quarter_month)
    TextView tvQuarterMonth;

    private int year;
    private int quarter;
    /**
     * -1 when the extra is absent, which falls into quarter mode.
     */
    private int kaoqinItem;

    @Override
    public int getLayout() {
        return R.layout.activity_search_quarterly_report_task_manage;
    }

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        kaoqinItem = getIntent().getIntExtra("kaoqin_item", -1);
        tvTitle.setText("选择");
        tvCommit.setVisibility(View.VISIBLE);
        tvCommit.setText("确定");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        // 0 stands for "not chosen" for both year and quarter throughout this screen.
        year = getIntent().getIntExtra("year", 0);
        quarter = getIntent().getIntExtra("quarter", 0);
        if (year != 0) {
            tvYear.setText(year + "年");
        }
        // items 1, 2 and 4 are selected by month, the rest by quarter
        if (kaoqinItem == 1 || kaoqinItem == 2 || kaoqinItem == 4) {
            tvQuarterMonth.setText("请选择月份");
            if (quarter != 0) {
                tvQuarter.setText(quarter + "月份");
            }
        } else {
            tvQuarterMonth.setText("请选择季度");
            if (quarter == 1) {
                tvQuarter.setText("第一季度");
            } else if (quarter == 2) {
                tvQuarter.setText("第二季度");
            } else if (quarter == 3) {
                tvQuarter.setText("第三季度");
            } else if (quarter == 4) {
                tvQuarter.setText("第四季度");
            }
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.iv_back, R.id.tv_commit, R.id.ll_quarter, R.id.ll_year})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                submitResult();
                break;
            case R.id.ll_quarter:
                // This repeats the mode test from initView, so the picker that opens matches the
                // prompt shown.
                if (kaoqinItem == 1 || kaoqinItem == 2 || kaoqinItem == 4) {
                    Intent intent = new Intent(this, BranchConstructionManageSelectMonthActivity.class);
                    // Passed even when 0: an int "month" asks the picker for one month.
                    intent.putExtra("month", quarter);
                    startActivityForResult(intent, 3);
                } else {
                    Intent intent = new Intent(this, SelectSingleQuarterlyActivity.class);
                    // Unlike the month picker, the quarter picker gets a value only when one has
                    // been chosen.
                    if (quarter != 0) {
                        intent.putExtra("quarter", quarter);
                    }
                    startActivityForResult(intent, 2);
                }
                break;
            case R.id.ll_year:
                Intent intent = new Intent(this, SelectYearActivity.class);
                if (year != 0) {
                    intent.putExtra("year", year);
                }
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each request code is paired with the picker that onViewClicked started with it. A result
        // that is cancelled or has no data leaves the fields unchanged.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data != null) {
                year = data.getIntExtra("year", 0);
                if (year != 0) {
                    tvYear.setText(year + "年");
                } else {
                    tvYear.setText("");
                }
            }
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            if (data != null) {
                quarter = data.getIntExtra("quarter", 0);
                if (quarter == 1) {
                    tvQuarter.setText("第一季度");
                } else if (quarter == 2) {
                    tvQuarter.setText("第二季度");
                } else if (quarter == 3) {
                    tvQuarter.setText("第三季度");
                } else if (quarter == 4) {
                    tvQuarter.setText("第四季度");
                } else {
                    // Any value outside 1 to 4, including the 0 default when the extra is missing,
                    // clears the label.
                    tvQuarter.setText("");
                }
            }
        } else if (requestCode == 3 && resultCode == RESULT_OK) {
            if (data != null) {
                // The month picker answers under "month", but the value is stored in quarter and
                // so is returned to the caller as "quarter". Example: picking 7 shows "7月份" and
                // submits quarter=7.
                quarter = data.getIntExtra("month", 0);
                if (quarter != 0) {
                    tvQuarter.setText(quarter + "月份");
                } else {
                    tvQuarter.setText("");
                }
            }
        }
    }

    /**
     * Unset values are left out, so the caller's getIntExtra default decides what "no choice"
     * means.
     */
    private void submitResult() {
        Intent data = new Intent();
        if (year != 0) {
            data.putExtra("year", year);
        }
        if (quarter != 0) {
            data.putExtra("quarter", quarter);
        }
        setResult(RESULT_OK, data);
        finish();
    }
}
