/*
 * Shows the paged questionnaire list for one assessment, lets the user choose participants and
 * publishes the questionnaires to them. The assessment id arrives in the intent extra "id". Each
 * resume triggers a refresh, which resets pageNum to 1 and calls loadQuestionnaires; load-more
 * raises pageNum and calls it again. Responses are appended to questionnaires, and the first
 * item's examination_status decides whether the add, select and publish controls are enabled. The
 * participant picker round-trips selectedPeople as JSON under request code 100, and
 * publishQuestionnaires sends both lists and closes the screen on success.
 */
package com.taldedor.intelligentparty.view.cadreassessment.activity;

import rx.Subscriber;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.AddQuestionnaireCommitPeopleBean;
import com.taldedor.intelligentparty.bean.BaseSelectPeopleBean;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.bean.QuestionnairePublishBean;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.cadreassessment.adapter.CadreAssessmentListAdapter;
import com.taldedor.intelligentparty.view.people.activity.SelectDeptPeopleStep1Activity;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiService;
import unnamed.ProgressSubscriber;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.jaeger.library.StatusBarUtil;

public class AssessmentListActivity extends BaseActivity2 {

    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.tv_people)
    TextView tvPeople;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.ll_publish)
    LinearLayout llPublish;
    @BindView(R.id.ll_select_people)
    LinearLayout llSelectPeople;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * One-based page index sent with each request: 1 means the next response replaces the list, a
     * higher value means it is appended. Refresh resets it, load-more raises it before the call,
     * and a failed load-more lowers it again.
     */
    private int pageNum = 1;
    /**
     * Fixed page size sent with every request, so page 3 asks for items 21 to 30.
     */
    private int pageSize = 10;
    /**
     * Taken from the intent extra "id", so it is null when the extra is absent; it filters the
     * list request and is forwarded to the add screen as "noticeId".
     */
    private String assessmentId;
    /**
     * Rows gathered across all loaded pages; after initData hands it to the adapter it is only
     * cleared and filled, never reassigned.
     */
    private List<QuestionnairePublishBean> questionnaires;
    private CadreAssessmentListAdapter adapter;
    /**
     * Current participants; the picker's result replaces the whole list, and publishing needs at
     * least one entry.
     */
    private List<BaseSelectPeopleBean> selectedPeople;

    @Override
    public int getLayout() {
        return R.layout.activity_assessment_list;
    }

    @Override
    public void initView() {
        tvTitle.setText("考核列表");
        assessmentId = getIntent().getStringExtra("id");
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        srlRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        // Hidden until a load succeeds, so the add action is offered only once the list state is
        // known.
        ivMore.setVisibility(View.GONE);
        // Starts empty, so the picker first receives an empty JSON array and publishing is refused
        // until people are chosen.
        selectedPeople = new ArrayList<>();
    }

    @Override
    public void initListener() {
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request so it asks for the next page, e.g. 1 to 2 after the
                // first ten rows; onError undoes this if the request fails.
                pageNum++;
                loadQuestionnaires();
            }
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 makes onNext clear the accumulated rows before adding the
                // new ones, so a refresh never duplicates rows.
                pageNum = 1;
                loadQuestionnaires();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume reloads from page 1 after returning from the add screen, so
        // new questionnaires and a changed status are shown.
        srlRefreshLayout.autoRefresh();
    }

    @Override
    public void initData() {
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        questionnaires = new ArrayList<>();
        adapter = new CadreAssessmentListAdapter(this, questionnaires);
        rvList.setAdapter(adapter);
    }

    @OnClick({R.id.iv_back, R.id.iv_more, R.id.ll_select_people, R.id.ll_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Passes the assessment id under the key "noticeId"; when the user comes back,
            // onResume reloads the list.
            case R.id.iv_more: {
                Intent intent = new Intent(this, AddCadreAssessmentQuestionnaireActivity.class);
                intent.putExtra("noticeId", assessmentId);
                startActivity(intent);
            }
            break;
            case R.id.ll_select_people: {
                Intent intent = new Intent(this, SelectDeptPeopleStep1Activity.class);
                // The current selection is sent as JSON under "select" and comes back under the
                // same key; request code 100 ties the reply to onActivityResult.
                String selectjson = GsonUtils.toJson(selectedPeople);
                intent.putExtra("select", selectjson);
                startActivityForResult(intent, 100);
            }
            break;
            case R.id.ll_publish:
                publishQuestionnaires();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the picker's reply with RESULT_OK; a cancelled pick or a different request
        // code leaves the current selection unchanged.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            if (data != null) {
                String selectjson = data.getStringExtra("select");
                try {
                    // A parse failure is caught and printed and a null result is skipped; both
                    // keep the old selection. An empty list clears it and the label shows 0.
                    List<BaseSelectPeopleBean> people = GsonUtils.fromJsonList(selectjson, BaseSelectPeopleBean.class);
                    if (people != null) {
                        selectedPeople.clear();
                        selectedPeople.addAll(people);
                        // The label ends with the count in parentheses, e.g. 3 chosen people give
                        // "(3)".
                        tvPeople.setText("参与人(" + selectedPeople.size() + ")");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Builds an ApiService against the question base URL on each call, then requests page pageNum
     * of size pageSize for assessmentId. The shared refresh layout callbacks close whichever
     * indicator is running.
     */
    private void loadQuestionnaires() {
        ApiService apiService = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build()
                .create(ApiService.class);
        apiService.getQuestionnaireList(Constants.getToken(), Constants.getSid(), pageNum, pageSize, 1, assessmentId, null, null)
                .compose(new SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        // Example: page 1 returns 10 rows, so the list holds 10; load-more on page
                        // 2 returns 4, so the list grows to 14. A null page adds nothing.
                        List<QuestionnairePublishBean> list = (List<QuestionnairePublishBean>) o;
                        if (pageNum == 1)
                            questionnaires.clear();
                        if (list != null)
                            questionnaires.addAll(list);
                        // Checks the whole gathered list, so an empty later page keeps the rows
                        // already shown and does not show the no-data text.
                        if (questionnaires.size() == 0) {
                            tvNoData.setVisibility(View.VISIBLE);
                        } else {
                            tvNoData.setVisibility(View.GONE);
                        }
                        // Shown after every successful response, even an empty one, so a first
                        // questionnaire can still be added.
                        ivMore.setVisibility(View.VISIBLE);
                        // 有问卷,才可修改
                        if (questionnaires.size() > 0) {
                            // Only the first row's status counts. Any value other than "0",
                            // including null, locks the screen; "0".equals avoids a null
                            // dereference. With an empty list the clickable states stay as they
                            // were.
                            if (!"0".equals(questionnaires.get(0).examination_status)) {
                                // 不能修改
                                llPublish.setClickable(false);
                                llSelectPeople.setClickable(false);
                                // Locked controls turn grey (#999999); the unlocked branch
                                // restores #333333.
                                tvPeople.setTextColor(Color.parseColor("#999999"));
                                tvPublish.setTextColor(Color.parseColor("#999999"));
                                ivMore.setClickable(false);
                            } else {
                                // 可以修改
                                llPublish.setClickable(true);
                                llSelectPeople.setClickable(true);
                                ivMore.setClickable(true);
                                tvPeople.setTextColor(Color.parseColor("#333333"));
                                tvPublish.setTextColor(Color.parseColor("#333333"));
                            }
                        }
                        // The list was changed in place, so the adapter is told to redraw every
                        // row.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCompleted() {
                        // RxJava ends with either onCompleted or onError, so both handlers stop
                        // whichever indicator, refresh or load-more, is running.
                        if (srlRefreshLayout.isRefreshing())
                            srlRefreshLayout.finishRefresh();
                        if (srlRefreshLayout.isLoading())
                            srlRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (srlRefreshLayout.isRefreshing())
                            srlRefreshLayout.finishRefresh();
                        if (srlRefreshLayout.isLoading())
                            srlRefreshLayout.finishLoadMore();
                        // A failed later page is requested again on the next load-more.
                        if (pageNum > 1)
                            pageNum--;
                        // Shows the throwable's message through the application context.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void publishQuestionnaires() {
        // Publishing needs at least one questionnaire and one participant; otherwise a toast asks
        // for both and nothing is sent.
        if (questionnaires.size() == 0 || selectedPeople.size() == 0) {
            Toast.makeText(this, "请添加问卷和参与人", Toast.LENGTH_SHORT).show();
            return;
        }
        List<String> questionIds = new ArrayList<>();
        // Only non-null examination_id values are collected; if every id is null, the request
        // still goes out with an empty JSON array.
        for (int i = 0; i < questionnaires.size(); i++) {
            if (questionnaires.get(i).examination_id != null) {
                questionIds.add(questionnaires.get(i).examination_id);
            }
        }
        String ids = GsonUtils.toJson(questionIds);
        List<AddQuestionnaireCommitPeopleBean> commitPeopleBeans = new ArrayList<>();
        // Copies each chosen person into the commit format field by field, e.g. userId to eid,
        // userName to ename, userHead to imgpath.
        for (int i = 0; i < selectedPeople.size(); i++) {
            AddQuestionnaireCommitPeopleBean bean = new AddQuestionnaireCommitPeopleBean();
            bean.eid = selectedPeople.get(i).userId;
            bean.ename = selectedPeople.get(i).userName;
            bean.imgpath = selectedPeople.get(i).userHead;
            bean.deptId = selectedPeople.get(i).deptId;
            bean.deptName = selectedPeople.get(i).deptName;
            bean.company = selectedPeople.get(i).company;
            bean.companyname = selectedPeople.get(i).companyname;
            commitPeopleBeans.add(bean);
        }
        String people = GsonUtils.toJson(commitPeopleBeans);
        // Same base URL as the list request, so both calls go to the same question service.
        ApiService apiService = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build()
                .create(ApiService.class);
        apiService.publishQuestionnaireByIds(Constants.getToken(), Constants.getSid(), ids, people)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        NoDataBean noDataBean = (NoDataBean) o;
                        Toast.makeText(MyApplication.getmContext(), "发布成功", Toast.LENGTH_SHORT).show();
                        // On success the screen closes; the caller's own refresh shows the
                        // published state.
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only a toast appears; the screen stays open with its
                        // selection intact, so publishing can be retried.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }
}
