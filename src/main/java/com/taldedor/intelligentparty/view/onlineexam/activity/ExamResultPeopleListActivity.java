/*
 * Shows a two-tab pager of people for one exam, and both fragments receive the exam id read from
 * the launching intent. initView builds the tabs and the pager. initListener shows or hides a
 * header button according to the selected page, and onclick routes taps on the back view and on
 * that button. The button appears only on the second tab; tapping it sends a reminder request for
 * the exam id and reports the result in a toast. submitReminder relies on examId having been set
 * in initView.
 */
package com.taldedor.intelligentparty.view.onlineexam.activity;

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
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.onlineexam.fragment.ExamResultPeopleListCompleteFragment;
import com.taldedor.intelligentparty.view.onlineexam.fragment.ExamResultPeopleListNotCompleteFragment;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Retrofit;
import unnamed.RetrofitClient;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.Result2SchedulerTransformer;
import unnamed.FragmentTitlePagerAdapter;
import com.jaeger.library.StatusBarUtil;

public class ExamResultPeopleListActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tl_tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp_viewPager)
    ViewPager viewPager;

    /**
     * The order matches fragmentList below: index 0 titles the first fragment and index 1 the
     * second, and the pager pairs them by position.
     */
    private String[] tabTitles = new String[]{"已答题", "未答题"};
    private String examId;

    @Override
    public int getLayout() {
        return R.layout.activity_exam_result_people_list;
    }

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, Color.WHITE, 0);

        tvTitle.setText("成绩单");

        // This is null when the intent carries no such extra, and that null then goes into both
        // fragments' arguments and into the reminder request.
        examId = getIntent().getStringExtra("examId");

        tvCommit.setText("提醒考试");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        // The button is hidden at start because the pager opens on page 0 and onPageSelected shows
        // it only for other pages. Without this line the button would appear on the first tab
        // until the user swiped.
        tvCommit.setVisibility(View.GONE);

        List<Fragment> fragmentList = new ArrayList<>();

        ExamResultPeopleListCompleteFragment completeFragment = new ExamResultPeopleListCompleteFragment();
        ExamResultPeopleListNotCompleteFragment notCompleteFragment = new ExamResultPeopleListNotCompleteFragment();

        // One Bundle object is set on both fragments, so both read the examId key from the same
        // arguments.
        Bundle bundle = new Bundle();
        bundle.putString("examId", examId);
        completeFragment.setArguments(bundle);
        notCompleteFragment.setArguments(bundle);

        fragmentList.add(completeFragment);
        fragmentList.add(notCompleteFragment);

        // tabLayout.setViewPager must follow setAdapter, because the tab strip builds its tabs
        // from the adapter's pages and titles.
        viewPager.setAdapter(new FragmentTitlePagerAdapter(getSupportFragmentManager(), fragmentList, Arrays.asList(tabTitles)));
        tabLayout.setViewPager(viewPager);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 is the completed-people fragment; every other index, which here means
                // only page 1, shows the button.
                if (position == 0) {
                    tvCommit.setVisibility(View.GONE);
                } else {
                    tvCommit.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Both ids share one handler and are told apart by view id; any other id falls through the
     * switch and does nothing.
     */
    @OnClick({R.id.iv_back, R.id.tv_commit})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                submitReminder();
                break;

        }
    }

    private void submitReminder() {
        // Builds a new client from the shared one with the base URL from UrlUtil, so the shared
        // instance keeps its own base URL.
        Retrofit retrofit = RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build();
        PartyApiService apiService = retrofit.create(PartyApiService.class);
        apiService.sendNoticeToNonExamUsers(examId)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        // A non-String value would fail this cast. The value itself is never
                        // shown, because showSuccess displays a fixed message.
                        showSuccess((String) o);
                    }

                    public void showSuccess(String data) {
                        Toast.makeText(MyApplication.getmContext(), "提醒成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Throwable error) {
                        Toast.makeText(MyApplication.getmContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }
}
