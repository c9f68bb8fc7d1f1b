/*
 * Lets the user enter one rectification measure and deadline per task item, then submits them all.
 * initView reads the task id and creator id, and sets up an adapter over contentList with an extra
 * true flag. loadData fetches the task detail, and showDetail records the server's taskId and
 * groups items by category into contentList. The tap on the commit button reads back the text and
 * deadline that the adapter stored on each question. It stops at the first empty field; otherwise
 * it sends the whole list as JSON, and handleCommitResult reacts to the boolean reply.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.fragment;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.cadre.assessment.adapter.CadreAssessmentCorrectContentAdapter;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.CommitMeasuresJsonBean;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.CorrectContentBean;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.NotifyCadreAssessmentListBean;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.PersonalCorrectTaskDetailBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.EventBusHelper;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.Result2SchedulerTransformer;
import unnamed.RetrofitClient;

/**
 * 录入个人整改措施 页面
 */
public class CorrectMeasuresCommitFragment extends BaseFragment2 {

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    //整改任务id
    private String correctId;
    //创建人id
    private String creatorId;

    //选项数据
    private List<CorrectContentBean> contentList = new ArrayList<>();
    private CadreAssessmentCorrectContentAdapter commitAdapter;

    //接口返回的taskId
    private String taskId;

    @Override
    public void initView() {

        if (getArguments() != null) {
            correctId = getArguments().getString("id");
            creatorId = getArguments().getString("creatorId");
        }

        //列表
        rvList.setNestedScrollingEnabled(false);
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // Unlike the read-only detail screen, the adapter is built with a third argument of true
        // over the same kind of grouped list.
        commitAdapter = new CadreAssessmentCorrectContentAdapter(getContext(), contentList, true);
        rvList.setAdapter(commitAdapter);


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
        // Without an id no request is made, so contentList stays empty.
        if (correctId != null)
            RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava())
                    .build()
                    .create(PartyApiService.class)
                    .getPersonalCorrectTaskDetail(correctId, Constants.getUserId())
                    .compose(new Result2SchedulerTransformer<PersonalCorrectTaskDetailBean>())
                    .subscribe(new ProgressSubscriber<PersonalCorrectTaskDetailBean>(getActivity(), new ResultCallback<PersonalCorrectTaskDetailBean>() {
                        @Override
                        public void onNext(PersonalCorrectTaskDetailBean personalCorrectTaskDetailBean) {
                            showDetail(personalCorrectTaskDetailBean);
                        }

                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }));

    }

    private void showDetail(PersonalCorrectTaskDetailBean bean) {
        if (bean == null) return;

        //记录任务id
        taskId = bean.taskId;


        // Grouping works as in the detail screen. Categories are kept in first-seen order,
        // questions keep their item order, and items with a null categoryName are dropped.
        List<String> categoryNameList = new ArrayList<>();//暂存整改类型
        if (bean.itemList != null) {
            //找出所有类型
            for (int i = 0; i < bean.itemList.size(); i++) {
                String categoryNameStr = bean.itemList.get(i).categoryName;
                if (categoryNameStr != null) {
                    if (!categoryNameList.contains(categoryNameStr)) {
                        categoryNameList.add(categoryNameStr);
                    }
                }
            }
            //分组
            for (int i = 0; i < categoryNameList.size(); i++) {
                CorrectContentBean contentBean = new CorrectContentBean();
                contentBean.title = categoryNameList.get(i);
                for (int j = 0; j < bean.itemList.size(); j++) {
                    String str = bean.itemList.get(j).categoryName;
                    if (categoryNameList.get(i).equals(str)) {
                        CorrectContentBean.ContentQuestion cq = new CorrectContentBean.ContentQuestion();
                        cq.title = bean.itemList.get(j).clauseContent;
                        cq.clauseId = bean.itemList.get(j).clauseId;
                        if (contentBean.questionList == null) {
                            contentBean.questionList = new ArrayList<>();
                        }
                        contentBean.questionList.add(cq);
                    }
                }
                contentList.add(contentBean);
            }
        }
        //刷新
        commitAdapter.notifyDataSetChanged();


    }


    @OnClick(R.id.tv_measures_commit)
    public void onViewClicked() {
        Log.e("tag", contentList.size() + "");


        // Questions are flattened group by group, in display order, into one list of commit beans.
        // Each bean carries the question's clauseId as its itemId.
        List<CommitMeasuresJsonBean> list = new ArrayList<>();
        for (int i = 0; i < contentList.size(); i++) {
            List<CorrectContentBean.ContentQuestion> questionList = contentList.get(i).questionList;
            if (questionList != null) {
                for (int j = 0; j < questionList.size(); j++) {
                    CommitMeasuresJsonBean commitBean = new CommitMeasuresJsonBean();
                    commitBean.itemId = questionList.get(j).clauseId;
                    // Validation is all-or-nothing. Example: with groups of 2 and 1 questions, an
                    // empty measure on the first group's second question means one bean is built,
                    // the toast shows, and the method returns before any request is sent.
                    if (TextUtils.isEmpty(questionList.get(j).measureContentLocal)) {
                        Toast.makeText(getContext(), "请输入内容", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        commitBean.content = questionList.get(j).measureContentLocal;

                    }
                    // The deadline is checked only after that question's measure text has passed.
                    // An empty measure is therefore reported before an empty deadline on the same
                    // question.
                    if (TextUtils.isEmpty(questionList.get(j).deadlineLocal)) {
                        Toast.makeText(getContext(), "请选择整改期限", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        commitBean.completeDeadline = questionList.get(j).deadlineLocal;
                    }
                    list.add(commitBean);
                }
            }
        }

        // If contentList is empty, or no group has questions, the loop adds nothing. An empty JSON
        // list is then still submitted.
        String itemList = GsonUtils.toJson(list);

        // The item list goes to the server as one JSON string, sent together with the creator id
        // and the taskId returned by the server.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava())
                .build()
                .create(PartyApiService.class)
                .commitCorrectMeasures(creatorId, taskId, itemList)
                .compose(new Result2SchedulerTransformer<Boolean>())
                .subscribe(new ProgressSubscriber<Boolean>(getActivity(), new ResultCallback<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        handleCommitResult(aBoolean);

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));

    }

    /**
     * Runs for any value delivered to onNext; a false aBoolean reports failure and keeps the screen open.
     */
    private void handleCommitResult(Boolean aBoolean) {
        // Only an explicit false counts as failure. A null delivered to onNext takes the success
        // path.
        if (Boolean.FALSE.equals(aBoolean)) {
            Toast.makeText(MyApplication.getmContext(), "提交失败", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(MyApplication.getmContext(), "提交成功", Toast.LENGTH_SHORT).show();
        //刷新干部考核列表
        EventBusHelper.getInstance().post(new NotifyCadreAssessmentListBean());
        if (getActivity() != null) getActivity().finish();
    }


    @Override
    public int getLayout() {
        return R.layout.fragment_cadre_assessment_correct_measures_commit;
    }
}
