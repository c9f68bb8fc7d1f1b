/*
 * Shows the chosen company's department categories as tabs, one SelectPeopleStep2Fragment per
 * category, each given the category id and company in its arguments. The selection passed in as
 * "select" is kept in selectedPeople and handed out through getSelectPeopleList. A result with
 * request code 100 replaces the selection, and the screen then finishes and returns it under
 * "select" to SelectPeopleStep1Activity, which forwards it again.
 */
package com.taldedor.intelligentparty.view.activity;

import android.app.Activity;
import android.content.Intent;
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
import com.taldedor.intelligentparty.bean.BaseSelectPeopleBean;
import com.taldedor.intelligentparty.bean.DeptTypeBean;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.view.fragment.SelectPeopleStep2Fragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.FragmentTitlePagerAdapter;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.RetrofitClient;
import unnamed.ResultCallback;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

public class SelectPeopleStep2Activity extends BaseActivity2 {


    @BindView(R.id.tl_tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.vp_viewPager)
    ViewPager viewPager;

    /**
     * fragments and tabTitles are filled in step, so entry i of each belongs to the same category.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> tabTitles = new ArrayList<>();
    private List<BaseSelectPeopleBean> selectedPeople;
    private String companyId;


    @Override
    public int getLayout() {
        return R.layout.activity_select_people_step2;
    }

    @Override
    public void initView() {
        tvTitle.setText("选择人");
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this,0xffffffff,0);
        selectedPeople = new ArrayList<>();
        // companyId comes from the caller and is sent with the category request and to each
        // fragment; it may be null when the extra is absent.
        companyId = getIntent().getStringExtra("company");
        String selectList = getIntent().getStringExtra("select");
        // An absent, empty or malformed list is ignored without logging, which leaves the
        // selection empty.
        try {
            List<BaseSelectPeopleBean> list = GsonUtils.fromJsonList(selectList, BaseSelectPeopleBean.class);
            if (list != null && list.size() > 0) {
                selectedPeople.addAll(list);
            }
        }catch (Exception e){
        }
    }

    @Override
    public void initData() {
        // 加载部门类别，并根据部门类别设置tab项
        loadDeptTypes();
    }

    @Override
    public void initListener() {

    }

    /**
     * 加载部门类别
     */
    private void loadDeptTypes() {
        // Session values are read from shared preferences on each load and default to the empty
        // string.
        String token = SpUtils.getString(this, "token", "");
        String sid = SpUtils.getString(this, "sid", "");
        String baseUrl = SpUtils.getString(MyApplication.getmContext(), "Base_url_net", "");
        PartyApiService apiService = RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(baseUrl)
                .build()
                .create(PartyApiService.class);
        // A failed request only shows a toast and leaves the pager without tabs.
        apiService
                .getDeptTypeList(token, sid,companyId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<>(this, new ResultCallback<List<DeptTypeBean>>() {

                    @Override
                    public void onNext(List<DeptTypeBean> deptTypeList) {
                        addDeptTabs(deptTypeList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();

                    }
                }));
    }

    /**
     * A null response adds nothing. For example, two categories give two fragments, each holding
     * its dtypeId under "id", and two tabs titled in the same order.
     */
    public void addDeptTabs(List<DeptTypeBean> response) {
        if (response != null) {
            // 添加tab项，并将部门类别id和公司设置给fragment
            for (int i = 0; i < response.size(); i++) {
                SelectPeopleStep2Fragment fragment = new SelectPeopleStep2Fragment();
                Bundle bundle = new Bundle();
                bundle.putString("id", response.get(i).dtypeId);
                bundle.putString("company",companyId);
                fragment.setArguments(bundle);
                fragments.add(fragment);
                tabTitles.add(response.get(i).title);
            }
            // The adapter is set once after the loop, and setupWithViewPager takes the tab labels
            // from the adapter's titles.
            viewPager.setAdapter(new FragmentTitlePagerAdapter(getSupportFragmentManager(), fragments, tabTitles));
            tabLayout.setupWithViewPager(viewPager);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // The selection is cleared before parsing, so a missing or unreadable list is
                // returned as an empty selection.
                selectedPeople.clear();
                String selectList = data.getStringExtra("select");
                List<BaseSelectPeopleBean> list = null;
                try {
                    list = GsonUtils.fromJsonList(selectList, BaseSelectPeopleBean.class);
                } catch (Exception e) {

                }
                if (list != null) {
                    selectedPeople.clear();
                    selectedPeople.addAll(list);
                }
                Intent intent = new Intent();
                intent.putExtra("select", GsonUtils.toJson(selectedPeople));
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }
    }

    @OnClick(R.id.iv_back)
    public void close(){
        finish();
    }

    /**
     * Returns the field itself, so callers share this screen's selection and can change it.
     */
    public List<BaseSelectPeopleBean> getSelectPeopleList(){
        return selectedPeople;
    }
}
