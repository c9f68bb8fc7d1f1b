/*
 * Hosts a tabbed pager of column lists for module type "20". initData requests the module's
 * columns from the Java base URL. Each column with a non-null name becomes a tab title plus an
 * IncorruptGovernmentTalkFragment that gets the column id and the module type as arguments. The
 * search icon is made visible once at least one column arrives. Tapping it opens search in the
 * fragment on the current page, and back finishes the activity.
 */
package com.taldedor.intelligentparty.view.cite.activity;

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
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.Result2SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import com.jaeger.library.StatusBarUtil;

public class CiteActivity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_icon2)
    ImageView ivIcon2;
    @BindView(R.id.tl_tabLayout)
    TabLayout tlTabLayout;
    @BindView(R.id.vp_viewPager)
    ViewPager vpViewPager;

    /**
     * Sent both with the column request and to every page fragment, so all pages query the same
     * module.
     */
    private String moduleType = "20";
    /**
     * Stays null until columns load; reloadCurrentFragment relies on that to do nothing before
     * then.
     */
    private List<Fragment> fragments;

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvTitle.setText("表彰");
        ivIcon2.setImageResource(R.mipmap.icon_sousuo);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        loadColumns();
    }

    @OnClick({R.id.iv_back, R.id.iv_icon2, R.id.iv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_icon2:
                // The action taken here is opening search in the visible page.
                reloadCurrentFragment();
                break;
            // The more icon receives clicks but does nothing with them.
            case R.id.iv_more:
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_incorrupt_government_talk;
    }

    /**
     * 加载栏目
     */
    private void loadColumns() {
        // The transformer is applied so that onNext receives the column list directly, and
        // failures go to onError as a toast.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class).getResourceColumns(moduleType)
                .compose(new Result2SchedulerTransformer<List<ResourceColumnBean>>())
                .subscribe(new ProgressSubscriber<List<ResourceColumnBean>>(this, new ResultCallback<List<ResourceColumnBean>>() {
                    @Override
                    public void onNext(List<ResourceColumnBean> data) {
                        showColumns(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * 显示栏目
     */
    private void showColumns(List<ResourceColumnBean> data) {
        // A null or empty list only shows a toast, and the pager gets no adapter.
        if (data != null && data.size() > 0) {
            ivIcon2.setVisibility(View.VISIBLE);
            fragments = new ArrayList<>();
            List<String> planTypes = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                // Columns with a null name are skipped entirely, so titles and fragments stay the
                // same length and index-aligned. For example, three columns where the second has
                // no name give two tabs, holding the first and the third.
                if (data.get(i).name != null) {
                    planTypes.add(data.get(i).name);
                    Bundle bundle = new Bundle();
                    bundle.putString("columnId", data.get(i).id);
                    bundle.putString("moduleType", moduleType);
                    Fragment fragment = new IncorruptGovernmentTalkFragment();
                    fragment.setArguments(bundle);
                    fragments.add(fragment);
                }
            }
            // Titles and fragments are passed in matching order; setupWithViewPager then builds
            // the tabs from the adapter's page titles.
            FragmentTitlePagerAdapter adapter = new FragmentTitlePagerAdapter(getSupportFragmentManager(), fragments, planTypes);
            vpViewPager.setAdapter(adapter);
            tlTabLayout.setupWithViewPager(vpViewPager);
        } else {
            Toast.makeText(this, "还没有栏目哟", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 在当前的Fragment中打开搜索
     */
    private void reloadCurrentFragment() {
        // Guards against a click before columns load and against a current index past the list;
        // with two fragments, indices 0 and 1 pass. The cast holds because every page created in
        // showColumns is an IncorruptGovernmentTalkFragment.
        if (fragments != null && vpViewPager.getCurrentItem() <= fragments.size() - 1) {
            IncorruptGovernmentTalkFragment incorruptGovernmentTalkFragment = (IncorruptGovernmentTalkFragment) fragments.get(vpViewPager.getCurrentItem());
            incorruptGovernmentTalkFragment.openSearch();
        }
    }
}
