/*
 * Loads the child columns of one parent column and lets the user tick one, or open a row's own
 * children on a new instance of this screen. The levels form a stack: each one opens the next with
 * request code 100, and an OK result coming back is handed straight up while this level closes, so
 * a choice made at any depth reaches the first caller. "确定" returns the ticked row's taskId and
 * taskTitle as "selectId" and "selectName".
 */
package com.taldedor.intelligentparty.view.task.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.task.adapter.TaskColumnSelectAdapter;
import com.taldedor.intelligentparty.view.task.bean.TaskTreeBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import com.jaeger.library.StatusBarUtil;

/**
 * The columns under one column of the task column picker (its "taskId" and "type" come in the
 * intent). Single choice; returns the chosen column's id and title, or passes up a choice made on
 * a deeper level.
 */
public class ChildTaskColumnSelectActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    private TaskColumnSelectAdapter columnAdapter;
    private List<TaskTreeBean.TaskList> columnList;
    private String parentTaskId;
    private int taskType;
    private String type;

    @Override
    public int getLayout() {
        return R.layout.activity_task_column_select;
    }

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        parentTaskId = getIntent().getStringExtra("taskId");
        // The parent column's id and type select the rows; taskType defaults to 0 when absent.
        taskType = getIntent().getIntExtra("taskType", 0);
        type = getIntent().getStringExtra("type");

        tvTitle.setText("栏目");
        tvCommit.setText("确定");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvCommit.setVisibility(View.VISIBLE);

        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        columnList = new ArrayList<>();
        columnAdapter = new TaskColumnSelectAdapter(this, columnList);
        rvList.setAdapter(columnAdapter);
    }

    @Override
    public void initListener() {
        columnAdapter.setOnJumpListener(new TaskColumnSelectAdapter.OnJumpListener() {
            @Override
            public void onJump(int position) {
                // The child level receives only the row's taskId and type, with no "taskType", so
                // its request uses taskType 0.
                Intent intent = new Intent(ChildTaskColumnSelectActivity.this, ChildTaskColumnSelectActivity.class);
                intent.putExtra("taskId", columnList.get(position).taskId);
                intent.putExtra("type", columnList.get(position).type);
                // Request code 100 is the only one onActivityResult forwards.
                startActivityForResult(intent, 100);
            }
        });

        columnAdapter.setOnSelectListener(new TaskColumnSelectAdapter.OnSelectListener() {
            @Override
            public void onSelect(int position) {
                // Keeps single choice: the tapped row becomes the only ticked one. For example,
                // tapping B among A, B and C clears A and C.
                for (int i = 0; i < columnList.size(); i++) {
                    if (i == position) {
                        columnList.get(i).isTaskColumnSelect = true;
                    } else {
                        columnList.get(i).isTaskColumnSelect = false;
                    }
                }
                columnAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initData() {
        loadColumns();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result is forwarded, and the deeper level's intent is passed on unchanged, so
        // its "selectId" and "selectName" reach this screen's caller. A deeper level left through
        // its back button sets no result, so this level stays open for another choice.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    private void loadColumns() {
        // The request carries the parent id, taskType and type read from the intent, and onNext
        // casts the reply to TaskTreeBean.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl()).build()
                .create(PartyApiService.class)
                .c(Constants.getToken(), Constants.getSid(), parentTaskId, taskType, type, null)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        handleBean((TaskTreeBean) o);
                    }

                    private void handleBean(TaskTreeBean bean) {
                        showColumns(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only a toast appears; showColumns is not called, so the list
                        // stays empty and the empty label keeps its layout state.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void showColumns(TaskTreeBean bean) {
        // Rows are appended, not replaced; loadColumns runs once from initData, so the list starts
        // empty. A null bean or null list leaves it empty and shows the no-data label.
        if (bean != null && bean.list != null) {
            columnList.addAll(bean.list);
        }

        if (columnList.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }

        columnAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.iv_back, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Finishes without setting a result, so the level that opened this one forwards
                // nothing and stays open.
                finish();
                break;
            case R.id.tv_commit:
                String selectId = null;
                String selectName = null;
                // The last ticked row would win, but onSelect keeps at most one ticked, so this
                // finds that single row.
                for (int i = 0; i < columnList.size(); i++) {
                    if (columnList.get(i).isTaskColumnSelect) {
                        selectId = columnList.get(i).taskId;
                        selectName = columnList.get(i).taskTitle;
                    }
                }
                Intent data = new Intent();
                // With nothing ticked the result is still RESULT_OK, but the caller gets no
                // "selectId" or "selectName".
                if (selectId != null) {
                    data.putExtra("selectId", selectId);
                    data.putExtra("selectName", selectName);
                }
                setResult(RESULT_OK, data);
                finish();
                break;
        }
    }
}
