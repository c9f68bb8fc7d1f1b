/*
 * Lets the user pick appraisal questions from a paged server list and returns the choice as JSON.
 * Questions chosen earlier arrive in the "select" extra, are kept in selectedList, and are marked
 * on each loaded page. Tapping an item toggles its isSelectLocal flag and its selectedList entry.
 * The refresh layout drives paging through loadAppraisalList, and rows can be deleted on the
 * server. Confirm merges the flags into selectedList and returns it with RESULT_OK. appraisalType
 * "1" switches the titles and which add-question screen opens.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.activity;

import rx.Subscriber;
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
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.base.BaseHttpResult;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.bean.QuestionnairePublishBean;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.cadre.assessment.adapter.CadreAssessmentAppraisalLibrarySelectAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import rx.Observable;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 选择考评题目
 */
public class CadreAssessmentAppraisalLibrarySelectActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.tv_add_appraisal)
    TextView tvAddAppraisal;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Page index starting at 1. Load-more raises it before requesting, and a failed request lowers
     * it again.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private String appraisalType;
    private String selectJson;
    private CadreAssessmentAppraisalLibrarySelectAdapter libraryAdapter;
    private List<QuestionnairePublishBean> dataList;
    /**
     * Starts from the "select" extra and can hold questions that are on no loaded page.
     * submitSelection keeps those and rebuilds the rest from the loaded flags.
     */
    private List<QuestionnairePublishBean> selectedList;

    @Override
    public int getLayout() {
        return R.layout.activity_cadre_assessment_appraisal_library_select;
    }

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);

        appraisalType = getIntent().getStringExtra("appraisalType");
        selectJson = getIntent().getStringExtra("select");
        selectedList = new ArrayList<>();
        // A missing extra leaves selectedList empty, and so does JSON for which GsonUtils returns
        // null.
        if (selectJson != null) {
            List<QuestionnairePublishBean> list = GsonUtils.fromJsonList(selectJson, QuestionnairePublishBean.class);
            if (list != null) {
                selectedList.addAll(list);
            }
        }

        if ("1".equals(appraisalType)) {
            tvTitle.setText("选择测评题目");
            tvAddAppraisal.setText("添加新测评");

        } else {
            tvTitle.setText("选择考评题目");
            tvAddAppraisal.setText("添加新考评");
        }
        tvCommit.setText("确定");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvCommit.setVisibility(View.VISIBLE);

        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        dataList = new ArrayList<>();
        // The cast holds because dataList is created as an ArrayList on the line before.
        libraryAdapter = new CadreAssessmentAppraisalLibrarySelectAdapter(this, (ArrayList<QuestionnairePublishBean>) dataList);
        rvList.setAdapter(libraryAdapter);
    }

    @Override
    public void initListener() {
        // Relies on libraryAdapter and selectedList, both of which initView creates.
        libraryAdapter.setOnDeleteListener(new CadreAssessmentAppraisalLibrarySelectAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                deleteAppraisal(position);
            }
        });

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum++;
                loadAppraisalList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes showAppraisalList clear dataList before it adds the first
                // page.
                pageNum = 1;
                loadAppraisalList();
            }
        });

        //添加选中
        libraryAdapter.setOnSelectListener(new CadreAssessmentAppraisalLibrarySelectAdapter.OnSelectListener() {
            @Override
            public void onSelect(int position) {
                // On deselect, the flag is cleared and the first selectedList entry with the same
                // examination_id is removed; an item with a null id only has its flag cleared. On
                // select, the item is appended with no duplicate check, and submitSelection later
                // collapses any repeats.
                if (dataList.get(position).isSelectLocal) {
                    dataList.get(position).isSelectLocal = false;
                    for (int i = 0; i < selectedList.size(); i++) {
                        if (dataList.get(position).examination_id != null) {
                            if (dataList.get(position).examination_id.equals(selectedList.get(i).examination_id)) {
                                selectedList.remove(i);
                                break;
                            }
                        }
                    }
                } else {
                    selectedList.add(dataList.get(position));
                    dataList.get(position).isSelectLocal = true;
                }

                libraryAdapter.notifyDataSetChanged();
            }
        });
    }



    private void deleteAppraisal(int position) {
        String BASE_URL = UrlUtil.getQuestionUrl();
        // A copy of the shared Retrofit client is built for each call, with the question service
        // base URL.
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(BASE_URL).build();
        PartyApiService serviceApi = retrofit.create(PartyApiService.class);

        // The position is captured when the request is made and reused on success to remove the
        // row.
        Observable<BaseHttpResult<NoDataBean>> observable = serviceApi.deleteExamination(Constants.getToken(), Constants.getUserId(),

                dataList.get(position).examination_id);

        observable.compose(new SchedulerTransformer<NoDataBean>())
                .subscribe(new ProgressSubscriber<NoDataBean>(this, new ResultCallback<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean response) {
                        handleDeleteSuccess(response);
                    }

                    private void handleDeleteSuccess(NoDataBean response) {
                        // The row is removed locally after the server confirms, without reloading
                        // the page.
                        dataList.remove(position);
                        libraryAdapter.notifyDataSetChanged();
                        Toast.makeText(MyApplication.getmContext(), "删除成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the row stays and the error message is shown.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    @Override
    public void initData() {
        // autoRefresh fires the onRefresh listener set in initListener, which loads page 1.
        smartRefreshLayout.autoRefresh();
    }


    private void loadAppraisalList() {
        String BASE_URL = UrlUtil.getQuestionUrl();
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(BASE_URL).build();
        PartyApiService serviceApi = retrofit.create(PartyApiService.class);

        // pageNum and pageSize control paging. The remaining four integer arguments are fixed for
        // this screen.
        Observable<BaseHttpResult<List<QuestionnairePublishBean>>> observable = serviceApi.getExaminationList(Constants.getToken(), Constants.getUserId(),
                pageNum, pageSize, 0, 1, 3, 1);

        observable.compose(new SchedulerTransformer<List<QuestionnairePublishBean>>())
                .subscribe(new Subscriber<List<QuestionnairePublishBean>>() {
                    @Override
                    public void onNext(List<QuestionnairePublishBean> response) {
                        showLoadedList(response);
                    }

                    @Override
                    public void onCompleted() {
                        // In RxJava, onCompleted and onError are mutually exclusive, so exactly
                        // one path stops the indicator.
                        finishRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Example: pages 1 and 2 are loaded and load-more asks for page 3. If that
                        // fails, pageNum drops back to 2, so the next load-more requests page 3
                        // again.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        finishRefresh();
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void finishRefresh() {
        // Returns early once unbind has nulled the field, which covers responses that arrive after
        // the screen is gone.
        if (smartRefreshLayout == null)
            return;

        // Both refresh and load-more end here, so only the indicator that is actually running is
        // stopped.
        if (smartRefreshLayout.isRefreshing())
            smartRefreshLayout.finishRefresh();

        if (smartRefreshLayout.isLoading())
            smartRefreshLayout.finishLoadMore();
    }

    private void showLoadedList(List<QuestionnairePublishBean> response) {
        showAppraisalList(response);
    }


    private void showAppraisalList(List<QuestionnairePublishBean> data) {
        // Page 1 replaces the list and later pages append to it. A null or empty page adds
        // nothing, and the empty-state text shows only when no items are loaded at all.
        if (pageNum == 1) {
            dataList.clear();
        }

        if (data != null && data.size() > 0) {
            dataList.addAll(data);
        }

        if (dataList.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }
        //回显
        for (int i = 0; i < selectedList.size(); i++) {
            String examinationId = selectedList.get(i).examination_id;
            if (examinationId != null) {
                for (int j = 0; j < dataList.size(); j++) {
                    if (examinationId.equals(dataList.get(j).examination_id)) {
                        dataList.get(j).isSelectLocal = true;
                    }
                }
            }
        }

        libraryAdapter.notifyDataSetChanged();
    }


    @OnClick({R.id.iv_back, R.id.tv_add_appraisal, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_add_appraisal:
                // Only the else branch is started for a result, so only a RESULT_OK return from
                // that screen reloads the list through onActivityResult.
                if ("1".equals(appraisalType)) {
                    Intent intent = new Intent(this, AddAppraisalLibraryDemocraticAppraisalActivity.class);
                    startActivity(intent);
                } else {
                    //综合考评
                    startActivityForResult(new Intent(this, AddAppraisalLibraryComprehensiveAppraisalActivity.class), 1);
                }
                break;
            case R.id.tv_commit:
                submitSelection();
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 comes only from the comprehensive add screen launched in onViewClicked.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                smartRefreshLayout.autoRefresh();
            }
        }
    }

    //选中值提交
    private void submitSelection() {
        // Stops with a toast when no questions are loaded.
        if (dataList.size() == 0) {
            Toast.makeText(this, "请选择考评题目", Toast.LENGTH_SHORT).show();
            return;
        }

        //重置选中
        for (int i = selectedList.size() - 1; i >= 0; i--) {
            for (int j = 0; j < dataList.size(); j++) {
                if (selectedList.get(i) == dataList.get(j)
                        || (dataList.get(j).examination_id != null
                        && dataList.get(j).examination_id.equals(selectedList.get(i).examination_id))) {
                    selectedList.remove(i);
                    break;
                }
            }
        }
        //重选新选
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).isSelectLocal) {
                selectedList.add(dataList.get(i));
            }
        }

        Intent intent = new Intent();
        // The caller receives the whole selection as a JSON list under "select", the same key this
        // screen reads when it starts.
        intent.putExtra("select", GsonUtils.toJson(selectedList));
        setResult(RESULT_OK, intent);
        finish();
    }
}
