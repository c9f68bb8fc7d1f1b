/*
 * Form screen that creates a new entry, or edits an existing one when an "id" extra was supplied.
 * Type, column, resource, content text and visibility each come back from a separate picker screen
 * through onActivityResult and are kept in fields. An optional document comes from a file picker
 * reached after a storage-permission request. In edit mode, loadFeelingsDetail fetches the saved
 * entry and fillDetail overwrites the prefilled fields with it. submitFeelings checks the fields
 * in a fixed order, packs them into multipart parts, calls addThought for a new entry or
 * addResourceThought for an existing one, and closes the screen on success.
 */
package com.taldedor.intelligentparty.view.onlinestudy.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.onlinestudy.bean.FeelingsDetailBean;
import com.taldedor.intelligentparty.view.onlinestudy.bean.FeelingsPublicTypeBean;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import unnamed.RetrofitClient;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.Result2SchedulerTransformer;
import unnamed.FeelingsStoragePermission;
import com.jaeger.library.StatusBarUtil;
import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;

public class AddEditFeelingsActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_feelings_type)
    TextView tvFeelingsType;
    @BindView(R.id.tv_column_name)
    TextView tvColumnName;
    @BindView(R.id.tv_resource_name)
    TextView tvResourceName;
    @BindView(R.id.et_title)
    VoiceEditText etTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_content_size)
    TextView tvContentSize;
    @BindView(R.id.tv_word_name)
    TextView tvWordName;
    @BindView(R.id.tv_upload)
    TextView tvUpload;
    @BindView(R.id.tv_public_type)
    TextView tvPublicType;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    private String type;
    /**
     * Null means add mode. When set, it switches the title, triggers the detail fetch, selects the
     * edit endpoint and is sent as an extra part.
     */
    private String feelingsId;
    /**
     * Current selections: feelingsType holds the code "1" or "2", columnId and resourceId hold the
     * picked ids, and content holds the body text. Picker results and fillDetail overwrite them,
     * and submitFeelings reads them directly.
     */
    private String feelingsType, feelingsTypeName, columnId, columnName, resourceId, resourceName, content;
    /**
     * Paths of the chosen document. The picker is limited to one file, this list is handed back to
     * it as the preselection, and only the first path is uploaded.
     */
    private ArrayList<String> selectedFiles = new ArrayList<>();
    /**
     * Visibility code "1" to "4". The default "1" matches the label set in initView and is sent as
     * the status part.
     */
    private String publicType = "1";
    /**
     * Comma-joined user ids from the visibility picker, sent only when publicType is "2" or "3".
     */
    private String selectedUserIds;

    /**
     * Last bean returned by the visibility picker, passed back to that picker only while the code
     * is "2" or "3".
     */
    private FeelingsPublicTypeBean publicTypeBean;//公开方式

    @Override
    public int getLayout() {
        return R.layout.activity_add_edit_feelings;
    }

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);

        tvCommit.setText("确定");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvCommit.setVisibility(View.VISIBLE);

        tvUpload.setPaintFlags(tvUpload.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvDelete.setPaintFlags(tvDelete.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        tvPublicType.setText("公开（所有人可见）");

        // The id is read here rather than in initData; initData and loadFeelingsDetail both rely
        // on it already being set when they run.
        feelingsId = getIntent().getStringExtra("id");
    }

    /**
     * Each row launches a picker with its own request code (100 type, 200 column, 300 resource,
     * 400 content, 500 visibility), and onActivityResult uses that code to route the returned
     * data.
     */
    @OnClick({R.id.iv_back, R.id.ll_feelings_type, R.id.ll_select_column, R.id.ll_select_resource, R.id.ll_content,
            R.id.tv_upload, R.id.tv_delete, R.id.tv_commit, R.id.ll_public_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_feelings_type:
                Intent intent1 = new Intent(AddEditFeelingsActivity.this, AddFeelingsSelectActivity.class);
                intent1.putExtra("type", "1");
                // The current selection is passed as "id" so the picker receives what is already
                // chosen; the extra is omitted until something has been picked.
                if (feelingsType != null) {
                    intent1.putExtra("id", feelingsType);
                }
                startActivityForResult(intent1, 100);
                break;
            case R.id.ll_select_column:
                Intent intent2 = new Intent(AddEditFeelingsActivity.this, AddFeelingsSelectActivity.class);
                intent2.putExtra("type", "2");
                if (columnId != null) {
                    intent2.putExtra("id", columnId);
                }
                startActivityForResult(intent2, 200);
                break;
            case R.id.ll_select_resource:
                // Resources are listed per column, so a column must be chosen first, and its id is
                // sent along with the request.
                if (columnId == null) {
                    Toast.makeText(this, "请先选择栏目", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent3 = new Intent(AddEditFeelingsActivity.this, AddFeelingsSelectActivity.class);
                intent3.putExtra("type", "3");
                if (resourceId != null) {
                    intent3.putExtra("id", resourceId);
                }
                intent3.putExtra("columnId", columnId);
                startActivityForResult(intent3, 300);
                break;
            case R.id.ll_content:
                Intent intent5 = new Intent(AddEditFeelingsActivity.this, AddFeelingsContentActivity.class);
                if (content != null) {
                    intent5.putExtra("content", content);
                }
                startActivityForResult(intent5, 400);
                break;
            case R.id.ll_public_type: //公开方式
                Intent intent4 = new Intent(AddEditFeelingsActivity.this, FeelingsPublicTypeActivity.class);
                intent4.putExtra("type", publicType);
                // The previous people selection only matters for the two modes that name users, so
                // the bean is forwarded only for "2" and "3".
                if ("2".equals(publicType) || "3".equals(publicType)) {
                    if (publicTypeBean != null) {
                        intent4.putExtra("publicTypeBean", publicTypeBean);
                    }
                }
                startActivityForResult(intent4, 500);
                break;
            case R.id.tv_upload:
                // The document picker is not opened here; the permission helper handles the
                // storage request, and its answer arrives in onRequestPermissionsResult.
                FeelingsStoragePermission.requestStoragePermission(AddEditFeelingsActivity.this);
                break;
            case R.id.tv_delete:
                refreshDeleteButton();
                break;
            case R.id.tv_commit:
                submitFeelings();
                break;
        }
    }

    @Override
    public void initData() {
        type = getIntent().getStringExtra("type");

        // The heading reflects add or edit mode, using the id read in initView.
        if (feelingsId == null) {
            tvTitle.setText("添加心得");
        } else {
            tvTitle.setText("编辑心得");
        }

        // Prefill values from the launching screen. Codes "1" and "2" get labels; any other code
        // leaves the label untouched but is still kept in feelingsType.
        feelingsType = getIntent().getStringExtra("feelingsType");
        if (feelingsType != null && feelingsType.equals("1")) {
            tvFeelingsType.setText("资料心得");
        } else if (feelingsType != null && feelingsType.equals("2")) {
            tvFeelingsType.setText("专题心得");
        }
        columnId = getIntent().getStringExtra("columnId");
        columnName = getIntent().getStringExtra("columnName");
        resourceId = getIntent().getStringExtra("resourceId");
        resourceName = getIntent().getStringExtra("resourceName");
        content = getIntent().getStringExtra("content");
        // The size label shows the character count; for example, a 120-character body shows
        // "120字".
        if (content != null) {
            tvContentSize.setText(content.length() + "字");
        } else {
            tvContentSize.setText("");
        }

        if (columnName != null) {
            tvColumnName.setText(columnName);
        }
        if (resourceName != null) {
            tvResourceName.setText(resourceName);
        }
        // Runs last so that, in edit mode, server values replace any prefilled extras they
        // overlap.
        loadFeelingsDetail();
    }

    @Override
    public void initListener() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are accepted only with RESULT_OK, so a cancelled picker leaves every field as it
        // was.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            if (data != null) {
                feelingsType = data.getStringExtra("id");
                feelingsTypeName = data.getStringExtra("name");
                if (feelingsTypeName != null) {
                    tvFeelingsType.setText(feelingsTypeName);
                } else {
                    tvFeelingsType.setText("");
                }
            }
        } else if (requestCode == 200 && resultCode == RESULT_OK) {
            if (data != null) {
                // A new column invalidates the old resource, so the resource is cleared and must
                // be picked again before submitFeelings passes its resourceId check.
                resourceId = null;
                resourceName = null;
                tvResourceName.setText("");
                columnId = data.getStringExtra("id");
                columnName = data.getStringExtra("name");
                if (columnName != null) {
                    tvColumnName.setText(columnName);
                } else {
                    tvColumnName.setText("");
                }
            }
        } else if (requestCode == 300 && resultCode == RESULT_OK) {
            // Takes the resource id and name from the picker; a missing name blanks the label
            // while the id is still stored.
            resourceId = data.getStringExtra("id");
            resourceName = data.getStringExtra("name");
            if (resourceName != null) {
                tvResourceName.setText(resourceName);
            } else {
                tvResourceName.setText("");
            }
        } else if (requestCode == FilePickerConst.REQUEST_CODE_DOC && resultCode == RESULT_OK) {
            if (data != null) {
                // The new pick replaces any earlier one rather than adding to it.
                selectedFiles.clear();
                selectedFiles.addAll(data.getStringArrayListExtra("SELECTED_DOCS"));
                if (selectedFiles.size() > 0) {
                    String path = selectedFiles.get(0);
                    // Only the part after the last slash is shown; for example,
                    // "/storage/docs/plan.docx" shows "plan.docx". The delete link appears once a
                    // file is chosen.
                    String name = path.substring(path.lastIndexOf("/") + 1);
                    name.substring(name.lastIndexOf(".") + 1);
                    tvWordName.setText(name);
                    tvDelete.setVisibility(View.VISIBLE);
                }
            }
        } else if (requestCode == 400 && resultCode == RESULT_OK) {
            if (data != null) {
                content = data.getStringExtra("content");
                if (content != null) {
                    tvContentSize.setText(content.length() + "字");
                } else {
                    tvContentSize.setText("");
                }
            }
        } else if (requestCode == 500 && resultCode == RESULT_OK) {
            if (data != null) {
                // The picker returns the whole bean. Its type sets publicType and the label, and a
                // code outside "1" to "4" updates publicType without changing the label.
                publicTypeBean = (FeelingsPublicTypeBean) data.getSerializableExtra("publicTypeBean");
                StringBuilder sb = new StringBuilder();
                if (publicTypeBean != null) {
                    publicType = publicTypeBean.type;
                    if ("1".equals(publicType)) {//公开(所有人)
                        tvPublicType.setText("公开（所有人可见）");
                    } else if ("2".equals(publicType)) {//部分可见
                        tvPublicType.setText("部分可见（选中的朋友可见）");
                    } else if ("3".equals(publicType)) {//不给谁看
                        tvPublicType.setText("不给谁看（选中的朋友不可见）");
                    } else if ("4".equals(publicType)) {//私密（仅自己可见）
                        tvPublicType.setText("私密（仅自己可见）");
                    }
                    // Ids are joined with a trailing comma that is then cut, so users 12 and 34
                    // give "12,34". An empty list leaves selectedUserIds at its earlier value.
                    if (null != publicTypeBean.selectPeople) {
                        for (int i = 0; i < publicTypeBean.selectPeople.size(); i++) {
                            sb.append(publicTypeBean.selectPeople.get(i).userId).append(",");
                        }
                        if (sb.toString().length() > 0) {
                            selectedUserIds = sb.subSequence(0, sb.length() - 1).toString();
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens the document picker limited to one file, preselecting the current path so reopening it
     * shows the earlier choice.
     */
    public void openFilePicker() {
        FilePickerBuilder.getInstance()
                .setMaxCount(1)
                .setSelectedFiles(selectedFiles)
                .pickFile(AddEditFeelingsActivity.this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to the permission helper, which continues once the user has answered
        // the storage request.
        FeelingsStoragePermission.onStoragePermissionResult(AddEditFeelingsActivity.this, requestCode, grantResults);
    }

    /**
     * 获取心得数据详情
     */
    private void loadFeelingsDetail() {
        // Nothing to load in add mode.
        if (feelingsId == null) {
            return;
        }
        //创建被观察者
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class).getThoughtDetail(feelingsId, Constants.getUserId())
                .compose(new Result2SchedulerTransformer<FeelingsDetailBean>())
                .subscribe(new ProgressSubscriber<>(this, new ResultCallback<FeelingsDetailBean>() {
                    @Override
                    public void onNext(FeelingsDetailBean result) {
                        handleDetail(result);
                    }

                    public void handleDetail(FeelingsDetailBean result) {
                        fillDetail(result);
                    }

                    @Override
                    public void onError(Throwable errorMsg) {
                        // A failed fetch only shows the error message, and the form keeps whatever
                        // values were prefilled.
                        Toast.makeText(MyApplication.getmContext(), errorMsg.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * 填充心得数据详情
     *
     * @param data 心得详情
     */
    private void fillDetail(FeelingsDetailBean data) {
        // Fields missing from the response are skipped, so prefilled values stay. The type is
        // inferred as "1" when a resource id is present, otherwise as "2" when a special subject
        // id is present.
        if (data == null) {
            return;
        }
        if (data.title != null) {
            etTitle.setText(data.title);
        }
        if (data.content != null) {
            tvContentSize.setText(data.content.length() + "字");
            content = data.content;
        }
        if (!TextUtils.isEmpty(data.resourceId)) {
            feelingsType = "1";
            feelingsTypeName = "资料心得";
            tvFeelingsType.setText("资料心得");
        } else if (!TextUtils.isEmpty(data.specialSubjectId)) {
            feelingsType = "2";
            feelingsTypeName = "专题心得";
            tvFeelingsType.setText("专题心得");
        }
        // The resource and column ids are taken only when the matching name is present, so each id
        // and its label change together.
        if (data.resource != null && data.resource.name != null) {
            resourceId = data.resource.id;
            tvResourceName.setText(data.resource.name);
        }
        if (data.resource != null && data.resource.resourceColumnVo != null && data.resource.resourceColumnVo.name != null) {
            columnId = data.resource.resourceColumnVo.id;
            tvColumnName.setText(data.resource.resourceColumnVo.name);
        }
    }

    private void refreshDeleteButton() {
        tvDelete.getVisibility();
    }

    /**
     * 提交心得日志
     */
    private void submitFeelings() {
        // Checks run in this order and stop at the first failure with a toast: type, column,
        // resource, non-blank title, then either content text or a chosen document.
        if (feelingsType == null) {
            Toast.makeText(this, "请选择心得类型", Toast.LENGTH_SHORT).show();
            return;
        }
        if (columnId == null) {
            Toast.makeText(this, "请选择栏目名称", Toast.LENGTH_SHORT).show();
            return;
        }

        if (resourceId == null) {
            Toast.makeText(this, "请选择资料名称", Toast.LENGTH_SHORT).show();
            return;
        }

        // The title is trimmed, so one made only of spaces counts as empty, and a valid title is
        // sent without surrounding spaces.
        String title = etTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            Toast.makeText(this, "请填写心得的标题", Toast.LENGTH_SHORT).show();
            return;
        }

        if ((content == null || TextUtils.isEmpty(content)) && 0 == selectedFiles.size()) {
            Toast.makeText(this, "请填写心得的内容或上传文档", Toast.LENGTH_SHORT).show();
            return;
        }

        // Each text value becomes its own multipart/form-data body for the Retrofit call.
        RequestBody userID = RequestBody.create(MediaType.parse("multipart/form-data"), Constants.getUserId());
        RequestBody requestFeelingsType = RequestBody.create(MediaType.parse("multipart/form-data"), feelingsType);
        RequestBody.create(MediaType.parse("multipart/form-data"), columnId);
        RequestBody requestResourceId = RequestBody.create(MediaType.parse("multipart/form-data"), resourceId);
        RequestBody requestTitle = RequestBody.create(MediaType.parse("multipart/form-data"), title);
        // Empty content is allowed when a document is attached, and is then sent as an empty
        // string instead of null.
        RequestBody requestContent = RequestBody.create(MediaType.parse("multipart/form-data"), content != null ? content : "");
        MultipartBody.Part requestContentFile = null;
        // The document goes in a part named "contentFile" that carries the file's own name.
        if (selectedFiles.size() > 0) {
            //创建 RequestBody
            File file = new File(selectedFiles.get(0));
            RequestBody fileRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            requestContentFile = MultipartBody.Part.createFormData("contentFile", file.getName(), fileRequestBody);
        }
        RequestBody requestStatus = RequestBody.create(MediaType.parse("multipart/form-data"), publicType);
        RequestBody requestUserIds;
        // Modes "2" and "3" send the joined ids, or null if none were chosen; other modes send an
        // empty string.
        if ("2".equals(publicType) || "3".equals(publicType)) {
            if (selectedUserIds != null) {
                requestUserIds = RequestBody.create(MediaType.parse("multipart/form-data"), selectedUserIds);
            } else {
                requestUserIds = null;
            }
        } else {
            requestUserIds = RequestBody.create(MediaType.parse("multipart/form-data"), "");
        }

        // This flag is sent as "false" on every submission from this screen.
        RequestBody requestFlag = RequestBody.create(MediaType.parse("multipart/form-data"), "false");

        //添加心得
        if (feelingsId == null) {
            // Add mode calls addThought; both calls pass null in the argument position right after
            // the resource id.
            RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class).addThought(userID, requestFeelingsType,
                    requestResourceId, null, requestTitle, requestContent, requestContentFile, requestStatus, requestUserIds, requestFlag)
                    .compose(new Result2SchedulerTransformer<NoDataBean>())
                    .subscribe(new ProgressSubscriber<>(this, new ResultCallback<NoDataBean>() {
                        @Override
                        public void onNext(NoDataBean result) {
                            handleResult(result);
                        }

                        public void handleResult(NoDataBean result) {
                            // Success shows a toast and finishes, returning to the launching
                            // screen.
                            Toast.makeText(MyApplication.getmContext(), "成功", Toast.LENGTH_SHORT).show();
                            finish();
                        }

                        @Override
                        public void onError(Throwable errorMsg) {
                            Toast.makeText(MyApplication.getmContext(), errorMsg.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }));

        } else { //编辑心得
            // Edit mode adds the entry id as the first part and calls addResourceThought with the
            // remaining parts unchanged.
            RequestBody requestFeelingsId = RequestBody.create(MediaType.parse("multipart/form-data"), feelingsId);
            RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class).addResourceThought(requestFeelingsId, userID, requestFeelingsType,
                    requestResourceId, null, requestTitle, requestContent, requestContentFile, requestStatus, requestUserIds, requestFlag)
                    .compose(new Result2SchedulerTransformer<NoDataBean>())
                    .subscribe(new ProgressSubscriber<>(this, new ResultCallback<NoDataBean>() {
                        @Override
                        public void onNext(NoDataBean result) {
                            handleResult(result);
                        }

                        public void handleResult(NoDataBean result) {
                            // Same ending as add mode, with its own success text.
                            Toast.makeText(MyApplication.getmContext(), "编辑心得成功", Toast.LENGTH_SHORT).show();
                            finish();
                        }

                        @Override
                        public void onError(Throwable errorMsg) {
                            Toast.makeText(MyApplication.getmContext(), errorMsg.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }));
        }
    }
}
