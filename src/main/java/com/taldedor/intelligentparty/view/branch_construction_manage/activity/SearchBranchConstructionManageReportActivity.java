/*
 * Lets the user set a search title, a year and either a quarter or a month, and returns them to
 * the caller. The "ctype" extra selects the mode: 9015 and 9016 use quarters, any other value uses
 * months. Both pickers use request code 2 and their result is read under "quarter", so
 * onActivityResult checks ctype again to format the label. Initial values come from the "title",
 * "year" and "quarter" extras. Submitting returns only the values that are set.
 */
package com.taldedor.intelligentparty.view.branch_construction_manage.activity;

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

public class SearchBranchConstructionManageReportActivity extends BaseActivity2 {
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
    @BindView(R.id.tv_quarter_month)
    TextView tvQuarterMonth;
    private int year;
    private int quarter;
    /**
     * 0 when the extra is absent, which selects month mode.
     */
    private int ctype;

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
        ctype = getIntent().getIntExtra("ctype", 0);
        String title = getIntent().getStringExtra("title");
        // Prefills the search text only when the caller passed one.
        if (title != null) {
            etTitle.setText(title);
        }
        year = getIntent().getIntExtra("year", 0);
        if (year != 0) {
            tvYear.setText(year + "年");
        }
        // In month mode this holds a month number, although the field and key are named quarter.
        quarter = getIntent().getIntExtra("quarter", 0);
        // types 9015 and 9016 are selected by quarter, the rest by month
        if (ctype == 9015 || ctype == 9016) {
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
        } else {
            tvQuarterMonth.setText("请选择月份");
            if (quarter != 0) {
                tvQuarter.setText(quarter + "月份");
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
                if (ctype == 9015 || ctype == 9016) {
                    Intent intent = new Intent(this, SelectSingleQuarterlyActivity.class);
                    if (quarter != 0) {
                        intent.putExtra("quarter", quarter);
                    }
                    startActivityForResult(intent, 2);
                } else {
                    // The month picker is sent the current value under "quarter", and its result
                    // is read under the same key.
                    Intent intent = new Intent(this, SelectSingleMonthActivity.class);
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
                // Both pickers share request code 2, so ctype, not the code, tells which format
                // applies. Example: ctype 9015 with 3 shows "第三季度", while any other ctype with 3
                // shows "3月份".
                if (ctype == 9015 || ctype == 9016) {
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
                } else {
                    if (quarter != 0) {
                        tvQuarter.setText(quarter + "月份");
                    } else {
                        tvQuarter.setText("");
                    }
                }
            }
        }
    }

    private void submitResult() {
        // Trimmed first, so a title of only spaces counts as empty and is not returned.
        String title = etTitle.getText().toString().trim();
        Intent data = new Intent();
        if (year != 0) {
            data.putExtra("year", year);
        }
        if (quarter != 0) {
            data.putExtra("quarter", quarter);
        }
        if (!TextUtils.isEmpty(title)) {
            data.putExtra("title", title);
        }
        // RESULT_OK is sent even with no values chosen, so the caller receives an Intent with no
        // extras.
        setResult(RESULT_OK, data);
        finish();
    }
}
