/*
 * Shows one party-building notice or announcement: its text, its attachments and how its receivers
 * are grouped by department. It also leads to forwarding, copying, replying and adding receivers.
 * The intent extras "jumpType" (1 opens a received item, 2 a published one) and "receiveSendType"
 * (2 marks an announcement) decide the title, the action button and which reply entry appears.
 * initData starts two independent requests. The detail request fills noticeData and relimit, which
 * the reply click and attachment opening read later. An attachment tap stores fileIndex before the
 * storage permission check, and reopenPendingFile then opens the file at that stored index.
 */
package com.taldedor.intelligentparty.view.notice.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.apkfuns.xprogressdialog.XProgressDialog;
import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.NoticeBean2;
import com.taldedor.intelligentparty.util.MD5Util;
import com.taldedor.intelligentparty.util.NetworkUtil;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.activity.EnclosureDetailActivity;
import com.taldedor.intelligentparty.view.decision.adapter.DecisionImplementFeedbackDetailFileAdapter;
import com.taldedor.intelligentparty.view.notice.adapter.NoticeLookSituationAdapter;
import com.taldedor.intelligentparty.view.notice.bean.NoticeDeptSituationBean;
import com.taldedor.intelligentparty.view.notice.bean.PartyBuildNoticeReceiveSituationBean;
import com.taldedor.intelligentparty.view.notice.bean.PartyBuildNoticeReplyBean;
import com.taldedor.intelligentparty.view.notice.bean.PartyBuildNoticeReplySituationBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.PartyBuildNoticeDetailStoragePermission;
import com.jaeger.library.StatusBarUtil;
import unnamed.FileUtils;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;

/**
 * Each screen element below is bound to a layout view id; the other fields hold the loaded notice
 * and list state shared between the request callbacks and the click handlers.
 */
public class PartyBuildNoticeDetailActivity extends BaseActivity2 {

