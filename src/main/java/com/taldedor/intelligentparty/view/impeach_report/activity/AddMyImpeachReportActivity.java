/*
 * Lets the user compose a report: pick a report type on a separate screen, type the content,
 * choose up to ten documents and set anonymity, then submit. Picked document paths and their
 * display names are kept in two parallel lists. The adapter shows the names, and the delete
 * listener trims both lists together. Submitting first uploads every picked file through
 * UploadFileUtils and collects one UploadFileBean per success. Only when all have arrived does it
 * send the type id, text, a JSON attachment list and the anonymity flag to the report endpoint. A
 * successful submit returns RESULT_OK and closes the screen.
 */
package com.taldedor.intelligentparty.view.impeach_report.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.apkfuns.xprogressdialog.XProgressDialog;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.BaseFileBean;
import com.taldedor.intelligentparty.bean.UploadFileBean;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.UploadFileUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.issues.adapter.AddFileAdapter;
import com.ios.button.IosLikeToggleButton;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.AddMyImpeachReportPermissions;
import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.Result2SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import com.jaeger.library.StatusBarUtil;

public class AddMyImpeachReportActivity extends BaseActivity2 {

    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.et_content)
    VoiceEditText etContent;
    @BindView(R.id.rv_file_list)
    RecyclerView rvFileList;
    @BindView(R.id.tv_upload_file)
    TextView tvUploadFile;
    @BindView(R.id.tb_is_anonymity)
    IosLikeToggleButton tbIsAnonymity;
    /**
     * Full paths of the picked documents, in the order the picker returned them. Index i matches
     * index i of fileNames. openFilePicker passes this list to the picker as the current
     * selection.
     */
    private ArrayList<String> selectedFilePaths;
    /**
     * Display names for fileAdapter, each the part of the matching path after its last slash; for
     * example, /sdcard/a/report.pdf gives report.pdf. The list is changed in place and then
     * fileAdapter.refresh() is called.
     */
    private List<String> fileNames = new ArrayList<>();
    private AddFileAdapter fileAdapter;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Id of the chosen report type, null until the type screen returns one. submitReport will not
     * send while it is null. It is also passed back to the type screen as the extra "id".
     */
    private String typeId;
    private String typeName;
    /**
     * Created anew on every submit attempt. It is dismissed once all uploads succeed, on an upload
     * failure, or at once when there are no files.
     */
    private XProgressDialog progressDialog;

    @Override
    public int getLayout() {
        return R.layout.activity_add_my_impeach_report;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Created here rather than at declaration; the delete callback, onActivityResult,
        // openFilePicker and uploadAndSubmit all use it.
        selectedFilePaths = new ArrayList<>();
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setColor(this,getResources().getColor(R.color.white), 0);

        tvTitle.setText("添加");
        tvCommit.setText("举报指南");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvCommit.setVisibility(View.VISIBLE);
        // ORs the underline flag into the paint's existing flags so any flags already set are
        // kept.
        tvUploadFile.getPaint().setFlags(tvUploadFile.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        rvFileList.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));

        fileAdapter = new AddFileAdapter(this,fileNames);
        rvFileList.setAdapter(fileAdapter);

    }

    @Override
    public void initListener() {
        // Removes the same index from both lists so names and paths stay aligned. Removing from
        // only one would make the shown name and the uploaded file differ.
        fileAdapter.setOnDeleteListener(new AddFileAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                fileNames.remove(position);
                selectedFilePaths.remove(position);
                fileAdapter.refresh();
            }
        });
    }

    @OnClick({R.id.iv_back,  R.id.tv_commit,R.id.ll_type,R.id.tv_upload_file,R.id.tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_add:
                uploadAndSubmit();
                break;
            case R.id.tv_commit:
                startActivity(new Intent(this, ImpeachReportGuideActivity.class));
                break;
            case R.id.ll_type:

                // The current typeId, if any, is sent along with the request. The choice comes
                // back in onActivityResult under request code 1.
                Intent intent=new Intent(this, SelectImpeachReportTypeActivity.class);
                if (typeId!=null){
                    intent.putExtra("id",typeId);
                }
                startActivityForResult(intent,1);
                break;
            case R.id.tv_upload_file:
                // Does not open the picker directly; the request goes through
                // AddMyImpeachReportPermissions, whose results arrive in
                // onRequestPermissionsResult.
                AddMyImpeachReportPermissions.memoryWithMc(this);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 234: request code of the document picker
        if (requestCode == FilePickerConst.REQUEST_CODE_DOC && resultCode == Activity.RESULT_OK) {
            // A new pick replaces the previous selection entirely rather than appending to it.
            selectedFilePaths.clear();
            fileNames.clear();
            // With a null Intent, both lists end up empty.
            if (data != null) {
                selectedFilePaths.addAll(data.getStringArrayListExtra("SELECTED_DOCS"));
            }
            for (int i = 0; i < selectedFilePaths.size(); i++) {
                // Takes the text after the last '/'. A path with no slash gives lastIndexOf -1, so
                // the whole path is kept.
                String s = selectedFilePaths.get(i).substring(selectedFilePaths.get(i).lastIndexOf("/") + 1);
                String name = s.substring(s.lastIndexOf(".") + 1);
                fileNames.add(s);
            }
            fileAdapter.refresh();

        } else if (requestCode==1 && resultCode == Activity.RESULT_OK){
           // Both extras are read as returned. A missing name clears the label, while typeId still
           // takes whatever id came back, which may be null.
           if (data!=null){
               typeId=data.getStringExtra("id");
               typeName=data.getStringExtra("name");
               if (typeName!=null){
                   tvType.setText(typeName);
               }else {
                   tvType.setText("");
               }

           }
        }
    }

    /**
     * Caps the selection at ten documents. The result arrives in onActivityResult under
     * FilePickerConst.REQUEST_CODE_DOC.
     */
    public void openFilePicker() {
        FilePickerBuilder.getInstance()
                .setMaxCount(10)
                .setSelectedFiles(selectedFilePaths)
                .pickFile(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the grant results to the permission helper so it can act on them.
        AddMyImpeachReportPermissions.onRequestPermissionsResultWithMI(this, requestCode, grantResults);
    }

    /**
     * Builds File objects from the selected paths, then either uploads them or submits at once
     * with no attachments. Type and content are checked only inside submitReport, which runs after
     * every upload has succeeded.
     */
    private void uploadAndSubmit() {
        List<File> files=new ArrayList<>();
        for (int i=0;i<selectedFilePaths.size();i++){
            File file=new File(selectedFilePaths.get(i));
            files.add(file);
        }
        progressDialog = new XProgressDialog(this);
        progressDialog.show();
      if (files.size()>0){
          // Successful upload responses, appended as each callback arrives.
          List<UploadFileBean> uploadFileBeans=new ArrayList<>();
          UploadFileUtils fileUtils=new UploadFileUtils(this,files);
          fileUtils.uploadFiles(new UploadFileUtils.Callback() {
              @Override
              public void onSuccess(UploadFileBean uploadFileResponse) {
                  uploadFileBeans.add(uploadFileResponse);
                  // Submits only when the number of successes equals the number of files; for
                  // example, three files need three onSuccess calls. onFailed adds nothing, so a
                  // failed file keeps the count below the total.
                  if (uploadFileBeans.size()==files.size()){
                      progressDialog.dismiss();
                      submitReport(uploadFileBeans);
                  }
              }
              @Override
              public void onFailed(String message) {
                  // The null and isShowing checks let this run even if the dialog is already gone.
                  if (progressDialog != null && progressDialog.isShowing())
                      progressDialog.dismiss();
                  Toast.makeText(MyApplication.getmContext(), message, Toast.LENGTH_SHORT).show();
              }
          });
      }else {
          progressDialog.dismiss();
          submitReport(null);
      }
    }

    /**
     * Checks the form, turns the upload responses into attachment entries and posts the report.
     * uploadFileBeans is null when no files were chosen.
     */
    private void submitReport(List<UploadFileBean> uploadFileBeans) {
        if (typeId==null){
            Toast.makeText(this, "请选择举报类型", Toast.LENGTH_SHORT).show();
            return;
        }
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)){
            Toast.makeText(this, "请输入举报内容", Toast.LENGTH_SHORT).show();
            return;
        }
        // The value sent is 1 when tbIsAnonymity.isChecked() is true, otherwise 2.
        int type= 2;
        if (tbIsAnonymity.isChecked()){
            type=1;
        }

        // With no uploads this stays empty, and the attachment JSON is still built from the empty
        // list rather than skipped.
        List<BaseFileBean> attatchmentBeans = new ArrayList<>();
        if (uploadFileBeans != null) {
            for (int i = 0; i < uploadFileBeans.size(); i++) {
                BaseFileBean fileBean = new BaseFileBean();
                // Each attachment carries the upload's name and contentSourcePath, as file_name
                // and file_path.
                fileBean.file_name = uploadFileBeans.get(i).name;
                fileBean.file_path = uploadFileBeans.get(i).contentSourcePath;
                attatchmentBeans.add(fileBean);
            }
        }
        String json = GsonUtils.toJson(attatchmentBeans);
        // Builds a Retrofit instance from the shared client with the base URL from
        // UrlUtil.getBaseUrlJava(), on every call.
        PartyApiService partyService = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class);
        partyService.addImpeachReport(typeId,content, json,type)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        // The result is cast to Integer; the value is not used beyond the cast.
                        onSubmitSuccess((Integer) o);
                    }

                    public void onSubmitSuccess(Integer integer) {
                        Toast.makeText(MyApplication.getmContext(), "提交成功", Toast.LENGTH_SHORT).show();
                        // RESULT_OK tells the screen that started this one that a report was
                        // added.
                        setResult(Activity.RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shows the error's message; the form stays open so the user can retry.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }
}
