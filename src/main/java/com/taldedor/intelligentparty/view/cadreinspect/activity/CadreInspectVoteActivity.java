/*
 * Shows one vote and submits the user's choices or a waiver. initView reads the vote id and
 * attaches the option adapter, and initData loads the detail. showVoteDetail fills the header,
 * appends the options and parses the allowed selection range from a "min,max" string. The
 * adapter's select callback keeps selectedVotes in step with each option's isCheck flag and caps
 * the count at maxSelect. vote checks the minimum and posts the selections as JSON, and waiver
 * posts a waiver after confirmation. Both close the screen on success.
 */
package com.taldedor.intelligentparty.view.cadreinspect.activity;

import android.content.DialogInterface;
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
import com.taldedor.intelligentparty.view.cadreinspect.adapter.CadreInspectVoteAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

/**
 * @Description: 干部测评投票页面
 */
public class CadreInspectVoteActivity extends BaseActivity2 {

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

    /**
     * Read from the "id" extra and sent unchanged with the detail, vote and waiver requests.
     */
    private String voteId;  // 当前投票ID
    private CadreInspectVoteAdapter voteAdapter;
    /**
     * Filled by showVoteDetail. Each option's isCheck flag mirrors whether selectedVotes holds an
     * entry with that optionId.
     */
    private List<VoteDetailBean.VoteOptionBean> optionList; // 选项集合
    /**
     * Kept in tap order and serialized unchanged by vote.
     */
    private List<CommitVoteBean> selectedVotes = new ArrayList<>();  // 已选项集合
    /**
     * Stays 0 until parsed, which lets vote submit an empty selection.
     */
    private int minSelect;  // 最少投
    /**
     * Stays 0 if the detail never arrives or has no second number. The first tap then meets the
     * cap check and shows "最多投0项".
     */
    private int maxSelect;  // 最多投

    @Override
    public int getLayout() {
        return R.layout.activity_cadre_inspect_vote;
    }

    @Override
    public void initView() {
        voteId = getIntent().getStringExtra("id");
        tvTitle.setText("投票");
        StatusBarUtil.setLightMode(this);
        // The int -1 is 0xFFFFFFFF, opaque white.
        StatusBarUtil.setColor(this, -1, 0);

        rvList.setNestedScrollingEnabled(false);
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        optionList = new ArrayList<>();
        voteAdapter = new CadreInspectVoteAdapter(this, optionList);
        rvList.setAdapter(voteAdapter);
    }

    @Override
    public void initData() {
        loadVoteDetail(); // 投票详情
    }

