/*
 * Shows a person's correction items for one assessment, grouped into one section per category.
 * initView reads the assessment id from the "id" argument and attaches an adapter over
 * contentList. initData then requests the item detail for that id and the current user id.
 * fillContents turns the flat item list into sections and notifies the adapter. The adapter holds
 * this same contentList instance, so sections are appended to it in place rather than by swapping
 * lists. initView must run before initData, because loadData needs assessmentId and fillContents
 * needs the adapter.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.fragment;

import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.cadre.assessment.adapter.CadreAssessmentCorrectContentAdapter;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.CorrectContentBean;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.PersonalCorrectTaskDetailBean;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.Result2SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;

public class MyCorrectMeasuresFragment extends BaseFragment2 {
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Stays null when no arguments were supplied, and is then passed to the request unchanged.
     */
    private String assessmentId;
    private List<CorrectContentBean> contentList;
    private CadreAssessmentCorrectContentAdapter adapter;

    @Override
    public int getLayout() {
        return R.layout.fragment_cadre_assessment_my_correct_measures;
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            assessmentId = getArguments().getString("id");
        }

        rvList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        contentList = new ArrayList<>();
        adapter = new CadreAssessmentCorrectContentAdapter(getContext(), contentList);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initData() {
        loadData();
    }

    private void loadData() {
        // Copies the shared Retrofit client with the Java base URL swapped in, so the created
        // service calls that host.
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build();
        PartyApiService partyApiService = retrofit.create(PartyApiService.class);
        partyApiService.getPersonalCorrectTaskDetail(assessmentId, Constants.getUserId())
                .compose(new Result2SchedulerTransformer<PersonalCorrectTaskDetailBean>())
                .subscribe(new ProgressSubscriber(getActivity(), new ResultCallback<PersonalCorrectTaskDetailBean>() {
                    @Override
                    public void onNext(PersonalCorrectTaskDetailBean bean) {
                        fillContents(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure only shows the error message in a toast; the list keeps
                        // whatever it already held.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Works in two passes. The first collects distinct non-null category names in first-seen
     * order. The second, for each name, scans all items and copies each matching item's clause
     * content and id into a question. Example: items with categories A, B, A give section A with
     * items 0 and 2, then section B with item 1. Items with a null category match no name and are
     * dropped. A null bean returns before the adapter is notified; a null itemList still notifies
     * it, with nothing added.
     */
    private void fillContents(PersonalCorrectTaskDetailBean bean) {
        if (bean == null) {
            return;
        }

        List<String> categoryList = new ArrayList<>();
        if (bean.itemList != null) {
            for (int i = 0; i < bean.itemList.size(); i++) {
                String categoryName = bean.itemList.get(i).categoryName;
                if (categoryName != null) {
                    if (!categoryList.contains(categoryName)) {
                        categoryList.add(categoryName);
                    }
                }
            }

            for (int i = 0; i < categoryList.size(); i++) {
                CorrectContentBean contentBean = new CorrectContentBean();
                contentBean.title = categoryList.get(i);
                for (int j = 0; j < bean.itemList.size(); j++) {
                    String categoryName = bean.itemList.get(j).categoryName;
                    if (categoryList.get(i).equals(categoryName)) {
                        CorrectContentBean.ContentQuestion question = new CorrectContentBean.ContentQuestion();
                        question.title = bean.itemList.get(j).clauseContent;
                        question.clauseId = bean.itemList.get(j).clauseId;
                        // questionList is created on the first match only; since every category
                        // name came from some item, each section ends up with at least one
                        // question.
                        if (contentBean.questionList == null) {
                            contentBean.questionList = new ArrayList<>();
                        }

                        contentBean.questionList.add(question);
                    }
                }
                contentList.add(contentBean);
            }
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void initListener() {

    }
}
