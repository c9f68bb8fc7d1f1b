/*
 * Shows a meeting list screen. initView blanks the title and sets up rv_meeting_list as a vertical
 * list with divider lines, and the back button closes the activity. initData does nothing, so no
 * request is made.
 */
package com.taldedor.intelligentparty.view.activity.three_meets_one_class.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity;
import com.taldedor.intelligentparty.base.BasePresenter;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * <p>会议列表<p/>
 */
public class MeetingListActivity extends BaseActivity {
    @BindView(R.id.rv_meeting_list)
    RecyclerView rv_meeting_list;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @Override
    public int getLayoutId() {
        return R.layout.activity_meeting_list;
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tv_title.setText("");
        // The divider uses the same vertical orientation as the layout manager, so the lines fall
        // between rows.
        rv_meeting_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv_meeting_list.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));

    }

    @OnClick(R.id.img_back)
    public void back() {
        finish();
    }
}
