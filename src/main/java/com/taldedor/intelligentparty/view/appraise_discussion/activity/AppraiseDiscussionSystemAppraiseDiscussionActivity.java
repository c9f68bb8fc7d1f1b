/*
 * Shows a scoring sheet for one evaluated participant. When the jumpType extra is "1", the user
 * fills in per-question scores, a total and an advice text and submits them; any other value only
 * displays a finished evaluation, read-only. initView reads the intent extras and sets up both
 * lists, then initData loads either the participant's sheet (loadTicket, then showTicket) or the
 * result (loadEvaluation, then showEvaluation) over Retrofit. The questions list is shared with
 * the question adapter, whose score callbacks recompute an averaged total unless the user has
 * typed into the total box. After a successful submit, a dialog can move position to the next
 * participant whose state is 1 and reload that sheet on the same screen.
 */
package com.taldedor.intelligentparty.view.appraise_discussion.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.appraise_discussion.adapter.AppraiseDiscussionQuestionAdapter;
import com.taldedor.intelligentparty.view.appraise_discussion.adapter.AppraiseDiscussionSuggestAdapter;
import com.taldedor.intelligentparty.view.appraise_discussion.bean.AppraiseDiscussionQuestionBean;
import com.taldedor.intelligentparty.view.appraise_discussion.bean.ParticipateAppraiseDiscussionBean;

import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.Result2SchedulerTransformer;
import unnamed.RetrofitClient;
import com.jaeger.library.StatusBarUtil;

/**
 * 述职评议/并参加考评的党员，填写评议表。
 */
