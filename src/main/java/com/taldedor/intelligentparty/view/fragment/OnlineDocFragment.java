/*
 * Loads a list of learning-material sections once and shows each section as a tab with its own
 * OnlineDocItemFragment page. initData starts the request on an IO thread, and the result is
 * handled on the main thread. A success code builds the page fragments and titles and hands them
 * to the pager. The subscription is kept so the request is cancelled when the view is destroyed.
 */
package com.taldedor.intelligentparty.view.fragment;

import rx.Subscriber;
import rx.Subscription;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment;
import com.taldedor.intelligentparty.base.BasePresenter;
import com.taldedor.intelligentparty.bean.OnlineMaterialsBean;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.SpUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import rx.schedulers.Schedulers;

import unnamed.FragmentTitlePagerAdapter;
import unnamed.PartyApiService;
import unnamed.RetrofitClient;
import rx.android.schedulers.AndroidSchedulers;

public class OnlineDocFragment extends BaseFragment {
    @BindView(R.id.tl_tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.vp_viewPager)
    ViewPager viewPager;

    List<OnlineMaterialsBean.Data> materials;
    private List<Fragment> fragments;
    private List<String> titles;
    private Subscription subscription;

    @Override
    public void initData() {
        loadMaterials();
    }

    @Override
    public void initView() {
        // Scrollable mode lets any number of section tabs fit by scrolling instead of shrinking.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    private void loadMaterials() {
        // Credentials and base URL come from shared preferences with empty-string defaults.
        String token= SpUtils.getString(getActivity(),"token","");
        String sid= SpUtils.getString(getActivity(),"sid","");
        String baseUrl=SpUtils.getString(MyApplication.getmContext(),"Base_url_net","");

        subscription = RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(baseUrl)
                .build()
                .create(PartyApiService.class)
                .getLearnDataInfoList(token,sid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OnlineMaterialsBean>() {
                    @Override
                    public void onNext(OnlineMaterialsBean onlineMaterialsBean) {
                        showMaterials(onlineMaterialsBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error only a toast appears; no tabs are built and the pager keeps
                        // whatever adapter it had.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCompleted() {
                    }

                    void showMaterials(OnlineMaterialsBean bean){
                        // A code of 0 counts as success; any other code shows the server's msg
                        // instead of tabs.
                        if (bean.getCode()==0){
                            materials=bean.getData();
                            setupTabs();
                        }else {
                            Toast.makeText(MyApplication.getmContext(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                });
    }

    private void setupTabs() {
        // The lists are recreated on each call, so a repeat call builds a fresh set of pages.
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        // With null data the method returns after creating empty lists and never sets a pager
        // adapter.
        if (materials==null){
            return;
        }
        for (int i = 0;i<materials.size();i++){
            OnlineDocItemFragment fragment=new OnlineDocItemFragment();
            Bundle bundle=new Bundle();
            // Each section's list is serialized to JSON under "doc" for its page; a section with
            // no list gets a bundle without that key.
            if (materials.get(i).getList()!=null){
                bundle.putString("doc", GsonUtils.toJson(materials.get(i).getList()));
            }
            fragment.setArguments(bundle);
            fragments.add(fragment);
            // A blank title is added for a missing name so titles stays index-aligned with
            // fragments; e.g. 3 sections give 3 pages and 3 titles.
            if (materials.get(i).getSection_name()!=null){
                titles.add(materials.get(i).getSection_name());
            }else {
                titles.add("");
            }
        }
        // The child fragment manager is used because the pages live inside this fragment;
        // setupWithViewPager then creates one tab per adapter page and keeps them in step with
        // swipes.
        viewPager.setAdapter(new FragmentTitlePagerAdapter(getChildFragmentManager(),fragments,titles));
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onDestroyView() {
        // Cancelling before super.onDestroyView stops callbacks from reaching views that are being
        // torn down.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_online_doc;
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void otherViewClick(View view) {

    }
}
