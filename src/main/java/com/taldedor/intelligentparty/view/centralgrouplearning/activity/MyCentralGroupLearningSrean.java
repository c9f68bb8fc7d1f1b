/*
 * Runs a keyword search over distributed tasks and shows the hits in a TaskDistributionAdapter
 * list. initView stores the task type and hands taskList to the adapter. The search button checks
 * the keyword and calls search, whose result replaces the contents of taskList and refreshes the
 * count, the empty-state view and the adapter. A tap routes by the task's ePtypes: any of 1, 2, 3
 * or 5 opens ButionDetailsActivity with several task fields, and anything else opens
 * TaskSystemDatailActivity with only the id. The adapter, the click handler and search all use the
 * same list.
 */
package com.taldedor.intelligentparty.view.centralgrouplearning.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaeger.library.StatusBarUtil;
import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.task.bean.TaskTreeBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Subscriber;
import unnamed.PartyApiService;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import unnamed.TaskDistributionAdapter;
import unnamed.ToastUtils;

/**
 * Searches the distributed tasks of one learning module (its task type, "typeyes": "5" theme
 * activities, "8" special study) by keyword; a result opens like a row of the distribution list.
 */
public class MyCentralGroupLearningSrean extends BaseActivity2 {
    /**
     * This list is final and shared with the adapter. search changes it in place, so the adapter's
     * reference stays valid and click positions index the rows shown.
     */
    private final List<TaskTreeBean.TaskList> taskList = new ArrayList<>();
    private TaskDistributionAdapter adapter;
    private EditText etSearch;
    private TextView tvSearchResult;
    private TextView tvNoData;
    /**
     * Holds the type from the typeyes extra, null if the extra is absent. search sends it as a
     * filter, and it is forwarded as "types" to ButionDetailsActivity.
     */
    private String taskType;

    @Override
    public int getLayout() {
        return R.layout.activity_theme_activity_search;
    }

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.bg_color), 0);
        taskType = getIntent().getStringExtra("typeyes");
        etSearch = findViewById(R.id.et_search);
        tvSearchResult = findViewById(R.id.tv_search_result);
        tvNoData = findViewById(R.id.tv_no_data);
        RecyclerView recycle = findViewById(R.id.recycle);
        recycle.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter receives taskList itself, so the list starts empty and shows rows only after
        // search fills it and notifies.
        adapter = new TaskDistributionAdapter(this, taskList);
        recycle.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // trim() makes a keyword of only spaces count as empty.
                String key = etSearch.getText().toString().trim();
                // An empty keyword ends here with a toast, and no request is sent.
                if (TextUtils.isEmpty(key)) {
                    ToastUtils.show(MyCentralGroupLearningSrean.this, "请输入关键字");
                    return;
                }
                search(key);
            }
        });
        // The listener is registered on the adapter built in initView, so initView must have run
        // first or adapter is still null here.
        adapter.setOnItemClickListener(new TaskDistributionAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes the shared taskList, which matches the tapped row because
                // the same list backs the adapter.
                TaskTreeBean.TaskList task = taskList.get(position);
                // ePtypes is split on commas, and the pieces are compared as exact strings. "2,4"
                // gives "2" and "4" and matches, while a null ePtypes gives an empty list and
                // falls to the else branch.
                List<String> types = Arrays.asList(task.ePtypes == null ? new String[0] : task.ePtypes.split(","));
                // One matching code is enough. A task whose ePtypes is just "4" goes to
                // TaskSystemDatailActivity.
                if (types.contains("1") || types.contains("2") || types.contains("3") || types.contains("5")) {
                    Intent intent = new Intent(MyCentralGroupLearningSrean.this, ButionDetailsActivity.class);
                    intent.putExtra("taskId", task.taskId);
                    intent.putExtra("name", task.taskTitle);
                    intent.putExtra("textprogress", task.taskProgress);
                    intent.putExtra("endtime", task.endTime);
                    intent.putExtra("pid", task.taskPId);
                    // This forwards the screen's own taskType rather than a task field, so every
                    // result opened from this screen carries the same types.
                    intent.putExtra("types", taskType);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(MyCentralGroupLearningSrean.this, TaskSystemDatailActivity.class);
                    // The other screen receives only the task id, keyed "id" rather than "taskId".
                    intent.putExtra("id", task.taskId);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void initData() {
    }

    private void search(String key) {
        // Each search builds a Retrofit copy rebased on UrlUtil.getQuestionUrl(). The call passes
        // the session values, the keyword, the fixed value 6 and taskType, with the other
        // arguments null.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl()).build()
                .create(PartyApiService.class)
                .getTaskTree(Constants.getToken(), Constants.getSid(), key, 6, null, null, taskType, null)
                .compose(new SchedulerTransformer<TaskTreeBean>())
                .subscribe(new Subscriber<TaskTreeBean>() {
                    @Override
                    public void onNext(TaskTreeBean bean) {
                        // Clearing before adding stops results from piling up across searches. A
                        // null bean or list leaves taskList empty, so the no-data view shows and
                        // the count reads 0.
                        taskList.clear();
                        if (bean != null && bean.list != null) {
                            taskList.addAll(bean.list);
                        }
                        tvNoData.setVisibility(taskList.isEmpty() ? View.VISIBLE : View.GONE);
                        tvNoData.setText("暂无数据");
                        // The count is taken after filling, so, for example, three hits show "(3)"
                        // at the end of the label.
                        tvSearchResult.setText("搜索结果 (" + taskList.size() + ")");
                        // A full refresh is needed because the contents changed in place without
                        // per-item notifications.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure taskList and both labels keep the previous search's values.
                        // Only a toast with the exception message appears, shown with the
                        // application context.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
