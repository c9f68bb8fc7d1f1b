/*
 * Lets the user choose up to ten attachments for a letter, list their names, upload them, and then
 * send the uploaded file references to the server under the letter id taken from the intent. Picks
 * go through LettersSendPermissionHelper to pickFiles, and the picker's result arrives in
 * onActivityResult, which refills two parallel lists: selectedPaths for upload and fileNames for
 * display. Pressing confirm runs uploadAttachments, which counts successful uploads and calls
 * submitLetter only once every file has been uploaded. On a server success it posts a
 * PrivateAffairsAbroadNotifyBean with code 5 and closes the screen.
 */
package com.taldedor.intelligentparty.view.private_affairs_abroad.activity;

import android.content.Intent;
import android.graphics.Paint;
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
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.UploadFileUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.issues.adapter.AddFileAdapter;
import com.taldedor.intelligentparty.view.private_affairs_abroad.bean.PrivateAffairsAbroadNotifyBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import unnamed.EventBusHelper;
import unnamed.RetrofitClient;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.Result2SchedulerTransformer;
import unnamed.LettersSendPermissionHelper;
import com.jaeger.library.StatusBarUtil;
import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;

public class PrivateAffairsAbroadLettersSendActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.rv_file_list)
    RecyclerView rvFileList;
    @BindView(R.id.tv_upload_file)
    TextView tvUploadFile;

    /**
     * Display names held in the same order as selectedPaths, so index i in both lists always
     * refers to the same file; AddFileAdapter is given this list to show.
     */
    private List<String> fileNames;
    /**
     * Full paths returned by the picker, used both for uploading and as the picker's pre-selection
     * when it is opened again.
     */
    ArrayList<String> selectedPaths = new ArrayList<>();
    private AddFileAdapter fileAdapter;
    /**
     * 海外函件id
     */
    private String letterId;
    /**
     * 加载条
     */
    private XProgressDialog progressDialog;

    @Override
    public int getLayout() {
        return R.layout.activity_private_affairs_abroad_letters_send;
    }

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvTitle.setText("发放函件");
        // Read from the "id" extra; it is null if the caller did not set one, and it is then
        // passed to sendLetters as is.
        letterId = getIntent().getStringExtra("id");

        // 设置下划线
        tvUploadFile.getPaint().setFlags(tvUploadFile.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Created before the adapter because the adapter keeps this list; later clear and add
        // calls change the same list, so fileAdapter.refresh shows them.
        fileNames = new ArrayList<>();

        fileAdapter = new AddFileAdapter(this, fileNames);
        rvFileList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvFileList.setAdapter(fileAdapter);


        // 显示确认按钮
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvCommit.setText("确定");
        tvCommit.setVisibility(View.VISIBLE);
    }

    @Override
    public void initListener() {
        // Removes the same index from both lists so they stay aligned; because uploadAttachments
        // reads selectedPaths, a deleted file is not uploaded.
        fileAdapter.setOnDeleteListener(new AddFileAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int pos) {
                fileNames.remove(pos);
                selectedPaths.remove(pos);
                fileAdapter.refresh();
            }
        });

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
                uploadAttachments();
                break;
            case R.id.tv_upload_file:
                // Picking goes through the permission helper rather than calling pickFiles
                // directly; onRequestPermissionsResult hands the grant results back to that
                // helper.
                LettersSendPermissionHelper.pickFilesWithPermissionCheck(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a photo-picker result with RESULT_OK is handled, so a cancelled pick keeps the
        // previous selection. Both lists are cleared first, which means the returned paths replace
        // the old selection rather than being appended; a null intent or a missing extra leaves
        // the selection empty.
        if (requestCode == FilePickerConst.REQUEST_CODE_PHOTO && resultCode == RESULT_OK) {
            selectedPaths.clear();
            fileNames.clear();
            if (intent != null) {
                ArrayList<String> paths = intent.getStringArrayListExtra("SELECTED_PHOTOS");
                if (paths != null) {
                    selectedPaths.addAll(paths);
                }
            }

            for (int i = 0; i < selectedPaths.size(); i++) {
                // Keeps the text after the last '/'; "/sdcard/a/b.jpg" gives "b.jpg", and a path
                // with no '/' gives index -1 + 1 = 0, which is the whole string.
                String originFileName = selectedPaths.get(i).substring(selectedPaths.get(i).lastIndexOf("/") + 1);
                String fileExtension = originFileName.substring(originFileName.lastIndexOf(".") + 1);
                fileNames.add(originFileName);
            }
            fileAdapter.refresh();
        }
    }

    /**
     * 选择附件
     */
    public void pickFiles() {
        // Passing selectedPaths marks the current files as already chosen, and the picker caps the
        // total at 10.
        FilePickerBuilder.getInstance().setMaxCount(10).setSelectedFiles(selectedPaths).pickPhoto(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the grant results so the permission helper can act on them.
        LettersSendPermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * 上传附件
     */
    private void uploadAttachments() {

        // 检测附件
        if (selectedPaths.size() == 0) {
            // With nothing selected, the method stops here, before any dialog is shown or any
            // request is made.
            Toast.makeText(this, "请上传附件", Toast.LENGTH_SHORT).show();
            return;
        }
        // Builds one File per selected path, in selection order.
        List<File> files = new ArrayList<>();
        for (int i = 0; i < selectedPaths.size(); i++) {
            files.add(new File(selectedPaths.get(i)));
        }
        progressDialog = new XProgressDialog(this);
        progressDialog.show();
        // 汇总所有的上传结果
        if (files.size() > 0) {
            // Successful results are collected here as each onSuccess arrives; completion is
            // detected by count, so with 3 files submitLetter runs on the third onSuccess.
            List<UploadFileBean> uploaded = new ArrayList<>();
            UploadFileUtils uploadFileUtils = new UploadFileUtils(this, files);
            uploadFileUtils.uploadFiles(new UploadFileUtils.Callback() {
                @Override
                public void onSuccess(UploadFileBean file) {
                    uploaded.add(file);
                    // 全部上传成功，提交函件
                    if (uploaded.size() == files.size()) {
                        progressDialog.dismiss();
                        submitLetter(uploaded);
                    }
                }

                @Override
                public void onFailed(String msg) {
                    // The check avoids dismissing a dialog that is missing or already closed.
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // Uses the application context, so the toast does not depend on this activity
                    // still being alive.
                    Toast.makeText(MyApplication.getmContext(), msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * 提交函件
     */
    private void submitLetter(List<UploadFileBean> fileBeans) {
        // Each upload result becomes a BaseFileBean holding contentSourcePath as file_path and
        // name as file_name; the whole list is then sent as one JSON string.
        List<BaseFileBean> files = new ArrayList<>();
        for (int i = 0; i < fileBeans.size(); i++) {
            BaseFileBean bean = new BaseFileBean();
            bean.file_path = fileBeans.get(i).contentSourcePath;
            bean.file_name = fileBeans.get(i).name;
            files.add(bean);
        }
        String content = GsonUtils.toJson(files);

        // Derives a Retrofit instance from the shared client with its base URL replaced by
        // UrlUtil.getBaseUrlJava(); a new instance is built on every submit.
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava())
                .build();

        PartyApiService service = retrofit.create(PartyApiService.class);

        service.sendLetters(letterId, content)
                .compose(new Result2SchedulerTransformer<Integer>())
                .subscribe(new ProgressSubscriber<Integer>(this, new ResultCallback<Integer>() {
                    @Override
                    public void onNext(Integer result) {
                        // On success the code shows a toast, then posts the event, then finishes,
                        // in that order.
                        Toast.makeText(MyApplication.getmContext(), "发放函件成功", Toast.LENGTH_SHORT).show();
                        // 通知外部刷新列表
                        EventBusHelper.getInstance().post(new PrivateAffairsAbroadNotifyBean(5));
                        // 返回
                        PrivateAffairsAbroadLettersSendActivity.this.finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shows the throwable's message to the user; the screen stays open so the
                        // user can try again.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }
}
