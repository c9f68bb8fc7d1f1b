/*
 * Offers five years, the current one and the next four, and returns the chosen one as the "year"
 * extra. The "year" extra received at start marks the matching row. loadYears fills timeList and
 * refreshes the adapter, and the confirm branch of onViewClicked reads the isSelected flags back.
 */
package com.taldedor.intelligentparty.view.targetmanage.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.view.targetmanage.adapter.SelectTargetTimeAdapter;
import com.taldedor.intelligentparty.view.targetmanage.bean.TargetTimeBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import com.jaeger.library.StatusBarUtil;

public class SelectTargetTimeActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private SelectTargetTimeAdapter adapter;

    /**
     * 0 means no year: it is the default when the "year" extra is absent and the reset value
     * before confirm scans the rows.
     */
    private int selectedYear;
    private List<TargetTimeBean> timeList;


    @Override
    public int getLayout() {
        return R.layout.activity_select_target_time;
    }

    @Override
    public void initView() {
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);

        selectedYear = getIntent().getIntExtra("year", 0);

        tvCommit.setText("确定");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvCommit.setVisibility(View.VISIBLE);
        tvTitle.setText("选择目标时间");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvList.setLayoutManager(linearLayoutManager);
        timeList = new ArrayList<>();
        adapter = new SelectTargetTimeAdapter(this, timeList);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initData() {
        loadYears();
    }

    @Override
    public void initListener() {

    }

    private void loadYears() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // If the clock reads year Y, the rows are Y, Y+1, Y+2, Y+3 and Y+4. A passed-in year
        // outside that range leaves every row unselected.
        for (int i = 0; i < 5; i++) {
            TargetTimeBean timeBean = new TargetTimeBean();
            timeBean.time = year + i;
            if (selectedYear == timeBean.time) {
                timeBean.isSelected = true;
            }
            timeList.add(timeBean);
        }
        adapter.refresh();
    }

    @OnClick({R.id.iv_back, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                // Reset first so that a list with no flagged row yields 0 rather than the year
                // passed in.
                selectedYear = 0;
                for (int i = 0; i < timeList.size(); i++) {
                    if (timeList.get(i).isSelected) {
                        selectedYear = timeList.get(i).time;
                        break;
                    }
                }

                Intent intent = new Intent();
                // With no flagged row the result is still RESULT_OK but carries no "year" extra,
                // so the caller must check whether the extra is present.
                if (selectedYear != 0) {
                    intent.putExtra("year", selectedYear);
                }
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
