/*
 * Lets the user pick one of two discussion statuses and returns its code to the caller. The
 * incoming jumpType chooses which pair of labels is shown, both mapping to codes "2" and "3", and
 * the incoming status code preselects the matching entry. The list is built in initData and shared
 * with the adapter; on confirm the first selected entry's code is sent back with RESULT_OK, or
 * null when none is selected.
 */
package com.taldedor.intelligentparty.view.appraise_discussion.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.view.appraise_discussion.adapter.AppraiseDiscussionStatusAdapter;
import com.taldedor.intelligentparty.view.appraise_discussion.bean.AppraiseDiscussStatusBean;

import java.util.ArrayList;
import java.util.List;

import com.jaeger.library.StatusBarUtil;

/**
 * 选择状态
 */
public class AppraiseDiscussionStatusSearchActivity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.rv_status)
    RecyclerView rvStatus;

    private AppraiseDiscussionStatusAdapter adapter;
    /**
     * Code passed in by the caller; compared with each entry's code to mark the initial selection.
     */
    private String status;
    /**
     * Only "1" switches to the first label pair; any other value, including null, gets the second.
     */
    private String jumpType;
    /**
     * Shared with the adapter; the select flags in it are what onViewClicked reads on confirm.
     */
    private List<AppraiseDiscussStatusBean> statusList;

    @Override
    public int getLayout() {
        return R.layout.activity_appraise_discussion_status_search;
    }

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(AppraiseDiscussionStatusSearchActivity.this);
        StatusBarUtil.setColor(AppraiseDiscussionStatusSearchActivity.this, getResources().getColor(R.color.white), 0);
        tvTitle.setText("选择状态");
        tvCommit.setText("确定");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvCommit.setVisibility(View.VISIBLE);
        status = getIntent().getStringExtra("status");
        jumpType = getIntent().getStringExtra("jumpType");
    }

    @Override
    public void initData() {
        rvStatus.setLayoutManager(new LinearLayoutManager(AppraiseDiscussionStatusSearchActivity.this));
        statusList = new ArrayList<>();
        if ("1".equals(jumpType)) {
            statusList.add(new AppraiseDiscussStatusBean("未完成", "2"));
            statusList.add(new AppraiseDiscussStatusBean("已完成", "3"));
        } else {
            statusList.add(new AppraiseDiscussStatusBean("进行中", "2"));
            statusList.add(new AppraiseDiscussStatusBean("已结束", "3"));
        }
        // Calls equals on the entry's code, so a null incoming status matches nothing and the list
        // opens with no selection; only the first match is marked.
        for (int i = 0; i < statusList.size(); i++) {
            if (statusList.get(i).getStatus().equals(status)) {
                statusList.get(i).setSelect(true);
                break;
            }
        }
        adapter = new AppraiseDiscussionStatusAdapter(AppraiseDiscussionStatusSearchActivity.this, statusList);
        rvStatus.setAdapter(adapter);
    }

    @Override
    public void initListener() {
    }

    @OnClick({R.id.iv_back, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                // Stays null if nothing is selected, and the caller then receives a null status
                // extra.
                String sta = null;
                for (int i = 0; i < statusList.size(); i++) {
                    if (statusList.get(i).isSelect()) {
                        sta = statusList.get(i).getStatus();
                        break;
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("status", sta);
                // Only the status extra is set; the result carries no title.
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
