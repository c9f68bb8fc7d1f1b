/*
 * Shows one user's finished exam result. The user and exam ids come from the intent, and the trial
 * run record is fetched with them. Its title, description, score statistics and the user's score
 * and rank fill the header. The paper and the stored answers, both JSON text in the record, are
 * parsed into two lists that a single adapter shows together. The adapter keeps those same list
 * objects, so results are appended into them and then announced with notifyDataSetChanged.
 */
package com.taldedor.intelligentparty.view.onlineexam.activity;

import android.graphics.Color;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.onlineexam.adapter.ExamHistoryOutAdapter;
import com.taldedor.intelligentparty.view.onlineexam.bean.ExamAnswerBean;
import com.taldedor.intelligentparty.view.onlineexam.bean.ExaminationPaperBean;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.Result2SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import com.jaeger.library.StatusBarUtil;

public class ExamHistoryActivity extends BaseActivity2 {
    private String userId;
    private String examId;
    private String userName;

    private List<ExaminationPaperBean> examPapers;//题目

    private List<ExaminationPaperBean> answerPapers;//答案

    /**
     * Built with examPapers and answerPapers, so it reads whatever showHistory adds to them.
     */
    private ExamHistoryOutAdapter historyAdapter;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_exam_title)
    TextView tvExamTitle;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_total_score)
    TextView tvTotalScore;
    @BindView(R.id.tv_max_score)
    TextView tvMaxScore;
    @BindView(R.id.tv_average_score)
    TextView tvAverageScore;
    @BindView(R.id.tv_reference_people)
    TextView tvReferencePeople;
    @BindView(R.id.tv_my_score)
    TextView tvMyScore;
    @BindView(R.id.tv_my_rank)
    TextView tvMyRank;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @Override
    public int getLayout() {
        return R.layout.activity_exam_history;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, Color.WHITE, 0);

        tvTitle.setText("查看试卷");

        examId = getIntent().getStringExtra("examId");

        // userId and userName come from the intent rather than from preferences; userName prefixes
        // the score and rank labels.
        userId = getIntent().getStringExtra("userId");
        userName = getIntent().getStringExtra("userName");

        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvList.setNestedScrollingEnabled(false);
        examPapers = new ArrayList<>();
        answerPapers = new ArrayList<>();
        historyAdapter = new ExamHistoryOutAdapter(this, examPapers, answerPapers);
        rvList.setAdapter(historyAdapter);

    }

    @Override
    public void initData() {
        this.loadHistory();
    }

    @OnClick(R.id.iv_back)
    public void close() {
        this.finish();
    }

    /**
     * 加载历史记录
     */
    private void loadHistory() {
        // The request uses UrlUtil.getBaseUrlJava() as its base URL and sends the user id and the
        // exam id.
        PartyApiService partyApiService = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class);
        partyApiService.getTrialRunInfo(userId, examId).
                compose(new Result2SchedulerTransformer<>()).
                subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Object o) {
                        // The response is cast to ExamAnswerBean and shown; errors only produce a
                        // toast.
                        handleHistory((ExamAnswerBean) o);
                    }

                    public void handleHistory(ExamAnswerBean response) {
                        showHistory(response);
                    }
                }));
    }

    /**
     * 显示历史记录
     */
    private void showHistory(ExamAnswerBean history) {
        // A null response leaves every view as laid out.
        if (history == null) {
            return;
        }

        // 标题
        if (history.title != null) {
            this.tvExamTitle.setText(history.title);
        } else {
            this.tvExamTitle.setText("");
        }

        // 描述
        if (history.description != null) {
            this.tvDes.setText(history.description);
        } else {
            this.tvDes.setText("");
        }

        // 分数
        this.tvTotalScore.setText(MessageFormat.format("满分:{0}", history.totalScore));
        this.tvMaxScore.setText(MessageFormat.format("最高分:{0}", history.maxScore));
        this.tvAverageScore.setText(MessageFormat.format("平均成绩:{0}", history.avgScore));
        // Shows actual over expected participants; for example, 18 and 20 give "参考人:18/20".
        this.tvReferencePeople.setText(MessageFormat.format("参考人:{0}/{1}", history.actualParticipant, history.forecastParticipant));

        // 我的成绩
        this.tvMyScore.setText(MessageFormat.format("{0}得分:{1}", userName, history.myScore));
        this.tvMyRank.setText(MessageFormat.format("{0}排名:{1}", userName, history.myRank));

        // Both JSON strings are parsed before either list changes. If either parse throws, neither
        // list is appended, and the header values already set stay shown.
        try {
            List<ExaminationPaperBean> answers = GsonUtils.fromJsonList(history.answer, ExaminationPaperBean.class);
            List<ExaminationPaperBean> paper = GsonUtils.fromJsonList(history.examinationPaper, ExaminationPaperBean.class);
            // Appending instead of replacing keeps the adapter's list references valid; a second
            // call would add the entries again.
            this.examPapers.addAll(paper);
            this.answerPapers.addAll(answers);
            historyAdapter.notifyDataSetChanged();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
