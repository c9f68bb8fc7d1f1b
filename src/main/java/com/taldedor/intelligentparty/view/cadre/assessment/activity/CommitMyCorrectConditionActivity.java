/*
 * Lets a user submit a description of how a rectification measure was carried out, with optional
 * attached documents. initView shows the question title behind a scaled icon, along with the
 * deadline and measure text taken from intent extras. The upload link asks for permissions through
 * CommitMyCorrectConditionPermissions, and document paths picked afterwards come back in
 * onActivityResult into selectedDocPaths and the displayed name list. Commit runs
 * validateAndUpload, which stores the trimmed description in contentText and uploads any selected
 * files. Only after that does it call submitCorrection, which reads contentText and measuresId to
 * post the record and finishes with RESULT_OK on success.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.BaseFileBean;
import com.taldedor.intelligentparty.bean.UploadFileBean;
import com.taldedor.intelligentparty.util.DimensionUtil;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.UploadFileUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.issues.adapter.AddFileAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.BitmapSpan;
import unnamed.CommitMyCorrectConditionPermissions;
import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.Result2SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import com.jaeger.library.StatusBarUtil;

public class CommitMyCorrectConditionActivity extends BaseActivity2 {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_question_title)
    TextView tvQuestionTitle;
    @BindView(R.id.tv_measures_content)
    TextView tvMeasuresContent;
    @BindView(R.id.tv_deadline)
    TextView tvDeadline;
    @BindView(R.id.rv_file_list)
    RecyclerView rvFileList;
    @BindView(R.id.tv_upload_file)
    TextView tvUploadFile;
    @BindView(R.id.et_content)
    EditText etContent;
    private String conditionId;
    /**
     * Taken from the "measuresId" extra and sent as the first argument of the completion request;
     * it is null if the extra is absent.
     */
    private String measuresId;
    /**
     * Display names shown by fileAdapter, rebuilt together with selectedDocPaths so entry i names
     * the file at path i.
     */
    private List<String> fileNames;
    private AddFileAdapter fileAdapter;
    /**
     * Set by validateAndUpload before any upload starts and read later by submitCorrection, which
     * may run from an upload callback.
     */
    private String contentText;

    @Override
    public int getLayout() {
        return R.layout.activity_cadre_assessment_commit_my_correct_condition;
    }

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, this.getResources().getColor(R.color.white), 0);
        tvCommit.setText("提交");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvCommit.setVisibility(View.VISIBLE);
        tvTitle.setText("整改落实提交");
        // OR-ing the flag adds an underline while keeping the paint's other flags.
        tvUploadFile.getPaint().setFlags(tvUploadFile.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        Bitmap bitmap= BitmapFactory.decodeResource(getResources(),R.mipmap.png_zhenggai);
        int bmpW=bitmap.getWidth();
        int bmpH=bitmap.getHeight();
        float scaleW;
        // The factor makes the icon 50 dp tall: if dip2px returns 150 px and the bitmap is 100 px
        // high, scaleW is 1.5. Applying it to both axes keeps the aspect ratio, so an 80x100
        // bitmap becomes 120x150.
        scaleW=(float)DimensionUtil.dip2px(this,50)/bmpH;

        Matrix matrix=new Matrix();
        matrix.postScale(scaleW,scaleW);
        Bitmap bitmap1=Bitmap.createBitmap(bitmap,0,0,bmpW,bmpH,matrix,true);
        BitmapSpan bitmapSpan=new BitmapSpan(bitmap1);
        conditionId=getIntent().getStringExtra("id");
        measuresId=getIntent().getStringExtra("measuresId");
        String question_title=getIntent().getStringExtra("questionTitle");
        if(question_title!=null){
            SpannableString ss=new SpannableString("type    ");
            // The span is placed over the first four characters, the word "type", while the four
            // spaces after it remain as a gap before the appended title.
            ss.setSpan(bitmapSpan,0,4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvQuestionTitle.setText(ss);
            // append adds the title as plain text after the spanned prefix, so the span does not
            // extend over it.
            tvQuestionTitle.append(question_title);
        }else{
            tvQuestionTitle.setText("");
        }
        String deadline=getIntent().getStringExtra("deadline");
        if(deadline!=null){
            tvDeadline.setText(deadline);
        }
        String content=getIntent().getStringExtra("content");
        if(content!=null){
            tvMeasuresContent.setText(content);
        }
        rvFileList.setNestedScrollingEnabled(false);
        rvFileList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        fileNames = new ArrayList<>();
        // fileNames is handed to the adapter once here, and afterwards it is only refreshed
        // through notifyDataSetChanged in onActivityResult.
        fileAdapter = new AddFileAdapter(this, (ArrayList) fileNames);
        rvFileList.setAdapter(fileAdapter);


    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.iv_back, R.id.tv_commit, R.id.tv_upload_file})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                validateAndUpload();
                break;
            case R.id.tv_upload_file:
                CommitMyCorrectConditionPermissions.requestPermissions(this);
                break;
        }
    }
    /**
     * 上传文件之前检查内容是否为空
     */
    private void validateAndUpload() {
        // Stored in a field because submitCorrection reads it later; text made only of spaces
        // trims to empty and stops the submit with a prompt.
        contentText = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(contentText)) {
            Toast.makeText(this,"请输入整改落实描述",Toast.LENGTH_SHORT).show();
            return;
        }
        final List<File> files = new ArrayList();
        // Each selected path becomes a File; with no picked documents the list stays empty and the
        // record is submitted without attachments.
        for (int i = 0; i < selectedDocPaths.size(); i++) {
            files.add(new File(selectedDocPaths.get(i)));
        }
        if (files.size() > 0) {
            final List<UploadFileBean> uploaded = new ArrayList<>();
            UploadFileUtils uploadFileUtils = new UploadFileUtils(this, files);
            uploadFileUtils.uploadFiles(new UploadFileUtils.Callback() {
                @Override
                public void onSuccess(UploadFileBean fileBean) {
                    uploaded.add(fileBean);
                    // Submits once the count of successful uploads equals the file count, for
                    // example after the third success for three files; a failure only shows its
                    // message and does not call submitCorrection.
                    if (uploaded.size() == files.size()) {
                        submitCorrection(uploaded);
                    }
                }

                @Override
                public void onFailed(String message) {
                    Toast.makeText(MyApplication.getmContext(), message, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // null tells submitCorrection there are no attachments.
            submitCorrection(null);
        }
    }

    /**
     * 提交整改落实描述及已上传的附件
     *
     * @param fileRecordList 已上传的文件，可为 null
     */
    private void submitCorrection(List<UploadFileBean> fileRecordList) {
        final List<BaseFileBean> fileList = new ArrayList<>();
        if (fileRecordList != null) {
            // Each upload result is reduced to its name and contentSourcePath, stored as file_name
            // and file_path.
            for (int i = 0; i < fileRecordList.size(); i++) {
                BaseFileBean baseFileBean = new BaseFileBean();
                baseFileBean.file_name = fileRecordList.get(i).name;
                baseFileBean.file_path = fileRecordList.get(i).contentSourcePath;
                fileList.add(baseFileBean);
            }
        }
        String str = null;
        // With no attachments the file argument stays null rather than becoming an empty JSON
        // array.
        if (fileList.size() > 0) {
            str = GsonUtils.toJson(fileList);
        }
        // newBuilder derives a separate Retrofit instance from the shared client, pointed at
        // UrlUtil's Java base URL, leaving the shared one unchanged.
        PartyApiService partyApiService = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class);
        // Arguments: the measure id, the description stored by validateAndUpload, and the JSON
        // attachment list or null.
        partyApiService.insertRectificationComplete(measuresId,contentText,str)
                .compose(new Result2SchedulerTransformer<Integer>())
                .subscribe(new ProgressSubscriber<>(this,new ResultCallback<Integer>() {
                    @Override
                    public void onNext(Integer integer) {
                        handleSubmitSuccess(integer);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure only shows the error message, and the screen stays open so the
                        // user can submit again.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Paths picked in the document picker; field initializers run at construction, so this list is
     * empty, not null, before any pick.
     */
    private ArrayList<String> selectedDocPaths = new ArrayList<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful document-picker results are handled, so a cancelled pick keeps the
        // earlier selection.
        if (requestCode == FilePickerConst.REQUEST_CODE_DOC && resultCode == RESULT_OK) {
            // Both lists are cleared and rebuilt together so names stay aligned with paths; a null
            // data intent leaves both empty.
            selectedDocPaths.clear();
            fileNames.clear();
            if (data != null) {
                selectedDocPaths.addAll(data.getStringArrayListExtra("SELECTED_DOCS"));
            }
            for (int i = 0; i < selectedDocPaths.size(); i++) {
                // The name is the text after the last slash, so "/sdcard/docs/plan.pdf" gives
                // "plan.pdf"; a path with no slash makes lastIndexOf return -1, and the whole path
                // is kept.
                String fileName = selectedDocPaths.get(i).substring(selectedDocPaths.get(i).lastIndexOf("/") + 1);
                String type = fileName.substring(fileName.lastIndexOf(".") + 1);
                fileNames.add(fileName);
            }
            fileAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Opens the document picker for up to 10 files, preselecting the current paths so a new pick
     * starts from the existing selection; onActivityResult handles the outcome.
     */
    public void pickFiles() {
        FilePickerBuilder.getInstance()
                .setMaxCount(10)
                .setSelectedFiles(selectedDocPaths).pickFile(this);
    }

    /**
     * Shows a confirmation, returns RESULT_OK with no extras and closes; the response value is not
     * read.
     */
    private void handleSubmitSuccess(Integer response) {
        Toast.makeText(MyApplication.getmContext(),"提交成功",Toast.LENGTH_SHORT).show();
        Intent intent=new Intent();
        this.setResult(RESULT_OK, intent);
        this.finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the grant results to CommitMyCorrectConditionPermissions, the same class that
        // received this activity when the permissions were requested.
        CommitMyCorrectConditionPermissions.onPermissionResult(this,requestCode,grantResults);
    }


}
