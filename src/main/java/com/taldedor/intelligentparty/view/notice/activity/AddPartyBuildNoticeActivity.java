/*
 * Screen for adding, editing or copying a notice (receiveSendType other than 2) or an announcement
 * (2), with a title, content, attachments, recipients, a reply limit and an SMS reminder toggle.
 * initView reads the intent extras and creates the adapters that initListener then hooks, and
 * initData loads an existing record through loadNotice and fillNotice when an id was passed.
 * Attachments come from two lists, existingFiles (already saved) followed by selectedDocPaths
 * (newly picked), and fileNames mirrors both in that order for display. Saving validates the text,
 * uploads new files first, then sendNotice merges uploaded and existing files, groups recipients
 * by department and posts everything with publishFlag.
 */
package com.taldedor.intelligentparty.view.notice.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.BaseSelectPeopleBean;
import com.taldedor.intelligentparty.bean.NoticeBean2;
import com.taldedor.intelligentparty.bean.SelectDeptBean;
import com.taldedor.intelligentparty.bean.UploadFileBean;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.UploadFileUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.notice.bean.AddPartyBuildNoticeResultBean;
import com.taldedor.intelligentparty.view.people.activity.SelectDeptPeopleStep1Activity;
import com.taldedor.intelligentparty.view.issues.adapter.AddFileAdapter;
import com.taldedor.intelligentparty.view.task.adapter.AddTaskPeopleAdapter;
import com.ios.button.IosLikeToggleButton;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.AddPartyBuildNoticeStoragePermission;
import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

/**
 * 添加通知
 */
public class AddPartyBuildNoticeActivity extends BaseActivity2 {

    /**
     * Header text, set in initView to add or edit wording for a notice or an announcement.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * 标题
     */
    @BindView(R.id.et_title)
    VoiceEditText etTitle;
    /**
     * 内容
     */
    @BindView(R.id.et_content)
    VoiceEditText etContent;
    /**
     * 文件列表
     */
    @BindView(R.id.rv_file_list)
    RecyclerView rvFileList;
    /**
     * 上传附件
     */
    @BindView(R.id.tv_upload_file)
    TextView tvUploadFile;
    /**
     * 人员列表
     */
    @BindView(R.id.rv_people_list)
    RecyclerView rvPeopleList;
    /**
     * Shows the reply limit, whether it was loaded by fillNotice or chosen on the reply settings
     * screen.
     */
    @BindView(R.id.tv_reply_type)
    TextView tvReplyType;
    /**
     * Recipient section, hidden for announcements.
     */
    @BindView(R.id.ll_people_layout)
    LinearLayout llPeopleLayout;
    /**
     * Reply settings row, hidden for announcements; tapping it opens the reply settings screen
     * with request code 2.
     */
    @BindView(R.id.ll_reply_layout)
    LinearLayout llReplyLayout;
    /**
     * Label that follows the reminder toggle, reading either remind or no remind.
     */
    @BindView(R.id.tv_status)
    TextView tvStatus;
    /**
     * Reminder toggle; sendNotice reads it to decide whether smsFlag is "1" or null.
     */
    @BindView(R.id.tb_status)
    IosLikeToggleButton tbStatus;
    /**
     * 标题内容
     */
    private String title, content;
    /**
     * 文件列表
     */
    private List<String> fileNames;
    /**
     * Displays fileNames; its delete callback has to keep fileNames, existingFiles and
     * selectedDocPaths aligned.
     */
    private AddFileAdapter fileAdapter;
    /**
     * 人员列表
     */
    private List<BaseSelectPeopleBean> selectedPeople;
    /**
     * Shows selectedPeople in a five-column grid and reports add and delete taps.
     */
    private AddTaskPeopleAdapter peopleAdapter;
    /**
     * Attachments of the loaded record; they fill the first positions of fileNames, and deleting
     * one moves it into removedFiles.
     */
    List<NoticeBean2.File> existingFiles = new ArrayList<>();//已保存的文件
    /**
     * 通知公告的id
     */
    private String id;
    /**
     * 移除的文件列表
     */
    private List<NoticeBean2.File> removedFiles = new ArrayList<>();
    /**
     * 要上传文件的路径集合
     */
    private ArrayList<String> selectedDocPaths = new ArrayList<>();
    /**
     * 保存0，保存并发布1
     */
    private int publishFlag;
    /**
     * 是否是复制
     */
    private boolean isCopy;
    /**
     * 1是通知，2是公告
     */
    private String noticeType;
    /**
     * 2是公告，其他是通知
     */
    private int receiveSendType;
    /**
     * 0不能回复，1回复一条，2回复多条
     */
    private int replyType;
    /**
     * 是否提醒，1是
     */
    private String smsFlag;