public class AppraiseDiscussionSystemAppraiseDiscussionActivity extends BaseActivity2 {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_appraise_discussion_title)
    TextView tvAppraiseDiscussionTitle;
    @BindView(R.id.tv_by_appraise_discussion)
    TextView tvByAppraiseDiscussion;
    @BindView(R.id.rv_appraise_discussion_list)
    RecyclerView rvAppraiseDiscussionList;
    @BindView(R.id.ll_suggest)
    LinearLayout llSuggest;
    @BindView(R.id.et_suggest)
    VoiceEditText etSuggest;
    @BindView(R.id.et_score)
    EditText etScore;
    @BindView(R.id.ll_score)
    LinearLayout llScore;
    @BindView(R.id.rv_suggest_list)
    RecyclerView rvSuggestList;
    @BindView(R.id.nsv_scroll_view)
    NestedScrollView scrollView;
    /**
     * Intent extra that selects the mode: "1" is the editable fill-in mode, and any other value,
     * including null, is the read-only result mode.
     */
    private String jumpType;
    /**
     * Id of the sheet being filled. It comes from the intent in mode "1" and is replaced when the
     * success dialog moves on to the next participant.
     */
    private String ticketId;
    private AppraiseDiscussionQuestionAdapter questionAdapter;
    /**
     * Backing list handed to questionAdapter by reference. It is cleared and refilled in place
     * rather than reassigned, so the adapter, the score callbacks and submitScore all see the same
     * question objects.
     */
    private List<AppraiseDiscussionQuestionBean.Question> questions;
    private AppraiseDiscussionSuggestAdapter suggestAdapter;
    /**
     * Backing list for suggestAdapter, refilled in place the same way; only showEvaluation fills
     * it.
     */
    private List<AppraiseDiscussionQuestionBean.Advice> adviceList;
    /**
     * evaluationId and targetUserId are read only in read-only mode, and loadEvaluation does
     * nothing unless both are non-null.
     */
    private String evaluationId;
    private String targetUserId;

    /**
     * Last sheet passed to showTicket, possibly null. submitScore needs it for the busine id and
     * returns silently while it is null, for example before the first load completes.
     */
    private AppraiseDiscussionQuestionBean questionBean;
    /**
     * Parsed form of the sheet's content JSON, set only in showTicket. Its style decides how
     * totals are averaged and how answers are validated, and it is serialised back as the
     * submitted content.
     */
    private AppraiseDiscussionQuestionBean.ContentBean contentBean;
    /**
     * Participants decoded from the JSON intent extra "list". It stays empty when the extra is
     * missing, and then the next-participant button never appears.
     */
    private List<ParticipateAppraiseDiscussionBean.ParticipantsEvaluationListBean> participants = new ArrayList<>();
    /**
     * Index into participants of the person currently being scored; it defaults to 0 when the
     * extra is absent.
     */
    private int position;
    /**
     * Becomes true on the first key event in the total-score box, so the automatic average stops
     * overwriting what the user typed. Moving to the next participant sets it back to false.
     */
    private boolean scoreEdited = false;

    @Override
    public int getLayout() {
        return R.layout.activity_appraise_discussion_system_appraise_discussion;
    }

    @Override
    public void initView() {

        tvTitle.setText("述职评议");

        StatusBarUtil.setColor(this,getResources().getColor(R.color.white),0);
        StatusBarUtil.setLightMode(this);
        jumpType = getIntent().getStringExtra("jumpType");
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            tvAppraiseDiscussionTitle.setText(title);
            Log.e("tag", "=====");
        }
        rvAppraiseDiscussionList.setLayoutManager(new LinearLayoutManager(this));
        rvAppraiseDiscussionList.setNestedScrollingEnabled(false);
        questions = new ArrayList<>();
        questionAdapter = new AppraiseDiscussionQuestionAdapter(this, questions, jumpType);
        rvAppraiseDiscussionList.setAdapter(questionAdapter);
        // Fill-in mode: the evaluated person's name is taken from the participants list at the
        // given position, and the score and advice inputs are shown.
        if ("1".equals(jumpType)) {
            ticketId = getIntent().getStringExtra("ticketId");
            position = getIntent().getIntExtra("position", 0);
            String list = getIntent().getStringExtra("list");
            if (!TextUtils.isEmpty(list)) {
                participants = GsonUtils.fromJsonList(list, ParticipateAppraiseDiscussionBean.ParticipantsEvaluationListBean.class);
            }
            // Guards against a position past the end of the list. For example, position 3 with two
            // participants leaves the name line unset instead of throwing.
            if (participants.size() > position) {
                ParticipateAppraiseDiscussionBean.ParticipantsEvaluationListBean participantsEvaluationListBean = participants.get(position);
                if (participantsEvaluationListBean != null) {
                    if (participantsEvaluationListBean.getTargetInfo() != null) {
                        tvByAppraiseDiscussion.setText(MessageFormat.format("被评人：{0}", participantsEvaluationListBean.getTargetInfo()));
                    }
                }
            }

            tvCommit.setText("提交");
            tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
            llScore.setVisibility(View.VISIBLE);
            llSuggest.setVisibility(View.VISIBLE);
        } else {

            // Read-only mode: questions cannot be edited, and the score, advice and commit
            // controls are hidden.
            evaluationId = getIntent().getStringExtra("evaluationId");
            targetUserId = getIntent().getStringExtra("targetUserId");
            questionAdapter.setEditable(false);
            llScore.setVisibility(View.GONE);
            llSuggest.setVisibility(View.GONE);
            tvCommit.setVisibility(View.GONE);
        }
        // Created in both modes so suggestAdapter always has a list, even though only the
        // read-only path fills it.
        adviceList = new ArrayList<>();
        rvSuggestList.setLayoutManager(new LinearLayoutManager(this));
        rvSuggestList.setNestedScrollingEnabled(false);
        suggestAdapter = new AppraiseDiscussionSuggestAdapter(this, adviceList);
        rvSuggestList.setAdapter(suggestAdapter);
    }

    @Override
    public void initListener() {
        // Recomputes the total whenever a question's score changes, but only while scoreEdited is
        // false, so a total the user typed is not overwritten.
        questionAdapter.setOnScoreListener(new AppraiseDiscussionQuestionAdapter.ScoreListener() {
            @Override
            public void onScoreChanged() {
                if (!scoreEdited) {
                    // Style 1 averages the scores of the selected options; every other style, and
                    // a missing contentBean, averages the per-question score strings.
                    if (contentBean != null && contentBean.getStyle() == 1) {
                        calculateScore();
                    } else {
                        // Example: question scores "80", "" and "90" give (80+90)/2 = 85.00.
                        // Unanswered questions are left out of the count rather than counted as
                        // zero.
                        double totalScore = 0;
                        int scoredCount = 0;
                        for (int i = 0;i < questions.size();i++) {
                            if (!TextUtils.isEmpty(questions.get(i).getScore())) {
                                totalScore += Double.parseDouble(questions.get(i).getScore());
                                scoredCount++;
                            }
                        }
                        DecimalFormat decimalFormat = new DecimalFormat("0.00");
                        // A zero sum also clears the box, so answers that are all zero show an
                        // empty total instead of 0.00.
                        if (totalScore == 0 || scoredCount == 0) {
                            etScore.setText("");
                        } else {
                            etScore.setText(decimalFormat.format(totalScore / scoredCount));
                        }
                    }
                }
            }

            @Override
            public void onReset() {
                if (!scoreEdited && contentBean != null && contentBean.getStyle() == 1) {
                    calculateScore();
                }
            }
        });

        // Any key event marks the total as user-edited, including a key release or a navigation
        // key. Returning false lets the EditText still handle the key normally.
        etScore.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                scoreEdited = true;
                Log.e("onKey", "-----");
                return false;
            }
        });
    }

    /**
     * Averages, over all questions, the score of the first selected option that has a non-empty
     * score; questions without such an option are skipped. Example: selected option scores 10 and
     * 6 on two questions and no selection on a third give 16/2 = 8.00.
     */
    private void calculateScore() {
        double totalScore = 0;
        int scoredCount = 0;
        for (int i = 0;i < questions.size();i++) {
            List<AppraiseDiscussionQuestionBean.Option> options = questions.get(i).getOptions();
            if (options != null) {
                for (int j = 0;j < options.size();j++) {
                    if (options.get(j).getIsSelected() == 1) {
                        String score = options.get(j).getScore();
                        if (!TextUtils.isEmpty(score)) {
                            totalScore += Double.parseDouble(score);
                            scoredCount++;
                            break;
                        }
                    }
                }
            }
        }
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        if (totalScore == 0 || scoredCount == 0) {
            etScore.setText("");
        } else {
            etScore.setText(decimalFormat.format(totalScore / scoredCount));
        }
    }

    @Override
    public void initData() {
        // Uses the same jumpType test as initView, so each mode fetches only the data it displays.
        if ("1".equals(jumpType)) {
            loadTicket();
        } else {
            loadEvaluation();
        }
    }

    private void loadEvaluation() {
        // Without both ids no request is made, and the screen keeps its empty lists.
        if (evaluationId == null || targetUserId == null) {
            return;
        }

        // Builds a Retrofit copy pointed at the Java base URL for this request; newBuilder leaves
        // the shared client's own base URL unchanged.
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build();
        PartyApiService partyApiService =
                retrofit.create(PartyApiService.class);
        // onNext casts the result to AppraiseDiscussionQuestionBean. A failure is reported only as
        // a toast showing the error message.
        partyApiService.getTargetObjectRankDetail(evaluationId, targetUserId).
                compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object obj) {
                        AppraiseDiscussionQuestionBean evaluation = (AppraiseDiscussionQuestionBean) obj;
                        showEvaluation(evaluation);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));

    }

    /**
     * Fills the read-only view: the name and total on one line, then the questions parsed from the
     * content JSON, then the advice list. The parsed content is kept in a local, so the
     * contentBean field stays unset in this mode.
     */
    private void showEvaluation(AppraiseDiscussionQuestionBean evaluation) {
        if (evaluation == null) return;
        if (!TextUtils.isEmpty(evaluation.getTargetInfo())) {
            tvByAppraiseDiscussion.setText(MessageFormat.format("被评人：{0}", evaluation.getTargetInfo()));
        }
        if (!TextUtils.isEmpty(evaluation.getTotalScore())) {
            // Appended to the name line rather than replacing it, so the score follows the name on
            // the same line.
            tvByAppraiseDiscussion.append("   分数：" + evaluation.getTotalScore() + "分");
        }
        // Clearing and refilling keeps the adapter's list reference while dropping old rows;
        // notifyDataSetChanged then redraws them.
        questions.clear();
        questionAdapter.setStatus(evaluation.getState());
        if (!TextUtils.isEmpty(evaluation.getContent())) {
            AppraiseDiscussionQuestionBean.ContentBean contentBean = GsonUtils.fromJson(evaluation.getContent(), AppraiseDiscussionQuestionBean.ContentBean.class);

            if (contentBean != null && contentBean.getContent() != null) {
                questionAdapter.setType(contentBean.getStyle());
                questions.addAll(contentBean.getContent());
            }
        }
        questionAdapter.notifyDataSetChanged();

        adviceList.clear();
        if (evaluation.getAdviceList() != null) {
            adviceList.addAll(evaluation.getAdviceList());
        }
        suggestAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.iv_back, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                submitScore();
                break;
            default:
                break;
        }
    }

    /**
     * Checks every question by the sheet style, then the total, and only then sends the total, the
     * trimmed advice and contentBean re-serialised. The question objects are the same ones held by
     * contentBean's list, so changes made to them are included in the sent content. Any failed
     * check shows a toast and returns without sending.
     */
    private void submitScore() {

        // Both are null until showTicket has loaded a sheet, so a tap before then does nothing.
        if (questionBean == null) return;
        if (contentBean == null) return;

        for (int i = 0; i < questions.size(); i++) {
            boolean isSelected = false;
            String score = questions.get(i).getScore();
            // Styles 2 and 4 require a typed score for each question, within its min..max when
            // both bounds are given, and style 4 also requires an answer text. Example: min 0, max
            // 10 and score 12 is rejected.
            if (contentBean.getStyle() == 2 || contentBean.getStyle() == 4) {
                if (TextUtils.isEmpty(score)) {
                    Toast.makeText(this, "请输入题目评分", Toast.LENGTH_SHORT).show();
                    return;
                }
                String max = questions.get(i).getMax();
                String min = questions.get(i).getMin();
                if (!TextUtils.isEmpty(max) && !TextUtils.isEmpty(min)) {
                    if (Double.parseDouble(score) > Double.parseDouble(max) || Double.parseDouble(score) < Double.parseDouble(min)) {
                        Toast.makeText(this, "您输入的题目评分未在分数范围", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                if (contentBean.getStyle() == 4 && TextUtils.isEmpty(questions.get(i).getAnswer())) {
                    Toast.makeText(this, "请输入内容", Toast.LENGTH_SHORT).show();
                    return;
                }
            } else {
                // The remaining styles require a selected option. For style 3 the question score
                // must also be present and lie within the selected option's own min..max.
                List<AppraiseDiscussionQuestionBean.Option> options = questions.get(i).getOptions();

                // A question whose options list is null passes with no check at all.
                if (options != null) {
                    for (int j = 0; j < options.size(); j++) {
                        if (options.get(j).getIsSelected() == 1) {
                            isSelected = true;

                            if (contentBean.getStyle() == 3 || contentBean.getStyle() == 2) {
                                if (TextUtils.isEmpty(score)) {
                                    Toast.makeText(this, "请输入题目评分", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                if (contentBean.getStyle() == 3) {
                                    String max = options.get(j).getMax();
                                    String min = options.get(j).getMin();
                                    if (Double.parseDouble(score) > Double.parseDouble(max) || Double.parseDouble(score) < Double.parseDouble(min)) {
                                        Toast.makeText(this, "您输入的题目评分未在选项分数范围", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                }
                            }

                            // Only the first selected option of a question is examined.
                            break;
                        }
                    }
                    // isSelected is still false here only when no option of this question is
                    // marked as selected.
                    if (!isSelected) {

                        Toast.makeText(this, "您有题目没有进行选择", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            }
        }

        // The total is required even when every per-question check passes; the advice may be
        // empty.
        String suggest = etSuggest.getText().toString().trim();
        String score = etScore.getText().toString().trim();
        if (TextUtils.isEmpty(score)) {

            Toast.makeText(this, "请输入分数", Toast.LENGTH_SHORT).show();
            return;
        }

        // contentBean is non-null here because of the early return above, so content is always the
        // JSON of the edited sheet.
        String content = contentBean != null ? GsonUtils.toJson(contentBean) : null;
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build();
        PartyApiService partyApiService =
                retrofit.create(PartyApiService.class);

        // A successful call leads only to the success dialog; the returned value is not used
        // further.
        partyApiService.saveParticipantTicket(questionBean.getBusineId(), ticketId, score, content, suggest).
                compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object obj) {
                        String data = (String) obj;
                        showCommitSucceedDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Fetches the sheet for the current ticketId. It is called from initData and again from the
     * success dialog after ticketId moves to the next participant, and it sends nothing while
     * ticketId is null.
     */
    private void loadTicket() {
        if (ticketId == null) return;
        Log.e("ticketId", ticketId);
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build();
        PartyApiService partyApiService =
                retrofit.create(PartyApiService.class);
        partyApiService.getParticipantsTicketDetail(ticketId).
                compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object obj) {
                        AppraiseDiscussionQuestionBean ticket = (AppraiseDiscussionQuestionBean) obj;
                        showTicket(ticket);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));

    }

    private void showTicket(AppraiseDiscussionQuestionBean ticket) {
        // Stored before the null check, so a null result also makes submitScore return early.
        questionBean = ticket;
        if (ticket == null) return;
        questions.clear();
        questionAdapter.setStatus(ticket.getState());

        if (!TextUtils.isEmpty(ticket.getContent())) {
            // Replaced for each loaded sheet that has content. If the content is empty, the
            // contentBean from the previous participant stays in place.
            contentBean = GsonUtils.fromJson(ticket.getContent(), AppraiseDiscussionQuestionBean.ContentBean.class);

            if (contentBean != null && contentBean.getContent() != null) {
                questionAdapter.setType(contentBean.getStyle());
                questions.addAll(contentBean.getContent());
            }
        }
        //当AppraiseDiscussionQuestionBean的state为1时，表示该内容需要您填写得分
        if ("1".equals(ticket.getState())) {
            // Pending sheets start with every question score cleared, so the averaged total begins
            // empty.
            for (int i = 0; i < questions.size(); i++) {
                questions.get(i).setScore(null);
            }
        }
        //当AppraiseDiscussionQuestionBean的state为1时，表示该内容需要您填写得分
        if ("1".equals(ticket.getState())) {
            // Only a pending sheet (state "1") shows the commit control and enables input. The
            // total box stays editable when content is absent or allows editing.
            tvCommit.setVisibility(View.VISIBLE);
            etSuggest.setEnabled(true);
            if (contentBean == null || contentBean.isEdit()) { //contentBean.isEdit为false时总分不可编辑
                etScore.setEnabled(true);
            } else {
                etScore.setEnabled(false);
            }
            questionAdapter.setEditable(true);
        } else {
            tvCommit.setVisibility(View.GONE);
            etSuggest.setEnabled(false);
            etScore.setEnabled(false);
            questionAdapter.setEditable(false);
        }

        // Called after setStatus, setType and setEditable so that rows are bound in their final
        // mode.
        questionAdapter.notifyDataSetChanged();

        if (ticket.getAdvice() != null) {
            etSuggest.setText(ticket.getAdvice());
        } else {
            etSuggest.setText("");
        }
        // Shows the saved total. A later question change still overwrites it unless scoreEdited is
        // true.
        if (!TextUtils.isEmpty(ticket.getScore())) {
            etScore.setText(ticket.getScore());
        } else {
            etScore.setText("");
        }
    }

    /**
     * Shows the success dialog. The next button appears only if some participant after position
     * has state 1, and it targets the first such one. Example: position 0 with states [1, 2, 1]
     * gives index 2, while [1, 2] gives -1 and hides the button.
     */
    public void showCommitSucceedDialog() {

        View view = LayoutInflater.from(this).inflate(R.layout.dialog_commit_question_success, null);
        TextView tvBackList = view.findViewById(R.id.tv_back_list);
        LinearLayout llNext = view.findViewById(R.id.ll_next);

        int index = -1;
        for (int i = position + 1; i < participants.size(); i++) {
            if (participants.get(i).getState() == 1) {
                index = i;
                break;
            }
        }
        if (index == -1) {
            llNext.setVisibility(View.GONE);
        } else {
            llNext.setVisibility(View.VISIBLE);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        // builder.show() both creates and displays the dialog; both listeners below dismiss it
        // before acting.
        AlertDialog dialog = builder.show();
        tvBackList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        // Copied into an effectively final local so the click listener can capture it.
        int finalIndex = index;
        llNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                scrollView.scrollTo(0, 0);
                // Reset so the next participant's total is averaged automatically again.
                scoreEdited = false;
                position = finalIndex;
                // index cannot be -1 here because the button is hidden in that case, so this check
                // only confirms the index is still within the list.
                if (participants.size() > position) {
                    ticketId = participants.get(position).getTicketId();
                    ParticipateAppraiseDiscussionBean.ParticipantsEvaluationListBean bean = participants.get(position);

                    if (bean != null) {
                        if (bean.getTargetInfo() != null) {
                            tvByAppraiseDiscussion.setText(MessageFormat.format("被评人：{0}", bean.getTargetInfo()));
                        }
                        ticketId = bean.getTicketId();

                        loadTicket();
                    }
                }
            }
        });
    }
}
