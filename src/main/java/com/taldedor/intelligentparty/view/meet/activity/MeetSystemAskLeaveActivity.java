/*
 * Shows a two-tab leave screen: a detail fragment where the user enters leave content, and an
 * audit process fragment. The "id" extra goes to the detail fragment and is sent with the request,
 * while "leaveVerifyId" goes to the process fragment. The commit button appears only on the first
 * tab. It submits the content and a selected user id read back from the detail fragment, and on
 * success it shows a toast and closes the activity.
 */
package com.taldedor.intelligentparty.view.meet.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.audit_system.fragment.AuditSystemProcessFragment;
import com.taldedor.intelligentparty.view.meet.fragment.MeetSystemAskLeaveFragment;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

import retrofit2.Retrofit;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

public class MeetSystemAskLeaveActivity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tl_tabLayout)
    SlidingTabLayout tlTabLayout;
    @BindView(R.id.vp_viewPager)
    ViewPager vpViewPager;

    /**
     * The order matches the fragments built in initData: index 0 is the leave details and index 1
     * is the audit process.
     */
    private String[] titles = {"请假详情", "审核过程"};
    private String id;
    private String leaveVerifyId;
    private ArrayList<Fragment> fragments;
    /**
     * Kept as a field so submitLeave can read the entered content and the selected user from it.
     */
    private MeetSystemAskLeaveFragment leaveFragment;

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        id = getIntent().getStringExtra("id");
        leaveVerifyId = getIntent().getStringExtra("leaveVerifyId");
        tvTitle.setText("请假");
        tvCommit.setText("提交");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        // Visible at start because the pager opens on the first tab; the page listener keeps it in
        // step after that.
        tvCommit.setVisibility(View.VISIBLE);
    }

    @Override
    public void initListener() {
        vpViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Only page 0 holds the editable leave details, so the submit button is hidden on
                // the audit process page.
                if (i == 0) {
                    tvCommit.setVisibility(View.VISIBLE);
                } else {
                    tvCommit.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void initData() {
        fragments = new ArrayList<>();
        Bundle commitBundle = new Bundle();
        commitBundle.putString("id", id);
        //请假详情
        leaveFragment = new MeetSystemAskLeaveFragment();
        leaveFragment.setArguments(commitBundle);
        fragments.add(leaveFragment);
        //审核过程
        AuditSystemProcessFragment processFragment = new AuditSystemProcessFragment();
        Bundle bundle = new Bundle();
        // The process fragment is keyed by leaveVerifyId, not by the meeting id that the detail
        // fragment receives.
        bundle.putString("id", leaveVerifyId);
        processFragment.setArguments(bundle);
        fragments.add(processFragment);

        tlTabLayout.setViewPager(vpViewPager, titles, this, fragments);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_meet_system_ask_leave;
    }

    @OnClick({R.id.iv_back, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                submitLeave();
                break;
        }
    }

    /**
     * 提交请假信息
     */
    private void submitLeave() {
        String content = leaveFragment.getContent();
        // Empty or null content stops here with a toast, and no request is sent.
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, "请输入内容", Toast.LENGTH_SHORT).show();
            return;
        }
        // No check is made on the selected user id; it is sent exactly as the fragment returns it.
        String selectedUserId = leaveFragment.getSelectedUserId();
        Retrofit mRetrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getMeetingUrl()).build();
        PartyApiService service = mRetrofit.create(PartyApiService.class);
        // Sends the meeting id from the intent together with the selected user and the content. On
        // error, the exception message is shown and the screen stays open.
        service.leaveMeetingById(Constants.getToken(), Constants.getSid(), id, selectedUserId, content)
                .compose(new SchedulerTransformer<>()) //线程调度
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Object o) {
                        onSubmitSuccess((NoDataBean) o);
                    }

                    public void onSubmitSuccess(NoDataBean noDataBean) {
                        Toast.makeText(MyApplication.getmContext(), "提交成功", Toast.LENGTH_SHORT).show();
                        MeetSystemAskLeaveActivity.this.finish();
                    }
                }));
    }
}