    @BindView(R.id.tv_notice_title)
    TextView tvNoticeTitle;
    @BindView(R.id.tv_notice_content)
    TextView tvNoticeContent;
    @BindView(R.id.tv_publish_people)
    TextView tvPublishPeople;
    @BindView(R.id.tv_publish_time)
    TextView tvPublishTime;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_look_situation)
    TextView tvLookSituation;
    @BindView(R.id.tv_reply_situation)
    TextView tvReplySituation;

    @BindView(R.id.rv_file_list)
    RecyclerView rvFileList;
    @BindView(R.id.ll_publish_people_bottom)
    LinearLayout llPublishPeopleBottom;
    @BindView(R.id.tv_reply)
    TextView tvReply;
    @BindView(R.id.tv_receive_people)
    TextView tvReceivePeople;
    @BindView(R.id.tv_add_receive_people)
    TextView tvAddReceivePeople;
    @BindView(R.id.rv_receive_people)
    RecyclerView rvReceivePeople;
    @BindView(R.id.tv_file_num)
    TextView tvFileNum;


    //jumpType1 详情跳转  2 发布  详情页面的操作不一样.
    private int jumpType;
    /**
     * The same list instance is handed to fileAdapter, so showNotice must append to it rather than
     * replace it for the grid to see the files.
     */
    private List<NoticeBean2.File> fileList;
    private DecisionImplementFeedbackDetailFileAdapter fileAdapter;
    private String noticeId;
    /**
     * Stays null until the detail request succeeds; openFileAt returns early while it is null.
     */
    private NoticeBean2.Data noticeData;

    /**
     * Recreated on every tap of the viewing-situation button, and always over the shared
     * situationList.
     */
    private NoticeLookSituationAdapter situationAdapter;
    private List<NoticeDeptSituationBean> situationList = new ArrayList<>();
    /**
     * Copied from the notice detail; 0 hides the reply entries, and 1 makes the reply button look
     * up the user's own reply first.
     */
    private int relimit;
    private int receiveSendType;
    /**
     * Backs receiveAdapter for the inline receiver list; buildDeptSituation clears and refills it
     * in place.
     */
    private List<NoticeDeptSituationBean> deptSituationList;
    private NoticeLookSituationAdapter receiveAdapter;
    @BindView(R.id.iv_is_star)
    ImageView ivIsStar;

    @Override
    public int getLayout() {
        return R.layout.activity_party_build_notice_detail;
    }

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        // A missing extra gives -1, which matches neither branch below, so the title and button
        // keep their layout defaults.
        jumpType = getIntent().getIntExtra("jumpType", -1);
        // A missing extra gives 9999. Only the value 2 is tested, so any other value is treated as
        // a notice: in mode 1 the forward button is shown.
        receiveSendType = getIntent().getIntExtra("receiveSendType", 9999);
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        // Mode 1 hides the bottom publisher row. An announcement (receiveSendType 2) also hides
        // the action button, while a notice turns it into forward.
        if (jumpType == 1) {
            if (receiveSendType == 2) {
                tvTitle.setText("公告详情");
                tvCommit.setVisibility(View.GONE);
            } else {
                tvTitle.setText("通知详情");
                tvCommit.setText("转发");
                tvCommit.setVisibility(View.VISIBLE);
            }
            llPublishPeopleBottom.setVisibility(View.GONE);
        } else if (jumpType == 2) {
            tvTitle.setText("发布详情");
            tvCommit.setText("复制");
            tvCommit.setVisibility(View.VISIBLE);

            tvReply.setVisibility(View.GONE);
            llPublishPeopleBottom.setVisibility(View.VISIBLE);
        }
        // The notice id must be read before initData runs, because every request and every
        // forwarded intent uses it.
        noticeId = getIntent().getStringExtra("id");

        // Attachments are laid out four per row.
        rvFileList.setLayoutManager(new GridLayoutManager(this, 4));
        fileList = new ArrayList<>();
        fileAdapter = new DecisionImplementFeedbackDetailFileAdapter(this, fileList);
        rvFileList.setAdapter(fileAdapter);

        deptSituationList = new ArrayList<>();
        receiveAdapter = new NoticeLookSituationAdapter(this, deptSituationList);
        rvReceivePeople.setLayoutManager(new LinearLayoutManager(this));
        rvReceivePeople.setAdapter(receiveAdapter);
    }

    @Override
    public void initListener() {
        // The tapped position is saved first because the permission request may return
        // asynchronously, and the file is then opened later through reopenPendingFile.
        fileAdapter.setOnOpenFileListener(new DecisionImplementFeedbackDetailFileAdapter.OnOpenFileListener() {
            @Override
            public void openFile(int position) {
                fileIndex = position;
                PartyBuildNoticeDetailStoragePermission.checkAndRequestStorage(PartyBuildNoticeDetailActivity.this);
            }
        });
    }

    @Override
    public void initData() {
        // Both requests are fired at once with no ordering between them; each callback fills its
        // own views.
        loadNoticeDetail();
        loadDeptSituation();
    }

    private void loadDeptSituation() {


        // Builds a copy of the shared Retrofit client pointed at the question base URL; the same
        // construction is repeated before each request in this class.
        PartyApiService impl = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl())
                .build()
                .create(PartyApiService.class);
        impl.getNoticeReceiveSituation(
                Constants.getToken(),
                Constants.getSid(),
                noticeId
        ).compose(new SchedulerTransformer<>()).subscribe(new ProgressSubscriber(this, new ResultCallback() {


            @Override
            public void onNext(Object o) {
                // The result arrives as Object and is cast straight to the receipt list, so a
                // payload of another type fails with a ClassCastException.
                handleDeptSituation((List<PartyBuildNoticeReceiveSituationBean>) o);
            }

            public void handleDeptSituation(List<PartyBuildNoticeReceiveSituationBean> list) {
                buildDeptSituation(list);
            }


            @Override
            public void onError(Throwable e) {
                // Uses the application context for the toast, so the message does not keep a
                // reference to this activity.
                Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * Groups receipt rows by department id. For example, input [A:p1, B:p2, A:p3] gives two
     * groups, A with [p1, p3] and B with [p2]. Rows lacking a department id or name are dropped
     * entirely.
     */
    private void buildDeptSituation(List<PartyBuildNoticeReceiveSituationBean> list) {
        Map<String, List<PartyBuildNoticeReceiveSituationBean>> map = new HashMap<>();
        for (int i = 0; i < list.size(); i++) {
            String deptId = list.get(i).getDeptId();
            String deptName = list.get(i).getDeptName();
            if (TextUtils.isEmpty(deptId) || TextUtils.isEmpty(deptName)) {
                continue;
            }
            // Rows for a department already present are appended to its existing list. Appending
            // keeps the input order of people inside one department.
            if (map.containsKey(list.get(i).getDeptId())) {
                List<PartyBuildNoticeReceiveSituationBean> value = map.get(list.get(i).getDeptId());
                if (value == null) {
                    value = new ArrayList<>();
                }
                value.add(list.get(i));
                map.put(deptId, value);
            } else {
                List<PartyBuildNoticeReceiveSituationBean> value = new ArrayList<>();
                value.add(list.get(i));
                map.put(deptId, value);
            }
        }

        //遍历map中所有的键值对
        Set<Map.Entry<String, List<PartyBuildNoticeReceiveSituationBean>>> entrySet = map.entrySet();
        Iterator<Map.Entry<String, List<PartyBuildNoticeReceiveSituationBean>>> it = entrySet.iterator();
        // Cleared only after grouping, then refilled. Department order follows HashMap iteration,
        // not the order the server sent.
        deptSituationList.clear();
        while (it.hasNext()) {
            Map.Entry<String, List<PartyBuildNoticeReceiveSituationBean>> entry = it.next();
            String key = entry.getKey();
            List<PartyBuildNoticeReceiveSituationBean> value = entry.getValue();
            NoticeDeptSituationBean deptSituationBean = new NoticeDeptSituationBean();
            deptSituationBean.setDeptId(key);
            if (value != null && value.size() > 0) {
                // The group's display name comes from its first row; each group has at least one
                // row because a list is only created when a row is added.
                deptSituationBean.setDeptName(value.get(0).getDeptName());
            }
            deptSituationBean.setPeopleList(value);
            deptSituationList.add(deptSituationBean);
        }
        // The inline receiver list redraws only once, after every group has been added.
        receiveAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.iv_back, R.id.tv_commit, R.id.tv_look_situation, R.id.tv_reply, R.id.tv_add_receive_people, R.id.tv_reply_situation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                // Forward and copy share one button; the mode read in initView picks the target
                // screen. Copy also passes receiveSendType so the edit screen knows the kind of
                // item.
                if (jumpType == 1) {
                    //转发
                    Intent intent = new Intent(this, PartyBuildNoticeReceivePeopleTranspondActivity.class);
                    intent.putExtra("id", noticeId);
                    startActivity(intent);
                } else if (jumpType == 2) {
                    //复制
                    Intent intent = new Intent(this, AddPartyBuildNoticeActivity.class);
                    intent.putExtra("id", noticeId);
                    intent.putExtra("isCopy", true);
                    intent.putExtra("receiveSendType", receiveSendType);
                    startActivity(intent);
                }
                break;
            case R.id.tv_look_situation:
                showLookSituationDialog();
                break;
            case R.id.tv_reply:
                //relimit为1时根据自己的回复情况跳转
                if (relimit == 1) {
                    openReplyPage();
                } else {
                    Intent intent = new Intent(this, PartyBuildNoticeReplyActivity.class);
                    intent.putExtra("id", noticeId);
                    intent.putExtra("jumpType", jumpType);
                    intent.putExtra("receiveSendType", receiveSendType);
                    startActivity(intent);
                }
                break;
            case R.id.tv_add_receive_people:
                // Passes only the notice id; the receiver list here is not refreshed when that
                // screen returns.
                Intent addReceiveIntent = new Intent(this, AddReceivePeopleActivity.class);
                addReceiveIntent.putExtra("id", noticeId);
                startActivity(addReceiveIntent);
                break;
            case R.id.tv_reply_situation:
                // Unlike the reply button, this path does not pass receiveSendType.
                Intent intent = new Intent(this, PartyBuildNoticeReplyActivity.class);
                intent.putExtra("id", noticeId);
                intent.putExtra("jumpType", jumpType);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The storage permission helper receives the request code and grant results so it can
        // decide whether to continue to the pending file.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //把requestCode和grantResults都传过去
        PartyBuildNoticeDetailStoragePermission.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Opens the attachment whose position the tap listener saved in fileIndex.
     */
    public void reopenPendingFile() {
        //打开之前点击的附件
        openFileAt(fileIndex);
    }

    private void openReplyPage() {

        PartyApiService impl = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl())
                .build()
                .create(PartyApiService.class);
        // Fetches every receiver's reply data for this notice, then picks out the current user's
        // entry.
        impl.getNoticeReplySituation(
                Constants.getToken(),
                Constants.getSid(),
                noticeId
        ).compose(new SchedulerTransformer<>()).subscribe(new ProgressSubscriber(this, new ResultCallback() {


            @Override
            public void onNext(Object o) {
                handleReplySituation((List<PartyBuildNoticeReplySituationBean>) o);
            }

            public void handleReplySituation(List<PartyBuildNoticeReplySituationBean> list) {
                // An empty or null result opens nothing and shows no message.
                if (list == null || list.size() <= 0) {
                    return;
                }
                for (int i = 0; i < list.size(); i++) {
                    // Only the first receiver whose id equals the current user id is considered;
                    // if none matches, the tap does nothing.
                    if (Constants.getUserId().equals(list.get(i).geteId())) {
                        List<PartyBuildNoticeReplyBean> replyList = list.get(i).getReplyList();
                        // With no earlier reply the user goes to compose one for this notice.
                        // Otherwise the detail of their first reply opens, keyed by that reply's
                        // own id rather than the notice id.
                        if (replyList == null || replyList.size() <= 0) {
                            //回复通知
                            Intent intent = new Intent(PartyBuildNoticeDetailActivity.this, AddPartyBuildNoticeReplyActivity.class);
                            intent.putExtra("id", noticeId);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(PartyBuildNoticeDetailActivity.this, PartyBuildNoticeReplyDetailActivity.class);
                            intent.putExtra("id", replyList.get(0).getReplyNoticeId());
                            startActivity(intent);
                        }
                        break;
                    }
                }
            }


            @Override
            public void onError(Throwable e) {
                Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * Builds and shows the viewing-situation dialog at once, then fills it when its own receipt
     * request returns.
     */
    private void showLookSituationDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_notice_look_situation, null);
        RecyclerView rvList = (RecyclerView) view.findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // Cleared before the dialog opens so departments left from an earlier opening do not show
        // while the new request loads.
        situationList.clear();
        situationAdapter = new NoticeLookSituationAdapter(this, situationList);
        rvList.setAdapter(situationAdapter);
        ImageView imageClose = (ImageView) view.findViewById(R.id.iv_close);
        // Declared final so the close icon's listener can dismiss this exact dialog.
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        imageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setView(view);
        // The width is set after show() because the dialog window takes its default attributes
        // when shown; the override then stretches it to the full display width.
        dialog.show();
        //设置宽度
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        p.width = display.getWidth() ;
        dialog.getWindow().setAttributes(p);


        PartyApiService impl = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl())
                .build()
                .create(PartyApiService.class);
        // Same receipt endpoint as loadDeptSituation, called again so the dialog shows fresh data
        // each time it opens.
        impl.getNoticeReceiveSituation(
                Constants.getToken(),
                Constants.getSid(),
                noticeId
        ).compose(new SchedulerTransformer<>()).subscribe(new ProgressSubscriber(this, new ResultCallback() {


            @Override
            public void onNext(Object o) {
                handleLookSituation((List<PartyBuildNoticeReceiveSituationBean>) o);
            }

            public void handleLookSituation(List<PartyBuildNoticeReceiveSituationBean> list) {
                buildLookSituation(list);
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * Same grouping as buildDeptSituation, but it fills situationList and refreshes the dialog's
     * adapter. It relies on showLookSituationDialog having created situationAdapter first.
     */
    private void buildLookSituation(List<PartyBuildNoticeReceiveSituationBean> list) {

        if (situationList == null) {
            situationList = new ArrayList<>();
        }

        Map<String, List<PartyBuildNoticeReceiveSituationBean>> map = new HashMap<>();
        for (int i = 0; i < list.size(); i++) {
            String deptId = list.get(i).getDeptId();
            String deptName = list.get(i).getDeptName();
            if (TextUtils.isEmpty(deptId) || TextUtils.isEmpty(deptName)) {
                continue;
            }
            if (map.containsKey(list.get(i).getDeptId())) {
                List<PartyBuildNoticeReceiveSituationBean> value = map.get(list.get(i).getDeptId());
                if (value == null) {
                    value = new ArrayList<>();
                }
                value.add(list.get(i));
                map.put(deptId, value);
            } else {
                List<PartyBuildNoticeReceiveSituationBean> value = new ArrayList<>();
                value.add(list.get(i));
                map.put(deptId, value);
            }
        }

        //遍历map中所有的键值对
        Set<Map.Entry<String, List<PartyBuildNoticeReceiveSituationBean>>> entrySet = map.entrySet();
        Iterator<Map.Entry<String, List<PartyBuildNoticeReceiveSituationBean>>> it = entrySet.iterator();
        // Cleared after grouping so the list stays intact if grouping throws; departments again
        // come out in HashMap order.
        situationList.clear();
        while (it.hasNext()) {
            Map.Entry<String, List<PartyBuildNoticeReceiveSituationBean>> entry = it.next();
            String key = entry.getKey();
            List<PartyBuildNoticeReceiveSituationBean> value = entry.getValue();
            NoticeDeptSituationBean deptSituationBean = new NoticeDeptSituationBean();
            deptSituationBean.setDeptId(key);
            if (value != null && value.size() > 0) {
                deptSituationBean.setDeptName(value.get(0).getDeptName());
            }
            deptSituationBean.setPeopleList(value);
            situationList.add(deptSituationBean);
        }
        situationAdapter.notifyDataSetChanged();
    }

    /**
     * Loads the notice body; its result drives the text, the attachments and the reply controls in
     * showNotice.
     */
    private void loadNoticeDetail() {

        PartyApiService impl = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl())
                .build()
                .create(PartyApiService.class);

        impl.getNoticeDetail(
                Constants.getToken(),
                Constants.getSid(),
                noticeId
        ).compose(new SchedulerTransformer<>()).subscribe(new ProgressSubscriber(this, new ResultCallback() {


            @Override
            public void onNext(Object o) {
                // The payload is cast to the detail data type; a different type would throw here.
                handleNotice((NoticeBean2.Data) o);
            }

            public void handleNotice(NoticeBean2.Data data) {
                showNotice(data);
            }

            @Override
            public void onError(Throwable e) {
                // Detail load errors stay on screen longer than the other request errors.
                Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }));
    }

    private void showNotice(NoticeBean2.Data data) {
        // A null result leaves all views at their defaults and noticeData null, so attachments
        // cannot open.
        if (data == null) {
            return;
        }
        // Kept for openFileAt, which reads file paths from it and not from fileList.
        noticeData = data;
        if (data.getTitle() != null) {
            tvNoticeTitle.setText(data.getTitle());
        }
        if (data.getContent() != null) {
            // The content is rendered as HTML, so markup from the server becomes styled text.
            tvNoticeContent.setText(Html.fromHtml(data.getContent()));
        }
        if (data.getPublisher() != null) {
            tvPublishPeople.setText("发布者：" + data.getPublisher());
        }
        if (data.getDate() != null) {
            tvPublishTime.setText("发布时间：" + data.getDate());
        }
        if (data.getFiles() != null && data.getFiles().size() > 0) {
            // Appends to the list the adapter already holds. The count label then reads its size:
            // for example, 3 files give the label with 3 in the brackets, and no files give 0.
            fileList.addAll(data.getFiles());
        }
        tvFileNum.setText("附件(" + fileList.size() + ")");
        fileAdapter.notifyDataSetChanged();

        relimit = data.getRelimit();
        // In mode 1 the reply button follows relimit, but announcements never show it. For
        // example, relimit 1 with receiveSendType 2 leaves the button in its initial state.
        if (jumpType == 1) {
            if (relimit == 0) {
                tvReply.setVisibility(View.GONE);
            } else {
                if (receiveSendType != 2) {
                    tvReply.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (relimit == 0) {
                tvReplySituation.setVisibility(View.GONE);
            } else {
                tvReplySituation.setVisibility(View.VISIBLE);
            }
        }
        // The star icon appears only when the flag is exactly 1.
        if (data.isStar == 1) {
            ivIsStar.setVisibility(View.VISIBLE);
        } else {
            ivIsStar.setVisibility(View.GONE);
        }
    }

    /**
     * Position of the last tapped attachment; it holds its default of 0 until a tap sets it.
     */
    private int fileIndex;

    private void openFileAt(int index) {
        // Returns quietly when the detail has not loaded; the index is not range-checked against
        // the file list.
        if (noticeData == null || noticeData.files == null) {
            return;
        }
        // suffix2 is taken from the last "." onward. A path with no "." gives an empty suffix2.
        String suffix2 = noticeData.files.get(index).filePath.lastIndexOf(".") < 0 ? "" : noticeData.files.get(index).filePath.substring(noticeData.files.get(index).filePath.lastIndexOf("."));
        // The local copy sits in the external storage root, named by the MD5 of the server path
        // plus the suffix. The same server path therefore always maps to the same local file.
        boolean exsit = FileUtils.isFileExists(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MD5Util.md5Encryption(noticeData.files.get(index).filePath) + "." + suffix2);
        if (!exsit) {
            // A missing file downloads at once on Wi-Fi; on other networks the user must first
            // confirm the data use.
            if (NetworkUtil.isWifi(this)) {
                downloadFile(UrlUtil.getJavaImgUrl() + noticeData.files.get(index).filePath, MD5Util.md5Encryption(noticeData.files.get(index).filePath) + "." + suffix2);
            } else {
                new androidx.appcompat.app.AlertDialog.Builder(this).setTitle("友情提示")
                        .setMessage("当前处于非wifi环境，查看会消耗流量，是否继续？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Runs only from the confirm button. It builds the same URL and
                                // file name as the Wi-Fi branch, so both paths save to the name
                                // checked above.
                                downloadFile(UrlUtil.getJavaImgUrl() + noticeData.files.get(index).filePath, MD5Util.md5Encryption(noticeData.files.get(index).filePath) + "." + suffix2);
                            }
                        }).show();
            }
        } else {
            // A copy already on disk opens directly in the attachment viewer with no network
            // request.
            Intent intent2 = new Intent(this, EnclosureDetailActivity.class);
            String finalDirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MD5Util.md5Encryption(noticeData.files.get(index).filePath) + "." + suffix2;
            intent2.putExtra("url", finalDirPath);
            startActivity(intent2);
        }
    }


    /**
     * Downloads into the external storage root under the given name. It then opens the attachment
     * viewer on exactly the path openFileAt checks, so a second tap finds the file cached.
     */
    private void downloadFile(String url, String filePath) {
        XProgressDialog progressDialog = new XProgressDialog(this, "加载中..", 2);
        // The progress dialog cannot be dismissed by the user, so it stays up until the download
        // completes or fails.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        Log.e("finalDirPath3", dirPath);
        // Progress callbacks are received but not shown; the dialog only shows an indeterminate
        // wait.
        AndroidNetworking.download(url, dirPath, filePath).setTag("downloadTest").setPriority(Priority.MEDIUM).build().setDownloadProgressListener(new DownloadProgressListener() {
            @Override
            public void onProgress(long alreadySize, long totalSize) {
            }
        }).startDownload(new DownloadListener() {
            @Override
            public void onDownloadComplete() {
                Log.e("555", "完成");
                // Dismisses the dialog only if it is still showing before the viewer opens.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Intent intent2 = new Intent(PartyBuildNoticeDetailActivity.this, EnclosureDetailActivity.class);
                // dirPath and filePath are joined with "/", the same layout used for the existence
                // check in openFileAt.
                intent2.putExtra("url", dirPath + "/" + filePath);
                startActivity(intent2);
            }

            @Override
            public void onError(ANError anError) {
                // On failure the dialog closes and a short download-failed toast appears; nothing
                // is retried and no partial file is removed.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Toast.makeText(MyApplication.getmContext(), "下载失败", Toast.LENGTH_SHORT).show();
            }
        });

    }
}
