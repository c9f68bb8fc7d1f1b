/*
 * Shows the details of one vote. initView reads the vote id from the launching intent, sets up the
 * toolbar and builds the adapter. initData then fetches the detail once, and showVoteDetail fills
 * the header texts and the option list from the response. initView must run before initData,
 * because the request sends voteId and the response handler uses the adapter built there. The
 * option list is one object shared by reference with the adapter, so it is filled in place and the
 * adapter is then notified. The statistics button passes the same id on to the statistics screen.
 */
package com.taldedor.intelligentparty.view.cadreinspect.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.base.BaseHttpResult;
import com.taldedor.intelligentparty.bean.VoteDetailBean;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.cadreinspect.adapter.CadreInspectVoteDetailAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

public class CadreInspectVoteDetailActivity extends BaseActivity2 {
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_deadline)
    TextView tvDeadline;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_vote_rule)
    TextView tvVoteRule;

    private CadreInspectVoteDetailAdapter adapter;
    private String token;
    private String sid;
    private String voteId;
    /**
     * Backing list handed to the adapter in initView. It is only appended to, never replaced, so
     * the adapter keeps seeing this same object.
     */
    private List<VoteDetailBean.VoteOptionBean> voteOptions;

    @Override
    public int getLayout() {
        return R.layout.activity_cadre_inspect_vote_detail;
    }

    @Override
    public void initView() {
        // This is null when the launcher passes no "id" extra. It is sent unchecked both to the
        // detail request and to the statistics screen.
        voteId = getIntent().getStringExtra("id");

        tvTitle.setText("已发布的");
        // Turns the toolbar's commit text into the statistics entry, which close handles.
        tvCommit.setVisibility(View.VISIBLE);
        tvCommit.setText("统计");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));

        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, Color.parseColor("#FFFFFF"), 0);

        // With nested scrolling off, the list does not take nested scroll events itself and
        // scrolls along with its parent.
        rvList.setNestedScrollingEnabled(false);
        token = SpUtils.getString(MyApplication.getmContext(), "token", "");
        sid = SpUtils.getString(MyApplication.getmContext(), "sid", "");
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        voteOptions = new ArrayList<>();
        adapter = new CadreInspectVoteDetailAdapter(this, voteOptions);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        loadVoteDetail();
    }

    /**
     * Handles both the back icon and the statistics text, telling them apart by view id.
     */
    @OnClick({R.id.iv_back, R.id.tv_commit})
    public void close(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_commit:               // 统计
                Intent intent = new Intent(this, CadreAssessmentVoteStatisticsActivity.class);
                intent.putExtra("id", voteId);
                startActivity(intent);
                break;
        }

    }

    /**
     * Builds a service from the shared Retrofit client with only the base URL changed, then
     * requests the detail for voteId. On success the bean goes through handleDetail to
     * showVoteDetail. On failure the error message is toasted and the views keep their layout
     * defaults.
     */
    private void loadVoteDetail() {
        PartyApiService questionService = RetrofitClient.getRetrofit()
                .newBuilder().baseUrl(UrlUtil.getQuestionUrl2())
                .build().create(PartyApiService.class);
        Observable<BaseHttpResult<VoteDetailBean>> observable = questionService.getVoteDetail(Constants.getToken(), Constants.getSid(), voteId);
        observable.compose(new SchedulerTransformer<>()).
                subscribe(new ProgressSubscriber<>(this, new ResultCallback<VoteDetailBean>() {
                    @Override
                    public void onNext(VoteDetailBean voteDetailBean) {
                        handleDetail(voteDetailBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void handleDetail(VoteDetailBean bean) {
        showVoteDetail(bean);
    }

    /**
     * Each field of the response is optional. A missing title leaves tvName unchanged, and missing
     * remarks hide the rule line entirely.
     */
    private void showVoteDetail(VoteDetailBean bean) {
        if (bean == null) {
            return;
        }

        if (bean.title != null) {
            tvName.setText(bean.title);
        }
        if (bean.remarks != null) {
            tvVoteRule.setVisibility(View.VISIBLE);
            tvVoteRule.setText("投票规则：" + bean.remarks);
        } else {
            tvVoteRule.setVisibility(View.GONE);
        }


        // Any value other than 1, including 0, takes the else branch.
        if (bean.anonymous == 1) {
            tvType.setText("投票类型：记名");
        } else {
            tvType.setText("投票类型：匿名");
        }

        if (bean.deadline != null) {
            String pattern = "yyyy-MM-dd HH:mm";
            SimpleDateFormat format = new SimpleDateFormat(pattern);
            try {
                // Parsing and then formatting with the same pattern normalises the text to
                // minutes. Parsing reads only the leading part that matches the pattern, so any
                // trailing seconds are dropped. Text that does not match throws ParseException,
                // and the deadline view keeps its layout text.
                String newString = format.format(format.parse(bean.deadline));
                tvDeadline.setText(newString + " 截止");
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }

        if (bean.option != null) {
            // Appends to whatever the list already holds. loadVoteDetail runs once, from initData,
            // so the list starts empty.
            voteOptions.addAll(bean.option);
        }

        // The adapter is notified even when option is null, so the list redraws in every case.
        adapter.notifyDataSetChanged();
    }
}
