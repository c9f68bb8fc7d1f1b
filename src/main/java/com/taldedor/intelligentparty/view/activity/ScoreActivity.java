/*
 * Shows a points leaderboard: the top three users in dedicated slots, a list below them, and the
 * current user's own rank, name and score. initData calls loadScoreData, which sends two
 * independent requests to the Java base URL. The ranking request goes through a ProgressSubscriber
 * callback. The user's own entry goes through a plain Subscriber whose subscription is kept and
 * cancelled in onDestroy. The ranking result switches between an empty image and the ranking
 * layout. loadHeader fills every avatar through Glide as a circle crop, using a default drawable
 * when the photo is missing or fails.
 */
package com.taldedor.intelligentparty.view.activity;

import rx.Subscriber;
import rx.Subscription;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity;
import com.taldedor.intelligentparty.base.BasePresenter;
import com.taldedor.intelligentparty.bean.UserScoreRankingBean;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.adapter.ScoreRankingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.Result2SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;

public class ScoreActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.iv_first_header)
    ImageView ivFirstHeader;
    @BindView(R.id.iv_second_header)
    ImageView ivSecondHeader;
    @BindView(R.id.iv_third_header)
    ImageView ivThirdHeader;

    @BindView(R.id.tv_first_name)
    TextView tvFirstName;
    @BindView(R.id.tv_second_name)
    TextView tvSecondName;
    @BindView(R.id.tv_third_name)
    TextView tvThirdName;

    @BindView(R.id.tv_first_score)
    TextView tvFirstScore;
    @BindView(R.id.tv_second_score)
    TextView tvSecondScore;
    @BindView(R.id.tv_third_score)
    TextView tvThirdScore;

    @BindView(R.id.tv_my_position)
    TextView tvMyPosition;
    @BindView(R.id.iv_my_header)
    ImageView ivMyHeader;
    @BindView(R.id.tv_my_name)
    TextView tvMyName;
    @BindView(R.id.tv_my_score)
    TextView tvMyScore;

    @BindView(R.id.lv_score)
    ListView lvScore;
    @BindView(R.id.iv_score_empty)
    ImageView ivEmpty;
    @BindView(R.id.ll_score_layout)
    LinearLayout llLayout;
    @BindView(R.id.ll_my_score_layout)
    LinearLayout llMyScoreLayout;

    /**
     * Only the my-score request is stored, so only it is cancelled in onDestroy.
     */
    private Subscription myScoreSubscription;


    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_score;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);

        tvTitle.setText("积分排名");
    }

    @Override
    public void initData() {
        loadScoreData();
    }

    private void loadScoreData() {
        // Fetches the ranking with the fixed arguments 1 and 20; the result arrives in the
        // callback below.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava())
                .build().create(PartyApiService.class)
                .getScoreRanking(1, 20)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        updateRankingView((UserScoreRankingBean) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the ranking area is hidden and the empty image shown, even if
                        // an earlier load had filled it.
                        ivEmpty.setVisibility(View.VISIBLE);
                        llLayout.setVisibility(View.GONE);
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }

                    private void updateRankingView(UserScoreRankingBean data) {
                        // size() is called on aaData, so the response must carry a non-null list;
                        // an empty list shows the empty image.
                        if (data.aaData.size() > 0) {
                            ivEmpty.setVisibility(View.GONE);
                            llLayout.setVisibility(View.VISIBLE);
                            showRanking(data);
                        } else {
                            ivEmpty.setVisibility(View.VISIBLE);
                            llLayout.setVisibility(View.GONE);
                        }
                    }
                }));
        // Runs alongside the ranking request; its errors only show a toast and leave the my-score
        // row unchanged.
        myScoreSubscription = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava())
                .build().create(PartyApiService.class)
                .getMyScore(Constants.getUserId())
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(Object o) {
                        showMyScore((UserScoreRankingBean.AaData) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }

                    private void showMyScore(UserScoreRankingBean.AaData data) {
                        if (data == null) return;
                        // A ranking of 0 is shown as a dash; a ranking of 5 gives 第5名.
                        if (data.ranking == 0) {
                            tvMyPosition.setText("第" + "-" + "名");
                        } else {
                            tvMyPosition.setText("第" + data.ranking + "名");
                        }
                        // A null name keeps whatever text the row already had.
                        if (data.realName != null) {
                            tvMyName.setText(data.realName);
                        }
                        tvMyScore.setText(data.sumScore + "");
                        loadHeader(ivMyHeader, data.profilePhoto);
                    }
                });
    }

    /**
     * Fills only as many top slots as there are entries; with two entries, the third slot keeps
     * its layout defaults.
     */
    private void showRanking(UserScoreRankingBean bean) {
        if (bean.aaData.size() > 0) {
            if (bean.aaData.get(0).realName != null) {
                tvFirstName.setText(bean.aaData.get(0).realName);
            }
            tvFirstScore.setText(bean.aaData.get(0).sumScore + "");
            loadHeader(ivFirstHeader, bean.aaData.get(0).profilePhoto);
        }
        if (bean.aaData.size() > 1) {
            if (bean.aaData.get(1).realName != null) {
                tvSecondName.setText(bean.aaData.get(1).realName);
            }
            tvSecondScore.setText(bean.aaData.get(1).sumScore + "");
            loadHeader(ivSecondHeader, bean.aaData.get(1).profilePhoto);
        }
        if (bean.aaData.size() > 2) {
            if (bean.aaData.get(2).realName != null) {
                tvThirdName.setText(bean.aaData.get(2).realName);
            }
            tvThirdScore.setText(bean.aaData.get(2).sumScore + "");
            loadHeader(ivThirdHeader, bean.aaData.get(2).profilePhoto);
        }

        // The adapter is set only when there are more than three entries, and it receives the
        // whole aaData list, the first three included.
        if (bean.aaData.size() > 3) {
            ScoreRankingAdapter adapter = new ScoreRankingAdapter(this, bean.aaData);
            lvScore.setAdapter(adapter);
        }
    }

    /**
     * Loads an avatar into imageView as a circle crop, with default_header shown while loading, on
     * error, and when profilePhoto is null.
     */
    private void loadHeader(ImageView imageView, String profilePhoto) {
        RequestOptions imageOptions = new RequestOptions()
                .placeholder(R.drawable.default_header)
                .error(R.drawable.default_header)
                .circleCrop();
        if (profilePhoto != null) {
            // Absolute addresses are loaded as is, others are relative to the header image base
            if (profilePhoto.contains(Constants.getScheme())) {
                Glide.with(this)
                        .load(profilePhoto)
                        .apply(imageOptions)
                        .into(imageView);
            } else {
                // The relative path is appended directly to the header base URL, with no separator
                // added.
                Glide.with(this)
                        .load(UrlUtil.getHeaderImgBaseUrl() + profilePhoto)
                        .apply(imageOptions)
                        .into(imageView);
            }
        } else {
            Glide.with(this)
                    .load(R.drawable.default_header)
                    .apply(imageOptions)
                    .into(imageView);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the my-score request so its callback no longer reaches this activity's views
        // after destruction.
        if (myScoreSubscription != null) {
            myScoreSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @OnClick(R.id.img_back)
    public void closeActivity(View view) {
        finish();
    }

    @OnClick(R.id.ll_my_score_layout)
    public void myScoreDetail() {
        // Opens the score detail screen with no extras.
        startActivity(new Intent(this, ScoreDetailActivity.class));
    }
}
