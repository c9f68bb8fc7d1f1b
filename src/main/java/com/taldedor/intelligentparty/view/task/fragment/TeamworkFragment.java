/*
 * Lists the user's task groups in a vertical RecyclerView and reloads them from the server each
 * time the fragment resumes. initView creates the backing list once and hands that same instance
 * to the adapter. Later responses change the list in place and then notify the adapter. A no-data
 * label is shown whenever the list ends up empty, which includes a null response from the server.
 */
package com.taldedor.intelligentparty.view.task.fragment;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.task.adapter.TeamworkAdapter;
import com.taldedor.intelligentparty.view.task.bean.TaskGroupBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;

public class TeamworkFragment extends BaseFragment2 {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * The same instance is given to the adapter in initView, so it is cleared and refilled in
     * place rather than reassigned.
     */
    private List<TaskGroupBean> groupList;
    private TeamworkAdapter adapter;

    @Override
    public int getLayout() {
        return R.layout.fragment_teamwork;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        groupList = new ArrayList<>();
        adapter = new TeamworkAdapter(getContext(), groupList);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading on every resume refreshes the groups whenever the fragment comes back to the
        // foreground. showGroups depends on groupList and adapter, which initView creates.
        loadGroups();
    }

    private void loadGroups() {
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl()).build().create(PartyApiService.class)
                .getTaskGroupList(Constants.getToken(), Constants.getUserId())
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(getActivity(), new ResultCallback() {
                    @Override
                    public void onNext(Object result) {
                        // This is an unchecked cast, so the element types of the list are not
                        // verified here.
                        onGroupsLoaded((List<TaskGroupBean>) result);
                    }

                    public void onGroupsLoaded(List<TaskGroupBean> taskGroupBeans) {
                        showGroups(taskGroupBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void showGroups(List<TaskGroupBean> taskGroupBeans) {
        // Clearing first means a null or empty response empties the list instead of keeping the
        // previous groups. For example, 3 old groups followed by a null response leave 0 groups
        // and show the label.
        groupList.clear();
        if (taskGroupBeans != null && taskGroupBeans.size() > 0) {
            groupList.addAll(taskGroupBeans);
        }
        if (groupList.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

}
