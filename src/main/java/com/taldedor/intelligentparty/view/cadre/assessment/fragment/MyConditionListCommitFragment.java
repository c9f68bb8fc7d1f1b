/*
 * Lists the current user's correction items for one task, grouped by clause category, and opens
 * either a result view or a submission form for each item. initView reads the task id and attaches
 * the adapter to contentList, which this fragment fills and the adapter displays. initData fetches
 * completion records for the task and the user, and buildContent groups them by category name
 * before refreshing the adapter. Tapping an item routes by its status and deadline. A successful
 * submission under request code 1 closes the host activity.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.fragment;

import android.app.Activity;
import android.content.Intent;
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
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.cadre.assessment.activity.CommitMyCorrectConditionActivity;
import com.taldedor.intelligentparty.view.cadre.assessment.activity.MyCorrectConditionResultDetailActivity;
import com.taldedor.intelligentparty.view.cadre.assessment.adapter.MyConditionListCommitAdapter;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.CadreAssessmentClause;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.CadreAssessmentComplete;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.CadreAssessmentMeasures;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.CorrectContentBean;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.CorrectTaskCompleteBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.Result2SchedulerTransformer;

public class MyConditionListCommitFragment extends BaseFragment2 {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * Passed to the adapter at construction; buildContent adds to this same list and then calls
     * refresh.
     */
    private List<CorrectContentBean> contentList = new ArrayList<>();
    private MyConditionListCommitAdapter adapter;
    /**
     * Task id from the arguments; it stays null when none were passed and is sent unchanged to the
     * query.
     */
    private String taskId;

    @Override
    public void initView() {
        if (getArguments() != null) {
            taskId = getArguments().getString("id");
        }
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new MyConditionListCommitAdapter(getContext(), contentList);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        // groupPos indexes contentList and childPos indexes that group's questionList.
        adapter.setOnJumpListener(new MyConditionListCommitAdapter.OnJumpListener() {
            @Override
            public void onJump(int groupPos, int childPos) {
                String status = contentList.get(groupPos).questionList.get(childPos).status;
                // Status "2" or "4" opens the result detail; any other status, including null when
                // the record had no completion, goes to the submission form.
                if ("2".equals(status) || "4".equals(status)) {
                    Intent intent = new Intent(getContext(), MyCorrectConditionResultDetailActivity.class);
                    intent.putExtra("id", contentList.get(groupPos).questionList.get(childPos).completeId);
                    intent.putExtra("measuresId", contentList.get(groupPos).questionList.get(childPos).measuresId);
                    intent.putExtra("questionTitle", contentList.get(groupPos).questionList.get(childPos).title);
                    intent.putExtra("deadline", contentList.get(groupPos).questionList.get(childPos).deadlineLocal);
                    intent.putExtra("status", contentList.get(groupPos).questionList.get(childPos).status);
                    startActivity(intent);
                } else {
                    String deadlineLocal = contentList.get(groupPos).questionList.get(childPos).deadlineLocal;
                    // A missing or unparsable deadline lets the user through; only a parsed time
                    // earlier than now blocks the form with a toast.
                    if (deadlineLocal != null) {
                        Date date = DateUtil.string2date(deadlineLocal, "yyyy-MM-dd HH:mm");
                        if (date != null && System.currentTimeMillis() > date.getTime()) {//超过截至日期
                            Toast.makeText(getContext(), "超过截止日期", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    Intent intent = new Intent(getContext(), CommitMyCorrectConditionActivity.class);
                    intent.putExtra("id", contentList.get(groupPos).questionList.get(childPos).completeId);
                    intent.putExtra("measuresId", contentList.get(groupPos).questionList.get(childPos).measuresId);
                    intent.putExtra("questionTitle", contentList.get(groupPos).questionList.get(childPos).title);
                    intent.putExtra("deadline", contentList.get(groupPos).questionList.get(childPos).deadlineLocal);
                    intent.putExtra("content", contentList.get(groupPos).questionList.get(childPos).measureContentLocal);
                    // Started for result with request code 1 so onActivityResult can close this
                    // screen after a submission.
                    startActivityForResult(intent, 1);
                }
            }
        });
    }

    @Override
    public void initData() {
        loadData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request 1 closes the host activity; a cancelled form leaves the list
        // open.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }

    private void loadData() {
        PartyApiService service = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class);
        // Records are queried for this task id together with the logged-in user's id.
        service.queryCompleteCorrectTasks(taskId, Constants.getUserId()).compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(getActivity(), new ResultCallback<List<CorrectTaskCompleteBean>>() {
                    @Override
                    public void onNext(List<CorrectTaskCompleteBean> list) {
                        handleList(list);
                    }

                    public void handleList(List<CorrectTaskCompleteBean> list) {
                        buildContent(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Builds the groups in two passes. The first pass collects distinct category names in order of
     * first appearance. The second pass, for each name, scans all records again and adds one
     * question per record in that category. For example, records in categories A, B, A yield group
     * A with two questions, then group B with one.
     */
    private void buildContent(List<CorrectTaskCompleteBean> list) {
        // A null response leaves the list and the no-data view untouched.
        if (list == null) {
            return;
        }
        List<CorrectContentBean> groupList = new ArrayList<>();
        List<String> groupTitleList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            CadreAssessmentClause clause = list.get(i).clause;
            // Records whose clause or category name is null get no group and so never appear.
            if (clause != null && clause.categoryName != null) {
                if (!groupTitleList.contains(clause.categoryName)) {
                    groupTitleList.add(clause.categoryName);
                }
            }
        }
        for (int i = 0; i < groupTitleList.size(); i++) {
            CorrectContentBean groupBean = new CorrectContentBean();
            groupBean.title = groupTitleList.get(i);
            for (int j = 0; j < list.size(); j++) {
                CadreAssessmentClause clause = list.get(j).clause;
                CadreAssessmentMeasures measures = list.get(j).measures;
                CadreAssessmentComplete complete = list.get(j).complete;
                if (clause != null) {
                    if (groupBean.title.equals(clause.categoryName)) {
                        // questionList is created lazily, and every group built here gets at least
                        // one question because its title came from a matching record.
                        if (groupBean.questionList == null) {
                            groupBean.questionList = new ArrayList<>();
                        }
                        CorrectContentBean.ContentQuestion question = new CorrectContentBean.ContentQuestion();
                        question.title = clause.clauseContent;
                        if (measures != null) {
                            // completeDeadline is read as epoch milliseconds and formatted with
                            // the same pattern the click handler parses back.
                            if (measures.completeDeadline != null) {
                                question.deadlineLocal = DateUtil.dateToString(new Date(measures.completeDeadline), "yyyy-MM-dd HH:mm");
                            }
                            question.measuresId = measures.measuresId;
                            question.measureContentLocal = measures.content;
                        }
                        // Without a completion record, completeId and status stay null.
                        if (complete != null) {
                            question.completeId = complete.completeId;
                            question.status = complete.status;
                        }
                        groupBean.questionList.add(question);
                    }
                }
            }
            groupList.add(groupBean);
        }
        // Appends to contentList rather than replacing its contents.
        contentList.addAll(groupList);
        // The empty view shows when no record had a usable category, including when the response
        // is an empty list.
        if (contentList.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }
        adapter.refresh();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_cadre_assessment_my_condition_list_commit;
    }
}
