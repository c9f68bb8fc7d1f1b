/*
 * Shows five fixed reminder choices, from no reminder up to one week, in a list where tapping a
 * row makes it the only selected one. The "typeCode" extra preselects matching options. The back
 * arrow, the confirm text and the system back key each return the selected options under "remind"
 * with RESULT_OK before the activity closes.
 */
package com.taldedor.intelligentparty.view.plan.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity;
import com.taldedor.intelligentparty.base.BasePresenter;
import com.taldedor.intelligentparty.view.plan.bean.PlanRecycleBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.BaseListAdapter;
import unnamed.DividerItemDecoration;
import unnamed.RemindAdapter;

public class PlanRemindActivity extends BaseActivity {

    public Context mContext;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_icon_right_text)
    TextView tv_icon_right_text;
    @BindView(R.id.remind_cycle_rv)
    RecyclerView remind_cycle_rv;

    private RemindAdapter adapter;

    /**
     * Backs the adapter; selection is stored in each bean's selected flag.
     */
    private List<PlanRecycleBean> remindOptions = new ArrayList<>();
    /**
     * Filled only by collectSelected when the screen closes.
     */
    private List<PlanRecycleBean> selectedReminds = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_plan_remind;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mContext = this;
        tvTitle.setText("提醒");
        tv_icon_right_text.setText("确定");
        tv_icon_right_text.setVisibility(View.VISIBLE);
        String mPeriod = getIntent().getStringExtra("typeCode");
        remind_cycle_rv.addItemDecoration(new DividerItemDecoration(mContext, 1, 1, getResources().getColor(R.color.divider_color)));
        remind_cycle_rv.setLayoutManager(new LinearLayoutManager(this));
        initRemindOptions(mPeriod);
        adapter = new RemindAdapter(mContext, remindOptions, R.layout.item_plan_remind);
        remind_cycle_rv.setAdapter(adapter);
        setItemListener();
    }

    /**
     * Codes are hour counts matching their labels: 24 for one day, 48 for two, 72 for three, 168
     * for one week, and 0 for no reminder.
     */
    private void initRemindOptions(String mPeriod) {
        PlanRecycleBean plan = new PlanRecycleBean();
        plan.selected = false;
        plan.code = "0";
        plan.rateName = "不提醒";
        remindOptions.add(plan);

        plan = new PlanRecycleBean();
        plan.selected = false;
        plan.code = "24";
        plan.rateName = "1天";
        remindOptions.add(plan);

        plan = new PlanRecycleBean();
        plan.selected = false;
        plan.code = "48";
        plan.rateName = "2天";
        remindOptions.add(plan);

        plan = new PlanRecycleBean();
        plan.selected = false;
        plan.code = "72";
        plan.rateName = "3天";
        remindOptions.add(plan);

        plan = new PlanRecycleBean();
        plan.selected = false;
        plan.code = "168";
        plan.rateName = "1周";
        remindOptions.add(plan);
        // Matching uses contains, so the extra need not equal a code: "24" selects only the
        // one-day row, while "8" selects both "48" and "168". A null or empty extra leaves every
        // row unselected.
        if (!TextUtils.isEmpty(mPeriod)) {
            for (PlanRecycleBean bean1 : remindOptions) {
                if (bean1.code.contains(mPeriod)) {
                    bean1.selected = true;
                }
            }
        }
    }

    /**
     * Compares labels with contains; no label is contained in another, so exactly one row ends up
     * selected.
     */
    private void selectByRateName(String rateName) {
        if (remindOptions != null && remindOptions.size() > 0) {
            for (PlanRecycleBean bean1 : remindOptions) {
                if (bean1.rateName.contains(rateName)) {
                    bean1.selected = true;
                } else {
                    bean1.selected = false;
                }
            }
        }
    }

    private void setItemListener() {
        adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener<PlanRecycleBean>() {
            @Override
            public void onItemClick(View view, int position, PlanRecycleBean item) {
                Log.e("tag", "当前的pos--" + position);
                selectByRateName(item.rateName);
                // Redraws every row, since the previously selected row also changed.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.iv_back})
    public void back(View view) {
        collectSelected();
        finish();
    }

    @OnClick({R.id.tv_icon_right_text})
    public void add(View view) {
        collectSelected();
        finish();
    }

    /**
     * Appends to selectedReminds without clearing it; each exit path calls this once, just before
     * the activity closes.
     */
    private void collectSelected() {
        for (int i = 0; i < remindOptions.size(); i++) {
            PlanRecycleBean bean = remindOptions.get(i);
            if (bean.selected) {
                selectedReminds.add(bean);
            }
        }
        Intent intent = new Intent();
        // The list is an ArrayList, so the cast to Serializable holds.
        intent.putExtra("remind", (Serializable) selectedReminds);
        setResult(RESULT_OK, intent);
    }

    @Override
    public void onBackPressed() {
        collectSelected();
        super.onBackPressed();
    }



    /**
     * No presenter is used; everything is set up in initView.
     */
    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    @Override
    public void initData() {
    }
}
