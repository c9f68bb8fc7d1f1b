/*
 * Screen that loads the resource columns for a fixed module type and turns each named column into
 * a tab. Each tab is backed by an IncorruptGovernmentTalkFragment that receives the column id and
 * module type as arguments. The search icon forwards to whichever of those fragments is showing.
 * Nothing exists to search until the column request succeeds and setupTabs has filled the fragment
 * list.
 */
package com.taldedor.intelligentparty.view.talents_institution.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.incorrupt_government_talk.fragment.IncorruptGovernmentTalkFragment;
import com.taldedor.intelligentparty.view.onlinestudy.bean.ResourceColumnBean;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.FragmentTitlePagerAdapter;
import unnamed.ProgressSubscriber;
import unnamed.PartyApiService;
import unnamed.Result2SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import com.jaeger.library.StatusBarUtil;

public class TalentsInstitutionActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tl_tabLayout)
    TabLayout tlTabLayout;
    @BindView(R.id.vp_viewPager)
    ViewPager vpViewPager;
    @BindView(R.id.iv_icon2)
    ImageView ivIcon2;

    /**
     * Stays null until columns arrive, which is why searchCurrentFragment checks it before use.
     */
    private List<Fragment> fragments;
    private String moduleType = "24"; // 栏目接口请求需要的参数
    @Override
    public void initView() {
        // Sets dark status-bar icons over a white bar, with an alpha argument of 0.
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvTitle.setText("人才制度");
        ivIcon2.setImageResource(R.mipmap.icon_sousuo);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        loadColumns();
    }

    /**
     * iv_more is wired to this handler but has no case, so clicking it does nothing.
     */
    @OnClick({R.id.iv_icon2, R.id.iv_back, R.id.iv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:  // 返回
                this.finish();
                break;
            case R.id.iv_icon2:
                searchCurrentFragment();
                break;
        }
    }

    /**
     * 1. 加载栏目列表
     */
    private void loadColumns() {
        // ProgressSubscriber wraps the callback; a successful list is passed to setupTabs, and a
        // failure shows its message as a toast.
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build().create(PartyApiService.class)
                .listResourceColumns(moduleType)
                .compose(new Result2SchedulerTransformer<List<ResourceColumnBean>>())
                .subscribe(new ProgressSubscriber(this,new ResultCallback<List<ResourceColumnBean>>() {
                    @Override
                    public void onNext(List<ResourceColumnBean> columnBeans) {
                        setupTabs(columnBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * 2. 设置tab和fragment信息
     * 加载栏目信息到tab，并且每个栏目对应的fragment
     *
     * @param columnList 栏目列表
     */
    private void setupTabs(List<ResourceColumnBean> columnList) {
        // A null or empty list only shows a toast. The pager gets no adapter and the search icon
        // is not made visible.
        if (columnList != null && columnList.size() > 0) {
            ivIcon2.setVisibility(View.VISIBLE);
            fragments = new ArrayList<>();
            List<String> titles = new ArrayList<>();
            for (int i = 0; i < columnList.size(); i++) {
                // Columns without a name are skipped for both titles and fragments, so the two
                // lists stay aligned by index. Example: with three columns where the second has no
                // name, you get two tabs, and tab index 1 is the third column.
                if (columnList.get(i).name != null) {
                    titles.add(columnList.get(i).name);
                    Bundle bundle = new Bundle();
                    bundle.putString("columnId", columnList.get(i).id);
                    bundle.putString("moduleType", moduleType);
                    IncorruptGovernmentTalkFragment fragment = new IncorruptGovernmentTalkFragment();
                    fragment.setArguments(bundle);
                    fragments.add(fragment);
                }
            }
            FragmentTitlePagerAdapter adapter = new FragmentTitlePagerAdapter(getSupportFragmentManager(), fragments, titles);
            vpViewPager.setAdapter(adapter);
            // Tabs are built from the adapter's page titles, which are the column names collected
            // above.
            tlTabLayout.setupWithViewPager(vpViewPager);
        } else {
            Toast.makeText(TalentsInstitutionActivity.this, "还没有栏目哟", Toast.LENGTH_SHORT).show();
        }
    }

    // 搜索当前展示的fragment
    private void searchCurrentFragment() {
        // The index is checked against the fragment list. The cast holds because setupTabs only
        // ever adds IncorruptGovernmentTalkFragment instances.
        if (fragments != null && vpViewPager.getCurrentItem() <= fragments.size() - 1) {
            IncorruptGovernmentTalkFragment fragment = (IncorruptGovernmentTalkFragment) fragments.get(vpViewPager.getCurrentItem());
            fragment.openSearch();
        }
    }

    @Override
    public int getLayout() {
        // Uses the layout of the incorrupt-government-talk screen, which has the same title, tab
        // and pager ids.
        return R.layout.activity_incorrupt_government_talk;
    }
}