    @Override
    public int getLayout() {
        return R.layout.activity_add_party_build_notice;
    }

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);

        // The reminder starts off and is switched on only when fillNotice finds isSMS equal to
        // "1".
        tbStatus.setChecked(false);
        //2是公告，其他是通知
        receiveSendType = getIntent().getIntExtra("receiveSendType", 1);
        //id有值则是二次编辑
        id = getIntent().getStringExtra("id");
        // Announcements need no recipients or reply limit, so both sections are hidden; the id
        // extra alone decides between edit and add wording.
        if (receiveSendType == 2) {//公告
            llPeopleLayout.setVisibility(View.GONE);
            llReplyLayout.setVisibility(View.GONE);
            if (id != null) {//修改
                tvTitle.setText("修改公告");
            } else {//添加
                tvTitle.setText("添加公告");
            }
            //2是公告
            noticeType = "2";
        } else {
            llPeopleLayout.setVisibility(View.VISIBLE);
            llReplyLayout.setVisibility(View.VISIBLE);
            if (id != null) {//修改
                tvTitle.setText("修改通知");
            } else {//添加
                tvTitle.setText("添加通知");
            }
            //1是通知
            noticeType = "1";
        }
        //添加下划线
        tvUploadFile.getPaint().setFlags(tvUploadFile.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);

        //判断是不是复制的，复制：true，修改false
        isCopy = getIntent().getBooleanExtra("isCopy", false);

        //文件
        rvFileList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter keeps this list instance, so later code changes its contents and calls
        // notifyDataSetChanged rather than assigning a new list.
        fileNames = new ArrayList<>();
        fileAdapter = new AddFileAdapter(this, fileNames);
        rvFileList.setAdapter(fileAdapter);

        //人员列表
        rvPeopleList.setLayoutManager(new GridLayoutManager(this, 5));
        // Same rule as fileNames: selectedPeople is filled and cleared in place so the adapter
        // keeps seeing it.
        selectedPeople = new ArrayList<>();
        peopleAdapter = new AddTaskPeopleAdapter(this, selectedPeople);
        rvPeopleList.setAdapter(peopleAdapter);
    }

    @Override
    public void initListener() {
        //添加人员
        peopleAdapter.setOnPeopleAddListener(new AddTaskPeopleAdapter.OnAddListener() {
            @Override
            public void onAdd() {
                // The current selection goes out as JSON so the picker can show it, and the result
                // returns under request code 1.
                Intent peopleStep1 = new Intent(AddPartyBuildNoticeActivity.this, SelectDeptPeopleStep1Activity.class);
                peopleStep1.putExtra("select", GsonUtils.toJson(selectedPeople));
                startActivityForResult(peopleStep1, 1);
            }
        });
        //删除人员
        peopleAdapter.setOnPeopleDeleteListener(new AddTaskPeopleAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                // The position comes from the adapter and indexes selectedPeople directly, because
                // the adapter is built on that list.
                selectedPeople.remove(position);
                peopleAdapter.notifyDataSetChanged();
            }
        });

        //删除文件
        fileAdapter.setOnDeleteListener(new AddFileAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                // Positions below existingFiles.size() are saved files, and later ones are new
                // picks offset by that size. For example, with 2 saved and 3 new files, position 3
                // removes selectedDocPaths index 1.
                if (position > existingFiles.size() - 1) {//新增的文件
                    selectedDocPaths.remove(position - existingFiles.size());
                } else {//保存的文件
                    NoticeBean2.File file = existingFiles.remove(position);
                    removedFiles.add(file);
                }
                // Removing the same position from fileNames keeps the display order matched to
                // saved files followed by new paths.
                fileNames.remove(position);
                fileAdapter.notifyDataSetChanged();
            }
        });

        //是否提醒
        tbStatus.setOnCheckedChangeListener(new IosLikeToggleButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(IosLikeToggleButton view, boolean isOn) {
                if (isOn) {
                    tvStatus.setText("提醒");

                } else {
                    tvStatus.setText("不提醒");
                }
            }
        });
    }

    @Override
    public void initData() {
        //加载数据
        if (id != null) {
            // Only edits and copies carry an id; a fresh notice starts empty.
            loadNotice();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_save_publish, R.id.tv_save, R.id.ll_reply_layout, R.id.tv_upload_file})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.ll_reply_layout://选择回复设置
                Intent intent = new Intent(this, PartyBuildNoticeReplySettingActivity.class);
                intent.putExtra("replyType", replyType);
                startActivityForResult(intent, 2);
                break;
            case R.id.tv_save://保存
                // 0 only saves; submitNotice sends this value unchanged.
                publishFlag = 0;
                submitNotice();
                break;
            case R.id.tv_save_publish://保存并发布
                // 1 saves and publishes in the same request.
                publishFlag = 1;
                submitNotice();
                break;
            case R.id.tv_upload_file://上传文件
                // The storage permission helper handles the request, and its result comes back
                // through onRequestPermissionsResult.
                AddPartyBuildNoticeStoragePermission.checkAndRequestStorage(AddPartyBuildNoticeActivity.this);
                break;
        }
    }

    /**
     * 提交数据
     */
    private void submitNotice() {
        // Both fields are trimmed, so input made only of spaces counts as empty and stops the save
        // with a toast.
        title = etTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            Toast.makeText(this, "请输入标题", Toast.LENGTH_LONG).show();
            return;
        }
        content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, "请输入内容", Toast.LENGTH_LONG).show();
            return;
        }
        // Only newly picked paths are uploaded; saved files are added later in sendNotice by name
        // and path.
        List<File> files = new ArrayList<>();
        for (int i = 0; i < selectedDocPaths.size(); i++) {
            files.add(new File(selectedDocPaths.get(i)));
        }
        if (files.size() > 0) {
            final List<UploadFileBean> uploaded = new ArrayList<>();
            UploadFileUtils fileUtils = new UploadFileUtils(this, files);
            fileUtils.uploadFiles(new UploadFileUtils.Callback() {
                @Override
                public void onSuccess(UploadFileBean record) {
                    // Completion is counted, not ordered: with 3 files, the third success calls
                    // sendNotice. A failure only shows a toast, so the count never reaches
                    // files.size() and nothing is sent.
                    uploaded.add(record);
                    if (uploaded.size() == files.size()) {
                        //上传成功后再传给后台
                        sendNotice(uploaded);
                    }
                }

                @Override
                public void onFailed(String msg) {
                    Toast.makeText(MyApplication.getmContext(), msg, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // Null means no new uploads; sendNotice still builds a list when saved files remain.
            sendNotice(null);
        }
    }

    /**
     * 提交通知公告
     */
    private void sendNotice(List<UploadFileBean> uploaded) {
        //接收人员
        String userIds = null;
        // userIds stays null for announcements, so no recipient JSON is sent.
        if (receiveSendType == 2) {//公告不需要人员

        } else {
            List<SelectDeptBean> selectDepts = new ArrayList<>();
            // The LinkedHashMap groups people by deptId in the order each department first
            // appears. For example, A(d1), B(d2), C(d1) gives [d1:{A,C}, d2:{B}].
            LinkedHashMap<String, SelectDeptBean> maps = new LinkedHashMap<>();
            for (int i = 0; i < selectedPeople.size(); i++) {//每个人的数据
                BaseSelectPeopleBean bean = selectedPeople.get(i);
                if (maps.containsKey(bean.deptId)) {
                    maps.get(bean.deptId).options.add(new SelectDeptBean.EList(bean.userId, bean.userName));
                } else {
                    SelectDeptBean selectDeptBean = new SelectDeptBean();
                    selectDeptBean.deptId = bean.deptId;
                    selectDeptBean.deptName = bean.deptName;
                    selectDeptBean.company = bean.company;
                    selectDeptBean.companyname = bean.companyname;
                    selectDeptBean.options.add(new SelectDeptBean.EList(bean.userId, bean.userName));
                    maps.put(bean.deptId, selectDeptBean);
                }
            }
            selectDepts.addAll(maps.values());
            userIds = GsonUtils.toJson(selectDepts);
        }
        // Saved files are appended after the new uploads, so the JSON lists new files first. With
        // no files at all, uploaded stays null and uploadedJson is sent as null.
        if (existingFiles.size() > 0) {
            if (uploaded == null) {
                uploaded = new ArrayList<>();
            }
            for (int i = 0; i < existingFiles.size(); i++) {
                UploadFileBean bean = new UploadFileBean();
                bean.name = existingFiles.get(i).getFileName();
                bean.contentSourcePath = existingFiles.get(i).getFilePath();
                uploaded.add(bean);
            }
        }
        String uploadedJson = null;
        if (uploaded != null) {
            uploadedJson = GsonUtils.toJson(uploaded);
        }
        // A copy drops the id, so the save goes out without one, the same as a new notice.
        if (isCopy) {
            //复制，将公告的id置空
            id = null;
        }
        // The toggle overrides any smsFlag loaded by fillNotice, so the value sent always matches
        // what the user sees.
        if (tbStatus.isChecked()) {//提醒
            smsFlag = "1";
        } else {
            smsFlag = null;
        }
        // A builder is made from the shared Retrofit instance so this service uses the question
        // base URL while keeping the rest of the shared setup.
        PartyApiService partyApiService = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl()).build().create(PartyApiService.class);
        // Arguments are positional and must follow PartyApiService.saveNotice; replyType is 0
        // unless the record or the settings screen set it.
        partyApiService.saveNotice(Constants.getToken(), Constants.getSid(),
                id, title, content, noticeType, userIds,
                null, null, uploadedJson, publishFlag,
                null, null, null, null, replyType,
                smsFlag).compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        // The result is cast to the save result type; its contents are not used
                        // beyond signalling success.
                        onSuccess((AddPartyBuildNoticeResultBean) o);
                    }

                    public void onSuccess(AddPartyBuildNoticeResultBean PartyBuildNoticeResultBean) {
                        // The toast uses the application context, so it still shows after finish
                        // closes this screen.
                        finish();
                        Toast.makeText(MyApplication.getmContext(), "成功", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the screen stays open with all input kept, so the user can save
                        // again.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }));
    }

    /**
     * 选择文件
     */
    public void call() {
        // Caps the pick at 10 and passes the current paths in as already selected;
        // onActivityResult then replaces selectedDocPaths with the returned list.
        FilePickerBuilder.getInstance()
                .setMaxCount(10)
                .setSelectedFiles(selectedDocPaths)
                .pickFile(this);
    }

    // 处理权限申请的返回结果
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to the permission helper so it can go on once storage access is
        // granted.
        AddPartyBuildNoticeStoragePermission.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker returns the whole selection as JSON, so the old list is cleared and replaced
        // rather than merged; a null parse leaves it empty.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {//选择人员
            if (data != null) {
                String selectPeople = data.getStringExtra("select");
                selectedPeople.clear();
                List<BaseSelectPeopleBean> selection = GsonUtils.fromJsonList(selectPeople, BaseSelectPeopleBean.class);
                if (selection != null) {
                    selectedPeople.addAll(selection);
                }
                peopleAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == FilePickerConst.REQUEST_CODE_DOC && resultCode == Activity.RESULT_OK) {//选择文件
            // The returned list is the full new pick, so both lists are reset and fileNames is
            // rebuilt as saved files first, then new picks.
            selectedDocPaths.clear();
            fileNames.clear();
            if (data != null) {
                selectedDocPaths.addAll(data.getStringArrayListExtra("SELECTED_DOCS"));
            }
            //先要重置，将之前加载的加进来
            for (int i = 0; i < existingFiles.size(); i++) {
                String fileName = existingFiles.get(i).fileName;
                if (fileName != null) {
                    fileNames.add(fileName);
                } else {
                    fileNames.add("");
                }
            }
            for (int i = 0; i < selectedDocPaths.size(); i++) {
                // Shows only the part after the last slash, for example "/sdcard/a/report.pdf"
                // becomes "report.pdf"; a path with no slash is shown whole.
                String fileStr = selectedDocPaths.get(i).substring(selectedDocPaths.get(i).lastIndexOf("/") + 1);
                String fileTyp = fileStr.substring(fileStr.lastIndexOf(".") + 1);
                fileNames.add(fileStr);
            }
            fileAdapter.notifyDataSetChanged();
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {//回复设置
            if (data != null) {
                // A missing extra gives 0, the no-reply setting.
                int type = data.getIntExtra("replyType", 0);
                replyType = type;
                if (replyType == 0) {
                    tvReplyType.setText("不能回复");
                } else if (replyType == 1) {
                    tvReplyType.setText("回复一条");
                } else if (replyType == 2) {
                    tvReplyType.setText("回复多条");
                }
            }
        }
    }

    /**
     * 加载数据
     */
    private void loadNotice() {
        // Same service setup as sendNotice; the reply arrives as a NoticeBean2.Data and goes to
        // fillNotice.
        PartyApiService partyApiService = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl()).build().create(PartyApiService.class);
        partyApiService.getNoticeDetail(Constants.getToken(), Constants.getSid(),
                id).compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        onSuccess((NoticeBean2.Data) o);
                    }

                    public void onSuccess(NoticeBean2.Data bean) {
                        fillNotice(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * 填充数据
     */
    private void fillNotice(NoticeBean2.Data bean) {
        // A null result leaves the form as initView set it.
        if (bean == null) {
            return;
        }
        if (bean.title != null) {//标题
            etTitle.setText(bean.title);
        }
        if (bean.content != null) {//内容
            // Content is stored as HTML and shown as styled text; submitNotice later sends the
            // editor's plain text.
            etContent.setText(Html.fromHtml(bean.content));
        }
        //回复设置
        replyType = bean.getRelimit();
        if (replyType == 0) {
            tvReplyType.setText("不能回复");
        } else if (replyType == 1) {
            tvReplyType.setText("回复一条");
        } else if (replyType == 2) {
            tvReplyType.setText("回复多条");
        }
        // The loaded flag is kept; sendNotice sets it from the toggle before saving.
        smsFlag = bean.isSMS;
        if ("1".equals(smsFlag)) {//是否已提醒，1是已提醒
            tbStatus.setChecked(true);
            tvStatus.setText("提醒");
        }

        // Files and people are appended without clearing first, which is fine because this runs
        // once per load from initData.
        if (bean.files != null && bean.files.size() > 0) {//文件列表
            existingFiles.addAll(bean.files);
            for (int i = 0; i < bean.files.size(); i++) {
                if (bean.files.get(i).fileName != null) {
                    fileNames.add(bean.files.get(i).fileName);
                } else {
                    fileNames.add("");
                }
            }
            fileAdapter.notifyDataSetChanged();
        }
        // Each eid and ename maps to userId and userName so sendNotice can group these people like
        // fresh picks.
        if (bean.empList != null && bean.empList.size() > 0) {//人员列表
            for (int j = 0; j < bean.empList.size(); j++) {
                BaseSelectPeopleBean selectPeopleBean = new BaseSelectPeopleBean();
                selectPeopleBean.company = bean.empList.get(j).company;
                selectPeopleBean.companyname = bean.empList.get(j).companyname;
                selectPeopleBean.deptId = bean.empList.get(j).deptId;
                selectPeopleBean.deptName = bean.empList.get(j).deptName;
                selectPeopleBean.userId = bean.empList.get(j).eid;
                selectPeopleBean.userName = bean.empList.get(j).ename;
                selectPeopleBean.userHead = bean.empList.get(j).eheadpic;
                selectedPeople.add(selectPeopleBean);
            }
            peopleAdapter.notifyDataSetChanged();
        }
    }
}
