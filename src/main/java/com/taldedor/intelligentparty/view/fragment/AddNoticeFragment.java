/*
 * Builds a notice from a form and publishes it to the server. The form holds a title, content, a
 * type picked in a dialog, recipients picked in another activity and up to ten picked documents.
 * Picker results come back through onActivityResult or handleActivityResult, which refill the
 * shared lists selectedPeople, filePaths and enclosures. On submit, validateForm captures the text
 * and, for type "1", groups recipients by department into JSON. uploadAttachments then uploads
 * every file and calls submitNotice once the success count matches the file count, and a
 * successful publish resets the form and switches the host activity's bottom bar to tab 1.
 */
package com.taldedor.intelligentparty.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.bean.BaseSelectPeopleBean;
import com.taldedor.intelligentparty.bean.EnclosureBean;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.bean.SelectDeptBean;
import com.taldedor.intelligentparty.bean.UploadFileBean;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.util.UploadFileUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.activity.NoticeActivity;
import com.taldedor.intelligentparty.view.adapter.AddNoticeEnclosureListAdapter;
import com.taldedor.intelligentparty.view.people.activity.SelectDeptPeopleStep1Activity;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import unnamed.AddNoticeFragmentPermissions;
import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import unnamed.SelectNoticeTypeDialog;

public class AddNoticeFragment extends BaseFragment2 {

    /**
     * AddNoticeFragment_ViewBinding fills these fields when the view is bound and sets them back
     * to null in unbind, so they are only usable between those two calls.
     */
    @BindView(R.id.txt_add_title)
    EditText txt_add_title;
    @BindView(R.id.txt_add_content)
    EditText txt_add_content;
    @BindView(R.id.txt_add_people)
    TextView txt_add_people;
    @BindView(R.id.tv_select_people)
    TextView tv_select_people;
    @BindView(R.id.txt_add_type)
    TextView txt_add_type;
    @BindView(R.id.btn_add_add)
    Button btn_add_add;
    @BindView(R.id.ll_select_people_layout)
    LinearLayout llSelectPeopleLayout;

    @BindView(R.id.rv_enclosure)
    RecyclerView rv_enclosure;

    /**
     * Comma-separated ids from a request-code-0 result; only their count is shown on screen.
     */
    private String userIds;
    /**
     * "0" means no type has been chosen yet, and validateForm rejects it; the type dialog stores
     * "1" for a notice and "2" for an announcement.
     */
    private String noticeType = "0";
    /**
     * Set from a request-code-0 result and overwritten by validateForm for type "1"; submitNotice
     * sends it as the jssj part.
     */
    private String deptPeopleJson;
    private Context context;
    private AddNoticeEnclosureListAdapter enclosureAdapter;
    /**
     * Display items for the attachment grid, kept index-aligned with filePaths so a single
     * position addresses both lists.
     */
    private List<EnclosureBean> enclosures = new ArrayList<>();
    /**
     * Recipients returned for request code 100; sent back to the selection activity as JSON so it
     * can show the current choice.
     */
    private ArrayList<BaseSelectPeopleBean> selectedPeople = new ArrayList<>();
    /**
     * Paths returned by the file picker; passed back to the picker as the preselection and turned
     * into Files for upload.
     */
    private ArrayList<String> filePaths = new ArrayList<>();

