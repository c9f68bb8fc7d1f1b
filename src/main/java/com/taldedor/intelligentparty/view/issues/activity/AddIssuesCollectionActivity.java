/*
 * Lets the user create a new issue collection or edit an existing one, chosen by whether an "id"
 * extra is present, and submits it to the server. When an id is given, initData loads the detail
 * and fillDetail prefills the title, end time, participants, leader, content and existing
 * attachments. Picker screens for the leader, participants and files report back through
 * onActivityResult, which updates the shared lists behind the two adapters. Saving runs
 * submitCollection, which validates the form, uploads newly picked files, and only after every
 * upload succeeds calls saveCollection to send the whole form in a single request.
 */
package com.taldedor.intelligentparty.view.issues.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.apkfuns.xprogressdialog.XProgressDialog;
import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.BaseSelectPeopleBean;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.bean.UploadFileBean;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.util.UploadFileUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.issues.adapter.AddFileAdapter;
import com.taldedor.intelligentparty.view.issues.adapter.AddIssuesPeopleAdapter;
import com.taldedor.intelligentparty.view.issues.bean.IssuesCollectionDetailBean;
import com.taldedor.intelligentparty.view.issues.bean.IssuesCollectionListNotifyBean;
import com.taldedor.intelligentparty.view.people.activity.SelectDeptPeopleStep1Activity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Retrofit;
import unnamed.EventBusHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;
import unnamed.IssuesAddCollectionPermissions;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.RetrofitClient;
import unnamed.Result2SchedulerTransformer;
import unnamed.ResultCallback;
import com.jaeger.library.StatusBarUtil;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;

