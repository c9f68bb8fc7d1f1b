/*
 * Shows the detail of one meeting feedback or experience entry, chosen by the "id" and "jumpType"
 * extras. initView sets the title from jumpType and attaches an empty attachment list to a
 * four-column grid adapter. initData calls loadDetail, which picks one of two meeting endpoints by
 * jumpType and passes the parsed response to onDetailLoaded. onDetailLoaded fills the text views
 * and WebView, appends attachments to the list the adapter shares, then refreshes the count label
 * and the grid, so it depends on initView having created that list and adapter first.
 */
package com.taldedor.intelligentparty.view.meet.activity;

import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.MeetingSummarizeDetailBean;
import com.taldedor.intelligentparty.view.meet.adapter.MeetSystemFeedbackDetailFileAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiService;
import unnamed.ProgressSubscriber;
import unnamed.SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;

public class MeetSystemFeedbackDetailActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_feedback_title)
    TextView tvFeedbackTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.wv_content)
    WebView wvContent;
    @BindView(R.id.tv_file)
    TextView tvFile;
    @BindView(R.id.rv_file)
    RecyclerView rvFile;

    /**
     * Entry id from the "id" extra; it is the last argument of both detail requests.
     */
    private String feedbackId;

    /**
     * The adapter holds this same list object, so onDetailLoaded must add to it and then notify
     * rather than assign a new list, or the grid would keep showing the old one.
     */
    private List<MeetingSummarizeDetailBean.File> files;
    private MeetSystemFeedbackDetailFileAdapter fileAdapter;
    /**
     * "1" selects the feedback endpoint and title, "2" the experience ones; any other value leaves
     * the title as laid out and makes loadDetail send no request.
     */
    private String jumpType;

    @Override
    public void initView() {
        feedbackId = getIntent().getStringExtra("id");
        jumpType = getIntent().getStringExtra("jumpType");

        if ("1".equals(jumpType)) {
            tvTitle.setText("反馈");
        } else if ("2".equals(jumpType)) {
            tvTitle.setText("心得体会");
        }

        // Four attachment cells per row; the list starts empty and is filled only after the detail
        // arrives.
        rvFile.setLayoutManager(new GridLayoutManager(this, 4));
        files = new ArrayList<>();
        fileAdapter = new MeetSystemFeedbackDetailFileAdapter(this, files);
        rvFile.setAdapter(fileAdapter);
    }

    @Override
    public void initData() {
        loadDetail();
    }

    @Override
    public void initListener() {
    }

    @Override
    public int getLayout() {
        return R.layout.activity_meet_system_feedback_detail;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    private void loadDetail() {
        if ("1".equals(jumpType)) {
            // newBuilder copies the shared Retrofit setup and points the copy at the meeting base
            // URL, leaving the shared client's base URL unchanged; the token and sid go with every
            // request.
            RetrofitClient.getRetrofit().newBuilder()
                    .baseUrl(UrlUtil.getMeetingUrl())
                    .build()
                    .create(ApiService.class)
                    .getMeetSummaryDetails(Constants.getToken(), Constants.getSid(), feedbackId)
                    .compose(new SchedulerTransformer<>())
                    .subscribe(new ProgressSubscriber(MeetSystemFeedbackDetailActivity.this,
                            new ResultCallback<MeetingSummarizeDetailBean>() {
                                @Override
                                public void onNext(MeetingSummarizeDetailBean data) {
                                    onDetailLoaded(data);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // Failure only shows the error message; the views keep their
                                    // layout defaults and the count label is never set.
                                    Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }));
        } else if ("2".equals(jumpType)) {
            // Same pipeline as the feedback branch but on the experience endpoint; both responses
            // are parsed into MeetingSummarizeDetailBean, so both share onDetailLoaded.
            RetrofitClient.getRetrofit().newBuilder()
                    .baseUrl(UrlUtil.getMeetingUrl())
                    .build()
                    .create(ApiService.class)
                    .getMeetExperienceDetails(Constants.getToken(), Constants.getSid(), feedbackId)
                    .compose(new SchedulerTransformer<>())
                    .subscribe(new ProgressSubscriber(MeetSystemFeedbackDetailActivity.this,
                            new ResultCallback<MeetingSummarizeDetailBean>() {
                                @Override
                                public void onNext(MeetingSummarizeDetailBean data) {
                                    onDetailLoaded(data);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }));
        }
    }

    private void onDetailLoaded(MeetingSummarizeDetailBean data) {
        // A null body returns before any view is touched, so the attachment count label also stays
        // unset.
        if (data == null) return;

        // Each field is checked on its own, so a partial response fills only the views it has data
        // for.
        if (data.author != null) {
            tvFeedbackTitle.setText(data.author + "的心得体会");
            tvName.setText(data.author);
        }
        if (data.summary_details != null) {
            wvContent.setBackgroundColor(getResources().getColor(R.color.bg_color));
            // summary_details is HTML rendered as a string with no base URL, so relative links and
            // images in it have nothing to resolve against.
            wvContent.loadDataWithBaseURL(null, data.summary_details, "text/html", "utf-8", null);
        }
        if (data.summary_time != null) {
            tvTime.setText(data.summary_time);
        }
        // Attachments are added after whatever the list already holds; an empty or missing list
        // adds nothing.
        if (data.summary_files != null && data.summary_files.size() > 0) {
            files.addAll(data.summary_files);
        }

        // Label counts the list, e.g. three attachments give "附件(3)" and none give "附件(0)".
        tvFile.setText("附件(" + files.size() + ")");
        fileAdapter.notifyDataSetChanged();
    }
}
