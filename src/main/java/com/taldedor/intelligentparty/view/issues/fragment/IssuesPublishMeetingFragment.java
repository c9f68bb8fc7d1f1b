/*
 * Collects a meeting's title, content, start time, department, hosts, summary people, participants
 * and attachments, and sends them to the meeting service. Each people list is filled by starting
 * SelectDeptPeopleStep1Activity with the current selection as JSON. The list is then replaced from
 * the JSON that comes back in onActivityResult, keyed by request codes 100 (hosts), 200 (summary)
 * and 300 (participants). Attachments come back from the file picker under
 * FilePickerConst.REQUEST_CODE_DOC. The two save buttons set saveMode and call submitMeeting,
 * which validates the input, uploads any attachments, and calls commitMeeting once every upload
 * has reported success.
 */
package com.taldedor.intelligentparty.view.issues.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.bean.BaseSelectPeopleBean;
import com.taldedor.intelligentparty.bean.MyDeptListBean;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.bean.UploadFileBean;
import com.taldedor.intelligentparty.util.DimensionUtil;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.UploadFileUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.issues.adapter.AddFileAdapter;
import com.taldedor.intelligentparty.view.issues.adapter.AddIssuesPeopleAdapter;
import com.taldedor.intelligentparty.view.issues.bean.IssuesCommitMeetAttendeeBean;
import com.taldedor.intelligentparty.view.issues.bean.IssuesDetailModuleDisplayNotifyBean;
import com.taldedor.intelligentparty.view.people.activity.SelectDeptPeopleStep1Activity;
import com.calrira.timeselector.TimeSelector;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.EventBusHelper;
import unnamed.PartyApiService;
import unnamed.IssuesPublishMeetingPermissions;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import unnamed.StringUtils2;
import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;

public class IssuesPublishMeetingFragment extends BaseFragment2 {
    // 文件
    @BindView(R.id.tv_upload_file)
    TextView tvUploadFile;
    @BindView(R.id.rv_file_list)
    RecyclerView rvFileList;
    //展示主持人列表
    @BindView(R.id.rv_compere_people)
    RecyclerView rvComperePeople;
    //展示摘要列表
    @BindView(R.id.rv_summary_people)
    RecyclerView rvSummaryPeople;
    //展示参与人列表
    @BindView(R.id.rv_join_people)
    RecyclerView rvJoinPeople;
    //标题
    @BindView(R.id.et_title)
    EditText etTitle;
    //内容
    @BindView(R.id.et_content)
    EditText etContent;
    //开始时间
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    //相关部门
    @BindView(R.id.tv_dept)
    TextView tvDept;
    /**
     * 1:保存 2:保存并发布
     */
    private int saveMode;
    /**
     * 标题
     */
    private String title;
    /**
     * 内容
     */
    private String content;
    /**
     * 开始时间
     */
    private String startTime;
    /**
     * 相关部门的id
     */
    private String deptId;
    /**
     * 自定义主持人
     */
    private ArrayList<BaseSelectPeopleBean> comperePeople = new ArrayList<>();
    /**
     * 自定义参与人--摘要
     */
    private ArrayList<BaseSelectPeopleBean> summaryPeople = new ArrayList<>();
    /**
     * 自定义参与人--参与人
     */
    private ArrayList<BaseSelectPeopleBean> joinPeople = new ArrayList<>();
    //附件
    private ArrayList<String> filePaths = new ArrayList<>();
    /**
     * 主持人的适配器
     */
    private AddIssuesPeopleAdapter compereAdapter;
    /**
     * 摘要的适配器
     */
    private AddIssuesPeopleAdapter summaryPeopleAdapter;
    /**
     * 参与人的适配器
     */
    private AddIssuesPeopleAdapter joinPeopleAdapter;
    /**
     * 附件的适配器
     */
    private AddFileAdapter fileAdapter;

    /**
     * 文件名
     */
    private List<String> fileNames;

