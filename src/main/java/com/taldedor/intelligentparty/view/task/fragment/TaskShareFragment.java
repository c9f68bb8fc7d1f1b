/*
 * Shows the employees a task is shared with, loaded from the server into a list, and lets the user
 * open a screen to share with more. initView reads a task id, a completion status and a jump type
 * from the arguments and sets up the adapter over empList. loadData runs whenever the fragment
 * resumes and again after the share screen returns OK. Each time, refreshList replaces empList's
 * contents. The jump type picks which status code is sent with the request.
 */
package com.taldedor.intelligentparty.view.task.fragment;

import android.app.Activity;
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
import com.taldedor.intelligentparty.base.AbstractLazyLoadFragment;
import com.taldedor.intelligentparty.util.GsonUtils;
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

public class TaskShareFragment extends AbstractLazyLoadFragment {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.tv_share)
    TextView tvShare;
    private String taskId;
    /**
     * These are the two status codes sent to the server. jumpType "1" selects the first; any other
     * value, including null, selects the second.
     */
    private String[] shareStatuses = new String[]{"5", "6"};
    private List<TaskSystemShareEmpBean.Emp> empList;
    private TaskShareAdapter adapter;
    /**
     * Read with getInt, so it is 0 when the argument is absent, which leaves sharing enabled.
     */
    private int viewCompleteStatus;
    private String jumpType;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_task_share;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View view) {
        // Without arguments, taskId and jumpType stay null and the request later goes out with a
        // null task id.
        if (getArguments() != null) {
            taskId = getArguments().getString("id");
            viewCompleteStatus = getArguments().getInt("taskNoViewCompleteStatus");
            jumpType = getArguments().getString("jumpType");
        }
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        empList = new ArrayList<>();
        adapter = new TaskShareAdapter(getContext(), empList, taskId);
        // For completion status 4 or 5 the list becomes read-only: the adapter is told rows can't
        // be deleted and the share button is hidden, so the share screen can't be opened.
        if (viewCompleteStatus == 4 || viewCompleteStatus == 5) {
            adapter.setDeletable(false);
            tvShare.setVisibility(View.GONE);
        }
        rvList.setAdapter(adapter);

    }

    @Override
    public void initListener() {

    }

    @OnClick(R.id.tv_share)
    public void click(View v) {
        if (v.getId() == R.id.tv_share) {
            Intent intent = new Intent(getContext(), TaskShareActivity.class);
            intent.putExtra("id", taskId);
            intent.putExtra("jumpType", jumpType);
            // Request code 100 is matched again in onActivityResult, so the two values must change
            // together.
            startActivityForResult(intent, 100);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return triggers a reload; a cancelled share screen leaves the list as
        // it was.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            loadData();
        }
    }

    @Override
    public void onFragmentResume() {
        loadData();
    }

    private void loadData() {
        List<String> statusList = new ArrayList<>();
        // For example, jumpType "1" sends a one-element list holding "5", while "2" or null sends
        // a list holding "6", serialised by GsonUtils.
        if ("1".equals(jumpType)) {
            statusList.add(shareStatuses[0]);
        } else {
            statusList.add(shareStatuses[1]);
        }
        // A new service is built on each call from the shared Retrofit instance, pointed at the
        // base URL that UrlUtil.getQuestionUrl returns.
        PartyApiService service = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl()).build().create(PartyApiService.class);
        service.getTaskShareEmpList(Constants.getToken(), Constants.getSid(), taskId, GsonUtils.toJson(statusList))
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(getActivity(), new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        // The callback is untyped, so the result is cast and the response must be
                        // a TaskSystemShareEmpBean.
                        onEmpsLoaded((TaskSystemShareEmpBean) o);
                    }

                    public void onEmpsLoaded(TaskSystemShareEmpBean taskTreeBean) {
                        refreshList(taskTreeBean);

                    }


                    @Override
                    public void onError(Throwable e) {
                        // On failure the error message is toasted with the application context,
                        // and the list keeps its previous contents.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                }));
    }

    private void refreshList(TaskSystemShareEmpBean taskSystemShareEmpBean) {
        // empList is cleared in place, keeping the same list object that was handed to the
        // adapter. A null bean or a null or empty list leaves it empty and shows the no-data text.
        empList.clear();
        if (taskSystemShareEmpBean != null) {
            if (taskSystemShareEmpBean.list != null && taskSystemShareEmpBean.list.size() > 0) {
                empList.addAll(taskSystemShareEmpBean.list);
            }
        }
        if (empList.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }
}
