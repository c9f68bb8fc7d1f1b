/*
 * Shows the history of a person's correction measures for one assessment as category sections,
 * with one set of sections per history entry. initView reads the "id" argument and attaches the
 * adapter to contentList, which is created with the field so it exists before any callback.
 * initData requests the reject history for that id and the current user. fillContents then
 * flattens every entry's measures into sections, fills each section with the entry's audit text
 * and marks the last section of each entry with isShowReply. Finally it notifies the adapter.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.fragment;

import android.util.Log;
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
import com.taldedor.intelligentparty.view.cadre.assessment.adapter.CadreAssessmentCorrectContentAdapter;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.CadreAssessmentClause;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.CadreAssessmentMeasures;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.CorrectContentBean;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.CorrectMeasuresRejectHistoryBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Retrofit;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.Result2SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;

public class MyCorrectMeasuresResultFragment extends BaseFragment2 {
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private String assessmentId;

    private CadreAssessmentCorrectContentAdapter adapter;

    private List<CorrectContentBean> contentList = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.fragment_cadre_assessment_my_correct_measures_result;
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            assessmentId = getArguments().getString("id");
        }

        rvList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        adapter = new CadreAssessmentCorrectContentAdapter(getContext(), contentList);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initData() {
        loadData();
    }

    private void loadData() {
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build();
        PartyApiService partyApiService = retrofit.create(PartyApiService.class);
        partyApiService.getCorrectMeasuresRejectHistory(assessmentId, Constants.getUserId())
                .compose(new Result2SchedulerTransformer<List<CorrectMeasuresRejectHistoryBean>>())
                .subscribe(new ProgressSubscriber(getActivity(), new ResultCallback<List<CorrectMeasuresRejectHistoryBean>>() {
                    @Override
                    public void onNext(List<CorrectMeasuresRejectHistoryBean> historyBeans) {
                        fillContents(historyBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors only raise a toast; the list is left as it was.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Pass one gathers the distinct non-null clause category names across all entries in
     * first-seen order. Pass two builds a section for every entry and every category. Example: two
     * entries and categories [A, B] give four sections, in the order entry 0 A, entry 0 B, entry 1
     * A, entry 1 B, with isShowReply set on both B sections. Because categories are gathered
     * across all entries, an entry with no clause in some category still yields a section for it,
     * with a null questionList and no replyContent.
     */
    private void fillContents(List<CorrectMeasuresRejectHistoryBean> historyBeanList) {
        List<CorrectContentBean> tempContents = new ArrayList<>();
        List<String> categoryList = new ArrayList<>();
        if (historyBeanList != null) {
            for (int i = 0; i < historyBeanList.size(); i++) {
                // An entry with a null measuresDto adds no categories here, yet pass two still
                // gives it a section for each category, all without questions.
                List<CorrectMeasuresRejectHistoryBean.MeasuresDto> measuresDtos = historyBeanList.get(i).measuresDto;
                if (measuresDtos == null) {
                    continue;
                }
                for (int j = 0; j < measuresDtos.size(); j++) {
                    CadreAssessmentClause clause = measuresDtos.get(j).clause;
                    if (clause != null) {
                        if (clause.categoryName != null) {
                            if (!categoryList.contains(clause.categoryName)) {
                                categoryList.add(clause.categoryName);
                            }
                        }
                    }
                }
            }

            for (int l = 0; l < historyBeanList.size(); l++) {
                for (int i = 0; i < categoryList.size(); i++) {
                    CorrectContentBean contentBean = new CorrectContentBean();
                    contentBean.title = categoryList.get(i);
                    // Only the final category of each entry is flagged, so the flag appears once
                    // per history entry.
                    if (i == categoryList.size() - 1) {
                        contentBean.isShowReply = true;
                    }

                    String replyContent = historyBeanList.get(l).auditContent;

                    List<CorrectMeasuresRejectHistoryBean.MeasuresDto> measuresDtos = historyBeanList.get(l).measuresDto;
                    if (measuresDtos != null) {
                        for (int j = 0; j < measuresDtos.size(); j++) {
                            CadreAssessmentClause clause = measuresDtos.get(j).clause;
                            CadreAssessmentMeasures measures = measuresDtos.get(j).measures;
                            if (clause != null) {
                                if (categoryList.get(i).equals(clause.categoryName)) {
                                    // replyContent is set only when at least one clause matches,
                                    // and it holds this entry's audit text each time.
                                    contentBean.replyContent = replyContent;

                                    CorrectContentBean.ContentQuestion question = new CorrectContentBean.ContentQuestion();
                                    question.clauseId = clause.clauseId;
                                    question.title = clause.clauseContent;
                                    if (measures.completeDeadline != null) {
                                        // new Date reads the deadline as epoch milliseconds; a
                                        // null deadline leaves deadlineLocal unset.
                                        question.deadlineLocal = DateUtil.dateToString(new Date(measures.completeDeadline), "yyyy-MM-dd HH:mm");
                                    }

                                    question.status = measures.status;
                                    question.measureContentLocal = measures.content;

                                    if (contentBean.questionList == null) {
                                        contentBean.questionList = new ArrayList<>();
                                    }

                                    contentBean.questionList.add(question);
                                }
                            }
                        }
                    }

                    tempContents.add(contentBean);
                }
            }
        }

        // Sections are built in tempContents and appended to the adapter's list in one step; the
        // adapter is notified even when nothing was added.
        if (tempContents.size() > 0) {
            contentList.addAll(tempContents);
        }

        Log.e("tag", "" + contentList.size());

        adapter.notifyDataSetChanged();
    }

    @Override
    public void initListener() {

    }
}
