/*
 * Shows a points ranking: a header with the current user's rank, avatar, level, name and score,
 * and a ranked list below it. The "type" argument picks the request. 0 calls
 * getThreeLevelAllUserScoreSort and any other value calls getSameDeptScoreSort, and both results
 * are handled the same way. Tapping the user's own row opens the detail screen with their score
 * details as JSON, or shows a toast when there are none. Data is fetched once on first visibility,
 * and the request is cancelled when the view is destroyed.
 */
package com.taldedor.intelligentparty.view.big_data.fragment;

import rx.Subscriber;
import rx.Subscription;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.AbstractLazyLoadFragment;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.big_data.activity.BigDataScoreDetailActivity;
import com.taldedor.intelligentparty.view.big_data.adapter.BigDataScoreRankAdapter;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataScoreDetailBean;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataScoreRankBean;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataUserScoreBean;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import unnamed.PartyApiService;
import unnamed.Result2SchedulerTransformer;
import unnamed.RetrofitClient;

/**
 * 积分排行
 */
public class BigDataScoreRankContentFragment extends AbstractLazyLoadFragment {
    @BindView(R.id.tv_rank_text)
    TextView tvRankText;
    @BindView(R.id.iv_rank_icon)
    ImageView ivRankIcon;
    @BindView(R.id.iv_user_header)
    ImageView ivUserHeader;
    @BindView(R.id.iv_champion_icon)
    ImageView ivChampionIcon;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private BigDataScoreRankAdapter adapter;
    private List<BigDataUserScoreBean> rankList;
    /**
     * Filled from the current user in showCurrentUser. It stays null until a response with a
     * current user arrives, so an earlier tap shows the no-details toast.
     */
    private List<BigDataScoreDetailBean> scoreDetails;
    private int rankType;
    private Subscription rankSubscription;

