/*
 * Lets the user pick plans to link with a task across five tabbed pages and then sends the
 * selection. The task id and the initially selected plan ids arrive as intent extras. The ids live
 * in one ArrayList that addPlan and deletePlan edit and that getSelectPlanIdList exposes directly.
 * Pressing the commit text serializes that list to JSON and sends it with the task id. On success
 * the activity returns RESULT_OK without data and closes; on failure it shows the error and stays
 * open.
 */
package com.taldedor.intelligentparty.view.task.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.task.fragment.SelectTaskPlanFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.FragmentTitlePagerAdapter;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import com.jaeger.library.StatusBarUtil;

public class SelectTaskPlanActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tl_tabLayout)
    TabLayout tlTabLayout;
    @BindView(R.id.vp_viewPager)
    ViewPager vpViewPager;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    private String taskId;
    /**
     * Selected plan ids, taken from the 'ids' extra, so callers must supply that extra before
     * addPlan, deletePlan or the submit use the list.
     */
    private ArrayList<String> selectPlanIdList;

    @Override
    public int getLayout() {
        return R.layout.activity_task_plan;
    }

    @Override
    public void initView() {
        taskId = getIntent().getStringExtra("id");
        tvTitle.setText("关联计划");
        StatusBarUtil.setLightMode(this);
        selectPlanIdList = getIntent().getStringArrayListExtra("ids");
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);

        tvCommit.setText("确认关联");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvCommit.setVisibility(View.VISIBLE);

        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        titles.add("所有计划");
        titles.add("我创建的");
        titles.add("我参与的");
        titles.add("我创建和我参与的");
        titles.add("已完成的");

        // Each page gets its tab position as 'type' (0 to 4), so the order of titles decides which
        // page receives which value.
        for (int i = 0; i < titles.size(); i++) {
            SelectTaskPlanFragment f = new SelectTaskPlanFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", i);
            f.setArguments(bundle);
            fragments.add(f);
        }
        // Titles and fragments are paired by index in the adapter; setupWithViewPager then builds
        // the tabs from the adapter's page titles.
        FragmentTitlePagerAdapter adapter = new FragmentTitlePagerAdapter(getSupportFragmentManager(), fragments, titles);
        vpViewPager.setAdapter(adapter);
        tlTabLayout.setupWithViewPager(vpViewPager);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.iv_back, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                submitRelation();
                break;
        }
    }

    private void submitRelation() {
        // Builds a client on the question base URL and passes the token, the sid, the task id and
        // the JSON of the selected ids; ProgressSubscriber wraps the callback.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl()).build()
                .create(PartyApiService.class)
                .B(Constants.getToken(), Constants.getSid(), taskId, GsonUtils.toJson(selectPlanIdList))
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        handleResult((NoDataBean) o);
                    }

                    private void handleResult(NoDataBean bean) {
                        Toast.makeText(MyApplication.getmContext(), "关联成功", Toast.LENGTH_SHORT).show();
                        // RESULT_OK carries no Intent, so the caller gets no ids back, only the
                        // success code.
                        SelectTaskPlanActivity.this.setResult(RESULT_OK);
                        SelectTaskPlanActivity.this.finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The screen stays open with the selection intact, so the user can press
                        // commit again.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    public void addPlan(String id) {
        // Adding an id that is already present does nothing, so the list holds each id at most
        // once; for example, ["a"] plus "a" stays ["a"].
        if (!selectPlanIdList.contains(id)) {
            selectPlanIdList.add(id);
        }
    }

    public void deletePlan(String id) {
        // Removes the matching entry if there is one; an id not in the list leaves it unchanged.
        selectPlanIdList.remove(id);
    }

    public ArrayList<String> getSelectPlanIdList() {
        // Returns the live list, not a copy, so changes made by callers show up in the next
        // submit.
        return selectPlanIdList;
    }

    public void setSelectPlanIdList(ArrayList<String> selectPlanIdList) {
        // Replaces the reference; the submit sends whatever list is set here.
        this.selectPlanIdList = selectPlanIdList;
    }
}
