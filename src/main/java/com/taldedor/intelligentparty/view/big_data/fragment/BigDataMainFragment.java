/*
 * Shows a home page with a rotating notice strip, the user's accumulated score as five digit cells
 * with a star rating, and a to-do list, all loaded from the address that
 * UrlUtil.getBigDataBaseUrl() returns. initView captures that address and wires the list adapter.
 * The first time the fragment becomes visible it starts three independent Retrofit requests, and
 * each one pushes its result into a show method that fills the bound views. Score details from the
 * score response are kept in a field and passed as JSON to the detail screen when the score area
 * is tapped. Subscriptions are kept so they can be cancelled when the view is destroyed, and the
 * notice flipper is started and stopped as the fragment resumes and pauses.
 */
package com.taldedor.intelligentparty.view.big_data.fragment;

import rx.Subscriber;
import rx.Subscription;
import android.app.Dialog;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.AbstractLazyLoadFragment;
import com.taldedor.intelligentparty.bean.NoticeBean2;
import com.taldedor.intelligentparty.ui.view.CustomRatingBar;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.big_data.activity.BigDataScoreDetailActivity;
import com.taldedor.intelligentparty.view.big_data.adapter.BigDataTodoAdapter;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataScoreDetailBean;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataUserScoreBean;
import com.taldedor.intelligentparty.view.schedule.bean.ScheduleBean;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import com.alibaba.android.arouter.launcher.ARouter;
import unnamed.PartyApiService;
import unnamed.Result2SchedulerTransformer;
import unnamed.RetrofitClient;

/**
 * 描述：大数据主页
 */

public class BigDataMainFragment extends AbstractLazyLoadFragment {

    @BindView(R.id.tv_my_score1)
    TextView tvMyScore1;
    @BindView(R.id.tv_my_score2)
    TextView tvMyScore2;
    @BindView(R.id.tv_my_score3)
    TextView tvMyScore3;
    @BindView(R.id.tv_my_score4)
    TextView tvMyScore4;
    @BindView(R.id.tv_my_score5)
    TextView tvMyScore5;
    @BindView(R.id.vf_notice_list)
    ViewFlipper vfNoticeList;
    @BindView(R.id.rating_bar_score)
    CustomRatingBar ratingBarScore;
    @BindView(R.id.rv_todo_list)
    RecyclerView rvTodoList;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;

