/*
 * Lets the user pick a year and either a half-year or a quarter, then returns both to the caller.
 * The "kaoqin_item" extra sets the mode once in initView: mode 1 uses half-year labels and the
 * annual picker, and any other value uses quarter labels and the quarterly picker. Tapping either
 * row opens a picker for a result, and onActivityResult stores the returned value and refreshes
 * its label. Confirm hands the current year and quarter back through submitSelection.
 */
package com.taldedor.intelligentparty.view.main_duty.activity;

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

/**
 * 任务管理搜索
 */
public class SearchMainDutyTaskManageActivity extends BaseActivity2 {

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

    /**
     * Current selections; 0 means unset, and 0 is never placed in an outgoing extra.
     */
    private int year;
    private int quarter;
    /**
     * Read once in initView and never changed afterwards, so the row labels and the picker chosen
     * by ll_quarter always agree.
     */
    private int mode;//1:年度

    @Override
    public int getLayout() {
        return R.layout.activity_search_quarterly_report_task_manage;
    }

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvTitle.setText("选择");
        tvCommit.setVisibility(View.VISIBLE);
        tvCommit.setText("确定");
        tvCommit.setTextColor(getResources().getColor(
                R.color.colorPrimary));

        mode = getIntent().getIntExtra("kaoqin_item", 0);

        year = getIntent().getIntExtra("year", 0);
        if (year != 0) {
            // The year label shows the number followed by the 年 suffix; when no year is passed,
            // the layout's own text stays.
            tvYear.setText(year + "年");
        }

        quarter = getIntent().getIntExtra("quarter", 0);
        // Only values 1 and 2 get a half-year label, and only 1 to 4 get a quarter label. Any
        // other incoming value leaves the label as the layout set it, while quarter still keeps
        // that value.
        if (mode == 1) {
            tvQuarterMonth.setText("请选择年度");
            if (quarter == 1) {
                tvQuarter.setText("上半年");
            } else if (quarter == 2) {
                tvQuarter.setText("下半年");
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
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.iv_back, R.id.tv_commit, R.id.ll_year, R.id.ll_quarter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                submitSelection();
                break;
            case R.id.ll_year:
                // Request code 1 marks the year picker in onActivityResult; the current year is
                // passed so the picker can preselect it.
                Intent intent1 = new Intent(this, SelectYearActivity.class);
                if (year != 0) {
                    intent1.putExtra("year", year);
                }
                startActivityForResult(intent1, 1);
                break;
            case R.id.ll_quarter:
                // Both pickers use request code 2 and the same "quarter" extra, so
                // onActivityResult tells them apart only by mode.
                if (mode == 1) {
                    Intent intent2 = new Intent(this, MainDutySelectSingleAnnualActivity.class);
                    if (quarter != 0) {
                        intent2.putExtra("quarter", quarter);
                    }
                    startActivityForResult(intent2, 2);
                } else {
                    Intent intent2 = new Intent(this, SelectSingleQuarterlyActivity.class);
                    if (quarter != 0) {
                        intent2.putExtra("quarter", quarter);
                    }
                    startActivityForResult(intent2, 2);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or missing data leaves the previous year and quarter untouched.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data != null) {
                // A returned 0, for example when the picker sent no "year" extra, clears both the
                // stored year and its label.
                int selectYear = data.getIntExtra("year", 0);
                year = selectYear;
                if (year != 0) {
                    tvYear.setText(year + "年");
                } else {
                    tvYear.setText("");
                }
            }
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            if (data != null) {
                int selectQuarter = data.getIntExtra("quarter", 0);
                // Unlike initView, an out-of-range or missing value here clears the label. For
                // example, mode 1 with 3 returned stores 3 and shows an empty label.
                if (mode == 1) {
                    quarter = selectQuarter;
                    if (quarter == 1) {
                        tvQuarter.setText("上半年");
                    } else if (quarter == 2) {
                        tvQuarter.setText("下半年");
                    } else {
                        tvQuarter.setText("");
                    }
                } else {
                    quarter = selectQuarter;
                    if (selectQuarter == 1) {
                        tvQuarter.setText("第一季度");
                    } else if (selectQuarter == 2) {
                        tvQuarter.setText("第二季度");
                    } else if (selectQuarter == 3) {
                        tvQuarter.setText("第三季度");
                    } else if (selectQuarter == 4) {
                        tvQuarter.setText("第四季度");
                    } else {
                        tvQuarter.setText("");
                    }
                }
            }
        }
    }

    /**
     * The result always carries RESULT_OK. Unset values are omitted, so the caller falls back to
     * its own defaults when reading them.
     */
    private void submitSelection() {
        Intent intent = new Intent();
        if (year != 0) {
            intent.putExtra("year", year);
        }
        if (quarter != 0) {
            intent.putExtra("quarter", quarter);
        }
        setResult(RESULT_OK, intent);
        finish();
    }

}
