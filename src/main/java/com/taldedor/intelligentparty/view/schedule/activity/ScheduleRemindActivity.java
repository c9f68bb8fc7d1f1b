/*
 * Lets the user toggle any number of reminder times from a fixed list and returns the picked rows.
 * loadItems builds one row per entry of Constants.timeOffsetsSeconds, labelled from
 * Constants.timeLabels at the same index. initView then preselects rows whose codes appear in the
 * comma-separated remind extra. Clicks flip one row's flag; the done button collects selected rows
 * in list order and finishes with RESULT_OK, while back finishes without setting a result.
 */
package com.taldedor.intelligentparty.view.schedule.activity;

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

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity;
import com.taldedor.intelligentparty.base.BasePresenter;
import com.taldedor.intelligentparty.view.schedule.bean.ScheduleRecycleBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.BaseListAdapter;
import unnamed.DividerItemDecoration;
import unnamed.ScheduleRemindAdapter;
import com.jaeger.library.StatusBarUtil;

/**
 * 日程====提醒
 *
 */

public class ScheduleRemindActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_icon_right_text)
    TextView tv_icon_right_text;
    @BindView(R.id.remind_cycle_rv)
    RecyclerView remind_cycle_rv;

    public Context mContext;

    private ScheduleRemindAdapter adapter;
    /**
     * Rows follow the order of Constants.timeOffsetsSeconds, so a row's position is also its index
     * into that array.
     */
    private List<ScheduleRecycleBean> items = new ArrayList<ScheduleRecycleBean>();

    //选择的对应的下标
    private int selectedPosition;
    //返回的集合数据
    private List<ScheduleRecycleBean> selectedItems = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_schedule_remind;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mContext = this;
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(ScheduleRemindActivity.this, getResources().getColor(R.color.white), 0);
        tvTitle.setText("提醒");
        tv_icon_right_text.setText("完成");
        tv_icon_right_text.setVisibility(View.VISIBLE);
        remind_cycle_rv.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL,
                1, getResources().getColor(R.color.divider_color)));
        remind_cycle_rv.setLayoutManager(new LinearLayoutManager(this));
        loadItems();
        //设置适配器
        adapter = new ScheduleRemindAdapter(mContext, items, R.layout.activity_schedule_remind_item);
        remind_cycle_rv.setAdapter(adapter);
        bindItemClick();

        // Each comma-separated part must equal a row code exactly, so "a,b" selects the rows coded
        // a and b, while parts with surrounding spaces or unknown codes select nothing; the list
        // is refreshed once after all parts.
        String remind = getIntent().getStringExtra("remind");
        if(!TextUtils.isEmpty(remind)){
            String[] split = remind.split(",");
            if(split != null && split.length > 0){
                for(int i=0; i<split.length; i++){
                    for(int k =0; k<items.size(); k++){
                        if(items.get(k).code.equals(split[i])){
                            items.get(k).selected = true;
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }
    }


    //数据　activity_schedule_remind_item
    private void loadItems() {
        // timeLabels is read at the same index, so it must be at least as long as
        // timeOffsetsSeconds.
        for (int i = 0; i < Constants.timeOffsetsSeconds.length; i++) {
            ScheduleRecycleBean item = new ScheduleRecycleBean();
            item.selected = false;
            item.code = Constants.timeOffsetsSeconds[i];
            item.rateName = Constants.timeLabels[i];
            items.add(item);
        }
    }

    //点击切换判断
    private void toggleItem(int index) {
        // Only the clicked row changes and others keep their state, so several rows can be
        // selected, unlike the repeat screen.
        for (int i = 0; i < Constants.timeOffsetsSeconds.length; i++) {
            if (i == index) {
                items.get(i).selected = !items.get(i).selected;
            }
        }
    }

    private void bindItemClick() {
        adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener<ScheduleRecycleBean>() {
            @Override
            public void onItemClick(View view, int position, ScheduleRecycleBean item) {
                Log.e("tag", "当前的pos--" + position);
                selectedPosition = position;//变化的对应下标
                toggleItem(position);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void back(View view) {
        finish();
    }

    @OnClick(R.id.tv_icon_right_text)
    public void add(View view) {
        // The result is set before finish so the caller receives it.
        submitSelection();
        finish();
    }

    /**
     * Returns selected beans, not the comma-separated string this screen reads; an empty selection
     * still returns an empty list with RESULT_OK.
     */
    private void submitSelection() {
        for (int i = 0; i < items.size(); i++) {
            ScheduleRecycleBean scheduleRecycleBean = items.get(i);
            if (scheduleRecycleBean.selected) {
                selectedItems.add(scheduleRecycleBean);
            }
        }
        Intent intent = new Intent();
        // The cast picks putExtra's Serializable overload; selectedItems is an ArrayList.
        intent.putExtra("remind", (Serializable) selectedItems);
        setResult(RESULT_OK, intent);
    }


    @Override
    public void initData() {

    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }
}
