/*
 * Lets the user pick how many days ahead to be reminded, from five fixed options. The current
 * choice, passed in as the int extra "remindType", is shown as selected. Tapping an option returns
 * its day count as "remindType" with RESULT_OK and closes the screen; back closes it without
 * setting a result.
 */
package com.taldedor.intelligentparty.view.task.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.view.task.adapter.TaskRemindAdapter;
import com.taldedor.intelligentparty.view.task.bean.TaskRemindBean;

import java.util.ArrayList;
import java.util.List;

import com.jaeger.library.StatusBarUtil;

/**
 * 提醒界面
 */
public class TaskRemindActivity extends BaseActivity2 {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private TaskRemindAdapter adapter;
    /**
     * Each entry pairs a label with its day count (0 means no reminder); the adapter shares this
     * list, so its positions index straight into it.
     */
    private List<TaskRemindBean> remindList;

    @Override
    public int getLayout() {
        return R.layout.activity_task_remind;
    }

    @Override
    public void initView() {
        tvTitle.setText("提醒");
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);

        // Defaults to 0, which matches the "不提醒" option, so a missing extra preselects it.
        int remindType = getIntent().getIntExtra("remindType", 0);

        rvList.setLayoutManager(new LinearLayoutManager(TaskRemindActivity.this, RecyclerView.VERTICAL, false));
        remindList = new ArrayList<>();
        remindList.add(new TaskRemindBean("不提醒", 0));
        remindList.add(new TaskRemindBean("提前1天", 1));
        remindList.add(new TaskRemindBean("提前2天", 2));
        remindList.add(new TaskRemindBean("提前3天", 3));
        remindList.add(new TaskRemindBean("提前7天", 7));

        // Marks the first option whose day count equals remindType; a value outside {0, 1, 2, 3,
        // 7}, for example 5, leaves no option selected.
        for (int i=0; i<remindList.size(); i++) {
            if (remindList.get(i).status == remindType) {
                remindList.get(i).isSelectStatus = true;
                break;
            }
        }

        adapter = new TaskRemindAdapter(TaskRemindActivity.this, remindList);
        rvList.setAdapter(adapter);

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // Uses the adapter created in initView, so this must run after initView.
        adapter.setOnSelectListener(new TaskRemindAdapter.OnSelectListener() {
            @Override
            public void onSelect(int position) {
                Intent intent = new Intent();
                // Returns the day count, not the position: tapping position 4 returns 7.
                intent.putExtra("remindType", remindList.get(position).status);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
