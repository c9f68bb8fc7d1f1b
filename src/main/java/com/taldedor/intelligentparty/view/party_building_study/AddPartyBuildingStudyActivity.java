/*
 * Lets a user add or edit a study resource made of a title, a description, one main content file
 * and a list of attachments, then uploads the local files and saves the record to the backend.
 * initView picks add or edit mode from the "id" extra, and initData starts the column lookup plus,
 * in edit mode, the detail load that fills the fields. Clicks arrive in onViewClicked, and the
 * file pickers report back through onActivityResult. submit validates the input and starts one
 * upload per local file. Each upload callback, or submit itself when nothing is local, calls
 * saveResource, which reads the mainFile, columnId and files state left by those asynchronous
 * calls.
 */
package com.taldedor.intelligentparty.view.party_building_study;

import com.taldedor.intelligentparty.util.GsonUtils;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.onlinestudy.bean.ResourceColumnBean;
import com.taldedor.intelligentparty.view.onlinestudy.bean.ResourceDetailBean;
import com.taldedor.intelligentparty.view.party_building_study.adapter.AddDecisionImplementFileAdapter;
import com.taldedor.intelligentparty.view.party_building_study.bean.UpdateFileBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.AddPartyBuildingStudyPermissions;
import unnamed.FileIconUtils;
import unnamed.FileMd5Utils;
import droidninja.filepicker.FilePickerBuilder;
import unnamed.MultipartUtils;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.Result2SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

