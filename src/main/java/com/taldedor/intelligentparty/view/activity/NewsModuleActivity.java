/*
 * Builds the news screen as a row of tabs, one per column the server reports. loadColumns first
 * looks for the column list in ACache under the request URL. On a miss it requests the list
 * through Retrofit, caches the result as JSON and builds the tabs. On a hit it decodes the cached
 * JSON and builds them directly. setupTabs maps each column's type to one of three content
 * fragments, hands fragments and titles to a ViewPager, and links that pager to the TabLayout.
 */
package com.taldedor.intelligentparty.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity;
import com.taldedor.intelligentparty.base.BasePresenter;
import com.taldedor.intelligentparty.bean.ColumnBean;
import com.taldedor.intelligentparty.util.ACache;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.view.fragment.MainPageContentHtmlFragment;
import com.taldedor.intelligentparty.view.fragment.MainPageContentListFragment;
import com.taldedor.intelligentparty.view.fragment.MainPageContentSynchysisFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.FragmentTitlePagerAdapter;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.Result2SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;

public class NewsModuleActivity extends BaseActivity {
  @BindView(R.id.tl_tabLayout)
  TabLayout tabLayout;
  @BindView(R.id.vp_viewPager)
  ViewPager viewPager;
  @BindView(R.id.ll_no_data)
  LinearLayout ll_no_data;
  @BindView(R.id.tv_title)
  TextView tv_title;

  /**
   * fragments and titles are parallel lists: entry i of each describes the same tab, and setupTabs
   * rebuilds both from scratch.
   */
  private List<Fragment> fragments = new ArrayList<Fragment>();
  private List<String> titles = new ArrayList<String>();
  private ACache cache;
  /**
   * The request URL doubles as the cache key; loadColumns sets it before the request, so the
   * success callback caches under the same key that was looked up.
   */
  private String columnsUrl;

  @Override
  public int getLayoutId() {
    return R.layout.activity_news_module;
  }

  @Override
  public BasePresenter loadPresenter() {
    return null;
  }

  @Override
  public void initData() {
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    tv_title.setText("新闻");

    // Must be set before loadColumns, which reads the cache straight away.
    cache = ACache.get(this);

    tabLayout.setTabTextColors(Color.GRAY, Color.parseColor("#FA5F31"));
    // With a transparent indicator, the selected tab is marked only by its orange text colour.
    tabLayout.setSelectedTabIndicatorColor(Color.TRANSPARENT);
    loadColumns(false);
  }

  private void loadColumns(boolean forceNetwork) {
    // A stored prefix P becomes P + "cspwii/", and with no stored value the base is just
    // "cspwii/"; the trailing slash meets Retrofit's rule that a base URL end in "/".
    String baseUrl = SpUtils.getString(MyApplication.getmContext(), "BASE_URL_java", "") + "cspwii/";
    columnsUrl = baseUrl + "appportalscolumn/selectColumns.action?groupId=4";
    String json = cache.getAsString(columnsUrl);
    // A null result counts as a cache miss and triggers the request; any cached string skips the
    // network entirely.
    if (json == null) {
      // newBuilder keeps the shared Retrofit instance's other settings and only swaps in this base
      // URL.
      RetrofitClient.getRetrofit().newBuilder()
              .baseUrl(baseUrl)
              .build()
              .create(PartyApiService.class)
              .selectColumns("4")
              .compose(new Result2SchedulerTransformer<>())
              .subscribe(new ProgressSubscriber(this, new ResultCallback<List<ColumnBean>>() {
                @Override
                public void onNext(List<ColumnBean> columnBeans) {
                  onColumnsLoaded(columnBeans);
                }

                public void onColumnsLoaded(List<ColumnBean> columnBeans) {
                  String columnsJson = GsonUtils.toJson(columnBeans);
                  // Stored under the same URL key the next loadColumns call checks, with 1800
                  // passed to ACache as the entry's time argument.
                  cache.put(columnsUrl, columnsJson, 1800);
                  ll_no_data.setVisibility(View.GONE);
                  setupTabs(columnBeans);
                }

                @Override
                public void onError(Throwable e) {
                  // On failure the empty-state layout is shown and a toast reports the error; no
                  // tabs are built.
                  ll_no_data.setVisibility(View.VISIBLE);
                  Toast.makeText(NewsModuleActivity.this, "获取信息失败", Toast.LENGTH_LONG).show();
                  Log.e("tag", e.toString());
                }
              }));
    } else {
      List<ColumnBean> columnBeans = GsonUtils.fromJsonList(json, ColumnBean.class);
      setupTabs(columnBeans);
    }
  }

  private void setupTabs(List<ColumnBean> columnBeans) {
    fragments.clear();
    titles.clear();
    for (int i = 0; i < columnBeans.size(); i++) {
      // Type "0" gets an HTML fragment given the column path, while types "1" and "2" get the list
      // and synchysis fragments given the unId; e.g. types "0", "3", "1" yield two tabs, for the
      // first and third columns.
      if (columnBeans.get(i).tcolumntype.equals("0")) {
        MainPageContentHtmlFragment fragment = new MainPageContentHtmlFragment();
        Bundle args = new Bundle();
        args.putString("url", columnBeans.get(i).columnPath);
        fragment.setArguments(args);
        fragments.add(fragment);
      } else if (columnBeans.get(i).tcolumntype.equals("1")) {
        MainPageContentListFragment fragment = new MainPageContentListFragment();
        Bundle args = new Bundle();
        args.putString("unId", columnBeans.get(i).unId);
        fragment.setArguments(args);
        fragments.add(fragment);
      } else if (columnBeans.get(i).tcolumntype.equals("2")) {
        MainPageContentSynchysisFragment fragment = new MainPageContentSynchysisFragment();
        Bundle args = new Bundle();
        args.putString("unId", columnBeans.get(i).unId);
        fragment.setArguments(args);
        fragments.add(fragment);
      } else {
        // Skipping here also skips the title, which keeps titles aligned with fragments.
        continue;
      }
      titles.add(columnBeans.get(i).name);
    }
    viewPager.setAdapter(new FragmentTitlePagerAdapter(getSupportFragmentManager(), fragments, titles));
    // A limit equal to the page count keeps every page alive once created, so switching tabs does
    // not rebuild them.
    viewPager.setOffscreenPageLimit(fragments.size());
    // Creates one tab per adapter page and keeps tab selection and the pager position in sync.
    tabLayout.setupWithViewPager(viewPager);
  }

  @OnClick(R.id.iv_back)
  public void close() {
    finish();
  }
}
