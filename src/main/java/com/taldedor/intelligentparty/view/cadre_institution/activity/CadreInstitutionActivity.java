/*
 * Builds a tabbed screen whose tabs come from the server for module type "23". loadColumns
 * requests the column list, and showColumns turns each named column into an
 * IncorruptGovernmentTalkFragment with columnId and moduleType arguments. It then puts these
 * fragments in a ViewPager and links that pager to the TabLayout. The fragments list is shared
 * with refreshCurrent, so the search icon reaches the visible tab's fragment only after the
 * columns have loaded.
 */
package com.taldedor.intelligentparty.view.cadre_institution.activity;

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

public class CadreInstitutionActivity extends BaseActivity2 {
    @BindView(R.id.iv_icon2)
    ImageView ivIcon2;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tl_tabLayout)
    TabLayout tlTabLayout;
    @BindView(R.id.vp_viewPager)
    ViewPager vpViewPager;
    private String moduleType = "23";
    private List<Fragment> fragments;

    @Override
    public int getLayout() {
        // Uses the layout of the incorrupt-government-talk screen, which holds the tab layout and
        // pager bound below.
        return R.layout.activity_incorrupt_government_talk;
    }

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvTitle.setText("干部制度");
        // Only the icon image is set here; showColumns makes it visible once there are columns to
        // search.
        ivIcon2.setImageResource(R.mipmap.icon_sousuo);
    }

    @Override
    public void initData() {
        loadColumns();
    }

    @Override
    public void initListener() {
    }

    @OnClick({R.id.iv_back, R.id.iv_icon2, R.id.iv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Search is handled by the fragment on the current page, not by this activity. Clicks
            // on iv_more reach this switch but match no case.
            case R.id.iv_icon2:
                refreshCurrent();
                break;
        }
    }

    private void loadColumns() {
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class).listResourceColumns(
                moduleType
        ).compose(new Result2SchedulerTransformer<>()).subscribe(new ProgressSubscriber(this, new ResultCallback<List<ResourceColumnBean>>() {

            @Override
            public void onNext(List<ResourceColumnBean> columnBeans) {
                showColumns(columnBeans);
            }

            @Override
            public void onError(Throwable ex) {
                Toast.makeText(MyApplication.getmContext(), ex.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }));
    }

    private void showColumns(List<ResourceColumnBean> columnBeans) {
        // On a null or empty result, only a toast is shown: no adapter is set and fragments stays
        // null.
        if (columnBeans != null && columnBeans.size() > 0) {

            ivIcon2.setVisibility(View.VISIBLE);
            fragments = new ArrayList<>();
            List<String> titles = new ArrayList<>();
            for (int i = 0; i < columnBeans.size(); i++) {
                // A column with a null name is skipped as both a title and a fragment, so titles
                // and fragments stay the same length and stay aligned by index. For example, three
                // columns with a nameless middle one give two tabs.
                if (columnBeans.get(i).name != null) {
                    titles.add(columnBeans.get(i).name);
                    Bundle bundle = new Bundle();
                    bundle.putString("columnId", columnBeans.get(i).id);
                    bundle.putString("moduleType", moduleType);
                    IncorruptGovernmentTalkFragment myFragment = new IncorruptGovernmentTalkFragment();
                    myFragment.setArguments(bundle);
                    fragments.add(myFragment);
                }

            }
            FragmentTitlePagerAdapter mAdapter;
            // The titles list supplies the tab labels once setupWithViewPager links the TabLayout
            // to this pager.
            mAdapter = new FragmentTitlePagerAdapter(getSupportFragmentManager(), fragments, titles);

            vpViewPager.setAdapter(mAdapter);
            tlTabLayout.setupWithViewPager(vpViewPager);

        } else Toast.makeText(this, "还没有栏目哟", Toast.LENGTH_SHORT).show();
    }

    private void refreshCurrent() {
        // Before the columns load, fragments is null and nothing happens. If every column lacked a
        // name, the list is empty, and 0 <= -1 is false. The cast holds because showColumns adds
        // only IncorruptGovernmentTalkFragment instances.
        if (fragments != null && vpViewPager.getCurrentItem() <= fragments.size() - 1)
            ((IncorruptGovernmentTalkFragment) fragments.get(vpViewPager.getCurrentItem()))
                    .openSearch();
    }
}