    @Override
    public void initListener() {
        voteAdapter.setOnSelectListener(new CadreInspectVoteAdapter.OnSelectListener() {
            @Override  // 选择投票
            public void onItemClick(int position) {
                // Deselect path: find the entry whose answer_id equals this optionId and remove
                // it. The flag is cleared even when no entry is found.
                if (optionList.get(position).isCheck) {
                    int selectedPos = -1;
                    for (int i = 0; i < selectedVotes.size(); i++) {
                        CommitVoteBean bean = selectedVotes.get(i);
                        if (bean.answer_id.equals(optionList.get(position).optionId)) {
                            selectedPos = i;
                            break;
                        }
                    }
                    if (selectedPos != -1) {
                        selectedVotes.remove(selectedPos);
                    }
                    optionList.get(position).isCheck = false;
                    voteAdapter.notifyDataSetChanged();
                } else {
                    // Equality is enough because selections only grow one at a time. With
                    // maxSelect 3, a fourth new option is refused while tapping a checked one
                    // still deselects it.
                    if (selectedVotes.size() == maxSelect) {
                        Toast.makeText(CadreInspectVoteActivity.this, "最多投" + maxSelect + "项", Toast.LENGTH_SHORT).show();
                    } else {
                        // Stores both the option id and its title, and both are sent with the
                        // vote.
                        CommitVoteBean bean = new CommitVoteBean();
                        bean.answer_id = optionList.get(position).optionId;
                        bean.short_answer = optionList.get(position).option_title;
                        selectedVotes.add(bean);
                        optionList.get(position).isCheck = true;
                        voteAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * @Description: 查询投票详情
     */
    private void loadVoteDetail() {
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build()
                .create(PartyApiService.class)
                .getVoteDetail(Constants.getToken(), Constants.getSid(), voteId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<VoteDetailBean>(this, new ResultCallback<VoteDetailBean>() {
                    @Override
                    public void onNext(VoteDetailBean o) {
                        onDetailLoaded(o);
                    }

                    @Override
                    public void onError(Throwable t) {
                        Toast.makeText(MyApplication.getmContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    // Forwards the loaded detail to showVoteDetail.
                    public void onDetailLoaded(VoteDetailBean result) {
                        showVoteDetail(result);
                    }
                }));
    }

    /**
     * 显示投票详情，并解析最少、最多可选项数
     */
    private void showVoteDetail(VoteDetailBean detailBean) {
        // A null detail leaves the screen blank and both limits at 0.
        if (detailBean == null) {
            return;
        }
        if (detailBean.title != null) {
            tvName.setText(detailBean.title);
        }
        if (detailBean.remarks != null) {
            tvVoteRule.setVisibility(View.VISIBLE);
            tvVoteRule.setText("投票规则：" + detailBean.remarks);
        } else {
            tvVoteRule.setVisibility(View.GONE);
        }
        // Only the value 1 shows 记名. Any other value, including 0, shows 匿名.
        if (detailBean.anonymous == 1) {
            tvType.setText("投票类型：记名");
        } else {
            tvType.setText("投票类型：匿名");
        }
        if (detailBean.deadline != null) {
            // The same pattern parses and formats the text. Trailing text after the minutes is
            // dropped, and text that does not start in this pattern is only logged, leaving the
            // deadline text unchanged.
            SimpleDateFormat inFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            try {
                Date parse = inFormat.parse(detailBean.deadline);
                String outString = inFormat.format(parse);
                tvDeadline.setText(outString + " 截止");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (detailBean.option != null) {
            // Appends to the list, which stays correct because loadVoteDetail runs only once, from
            // initData.
            optionList.addAll(detailBean.option);
        }
        // "1,3" gives minSelect 1 and maxSelect 3, while "2" sets only minSelect. A part that is
        // not an integer, such as " 3" with a space, throws. The exception is swallowed and keeps
        // any value already parsed.
        if (detailBean.maxSelect != null) {
            try {
                String[] split = detailBean.maxSelect.split(",");
                if (split.length > 0) {
                    minSelect = Integer.valueOf(split[0]);
                }
                if (split.length > 1) {
                    maxSelect = Integer.valueOf(split[1]);
                }
            } catch (Exception e) {
            }
        }
        voteAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.iv_back)
    public void close() {
        // 关闭活动页面
        finish();
    }

    @OnClick(R.id.tv_vote)
    public void vote() {
        // With minSelect 2 and one choice, the toast "最少投2项" appears and nothing is sent.
        if (selectedVotes.size() < minSelect) {
            Toast.makeText(this, "最少投" + minSelect + "项", Toast.LENGTH_SHORT).show();
            return;
        }
        // The selections go out as a JSON array of CommitVoteBean.
        String json = GsonUtils.toJson(selectedVotes);
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build()
                .create(PartyApiService.class)
                .commitVote(Constants.getToken(), Constants.getSid(), voteId, json)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<NoDataBean>(this, new ResultCallback<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean o) {
                        onVoteSuccess(o);
                    }

                    @Override
                    public void onError(Throwable t) {
                        Toast.makeText(MyApplication.getmContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    public void onVoteSuccess(NoDataBean result) {
                        // The toast uses the application context, so it still shows after the
                        // activity finishes.
                        finish();
                        Toast.makeText(MyApplication.getmContext(), "投票成功", Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     *  弃权
     */
    @OnClick(R.id.tv_waiver)
    public void waiver() {
        // The waiver request is sent only after 确定. 取消 has no listener and just closes the dialog.
        new AlertDialog.Builder(this)
                .setMessage("确定要弃权吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build()
                                .create(PartyApiService.class)
                                .waiveVote(Constants.getToken(), Constants.getSid(), voteId)
                                .compose(new SchedulerTransformer<>())
                                .subscribe(new ProgressSubscriber<NoDataBean>(CadreInspectVoteActivity.this, new ResultCallback<NoDataBean>() {
                                    @Override
                                    public void onNext(NoDataBean o) {
                                        onWaiverSuccess(o);
                                    }

                                    @Override
                                    public void onError(Throwable t) {
                                        Toast.makeText(MyApplication.getmContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                                    }

                                    public void onWaiverSuccess(NoDataBean result) {
                                        finish();
                                        Toast.makeText(MyApplication.getmContext(), "弃权成功", Toast.LENGTH_SHORT).show();
                                    }
                                }));
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