    @Override
    public void initView(View rootView) {
        initListener();
        if (getArguments() != null) {
            // getInt returns 0 when the key is missing, which selects the first request, as it
            // also does with no arguments.
            rankType = getArguments().getInt("type");
        }
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rankList = new ArrayList<>();
        adapter = new BigDataScoreRankAdapter(getContext(), rankList);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onFragmentFirstVisible() {
        loadRankData();
    }

    @OnClick({R.id.ll_my_layout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_my_layout:
                if (scoreDetails != null && scoreDetails.size() > 0) {
                    Intent intent = new Intent(getContext(), BigDataScoreDetailActivity.class);
                    // The details travel as a JSON string under the key "detail".
                    intent.putExtra("detail", GsonUtils.toJson(scoreDetails));
                    startActivity(intent);
                } else {
                    Toast.makeText(getActivity(), "还没有积分明细", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    private void loadRankData() {
        String bigDataBaseUrl = UrlUtil.getBigDataBaseUrl();
        if (TextUtils.isEmpty(bigDataBaseUrl)) {
            return;
        }
        if (rankType == 0) {
            rankSubscription = RetrofitClient.getRetrofit().newBuilder().baseUrl(bigDataBaseUrl)
                    .build().create(PartyApiService.class)
                    .getThreeLevelAllUserScoreSort()
                    .compose(new Result2SchedulerTransformer<>())
                    .subscribe(new Subscriber() {
                        @Override
                        public void onNext(Object bean) {
                            handleRank((BigDataScoreRankBean) bean);
                        }

                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onCompleted() {

                        }

                        public void handleRank(BigDataScoreRankBean bigDataScoreRankBean) {
                            // A null response skips the header but still reaches showRankList,
                            // which shows the no-data image.
                            if (bigDataScoreRankBean != null) {
                                showCurrentUser(bigDataScoreRankBean.getCurrentUser());
                            }
                            showRankList(bigDataScoreRankBean);
                        }
                    });
        } else {
            rankSubscription = RetrofitClient.getRetrofit().newBuilder().baseUrl(bigDataBaseUrl)
                    .build().create(PartyApiService.class)
                    .getSameDeptScoreSort()
                    .compose(new Result2SchedulerTransformer<>())
                    .subscribe(new Subscriber() {
                        @Override
                        public void onNext(Object bean) {
                            handleRank((BigDataScoreRankBean) bean);
                        }

                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onCompleted() {

                        }

                        public void handleRank(BigDataScoreRankBean bigDataScoreRankBean) {
                            if (bigDataScoreRankBean != null) {
                                showCurrentUser(bigDataScoreRankBean.getCurrentUser());
                            }
                            showRankList(bigDataScoreRankBean);
                        }
                    });
        }
    }

    private void showCurrentUser(BigDataUserScoreBean user) {
        if (user == null) {
            return;
        }
        // Replaced even when the list is null, which disables the detail screen.
        scoreDetails = user.scoreDetailList;
        // Ranks 1 to 3 show a medal image instead of text, and only rank 1 also shows the champion
        // icon.
        if (user.rankingValue == 1) {
            ivRankIcon.setVisibility(View.VISIBLE);
            ivRankIcon.setImageResource(R.mipmap.icon_diyiming_dashujv);
            tvRankText.setVisibility(View.GONE);
            ivChampionIcon.setVisibility(View.VISIBLE);
        } else if (user.rankingValue == 2) {
            ivRankIcon.setVisibility(View.VISIBLE);
            tvRankText.setVisibility(View.GONE);
            ivRankIcon.setImageResource(R.mipmap.icon_dierming_dashujv);
            ivChampionIcon.setVisibility(View.GONE);
        } else if (user.rankingValue == 3) {
            ivChampionIcon.setVisibility(View.GONE);
            tvRankText.setVisibility(View.GONE);
            ivRankIcon.setVisibility(View.VISIBLE);
            ivRankIcon.setImageResource(R.mipmap.icon_disanming_dashujv);
        } else {
            ivRankIcon.setVisibility(View.GONE);
            tvRankText.setVisibility(View.VISIBLE);
            // Ranks below 10 are padded to two digits: rank 7 shows "07", while rank 12 shows
            // "12".
            if (user.rankingValue < 10) {
                tvRankText.setText("0");
                tvRankText.append(String.valueOf(user.rankingValue));
            } else {
                tvRankText.setText(String.valueOf(user.rankingValue));
            }
            ivChampionIcon.setVisibility(View.GONE);
        }

        RequestOptions options = new RequestOptions().placeholder(R.drawable.default_header).centerCrop();
        if (user.profilePhoto != null) {
            // A photo path without the scheme prefix gets Constants.getScheme() added in front; a
            // path that already starts with it is used as is.
            if (user.profilePhoto.startsWith(Constants.getScheme())) {
                Glide.with(getContext()).load(user.profilePhoto).apply(options).into(ivUserHeader);
            } else {
                Glide.with(getContext()).load(Constants.getScheme() + user.profilePhoto).apply(options).into(ivUserHeader);
            }
        } else {
            // A null photo loads the default header directly, without the placeholder and crop
            // options.
            Glide.with(getContext()).load(R.drawable.default_header).into(ivUserHeader);
        }

        if (user.rankLevel != null) {
            // rankLevel holds either an int or a double, chosen by typeIsInt. For example, an int
            // 3 shows "Lv.3", a double 2.5 shows "Lv.2.5", and a missing level shows "Lv.0".
            if (user.rankLevel.typeIsInt) {
                tvLevel.setText("Lv.");
                tvLevel.append(String.valueOf(user.rankLevel.valueInt));
            } else {
                tvLevel.setText("Lv.");
                tvLevel.append(String.valueOf(user.rankLevel.valueDouble));
            }
        } else {
            tvLevel.setText("Lv.");
            tvLevel.append("0");
        }

        // Null name or score fields show empty text.
        if (user.realName != null) {
            tvUserName.setText(user.realName);
        } else {
            tvUserName.setText("");
        }
        if (user.accumulativeScore != null) {
            tvScore.setText(String.valueOf(user.accumulativeScore));
        } else {
            tvScore.setText("");
        }
    }


    private void showRankList(BigDataScoreRankBean bigDataScoreRankBean) {
        // Cleared and refilled in place because the adapter holds this list. A missing or empty
        // sort list shows the no-data image.
        rankList.clear();
        if (bigDataScoreRankBean != null && bigDataScoreRankBean.getSortList() != null && bigDataScoreRankBean.getSortList().size() > 0) {
            rankList.addAll(bigDataScoreRankBean.getSortList());
        }
        if (rankList.size() == 0) {
            ivNoData.setVisibility(View.VISIBLE);
        } else {
            ivNoData.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        if (rankSubscription != null) {
            // Stops a pending response from touching the released views; nulling it makes a
            // repeated call a no-op.
            rankSubscription.unsubscribe();
            rankSubscription = null;
        }
        super.onDestroyView();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_big_data_score_rank_content;
    }
}
