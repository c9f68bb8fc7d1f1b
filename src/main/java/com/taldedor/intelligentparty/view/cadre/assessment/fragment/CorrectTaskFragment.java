/*
 * Shows a rectification task as its creator sees it: title, deadline, HTML body and the people
 * assigned to it. initView reads the task id, makes the WebView transparent and attaches a people
 * adapter over userList. initData calls loadData, which fetches the task detail by id alone.
 * showDetail clears the lists first, then fills the views from taskDetails and copies
 * userTableList into userList before notifying the adapter.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.fragment;

import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.bean.BaseFileBean;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.cadre.assessment.adapter.CorrectTaskCorrectPeopleAdapter;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.CorrectTaskDetailBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.Result2SchedulerTransformer;
import unnamed.RetrofitClient;

/**
 * 干部考核 整改 整改内容
 */
public class CorrectTaskFragment extends BaseFragment2 {
    @BindView(R.id.tv_correct_title)
    TextView tvCorrectTitle;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.wv_content)
    WebView wvContent;
    @BindView(R.id.rv_correct_list)
    RecyclerView rvCorrectList;

    /**
     * Read from the "id" argument, and the only parameter of the detail request.
     */
    private String taskId;
    /**
     * Created in initView and cleared in showDetail, but no adapter or view reads it here.
     */
    private List<BaseFileBean> fileList;
    private List<CorrectTaskDetailBean.UserTable> userList;
    private CorrectTaskCorrectPeopleAdapter peopleAdapter;


    @Override
    public void initView() {
        //任务id
        if (getArguments() != null) {
            taskId = getArguments().getString("id");
        }

        //设置WebView背景透明
        wvContent.setBackgroundColor(0);
        // The drawable's alpha has to be zeroed as well as the colour for the page background to
        // show through.
        wvContent.getBackground().setAlpha(0);

        //列表
        rvCorrectList.setNestedScrollingEnabled(false);

        fileList = new ArrayList<>();

        rvCorrectList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        // The adapter keeps this same list object, so showDetail must change the list in place
        // rather than replace the reference.
        userList = new ArrayList<>();
        peopleAdapter = new CorrectTaskCorrectPeopleAdapter(getContext(), userList);
        rvCorrectList.setAdapter(peopleAdapter);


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

        // Unlike the personal detail request, this call passes only the task id, with no user id.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava())
                .build()
                .create(PartyApiService.class)
                .getCorrectTaskDetail(taskId)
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

    private void showDetail(CorrectTaskDetailBean bean) {
        if (bean == null) return;

        // Clearing before filling makes a repeat delivery replace the people list instead of
        // doubling it.
        fileList.clear();
        userList.clear();

        if (bean.taskDetails != null) {
            //标题
            if (bean.taskDetails.title != null) {
                tvCorrectTitle.setText(bean.taskDetails.title);
            }

            //截止时间
            if (bean.taskDetails.submitDeadline != null) {
                // The deadline is converted with new Date, formatted to minutes, and shown only
                // when formatting gives a non-null string.
                String str = DateUtil.dateToString(new Date(bean.taskDetails.submitDeadline), "yyyy-MM-dd HH:mm");
                if (str != null) {
                    tvTime.setText("措施提交期限:" + str);
                }

            }
            //正文
            if (bean.taskDetails.content != null) {
                // With a null base URL the HTML is rendered as inline UTF-8 text, with nothing to
                // resolve relative links against.
                wvContent.loadDataWithBaseURL(null, bean.taskDetails.content, "text/html", "utf-8", null);
            }
        }

        //整改人列表
        if (bean.userTableList != null && bean.userTableList.size() > 0) {
            userList.addAll(bean.userTableList);
        }

        peopleAdapter.notifyDataSetChanged();

    }


    @Override
    public int getLayout() {
        return R.layout.fragment_cadre_assessment_correct_task;
    }
}
