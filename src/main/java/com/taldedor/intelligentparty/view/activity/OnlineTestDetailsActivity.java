/*
 * Runs one online test using the test id, a time limit in minutes and a status read from the
 * launching intent. It fetches the test and flattens its groups into one question list, with one
 * pager fragment per question. On submit it grades every question locally and posts the
 * comma-joined results before showing a result dialog. Any status other than 1 starts a countdown
 * that submits when it expires, while status 1 hides the submit control and starts no timer.
 * getQuestionsList hands out the same list that submitAnswers later grades, and the back button,
 * the back icon and the submit control all go through handleBack.
 */
package com.taldedor.intelligentparty.view.activity;

import rx.Subscriber;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity;
import com.taldedor.intelligentparty.base.BaseHttpResult;
import com.taldedor.intelligentparty.base.BasePresenter;
import com.taldedor.intelligentparty.bean.OnlineTestDetailsBean;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.view.dialog.OnlineTestFinishDialog;
import com.taldedor.intelligentparty.view.fragment.OnlineTestDetailsFragment;

import java.util.ArrayList;
import java.util.List;

import rx.schedulers.Schedulers;

import unnamed.PartyApiService;
import unnamed.RetrofitClient;
import rx.android.schedulers.AndroidSchedulers;
import unnamed.TestPagerAdapter;

