/*
 * Screen for composing and publishing a notice. The user enters a title and content, picks a type
 * from a two-item dialog, chooses receivers in another activity and can attach up to 10 documents.
 * Receiver ids and document paths come back through onActivityResult and are kept in fields; each
 * document is also added, in reverse order, to the enclosures list that the grid adapter shows. On
 * submit, validateInput copies the form into title, content and type, and only when nothing is
 * missing does submitNotice post a multipart request through Retrofit, closing the screen on
 * success.
 */
package com.taldedor.intelligentparty.view.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity;
import com.taldedor.intelligentparty.base.BasePresenter;
import com.taldedor.intelligentparty.bean.EnclosureBean;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.view.adapter.AddNoticeEnclosureListAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

import unnamed.AddNoticePermissions;
import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;

public class AddNoticeActivity extends BaseActivity {

    @BindView(R.id.txt_add_title)
    EditText txt_add_title;
    @BindView(R.id.txt_add_content)
    EditText txt_add_content;
    @BindView(R.id.txt_add_people)
    TextView txt_add_people;
    @BindView(R.id.txt_add_type)
    TextView txt_add_type;
    @BindView(R.id.btn_add_add)
    Button btn_add_add;
    @BindView(R.id.btn_add_cancel)
    Button btn_add_cancel;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_enclosure)
    RecyclerView rv_enclosure;


    /**
     * Set in initView and used by the type dialog, the receiver picker intent and the
     * shared-preference reads in submitNotice.
     */
    private Context context;

    /**
     * Comma-separated receiver ids returned by AddPeople2Activity. It stays null until a selection
     * arrives, which blocks submission.
     */
    private String receiverIds;
    /**
     * Copied from the form by validateInput and then read by submitNotice, so validation must run
     * first.
     */
    private String title, content, type;

    /**
     * Display items for the attachment grid, newest-first: index i here matches filePaths index
     * size-1-i.
     */
    private List<EnclosureBean> enclosures = new ArrayList<>();

    private AddNoticeEnclosureListAdapter enclosureAdapter;

    /**
     * Absolute paths of the selected documents in the order the picker returned them; each becomes
     * one upload part.
     */
    private ArrayList<String> filePaths = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_notice;
    }

    /**
     * No presenter; this screen performs its network call directly.
     */
    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        context = this;

        tvTitle.setText("发布通知");

        // Four-column vertical grid of attachment tiles.
        rv_enclosure.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        rv_enclosure.setNestedScrollingEnabled(true);
        enclosureAdapter = new AddNoticeEnclosureListAdapter(this, enclosures);
        enclosureAdapter.setItemClickListener(new AddNoticeEnclosureListAdapter.ItemClickListener() {
            @Override
            public void onItemClick(final int position) {//删除

                new AlertDialog.Builder(AddNoticeActivity.this)
                        .setMessage("确定要删除吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            // Removes the tapped entry from both lists. For example, filePaths
                            // [a,b,c] is shown as [c,b,a], so tapping position 0 (c) removes
                            // filePaths index 3-1-0=2, which is also c.
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // 附件列表与文件路径顺序相反
                                filePaths.remove(filePaths.size() - 1 - position);
                                enclosures.remove(position);
                                if (enclosureAdapter != null) enclosureAdapter.notifyDataSetChanged();
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
            }
        });
        rv_enclosure.setAdapter(enclosureAdapter);
    }

    @Override
    public void initData() {

    }

    /**
     * Writes the chosen label into txt_add_type; validateInput later reads that text back as the
     * notice type, so an unchosen type fails validation.
     */
    private void showTypeDialog() {
        final String[] types = {"通知", "公告"};
        new AlertDialog.Builder(context)
                .setTitle("请选择通知类型").setItems(types, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        txt_add_type.setText(types[which]);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    //添加通知类型
    @OnClick(R.id.txt_add_type)
    public void addNoticeType(View view) {

        showTypeDialog();

    }

    //选择附件
    @OnClick(R.id.tv_enclosure)
    public void selectEnclosure() {
        // The file picker is opened only after storage permission is handled; the result comes
        // back through onRequestPermissionsResult.
        AddNoticePermissions.requestStoragePermission(this);
    }

    //选择接收人
    @OnClick(R.id.txt_add_people)
    public void addNoticePeople(View view) {
        Intent intent_add = new Intent(context, AddPeople2Activity.class);
        // Request code 0 identifies the receiver selection in onActivityResult.
        startActivityForResult(intent_add, 0);
    }


    @OnClick(R.id.img_back)
    public void closeActivity(View view) {
        finish();
    }

    /**
     * Cancel button; like the back arrow, it discards the form by finishing.
     */
    @OnClick(R.id.btn_add_cancel)
    public void closeActivity1(View view) {
        finish();
    }

    //添加通知
    @OnClick(R.id.btn_add_add)
    public void submitBtn(View view) {
        // validateInput returns true when something is missing, hence the negation.
        if (!validateInput()) {
            submitNotice();
        }
    }

    /**
     * 校验输入
     *
     * @return 输入不完整时返回 true
     */
    private boolean validateInput() {
        title = txt_add_title.getText().toString();
        content = txt_add_content.getText().toString();
        type = txt_add_type.getText().toString();

        // Checks run in a fixed order (title, content, receivers, type), and only the first
        // missing item is toasted.
        if (TextUtils.isEmpty(title)) {
            toast("请填写通知标题");
            return true;
        }

        if (TextUtils.isEmpty(content)) {
            toast("请填写通知内容");
            return true;
        }

        if (TextUtils.isEmpty(receiverIds)) {
            toast("请选择接收人");
            return true;
        }

        if (TextUtils.isEmpty(type)) {
            toast("请选择通知类型");
            return true;
        }
        return false;
    }

    private void submitNotice() {

        // Every text field is sent as its own multipart body. The token and sid come from shared
        // preferences and default to empty strings when absent.
        RequestBody token = RequestBody.create(MediaType.parse("multipart/form-data"), SpUtils.getString(context, "token", ""));
        RequestBody sid = RequestBody.create(MediaType.parse("multipart/form-data"), SpUtils.getString(context, "sid", ""));
        // The id part is passed as null.
        RequestBody id = null;
        RequestBody status = RequestBody.create(MediaType.parse("multipart/form-data"), "1");
        RequestBody titled = RequestBody.create(MediaType.parse("multipart/form-data"), title);
        RequestBody contented = RequestBody.create(MediaType.parse("multipart/form-data"), content);
        RequestBody typed = RequestBody.create(MediaType.parse("multipart/form-data"), type);
        // The send time is taken at the moment of submission, not from any user input.
        RequestBody sendtimed = RequestBody.create(MediaType.parse("multipart/form-data"), DateUtil.getCurrentTime());
        RequestBody receive_people = RequestBody.create(MediaType.parse("multipart/form-data"), receiverIds);

        // One File per stored path; an empty filePaths yields an empty part list, and the notice
        // is sent without attachments.
        List<File> files = new ArrayList<File>();
        for (int i = 0 ; i < filePaths.size(); i++){
            files.add(new File(filePaths.get(i)));
        }
        List<MultipartBody.Part> fileParts = filesToMultipartBodyParts(files);

        String baseUrl = SpUtils.getString(MyApplication.getmContext(), "Base_url_net", "");
        // Derives a client from the shared Retrofit instance, replacing only the base URL with the
        // one stored in preferences.
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(baseUrl).build();
        PartyApiService apiService = retrofit.create(PartyApiService.class);
        apiService.addNotice(
                token,
                sid,
                id,
                status,
                titled,
                contented,
                typed,
                sendtimed,
                receive_people,
                fileParts,
                null
        ).compose(new SchedulerTransformer<NoDataBean>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    // Success toasts and closes the screen; failure only toasts, leaving the form
                    // filled so the user can retry.
                    @Override
                    public void onNext(Object o) {
                        onSubmitSuccess((NoDataBean) o);
                    }

                    public void onSubmitSuccess(NoDataBean bean) {
                        toast("发布成功");
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        toast("发布失败");
                    }
                }));

    }

    /**
     * Wraps each file as a form-data part named "file" with the file's own name; the result keeps
     * the input order.
     */
    public static List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files) {
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        for (File file : files) {
            RequestBody requestBody =
                    RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part part =
                    MultipartBody.Part.createFormData("file", file.getName(), requestBody);
            parts.add(part);
        }
        return parts;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Receiver result: the count shown is the number of comma-separated ids, e.g. "3,7,9"
        // gives 3.
        if (requestCode == 0 && resultCode == RESULT_OK) {

            receiverIds = data.getStringExtra("userid");
            String userIds[] = receiverIds.split(",");

            data.getStringExtra("userName");
            data.getStringExtra("header");

            txt_add_people.setText("已选" + userIds.length + "位接收人");

        } else if (requestCode == FilePickerConst.REQUEST_CODE_DOC && resultCode == RESULT_OK) {
            // The picker is seeded with the current selection, so its result is the full set; both
            // lists are rebuilt rather than appended to.
            enclosures.clear();
            filePaths.clear();
            filePaths.addAll(data.getStringArrayListExtra("SELECTED_DOCS"));
            Log.e("tag", "" + filePaths.size());
            for (int i = 0; i < filePaths.size(); i++) {
                // File name after the last "/", e.g. "/sdcard/docs/report.pdf" gives "report.pdf"
                // and then "pdf". With no "." the whole name becomes the suffix, because
                // lastIndexOf returns -1.
                String prefix = filePaths.get(i).substring(filePaths.get(i).lastIndexOf("/") + 1);
                String suffix = prefix.substring(prefix.lastIndexOf(".") + 1);
                // Inserting at index 0 reverses the order relative to filePaths, which is the
                // mapping the delete handler relies on.
                enclosures.add(0, new EnclosureBean(suffix, prefix));
                Log.e("prefix", prefix + "    " + suffix);
            }
            if (enclosureAdapter != null) enclosureAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    //添加附件
    public void openFilePicker() {
        // Allows at most 10 documents and preselects the current paths so that they stay chosen.
        FilePickerBuilder.getInstance()
                .setMaxCount(10)
                .setSelectedFiles(filePaths)
                .pickFile(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the permission outcome to AddNoticePermissions, the same helper that made the
        // request in selectEnclosure.
        AddNoticePermissions.handlePermissionResult(this, requestCode, grantResults);
    }

}
