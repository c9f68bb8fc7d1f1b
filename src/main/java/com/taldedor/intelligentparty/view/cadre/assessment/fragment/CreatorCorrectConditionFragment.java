/*
 * Lists the people on a rectification task whose measuresState equals 3. initView reads the task
 * id and passes it, with userList, to the adapter. initData triggers loadData, which fetches the
 * task's condition data. showDetail adds only the matching people, then switches a no-data label
 * on or off.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.fragment;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.cadre.assessment.adapter.CreatorCorrectConditionAdapter;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.CorrectTaskDetailBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.Result2SchedulerTransformer;
import unnamed.RetrofitClient;

/**
 * 干部考核 整改 整改情况
 */
public class CreatorCorrectConditionFragment extends BaseFragment2 {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    private String taskId;
    private List<CorrectTaskDetailBean.UserTable> userList;
    private CreatorCorrectConditionAdapter conditionAdapter;

    @Override
    public void initView() {
        //任务id
        if (getArguments() != null)
            taskId = getArguments().getString("id");

        userList = new ArrayList<>();

        rvList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // taskId must be read before this line, because the adapter receives the value once, when
        // it is built.
        conditionAdapter = new CreatorCorrectConditionAdapter(getContext(), userList, taskId);
        rvList.setAdapter(conditionAdapter);


    }

    @Override
    public void initData() {
        loadData();
    }

    @Override
    public void initListener() {

    }


    /**
     * 加载数据
     */
    private void loadData() {

        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava())
                .build()
                .create(PartyApiService.class)
                .getCorrectCondition(taskId)
                .compose(new Result2SchedulerTransformer<CorrectTaskDetailBean>())
                .subscribe(new ProgressSubscriber<CorrectTaskDetailBean>(getActivity(), new ResultCallback<CorrectTaskDetailBean>() {
                    @Override
                    public void onNext(CorrectTaskDetailBean correctTaskDetailBean) {
                        showDetail(correctTaskDetailBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Matches are appended to userList without clearing it first. Example: entries with states [3,
     * 1, 3] add the first and third users, in that order.
     */
    private void showDetail(CorrectTaskDetailBean bean) {
        //筛选 measuresState 为 3 的人员
        if (bean != null && bean.userTableList != null) {
            for (int i = 0; i < bean.userTableList.size(); i++) {
                if (bean.userTableList.get(i).measuresState == 3) {
                    userList.add(bean.userTableList.get(i));
                }
            }
        }
        // The no-data label shows whenever nothing matched, including when bean or its list is
        // null. If the request fails, showDetail is not called and the label keeps its layout
        // default.
        if (userList.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);

        }
        conditionAdapter.notifyDataSetChanged();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_cadre_assessment_creator_correct_condition;
    }
}
