/*
 * Lets the user pick a year and a month to filter a public sentiment task list, then returns them
 * to the caller. Starting values come from the "year" and "month" extras. Each value is chosen in
 * its own picker activity started for a result. Confirming sends the chosen values back and closes
 * the screen. In both fields zero means not chosen, so zero is never displayed or returned.
 */
package com.taldedor.intelligentparty.view.public_sentiment_monitoring.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.view.branch_construction_manage.activity.SelectSingleMonthActivity;
import com.taldedor.intelligentparty.view.secretary_quarterly_report.activity.SelectYearActivity;

import com.jaeger.library.StatusBarUtil;

public class SearchPublicSentimentTaskManageActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_quarter)
    TextView tvQuarter;
    /**
     * selectedQuarter holds a month number, shown with the month suffix; 0 means unset.
     */
    private int selectedYear, selectedQuarter;

    @Override
    public int getLayout() {
        return R.layout.activity_search_public_sentiment_task_manage;
    }

    @Override
    public void initView() {
        // Light status bar mode with a white bar keeps the status icons dark.
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this,getResources().getColor(R.color.white), 0);
        tvTitle.setText("选择");
        tvCommit.setVisibility(View.VISIBLE);
        tvCommit.setText("确定");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        selectedYear = getIntent().getIntExtra("year", 0);
        if (selectedYear != 0) {
            tvYear.setText(selectedYear + "年");
        }
        // The starting month is read from "month", the same key used when returning it.
        selectedQuarter = getIntent().getIntExtra("month", 0);
        if (selectedQuarter != 0) {
            tvQuarter.setText(selectedQuarter + "月份");
        }

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.iv_back, R.id.ll_year, R.id.ll_quarter, R.id.tv_commit})
    public void onViewClicked(View view) {
        Intent intent;
        // Codes 1 and 2 here must match the checks in onActivityResult, which sorts results only
        // by request code.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_year:
                intent = new Intent(this, SelectYearActivity.class);
                if (selectedYear != 0) {
                    intent.putExtra("year", selectedYear);
                }
                startActivityForResult(intent, 1);
                break;
            case R.id.ll_quarter:
                intent = new Intent(this, SelectSingleMonthActivity.class);
                if (selectedQuarter != 0) {
                    // The month picker is given its value, and returns it, under "quarter", unlike
                    // the "month" key this screen uses with its caller.
                    intent.putExtra("quarter", selectedQuarter);
                }
                startActivityForResult(intent, 2);
                break;
            case R.id.tv_commit:
                commitSelection();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with a non-null intent changes the choice; cancelling leaves it
        // unchanged.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data != null) {
                // A result without the extra sets the year back to 0 and empties the label.
                selectedYear = data.getIntExtra("year", 0);
                if (selectedYear != 0) {
                    tvYear.setText(selectedYear + "年");
                } else {
                    tvYear.setText("");
                }
            }
        }else if ((requestCode == 2) && resultCode == RESULT_OK){
            if (data != null) {
                selectedQuarter = data.getIntExtra("quarter", 0);
                if (selectedQuarter != 0) {
                    tvQuarter.setText(selectedQuarter + "月份");
                } else {
                    tvQuarter.setText("");
                }
            }
        }
    }


    /**
     * 提交时带回年季度
     */
    private void commitSelection() {
        Intent intent = new Intent();
        // Unset values are left out rather than sent as 0. With nothing chosen, the result is
        // RESULT_OK with an empty intent.
        if (selectedYear != 0) {
            intent.putExtra("year", selectedYear);
        }
        if (selectedQuarter != 0) {
            // Returned under "month", the same key initView reads.
            intent.putExtra("month", selectedQuarter);
        }
        setResult(RESULT_OK, intent);
        finish();
    }
}
