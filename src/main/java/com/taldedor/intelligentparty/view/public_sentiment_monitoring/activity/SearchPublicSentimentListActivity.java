/*
 * Lets the user pick a year, a month and a title text to filter a public sentiment list, then
 * hands the choice back to the screen that opened it. Starting values come from the "year",
 * "quarter" and "name" extras. The year and the month are each chosen in a separate picker
 * activity started for a result, and onActivityResult stores what comes back. In selectedYear and
 * selectedQuarter, zero means nothing chosen, so zero is never shown or sent. Confirming returns
 * the choice as result extras and closes the screen.
 */
package com.taldedor.intelligentparty.view.public_sentiment_monitoring.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.view.branch_construction_manage.activity.SelectSingleMonthActivity;
import com.taldedor.intelligentparty.view.secretary_quarterly_report.activity.SelectYearActivity;

import com.jaeger.library.StatusBarUtil;

public class SearchPublicSentimentListActivity extends BaseActivity2 {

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
     * Both hold 0 until a value is chosen; selectedQuarter carries a month number, which is shown
     * with the month suffix.
     */
    private int selectedYear, selectedQuarter;

    @Override
    public int getLayout() {
        return R.layout.activity_search_public_sentiment_list;
    }

    @Override
    public void initView() {
        // A white status bar in light mode keeps the status icons dark and readable.
        StatusBarUtil.setColor(this,getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
        tvTitle.setText("选择");
        tvCommit.setVisibility(View.VISIBLE);
        tvCommit.setText("确定");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        String title = getIntent().getStringExtra("name");
        if (title != null) {
            etTitle.setText(title);
        }
        // getIntExtra returns 0 when the caller passed no year, which leaves the label empty; a
        // year of 2020 shows as "2020年".
        selectedYear = getIntent().getIntExtra("year", 0);
        if (selectedYear != 0) {
            tvYear.setText(selectedYear + "年");
        }
        selectedQuarter = getIntent().getIntExtra("quarter", 0);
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

    @OnClick({R.id.iv_back,  R.id.ll_year, R.id.ll_quarter, R.id.tv_commit})
    public void onViewClicked(View view) {
        Intent intent;
        // Request code 1 marks the year picker and 2 the month picker. onActivityResult tells the
        // results apart only by these numbers, so the two places must stay matched.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_year:
                intent = new Intent(this, SelectYearActivity.class);
                // Passing the current value lets the picker open on it; with nothing chosen, the
                // extra is left out.
                if (selectedYear != 0) {
                    intent.putExtra("year", selectedYear);
                }
                startActivityForResult(intent, 1);
                break;
            case R.id.ll_quarter:
                intent = new Intent(this, SelectSingleMonthActivity.class);
                if (selectedQuarter != 0) {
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
        // A cancelled result or a null data intent leaves the current choice unchanged.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data != null) {
                // A result without a "year" extra resets the choice to 0 and clears the label.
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
        // Trimmed so that a title made only of spaces counts as empty and is not returned.
        String title=etTitle.getText().toString().trim();
        Intent intent = new Intent();
        // Only chosen values go into the result, so for an unset field the caller gets no extra
        // rather than 0.
        if (selectedYear != 0) {
            intent.putExtra("year", selectedYear);
        }
        if (selectedQuarter != 0) {
            intent.putExtra("quarter", selectedQuarter);
        }
        if (!TextUtils.isEmpty(title)) {
            // The title arrives under "name" but is returned under "title", so the caller reads it
            // back by that key.
            intent.putExtra("title", title);
        }
        // RESULT_OK is set even when nothing was chosen, which gives an intent with no extras.
        setResult(RESULT_OK, intent);
        finish();
    }
}
