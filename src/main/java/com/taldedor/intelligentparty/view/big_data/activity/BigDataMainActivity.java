/*
 * Hosts the big-data home screen. A RadioGroup switches among four fragments kept in
 * R.id.fl_layout, while a fifth button (and the img_protruding view) fetches the user's roles and
 * opens BigDataStatisticsAnalysisActivity with them. Each fragment is created and tagged on its
 * first selection, and after that it is only hidden and shown, so it keeps its state across tab
 * changes. The checkedId field remembers the last fragment tab, which lets the statistics button
 * bring that tab back once its request has started. initView also loads the user's avatar as a
 * circular image.
 */
package com.taldedor.intelligentparty.view.big_data.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataUserRoleBean;
import com.taldedor.intelligentparty.view.big_data.fragment.BigDataMainFragment;
import com.taldedor.intelligentparty.view.big_data.fragment.BigDataMyInfoFragment;
import com.taldedor.intelligentparty.view.big_data.fragment.BigDataRecommendStudyFragment;
import com.taldedor.intelligentparty.view.big_data.fragment.BigDataScoreRankFragment;

import java.util.List;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.Result2SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import unnamed.RetrofitClient;

/**
 * 大数据主页
 */
public class BigDataMainActivity extends BaseActivity2 implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.rg_oper)
    RadioGroup radioButtonRg;
    @BindView(R.id.rb_main)
    RadioButton rbMain;
    @BindView(R.id.rb_recommend_study)
    RadioButton rbRecommendStudy;
    @BindView(R.id.rb_score_rank)
    RadioButton rbScoreRank;
    @BindView(R.id.rb_my_info)
    RadioButton rbMyInfo;
    @BindView(R.id.iv_user_header)
    ImageView ivUserHeader;
    private BigDataMainFragment mainFragment;
    private BigDataScoreRankFragment scoreRankFragment;
    private BigDataRecommendStudyFragment recommendStudyFragment;
    private BigDataMyInfoFragment myInfoFragment;
    private Fragment currentFragment;
    private FragmentManager fragmentManager;
    /**
     * Last selected fragment tab. Only the four fragment buttons update it, so while the
     * statistics button is being handled it still names the previous tab.
     */
    private int checkedId;

    @Override
    public int getLayout() {
        return R.layout.activity_big_data_main;
    }

    @Override
    public void initView() {
        StatusBarUtil.setTranslucentForImageView(this, 0, llTitle);
        setShowButton(false);
        fragmentManager = getSupportFragmentManager();
        String headerUrl = Constants.getUserHead();
        RequestOptions options = new RequestOptions().placeholder(R.drawable.default_header).circleCrop();
        // An empty path shows the default drawable, and a path already starting with the scheme is
        // loaded as a full URL. Any other path is joined to the header base URL, so "a.png"
        // becomes getHeaderImgBaseUrl() + "a.png".
        if (TextUtils.isEmpty(headerUrl)) {
            Glide.with(this).load(R.drawable.default_header).apply(options).into(ivUserHeader);
        } else if (headerUrl.startsWith(Constants.getScheme())) {
            Glide.with(this).load(headerUrl).apply(options).into(ivUserHeader);
        } else {
            Glide.with(this).load(UrlUtil.getHeaderImgBaseUrl() + headerUrl).apply(options).into(ivUserHeader);
        }
    }

    @Override
    public void initListener() {
        radioButtonRg.setOnCheckedChangeListener(this);
    }

    @Override
    public void initData() {
        checkedId = R.id.rb_main;
        // RadioGroup.check does nothing if the button is already checked, and it only fires
        // onCheckedChanged when the listener is registered. If it did fire, mainFragment already
        // exists and the branch below just shows it; otherwise the fragment is added here.
        radioButtonRg.check(R.id.rb_main);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (mainFragment == null) {
            mainFragment = new BigDataMainFragment();
            transaction.add(R.id.fl_layout, mainFragment, "main");
        } else {
            transaction.show(mainFragment);
        }
        transaction.commit();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // A recreated activity finds the fragments it had added, instead of adding them again.
        if (mainFragment == null) {
            mainFragment = (BigDataMainFragment) fragmentManager.findFragmentByTag("main");
        }
        if (recommendStudyFragment == null) {
            recommendStudyFragment = (BigDataRecommendStudyFragment) fragmentManager.findFragmentByTag("recommend");
        }
        if (scoreRankFragment == null) {
            scoreRankFragment = (BigDataScoreRankFragment) fragmentManager.findFragmentByTag("rank");
        }
        if (myInfoFragment == null) {
            myInfoFragment = (BigDataMyInfoFragment) fragmentManager.findFragmentByTag("info");
        }
        // Everything is hidden first, so only the fragment that the case below shows or adds ends
        // up visible.
        hideFragments(transaction);
        switch (checkedId) {
            // This button is not a page. It starts the role request, then showCurrentFragment
            // shows the last fragment tab again and re-checks its button, which runs this method
            // once more for that tab.
            case R.id.rb_statistics_analysis:
                openStatisticsAnalysis();
                showCurrentFragment(transaction);
                break;
            case R.id.rb_main:
                this.checkedId = checkedId;
                if (mainFragment == null) {
                    mainFragment = new BigDataMainFragment();
                    // The tag must match the one searched for above; otherwise a recreated
                    // activity would not find this fragment and would add a second one.
                    transaction.add(R.id.fl_layout, mainFragment, "main");
                } else {
                    transaction.show(mainFragment);
                }
                break;
            case R.id.rb_recommend_study:
                this.checkedId = checkedId;
                if (recommendStudyFragment == null) {
                    recommendStudyFragment = new BigDataRecommendStudyFragment();
                    transaction.add(R.id.fl_layout, recommendStudyFragment, "recommend");
                } else {
                    transaction.show(recommendStudyFragment);
                }
                break;
            case R.id.rb_score_rank:
                this.checkedId = checkedId;
                if (scoreRankFragment == null) {
                    scoreRankFragment = new BigDataScoreRankFragment();
                    transaction.add(R.id.fl_layout, scoreRankFragment, "rank");
                } else {
                    transaction.show(scoreRankFragment);
                }
                break;
            case R.id.rb_my_info:
                this.checkedId = checkedId;
                if (myInfoFragment == null) {
                    myInfoFragment = new BigDataMyInfoFragment();
                    transaction.add(R.id.fl_layout, myInfoFragment, "info");
                } else {
                    transaction.show(myInfoFragment);
                }
                break;
            default:
                break;
        }
        transaction.commit();
    }

    private void openStatisticsAnalysis() {
        String baseUrl = UrlUtil.getBigDataBaseUrl();
        // Without a big-data base URL nothing happens and no message is shown.
        if (TextUtils.isEmpty(baseUrl)) return;
        // Builds a new Retrofit from the shared client's builder with the big-data base URL, and
        // delivers the result through a ProgressSubscriber bound to this activity.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(baseUrl).build().create(PartyApiService.class).getUserRoles()
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<>(BigDataMainActivity.this, new ResultCallback<List<BigDataUserRoleBean>>() {

                    @Override
                    public void onNext(List<BigDataUserRoleBean> beans) {
                        showRoles(beans);
                    }

                    private void showRoles(List<BigDataUserRoleBean> beans) {
                        // A null or empty role list counts as having no role. Otherwise the whole
                        // list is passed as one JSON string under the "role" extra.
                        if (beans != null && beans.size() > 0) {
                            Intent intent = new Intent(BigDataMainActivity.this, BigDataStatisticsAnalysisActivity.class);
                            intent.putExtra("role", GsonUtils.toJson(beans));
                            BigDataMainActivity.this.startActivity(intent);
                        } else {
                            Toast.makeText(MyApplication.getmContext(), "用户没有角色", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure shows the throwable's message in a long toast, and no screen
                        // is opened.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }));
    }

    /**
     * The img_protruding view opens statistics the same way as the radio button but leaves the
     * selected tab alone.
     */
    @OnClick({R.id.img_protruding, R.id.ll_exit})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.img_protruding) {
            openStatisticsAnalysis();
        } else if (id == R.id.ll_exit) {
            finish();
        }
    }

    /**
     * Shows the fragment for the remembered tab inside the caller's transaction and skips a
     * fragment that was never created. The caller commits the transaction.
     */
    private void showCurrentFragment(FragmentTransaction transaction) {
        switch (checkedId) {
            case R.id.rb_main:
                if (mainFragment != null) transaction.show(mainFragment);
                break;
            case R.id.rb_my_info:
                if (myInfoFragment != null) transaction.show(myInfoFragment);
                break;
            case R.id.rb_recommend_study:
                if (recommendStudyFragment != null) transaction.show(recommendStudyFragment);
                break;
            case R.id.rb_score_rank:
                if (scoreRankFragment != null) transaction.show(scoreRankFragment);
                break;
        }
        // Moving the check back from the statistics button fires onCheckedChanged for this tab,
        // which hides and shows the fragments again in a second transaction.
        radioButtonRg.check(checkedId);
    }

    /**
     * The null checks skip fragments that have not been created yet.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (mainFragment != null) {
            transaction.hide(mainFragment);
        }
        if (recommendStudyFragment != null) {
            transaction.hide(recommendStudyFragment);
        }
        if (scoreRankFragment != null) {
            transaction.hide(scoreRankFragment);
        }
        if (myInfoFragment != null) {
            transaction.hide(myInfoFragment);
        }
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
    }
}