    /**
     * Captured by validateForm and read later by submitNotice, possibly after asynchronous uploads
     * have finished.
     */
    private String title;
    private String content;

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        // Kept for the delete dialog and for the SpUtils lookups in submitNotice.
        context = getContext();
        // A vertical grid four attachments wide.
        rv_enclosure.setLayoutManager(new GridLayoutManager(getContext(),4, GridLayoutManager.VERTICAL,false));
        rv_enclosure.setNestedScrollingEnabled(true);
        // The adapter holds this same list object, so changing enclosures and then calling refresh
        // is enough to redraw the grid.
        enclosureAdapter = new AddNoticeEnclosureListAdapter(getContext(),enclosures);
        enclosureAdapter.setItemClickListener(new AddNoticeEnclosureListAdapter.ItemClickListener() {
            @Override
            public void onItemClick(final int position) {
                // Asks for confirmation first; the tapped position is captured now and used when
                // the dialog is confirmed.
                new AlertDialog.Builder(context).setMessage("确定要删除吗？").setPositiveButton("确定",new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Removes the same index from both lists to keep them aligned; deleting
                        // position 1 from [a, b, c] leaves [a, c] in each.
                        enclosures.remove(position);
                        filePaths.remove(position);
                        if (enclosureAdapter!= null){
                            enclosureAdapter.refresh();
                        }
                    }
                }).setNegativeButton("取消",null).show();
            }
        });
        rv_enclosure.setAdapter(enclosureAdapter);
    }

    /**
     * 选择通知类型
     */
    private void showNoticeTypeDialog() {
        String[] typeNames = {"通知", "公告"};
        SelectNoticeTypeDialog selectNoticeTypeDialog = new SelectNoticeTypeDialog();
        // Passes the stored code as an int; it is 0 until a type has been confirmed.
        selectNoticeTypeDialog.setType(Integer.valueOf(noticeType));
        selectNoticeTypeDialog.setOnConfirmListener(new SelectNoticeTypeDialog.OnConfirmListener() {
            @Override
            public void onConfirm(int which) {
                // Choice 0 is a notice, which needs recipients, so the people row is shown; any
                // other choice hides it.
                if (which == 0) {
                    txt_add_type.setText("通知");
                    llSelectPeopleLayout.setVisibility(View.VISIBLE);
                } else {
                    txt_add_type.setText("公告");
                    llSelectPeopleLayout.setVisibility(View.GONE);
                }
                // Stored one higher than the dialog index so "0" keeps meaning unselected: choice
                // 0 becomes "1" and choice 1 becomes "2".
                noticeType = String.valueOf(which + 1);
            }
        });
        // Using the child fragment manager ties the dialog to this fragment.
        selectNoticeTypeDialog.show(getChildFragmentManager(), "select_notice_type");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //选中人员
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            userIds = data.getStringExtra("userid");
            deptPeopleJson = data.getStringExtra("deptPeople");
            String[] userid = userIds.split(",");
            String userName = data.getStringExtra("userName");
            String headerUrl = data.getStringExtra("header");
            tv_select_people.setText("已选" + userid.length + "位接收人");
        }
        else if (requestCode == FilePickerConst.REQUEST_CODE_DOC && resultCode == Activity.RESULT_OK) {
            // The picker returns the full selection, since openFilePicker preselects filePaths, so
            // both lists are rebuilt rather than appended to.
            enclosures.clear();
            filePaths.clear();
            filePaths.addAll(data.getStringArrayListExtra("SELECTED_DOCS"));
            Log.e("tag",filePaths.size()+"");

            for (int i = 0; i < filePaths.size(); i++) {
                String path = filePaths.get(i);
                // Takes the name after the last '/' and the extension after the last '.';
                // "/sdcard/docs/plan.pdf" gives "plan.pdf" and "pdf". A name with no dot gives
                // lastIndexOf -1, so the extension is the whole name.
                String fileName = path.substring(path.lastIndexOf("/") + 1);
                String prefix = fileName.substring(fileName.lastIndexOf(".") + 1);
                // Appending keeps enclosures in the same order as filePaths.
                enclosures.add(new EnclosureBean(prefix,fileName));
                Log.e("prefix",fileName+"    "+prefix);
            }
            if (enclosureAdapter != null) {
                enclosureAdapter.refresh();
            }
        }
        //选中人员
        else if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            if (data == null) return;
            String select = data.getStringExtra("select");
            List<BaseSelectPeopleBean> sList = GsonUtils.fromJsonList(select, BaseSelectPeopleBean.class);
            if (sList != null) {
                selectedPeople.clear();
                selectedPeople.addAll(sList);
            }
            tv_select_people.setText("已选" + selectedPeople.size() + "位接收人");
        }
    }

    @OnClick(R.id.txt_add_type)
    public void addNoticeType(View v) {
        showNoticeTypeDialog();
    }

    @OnClick(R.id.tv_enclosure)
    public void selectEnclosure() {
        // Goes through AddNoticeFragmentPermissions; the system's permission answer is routed back
        // to it in onRequestPermissionsResult.
        AddNoticeFragmentPermissions.memoryWithMc(this);
    }

    @OnClick(R.id.txt_add_people)
    public void addNoticePeople(View v) {
        Intent intent = new Intent(getActivity(), SelectDeptPeopleStep1Activity.class);
        // The current selection travels as JSON, and the answer returns under request code 100.
        intent.putExtra("select", GsonUtils.toJson(selectedPeople));
        startActivityForResult(intent, 100);
    }


    @OnClick(R.id.btn_add_add)
    public void submitBtn(View v) {
        // validateForm returns true on failure, so true means stop here.
        if (validateForm()) return; // 如果表单验证失败，则直接返回
        uploadAttachments(); // 上传附件并提交通知
    }

    /**
     * 表单验证
     * @return 如果表单验证失败，则返回true，否则返回false
     */
    private boolean validateForm() {
        // 检查是否填写通知标题
        title = txt_add_title.getText().toString().trim();
        // Both values are trimmed, so input made only of spaces counts as empty.
        content = txt_add_content.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            Toast.makeText(getContext(), "请填写通知标题", Toast.LENGTH_SHORT).show();
            return true;
        }

        // 检查是否选择通知类型
        if (TextUtils.isEmpty(noticeType) || "0".equals(noticeType)) {
            Toast.makeText(getContext(), "请选择通知类型", Toast.LENGTH_SHORT).show();
            return true;
        }

        // 仅在通知类型为“通知”时，才需要处理选中人员
        if ("1".equals(noticeType)) {
            // Groups recipients by deptId in first-seen order. For A(d1), B(d2), C(d1) the result
            // is [d1: A, C; d2: B], and each department's names come from its first member.
            List<SelectDeptBean> addressListBeans = new ArrayList<>();
            LinkedHashMap<String, SelectDeptBean> map = new LinkedHashMap<>();

            for (int i = 0; i < selectedPeople.size(); i++) {
                BaseSelectPeopleBean p = selectedPeople.get(i);
                if (map.containsKey(p.deptId)) {
                    SelectDeptBean bean = map.get(p.deptId);
                    bean.options.add(new SelectDeptBean.EList(p.userId, p.userName));
                } else {
                    SelectDeptBean bean = new SelectDeptBean();
                    bean.deptId = p.deptId;
                    bean.deptName = p.deptName;
                    bean.company = p.company;
                    bean.companyname = p.companyname;
                    bean.options.add(new SelectDeptBean.EList(p.userId, p.userName));

                    map.put(p.deptId, bean);
                }
            }

            addressListBeans.addAll(map.values());
            // Replaces any JSON that came from a request-code-0 result, so the current
            // selectedPeople decides the recipients sent.
            deptPeopleJson = GsonUtils.toJson(addressListBeans);
        }

        // 检查是否填写通知内容
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(getContext(), "请填写通知内容", Toast.LENGTH_SHORT).show();
            return true;
        }

        return false;
    }

    /**
     * 上传附件并提交通知
     */
    private void uploadAttachments() {
        /* 上传附件 */
        List<UploadFileBean> zylj = new ArrayList<>();
        // One File per picked path, in the same order.
        final List<File> fileList = new ArrayList<>();
        for (int i = 0; i < filePaths.size(); i++) {
            fileList.add(new File(filePaths.get(i)));
        }

        if (fileList.size() > 0) {
            UploadFileUtils uploadFileUtils = new UploadFileUtils(getContext(), fileList);
            // The callback runs once per upload result; successes are collected in zylj.
            uploadFileUtils.uploadFiles(new UploadFileUtils.Callback() {
                @Override
                public void onSuccess(UploadFileBean uploadFileBean) {
                    zylj.add(uploadFileBean);
                    // Submits only when every file has reported success; with 3 files, the third
                    // onSuccess triggers submitNotice. A failure only shows a toast, so the count
                    // never reaches the total.
                    if (zylj.size() == fileList.size()) {
                        submitNotice("1", zylj);
                    }
                }

                @Override
                public void onFailed(String msg) {
                    Toast.makeText(MyApplication.getmContext(), msg, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // With no attachments the notice goes out at once, with a null list, so the attachment
            // part becomes null.
            submitNotice("1", null);
        }
    }

    /**
     * 提交通知
     */
    private void submitNotice(String p, List<UploadFileBean> zylj) {

        // Each field is sent as a text part; token and sid come from preferences and are empty
        // strings if unset.
        RequestBody token = RequestBody.create(MediaType.parse("multipart/form-data"), SpUtils.getString(context, "token", ""));
        RequestBody sid = RequestBody.create(MediaType.parse("multipart/form-data"), SpUtils.getString(context, "sid", ""));
        RequestBody zt = RequestBody.create(MediaType.parse("multipart/form-data"), "1");
        RequestBody biaoti = RequestBody.create(MediaType.parse("multipart/form-data"), title);
        RequestBody neirong = RequestBody.create(MediaType.parse("multipart/form-data"), content);
        RequestBody type = RequestBody.create(MediaType.parse("multipart/form-data"), noticeType);
        // The start time (xssj) is always the moment of submission.
        RequestBody xssj = RequestBody.create(MediaType.parse("multipart/form-data"), DateUtil.getCurrentTime());
        RequestBody jssj = null;
        RequestBody zylj2;
        RequestBody uploadSource = null;

        // Only a notice (type "1") carries the recipient JSON; for type "2" jssj stays null.
        if ("1".equals(noticeType)) {
            jssj = RequestBody.create(MediaType.parse("multipart/form-data"), deptPeopleJson);
        }

        // Attachment metadata is serialized only when at least one upload result exists.
        if (zylj != null && zylj.size() > 0) {
            zylj2 = RequestBody.create(MediaType.parse("multipart/form-data"), GsonUtils.toJson(zylj));
        } else {
            zylj2 = null;
        }

        // Derives a client with the question base URL for this call; ProgressSubscriber wraps the
        // callback that receives the response.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build().create(PartyApiService.class)
                .publishNotice(token, sid, null, zt, biaoti, neirong, type, xssj, jssj, null, zylj2, uploadSource).compose(new SchedulerTransformer<>()).subscribe(new ProgressSubscriber(getContext(), new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        // Assumes the publish call emits a NoDataBean.
                        handleSuccess((NoDataBean) o);
                    }

                    @Override
                    public void onError(Throwable t) {
                        Toast.makeText(MyApplication.getmContext(), "发布失败", Toast.LENGTH_SHORT).show();
                    }

                    public void handleSuccess(NoDataBean user) {

                        Toast.makeText(MyApplication.getmContext(), "发布成功", Toast.LENGTH_SHORT).show();
                        // The form is cleared before switching tabs, so returning to this tab
                        // shows an empty form.
                        resetForm();
                        // The cast fails if the host is not a NoticeActivity or is gone; the
                        // exception is caught and printed so the success path still completes.
                        try {
                            ((NoticeActivity)getActivity()).bottomNavigationBar.selectTab(1);
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                }));
    }

    /**
     * 重置表单
     */
    private void resetForm() {
        // 重置标题
        if (txt_add_title != null) {
            // Each view is checked for null because the binding may already have been cleared when
            // this async success callback runs.
            txt_add_title.setText("");
        }

        // 重置内容
        if (txt_add_content != null) {
            txt_add_content.setText("");
        }

        // 重置通知类型
        if (txt_add_type != null) {
            txt_add_type.setText("");
        }

        // 重置文件列表
        if (filePaths != null) {
            filePaths.clear();
        }

        if (enclosures != null) {
            enclosures.clear();
        }
        // Redraws the attachment grid after both shared lists have been emptied.
        enclosureAdapter.refresh();

        // 重置已选人员列表
        if (selectedPeople != null) {
            selectedPeople.clear();
        }
        if (tv_select_people != null) {
            tv_select_people.setText("已选择0位接收人");
        }


        // 重置通知类型为0
        noticeType = "0";
    }
    /**
     * Handles the same three request codes as onActivityResult, but writes the counts to
     * txt_add_people, does not store deptPeopleJson, and for code 100 skips the label when data is
     * null.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            userIds = data.getStringExtra("userid");
            String[] userid = userIds.split(",");
            String userName = data.getStringExtra("userName");
            String headerUrl = data.getStringExtra("header");
            txt_add_people.setText("已选" + userid.length + "位接收人");
        } else if (requestCode == FilePickerConst.REQUEST_CODE_DOC && resultCode == Activity.RESULT_OK) {
            enclosures.clear();
            filePaths.clear();
            filePaths.addAll(data.getStringArrayListExtra("SELECTED_DOCS"));
            Log.e("tag",filePaths.size()+"");

            for (int i = 0; i < filePaths.size(); i++) {
                String path = filePaths.get(i);
                String fileName = path.substring(path.lastIndexOf("/") + 1);
                String prefix = fileName.substring(fileName.lastIndexOf(".") + 1);
                enclosures.add(new EnclosureBean(prefix,fileName));
                Log.e("prefix",fileName+"    "+prefix);
            }
            if (enclosureAdapter != null) {
                enclosureAdapter.refresh();
            }
        } else if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String select = data.getStringExtra("select");
                List<BaseSelectPeopleBean> sList = GsonUtils.fromJsonList(select, BaseSelectPeopleBean.class);
                if (sList != null) {
                    selectedPeople.clear();
                    selectedPeople.addAll(sList);
                }
                txt_add_people.setText("已选" + selectedPeople.size() + "位接收人");
            }
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_add_notice;
    }

    public void onEnter(){

    }
    public void onExit(){

    }

    /**
     * Allows at most 10 files with the current paths preselected. Because the picker is started
     * from the host activity, its result reaches the activity's onActivityResult first.
     */
    public void openFilePicker() {
        FilePickerBuilder.getInstance()
                .setMaxCount(10)
                .setSelectedFiles(filePaths)
                .pickFile(getActivity());
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Passes the request code and grant results to the permission helper, which completes the
        // selectEnclosure flow.
        AddNoticeFragmentPermissions.onRequestPermissionsResultWithMI(this, requestCode, grantResults);
    }

}
