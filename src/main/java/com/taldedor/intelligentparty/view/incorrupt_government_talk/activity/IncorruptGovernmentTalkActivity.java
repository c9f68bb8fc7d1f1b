/*
 * Loads the resource columns for a fixed module type and turns each named column into a tab,
 * backed by an IncorruptGovernmentTalkFragment in a ViewPager. initData starts the request, and
 * the response callback calls setupTabs, which fills the fragments list the search icon relies on.
 * fragments stays null until a non-empty response is handled. The search icon is made visible only
 * when columns arrive. Tapping it asks the fragment on the current page to open its search.
 */
package com.taldedor.intelligentparty.view.incorrupt_government_talk.activity;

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

import retrofit2.Retrofit;
import unnamed.FragmentTitlePagerAdapter;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.Result2SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import com.jaeger.library.StatusBarUtil;

public class IncorruptGovernmentTalkActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_icon2)
    ImageView ivIcon2;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.tl_tabLayout)
    TabLayout tlTabLayout;
    @BindView(R.id.vp_viewPager)
    ViewPager vpViewPager;

    /**
     * Sent both to listResourceColumns and, through the arguments, to every page fragment.
     */
    private String moduleType = "22";
    /**
     * Kept in the same order as the tabs, so a ViewPager index is also an index into this list.
     */
    private List<Fragment> fragments;

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvTitle.setText("廉政谈话");
        ivIcon2.setImageResource(R.mipmap.icon_sousuo);
    }

    @Override
    public void initData() {
        loadColumns();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_incorrupt_government_talk;
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.iv_back, R.id.iv_icon2, R.id.iv_more})
    public void onViewClicked(View view) {
        // All bound clicks share this method, so it dispatches on the view id.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_icon2:
                refreshCurrentFragment();
                break;
        }
    }

    private void loadColumns() {
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build();
        PartyApiService service = retrofit.create(PartyApiService.class);
        service.listResourceColumns(moduleType)
                .compose(new Result2SchedulerTransformer<List<ResourceColumnBean>>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback<List<ResourceColumnBean>>() {
                    @Override
                    public void onNext(List<ResourceColumnBean> response) {
                        showColumns(response);
                    }

                    private void showColumns(List<ResourceColumnBean> response) {
                        setupTabs(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void setupTabs(List<ResourceColumnBean> list) {
        // A null or empty list builds no tabs and only shows a prompt. fragments keeps its earlier
        // value, and the search icon is not made visible here.
        if (list != null && list.size() > 0) {
            ivIcon2.setVisibility(View.VISIBLE);
            fragments = new ArrayList<>();
            List<String> titles = new ArrayList<>();
            for (int k = 0; k < list.size(); k++) {
                // Columns without a name are skipped for both titles and fragments, keeping the
                // two lists the same length. For three columns where the second has a null name,
                // tabs 0 and 1 hold columns 0 and 2.
                if (list.get(k).name != null) {
                    titles.add(list.get(k).name);

                    // Each page gets its column id and the module type through arguments, not
                    // through a constructor.
                    Bundle bundle = new Bundle();
                    bundle.putString("columnId", list.get(k).id);
                    bundle.putString("moduleType", moduleType);
                    IncorruptGovernmentTalkFragment fragment = new IncorruptGovernmentTalkFragment();
                    fragment.setArguments(bundle);
                    fragments.add(fragment);
                }
            }
            FragmentTitlePagerAdapter adapter = new FragmentTitlePagerAdapter(getSupportFragmentManager(), fragments, titles);
            vpViewPager.setAdapter(adapter);
            // The tabs take their labels from the adapter's titles, which is why titles and
            // fragments must line up.
            tlTabLayout.setupWithViewPager(vpViewPager);
        } else {
            Toast.makeText(this, "还没有栏目哟", Toast.LENGTH_SHORT).show();
        }
    }

    private void refreshCurrentFragment() {
        // Before the first response, fragments is null. If every column lacked a name the list is
        // empty and size - 1 is -1, so current item 0 fails the check and nothing happens.
        if (fragments != null && vpViewPager.getCurrentItem() <= fragments.size() - 1) {
            // The cast holds because setupTabs puts only IncorruptGovernmentTalkFragment instances
            // into the list.
            IncorruptGovernmentTalkFragment fragment = (IncorruptGovernmentTalkFragment) fragments.get(vpViewPager.getCurrentItem());
            fragment.openSearch();
        }
    }
}
