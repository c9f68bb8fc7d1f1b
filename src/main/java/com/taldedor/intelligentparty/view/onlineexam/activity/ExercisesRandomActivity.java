/*
 * Runs a random practice quiz. initView reads the question count, type and group from the
 * launching intent and prepares an empty list for the RecyclerView adapter. initData fetches
 * questions from the server, and showExamList appends them and parses each question's option JSON.
 * Pressing the commit button marks every question as answered, counts the wrong ones and shows a
 * modal dialog with totals and the error rate. exerciseList, wrongCount and wrongPercent carry
 * state across these steps.
 */
package com.taldedor.intelligentparty.view.onlineexam.activity;

import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.view.onlineexam.adapter.RandomExercisesAdapter;
import com.taldedor.intelligentparty.view.onlineexam.bean.ExamOptionBean;
import com.taldedor.intelligentparty.view.onlineexam.bean.ExamRandomBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.Result2SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import com.jaeger.library.StatusBarUtil;

public class ExercisesRandomActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private RandomExercisesAdapter adapter;
    /**
     * The same list instance is given to the adapter; later updates change it in place and then
     * call notifyDataSetChanged.
     */
    private List<ExamRandomBean> exerciseList; // 试题集合
    private int exerciseNum;
    private String type;
    private String group;
    private String baseUrl;

    private int wrongCount = 0; // 错误个数
    private double wrongPercent = 0; // 错误率
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, -1, 0);
        tvCommit.setVisibility(View.VISIBLE);
        tvTitle.setText("随机练习");
        // A missing num extra yields -1, which is passed to the request unchanged.
        exerciseNum = getIntent().getIntExtra("num" , -1);
        type = getIntent().getStringExtra("type");
        group = getIntent().getStringExtra("group");
        // The server root comes from the preference stored under BASE_URL_java, with an empty
        // default, and the cspwii/ path is appended to it.
        baseUrl = SpUtils.getString(MyApplication.getmContext() , "BASE_URL_java" , "") + "cspwii/";
        rvList.setLayoutManager(new LinearLayoutManager(this , LinearLayoutManager.VERTICAL , false));
        exerciseList = new ArrayList<>();
        adapter = new RandomExercisesAdapter(this , (ArrayList<ExamRandomBean>) exerciseList);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // A Retrofit instance is rebuilt with this base URL for the call. Successful results go to
        // showExamList, while errors only show their message in a toast and leave the list empty.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(baseUrl).build().create(PartyApiService.class)
                .getRandomExaminationPaper(group , type , exerciseNum)
                .compose(new Result2SchedulerTransformer<List<ExamRandomBean>>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object object) {
                        showExamList((List<ExamRandomBean>) object);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext() , e.getMessage() , Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    public void showExamList(List<ExamRandomBean> list) {
        if(list != null) {
            exerciseList.addAll(list);
            for (int i = 0 ; i < list.size() ; i++) {
                // Options arrive as a JSON string per question and are parsed into optionList,
                // which commit later checks.
                exerciseList.get(i).optionList = GsonUtils.fromJsonList(list.get(i).options, ExamOptionBean.class);
            }
        }
        // Runs even for a null result, so the list is refreshed either way.
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_exercises_random;
    }

    @Override
    public void initListener() {

    }

    @OnClick(R.id.iv_back)
    public void close(){
        finish();
    }

    @OnClick(R.id.tv_commit)
    public void commit(){
        // Hiding the button stops a second submission; wrongCount is never reset, so a rerun would
        // add to it.
        tvCommit.setVisibility(View.GONE);
        for(int i = 0 ; i < exerciseList.size() ; i++){
            exerciseList.get(i).isShowAnswer = true;
            if(exerciseList.get(i).optionList != null) {
                for (int j = 0; j < exerciseList.get(i).optionList.size(); j++) {
                    // A question is wrong when any option's checked state differs from its answer
                    // flag, so both a wrong pick and a missed correct option count. The break
                    // makes each question count at most once, and questions without options never
                    // count as wrong.
                    if (exerciseList.get(i).optionList.get(j).isCheck != exerciseList.get(i).optionList.get(j).isAnswer) {
                        exerciseList.get(i).isWrong = true;
                        wrongCount++;
                        break;
                    }
                }
            }
        }
        // Skipped for an empty list, which avoids dividing by zero and leaves wrongPercent at 0.
        if(exerciseList.size() != 0) {
            // Integer division happens before widening to double: 1 wrong of 3 gives 100 / 3 = 33,
            // stored as 33.0.
            wrongPercent = wrongCount * 100 / exerciseList.size();
            Log.e("tag" , "----------" + wrongPercent);
        }
        adapter.notifyDataSetChanged();

        showResultDialog();
    }

    private void showResultDialog(){
        View inflate = LayoutInflater.from(this).inflate(R.layout.online_exam_result_dialog, null);
        TextView tv_prob = inflate.findViewById(R.id.tv_prob);
        TextView dialog_total_count = inflate.findViewById(R.id.dialog_total_count);
        TextView dialog_right_count = inflate.findViewById(R.id.dialog_right_count);
        TextView dialog_error_count = inflate.findViewById(R.id.dialog_error_count);
        TextView tv_confirm = inflate.findViewById(R.id.tv_confirm);

        // String.valueOf on the double gives text such as 33.0%.
        tv_prob.setText(String.valueOf(wrongPercent) + "%");
        dialog_total_count.setText(String.valueOf(exerciseList.size()));
        dialog_error_count.setText(String.valueOf(wrongCount));
        // The right count is derived rather than tracked: 3 questions with 1 wrong shows 2.
        dialog_right_count.setText(String.valueOf(exerciseList.size() - wrongCount));
        final AlertDialog.Builder builder = new AlertDialog.Builder(this , R.style.AppTheme);
        final AlertDialog alertDialog = builder.create();
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
            }
        });

        // Outside taps do not close the dialog, leaving the confirm button as the on-screen way
        // out.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
        Window dialogWindow = alertDialog.getWindow();
        // The custom layout is set on the window after show(), replacing the content the
        // AlertDialog puts there when it is first shown.
        dialogWindow.setContentView(inflate);
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        // Flags are assigned, not combined, so any flags already on the window are replaced.
        params.flags = 2;
        params.dimAmount = 0.5f;
        dialogWindow.setAttributes(params);
    }
}
