/*
 * Shows one meeting summary entry, either a resolution feedback or an experience write-up
 * depending on the content_type extra, with its text, author, time and a four-column grid of
 * attached files. initView reads the intent extras, sets the title and edit button, and hands the
 * files list to the grid adapter. loadDetail then fetches the entry and showDetail writes it into
 * the views. onResume calls loadDetail again, so the detail is fetched anew whenever the screen
 * comes back to the foreground, for example after the edit screen opened from edit() closes.
 */
package com.taldedor.intelligentparty.view.thought.activity;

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

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity;
import com.taldedor.intelligentparty.base.BasePresenter;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.MeetingSummarizeDetailBean;
import com.taldedor.intelligentparty.view.thought.adapter.MeetingSummarizeDetailFileAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.RetrofitClient;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.SchedulerTransformer;

public class MeetingSummarizeDetailActivity extends BaseActivity {

    @BindView(R.id.rv_file)
    RecyclerView rv_file;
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

    /**
     * Identifiers and flags read from the launching intent in initView; loadDetail and edit both
     * depend on them being set first. contentType "1" selects the resolution feedback endpoint and
     * title, and any other non-null value selects the experience one.
     */
    private String meetId;
    private String summaryId;
    private String summaryType;
    private String contentType;
    private String userId;

    private MeetingSummarizeDetailFileAdapter adapter;
    /**
     * List handed to the file adapter in initView; showDetail clears and refills this same
     * instance instead of replacing it, then notifies the adapter.
     */
    private List<MeetingSummarizeDetailBean.File> files = new ArrayList<>();

    @Override
    public void initData() {
        loadDetail();
    }

    /**
     * Reads token and sid from shared preferences, with an empty string if absent, builds a
     * service against the meeting base URL, and requests the detail for summaryId within meetId.
     * Both branches share the same success and error handling and differ only in the endpoint
     * called. contentType must already be set, since it is dereferenced without a null check.
     */
    private void loadDetail() {
        String token = SpUtils.getString(this, "token", "");
        String sid = SpUtils.getString(this, "sid", "");

        // content type "1" is a resolution feedback, anything else an experience summary
        if (contentType.equals("1")) {
            RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getMeetingUrl2()).build().create(PartyApiService.class)
                    .getResolutionFeedbackDetail(token, sid, summaryId, meetId)
                    .compose(new SchedulerTransformer<>())
                    .subscribe(new ProgressSubscriber(this, new ResultCallback<MeetingSummarizeDetailBean>() {
                        @Override
                        public void onNext(MeetingSummarizeDetailBean data) {
                            showDetail(data);
                        }

                        @Override
                        public void onError(Throwable e) {
                            showLoadError(e);
                        }
                    }));
        } else {
            RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getMeetingUrl2()).build().create(PartyApiService.class)
                    .getExperienceDetail(token, sid, summaryId, meetId)
                    .compose(new SchedulerTransformer<>())
                    .subscribe(new ProgressSubscriber(this, new ResultCallback<MeetingSummarizeDetailBean>() {
                        @Override
                        public void onNext(MeetingSummarizeDetailBean data) {
                            showDetail(data);
                        }

                        @Override
                        public void onError(Throwable e) {
                            showLoadError(e);
                        }
                    }));
        }
    }

    /**
     * Logs the failure and shows a short toast; the views keep whatever they showed before.
     */
    private void showLoadError(Throwable e) {
        Log.e("tag", "load detail failed", e);
        Toast.makeText(this, "加载失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * Each text field is written only when both data and that field are non-null, so a missing
     * field leaves the previous text on screen. The file list is handled differently: it is always
     * cleared, so a null data or a null summary_files empties the grid.
     */
    private void showDetail(MeetingSummarizeDetailBean data) {
        if (data != null && data.summary_details != null) {
            tv_content.setText(data.summary_details);
        }

        if (data != null && data.author != null) {
            tv_name.setText(data.author);
        }
        if (data != null && data.summary_time != null) {
            tv_time.setText(data.summary_time);
        }

        files.clear();
        if (data != null && data.summary_files != null) {
            files.addAll(data.summary_files);
        }
        if (adapter != null){
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The key here is meet_id, while edit() forwards the same value under meeting_id.
        userId = getIntent().getStringExtra("user_id");
        meetId = getIntent().getStringExtra("meet_id");

        summaryId = getIntent().getStringExtra("summary_id");
        summaryType = getIntent().getStringExtra("summary_type");
        contentType = getIntent().getStringExtra("content_type");

        // content_type must be present in the intent; a null here would throw before any other
        // view is set up.
        if (contentType.equals("1")) {
            tv_title.setText("决议反馈");
        } else {
            tv_title.setText("心得体会");
        }

        // The edit button is shown, labelled 修改, only when summary_type is "1"; null or any other
        // value hides it.
        if (summaryType != null && summaryType.equals("1")) {
            tv_edit.setVisibility(View.VISIBLE);
            tv_edit.setText("修改");
        } else {
            tv_edit.setVisibility(View.GONE);
        }

        // Four equal columns, scrolling vertically.
        rv_file.setLayoutManager(new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false));

        adapter = new MeetingSummarizeDetailFileAdapter(this, files);
        rv_file.setAdapter(adapter);

    }

    @Override
    public void onResume() {
        super.onResume();
        loadDetail();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_meeting_summarize_detail;
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    @OnClick(R.id.tv_edit)
    public void edit() {
        // jump_type is chosen from the button label: "修改" sends "2" and anything else sends "1".
        // initView makes the button visible only after setting that label, so clicks from this
        // screen send "2".
        Intent intent = new Intent(this, AddMeetingSummarizeActivity.class);
        intent.putExtra("content_type", contentType);
        if (tv_edit.getText().toString().trim().equals("修改")) {
            intent.putExtra("jump_type", "2");
        } else {
            intent.putExtra("jump_type", "1");
        }
        intent.putExtra("meeting_id", meetId);
        intent.putExtra("user_id", userId);
        intent.putExtra("summary_id", summaryId);
        startActivity(intent);
    }

    @OnClick(R.id.img_back)
    public void back() {
        finish();
    }

}
