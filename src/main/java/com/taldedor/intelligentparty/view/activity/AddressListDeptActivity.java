/*
 * Fetches the department types of the company passed in the intent and shows one tab per type,
 * each tab holding an AddressListDeptFragment that receives the type id and the same company. The
 * company is read from the intent in initView and is sent as it stands, possibly null, both in the
 * request and in every fragment's arguments. Data flows from loadDepts through the response
 * callback into addTabs, which fills the fragment and title lists and only then sets the pager
 * adapter and links the tab strip to the pager.
 */
package com.taldedor.intelligentparty.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.DeptTypeBean;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.view.fragment.AddressListDeptFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import unnamed.FragmentTitlePagerAdapter;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

/**
 * 描述：通讯录查找部门
 */
public class AddressListDeptActivity extends BaseActivity2 {

    @BindView(R.id.tl_tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.vp_viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * fragments and titles are parallel lists: index i of each describes the same tab, so they
     * must always be added to together.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private String company;

    @Override
    public int getLayout() {
        return R.layout.activity_address_list_dept;
    }

    @Override
    public void initView() {
        tvTitle.setText("部门选择");
        company = getIntent().getStringExtra("company");
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.setColor(this, Color.WHITE, 0);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        loadDepts();
    }

    /**
     * Token and sid fall back to "" when not stored; the base URL is read from a separate stored
     * key. Retrofit requires that URL to parse and to end in "/", and throws
     * IllegalArgumentException otherwise.
     */
    private void loadDepts() {
        String token = SpUtils.getString(this, "token", "");
        String sid = SpUtils.getString(this, "sid", "");
        String url = SpUtils.getString(MyApplication.getmContext(), "Base_url_net", "");
        // newBuilder keeps the shared client's configuration and replaces only the base URL.
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(url).build();
        PartyApiService apiService = retrofit.create(PartyApiService.class);
        apiService.getDeptTypeByCompany(token, sid, company)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<List<DeptTypeBean>>(this, new ResultCallback<List<DeptTypeBean>>() {
                    @Override
                    public void onNext(List<DeptTypeBean> bean) {
                        addTabs(bean);
                    }

                    // Appends to the lists; from empty lists a response of two types yields two
                    // fragments, with tab 0 showing the first type's title and tab 1 the second's.
                    public void addTabs(List<DeptTypeBean> branchList) {
                        // A null list leaves the pager without an adapter; an empty list sets an
                        // adapter with no pages.
                        if (branchList != null) {
                            for (int i = 0; i < branchList.size(); i++) {
                                AddressListDeptFragment fragment = new AddressListDeptFragment();
                                Bundle bundle = new Bundle();
                                bundle.putString("id", branchList.get(i).dtypeId);
                                bundle.putString("company", company);
                                fragment.setArguments(bundle);
                                fragments.add(fragment);
                                titles.add(branchList.get(i).title);
                            }
                            // The adapter is set once, after all fragments exist;
                            // setupWithViewPager then builds the tabs from the adapter's page
                            // titles.
                            viewPager.setAdapter(new FragmentTitlePagerAdapter(getSupportFragmentManager(), fragments, titles));
                            tabLayout.setupWithViewPager(viewPager);
                        }
                    }

                    @Override
                    public void onError(Throwable ex) {
                        // The error text is shown through the application context.
                        Toast.makeText(MyApplication.getmContext(), ex.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    @OnClick(R.id.iv_back)
    public void close() {
        finish();
    }
}