public class AddIssuesCollectionActivity extends BaseActivity2 {
    @BindView(R.id.et_issues_title)
    VoiceEditText etIssuesTitle;
    @BindView(R.id.tv_leader_name)
    TextView tvLeaderName;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_join_people)
    TextView tvJoinPeople;
    @BindView(R.id.rv_people)
    RecyclerView rvPeople;
    @BindView(R.id.tv_upload_file)
    TextView tvUploadFile;
    @BindView(R.id.rv_file_list)
    RecyclerView rvFileList;
    @BindView(R.id.et_content)
    VoiceEditText etContent;
    /**
     * Set to 1 by the save button and to 2 by save-and-publish just before submitCollection runs;
     * it is sent unchanged as the last argument of addIssue.
     */
    private int saveMode;
    private AddIssuesPeopleAdapter peopleAdapter;
    private AddFileAdapter fileAdapter;
    /**
     * Backs peopleAdapter directly, so every change to this list must be followed by
     * notifyDataSetChanged and a refresh of the participant count label.
     */
    private List<BaseSelectPeopleBean> selectedPeople;
    /**
     * Absolute paths of files picked in this session but not yet uploaded. It is passed back to
     * the file picker as its preselection, so each pick result replaces the whole set rather than
     * adding to it.
     */
    private ArrayList<String> newFilePaths = new ArrayList<>();
    private TimePickerView timePicker;

    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * 负责人
     */
    private String leaderId, leaderName;
    /**
     * Holds at most one person, the leader chosen in the picker. It is sent back to the picker as
     * the preselection on the next open. fillDetail does not write to it.
     */
    private List<BaseSelectPeopleBean> leaderList = new ArrayList<>();
    /**
     * Attachments already stored on the server for the issue being edited. Their ids are sent on
     * save, so deleting one here drops it from the saved issue.
     */
    private List<IssuesCollectionDetailBean.EnclosuresBean> enclosures;
    /**
     * Display names for fileAdapter, always ordered with the names of existing enclosures first
     * and then the names of new files. The delete handler depends on this order to map a row back
     * to its source list.
     */
    private List<String> fileNames;
    private String issuesId, title, endTime, description;
    private List<String> participantIds;

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        // Sets a white status bar; the light mode set on the line above keeps its icons dark so
        // they stay visible.
        StatusBarUtil.setColor(this, this.getResources().getColor(R.color.white), 0);
        //issuesId  非null的时候是修改议题征集   否则是添加议题征集
        issuesId = this.getIntent().getStringExtra("id");
        if (issuesId == null) {
            tvTitle.setText("新建议题征集");
        } else {
            tvTitle.setText("修改议题征集");
        }

        tvUploadFile.getPaint().setFlags(tvUploadFile.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); //下划线
        rvFileList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        fileNames = new ArrayList<>();
        enclosures = new ArrayList<>();
        fileAdapter = new AddFileAdapter(this, fileNames);

        // The current user is the default leader, so a new issue passes the leader check in
        // submitCollection even if the leader picker is never opened.
        leaderId = Constants.getUserId();//默认初始化负责人为当前用户
        RequestOptions imageOptions = new RequestOptions().circleCrop().placeholder(R.drawable.default_header).circleCrop();

        tvLeaderName.setText(Constants.getUserName());

        Constants.getUserHead();
        // Head paths that already start with the scheme are loaded as they are; any other path is
        // treated as relative and prefixed with the header image base URL.
        if (Constants.getUserHead().startsWith(Constants.getScheme())) {
            Glide.with(this).load(Constants.getUserHead()).apply(imageOptions).into(ivHeader);
        } else {
            Glide.with(this).load(UrlUtil.getHeaderImgBaseUrl() + Constants.getUserHead()).apply(imageOptions).into(ivHeader);
        }

        rvFileList.setAdapter(fileAdapter);

        // Five participant avatars per row in a vertical grid.
        rvPeople.setLayoutManager(new GridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false));
        selectedPeople = new ArrayList<>();
        peopleAdapter = new AddIssuesPeopleAdapter(this, selectedPeople);
        rvPeople.setAdapter(peopleAdapter);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_add_issues_collection;
    }

    @Override
    public void initListener() {
        fileAdapter.setOnDeleteListener(new AddFileAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int pos) {
                // Example: with 2 enclosures and 3 new files, rows 0 and 1 are enclosures and row
                // 3 maps to newFilePaths index 3 - 2 = 1. Both backing lists and fileNames must be
                // shortened together so later row positions stay aligned.
                if (pos >= enclosures.size()) {//新文件的位置位于旧文件之后
                    newFilePaths.remove(pos - enclosures.size());
                } else {
                    enclosures.remove(pos);
                }
                fileNames.remove(pos);
                fileAdapter.notifyDataSetChanged();
            }
        });

        peopleAdapter.setOnPeopleAddListener(new AddIssuesPeopleAdapter.OnAddListener() {
            @Override
            public void onAdd() {
                Intent intent = new Intent(AddIssuesCollectionActivity.this, SelectDeptPeopleStep1Activity.class);
                // The current participants are passed as JSON so the picker opens with them
                // preselected; the result comes back under request code 200.
                intent.putExtra("select", GsonUtils.toJson(selectedPeople));
                startActivityForResult(intent, 200);
            }
        });

        peopleAdapter.setOnPeopleDeleteListener(new AddIssuesPeopleAdapter.OnPeopleDeleteListener() {
            @Override
            public void onDelete(int pos) {
                // Removes only the local entry. The server is not told until the form is saved,
                // when the remaining ids are sent.
                selectedPeople.remove(pos);
                peopleAdapter.notifyDataSetChanged();
                tvJoinPeople.setText("参与人员(" + selectedPeople.size() + ")");
            }
        });
        // One picker is built here and reused for every opening. The view handed to show() is
        // passed back as v, which is how the switch knows that the end-time field asked for the
        // date.
        timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String pattern = "yyyy-MM-dd HH:mm";
                SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
                switch (v.getId()) {
                    case R.id.tv_end_time:
                        // Rejects any moment before now, so a date earlier today is rejected too.
                        // The label keeps its old value and the user must pick again.
                        if (System.currentTimeMillis() > date.getTime()) {
                            Toast.makeText(AddIssuesCollectionActivity.this, "到期日不能小于当前时间", Toast.LENGTH_SHORT).show();
                        } else {
                            tvEndTime.setText(dateFormat.format(date));
                        }
                        break;
                    default:
                        break;
                }

            }
        }).setType(new boolean[]{true, true, true, true, true, false}).build();
    }

    @Override
    public void initData() {
        if (issuesId != null) {
            loadDetail();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_upload_file, R.id.ll_end_time, R.id.tv_save_publish, R.id.tv_save, R.id.ll_leader})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_upload_file:
                IssuesAddCollectionPermissions.requestStoragePermission(AddIssuesCollectionActivity.this);
                break;
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.ll_end_time:
                // Hides the keyboard for both text fields so the soft keyboard does not cover the
                // picker, whichever field had focus.
                hideKeyboard(etIssuesTitle);
                hideKeyboard(etContent);
                Calendar calendar = Calendar.getInstance();

                String endTimeStr = tvEndTime.getText().toString().trim();
                // If an end time is already shown, the picker opens on it; otherwise the Calendar
                // stays at the current moment.
                if (!TextUtils.isEmpty(endTimeStr)) {
                    calendar.setTime(DateUtil.string2date(endTimeStr, "yyyy-MM-dd HH:mm"));
                }
                timePicker.setDate(calendar);
                timePicker.show(tvEndTime);
                break;
            case R.id.tv_save_publish:
                saveMode = 2;
                // Both save buttons run the same submit path and differ only in the saveMode value
                // sent to the server.
                submitCollection();
                break;
            case R.id.tv_save:
                saveMode = 1;
                submitCollection();
                break;
            case R.id.ll_leader:
                Intent intent = new Intent(this, SelectDeptPeopleStep1Activity.class);
                // The previous leader choice is passed as the preselection; the result returns
                // under request code 100.
                intent.putExtra("select", GsonUtils.toJson(leaderList));
                startActivityForResult(intent, 100);
                break;

        }
    }

    public void pickImages() {
        // Opens the document picker with a limit of 10 files, preselecting the files already
        // picked. The result arrives with FilePickerConst.REQUEST_CODE_DOC.
        FilePickerBuilder.getInstance().setMaxCount(10).setSelectedFiles(newFilePaths).pickFile(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the grant result to the permission helper, which is also the one that made the
        // storage request when the upload link was tapped.
        IssuesAddCollectionPermissions.handlePermissionResult(this, requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Three results are handled: 100 for the leader, FilePickerConst.REQUEST_CODE_DOC for
        // files, and 200 for participants. Only the first two also require RESULT_OK.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            //选择负责人回调
            if (data != null) {
                String peopleData = data.getStringExtra("select");
                try {
                    // The old leader entry is cleared before parsing. A parse failure or an empty
                    // result therefore leaves leaderList empty while leaderId and the displayed
                    // name keep their previous values.
                    leaderList.clear();
                    List<BaseSelectPeopleBean> selectedList = com.taldedor.intelligentparty.util.GsonUtils.fromJsonList(peopleData, BaseSelectPeopleBean.class);
                    if (selectedList != null && selectedList.size() > 0) {
                        if (selectedList.size() > 1) {
                            Toast.makeText(MyApplication.getmContext(), "负责人只能选择一个,选择多人时,以显示的人员作为负责人", Toast.LENGTH_LONG).show();
                        }
                        // Only the first person is kept as leader. leaderId is the value that
                        // submitCollection checks and saveCollection sends.
                        leaderList.add(selectedList.get(0));
                        leaderId = selectedList.get(0).userId;
                        leaderName = selectedList.get(0).userName;
                        String headPic = selectedList.get(0).userHead;
                        RequestOptions imageOptions = new RequestOptions().placeholder(R.drawable.default_header).circleCrop();
                        // In this branch, relative head paths are prefixed with
                        // UrlUtil.getHeaderImgBaseUrl(), as elsewhere in this screen.
                        String  baseUrl = UrlUtil.getHeaderImgBaseUrl();
                        if (headPic != null) {
                            if (headPic.startsWith(Constants.getScheme())) {
                                Glide.with(this).load(headPic).apply(imageOptions).into(ivHeader);
                            } else {
                                Glide.with(this).load(baseUrl + headPic).apply(imageOptions).into(ivHeader);
                            }
                        } else {
                            // With no head path, the default avatar resource is loaded through
                            // Glide so that the same circle crop is applied.
                            Glide.with(this).load(Integer.valueOf(R.drawable.default_header)).apply(imageOptions).into(ivHeader);
                        }
                        if (leaderName != null) {
                            tvLeaderName.setText(leaderName);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        } else if (requestCode == FilePickerConst.REQUEST_CODE_DOC && resultCode == Activity.RESULT_OK) {
            //选择文件回调
            newFilePaths.clear();
            // Rebuilds the whole name list instead of appending, so that existing enclosures stay
            // first and the new picks follow them, keeping the order the delete handler relies on.
            fileNames.clear();
            //初始展示detail中文件列表
            for (int i = 0; i < enclosures.size(); i++) {
                fileNames.add(enclosures.get(i).name);
            }

            if (data != null) {
                // Example: a returned path "/storage/docs/plan.pdf" is shown as "plan.pdf", the
                // text after the last slash.
                newFilePaths.addAll(data.getStringArrayListExtra("SELECTED_DOCS"));
            }
            for (int i = 0; i < newFilePaths.size(); i++) {
                String path = newFilePaths.get(i);
                String name = path.substring(path.lastIndexOf("/") + 1);
                String fileSuffix = name.substring(name.lastIndexOf(".") + 1);
                fileNames.add(name);
            }
            fileAdapter.notifyDataSetChanged();

        } else if (requestCode == 200) {
            //选择参与人员回调
            if (data != null) {
                String result = data.getStringExtra("select");
                // Clears only when data is present. A result with no data keeps the current list,
                // but the grid and the count label below are refreshed in either case.
                selectedPeople.clear();
                List<BaseSelectPeopleBean> datas = GsonUtils.fromJsonList(result, BaseSelectPeopleBean.class);
                if (datas != null) {
                    //浅拷贝
                    for (int i = 0; i < datas.size(); i++) {
                        // Copies each person into a new bean so that selectedPeople holds objects
                        // separate from the parsed list.
                        BaseSelectPeopleBean bean = new BaseSelectPeopleBean();
                        bean.userName = datas.get(i).userName;
                        bean.userId = datas.get(i).userId;
                        bean.deptId = datas.get(i).deptId;
                        bean.deptName = datas.get(i).deptName;
                        bean.userHead = datas.get(i).userHead;
                        bean.company = datas.get(i).company;
                        bean.companyname = datas.get(i).companyname;
                        selectedPeople.add(bean);
                    }
                }
            }
            peopleAdapter.notifyDataSetChanged();
            tvJoinPeople.setText("参与人员(" + selectedPeople.size() + ")");

        }
    }

    private void loadDetail() {
        // Derives a client from the shared Retrofit instance with a different base URL, leaving
        // the shared instance itself unchanged.
        Retrofit retrofitwithBaseUrl = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build();
        PartyApiService apiService = retrofitwithBaseUrl.create(PartyApiService.class);
        // The ProgressSubscriber wraps the callback; onNext gets the parsed detail bean and
        // onError shows the error message in a toast.
        apiService.getIssue(issuesId).compose(new Result2SchedulerTransformer<IssuesCollectionDetailBean>()).subscribe(new ProgressSubscriber(this, new ResultCallback<IssuesCollectionDetailBean>() {
            @Override
            public void onNext(IssuesCollectionDetailBean bean) {
                fillDetail(bean);
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }));
    }

    private void fillDetail(IssuesCollectionDetailBean bean) {
        // A null bean leaves the form exactly as initView set it up.
        if (bean == null) return;
        if (bean.name != null) {//名称
            etIssuesTitle.setText(bean.name);
        }


        // An end time of 0 is treated as not set and leaves the label empty; otherwise the epoch
        // milliseconds are formatted with the same pattern the picker and the submit parser use.
        if (bean.endTime != 0) {//结束时间
            tvEndTime.setText(DateUtil.dateToString(new Date(bean.endTime), "yyyy-MM-dd HH:mm"));
        }

        if (bean.participants != null && bean.participants.size() > 0) {
            // Maps the server participant fields (eid, name, imgPath) onto the picker bean fields.
            // The beans are appended to selectedPeople without clearing it first.
            for (int i = 0; i < bean.participants.size(); i++) {
                BaseSelectPeopleBean peopleBean = new BaseSelectPeopleBean();
                peopleBean.userId = bean.participants.get(i).eid;
                peopleBean.userName = bean.participants.get(i).name;
                peopleBean.userHead = bean.participants.get(i).imgPath;
                peopleBean.deptId = bean.participants.get(i).deptId;
                peopleBean.deptName = bean.participants.get(i).deptName;
                selectedPeople.add(peopleBean);
            }
            tvJoinPeople.setText("参与人员(" + selectedPeople.size() + ")");
            peopleAdapter.notifyDataSetChanged();
        }

        if (bean.functionary != null) {//负责人
            // Replaces the default leader from initView with the stored leader, so an edit keeps
            // the original leader unless the user picks a new one.
            leaderId = bean.functionary.eid;
            if (bean.functionary.name != null) {
                tvLeaderName.setText(bean.functionary.name);
            }

            String imgPath = bean.functionary.imgPath;
            if (imgPath != null) {
                RequestOptions imageOptions = new RequestOptions().circleCrop().placeholder(R.drawable.default_header).circleCrop();
                // This check matches the scheme anywhere in the path, while initView and
                // onActivityResult require the path to start with it.
                if (imgPath.contains(Constants.getScheme())) {
                    Glide.with(this).load(imgPath).apply(imageOptions).into(ivHeader);
                } else {
                    Glide.with(this).load(UrlUtil.getHeaderImgBaseUrl() + imgPath).apply(imageOptions).into(ivHeader);
                }

            }
        }


        if (bean.description != null) {//议题征集内容
            // The stored description is parsed as HTML, so only its text content, without tags,
            // appears in the editor.
            etContent.setText(Html.fromHtml(bean.description));

        }
        // Resets both attachment lists before refilling them, so that the enclosure count matches
        // the leading rows of fileNames.
        enclosures.clear();
        fileNames.clear();
        //附件列表
        if (bean.enclosures != null && bean.enclosures.size() > 0) {
            enclosures.addAll(bean.enclosures);
            for (int i = 0; i < bean.enclosures.size(); i++) {
                fileNames.add(bean.enclosures.get(i).name);
            }
            fileAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A single dialog field shared by submitCollection, the upload callbacks and the save
     * callbacks, so any of them can dismiss the dialog that submitCollection last showed.
     */
    private XProgressDialog progressDialog;

    /**
     * 保存议题
     */
    private void submitCollection() {
        // The dialog is shown before validation. Each failed check below must dismiss it before
        // returning, or it would stay on screen.
        progressDialog = new XProgressDialog(this);
        progressDialog.show();
        title = etIssuesTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            Toast.makeText(this, "请输入标题", Toast.LENGTH_LONG).show();
            return;
        }
        if (leaderId == null) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            Toast.makeText(this, "请选择负责人", Toast.LENGTH_LONG).show();
            return;
        }
        endTime = tvEndTime.getText().toString().trim();
        if (TextUtils.isEmpty(endTime)) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            Toast.makeText(this, "请选择结束日期", Toast.LENGTH_LONG).show();
            return;
        } else {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            try {
                // Example: "2030-01-05 14:30" parses to that local moment in milliseconds and
                // passes the check when it is later than now. A parse failure is only logged, and
                // submission goes on.
                long endTimeD = dateFormat.parse(endTime).getTime();
                long currentTime = System.currentTimeMillis();
                if (currentTime > endTimeD) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    Toast.makeText(this, "结束时间不能小于当前时间", Toast.LENGTH_LONG).show();
                    return;
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        description = etContent.getText().toString().trim();

        if (TextUtils.isEmpty(description)) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            Toast.makeText(this, "请输入描述", Toast.LENGTH_LONG).show();
            return;
        }


        // At least one participant is required.
        if (selectedPeople.size() == 0) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            Toast.makeText(this, "请选择参与人", Toast.LENGTH_LONG).show();
            return;
        }

        // Only newly picked files are uploaded here. Existing enclosures are referred to by id in
        // saveCollection and are not uploaded again.
        List<File> files = new ArrayList<>();
        for (int i = 0; i < newFilePaths.size(); i++) {
            files.add(new File(newFilePaths.get(i)));
        }
        if (files.size() > 0) {
            List<UploadFileBean> result = new ArrayList<>();
            UploadFileUtils uploadFileUtils = new UploadFileUtils(this, files);
            uploadFileUtils.uploadFiles(new UploadFileUtils.Callback() {
                @Override
                public void onSuccess(UploadFileBean file) {
                    // Each successful upload is counted. The save runs once the count reaches the
                    // number of files, so with 3 files it runs after the third success, whatever
                    // the order in which they finish.
                    result.add(file);
                    if (result.size() == files.size()) {
                        saveCollection(result);
                    }
                }

                @Override
                public void onFailed(String message) {
                    // A failed upload dismisses the dialog and shows the message, and the save
                    // never runs.
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    Toast.makeText(MyApplication.getmContext(), message, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // With nothing to upload, the dialog is closed and the save is sent with no
            // extra-files JSON.
            progressDialog.dismiss();
            saveCollection(null);
        }
    }

    private void saveCollection(List<UploadFileBean> extraFiles) {
        participantIds = new ArrayList<>();
        // Builds a comma-separated id string. Example: ids "a" and "b" become "a,b," and the
        // trailing comma is then removed to give "a,b".
        StringBuffer participantIdsSb = new StringBuffer();
        for (int i = 0; i < selectedPeople.size(); i++) {
            participantIds.add(selectedPeople.get(i).userId);
            participantIdsSb.append(selectedPeople.get(i).userId).append(",");
        }
        String extraFilesStr = null;
        if (extraFiles != null) {
            // Upload results are sent as a JSON array; when there were no uploads this argument
            // stays null.
            extraFilesStr = GsonUtils.toJson(extraFiles);
        }
        if (participantIdsSb.length() > 0) {
            participantIdsSb.deleteCharAt(participantIdsSb.length() - 1);
        }
        StringBuilder enclosureIdSb = new StringBuilder();
        // Only the enclosures still listed after any deletions are sent, joined with commas in the
        // same way, so a removed attachment is left out of the saved issue.
        for (int i = 0; i < enclosures.size(); i++) {
            enclosureIdSb.append(enclosures.get(i).id).append(",");
        }
        if (enclosureIdSb.length() > 0) {
            enclosureIdSb.deleteCharAt(enclosureIdSb.length() - 1);
        }

        Retrofit retrofitwithBaseUrl = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build();
        PartyApiService apiService = retrofitwithBaseUrl.create(PartyApiService.class);
        // issuesId is null for a new issue and set for an edit; together with saveMode it tells
        // the server which operation to perform.
        apiService.addIssue(Constants.getUserId(), title, description, endTime, participantIdsSb.toString(), leaderId, enclosureIdSb.toString(), extraFilesStr, issuesId, saveMode).compose(new Result2SchedulerTransformer<NoDataBean>()).subscribe(new ProgressSubscriber(this, new ResultCallback<NoDataBean>() {
            @Override
            public void onNext(NoDataBean o) {
                // Posts a refresh notice on the event bus before closing, so other screens
                // listening for it can update their data.
                EventBusHelper.getInstance().post(new IssuesCollectionListNotifyBean(IssuesCollectionListNotifyBean.CODE_ONLY_NOTIFY));
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                if (issuesId == null) {
                    Toast.makeText(MyApplication.getmContext(), "添加议题征集成功", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(MyApplication.getmContext(), "修改议题征集成功", Toast.LENGTH_LONG).show();
                }
                // The screen closes only after a successful save. On an error the form stays open
                // with its input intact.
                finish();
            }

            @Override
            public void onError(Throwable e) {
                {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        }));
    }


    private void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the field's window token, which is the same for both text fields since they sit in
        // this activity's window.
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0); //隐藏键盘
    }
}