    private List<ScheduleBean> todoList;
    private BigDataTodoAdapter todoAdapter;
    /**
     * Set from each score response and null until one arrives; it must be non-empty for the score
     * area to open the detail screen.
     */
    private List<BigDataScoreDetailBean> scoreDetailList;
    /**
     * The most recently built rules dialog, which the confirm button dismisses; roleTextView is
     * the text view inside it that the rules response fills.
     */
    private Dialog scoreRoleDialog;
    private TextView roleTextView;
    /**
     * Captured once in initView; every loader returns early when it is empty, so no request is
     * made without a configured address.
     */
    private String baseUrl;
    /**
     * Held so onDestroyView can cancel requests that are still in flight.
     */
    private Subscription noticeListSubscription;
    private Subscription scoreSubscription;
    private Subscription todoListSubscription;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_big_data_main;
    }

    @Override
    public void initView(View rootView) {
        baseUrl = UrlUtil.getBigDataBaseUrl();
        // Turning off nested scrolling keeps the list out of nested scroll dispatch with any
        // enclosing scrolling view.
        rvTodoList.setNestedScrollingEnabled(false);
        rvTodoList.setLayoutManager(new LinearLayoutManager(getContext()));
        todoList = new ArrayList<>();
        todoAdapter = new BigDataTodoAdapter(getContext(), todoList);
        rvTodoList.setAdapter(todoAdapter);
    }

    @Override
    public void onFragmentFirstVisible() {
        // The three requests run independently; a failure in one only shows a toast and does not
        // stop the others.
        loadNoticeList();
        loadScore();
        loadTodoList();
    }

    /**
     * Cancels the subscription only if it exists and is still active, so null or finished
     * subscriptions are ignored and this can be called at any time.
     */
    private void unsubscribe(Subscription subscription) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onDestroyView() {
        // Cancelled before the superclass handles view destruction, so a late response cannot
        // reach show methods whose views are gone.
        unsubscribe(noticeListSubscription);
        unsubscribe(scoreSubscription);
        unsubscribe(todoListSubscription);
        super.onDestroyView();
    }

    /**
     * 各控件点击事件
     */
    @OnClick({R.id.iv_score_help, R.id.ll_score_layout, R.id.iv_notify_todo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_score_help: //显示积分规则帮助对话框
                showScoreRoleDialog();
                break;
            case R.id.iv_notify_todo: //刷新待办事项列表
                loadTodoList();
                break;
            case R.id.ll_score_layout: //跳转积分明细界面
                // The detail list is serialized with GsonUtils and passed as the "detail" string
                // extra; with no score response yet, or an empty list, only a toast is shown.
                if (scoreDetailList != null && scoreDetailList.size() > 0) {
                    Intent intent = new Intent(getContext(), BigDataScoreDetailActivity.class);
                    intent.putExtra("detail", GsonUtils.toJson(scoreDetailList));
                    startActivity(intent);
                } else {
                    Toast.makeText(getContext(), "还没有积分明细", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * 显示积分规则帮助对话框
     */
    private void showScoreRoleDialog() {
        //自定义dialog布局
        View roleLayout = LayoutInflater.from(getContext()).inflate(R.layout.big_data_score_role_layout, null);
        //计算dialog尺寸
        DisplayMetrics dm = new DisplayMetrics();
        // Screen size in pixels drives the dialog size: on a 1080 x 1920 display the window
        // becomes 864 x 1440, which is four fifths of the width and three quarters of the height.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int dialogWidth = dm.widthPixels;
        int dialogHeight = dm.heightPixels;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dialogWidth * 3 / 4
                , LinearLayout.LayoutParams.MATCH_PARENT);
        roleTextView = (TextView) roleLayout.findViewById(R.id.tv_score_role);
        TextView confirmTextView = (TextView) roleLayout.findViewById(R.id.tv_confirm);
        confirmTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Guarded so a tap after the dialog has already closed does nothing.
                if (scoreRoleDialog != null && scoreRoleDialog.isShowing()) {
                    scoreRoleDialog.dismiss();
                }
            }
        });
        // A new dialog is built on every tap and replaces the field, so the confirm button and
        // roleTextView always refer to the latest one.
        scoreRoleDialog = new AlertDialog.Builder(getContext(), R.style.TransparentDialog)
                .setView(roleLayout)
                .create();
        // Clears the default window background so only the inflated layout is drawn.
        scoreRoleDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The dialog is shown first, and its window is then resized to four fifths by three
        // quarters of the screen.
        scoreRoleDialog.show();
        //设置dialog尺寸
        scoreRoleDialog.getWindow().setLayout(dialogWidth * 4 / 5, dialogHeight * 3 / 4);

        //加载积分规则
        if (TextUtils.isEmpty(baseUrl))
            return;
        // The rules request starts only after the dialog is showing, so the dialog first appears
        // with the layout's own text and is filled when the response arrives.
        Retrofit retrofit = RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getBigDataBaseUrl())
                .build();
        PartyApiService apiService = retrofit.create(PartyApiService.class);
        apiService.getScoreRole()
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are reported through the application context rather than the
                        // fragment's context.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(String result) {
                        handleRole(result);
                    }

                    private void handleRole(String role) {
                        // The response is rendered as HTML markup; a null response is ignored.
                        if (role != null && roleTextView != null)
                            roleTextView.setText(Html.fromHtml(role));
                    }
                });
    }

    /**
     * 加载公告列表
     */
    private void loadNoticeList() {
        Log.e("big_data", baseUrl);
        if (TextUtils.isEmpty(baseUrl))
            return;
        // Each loader derives its own Retrofit instance from the shared client through
        // newBuilder(), changing only the base URL.
        Retrofit retrofit = RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(baseUrl)
                .build();
        PartyApiService apiService = retrofit.create(PartyApiService.class);
        noticeListSubscription = apiService.getNoticeList()
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber<List<NoticeBean2.Data>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(List<NoticeBean2.Data> result) {
                        handleNotices(result);
                    }

                    private void handleNotices(List<NoticeBean2.Data> notices) {
                        showNotices(notices);
                    }
                });
    }

    /**
     * 使用ViewFlipper显示公告轮播
     */
    private void showNotices(List<NoticeBean2.Data> notices) {
        // When the list is null or empty, nothing is added and flipping is not started.
        if (notices == null || notices.size() == 0)
            return;
        TextView noticeTextView;
        for (int i = 0; i < notices.size(); i++) {
            // Copied to a final local so the click listener opens the notice at this position.
            final int index = i;
            noticeTextView = new TextView(getContext());
            // Tapping a notice opens the "/Tools/NoticeDetail" route and passes that notice's id
            // as the "id" string.
            noticeTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //公告详情跳转
                    ARouter.getInstance().build("/Tools/NoticeDetail")
                            .withString("id", notices.get(index).getId())
                            .navigation();
                }
            });
            noticeTextView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            noticeTextView.setGravity(Gravity.CENTER_VERTICAL);
            noticeTextView.setTextColor(getResources().getColor(R.color.white));
            // Shown on a single line that ends in an ellipsis, so long titles fit the strip.
            noticeTextView.setMaxLines(1);
            noticeTextView.setEllipsize(TextUtils.TruncateAt.END);
            // A notice with a null title gets no view and never appears in the rotation.
            if (notices.get(i).getTitle() != null) {
                noticeTextView.setText(notices.get(i).getTitle());
                vfNoticeList.addView(noticeTextView);
            }
        }
        // On each flip the new title slides up from below while the old one slides out upward,
        // each movement taking 1000 ms, and a new title appears every 2000 ms.
        vfNoticeList.setInAnimation(createInAnimation(1000));
        vfNoticeList.setOutAnimation(createOutAnimation(1000));
        vfNoticeList.setFlipInterval(2000);
        vfNoticeList.startFlipping();
    }

    private Animation createInAnimation(long duration) {
        // The vertical offset goes from 1.0 to 0.0 of the view's own height, so the view starts
        // one full height below its place; the horizontal offset stays at zero.
        TranslateAnimation mInAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        // With false, the set does not share one interpolator across its children.
        AnimationSet mInAnimationSet = new AnimationSet(false);
        mInAnimationSet.addAnimation(mInAnimation);
        mInAnimationSet.setDuration(duration);
        return mInAnimationSet;
    }

    public Animation createOutAnimation(long duration) {
        // The vertical offset goes from 0.0 to -1.0 of the view's own height, moving the view one
        // full height above its place.
        TranslateAnimation mOutAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
        AnimationSet mOutAnimationSet = new AnimationSet(false);
        mOutAnimationSet.addAnimation(mOutAnimation);
        mOutAnimationSet.setDuration(duration);
        return mOutAnimationSet;
    }

    @Override
    public void onFragmentResume() {
        //处于前台，开始播放
        if (!vfNoticeList.isFlipping()) {
            vfNoticeList.startFlipping();
        }
    }

    @Override
    public void onFragmentPause() {
        //离开后切换，停止播放
        if (vfNoticeList.isFlipping()) {
            // Rotation stops while the fragment is in the background and restarts in
            // onFragmentResume.
            vfNoticeList.stopFlipping();
        }
    }

    /**
     * 加载成绩信息
     */
    private void loadScore() {
        if (TextUtils.isEmpty(baseUrl))
            return;
        Retrofit retrofit = RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(baseUrl)
                .build();
        PartyApiService apiService = retrofit.create(PartyApiService.class);
        // The user id is read from Constants.getUserId() at the moment of the request.
        scoreSubscription = apiService.getUserScore(Constants.getUserId(), 1, 10)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber<BigDataUserScoreBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(BigDataUserScoreBean result) {
                        handleScore(result);
                    }

                    /**
                     * 显示对应成绩和星级
                     * @param score 成绩
                     */
                    private void handleScore(BigDataUserScoreBean score) {
                        showScore(score);
                    }
                });
    }

    /**
     * 显示对应成绩
     */
    private void showScore(BigDataUserScoreBean score) {
        // A null response leaves the digit cells, the rating and the stored details unchanged.
        if (score == null)
            return;
        // Stored even when it is null, in which case tapping the score area shows the no-details
        // toast.
        scoreDetailList = score.scoreDetailList;
        StringBuilder builder = new StringBuilder();
        // The accumulated score is left-padded with zeros to five characters, one for each digit
        // cell: 123 becomes "00123", and a null score becomes "00000".
        int scoreLength = 0;
        if (score.accumulativeScore != null)
            scoreLength = String.valueOf(score.accumulativeScore).length();
        if (scoreLength < 5) {
            for (int i = 0; i < 5 - scoreLength; i++) {
                builder.append("0");
            }
        }
        if (score.accumulativeScore != null)
            builder.append(score.accumulativeScore);
        // The first five characters go into the five cells in order, from left to right.
        char[] srcArray = builder.toString().toCharArray();
        tvMyScore1.setText(String.valueOf(srcArray[0]));
        tvMyScore2.setText(String.valueOf(srcArray[1]));
        tvMyScore3.setText(String.valueOf(srcArray[2]));
        tvMyScore4.setText(String.valueOf(srcArray[3]));
        tvMyScore5.setText(String.valueOf(srcArray[4]));
        // honorLevel holds either an int or a double, distinguished by typeIsInt; a double is
        // narrowed to float for the rating bar, and a null honorLevel leaves the bar unchanged.
        if (score.honorLevel != null) {
            if (score.honorLevel.typeIsInt)
                ratingBarScore.setSelectedNumber(score.honorLevel.valueInt);
            else
                ratingBarScore.setSelectedNumber(score.honorLevel.valueDouble.floatValue());
        }

    }

    /**
     * 加载待办
     */
    private void loadTodoList() {
        Log.e("big_data", baseUrl);
        if (TextUtils.isEmpty(baseUrl))
            return;
        Retrofit retrofit = RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(baseUrl)
                .build();
        PartyApiService apiService = retrofit.create(PartyApiService.class);
        // Any earlier to-do request is cancelled first, so repeated refresh taps leave only the
        // latest response to update the list.
        unsubscribe(todoListSubscription);
        todoListSubscription = apiService.getTodoList()
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber<List<ScheduleBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(List<ScheduleBean> result) {
                        handleTodo(result);
                    }

                    private void handleTodo(List<ScheduleBean> todoList) {
                        showTodoList(todoList);
                    }
                });
    }

    /**
     * 显示待办列表
     */
    private void showTodoList(List<ScheduleBean> todoList) {
        // Cleared first so that a null or empty response empties the list and shows the no-data
        // image instead of keeping old items.
        this.todoList.clear();
        if (todoList != null && todoList.size() > 0) {
            this.todoList.addAll(todoList);
        }
        if (this.todoList.size() == 0) {
            ivNoData.setVisibility(View.VISIBLE);
        } else {
            ivNoData.setVisibility(View.GONE);
        }
        // The whole data set is reported as changed because the items were replaced rather than
        // edited one by one.
        todoAdapter.notifyDataSetChanged();
    }
}
