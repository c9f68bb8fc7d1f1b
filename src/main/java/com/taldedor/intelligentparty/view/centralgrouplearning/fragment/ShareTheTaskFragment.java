/*
 * Lists the members a task is shared with, and opens the share screen so members can be added. The
 * task id comes from the host activity's intent, and initList loads the list once when the view is
 * created. Either button starts TaskShareActivity for a result with request code 100; a successful
 * return reloads the list through loadEmps. showEmps refills the adapter's list and switches the
 * no-data text, and it runs only while the view is still bound.
 */
package com.taldedor.intelligentparty.view.centralgrouplearning.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.task.activity.TaskShareActivity;
import com.taldedor.intelligentparty.view.task.adapter.TaskShareAdapter;
import com.taldedor.intelligentparty.view.task.bean.TaskSystemShareEmpBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;

/**
 * 任务共享
 */
public class ShareTheTaskFragment extends Fragment {
    @BindView(R.id.tv_report)
    TextView tvReport;
    @BindView(R.id.tv_trusteeship)
    TextView tvTrusteeship;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    /**
     * Non-null while the view exists; onEmpsLoaded checks it to skip results that arrive after
     * onDestroyView.
     */
    Unbinder binding;
    /**
     * Read from the host activity's "taskId" intent extra; passed to the adapter, to both share
     * screens and to every list request.
     */
    private String taskId;
    private TaskShareAdapter adapter;
    /**
     * Backing list handed to the adapter; showEmps refills it in place.
     */
    private List<TaskSystemShareEmpBean.Emp> emps;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_share_the_task, container, false);
        binding = ButterKnife.bind(this, view);
        initList();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (binding != null) {
            binding.unbind();
            binding = null;
        }
    }

    @OnClick({R.id.tv_report, R.id.tv_trusteeship})
    public void click(View view) {
        // Both buttons open the same share screen with request code 100 and the task id, differing
        // only in the type extra (4 or 5).
        switch (view.getId()) {
            case R.id.tv_report:
                Intent intent = new Intent(getContext(), TaskShareActivity.class);
                intent.putExtra("type", 4);
                intent.putExtra("id", taskId);
                startActivityForResult(intent, 100);
                break;
            case R.id.tv_trusteeship:
                intent = new Intent(getContext(), TaskShareActivity.class);
                intent.putExtra("type", 5);
                intent.putExtra("id", taskId);
                startActivityForResult(intent, 100);
                break;
            default:
                break;
        }
    }

    private void initList() {
        Activity activity = getActivity();
        // Runs from onCreateView, so the fragment must already be attached to an activity whose
        // intent carries the task id.
        taskId = activity.getIntent().getStringExtra("taskId");
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        emps = new ArrayList<>();
        adapter = new TaskShareAdapter(getContext(), emps, taskId);
        rvList.setAdapter(adapter);
        //加载共享人员列表
        loadEmps();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return for request code 100 reloads the list; cancels and other
        // request codes are ignored.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            loadEmps();
        }
    }

    /**
     * 加载共享人员列表
     */
    private void loadEmps() {
        // Fetches the members for taskId with the current token and sid; the fourth argument is
        // passed as null.
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl())
                .build()
                .create(PartyApiService.class)
                .getTaskShareEmpList(Constants.getToken(), Constants.getSid(), taskId, null)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<TaskSystemShareEmpBean>(getActivity(), new ResultCallback<TaskSystemShareEmpBean>() {
                    @Override
                    public void onNext(TaskSystemShareEmpBean data) {
                        onEmpsLoaded(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error only shows its message; the list already shown stays.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    /**
                     * 加载共享人员列表成功
                     */
                    private void onEmpsLoaded(TaskSystemShareEmpBean data) {
                        // Skips a response that arrives after the view was destroyed, when
                        // tvNoData and rvList are null.
                        if (binding == null) {
                            return;
                        }
                        showEmps(data);
                    }
                }));
    }

    //=======================网络请求,结束=========================

    /**
     * 展示共享人员列表
     */
    private void showEmps(TaskSystemShareEmpBean data) {
        emps.clear();
        // Null data, a null list or an empty list all leave emps empty, which then shows the
        // no-data text.
        if (data != null && data.list != null && data.list.size() > 0) {
            emps.addAll(data.list);
        }
        if (emps.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    //=======================数据展示,结束=========================

}
