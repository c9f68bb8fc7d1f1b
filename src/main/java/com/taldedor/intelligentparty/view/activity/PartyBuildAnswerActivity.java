/*
 * Shows the answer to one question in the party-building Q&A. initData reads the question id and
 * title from the launching intent, shows the title at once, and requests the answer text only when
 * an id is present. The request goes to a base URL built from preferences, and its result is cast
 * to String and put into the answer view, with a toast on failure. No presenter is used.
 */
package com.taldedor.intelligentparty.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity;
import com.taldedor.intelligentparty.base.BasePresenter;
import com.taldedor.intelligentparty.util.SpUtils;

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.Result2SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;

/** 党建慧答问答 */
public class PartyBuildAnswerActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_question_title)
    TextView tv_question_title;
    @BindView(R.id.tv_answer)
    TextView tv_answer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_party_build_answer;
    }

    @Override
    public void initData() {
        // Both extras are optional: a missing title leaves the layout's text, and a missing id
        // means no request is sent.
        String questionId = getIntent().getStringExtra("question_id");
        String questionTitle = getIntent().getStringExtra("title");

        if (null != questionId) {
            loadAnswer(questionId);
        }
        if (null != questionTitle) {
            tv_question_title.setText(questionTitle);
        }

    }

    private void loadAnswer(String id) {
        // The service root comes from preferences, and a fixed path ending in '/' is appended as
        // the Retrofit base URL.
        String BASE_URL_java = SpUtils.getString(MyApplication.getmContext(), "BASE_URL_java", "");
        //拼接url
        String Base_url = BASE_URL_java + "cspwii/";
        //完成数据请求
        PartyApiService service = RetrofitClient.getRetrofit().newBuilder().
                baseUrl(Base_url).build().create(PartyApiService.class);
        // The result passes through the shared scheduler transformer and is handed to the callback
        // inside a ProgressSubscriber tied to this activity.
        service.getLearnQuestionsContent(id).compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        // The result is expected to be the plain answer text.
                        showAnswer((String) o);
                    }

                    public void showAnswer(String answer) {
                        // A null answer keeps whatever text the view already shows.
                        if (null != answer) {
                            tv_answer.setText(answer);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The toast uses the application context rather than this activity.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        tv_title.setText("查看答案");
    }

    @Override
    public com.taldedor.intelligentparty.base.BasePresenter loadPresenter() {
        // No presenter is used, so null is returned.
        return null;
    }

    @OnClick(R.id.img_back)
    public void closeActivity(View v) {
        finish();
    }
}
