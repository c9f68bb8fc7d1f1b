/*
 * Lets the user pick a report title, a year and either a half-year or a quarter, then returns them
 * to the caller as intent extras. Starting values come from the launching intent. The year and
 * period pickers are opened for result and update the stored values and their labels. submit packs
 * only the values that were set. The "kaoqin_item" extra chooses half-year mode (1) or quarter
 * mode (any other value).
 */
package com.taldedor.intelligentparty.view.main_duty.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.view.secretary_quarterly_report.activity.SelectSingleQuarterlyActivity;
import com.taldedor.intelligentparty.view.secretary_quarterly_report.activity.SelectYearActivity;

import com.jaeger.library.StatusBarUtil;

public class MainDutySearchReportActivity extends BaseActivity2 {

    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.tv_quarter_month)
    TextView tvQuarterMonth;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_quarter)
    TextView tvQuarter;

    /**
     * 0 means "not chosen" for both year and quarter, and every check below relies on that.
     */
    private int year;
    private int quarter;
    /**
     * 1 selects half-year labels and the half-year picker; any other value, including the default
     * 0, selects quarter mode.
     */
    private int selectMode;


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
        selectMode = getIntent().getIntExtra("kaoqin_item", 0);

        String name = getIntent().getStringExtra("name");
        if (name != null) {
            etTitle.setText(name);
        }

        year = getIntent().getIntExtra("year", 0);
        if (year != 0) {
            tvYear.setText(year + "年");
        }

        quarter = getIntent().getIntExtra("quarter", 0);
        // Half-year mode maps quarter 1 and 2 to 上半年 and 下半年; quarter mode maps 1 to 4 to the four
        // quarters. Any other value leaves the label as the layout sets it.
        if (selectMode == 1) {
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
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    /**
     * Request code 1 is the year picker and 2 the period picker; onActivityResult tells the
     * results apart by these codes.
     */
    @OnClick({R.id.iv_back, R.id.tv_commit, R.id.ll_quarter, R.id.ll_year})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_year:
                Intent yearIntent = new Intent(this, SelectYearActivity.class);
                // Only a chosen year is passed on, so the picker gets no "year" extra when none is
                // set.
                if (year != 0) {
                    yearIntent.putExtra("year", year);
                }
                startActivityForResult(yearIntent, 1);
                break;
            case R.id.ll_quarter:
                if (selectMode == 1) {
                    Intent halfYearIntent = new Intent(this, MainDutySelectSingleAnnualActivity.class);
                    if (quarter != 0) {
                        halfYearIntent.putExtra("quarter", quarter);
                    }
                    startActivityForResult(halfYearIntent, 2);
                } else {
                    Intent quarterlyIntent = new Intent(this, SelectSingleQuarterlyActivity.class);
                    if (quarter != 0) {
                        quarterlyIntent.putExtra("quarter", quarter);
                    }
                    startActivityForResult(quarterlyIntent, 2);
                }
                break;
            case R.id.tv_commit:
                submit();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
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
                if (selectMode == 1) {
                    if (quarter == 1) {
                        tvQuarter.setText("上半年");
                    } else if (quarter == 2) {
                        tvQuarter.setText("下半年");
                    } else {
                        tvQuarter.setText("");
                    }
                } else {
                    if (quarter == 1) {
                        tvQuarter.setText("第一季度");
                    } else if (quarter == 2) {
                        tvQuarter.setText("第二季度");
                    } else if (quarter == 3) {
                        tvQuarter.setText("第三季度");
                    } else if (quarter == 4) {
                        tvQuarter.setText("第四季度");
                    } else {
                        tvQuarter.setText("");
                    }
                }
            }
        }
    }

    /**
     * The title is trimmed and sent only if non-empty; year and quarter are sent only when
     * non-zero. Example: title "  abc  ", year 0 and quarter 2 give the extras title "abc" and
     * quarter 2, with no "year". RESULT_OK is returned even when nothing was filled in.
     */
    private void submit() {
        String title = etTitle.getText().toString().trim();
        Intent intent = new Intent();
        if (year != 0) {
            intent.putExtra("year", year);
        }
        if (quarter != 0) {
            intent.putExtra("quarter", quarter);
        }
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra("title", title);
        }

        setResult(RESULT_OK, intent);
        finish();
    }
}
