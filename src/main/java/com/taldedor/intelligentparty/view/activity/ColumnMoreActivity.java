/*
 * Shows the columns of one unit as swipeable pages under a tab bar. initView reads the unit id and
 * an optional title from the launching intent. initData then asks the server for that unit's
 * column list, and setupTabs turns each column into a page fragment chosen by its type, paired
 * with a tab title. The fragments and titles lists are kept in step by index and handed together
 * to the pager adapter.
 */
package com.taldedor.intelligentparty.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.ColumnBean;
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
import com.jaeger.library.StatusBarUtil;

public class ColumnMoreActivity extends BaseActivity2 {
    @BindView(R.id.tl_tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.vp_viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Pages and their tab labels: entry i of titles labels entry i of fragments.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    /**
     * Unit id from the intent extra "unId", sent as the selectColumns argument. It is null if the
     * extra was not supplied.
     */
    private String unitId;

    @Override
    public int getLayout() {
        return R.layout.activity_column_more;
    }

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.colorPrimary), 0);
        // Unselected tabs show gray text and the selected tab shows the given color. The indicator
        // is transparent, so only the text color marks the selection.
        tabLayout.setTabTextColors(Color.GRAY, Color.parseColor("#FA5F31"));
        tabLayout.setSelectedTabIndicatorColor(Color.TRANSPARENT);
        unitId = getIntent().getStringExtra("unId");
        String title = getIntent().getStringExtra("title");
        // Without a "title" extra the title view keeps the text it already had.
        if (title != null) {
            tv_title.setText(title);
        }
    }

    @Override
    public void initData() {
        loadColumns();
    }

    @Override
    public void initListener() {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    private void loadColumns() {
        String baseUrl = SpUtils.getString(MyApplication.getmContext(), "BASE_URL_java", "");
        // A Retrofit instance is derived from the shared client so that only the base URL changes,
        // and the stored preference value is joined directly with "cspwii/".
        PartyApiService service = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(baseUrl + "cspwii/")
                .build()
                .create(PartyApiService.class);

        service.selectColumns(unitId)
                .compose(new Result2SchedulerTransformer<List<ColumnBean>>())
                .subscribe(new ProgressSubscriber(ColumnMoreActivity.this, new ResultCallback<List<ColumnBean>>() {
                    @Override
                    public void onNext(List<ColumnBean> columns) {
                        setupTabs(columns);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(ColumnMoreActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void setupTabs(List<ColumnBean> columns) {
        // Each call rebuilds the page list from the column list it was given.
        fragments.clear();
        for (ColumnBean bean : columns) {
            // Type "0" becomes an HTML page that gets the column path as "url". Types "1" and "2"
            // become a news list and a combined page, each given the column's unId. Any other type
            // adds no page.
            if (bean.tcolumntype.equals("0")) {
                MainPageContentHtmlFragment contentHtmlFragment = new MainPageContentHtmlFragment();
                Bundle bundle = new Bundle();
                bundle.putString("url", bean.columnPath);
                contentHtmlFragment.setArguments(bundle);
                fragments.add(contentHtmlFragment);
            } else if (bean.tcolumntype.equals("1")) {
                //栏目类型：0 html，1 新闻，2 综合
                //新闻列表
                MainPageContentListFragment fragment = new MainPageContentListFragment();
                Bundle b = new Bundle();
                b.putString("unId", bean.unId);
                fragment.setArguments(b);
                fragments.add(fragment
                );
            } else if (bean.tcolumntype.equals("2")) {
                //综合
                MainPageContentSynchysisFragment fragment = new MainPageContentSynchysisFragment();
                Bundle b = new Bundle();
                b.putString("unId", bean.unId);
                fragment.setArguments(b);
                fragments.add(fragment
                );
            }
            // A title is added only when this column produced a page, which keeps titles aligned
            // with fragments. For column types "0", "5" and "1", two pages are built and titled
            // with the first and third column names.
            if (titles.size() < fragments.size()) {
                titles.add(bean.name);
            }
        }

        // With zero or one page the tab bar is hidden, since there is nothing to switch between.
        if (fragments.size() < 2) {
            tabLayout.setVisibility(View.GONE);
        } else {
            tabLayout.setVisibility(View.VISIBLE);
        }

        // The TabLayout is tied to the pager before the adapter is set. It follows the pager's
        // adapter changes and builds its tabs once the adapter arrives.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(new FragmentTitlePagerAdapter(getSupportFragmentManager(), fragments, titles));
    }
}
