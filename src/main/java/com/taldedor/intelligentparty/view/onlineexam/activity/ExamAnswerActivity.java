/*
 * Runs a timed online exam. It fetches the exam detail, turns each subject of each paper section
 * into one ViewPager page, and counts down the time limit once a second. Question fragments report
 * option choices through onFragmentInteraction, which writes them into the shared contents list.
 * collectAnswers later regroups that list by section for submission. The header button acts as
 * "next question" until the last page, where it asks for confirmation and submits; the countdown
 * also submits without confirmation when time runs out. An option-card dialog lists the sections,
 * with answered or already passed subjects flagged.
 */
package com.taldedor.intelligentparty.view.onlineexam.activity;

import android.content.DialogInterface;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.util.DimensionUtil;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.view.onlineexam.adapter.ExamAnswerOptionCardAdapter;
import com.taldedor.intelligentparty.view.onlineexam.bean.ExamCommitBean;
import com.taldedor.intelligentparty.view.onlineexam.bean.ExamContentBean;
import com.taldedor.intelligentparty.view.onlineexam.bean.ExamDetailBean;
import com.taldedor.intelligentparty.view.onlineexam.bean.ExaminationPaperBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.CardPageTransformer;
import unnamed.EventBusHelper;
import unnamed.ExamAnswerDetailFragment;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.Result2SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import com.jaeger.library.StatusBarUtil;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Implements the fragment listener so that each question page can push its checked options back
 * into contents.
 */
public class ExamAnswerActivity extends AppCompatActivity implements ExamAnswerDetailFragment.FragmentInteractionListener {

    /**
     * Built in onCreate from the stored base URL plus the "cspwii/" path; both the exam fetch and
     * the submission use it.
     */
    private String baseUrl;

    private ImageView menuIcon = null;

    private TextView superscriptView = null;

    private TextView countDownView = null;//倒计时器

    private ViewPager viewPager = null;

    /**
     * Seconds left. showExam sets it from the exam's limit, and each timer tick decrements it on
     * the UI thread; a value below zero triggers automatic submission.
     */
    private int remainingSeconds = 0;
    /**
     * Created in onCreate and scheduled in showExam. It is set to null after auto-submit or in
     * onDestroy, so it is cancelled only once.
     */
    private Timer timer = null;
    /**
     * The visible page as ViewPager position + 1, counting from 1. It feeds the "n/total" labels
     * and decides which earlier subjects are marked as seen.
     */
    private int currentPage = 1;//当前
    private String examId;
    /**
     * Holds one entry per subject across all sections, in page order. Each entry's id is its
     * section index, which collectAnswers and show use to map back to examPapers.
     */
    private List<ExamContentBean> contents = new ArrayList<>();
    /**
     * The parsed sections of the paper. It stays null until showExam parses them, and show checks
     * it before opening the card.
     */
    private List<ExaminationPaperBean> examPapers;
    /**
     * The list object handed to optionCardAdapter. It is refilled in place from examPapers, so the
     * adapter sees the change after notifyDataSetChanged.
     */
    private List<ExaminationPaperBean> optionCardItems;
    private ExamAnswerOptionCardAdapter optionCardAdapter;

    /**
     * Set when the fetch succeeds; show returns early while it is null.
     */
    private ExamDetailBean examDetail;//试卷详情

    private AlertDialog optionCardDialog;

    /**
     * Views inside the most recently built option-card dialog. The timer updates the countdown
     * here only while that dialog is showing.
     */
    private TextView dialogCountDownView;
    private TextView dialogSuperscriptView;
    private String userId;

    private ImageView backIcon = null;

    private TextView titleView = null;

    private ImageView addIcon = null;

