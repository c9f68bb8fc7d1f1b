/*
 * Shows a fixed list of ten reminder rows, each with an icon, a label and two integer flags, drawn
 * by AppRemindAdapter. initView sets the title, a vertical layout and row dividers. initData
 * builds the rows in code and attaches the adapter. No presenter is used and nothing is loaded
 * from elsewhere.
 */
package com.taldedor.intelligentparty.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity;
import com.taldedor.intelligentparty.base.BasePresenter;
import com.taldedor.intelligentparty.bean.AppRemindBean;
import com.taldedor.intelligentparty.view.adapter.AppRemindAdapter;

import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.DividerItemDecoration;

public class AppRemindActivity extends BaseActivity {
    @BindView(R.id.rv_remind_list)
    RecyclerView remindList;
    @BindView(R.id.tv_title)
    TextView title;

    @Override
    public BasePresenter loadPresenter() {
        // There is no presenter; every row shown here is built locally.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_remind;
    }

    @Override
    public void initData() {
        // The rows are rebuilt from constants each time with no saved state; the last two numbers
        // vary by row, for example 0, 0 for the anti-loss and fall rows and 1, 1 for the message
        // rows.
        List<AppRemindBean.Data> mList = new ArrayList<>();
        mList.add(new AppRemindBean.Data(R.drawable.remind_tel, "来电提醒", 1, 1));
        mList.add(new AppRemindBean.Data(R.drawable.remind_sms, "短信提醒", 1, 1));
        mList.add(new AppRemindBean.Data(R.drawable.remind_qq, "QQ提醒", 1, 1));
        mList.add(new AppRemindBean.Data(R.drawable.remind_weixin, "微信提醒", 1, 1));
        mList.add(new AppRemindBean.Data(R.drawable.remind_line, "Line提醒", 1, 1));
        mList.add(new AppRemindBean.Data(R.drawable.remind_whatsapp, "Whatsapp提醒", 1, 1));
        mList.add(new AppRemindBean.Data(R.drawable.remind_lock, "防丢提醒", 0, 0));
        mList.add(new AppRemindBean.Data(R.drawable.remind_sit, "久坐提醒", 1, 0));
        mList.add(new AppRemindBean.Data(R.drawable.remind_clock, "闹钟提醒", 1, 0));
        mList.add(new AppRemindBean.Data(R.drawable.remind_fall, "跌倒提醒", 0, 0));
        // The adapter relies on the layout manager that initView sets on this list.
        remindList.setAdapter(new AppRemindAdapter(AppRemindActivity.this, mList));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        title.setText("APP提醒");
        remindList.setLayoutManager(new LinearLayoutManager(AppRemindActivity.this, RecyclerView.VERTICAL, false));
        // RecyclerView.VERTICAL and DividerItemDecoration.VERTICAL are both 1, so divider lines
        // are drawn between stacked rows.
        remindList.addItemDecoration(new DividerItemDecoration(AppRemindActivity.this, RecyclerView.VERTICAL));
    }

    @OnClick(R.id.img_back)
    public void back(View v) {
        finish();
    }
}
