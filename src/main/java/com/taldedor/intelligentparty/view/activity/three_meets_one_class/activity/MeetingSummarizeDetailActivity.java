/*
 * Shows the detail of one meeting summary and can open it for editing. initView reads the ids from
 * the launching intent and uses contentType to pick the screen title; loadDetail uses the same
 * value to choose between two detail endpoints, and it runs again each time the screen resumes.
 * Each response passes through handleBean to showDetail, which sets the text fields and refills
 * the files list behind the four-column attachment grid. When summaryType is "1" an edit label is
 * shown, and tapping it opens AddMeetingSummarizeActivity with the ids and a jump_type taken from
 * that label.
 */
package com.taldedor.intelligentparty.view.activity.three_meets_one_class.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity;
import com.taldedor.intelligentparty.base.BasePresenter;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.adapter.MeetingSummarizeDetailFileAdapter;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.MeetingSummarizeDetailBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;

public class MeetingSummarizeDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_edit)
    TextView tv_edit;

    @BindView(R.id.tv_content)
    TextView tv_content;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.rv_file)
    RecyclerView rv_file;

    /**
     * All five values come from intent extras in initView. contentType "1" selects
     * getResolutionFeedbackDetail and its title, and any other value selects getExperienceDetail.
     * summaryType "1" turns on editing.
     */
    private String userId,meetId,summaryId,summaryType,contentType;

    private MeetingSummarizeDetailFileAdapter adapter;

    /**
     * This is the same list instance given to the adapter in initView. showDetail clears and
     * refills it in place, then notifies the adapter.
     */
    private List<MeetingSummarizeDetailBean.File> files = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_meeting_summarize_detail;
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        userId = getIntent().getStringExtra("user_id");
        meetId = getIntent().getStringExtra("meet_id");
        summaryId = getIntent().getStringExtra("summary_id");
        summaryType = getIntent().getStringExtra("summary_type");
        contentType = getIntent().getStringExtra("content_type");

        // The same test in loadDetail picks the endpoint, so the title always matches the kind of
        // data that is fetched.
        if (contentType.equals("1")){
            tv_title.setText("决议反馈");
        }else {
            tv_title.setText("心得体会");
        }

        // summaryType is null-checked, so a missing extra just hides the edit label.
        if (summaryType!=null && summaryType.equals("1")){
            tv_edit.setVisibility(View.VISIBLE);
            // edit() compares the label text with this same string to decide that jump_type is
            // "2".
            tv_edit.setText("修改");
        }else {
            tv_edit.setVisibility(View.GONE);
        }

        rv_file.setLayoutManager(new GridLayoutManager(this, 4,GridLayoutManager.VERTICAL,false));
        adapter = new MeetingSummarizeDetailFileAdapter(this,files);
        rv_file.setAdapter(adapter);

    }

    @Override
    public void initData() {
        loadDetail();
    }

    /**
     * Reloads on every resume, so after returning from the screen opened by edit(), the detail is
     * fetched again.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadDetail();
    }

    /**
     * Reads token and sid from preferences on each call, and reads the base URL from the
     * application context under URL_THREE_MEETS_ONE_CLASS. It then builds a Retrofit instance from
     * the shared client with that base URL. Both branches pass token, sid, summaryId and meetId in
     * that order, and send the outcome to handleBean or showLoadError.
     */
    private void loadDetail(){
        String token = SpUtils.getString(this, "token", "");
        String sid = SpUtils.getString(this, "sid", "");
        String baseUrl = SpUtils.getString(MyApplication.getmContext(), "URL_THREE_MEETS_ONE_CLASS", "");

        if (contentType.equals("1")){
            RetrofitClient.getRetrofit().newBuilder()
                    .baseUrl(baseUrl)
                    .build()
                    .create(PartyApiService.class)
                    .getResolutionFeedbackDetail(token,sid,summaryId,meetId)
                    .compose(new SchedulerTransformer<MeetingSummarizeDetailBean>())
                    .subscribe(new ProgressSubscriber<MeetingSummarizeDetailBean>(this, new ResultCallback() {
                        @Override
                        public void onNext(Object result) {
                            // The callback receives an Object, so it is cast to the bean type the
                            // request was declared with.
                            MeetingSummarizeDetailBean dataBean = (MeetingSummarizeDetailBean) result;
                            handleBean(dataBean);
                        }

                        @Override
                        public void onError(Throwable e) {
                            showLoadError(e);
                        }
                    }));
        }else {
            RetrofitClient.getRetrofit().newBuilder()
                    .baseUrl(baseUrl)
                    .build()
                    .create(PartyApiService.class)
                    .getExperienceDetail(token,sid,summaryId,meetId)
                    .compose(new SchedulerTransformer<MeetingSummarizeDetailBean>())
                    .subscribe(new ProgressSubscriber<MeetingSummarizeDetailBean>(this, new ResultCallback() {
                        @Override
                        public void onNext(Object result) {
                            MeetingSummarizeDetailBean dataBean = (MeetingSummarizeDetailBean) result;
                            handleBean(dataBean);
                        }

                        @Override
                        public void onError(Throwable e) {
                            showLoadError(e);
                        }
                    }));
        }

    }

    private void handleBean(MeetingSummarizeDetailBean dataBean) {
        showDetail(dataBean);
    }

    /**
     * Logs the throwable and shows a short toast. The views keep whatever they last displayed.
     */
    private void showLoadError(Throwable e) {
        Log.e("tag", "load detail failed", e);
        Toast.makeText(this, "加载失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * A null field leaves its TextView's previous text in place, but files is always cleared. So a
     * null bean or a null summary_files empties the grid: a first load with 3 files followed by a
     * reload with summary_files null leaves 0 cells.
     */
    private void showDetail(MeetingSummarizeDetailBean bean){
        if (bean!=null && bean.summary_details!=null){
            tv_content.setText(bean.summary_details);
        }

        if (bean!=null && bean.author!=null){
            tv_name.setText(bean.author);
        }

        if (bean!=null && bean.summary_time!=null){
            tv_time.setText(bean.summary_time);
        }

        files.clear();
        if (bean!=null && bean.summary_files!=null){
            files.addAll(bean.summary_files);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * jump_type is "2" when the label reads as initView set it and "1" otherwise. meetId is sent
     * under the key meeting_id, not meet_id, which is the key this screen reads.
     */
    @OnClick(R.id.tv_edit)
    public void edit(){
        Intent intent= new Intent(this,AddMeetingSummarizeActivity.class);
        intent.putExtra("content_type",contentType);
        if (tv_edit.getText().toString().trim().equals("修改")){
            intent.putExtra("jump_type","2");
        }else {
            intent.putExtra("jump_type","1");
        }
        intent.putExtra("meeting_id",meetId);
        intent.putExtra("user_id",userId);
        intent.putExtra("summary_id",summaryId);
        startActivity(intent);
    }

    /**
     * Closes without setting a result.
     */
    @OnClick(R.id.img_back)
    public void back(){
        finish();
    }

}