public class AddPartyBuildingStudyActivity extends BaseActivity2 {
    /**
     * These view fields are assigned by AddPartyBuildingStudyActivity_ViewBinding from the layout
     * ids and set back to null by its unbind.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.et_title)
    VoiceEditText etTitle;
    @BindView(R.id.et_content)
    VoiceEditText etContent;
    @BindView(R.id.rv_file)
    RecyclerView rvFile;
    @BindView(R.id.tv_select_file)
    TextView tvSelectFile;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.iv_main_file_type)
    ImageView ivMainFileType;
    @BindView(R.id.tv_main_file_name)
    TextView tvMainFileName;

    /**
     * The id extra selects the mode: a null id opens an empty add screen, and a non-null id opens
     * edit mode, which loads the detail and shows the delete action.
     */
    public static void open(Context context, String id) {
        Intent intent = new Intent(context, AddPartyBuildingStudyActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * These extensions are registered with both pickers as an extra "VIDEO" file type, drawn with
     * the ppt icon drawable.
     */
    private static final String[] VIDEO_EXTENSIONS = {".mp4", ".mkv", ".avi", ".flv", ".rmvb"};
    private AddDecisionImplementFileAdapter adapter;
    /**
     * This list is handed to the adapter in initView; row deletes, upload results and saveResource
     * all read or change it.
     */
    private List<UpdateFileBean> files = new ArrayList<>();
    /**
     * Set to the first column id once loadColumn returns; it stays null if that call has not
     * finished or returned no columns, and saveResource sends it as it is.
     */
    private String columnId;
    private String resourceId;

    @Override
    public void initView() {
        resourceId = getIntent().getStringExtra("id");
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        // ORing the underline flag into the current flags keeps any paint flags already set.
        tvSelectFile.setPaintFlags(tvSelectFile.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // The header text and the delete button's visibility follow the mode given by resourceId.
        if (resourceId != null){
            tvDelete.setVisibility(View.VISIBLE);
            tvTitle.setText("编辑");
        }else {
            tvDelete.setVisibility(View.GONE);
            tvTitle.setText("添加");
        }
        tvCommit.setText("保存并上架");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvCommit.setVisibility(View.VISIBLE);
        rvFile.setNestedScrollingEnabled(false);
        rvFile.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new AddDecisionImplementFileAdapter(this, files);
        rvFile.setAdapter(adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_add_party_building_study;
    }

    @Override
    public void initListener() {
        // The adapter position is used directly as an index into files, so the adapter rows and
        // the files list must stay in the same order.
        adapter.setOnDeleteListener(new AddDecisionImplementFileAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                files.remove(position);
                adapter.refresh();
            }
        });
    }

    /**
     * The column list is always requested, but the detail only in edit mode; both calls are
     * asynchronous, so either may finish first.
     */
    @Override
    public void initData() {
        loadColumn();
        if (resourceId != null) {
            loadDetail();
        }
    }

    /**
     * Fetches the resource for resourceId and the current user; a failure only shows the error
     * message as a toast.
     */
    private void loadDetail() {
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build()
                .create(PartyApiService.class).getResourceDetail(resourceId, Constants.getUserId())
                .compose(new Result2SchedulerTransformer<ResourceDetailBean>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object object) {
                        handleDetail((ResourceDetailBean) object);
                    }

                    public void handleDetail(ResourceDetailBean bean) {
                        showDetail(bean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Toast.makeText(MyApplication.getmContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));

    }

    /**
     * Fills the form from the server record: title, HTML description parsed into styled text, and
     * the server attachments appended to the adapter. It also builds mainFile from the content
     * source fields, so a save without picking a new main file sends the existing server path. The
     * header text is replaced by the resource name.
     */
    private void showDetail(ResourceDetailBean bean) {
        if (null == bean) return;
        if (bean.name != null) {
            etTitle.setText(bean.name);
        }
        if (bean.description != null) {
            etContent.setText(Html.fromHtml(bean.description));
        }
        if (null == bean) return;
        if (bean.name != null) {
            tvTitle.setText(bean.name);
        }
        if (bean.attachments != null) {
            // Serialising the attachments to JSON and parsing them back turns each one into an
            // UpdateFileBean.
            adapter.getFiles().addAll(GsonUtils.fromJsonList(GsonUtils.toJson(bean.attachments), UpdateFileBean.class));
            adapter.refresh();
        }
        if (mainFile == null) {
            mainFile = new UpdateFileBean();
        }
        mainFile.contentSourcePath = bean.contentSourcePath;
        mainFile.contentSourceSize = "" + bean.contentSourceSize;
        mainFile.contentSourceType = bean.contentSourceType;
        mainFile.contentSourcePath = bean.contentSourcePath;
        // The tag holds the full path and the text only the name; submit reads the tag back when a
        // picked main file has to be uploaded.
        tvMainFileName.setTag(bean.contentSourcePath);
        tvMainFileName.setText(getFileName(bean.contentSourcePath));
        // Takes the text after the last dot in lower case, e.g. "x/Study.PDF" gives "pdf"; with no
        // dot, lastIndexOf gives -1 and the whole path is used.
        String suf = bean.contentSourcePath.substring(bean.contentSourcePath.lastIndexOf(".") + 1).toLowerCase();
        ivMainFileType.setImageResource(FileIconUtils.getIconResource(suf));
    }

    @OnClick({R.id.iv_back, R.id.tv_save, R.id.ll_main_file, R.id.tv_commit, R.id.tv_delete, R.id.tv_select_file})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                // Both save buttons go through submit and differ only in the commitType they set,
                // 3 here and 1 for tv_commit.
                commitType = 3;
                submit();
                break;
            case R.id.ll_main_file:
                // Both file entries only request storage permission here; the result comes back
                // through onRequestPermissionsResult to the same helper.
                AddPartyBuildingStudyPermissions.requestSecondaryStoragePermission(this);
                break;
            case R.id.tv_commit:
                commitType = 1;
                submit();
                break;
            case R.id.tv_delete:
                delete();
                break;
            case R.id.tv_select_file:
                AddPartyBuildingStudyPermissions.requestStoragePermission(this);
                break;
        }
    }

    /**
     * The server replies with an integer. Only 1 counts as success and closes the screen; any
     * other value shows a failure toast and the screen stays open.
     */
    private void delete() {
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build()
                .create(PartyApiService.class).deleteResource(resourceId)
                .compose(new Result2SchedulerTransformer<Integer>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object object) {
                        handleDelete((Integer) object);
                    }

                    public void handleDelete(Integer bean) {
                        if (bean == 1) {
                            Toast.makeText(MyApplication.getmContext(), "删除成功", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(MyApplication.getmContext(), "删除失败,只能删除下架或转换失败的资料", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Toast.makeText(MyApplication.getmContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Set by the clicked button just before submit. It is sent with the save request, and
     * handleSave uses it to pick the success text, where 1 gets its own message.
     */
    private int commitType;

    /**
     * validateInput returns true on invalid input, so a true result stops the submit. The uploads
     * run in parallel and each callback checks whether saving can go ahead. Only when there is no
     * new main file and no local attachment does submit save directly.
     */
    private void submit() {
        if (validateInput()) return;
        if (mainFileSelected) {
            // Clearing mainFile makes handleUpload's check hold back the save until the new main
            // file's upload has stored its result here.
            mainFile = null;
            uploadFile(new File((String) tvMainFileName.getTag()), true);
        }
        if (adapter.getLocalFileCount() > 0) {
            List<UpdateFileBean> list = adapter.getLocalFiles();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isLocalFile) {
                    uploadFile(new File(list.get(i).contentSourcePath), false);
                }
            }
        }
        if (mainFileSelected == false && adapter.getLocalFileCount() == 0) {
            saveResource();
        }
    }

    /**
     * Allows up to 10 files and preselects the paths already picked; results return under request
     * code 53.
     */
    public void pickDocuments() {
        FilePickerBuilder.getInstance().setMaxCount(10).setSelectedFiles(adapter.getLocalFilePaths())
                .addFileSupport("VIDEO", VIDEO_EXTENSIONS, R.drawable.icon_file_ppt)
                .pickFile(this, 53);
    }

    public void pickMainFile() {
        // A single selection, returned under request code 54 so onActivityResult can tell it apart
        // from the attachment picker.
        FilePickerBuilder.getInstance().setMaxCount(1).addFileSupport("VIDEO", VIDEO_EXTENSIONS,R.drawable.icon_file_ppt).pickFile(this, 54);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission helper decides from the request code and grant results what happens next.
        AddPartyBuildingStudyPermissions.onStoragePermissionResult(this, requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 53 && resultCode == Activity.RESULT_OK) {
            // The picker returns its whole selection, including the preselected paths, so the
            // adapter's local entries are dropped first and then added again from the returned
            // list.
            adapter.removeLocalFiles();
            adapter.addFiles(data.getStringArrayListExtra("SELECTED_DOCS"));
            adapter.refresh();
        } else if (requestCode == 54 && resultCode == Activity.RESULT_OK) {
            // Only the first returned path is used. It updates the icon, name and tag and sets
            // mainFileSelected; nothing is uploaded until submit.
            List<String> result = data.getStringArrayListExtra("SELECTED_DOCS");
            if (result != null && result.size() > 0) {
                String path = result.get(0);
                String suf = getFileExtension(path);
                ivMainFileType.setImageResource(FileIconUtils.getIconResource(suf));
                tvMainFileName.setText(getFileName(path));
                tvMainFileName.setTag(path);
                mainFileSelected = true;
            }
        }
    }

    /**
     * Holds the fields that saveResource sends as the main content: it comes from showDetail in
     * edit mode or from the main upload's result.
     */
    private UpdateFileBean mainFile;
    /**
     * Only ever set to true, in onActivityResult, so after one pick every later submit uploads the
     * main file again.
     */
    private boolean mainFileSelected;

    /**
     * Returns the part after the last slash, e.g. "/sdcard/doc/a.pdf" gives "a.pdf"; a path
     * without a slash is returned whole.
     */
    private String getFileName(String path) {
        return path.substring(path.lastIndexOf("/") + 1);
    }

    /**
     * Lower-cases the part after the last dot, e.g. "files/Report.DOCX" gives "docx".
     */
    private String getFileExtension(String path) {
        return path.substring(path.lastIndexOf(".") + 1).toLowerCase();
    }

    /**
     * Requests the columns for the fixed argument "6" and keeps only the first column's id in
     * columnId.
     */
    private void loadColumn() {
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build()
                .create(PartyApiService.class).listResourceColumns("6")
                .compose(new Result2SchedulerTransformer<List<ResourceColumnBean>>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object object) {
                        handleColumns((List<ResourceColumnBean>) object);
                    }

                    public void handleColumns(List<ResourceColumnBean> columns) {
                        if (null == columns || columns.size() <= 0) return;
                        columnId = columns.get(0).id;
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Toast.makeText(MyApplication.getmContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Sends a multipart upload with the file's MD5, the file part and two fixed "1" fields. In the
     * callback a main file's result goes into mainFile. An attachment's result replaces the entry
     * in files whose contentSourcePath equals the file's absolute path, and keeps the old name
     * when that name is not empty.
     */
    private void uploadFile(File file, boolean isMain) {
        if (file == null) return;
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build()
                .create(PartyApiService.class)
                .updateResourceFile(MultipartUtils.toRequestBody("1"),
                        MultipartUtils.toRequestBody(FileMd5Utils.computeMd5(file)),
                        MultipartUtils.toRequestBody("1"), MultipartUtils.toPart(file))
                .compose(new Result2SchedulerTransformer<UpdateFileBean>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object object) {
                        handleUpload((UpdateFileBean) object);
                    }

                    public void handleUpload(UpdateFileBean bean) {
                        bean.isMainFile = isMain;
                        if (isMain) {
                            mainFile = bean;
                        } else {
                            for (int index = 0; index < files.size(); index++) {
                                if (file.getAbsolutePath().equals(files.get(index).contentSourcePath)) {
                                    if (!TextUtils.isEmpty(files.get(index).name)) {
                                        bean.name = files.get(index).name;
                                    }
                                    files.set(index, bean);
                                }
                            }
                        }
                        // Saves only when the new main file, if one was picked, has finished
                        // uploading and the adapter counts no local files left. For example, with
                        // a main file and two attachments, callbacks that arrive while mainFile is
                        // still null or local entries remain do nothing, and the last one to
                        // arrive calls saveResource.
                        if ((mainFileSelected == true && mainFile != null) || mainFileSelected == false) {
                            if (adapter.getLocalFileCount() == 0) {
                                saveResource();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Toast.makeText(MyApplication.getmContext(), throwable.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }));
    }

    /**
     * Returns true, after showing a toast, on the first failed check: empty title, empty
     * description, empty main file label, or local attachments over 10 * 1024 * 1024 = 10,485,760
     * bytes in total. Server attachments and the main file are not counted. File.length gives 0
     * for a missing file.
     */
    private boolean validateInput() {
        if (TextUtils.isEmpty(etTitle.getText().toString().trim())) {
            Toast.makeText(this, "标题不能为空", Toast.LENGTH_SHORT).show();
            return true;
        }
        if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
            Toast.makeText(this, "资料描述不能为空", Toast.LENGTH_SHORT).show();
            return true;
        }
        if (TextUtils.isEmpty(tvMainFileName.getText().toString().trim())) {
            Toast.makeText(this, "上传内容文件不能为空", Toast.LENGTH_SHORT).show();
            return true;
        }
        long length = 0;
        List<File> allFiles = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getFiles().get(i).isLocalFile) {
                File f = new File(adapter.getFiles().get(i).contentSourcePath);
                allFiles.add(f);
                length += f.length();
            }
        }
        if (length > 10 * 1024 * 1024) {
            Toast.makeText(this, "上传文档不得超过10M", Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    /**
     * Removes entries flagged as the main file from files and serialises the rest as the
     * attachment JSON. It sends this with the form text, columnId and mainFile's source fields,
     * with type fixed at 2 and isUpload at 1. On success it shows the toast chosen by commitType
     * and closes the screen.
     */
    private void saveResource() {
        String title = etTitle.getText().toString().trim();
        String description = etContent.getText().toString().trim();
        int isUpload = 1;
        int type = 2;
        for (UpdateFileBean bean : files) {
            if (bean.isMainFile) {
                files.remove(bean);
            }
        }
        // An empty attachment list is sent as null rather than as an empty JSON array.
        String attachment = files != null && files.size() > 0 ? GsonUtils.toJson(files) : null;
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build()
                .create(PartyApiService.class).addResourceInfo(resourceId, title, columnId,
                description, mainFile.contentSourceType, mainFile.contentSourcePath,
                mainFile.contentSourceSize, mainFile.md5value, 1, type, commitType, isUpload, Constants.getUserId(), "", attachment)
                .compose(new SchedulerTransformer<String>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object object) {
                        handleSave((String) object);
                    }

                    public void handleSave(String result) {
                        if (1 == commitType) {
                            Toast.makeText(MyApplication.getmContext(), "保存并上架成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(MyApplication.getmContext(), "保存成功", Toast.LENGTH_SHORT).show();
                        }
                        finish();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Toast.makeText(MyApplication.getmContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }
}
