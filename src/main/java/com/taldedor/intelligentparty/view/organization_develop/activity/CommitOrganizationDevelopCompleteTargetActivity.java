/*
 * Shows one organization-development record's detail and its list of objectives, and saves the
 * objectives back. initView reads the record id from the launching Intent and attaches an adapter
 * over the targets list to the RecyclerView. initData then requests the record by that id, and
 * showDetail fills the header views and appends the returned objectives to that same list. Tapping
 * the save text serializes targets to JSON and posts it with the same id. A result of 1 closes the
 * screen.
 */
package com.taldedor.intelligentparty.view.organization_develop.activity;

import android.text.Html;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.organization_develop.adapter.CommitOrganizationDevelopCompleteTargetAdapter;
import com.taldedor.intelligentparty.view.organization_develop.bean.OrganizationDevelopBean;
import com.taldedor.intelligentparty.view.organization_develop.bean.TalentPlanObjectiveBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.RetrofitClient;
import unnamed.ResultCallback;
import unnamed.Result2SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

public class CommitOrganizationDevelopCompleteTargetActivity extends BaseActivity2 {
    /**
     * Record id from the Intent extra "id". Both the detail request and the save request use it,
     * so both act on the same record.
     */
    private String recordId;
    /**
     * Shared with the adapter by reference: showDetail adds to it and saveTargets serializes it.
     * It is therefore filled in place and never reassigned after initView.
     */
    private List<TalentPlanObjectiveBean> targets;
    private CommitOrganizationDevelopCompleteTargetAdapter adapter;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_info_title)
    TextView tvInfoTitle;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rv_index_list)
    RecyclerView rvIndexList;
    @Override
    public void initView() {
        tvTitle.setText("详情");
        StatusBarUtil.setColor(this,getResources().getColor(R.color.white),0);
        StatusBarUtil.setTransparent(this);
        tvCommit.setText("保存");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvCommit.setVisibility(View.VISIBLE);

        recordId = getIntent().getStringExtra("id");
        rvIndexList.setLayoutManager(new LinearLayoutManager(this));
        // Created before the adapter so the adapter holds this exact list. Assigning a new list
        // later would leave the adapter showing the old one.
        targets = new ArrayList<>();
        adapter = new CommitOrganizationDevelopCompleteTargetAdapter(this,targets);
        rvIndexList.setAdapter(adapter);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        loadDetail();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_commit_organization_develop_complete_target;
    }

    @OnClick({R.id.iv_back, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                saveTargets();
                break;
        }
    }

    private void loadDetail() {
        // Builds a service on the base URL from UrlUtil.getBaseUrlJava() instead of the client's
        // own, then requests the record detail by recordId.
        PartyApiService apiService = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class);
        apiService.getOrganizationDevelopDetail(recordId)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        // The callback hands over an untyped Object, which is cast to PageDataBean
                        // here before display.
                        handleDetail((OrganizationDevelopBean.PageDataBean) o);
                    }

                    private void handleDetail(OrganizationDevelopBean.PageDataBean bean) {
                        showDetail(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure is reported only as a short toast of the exception message,
                        // and the views keep their layout defaults.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void showDetail(OrganizationDevelopBean.PageDataBean bean) {
        // For a null bean nothing is shown and the list stays empty.
        if (bean == null) return;

        if (bean.name != null) tvInfoTitle.setText(bean.name);

        if (bean.explanation != null) {
            tvContent.setText(Html.fromHtml(bean.explanation));
        }

        // The year is shown as its number followed by 年度. A missing year clears the text.
        if (bean.ofYear != null) {
            tvYear.setText(String.valueOf(bean.ofYear));
            tvYear.append("年度");
        } else {
            tvYear.setText("");
        }

        // createTime is taken as epoch milliseconds. Null and 0 both leave the time blank instead
        // of showing the epoch start.
        if (bean.createTime != null && bean.createTime != 0) {
            String createTimeStr = DateUtil.dateToString(new Date(bean.createTime), "yyyy-MM-dd HH:mm");
            if (createTimeStr != null) {
                tvCreateTime.setText(createTimeStr);
            } else {
                tvCreateTime.setText("");
            }
        } else {
            tvCreateTime.setText("");
        }

        // Objectives are appended, not replaced, so the list keeps whatever it already held. A
        // null or empty objectiveInfos adds nothing, but the adapter is still refreshed below.
        if (bean.objectiveInfos != null && bean.objectiveInfos.size() > 0) {
            targets.addAll(bean.objectiveInfos);
        }

        adapter.notifyDataSetChanged();
    }

    private void saveTargets() {
        // Serializes the objects currently in targets, with whatever state they hold at the time
        // of the tap, into a JSON string sent alongside recordId.
        String data = GsonUtils.toJson(targets);
        PartyApiService apiService = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class);
        apiService.saveCompleteTarget(recordId, data)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        handleSaveResult((Integer) o);
                    }

                    private void handleSaveResult(Integer o) {
                        // Only a result of 1 counts as saved and closes the screen. Any other
                        // number shows a failure toast and keeps the user here to try again.
                        if (o == 1) {
                            Toast.makeText(MyApplication.getmContext(), "保存成功", Toast.LENGTH_SHORT).show();
                            CommitOrganizationDevelopCompleteTargetActivity.this.finish();
                        } else {
                            Toast.makeText(MyApplication.getmContext(), "保存失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }
}
