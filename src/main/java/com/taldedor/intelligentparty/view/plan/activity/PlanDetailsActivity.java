/*
 * Shows one plan as five tabs: progress, participants, edit, delay and cancel. The plan id and
 * flags come from the launching intent and are handed to all five fragments through one shared
 * Bundle. A ViewPager with a title adapter hosts the fragments, and the TabLayout mirrors its
 * pages. initData separately fetches the plan from the network and stores the result, which
 * fragments can read through getPlanDetailBean.
 */
package com.taldedor.intelligentparty.view.plan.activity;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.plan.bean.PlanDetailBean;
import com.taldedor.intelligentparty.view.plan.fragment.AddEditFragment;
import com.taldedor.intelligentparty.view.plan.fragment.DetailsJoinPeopleFragment;
import com.taldedor.intelligentparty.view.plan.fragment.DetailsPlanCancelFragment;
import com.taldedor.intelligentparty.view.plan.fragment.DetailsPlanDelayFragment;
import com.taldedor.intelligentparty.view.plan.fragment.DetailsPlanManagerFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import unnamed.RetrofitClient;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.SchedulerTransformer;
import unnamed.FragmentTitlePagerAdapter;
import com.jaeger.library.StatusBarUtil;

/**
 * 详情
 */
public class PlanDetailsActivity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tl_tabLayout)
    TabLayout tlTabLayout;
    @BindView(R.id.vp_viewPager)
    ViewPager vpViewPager;

    /**
     * Read from the "id" intent extra in initView, which runs before initData uses it in the
     * request.
     */
    private String planId;
    /**
     * Remains null until the network call succeeds, and stays null if it fails.
     */
    PlanDetailBean planDetail;

    @Override
    public int getLayout() {
        return R.layout.activity_plan_details;
    }

    @Override
    public void initView() {

        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvTitle.setText("计划详情");
        planId = getIntent().getStringExtra("id");
        // The "progress" extra defaults to 0 and "isOper" defaults to 1 when the launcher omits
        // them.
        int isCreate = getIntent().getIntExtra("progress", 0);
        int isOper = getIntent().getIntExtra("isOper", 1);
        // The titles and fragments lists must stay in the same order and have the same length,
        // because the adapter pairs them by index.
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        titles.add("进度管理");
        titles.add("参与人员");
        titles.add("修改计划");
        titles.add("计划延期");
        titles.add("计划取消");
        DetailsPlanManagerFragment planFragment = new DetailsPlanManagerFragment();
        DetailsJoinPeopleFragment peopleFragment = new DetailsJoinPeopleFragment();
        AddEditFragment addEditFragment = new AddEditFragment();
        DetailsPlanDelayFragment delayFragment = new DetailsPlanDelayFragment();
        DetailsPlanCancelFragment cancelFragment = new DetailsPlanCancelFragment();
        // The same Bundle instance is set on all five fragments, so all of them see identical
        // planId, progress, type and isOper values.
        Bundle bundle = new Bundle();
        bundle.putString("planId", planId);
        bundle.putInt("progress", isCreate);
        // type 1 is passed to AddEditFragment here, whereas AddEditActivity passes 0 when creating
        // a plan.
        bundle.putInt("type", 1);
        bundle.putInt("isOper", isOper);
        planFragment.setArguments(bundle);
        peopleFragment.setArguments(bundle);
        addEditFragment.setArguments(bundle);
        delayFragment.setArguments(bundle);
        cancelFragment.setArguments(bundle);
        fragments.add(planFragment);
        fragments.add(peopleFragment);
        fragments.add(addEditFragment);
        fragments.add(delayFragment);
        fragments.add(cancelFragment);
        // The adapter is given this activity's fragment manager, so the fragments belong to the
        // activity directly.
        FragmentTitlePagerAdapter pagerAdapter = new FragmentTitlePagerAdapter(getSupportFragmentManager(), fragments, titles);
        vpViewPager.setAdapter(pagerAdapter);
        // setupWithViewPager creates one tab for each adapter page, taking each tab's label from
        // the titles list.
        tlTabLayout.setupWithViewPager(vpViewPager);
    }

    @Override
    public void initData() {
        loadPlanDetail();
    }

    @Override
    public void initListener() {

    }

    /**
     * 计划详情
     */
    private void loadPlanDetail() {
        // Derives a Retrofit instance from the shared client with the plan service base URL.
        // Building it on each call leaves the shared client's base URL unchanged.
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getNetPlanUrl()).build();
        PartyApiService service = retrofit.create(PartyApiService.class);
        // The token and sid go with the plan id. SchedulerTransformer and ProgressSubscriber are
        // given this activity, and the callback below receives either the bean or the error.
        service.getPlanById(Constants.getToken(), Constants.getSid(), planId)
                .compose(new SchedulerTransformer<PlanDetailBean>())
                .subscribe(new ProgressSubscriber<PlanDetailBean>(this, new ResultCallback<PlanDetailBean>() {
                    @Override
                    public void onNext(PlanDetailBean planDetailBean) {
                        // The result is only stored; no view is refreshed here, so fragments must
                        // read it through getPlanDetailBean after it arrives.
                        planDetail = planDetailBean;
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Uses the application context for the toast and shows the throwable's raw
                        // message.
                        Toast.makeText(MyApplication.getmContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Returns null until loadPlanDetail's request has succeeded.
     */
    public PlanDetailBean getPlanDetailBean() {
        return planDetail;
    }
}
