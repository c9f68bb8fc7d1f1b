/*
 * Edits and submits one target in a tabbed pager that holds a basic-info fragment and four quarter
 * fragments. The target named by the "id" extra is fetched and handed to the first tab, and the
 * save button sends the held TargetInfoBean back to the server. targetInfo is the single record in
 * play: it starts empty, is replaced by a fetched non-null bean, and commitTarget reads it field
 * by field. A successful submit posts a NotifyListBean on the event bus, sets RESULT_OK and closes
 * the screen. Both requests build a service against UrlUtil.getBaseUrlJava() and show errors in a
 * toast.
 */
package com.taldedor.intelligentparty.view.targetmanage.activity;

import android.os.Bundle;
import android.util.Log;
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
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.targetmanage.bean.NotifyListBean;
import com.taldedor.intelligentparty.view.targetmanage.bean.TargetInfoBean;
import com.taldedor.intelligentparty.view.targetmanage.fragment.TargetBasicInfoCommitFragment;
import com.taldedor.intelligentparty.view.targetmanage.fragment.TargetQuarterCommitFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.EventBusHelper;
import unnamed.RetrofitClient;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.Result2SchedulerTransformer;
import unnamed.FragmentTitlePagerAdapter;
import com.jaeger.library.StatusBarUtil;

public class CommitTargetActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tl_tabLayout)
    TabLayout tlTabLayout;
    @BindView(R.id.vp_viewPager)
    ViewPager vpViewPager;

    /**
     * Read from the "id" intent extra; when it is null, initData skips the fetch and targetInfo
     * stays the empty bean.
     */
    private String targetId;
    /**
     * Kept so the fetch callback can pass the loaded bean to the first tab.
     */
    private TargetBasicInfoCommitFragment basicInfoFragment;

    /**
     * Titles match fragmentList by position: index 0 is the basic-info fragment and 1 to 4 are the
     * quarter fragments in loop order, so both must keep the same length and order.
     */
    private String[] tabTitles = new String[]{"基本信息", "第一季度", "第二季度", "第三季度", "第四季度"};

    /**
     * Never null: it is set here and later replaced only by a non-null fetched bean, so
     * commitTarget can call its getters even when nothing was loaded.
     */
    private TargetInfoBean targetInfo = new TargetInfoBean();

    @Override
    public int getLayout() {
        return R.layout.activity_commit_target;
    }

    @Override
    public void initView() {
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);

        targetId = getIntent().getStringExtra("id");
        getIntent().getStringExtra("type");

        tvCommit.setText("保存");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvCommit.setVisibility(View.VISIBLE);
        tvTitle.setText("提交目标");

        List<Fragment> fragmentList = new ArrayList<>();
        basicInfoFragment = new TargetBasicInfoCommitFragment();
        fragmentList.add(basicInfoFragment);
        // Adds four quarter fragments, each given "kaoqin_item" as i + 1, so the tabs receive 1,
        // 2, 3 and 4 in order.
        for (int i = 0; i < 4; i++) {
            TargetQuarterCommitFragment fragment = new TargetQuarterCommitFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("kaoqin_item", i + 1);
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }
        FragmentTitlePagerAdapter adapter = new FragmentTitlePagerAdapter(getSupportFragmentManager(),
                fragmentList, Arrays.asList(tabTitles));
        vpViewPager.setAdapter(adapter);
        tlTabLayout.setupWithViewPager(vpViewPager);
    }

    @Override
    public void initData() {
        if (targetId != null) {
            loadTargetInfo();
        }
    }

    @Override
    public void initListener() {

    }

    private void loadTargetInfo() {
        // A new Retrofit instance is built from the shared client with this base URL for the call.
        // The ProgressSubscriber takes this activity, and the result arrives in
        // ResultCallback.onNext as a plain Object that is then cast.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class)
                .getTargetInfo(targetId)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        handleTargetInfo((TargetInfoBean) o);
                    }

                    private void handleTargetInfo(TargetInfoBean bean) {
                        // A null result keeps the previous targetInfo, but the fragment is still
                        // called with the bean as received.
                        if (bean != null) {
                            targetInfo = bean;
                        }
                        if (basicInfoFragment != null) {
                            basicInfoFragment.showTargetInfo(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }));
    }

    @OnClick({R.id.iv_back, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                commitTarget();
                break;
        }
    }

    /**
     * Returns the held instance itself, so any change made through it is what commitTarget later
     * submits.
     */
    public TargetInfoBean getTargetInfoBean() {
        return targetInfo;
    }

    private void commitTarget() {
        Log.e("tag", targetInfo.toString());
        // The arguments are the target, group and de ids, then the name, then completion values 1
        // through 12 in order. Swapping any getter moves its value into the wrong slot.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class)
                .updateTargetSetup(targetInfo.getTargetId(),
                        targetInfo.getGroupId(),
                        targetInfo.getDeId(),
                        targetInfo.getName(),
                        targetInfo.getComplete1(),
                        targetInfo.getComplete2(),
                        targetInfo.getComplete3(),
                        targetInfo.getComplete4(),
                        targetInfo.getComplete5(),
                        targetInfo.getComplete6(),
                        targetInfo.getComplete7(),
                        targetInfo.getComplete8(),
                        targetInfo.getComplete9(),
                        targetInfo.getComplete10(),
                        targetInfo.getComplete11(),
                        targetInfo.getComplete12()
                )
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        handleCommitResult((NoDataBean) o);
                    }

                    private void handleCommitResult(NoDataBean bean) {
                        // The event is posted before finish so listeners can refresh their lists,
                        // and setResult comes before finish so the caller receives RESULT_OK.
                        EventBusHelper.getInstance().post(new NotifyListBean());

                        setResult(RESULT_OK);
                        Toast.makeText(MyApplication.getmContext(), "提交成功", Toast.LENGTH_LONG).show();
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }));
    }
}