    /**
     * Parses the picker's minute-precision text after ":59" is appended, so a chosen minute is
     * treated as its last second when it is compared with the current time.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");


    @Override
    public int getLayout() {
        return R.layout.fragment_issues_publish_meeting;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // ORs in the underline flag so the paint flags already set on the upload text are kept.
        tvUploadFile.getPaint().setFlags(tvUploadFile.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);

        rvFileList.setNestedScrollingEnabled(false);
        rvFileList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        fileNames = new ArrayList<>();
        // Each adapter wraps the same list object that the fragment later clears, adds to or
        // removes from, so a notify call is all that is needed to refresh it.
        fileAdapter = new AddFileAdapter(getContext(), fileNames);
        rvFileList.setAdapter(fileAdapter);

        rvComperePeople.setNestedScrollingEnabled(false);
        // People are shown five per row in a vertical grid; the summary and participant grids
        // below use the same layout.
        rvComperePeople.setLayoutManager(new GridLayoutManager(getContext(),5, GridLayoutManager.VERTICAL, false));
        compereAdapter = new AddIssuesPeopleAdapter(getContext(), comperePeople);
        rvComperePeople.setAdapter(compereAdapter);

        rvSummaryPeople.setNestedScrollingEnabled(false);
        rvSummaryPeople.setLayoutManager(new GridLayoutManager(getContext(), 5, GridLayoutManager.VERTICAL, false));
        summaryPeopleAdapter = new AddIssuesPeopleAdapter(getContext(), summaryPeople);
        rvSummaryPeople.setAdapter(summaryPeopleAdapter);

        rvJoinPeople.setNestedScrollingEnabled(false);
        rvJoinPeople.setLayoutManager(new GridLayoutManager(getContext(), 5, GridLayoutManager.VERTICAL, false));
        joinPeopleAdapter = new AddIssuesPeopleAdapter(getContext(), joinPeople);
        rvJoinPeople.setAdapter(joinPeopleAdapter);

    }

    @Override
    public void initListener() {
        // 主持人添加
        compereAdapter.setOnPeopleAddListener(new AddIssuesPeopleAdapter.OnAddListener() {
            @Override
            public void onAdd() {
                // The current hosts go out as JSON under "select" so the picker can start from
                // them; the result returns with request code 100.
                Intent intent = new Intent(getContext(), SelectDeptPeopleStep1Activity.class);
                intent.putExtra("select",GsonUtils.toJson(comperePeople));
                startActivityForResult(intent, 100);
            }
        });
        // 主持人的删除
        compereAdapter.setOnPeopleDeleteListener(new AddIssuesPeopleAdapter.OnPeopleDeleteListener() {
            @Override
            public void onDelete(int position) {
                // The position is an index into comperePeople itself, because the adapter was
                // built on that same list.
                comperePeople.remove(position);
                compereAdapter.notifyDataSetChanged();
            }
        });
        // 摘要人添加
        summaryPeopleAdapter.setOnPeopleAddListener(new AddIssuesPeopleAdapter.OnAddListener() {
            @Override
            public void onAdd() {
                // Same flow as the hosts, but with request code 200 so the result replaces
                // summaryPeople.
                Intent intent = new Intent(getContext(), SelectDeptPeopleStep1Activity.class);
                intent.putExtra("select",GsonUtils.toJson(summaryPeople));
                startActivityForResult(intent, 200);
            }
        });
        // 摘要人的删除
        summaryPeopleAdapter.setOnPeopleDeleteListener(new AddIssuesPeopleAdapter.OnPeopleDeleteListener() {
            @Override
            public void onDelete(int position) {
                summaryPeople.remove(position);
                summaryPeopleAdapter.notifyDataSetChanged();
            }
        });
        // 参与人添加
        joinPeopleAdapter.setOnPeopleAddListener(new AddIssuesPeopleAdapter.OnAddListener() {
            @Override
            public void onAdd() {
                // Same flow again, with request code 300 so the result replaces joinPeople.
                Intent intent = new Intent(getContext(), SelectDeptPeopleStep1Activity.class);
                intent.putExtra("select",GsonUtils.toJson(joinPeople));
                startActivityForResult(intent, 300);
            }
        });
        // 参与人的删除
        joinPeopleAdapter.setOnPeopleDeleteListener(new AddIssuesPeopleAdapter.OnPeopleDeleteListener() {
            @Override
            public void onDelete(int position) {
                joinPeople.remove(position);
                joinPeopleAdapter.notifyDataSetChanged();
            }
        });
        // 删除附件
        fileAdapter.setOnDeleteListener(new AddFileAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                // fileNames and filePaths are kept index-aligned, so the same position is removed
                // from both; removing from only one would pair later names with the wrong paths
                // and upload the wrong files.
                fileNames.remove(position);
                filePaths.remove(position);
                fileAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.tv_upload_file, R.id.tv_save, R.id.tv_save_publish, R.id.ll_dept_select, R.id.ll_start_time})
    public void onViewClicked(View view) {
        // Every click bound in the annotation lands here and is dispatched on the clicked view's
        // id.
        switch (view.getId()) {
            case R.id.ll_start_time:
                TimeSelector timeSelector=new TimeSelector(getContext(), new TimeSelector.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        try {
                            // For example, picking the current minute at 20 seconds past it gives
                            // a time at 59 seconds, which is not before now, so it is accepted. A
                            // ParseException only prints the stack trace and leaves the text
                            // unchanged.
                            Date date = dateFormat.parse(time + ":59");
                            long selectTime = date.getTime();
                            long currentTime = System.currentTimeMillis();
                            // A past time is refused with a toast and the start time text keeps
                            // its previous value.
                            if (selectTime<currentTime){
                                Toast.makeText(getContext(),"开始时间不能小于当前时间",Toast.LENGTH_SHORT).show();
                            }else {
                                tvStartTime.setText(time);
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                },"2010-01-01 00:00:00","2030-12-31 00:00:00");
                // The picker opens at the current time when nothing is chosen yet, otherwise at
                // the text already shown.
                String timeTitleCurrent = tvStartTime.getText().toString().trim();
                timeSelector.setMode(TimeSelector.MODE.YMDHM);
                if (timeTitleCurrent==null|| StringUtils2.isEmpty(timeTitleCurrent)){
                    timeSelector.setUseCurrentTime(true);
                }else {
                    timeSelector.setTime(timeTitleCurrent);
                }
                timeSelector.show();
                break;
            case R.id.ll_dept_select:
                showDeptPopup(view);
                break;
            case R.id.tv_save:
                // saveMode is read later by commitMeeting and by the success toast, so it must be
                // set before submitMeeting runs.
                saveMode = 1;
                submitMeeting();
                break;
            case R.id.tv_save_publish:
                saveMode = 2;
                submitMeeting();
                break;
            case R.id.tv_upload_file:
                // The permission result comes back through onRequestPermissionsResult, which hands
                // it to the same helper class.
                IssuesPublishMeetingPermissions.requestStoragePermission(this);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch handles one request code and needs RESULT_OK; a cancelled picker leaves
        // every list as it was.
        if (requestCode==300&&resultCode== Activity.RESULT_OK){
            //参与人
            if (data!=null){
                String select = data.getStringExtra("select");
                // If the returned JSON yields no list (null), joinPeople is kept as it was and the
                // adapter is only refreshed.
                List<BaseSelectPeopleBean> beans = GsonUtils.fromJsonList(select, BaseSelectPeopleBean.class);
                if (beans!=null){
                    joinPeople.clear();
                    joinPeople.addAll(beans);
                }
                if (joinPeopleAdapter!=null)joinPeopleAdapter.notifyDataSetChanged();
            }
        }else if (requestCode==100&&resultCode==Activity.RESULT_OK){
            //主持人
            if (data!=null){
                String select = data.getStringExtra("select");
                // The hosts list is replaced and refreshed only when parsing gives a non-null
                // list.
                List<BaseSelectPeopleBean> beans = GsonUtils.fromJsonList(select, BaseSelectPeopleBean.class);
                if (beans!=null){
                    comperePeople.clear();
                    comperePeople.addAll(beans);
                    if (compereAdapter!=null)compereAdapter.notifyDataSetChanged();
                }
            }
        }else if (requestCode==200&&resultCode==Activity.RESULT_OK){
            //摘要人
            if (data!=null){
                String select = data.getStringExtra("select");
                List<BaseSelectPeopleBean> beans = GsonUtils.fromJsonList(select, BaseSelectPeopleBean.class);
                if (beans!=null){
                    summaryPeople.clear();
                    summaryPeople.addAll(beans);
                    if (summaryPeopleAdapter!=null)summaryPeopleAdapter.notifyDataSetChanged();
                }
            }
        }else if (requestCode==FilePickerConst.REQUEST_CODE_DOC&&resultCode==Activity.RESULT_OK){
            //添加附件
            if (data!=null){
                // The picker's selection replaces all earlier attachments. Because pickFiles
                // passes filePaths as the preselected set, files picked before can stay in the new
                // selection.
                ArrayList<String> files = data.getStringArrayListExtra("SELECTED_DOCS");
                filePaths.clear();
                if (files != null) {
                    filePaths.addAll(files);
                }
                fileNames.clear();
                for (int i = 0; i < filePaths.size(); i++) {
                    // The display name is the text after the last "/", e.g. "/docs/a.pdf" gives
                    // "a.pdf". A path without "/" is kept whole, since lastIndexOf returns -1 and
                    // the substring starts at 0.
                    String nameFull = filePaths.get(i).substring(filePaths.get(i).lastIndexOf("/") + 1);
                    String extension = nameFull.substring(nameFull.lastIndexOf(".") + 1);
                    fileNames.add(nameFull);
                }
                if (fileAdapter != null) {
                    fileAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * depts holds the last loaded department list, in the same order as the names shown in the
     * popup, so a clicked row index selects the matching department.
     */
    private ArrayAdapter<String> deptAdapter;
    private List<MyDeptListBean> depts;
    /**
     * 获取相关部门
     */
    private void showDeptPopup(View view) {
        // A new popup and adapter are made on every click, and the name list starts empty until
        // the request below returns.
        ListPopupWindow popup=new ListPopupWindow(getContext());
        List<String> deptNames = new ArrayList<>();
        deptAdapter = new ArrayAdapter<>(getActivity(),android.R.layout.simple_list_item_1,deptNames);
        popup.setAdapter(deptAdapter);
        // The popup is as wide as the tapped row and is anchored to it.
        popup.setWidth(view.getWidth());
        popup.setAnchorView(view);
        popup.setModal(true);
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                popup.dismiss();
                // Index i is valid for depts because deptNames is built from depts in the same
                // order.
                tvDept.setText(depts.get(i).deptName);
                deptId = depts.get(i).deptId;
                Log.e("deptId",deptId);
            }
        });
        // The popup is shown at once, empty; its contents and height are set when the department
        // request succeeds.
        popup.show();
        //获取部门列表
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlNet2())
                .build().create(PartyApiService.class)
                .getMyDeptList(Constants.getToken(), Constants.getSid())
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(getActivity(), new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        // The cast relies on getMyDeptList emitting a list of MyDeptListBean
                        // through the subscriber.
                        List<MyDeptListBean> deptList = (List<MyDeptListBean>) o;
                        onDeptsLoaded(deptList);
                    }

                    public void onDeptsLoaded(List<MyDeptListBean> deptList) {
                        // Old names are cleared before depts is replaced, so the names and depts
                        // stay the same length and order.
                        deptNames.clear();
                        depts = deptList;
                        for (int i = 0; i <depts.size(); i++) {
                            deptNames.add(depts.get(i).deptName);
                        }
                        // The height is rows × 50dp converted to pixels, e.g. 4 departments give
                        // the pixel size of 200dp.
                        popup.setHeight(deptNames.size()* DimensionUtil.dip2px(getContext(),50));
                        deptAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only shows its message; the popup stays empty and
                        // deptId is unchanged.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * 选择文档
     */
    public void pickFiles() {
        // At most 10 documents can be picked, with the current attachments preselected. The result
        // returns to this fragment's onActivityResult with FilePickerConst.REQUEST_CODE_DOC.
        FilePickerBuilder.getInstance().setMaxCount(10).setSelectedFiles(filePaths).pickFile(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Grant results are passed on so the permission helper can decide what follows.
        IssuesPublishMeetingPermissions.handlePermissionResult(this, requestCode, grantResults);
    }

    /**
     * Checks run in order: title, start time, department, content, hosts, participants. The first
     * missing value shows a toast and stops. Summary people and attachments may be empty.
     */
    private void submitMeeting() {
        title = etTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            Toast.makeText(getContext(), "请输入标题", Toast.LENGTH_SHORT).show();
            return;
        }
        // The start time is taken from the label, which handle only sets for a time that is not in
        // the past.
        startTime = tvStartTime.getText().toString().trim();
        if (TextUtils.isEmpty(startTime)) {
            Toast.makeText(getContext(), "请选择开始时间", Toast.LENGTH_SHORT).show();
            return;
        }
        // deptId stays null until a row in the department popup has been clicked.
        if (deptId == null) {
            Toast.makeText(getContext(), "请选择部门", Toast.LENGTH_SHORT).show();
            return;
        }
        content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(getContext(), "请输入内容", Toast.LENGTH_SHORT).show();
            return;
        }
        if (comperePeople.size() == 0) {
            Toast.makeText(getContext(), "请选择主持人", Toast.LENGTH_SHORT).show();
            return;
        }
        if (joinPeople.size() == 0) {
            Toast.makeText(getContext(), "请选择参与人", Toast.LENGTH_SHORT).show();
            return;
        }
        final List<File> files = new ArrayList<>();
        for (int i = 0; i < filePaths.size(); i++) {
            files.add(new File(filePaths.get(i)));
        }
        //上传附件
        if (files.size() > 0) {
            // Uploads report one bean at a time, and commitMeeting runs when the count equals the
            // number of files; for example, with 3 files the third success triggers it. The beans
            // are in completion order. On a failure only a toast is shown, the count cannot reach
            // the total, and this call never commits.
            final List<UploadFileBean> uploaded = new ArrayList<>();
            new UploadFileUtils(getContext(), files).uploadFiles(new UploadFileUtils.Callback() {
                @Override
                public void onSuccess(UploadFileBean bean) {
                    uploaded.add(bean);
                    if (uploaded.size() == files.size()) {
                        commitMeeting(uploaded);
                    }
                }

                @Override
                public void onFailed(String msg) {
                    Toast.makeText(MyApplication.getmContext(), msg, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // With no attachments, commitMeeting gets null and the attachment field is sent as
            // null.
            commitMeeting(null);
        }
    }

    /**
     * 提交会议
     */
    private void commitMeeting(List<UploadFileBean> uploaded) {
        // All roles go into one list tagged by role code: "1" for hosts, "2" for participants and
        // "3" for summary people. The list is then serialized as a single JSON array.
        List<IssuesCommitMeetAttendeeBean> list = new ArrayList<>();
        for (int i = 0; i < comperePeople.size(); i++) {
            IssuesCommitMeetAttendeeBean bean = new IssuesCommitMeetAttendeeBean(comperePeople.get(i).userId, comperePeople.get(i).userName, "1", comperePeople.get(i).deptId);
            bean.companyname=comperePeople.get(i).companyname;
            bean.company=comperePeople.get(i).company;
            list.add(bean);
        }
        for (int i = 0; i < joinPeople.size(); i++) {
            IssuesCommitMeetAttendeeBean bean = new IssuesCommitMeetAttendeeBean(joinPeople.get(i).userId, joinPeople.get(i).userName, "2", joinPeople.get(i).deptId);
            bean.company=joinPeople.get(i).company;
            bean.companyname=joinPeople.get(i).companyname;
            list.add(bean);
        }
        for (int i = 0; i < summaryPeople.size(); i++) {
            IssuesCommitMeetAttendeeBean bean = new IssuesCommitMeetAttendeeBean(summaryPeople.get(i).userId, summaryPeople.get(i).userName, "3", summaryPeople.get(i).deptId);
            bean.companyname=summaryPeople.get(i).companyname;
            bean.company=summaryPeople.get(i).company;
            list.add(bean);
        }
        // Each attendee keeps its user id, name and dept id, plus company and companyname, copied
        // from the selected bean.
        String people = GsonUtils.toJson(list);
        String json = null;
        // The uploaded beans are sent as one JSON string, or as null when nothing was uploaded.
        if (uploaded!=null)json = GsonUtils.toJson(uploaded);
        // The save mode is sent as text, e.g. saveMode 2 becomes "2". The other fields come from
        // the values submitMeeting just read and checked.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getMeetingUrl2())
                .build().create(PartyApiService.class)
                .editMeet(Constants.getToken(), Constants.getSid(), null,"5",title, content, startTime, deptId, saveMode + "", json, people,null)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(getActivity(), new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        NoDataBean noDataBean = (NoDataBean) o;
                        onSaved(noDataBean);
                    }

                    public void onSaved(NoDataBean noDataBean) {
                        // The event is posted before the toast, for both save modes.
                        EventBusHelper.getInstance().post(new IssuesDetailModuleDisplayNotifyBean());
                        // The message depends on saveMode: 1 shows the plain save message, any
                        // other value shows the save-and-publish message.
                        if (saveMode == 1) {
                            Toast.makeText(MyApplication.getmContext(), "保存成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(MyApplication.getmContext(), "保存并发布成功", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();

                    }
                }));
    }
}
