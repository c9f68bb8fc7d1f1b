/*
 * Shows the signed-in user's profile from the server and lets the user replace the head photo.
 * initData loads the detail with the stored token and sid, and showUserInfo fills the fields and
 * keeps the data in userDetail. A tap on the head goes to MyInfoPermissions for camera and
 * storage. A picked photo comes back through onActivityResult to uploadHead, which compresses and
 * uploads it; saveHead then sends the kept profile back with the new head address and loads it
 * again. saveHead needs a loaded profile, so a head change made before the detail has arrived is
 * dropped.
 */
package com.taldedor.intelligentparty.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.ModifyUserInfoBean;
import com.taldedor.intelligentparty.bean.UploadFileBean;
import com.taldedor.intelligentparty.bean.UserDetailBean;
import com.taldedor.intelligentparty.util.BitmapUtil;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.util.UploadFileUtils;
import com.taldedor.intelligentparty.util.UrlUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;
import unnamed.MyInfoPermissions;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;

/**
 * 我的信息
 * The user's profile as the server has it. Tapping the head picks a new photo (camera and storage
 * permissions first), uploads it and saves it as the user's head.
 */
public class MyInfoActivity extends BaseActivity2 {

    private ImageView ivHead;
    private TextView tvName;
    private TextView tvDept;
    private TextView tvPost;
    private TextView tvPhone;
    private TextView tvEmail;
    /**
     * The last detail the server returned, or null before it arrives or when it came back null;
     * saveHead copies its fields into the update request.
     */
    private UserDetailBean.Data userDetail;

    @Override
    public int getLayout() {
        return R.layout.activity_my_info_detail;
    }

    @Override
    public void initView() {
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("我的信息");
        ivHead = findViewById(R.id.iv_my_info_head);
        tvName = findViewById(R.id.tv_my_info_name);
        tvDept = findViewById(R.id.tv_my_info_dept);
        tvPost = findViewById(R.id.tv_my_info_post);
        tvPhone = findViewById(R.id.tv_my_info_phone);
        tvEmail = findViewById(R.id.tv_my_info_email);
    }

    @Override
    public void initListener() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyInfoPermissions.requestCameraAndStoragePermission(MyInfoActivity.this);
            }
        });
    }

    @Override
    public void initData() {
        loadUserInfo();
    }

    /**
     * Called at start and again after a head change, so the screen shows what the server holds
     * after the change.
     */
    private void loadUserInfo() {
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlNet()).build()
                .create(PartyApiService.class)
                .getUserAllDetail(Constants.getToken(), Constants.getSid())
                .compose(new SchedulerTransformer<UserDetailBean.Data>())
                .subscribe(new ProgressSubscriber<UserDetailBean.Data>(this, new ResultCallback<UserDetailBean.Data>() {
                    @Override
                    public void onNext(UserDetailBean.Data data) {
                        showUserInfo(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void showUserInfo(UserDetailBean.Data data) {
        // Stored before the null check, so a null reply also clears the kept profile and makes
        // saveHead do nothing.
        userDetail = data;
        if (data == null) {
            return;
        }
        tvName.setText(data.Name);
        tvDept.setText(data.Job_Address);
        // Post may be absent; the post name is then shown as empty text.
        tvPost.setText(data.Post != null ? data.Post.getPost_Name() : "");
        tvPhone.setText(data.Phone);
        tvEmail.setText(data.Email);
        if (data.ThumbPath != null) {
            // A path that already starts with the scheme is used as it is; any other is joined to
            // the Java image address, e.g. "head/1.jpg" becomes getJavaImgUrl() + "head/1.jpg".
            // Without a ThumbPath the head image is left as it was.
            String head = data.ThumbPath.startsWith(Constants.getScheme()) ? data.ThumbPath : UrlUtil.getJavaImgUrl() + data.ThumbPath;
            Glide.with(this).load(head).into(ivHead);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MyInfoPermissions.handlePermissionResult(this, requestCode, grantResults);
    }

    /**
     * Opens the photo picker for at most one photo, with an empty preselection so nothing from an
     * earlier pick is ticked.
     */
    public void onCameraPermissionGranted() {
        FilePickerBuilder.getInstance()
                .setMaxCount(1)
                .setSelectedFiles(new ArrayList<String>())
                .pickPhoto(this);
    }

    public void showCameraPermissionTip() {
        Toast.makeText(this, "更换头像需要相机和存储权限", Toast.LENGTH_SHORT).show();
    }

    public void showSettingsPermissionTip() {
        Toast.makeText(this, "请开启权限", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the photo picker's request code with a result of OK and a returned intent is
        // handled; a cancelled pick leaves everything as it was.
        if (requestCode == FilePickerConst.REQUEST_CODE_PHOTO && resultCode == RESULT_OK && data != null) {
            ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            if (photos != null && photos.size() > 0) {
                // The picker allows one photo, so only the first path is used.
                uploadHead(photos.get(0));
            }
        }
    }

    private void uploadHead(String photoPath) {
        final List<File> files = new ArrayList<>();
        // The photo is compressed first, and the file at the path compressImage returns is what
        // gets uploaded.
        files.add(new File(BitmapUtil.compressImage(photoPath)));
        new UploadFileUtils(this, files).uploadFiles(new UploadFileUtils.Callback() {
            @Override
            public void onSuccess(UploadFileBean data) {
                // The uploaded file's contentSourcePath is joined to the Java image address to
                // form the head address that saveHead sends.
                saveHead(UrlUtil.getJavaImgUrl() + data.contentSourcePath);
            }

            @Override
            public void onFailed(String msg) {
                Toast.makeText(MyApplication.getmContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The profile is sent back as loaded, with the new head.
     */
    private void saveHead(String head) {
        if (userDetail == null) {
            return;
        }
        // The request carries every field of the profile as it was loaded and changes only the
        // head; one argument is passed as null.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlNet()).build()
                .create(PartyApiService.class)
                .modifyEmployeeInfo(Constants.getToken(), Constants.getSid(), userDetail.Name, userDetail.Post_Id,
                        userDetail.Party_Post_Id, userDetail.Phone, userDetail.Tel, userDetail.Email,
                        userDetail.Job_Address, null, head)
                .compose(new SchedulerTransformer<ModifyUserInfoBean>())
                .subscribe(new ProgressSubscriber<ModifyUserInfoBean>(this, new ResultCallback<ModifyUserInfoBean>() {
                    @Override
                    public void onNext(ModifyUserInfoBean data) {
                        Toast.makeText(MyApplication.getmContext(), "修改成功", Toast.LENGTH_SHORT).show();
                        // The head path the server returns is saved under "user_head", the key
                        // that login also fills, and the detail is loaded again to show it.
                        SpUtils.putString(MyApplication.getmContext(), "user_head", data.thumbPath);
                        loadUserInfo();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }
}
