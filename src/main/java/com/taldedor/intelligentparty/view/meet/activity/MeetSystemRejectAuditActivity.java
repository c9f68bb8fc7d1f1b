/*
 * Resubmits a rejected meeting or party class for audit. initView reads the meeting fields from
 * the intent, parses server attachments from "fromServerFile" into appendixes and local files from
 * "file" into uploadFiles. initData builds two tabs, an info fragment fed the meeting fields and a
 * process fragment fed the audit record id. Tapping commit runs submit, which reads the reviewer
 * and urgency from the info fragment, merges both attachment lists and sends them through
 * submitAudit in an edit request; on success the activity returns RESULT_OK and finishes. submit
 * relies on initData having created infoFragment.
 */
package com.taldedor.intelligentparty.view.meet.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.UploadFileBean;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.MeetingDetailBean;
import com.taldedor.intelligentparty.view.audit_system.fragment.AuditSystemProcessFragment;
import com.taldedor.intelligentparty.view.meet.bean.AddMeetSystemResultBean;
import com.taldedor.intelligentparty.view.meet.fragment.MeetRejectAuditInfoFragment;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiService;
import unnamed.ProgressSubscriber;
import unnamed.SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import com.jaeger.library.StatusBarUtil;

public class MeetSystemRejectAuditActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tl_tabLayout)
    SlidingTabLayout tlTabLayout;
    @BindView(R.id.vp_viewPager)
    ViewPager vpViewPager;

    /**
     * Kept so submit can read the reviewer and urgency chosen on the info tab.
     */
    private MeetRejectAuditInfoFragment infoFragment;

    private String meetId;
    /**
     * Audit record id; it goes to the process tab and is sent again with the edit request.
     */
    private String verifyId;
    // 附件
    private String fromServerFile;
    /**
     * Left null when the "fromServerFile" extra is empty; submit checks for null before converting
     * each entry.
     */
    private List<MeetingDetailBean.Appendix> appendixes;
    // 会议标题
    private String meetTitle;
    // 会议内容
    private String meetContent;
    // 开始时间
    private String meetStartTime;
    // 会议预计结束时间
    private String meetPlanEndTime;
    private String meetSignTime;
    // 参会人员
    private String meetAttendee;
    // 本地文件
    private String filePath;
    /**
     * Read from the intent and only passed through to the edit request unchanged.
     */
    private String myDeptId;
    private String typeId;
    private String verifyStatus;
    /**
     * Filled in by submit from the info fragment each time commit is tapped.
     */
    private String reviewerId;
    /**
     * Urgency read from the info fragment, sent as its decimal string, e.g. 1 becomes "1".
     */
    private int auditFlag;
    private ArrayList<String> pathList;

    /**
     * Starts empty so submit can test its size without a null check.
     */
    private List<UploadFileBean> uploadFiles = new ArrayList<>();

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvCommit.setText("提交");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvCommit.setVisibility(View.VISIBLE);

        meetId = getIntent().getStringExtra("id");
        verifyStatus = getIntent().getStringExtra("verifyStatus");
        typeId = getIntent().getStringExtra("typeId");
        verifyId = getIntent().getStringExtra("verifyId");
        fromServerFile = getIntent().getStringExtra("fromServerFile");
        // Parsed only for a non-empty extra; the raw JSON is also forwarded to the info fragment
        // in initData.
        if (!TextUtils.isEmpty(fromServerFile)) {
            appendixes = GsonUtils.fromJsonList(fromServerFile, MeetingDetailBean.Appendix.class);
        }

        meetTitle = getIntent().getStringExtra("meetTitle");
        meetContent = getIntent().getStringExtra("meetContent");
        meetStartTime = getIntent().getStringExtra("meetStartTime");
        meetPlanEndTime = getIntent().getStringExtra("meetPlanEndTime");
        meetSignTime = getIntent().getStringExtra("meetSignTime");
        meetAttendee = getIntent().getStringExtra("meetAttendee");
        filePath = getIntent().getStringExtra("file");
        myDeptId = getIntent().getStringExtra("myDeptId");
        meetPlanEndTime = getIntent().getStringExtra("meetPlanEndTime");

        // typeId 1, 2, 3, 5, 6, 7 and 8 give the meeting audit title, 4, 9, 10 and 11 the party
        // class audit title; e.g. "9" shows "党课审核", and any other value keeps the layout's title.
        if ("1".equals(typeId) || "2".equals(typeId) || "3".equals(typeId) || "5".equals(typeId)
                || "6".equals(typeId) || "7".equals(typeId) || "8".equals(typeId)) {
            tvTitle.setText("会议审核");
        } else if ("4".equals(typeId) || "9".equals(typeId) || "10".equals(typeId) || "11".equals(typeId)) {
            tvTitle.setText("党课审核");
        }

        if (!TextUtils.isEmpty(filePath)) {
            List<UploadFileBean> list = GsonUtils.fromJsonList(filePath, UploadFileBean.class);
            // Parsed items are added only if parsing returned a list.
            if (list != null) {
                uploadFiles.addAll(list);
            }
        }
    }

    @Override
    public void initData() {
        ArrayList<Fragment> fg = new ArrayList<>();
        // Tab titles pair with fragments by position, so the info fragment must be added first and
        // the process fragment second.
        String[] temp = {"审核信息", "审核过程"};

        infoFragment = new MeetRejectAuditInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", meetId);
        bundle.putString("meetTitle", meetTitle);
        bundle.putString("meetContent", meetContent);
        bundle.putString("meetStartTime", meetStartTime);
        bundle.putString("meetAttendee", meetAttendee);
        bundle.putStringArrayList("pathList", pathList);
        bundle.putString("meetPlanEndTime", meetPlanEndTime);
        bundle.putString("meetSignTime", meetSignTime);
        bundle.putString("verifyStatus", verifyStatus);
        // Both attachment sources are passed as their raw JSON strings, not as the parsed lists.
        bundle.putString("fromServerFile", fromServerFile);
        bundle.putString("file", filePath);
        infoFragment.setArguments(bundle);
        fg.add(infoFragment);

        AuditSystemProcessFragment processFragment = new AuditSystemProcessFragment();
        Bundle bundle2 = new Bundle();
        // The process tab receives verifyId under the key "id", not the meeting id.
        bundle2.putString("id", verifyId);
        processFragment.setArguments(bundle2);
        fg.add(processFragment);
        tlTabLayout.setViewPager(vpViewPager, temp, this, fg);
    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_meet_system_reject_audit;
    }

    @OnClick({R.id.iv_back, R.id.tv_commit})
    public void onViewClicked(View view) {
        // Back and commit share one handler, dispatched by the clicked view's id.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                submit();
                break;
        }
    }

    private void submit() {
        // Read at commit time, so the latest choices made on the info tab are used.
        reviewerId = infoFragment.getAuditUserId();
        auditFlag = infoFragment.getUrgencyStatus();
        // Without a reviewer nothing is sent; urgency is not checked.
        if (TextUtils.isEmpty(reviewerId)) {
            Toast.makeText(this, "请选择提交审核人", Toast.LENGTH_SHORT).show();
            return;
        }

        // 合并本地附件与服务器已有附件
        List<UploadFileBean> list = new ArrayList<>();
        if (uploadFiles.size() > 0) {
            list.addAll(uploadFiles);
        }

        if (appendixes != null && appendixes.size() > 0) {
            for (int i = 0; i < appendixes.size(); i++) {
                // Only file_name and file_path carry over, as name and contentSourcePath; other
                // fields keep their defaults.
                UploadFileBean bean = new UploadFileBean();
                bean.name = appendixes.get(i).file_name;
                bean.contentSourcePath = appendixes.get(i).file_path;
                list.add(bean);
            }
        }

        submitAudit(list);
    }

    private void submitAudit(List<UploadFileBean> list) {
        String json = null;
        // An empty merge sends null instead of an empty JSON array.
        if (list != null && list.size() > 0) {
            json = GsonUtils.toJson(list);
        }

        // Goes to the second meeting base URL; arguments are positional, so the null slots and
        // their order must match the editMeetWithEndTime declaration.
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getMeetingUrl2())
                .build()
                .create(ApiService.class)
                .editMeetWithEndTime(Constants.getToken(), Constants.getSid(), meetId, typeId, meetTitle,
                        meetContent, meetStartTime, null, meetSignTime, meetPlanEndTime, myDeptId, null, json,
                        meetAttendee, null, null, reviewerId, verifyId, auditFlag + "")
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(MeetSystemRejectAuditActivity.this,
                        new ResultCallback<AddMeetSystemResultBean>() {
                            @Override
                            public void onNext(AddMeetSystemResultBean data) {
                                onSubmitSuccess(data);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Failure only shows the message and keeps the screen open, so
                                // commit can be tapped again.
                                Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }));
    }

    private void onSubmitSuccess(AddMeetSystemResultBean data) {
        Toast.makeText(MyApplication.getmContext(), "提交审核成功", Toast.LENGTH_SHORT).show();
        // Success reports RESULT_OK to an activity that started this one for a result, then
        // closes.
        setResult(RESULT_OK);
        finish();
    }
}
