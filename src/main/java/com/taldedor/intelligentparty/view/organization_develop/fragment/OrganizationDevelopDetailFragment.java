/*
 * Displays one plan's details for the id in the fragment arguments: title, HTML explanation, year
 * label, creation time and a list of objectives. The request is made once, from
 * onFragmentFirstVisible, and onDetailLoaded copies the PageDataBean into the views. objectives is
 * the list object shared with indexAdapter, so new entries are added to it in place and then
 * notified.
 */
package com.taldedor.intelligentparty.view.organization_develop.fragment;

import android.text.Html;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.organization_develop.adapter.OrganizationDevelopDetailIndexAdapter;
import com.taldedor.intelligentparty.view.organization_develop.bean.OrganizationDevelopBean;
import com.taldedor.intelligentparty.view.organization_develop.bean.TalentPlanObjectiveBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.Result2SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;

public class OrganizationDevelopDetailFragment extends BaseFragment2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rv_index_list)
    RecyclerView rvIndexList;

    private OrganizationDevelopDetailIndexAdapter indexAdapter;
    /**
     * Shared with indexAdapter. It starts empty and is filled only by onDetailLoaded.
     */
    private List<TalentPlanObjectiveBean> objectives;

    private String id;

    @Override
    public int getLayout() {
        return R.layout.fragment_organization_develop_detail;
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            id = getArguments().getString("id");
        }

        rvIndexList.setLayoutManager(new LinearLayoutManager(getContext()));
        objectives = new ArrayList<>();
        indexAdapter = new OrganizationDevelopDetailIndexAdapter(getContext(), objectives);
        // With nested scrolling off, the objective list's scrolling is not coordinated with
        // enclosing scroll containers.
        rvIndexList.setNestedScrollingEnabled(false);
        rvIndexList.setAdapter(indexAdapter);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // Loading on first visibility rather than in initData sends the request only when the page
        // is actually shown.
        loadDetail();
    }

    private void loadDetail() {
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build()
                .create(PartyApiService.class)
                .getTalentPlanDetail(id)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(getActivity(), new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        onDetailLoaded((OrganizationDevelopBean.PageDataBean) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void onDetailLoaded(OrganizationDevelopBean.PageDataBean pageDataBean) {
        // A null result leaves every view as the layout set it.
        if (pageDataBean == null) {
            return;
        }
        // A null name or explanation keeps the existing text, unlike the year and the time, which
        // are cleared.
        if (pageDataBean.name != null) {
            tvTitle.setText(pageDataBean.name);
        }
        if (pageDataBean.explanation != null) {
            // explanation holds HTML markup, and fromHtml turns the tags into styled text instead
            // of showing them raw.
            tvContent.setText(Html.fromHtml(pageDataBean.explanation));
        }
        // ofYear is shown as the number followed by '年度', or cleared when null.
        if (pageDataBean.ofYear != null) {
            tvYear.setText(String.valueOf(pageDataBean.ofYear));
            tvYear.append("年度");
        } else {
            tvYear.setText("");
        }
        // createTime is in epoch milliseconds. Null or 0 gives empty text, as does a null result
        // from DateUtil.dateToString.
        if (pageDataBean.createTime != null && pageDataBean.createTime != 0) {
            String time = DateUtil.dateToString(new Date(pageDataBean.createTime), "yyyy-MM-dd HH:mm");
            if (time != null) {
                tvCreateTime.setText(time);
            } else {
                tvCreateTime.setText("");
            }
        } else {
            tvCreateTime.setText("");
        }
        if (pageDataBean.objectiveInfos != null && pageDataBean.objectiveInfos.size() > 0) {
            // The list is appended to, not cleared first. It starts empty from initView, and
            // loadDetail is called only from onFragmentFirstVisible.
            objectives.addAll(pageDataBean.objectiveInfos);
        }
        // Notifies even when no objectives were added.
        indexAdapter.notifyDataSetChanged();
    }
}
