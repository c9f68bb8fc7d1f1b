/*
 * Shows one vote, lets the user pick options within the allowed range, and then submits the picks
 * or abstains. The "id" extra selects the vote. initData fetches its details, and showDetail fills
 * the header texts, appends the options to the list the adapter shares, and reads the minimum and
 * maximum counts. The select listener keeps each option's isCheck flag in step with
 * selectedAnswers. vote sends selectedAnswers as JSON, and waiver sends an abstention after a
 * confirmation; either one closes the screen once the server accepts.
 */
package com.taldedor.intelligentparty.view.activity;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.CommitVoteBean;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.bean.VoteDetailBean;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.adapter.VoteAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.SchedulerTransformer;
import unnamed.RetrofitClient;
import com.jaeger.library.StatusBarUtil;

/**
 * 在线投票详情界面
 */
public class VoteActivity extends BaseActivity2 {
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_deadline)
    TextView tvDeadline;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_vote_rule)
    TextView tvVoteRule;
    @BindView(R.id.tv_vote_des)
    TextView tvVoteDes;
    private VoteAdapter adapter;
    /**
     * The same list instance as the adapter's, so it is filled in place rather than replaced.
     */
    private List<VoteDetailBean.VoteOptionBean> options;
    /**
     * Options picked so far, one entry per checked option in pick order; this list is serialized
     * as the vote body.
     */
    private List<CommitVoteBean> selectedAnswers = new ArrayList<>();
    /**
     * Both start at 0 and are read from maxSelect in the details. A maxSelect of 0 means onSelect
     * applies no upper limit, and a minSelect of 0 lets an empty vote pass.
     */
    private int maxSelect, minSelect;
    private String voteId;

    @Override
    public int getLayout() {
        return R.layout.activity_vote;
    }

    @Override
    public void initView() {
        voteId = getIntent().getStringExtra("id");
        tvTitle.setText("投票");
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setColor(this, Color.WHITE, 0);

        rvList.setNestedScrollingEnabled(false);
        //线性布局管理器
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        options = new ArrayList<>();
        adapter = new VoteAdapter(this, options);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initData() {
        loadDetail();
    }

    private void loadDetail() {
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build().create(PartyApiService.class)
                .getVoteDetail(Constants.getToken(), Constants.getSid(), voteId)
                .compose(new SchedulerTransformer<VoteDetailBean>())
                .subscribe(new ProgressSubscriber<>(this, new ResultCallback<VoteDetailBean>() {

                    @Override
                    public void onNext(VoteDetailBean data) {
                        showDetail(data);
                    }

                    @Override
                    public void onError(Throwable error) {
                        Toast.makeText(MyApplication.getmContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void showDetail(VoteDetailBean data) {
        // A null response leaves every view as laid out.
        if (data == null) {
            return;
        }
        if (data.title != null) {
            tvName.setText(data.title);
        }
        // maxSelect holds "min,max" text, and the rule line is filled only when both parts exist.
        // "1,3" shows a minimum of 1 and a maximum of 3, while "2" makes the line visible with its
        // layout text unchanged.
        if (data.maxSelect != null) {
            tvVoteRule.setVisibility(View.VISIBLE);
            String[] split = data.maxSelect.split(",");
            if (split.length == 2) {
                String min = split[0];
                String max = split[1];
                tvVoteRule.setText("投票规则：" + "最少选择" + min + "项，最多选择" + max + "项");
            }
        }
        if (data.remarks != null) {
            tvVoteDes.setVisibility(View.VISIBLE);
            tvVoteDes.setText("规则描述：" + data.remarks);
        } else {
            tvVoteDes.setVisibility(View.GONE);
        }
        // A value of 1 selects one vote-type label, and any other value selects the other.
        if (data.anonymous == 1) {
            tvType.setText("投票类型：记名");
        } else {
            tvType.setText("投票类型：匿名");
        }
        if (data.deadline != null) {
            // Parsing and reformatting with the same pattern drops any text after the minutes. A
            // deadline that does not parse leaves the view unchanged.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            try {
                Date date = simpleDateFormat.parse(data.deadline);
                String format = simpleDateFormat.format(date);
                tvDeadline.setText(format + " 截止");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (data.option != null) {
            // Appending into the shared list lets the adapter show the options after the notify
            // below.
            options.addAll(data.option);
        }

        if (data.maxSelect != null) {
            // Parsed again for the limits: "1,3" gives minSelect 1 and maxSelect 3, and "2" gives
            // only minSelect 2. A non-number throws NumberFormatException, which is ignored, and
            // any value parsed before it is kept.
            try {
                String[] split = data.maxSelect.split(",");
                if (split.length > 0) {
                    minSelect = Integer.valueOf(split[0]);
                }
                if (split.length > 1) {
                    maxSelect = Integer.valueOf(split[1]);

                }
            } catch (Exception ignore) {
            }
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void initListener() {
        // Uses the adapter created in initView, so this must run after initView.
        adapter.setOnSelectListener(new VoteAdapter.OnSelectListener() {
            @Override
            public void onSelect(int position) {
                // Tapping a checked option removes the first selected answer with the same id and
                // unchecks the option. Tapping an unchecked one adds an answer unless the cap is
                // reached.
                if (options.get(position).isCheck) {
                    for (int i = 0; i < selectedAnswers.size(); i++) {
                        if (selectedAnswers.get(i).answer_id.equals(options.get(position).optionId)) {
                            selectedAnswers.remove(i);
                            break;
                        }
                    }
                    options.get(position).isCheck = false;
                    adapter.notifyDataSetChanged();

                } else {
                    // With maxSelect 3 and three picks, a fourth tap only shows a toast and
                    // nothing changes; a maxSelect of 0 skips this check.
                    if (maxSelect > 0 && selectedAnswers.size() == maxSelect) {
                        Toast.makeText(VoteActivity.this, "最多投" + maxSelect + "项", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    CommitVoteBean bean = new CommitVoteBean();
                    bean.answer_id = options.get(position).optionId;
                    bean.short_answer = options.get(position).option_title;
                    selectedAnswers.add(bean);

                    options.get(position).isCheck = true;
                    adapter.notifyDataSetChanged();
                }

            }
        });

    }

    @OnClick(R.id.back)
    public void close() {
        finish();
    }

    @OnClick(R.id.tv_vote)
    public void vote() {
        // The minimum is checked only here; with minSelect 1 and no picks, nothing is sent.
        if (selectedAnswers.size() < minSelect) {
            Toast.makeText(this, "最少投" + minSelect + "项", Toast.LENGTH_SHORT).show();
            return;
        }
        // The picks go as one JSON string parameter, alongside the token, sid and vote id.
        String json = GsonUtils.toJson(selectedAnswers);
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build().create(PartyApiService.class)
                .addVoteResult(Constants.getToken(), Constants.getSid(), voteId, json)
                .compose(new SchedulerTransformer<NoDataBean>())
                .subscribe(new ProgressSubscriber<>(this, new ResultCallback<NoDataBean>() {

                    @Override
                    public void onNext(NoDataBean data) {
                        // The toast uses the application context, which stays valid after this
                        // activity finishes.
                        finish();
                        Toast.makeText(MyApplication.getmContext(), "投票成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Throwable error) {
                        Toast.makeText(MyApplication.getmContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    @OnClick(R.id.tv_waiver)
    public void waiver() {
        // Nothing is sent unless the positive button is pressed; the negative button has no
        // listener and only closes the dialog.
        new AlertDialog.Builder(this)
                .setMessage("确定要弃权吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        RetrofitClient.getRetrofit()
                                .newBuilder()
                                .baseUrl(UrlUtil.getQuestionUrl2())
                                .build().create(PartyApiService.class)
                                .abstainVoteList(Constants.getToken(), Constants.getSid(), voteId)
                                .compose(new SchedulerTransformer<NoDataBean>())
                                .subscribe(new ProgressSubscriber<NoDataBean>(VoteActivity.this, new ResultCallback<NoDataBean>() {

                                    @Override
                                    public void onNext(NoDataBean data) {
                                        // A successful abstention also closes the screen, just as
                                        // a submitted vote does.
                                        finish();
                                        Toast.makeText(MyApplication.getmContext(), "弃权成功", Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onError(Throwable error) {
                                        Toast.makeText(MyApplication.getmContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                }));

                    }
                })
                .setNegativeButton("取消", null)
                .show();

    }

}