public class OnlineTestDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.test_count)
    TextView test_count;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.test_complete)
    TextView test_complete;
    @BindView(R.id.tv_last)
    TextView tv_last;
    @BindView(R.id.tv_next)
    TextView tv_next;

    private List<Fragment> fragments = new ArrayList<>();
    private Context context;
    private String time;
    private String testId;
    /**
     * Server data from the last successful load; its groups are the source for the flat questions
     * list.
     */
    private OnlineTestDetailsBean.Data testData;
    /**
     * One entry per sub question across all groups, in group order; the i passed to
     * OnlineTestDetailsFragment.newInstance matches the position of the i-th entry here.
     */
    private List<OnlineTestDetailsBean.Questions> questions = new ArrayList<>();
    /**
     * Counts sub questions as they are parsed, so after a load it equals questions.size() and the
     * number of fragments.
     */
    private int totalCount;
    private OnlineTestDetailsActivity.TestCountDownTimer countDownTimer;
    private int status;
    /**
     * Reset and recounted on each submitAnswers run, then read by showResultDialog together with
     * totalScore.
     */
    private int correctCount;
    private int totalScore;
    /**
     * Kept current by the page listener; last and next step from it, so it must match the page the
     * pager shows.
     */
    private int currentPosition;

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_online_test_details;
    }

    @Override
    public void initData() {
        loadTestDetails();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // FLAG_SECURE keeps this window out of screenshots and screen recordings.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        context = this;
        testId = getIntent().getStringExtra("id");
        time = getIntent().getStringExtra("time");
        status = getIntent().getIntExtra("status", 0);
        if (status == 1) {
            test_complete.setVisibility(View.INVISIBLE);
            tvTitle.setText("在线测试");
        } else {
            // The time extra is whole minutes, e.g. "30" gives 30 * 60 * 1000 = 1,800,000 ms with
            // a tick each second; a missing or non-numeric value makes parseInt throw.
            countDownTimer = new OnlineTestDetailsActivity.TestCountDownTimer(Integer.parseInt(time) * 60 * 1000, 1000);
            countDownTimer.start();
        }
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Stored before the buttons are updated, so the next tap on last or next moves
                // relative to this page.
                currentPosition = i;
                updateNavButtons(i);
                test_count.setText((currentPosition + 1) + "/" + totalCount);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void updateNavButtons(int position) {
        // With three pages, position 0 hides last and shows next, position 2 hides next and shows
        // last, and position 1 shows both; a single page hides both.
        if (position == fragments.size() - 1 && position != 0) {
            tv_next.setVisibility(View.GONE);
            tv_last.setVisibility(View.VISIBLE);
        } else if (position == 0 && position != fragments.size() - 1) {
            tv_last.setVisibility(View.GONE);
            tv_next.setVisibility(View.VISIBLE);
        } else if (position == 0 && position == fragments.size() - 1) {
            tv_next.setVisibility(View.GONE);
            tv_last.setVisibility(View.GONE);
        } else {
            tv_last.setVisibility(View.VISIBLE);
            tv_next.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.tv_last)
    public void last() {
        viewpager.setCurrentItem(currentPosition - 1, true);
    }

    @OnClick(R.id.tv_next)
    public void next() {
        viewpager.setCurrentItem(currentPosition + 1, true);
    }

    /**
     * The back icon and the submit control share one path, so both ask for confirmation while
     * status is 0.
     */
    @OnClick({R.id.img_back, R.id.test_complete})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                handleBack();
                break;
            case R.id.test_complete:
                handleBack();
                break;
        }
    }

    private void loadTestDetails() {
        String token = SpUtils.getString(context, "token", "");
        String sid = SpUtils.getString(context, "sid", "");
        String BaseUrl = SpUtils.getString(MyApplication.getmContext(), "Base_url_net", "");
        // Builds a client from the shared Retrofit setup with the base URL stored in preferences
        // and sends the saved token and sid. The request runs on the io scheduler and the result
        // is delivered on the main thread, where views may be touched.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(BaseUrl).build().create(PartyApiService.class).getOnlineTestDetails(token, sid, testId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        OnlineTestDetailsBean bean = (OnlineTestDetailsBean) o;
                        handleTestDetails(bean);
                    }

                    @Override
                    public void onError(Throwable ex) {
                        toast("加载错误");
                    }

                    @Override
                    public void onCompleted() {

                    }

                    public void handleTestDetails(OnlineTestDetailsBean bean) {
                        // Code 0 means success; any other code shows the server's message and
                        // leaves the list and pager empty.
                        if (bean.getCode() == 0) {
                            testData = bean.getData();
                            for (int i = 0; i < testData.getGroup().size(); i++) {
                                for (int j = 0; j < testData.getGroup().get(i).getSub().size(); j++) {
                                    totalCount++;
                                    // Each sub entry carries its question as a JSON string; the
                                    // parsed question takes the group's score, the sub's id and,
                                    // when present, the answer already stored for it.
                                    OnlineTestDetailsBean.Questions questions1 = GsonUtils.fromJson(testData.getGroup().get(i).getSub().get(j).getSubjson(), OnlineTestDetailsBean.Questions.class);
                                    questions1.setScore(testData.getGroup().get(i).getScore());
                                    questions1.setId(testData.getGroup().get(i).getSub().get(j).getId());
                                    if (testData.getGroup().get(i).getSub().get(j).my_answer != null) {
                                        questions1.setAnswer(testData.getGroup().get(i).getSub().get(j).my_answer);
                                    }
                                    questions.add(questions1);
                                }
                            }
                            // E.g. groups with 2 and 3 sub questions give totalCount 5, the
                            // counter "1/5" and five fragments with indexes 0 to 4.
                            test_count.setText("1/" + totalCount);
                            for (int i = 0; i < totalCount; i++) {
                                fragments.add(OnlineTestDetailsFragment.newInstance(i));
                            }
                            // Sets the buttons for page 0 here, before the pager first shows it.
                            updateNavButtons(0);
                            TestPagerAdapter pagerAdapter = new TestPagerAdapter(getSupportFragmentManager(), fragments);
                            viewpager.setAdapter(pagerAdapter);
                        } else {
                            toast(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * 提交测试，各项内容以逗号分隔拼接
     */
    private void submitAnswers() {
        // Five parallel buffers, one entry per question in list order; each entry ends with a
        // comma that is trimmed after the loop.
        StringBuffer qId = new StringBuffer();
        StringBuffer mAnswer = new StringBuffer();
        StringBuffer iscorrect = new StringBuffer();
        StringBuffer answer = new StringBuffer();
        StringBuffer questionScore = new StringBuffer();
        boolean answer_flag;
        correctCount = 0;
        totalScore = 0;
        for (int i = 0; i < questions.size(); i++) {
            // Each question starts as correct, and myAnswer and answer are reset so a repeat
            // submission rebuilds them from the options instead of appending to earlier text.
            answer_flag = true;
            questions.get(i).setMyAnswer(null);
            questions.get(i).setAnswer(null);
            // A question counts as correct only if every option is checked exactly when its
            // isCorrect is "true". E.g. with options A true, B false and C true, checking A and C
            // gives myAnswer "AC", answer "AC" and istrue 1, while checking only A leaves C
            // unchecked and gives istrue 0.
            for (int j = 0; j < questions.get(i).getSub().size(); j++) {
                //判断正确逻辑
                if (questions.get(i).getSub().get(j).getIsCorrect().equals("true") && !questions.get(i).getSub().get(j).isChecked()
                        || questions.get(i).getSub().get(j).getIsCorrect().equals("false") && questions.get(i).getSub().get(j).isChecked()) {
                    answer_flag = false;
                }

                if (questions.get(i).getSub().get(j).isChecked()) {
                    if (TextUtils.isEmpty(questions.get(i).getMyAnswer())) {
                        questions.get(i).setMyAnswer(questions.get(i).getSub().get(j).getIdentity());
                    } else {
                        questions.get(i).setMyAnswer(questions.get(i).getMyAnswer() + questions.get(i).getSub().get(j).getIdentity());
                    }
                }
                if (questions.get(i).getSub().get(j).getIsCorrect().equals("true")) {
                    if (TextUtils.isEmpty(questions.get(i).getAnswer())) {
                        questions.get(i).setAnswer(questions.get(i).getSub().get(j).getIdentity());
                    } else {
                        questions.get(i).setAnswer(questions.get(i).getAnswer() + questions.get(i).getSub().get(j).getIdentity());
                    }
                }
            }
            questions.get(i).setIstrue(answer_flag ? 1 : 0);
            // An unanswered question still adds an empty slot, so positions stay aligned with qId,
            // e.g. "A,,BC" for three questions.
            if (TextUtils.isEmpty(questions.get(i).getMyAnswer())) {
                mAnswer.append(",");
            } else {
                mAnswer.append(questions.get(i).getMyAnswer() + ",");
            }

            qId.append(questions.get(i).getId() + ",");
            questionScore.append(questions.get(i).getScore() + ",");
            iscorrect.append(questions.get(i).getIstrue() + ",");
            answer.append(questions.get(i).getAnswer() + ",");

            // Only correct questions add their score, e.g. correct questions worth 2 and 3 give
            // totalScore 5; each score string must parse as an int or parseInt throws.
            if (answer_flag) {
                correctCount++;
                totalScore += Integer.parseInt(questions.get(i).getScore());
            }

        }

        String testId;
        String myAnswer;
        String answer1;
        String questionScore1;
        String correctAnswer;
        // Strips the trailing comma from each buffer, e.g. ids 11 and 12 give "11,12"; with no
        // questions all five values are sent as null.
        if (questions != null && questions.size() > 0) {
            testId = qId.substring(0, qId.length() - 1);
            questionScore1 = questionScore.substring(0, questionScore.length() - 1);
            correctAnswer = iscorrect.substring(0, iscorrect.length() - 1);
            myAnswer = mAnswer.substring(0, mAnswer.length() - 1);
            answer1 = answer.substring(0, answer.length() - 1);
        } else {
            testId = null;
            myAnswer = null;
            answer1 = null;
            questionScore1 = null;
            correctAnswer = null;
        }
        String token = SpUtils.getString(context, "token", "");
        String sid = SpUtils.getString(context, "sid", "");
        String BaseUrl = SpUtils.getString(MyApplication.getmContext(), "Base_url_net", "");
        // this.testId is the test being taken, while the local testId shadows it and holds the
        // joined question ids.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(BaseUrl).build().create(PartyApiService.class).submitOnlineTest(token, sid, this.testId, testId, myAnswer, answer1, questionScore1, correctAnswer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        BaseHttpResult result = (BaseHttpResult) o;
                        handleResult(result);
                    }

                    @Override
                    public void onError(Throwable ex) {
                        toast(ex.getMessage());
                    }

                    @Override
                    public void onCompleted() {
                    }

                    public void handleResult(BaseHttpResult result) {
                        // Only code 0 shows the result dialog, built from the correctCount and
                        // totalScore of this submission.
                        if (result.getCode() == 0) {
                            showResultDialog();
                        } else {
                            toast(result.getMsg());
                        }
                    }
                });
    }


    @Override
    public void onBackPressed() {
        // Sends the system back button through the same confirmation as the back icon.
        handleBack();
    }

    private void handleBack() {
        // Confirm cancels the timer before submitting so onFinish cannot submit a second time; the
        // neutral choice cancels the timer and closes without submitting; cancel only dismisses.
        if (status == 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage("确定交卷");
            builder.setTitle("提示");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    countDownTimer.cancel();
                    submitAnswers();
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            builder.setNeutralButton("放弃", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    countDownTimer.cancel();
                    finish();
                }
            });
            builder.create().show();
        } else {
            finish();
        }
    }

    /**
     * Returns this activity's own list, not a copy, so changes made through it are what
     * submitAnswers grades.
     */
    public List<OnlineTestDetailsBean.Questions> getQuestionsList() {
        return questions;
    }

    public int getStatus() {
        return status;
    }

    private void showResultDialog() {
        OnlineTestFinishDialog dialog = OnlineTestFinishDialog.newInstance(totalCount, correctCount, totalScore);
        dialog.show(getSupportFragmentManager(), "dialog");
    }

    /**
     * Reports RESULT_OK to the launching screen before closing.
     */
    public void finishActivity() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        // The timer is null when status is 1; cancelling here stops further ticks touching views
        // and stops an automatic submit after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }


    /**
     * An inner, non-static class, so ticks can update tvTitle and expiry can call submitAnswers on
     * this activity.
     */
    public class TestCountDownTimer extends CountDownTimer {
        public TestCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows the remaining time in the title once per tick, formatted by
            // DateUtil.MilliSecond2HHmmss.
            tvTitle.setText("倒计时 " + DateUtil.MilliSecond2HHmmss(millisUntilFinished));
        }

        @Override
        public void onFinish() {
            // Submits automatically when time runs out, with no confirmation dialog.
            submitAnswers();
        }
    }
}