    private TextView commitView = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_answer);
        ButterKnife.bind(this);

        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, Color.WHITE, 0);

        // examId comes from the launching intent, while the user id comes from shared preferences;
        // both go into the submission request.
        this.examId = this.getIntent().getStringExtra("examId");
        this.baseUrl = SpUtils.getString(MyApplication.getmContext(), "BASE_URL_java", "") + "cspwii/";
        this.userId = SpUtils.getString(MyApplication.getmContext(), "user_id", "");

        // 获取元素
        View headerView = this.findViewById(R.id.include2);
        this.backIcon = (ImageView) headerView.findViewById(R.id.iv_back);
        this.titleView = (TextView) headerView.findViewById(R.id.tv_title);
        this.addIcon = (ImageView) headerView.findViewById(R.id.iv_add);
        this.commitView = (TextView) headerView.findViewById(R.id.tv_commit);

        this.countDownView = this.findViewById(R.id.textview_count_down);//倒计时器
        this.menuIcon = this.findViewById(R.id.imagebutton_menu);
        this.superscriptView = this.findViewById(R.id.textview_superscript);
        this.viewPager = (ViewPager) this.findViewById(R.id.viewpager_answer_and_list);
        this.optionCardItems = new ArrayList<>();
        optionCardAdapter = new ExamAnswerOptionCardAdapter(this, optionCardItems);
        // Default label. showExam switches it to "下一题" when there is more than one page, and
        // btnCommit picks its action by comparing against this text.
        this.commitView.setText("提交");
        this.commitView.setVisibility(View.VISIBLE);
        this.commitView.setTextColor(getResources().getColor(R.color.colorPrimary));
        this.titleView.setText("试卷详情");

        // 设置页切换动画
        this.viewPager.setPageTransformer(false, new CardPageTransformer());

        // 设置页切换事件
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Each page change is posted to the event bus as an Integer position before the
                // labels are updated.
                EventBusHelper.getInstance().post(Integer.valueOf(position));

                currentPage = position + 1;

                superscriptView.setText(currentPage + "/" + contents.size());

                // btnCommit reads this text to choose its action. On the last page (e.g. position
                // 4 of 5) it becomes the submit label; on any other page it becomes the
                // next-question label.
                if (position == contents.size() - 1) {
                    commitView.setText("提交");
                } else {
                    commitView.setText("下一题");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // 创建计时器
        this.timer = new Timer();
        loadExam();
    }

    /**
     * 加载试卷
     */
    private void loadExam() {
        String token = SpUtils.getString(this, "token", "");
        String sid = SpUtils.getString(this, "sid", "");
        // Each call derives a fresh Retrofit instance from the shared one, using this activity's
        // base URL.
        PartyApiService partyApiService = RetrofitClient.getRetrofit().newBuilder().baseUrl(baseUrl).build().create(PartyApiService.class);
        // token and sid are read from preferences and sent with the exam id; the two boolean flags
        // are passed as fixed values.
        partyApiService.getExamDetail(token, sid, examId, true, false).
                compose(new Result2SchedulerTransformer<>()).
                subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Object o) {
                        // The result is cast to ExamDetailBean and stored in examDetail before
                        // showExam runs, so show can tell that loading finished.
                        handleExam((ExamDetailBean) o);
                    }

                    public void handleExam(ExamDetailBean response) {
                        examDetail = response;
                        showExam(response);
                    }
                }));
    }

    /**
     * 显示试卷内容
     *
     * @param exam ExamDetailBean
     */
    private void showExam(ExamDetailBean exam) {
        if (exam == null) {
            return;
        }

        // for timer
        this.remainingSeconds = exam.limitMinute * 60;
        this.timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Ticks run on the Timer's background thread, so the state change and view updates
                // are moved to the UI thread; remainingSeconds is therefore only touched there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        remainingSeconds--;
                        if (remainingSeconds < 0) {
                            // Time is up. The current answers are collected and submitted without
                            // the confirmation dialog, then the timer is cancelled and cleared so
                            // onDestroy does not cancel it again.
                            List<ExamCommitBean> paper = collectAnswers();
                            submitAnswers(paper);
                            timer.cancel();
                            timer = null;
                        } else {
                            // For example, 125 seconds gives minute 2 and second 5, shown as
                            // "2:05".
                            int minute = remainingSeconds / 60;
                            int second = remainingSeconds % 60;

                            countDownView.setText(String.format("%d:%02d", minute, second));
                            if (optionCardDialog != null && optionCardDialog.isShowing()) {
                                dialogCountDownView.setText(String.format("%d:%02d", minute, second));
                            }
                        }
                    }
                });
            }
        }, 0L, 1000L);

        // 创建试卷内容
        if (exam.examinationPaper != null) {
            this.examPapers = GsonUtils.fromJsonList(exam.examinationPaper, ExaminationPaperBean.class);
            // Each subject of each section becomes one page. For sections of sizes 3 and 2, the
            // pages get ids 0,0,0,1,1 and subjectPage 1,2,3,1,2, and only the three pages of
            // section 0 get isFirst.
            for (int n = 0; n < examPapers.size(); n++) {
                if (examPapers.get(n).subjects != null){
                    for (int i = 0; i < examPapers.get(n).subjects.size(); i++) {
                        ExamContentBean examContentBean = new ExamContentBean();
                        if (n == 0) {
                            examContentBean.isFirst = true;
                        }
                        examContentBean.id = n;
                        examContentBean.topicNum = n + 1;
                        examContentBean.title1 = examPapers.get(n).title;
                        examContentBean.score = examPapers.get(n).score;
                        if (examPapers.get(n).subjects != null) {
                            examContentBean.itemNum = examPapers.get(n).subjects.size();
                        }
                        examContentBean.subjectPage = i + 1;
                        examContentBean.title2 = examPapers.get(n).subjects.get(i).subject;
                        examContentBean.groupName = examPapers.get(n).subjects.get(i).groupName;
                        examContentBean.sortCode = examPapers.get(n).subjects.get(i).sortCode;
                        // The type is copied only when options exist; otherwise it keeps the
                        // bean's default, and collectAnswers copies it as is.
                        if (examPapers.get(n).subjects.get(i).options != null) {
                            examContentBean.options.addAll(examPapers.get(n).subjects.get(i).options);
                            examContentBean.type = examPapers.get(n).subjects.get(i).type;
                        }
                        this.contents.add(examContentBean);
                    }
                }
            }
        }

        // The label starts at page 1; onPageSelected keeps it current afterwards.
        this.superscriptView.setText("1" + "/" + contents.size());

        // 显示试卷
        final List<Fragment> fragments = new ArrayList<>();
        // Every page gets its own fragment, built up front. Its argument bundle carries the
        // flattened subject, the page count, the whole exam and the page's index.
        for (int i = 0; i < this.contents.size(); i++) {
            ExamAnswerDetailFragment fragment = new ExamAnswerDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("content", this.contents.get(i));
            bundle.putInt("size", this.contents.size());
            bundle.putSerializable("server", exam);
            bundle.putInt("position", i);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        // With a single page, the first page is also the last, so the button starts as submit;
        // onPageSelected does not fire for the initial page.
        if (contents.size() == 1) {
            commitView.setText("提交");
        } else {
            commitView.setText("下一题");
        }
        // The adapter returns the prebuilt fragments by position, so the page count matches
        // contents.
        this.viewPager.setAdapter(new FragmentPagerAdapter(this.getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Cancels any pending countdown so that no tick touches views or submits after the
        // activity is gone.
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }

        super.onDestroy();
    }


    public void onFragmentInteraction(Uri uri) {
    }

    @Override
    public void onFragmentInteraction(ExamContentBean content, int fragmentIndex) {
        // Each option's checked state is copied onto the stored subject, matched by option index,
        // so options the fragment reports as unchecked are cleared.
        ExamContentBean bean = contents.get(fragmentIndex);
        for (int j = 0; j < content.options.size(); j++) {
            bean.options.get(j).isCheck = content.options.get(j).isCheck;
        }
    }

    /**
     * 显示退出对话框
     */
    private void showExitDialog() {
        // Confirming finishes the activity without submitting; cancel only closes the dialog.
        new AlertDialog.Builder(this).setTitle("在线考试").setMessage("您确当要退出当前考试吗？").
                setNegativeButton("取消", null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogi, int whichButton) {
                finish();
            }
        }).show();
    }

    @Override
    public void onBackPressed() {
        // Back is intercepted, so leaving the exam this way goes through the confirmation dialog
        // instead of finishing directly.
        this.showExitDialog();
    }

    public void onBtnBackClick(View view) {
        this.showExitDialog();
    }

    public void onBtnSubmitClick(View view) {
        this.finish();
    }

    @OnClick(R.id.tv_commit)
    public void btnCommit(View view) {
        // The label doubles as a mode switch. Only the submit text leads to submission; any other
        // text advances one page with animation.
        if ("提交".equals(commitView.getText().toString().trim())) {


            // Answers are collected when the button is tapped, before confirmation, so the
            // submitted list reflects the state at tap time.
            final List<ExamCommitBean> answers = collectAnswers();
            new AlertDialog.Builder(this).setMessage("确定要提交吗？").setNegativeButton("取消", null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogi, int whichButton) {
                    submitAnswers(answers);
                }
            }).show();
        } else {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
        }


    }

    /**
     * 收集试卷答案
     *
     * @return List
     */
    private List<ExamCommitBean> collectAnswers() {
        // Builds one ExamCommitBean per section by regrouping the flattened pages on their id.
        List<ExamCommitBean> paper = new ArrayList<>();
        List<ExamCommitBean.ExamCommitSubject> names = new ArrayList<>();
        // The set gathers the distinct section ids. Its iteration order is not the section order,
        // which is why the list is sorted at the end.
        Set<Integer> unIds = new HashSet<>();
        for (int x = 0; x < contents.size(); x++) {
            unIds.add(contents.get(x).id);
        }
        for (Integer unId : unIds) {
            ExamCommitBean examCommitBean = new ExamCommitBean();

            for (int i = 0; i < contents.size(); i++) {
                if (contents.get(i).id == unId.intValue()) {
                    // names holds only the current subject, so each matching page adds exactly one
                    // subject. Title and score are rewritten with the same section values on every
                    // match.
                    names.clear();

                    examCommitBean.unId = unId;
                    examCommitBean.title = contents.get(i).title1;
                    examCommitBean.score = contents.get(i).score;
                    ExamCommitBean.ExamCommitSubject subject = new ExamCommitBean.ExamCommitSubject();
                    subject.type = contents.get(i).type;
                    subject.subject = contents.get(i).title2;
                    subject.groupName = contents.get(i).groupName;
                    subject.sortCode = contents.get(i).sortCode;
                    for (int j = 0; j < contents.get(i).options.size(); j++) {
                        ExamCommitBean.ExamCommitOption option = new ExamCommitBean.ExamCommitOption();
                        option.title = contents.get(i).options.get(j).title;
                        // Checked options get isAnswer 1; unchecked ones keep the ExamCommitOption
                        // default.
                        if (contents.get(i).options.get(j).isCheck) {
                            option.isAnswer = 1;
                        }
                        subject.options.add(option);
                    }
                    names.add(subject);
                    examCommitBean.subjects.addAll(names);

                }
            }
            paper.add(examCommitBean);
        }

        Log.e("tag", "----");
        // Sorting by unId restores section order; for example, ids {2,0,1} come back as 0,1,2. The
        // subtraction stays small because ids are section indexes starting at 0.
        Collections.sort(paper, new Comparator() {
            @Override
            public int compare(Object o, Object t1) {
                int s1 = ((ExamCommitBean) o).unId;
                int s2 = ((ExamCommitBean) t1).unId;
                return s1 - s2;
            }
        });
        return paper;
    }

    /**
     * 提交试卷答案
     *
     * @param paper List
     */
    private void submitAnswers(List<ExamCommitBean> paper) {
        // The whole paper is serialized to JSON and sent with the user and exam ids.
        String answersJson = GsonUtils.toJson(paper);

        PartyApiService partyApiService = RetrofitClient.getRetrofit().newBuilder().baseUrl(baseUrl).build().create(PartyApiService.class);
        partyApiService.addTrialRunInfo(userId, examId, answersJson).
                compose(new Result2SchedulerTransformer<>()).
                subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Object o) {
                        // On success, a toast confirms and the activity closes. On error, only the
                        // message is shown and the activity stays open.
                        handleSubmit((NoDataBean) o);
                    }

                    public void handleSubmit(NoDataBean response) {
                        Toast.makeText(MyApplication.getmContext(), "提交成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }));
    }

    /**
     * 显示选项卡
     */

    @OnClick(R.id.ll_show)
    public void show() {
        // The same control toggles the card: a showing card is dismissed, otherwise the card is
        // built and shown once loading is done.
        if (this.optionCardDialog != null && this.optionCardDialog.isShowing()) {
            this.optionCardDialog.dismiss();
        } else {

            if (examDetail == null) {
                return;
            }

            if (examPapers == null) {
                return;
            }

            // Any page with at least one checked option marks its source subject as selected,
            // found through the section id and the 1-based subjectPage. The break stops at the
            // first checked option.
            for (int i = 0; i < contents.size(); i++) {
                for (int j = 0; j < contents.get(i).options.size(); j++) {
                    if (contents.get(i).options.get(j).isCheck) {
                        examPapers.get(contents.get(i).id).subjects.get(contents.get(i).subjectPage - 1).isExamSelect = true;
                        break;
                    }
                }
            }

            // 当前题之前的题目都标记为已查看
            int count = 0;
            // count runs across sections in page order. For example, with sections of 3 and 2
            // subjects and currentPage 5, the first four subjects (all of section 0 and the first
            // of section 1) are marked. Flags are only set here, never cleared.
            for (int i = 0; i < examPapers.size(); i++) {
                for (int j = 0; examPapers.get(i).subjects != null && j < examPapers.get(i).subjects.size() && count < this.currentPage - 1; j++, count++) {
                    examPapers.get(i).subjects.get(j).isExamSelect = true;
                }
                if (count >= this.currentPage - 1) {
                    break;
                }
            }

            this.showOptionCard();

        }
    }

    /**
     * 弹出选项卡
     */
    private void showOptionCard() {
        // A new view and dialog are built on each opening, and the dialog fields are replaced so
        // the timer updates the newest one.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_exam_option_card, null);
        RecyclerView rvList = (RecyclerView) view.findViewById(R.id.rv_list);
        View btnShow = view.findViewById(R.id.ll_show);
        this.dialogCountDownView = (TextView) view.findViewById(R.id.textview_count_down);
        this.dialogSuperscriptView = (TextView) view.findViewById(R.id.textview_superscript);

        // 初始化显示答题时间、当前题号
        this.dialogCountDownView.setText(this.countDownView.getText().toString());
        this.dialogSuperscriptView.setText(this.currentPage + "/" + contents.size());

        // 设置事件
        btnShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optionCardDialog.dismiss();
            }
        });

        // 初始化RecyclerView
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvList.setAdapter(optionCardAdapter);

        // 显示卡片选项
        optionCardItems.clear();
        // The adapter's list is refilled in place with the section objects whose isExamSelect
        // flags were just set.
        this.optionCardItems.addAll(examPapers);
        this.optionCardAdapter.notifyDataSetChanged();

        //显示对话框
        optionCardDialog = new AlertDialog.Builder(this, R.style.AppTheme).create();
        optionCardDialog.setCanceledOnTouchOutside(true);
        optionCardDialog.show();

        //设置对话框宽度及起始位置
        Window window = optionCardDialog.getWindow();
        // The content view is set after show(), once the dialog's window is set up, so this layout
        // replaces the empty AlertDialog body.
        window.setContentView(view);
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The height is 300 passed through DimensionUtil.dip2px. The width fills the screen, and
        // the window sits at the bottom.
        params.height = DimensionUtil.dip2px(this, 300.0F);
        // Assigning flags replaces every existing window flag with FLAG_DIM_BEHIND; with dimAmount
        // 0.5, the screen behind is dimmed by half.
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params.dimAmount = 0.5F;
        window.setAttributes(params);
    }

    @OnClick(R.id.iv_back)
    public void close() {
        this.showExitDialog();
    }

}
