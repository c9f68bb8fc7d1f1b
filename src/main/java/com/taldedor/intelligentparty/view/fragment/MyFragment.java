/*
 * Drives the profile tab: each resume fetches the user's details and fills the name, post,
 * address, gender icon and round avatar, and a separate one-time fetch decides whether the extra
 * module row is shown. A single click handler routes every row to its activity, the logout dialog
 * or the avatar permission helper. The avatar change runs as a chain: permission helper,
 * openPhotoPicker, onActivityResult, uploadHeadImage, updateUserHead. That last step resends the
 * whole cached profile with the new head path, then reloads the page and updates the IM user info.
 * userDetail is the state shared between the display path and the upload path.
 */
package com.taldedor.intelligentparty.view.fragment;

import rx.Subscriber;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.AbstractLazyLoadFragment;
import com.taldedor.intelligentparty.base.BaseHttpResult;
import com.taldedor.intelligentparty.bean.ModifyUserInfoBean;
import com.taldedor.intelligentparty.bean.UploadFileBean;
import com.taldedor.intelligentparty.bean.UserDetailBean;
import com.taldedor.intelligentparty.util.BitmapUtil;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.util.UploadFileUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.PartyConst.activity.PartyConstActivity;
import com.taldedor.intelligentparty.view.activity.AboutActivity;
import com.taldedor.intelligentparty.view.activity.LoginActivity;
import com.taldedor.intelligentparty.view.activity.ModifyPasswordActivity;
import com.taldedor.intelligentparty.view.activity.MoreActivity;
import com.taldedor.intelligentparty.view.activity.MyInfoActivity;
import com.taldedor.intelligentparty.view.activity.SettingActivity;
import com.taldedor.intelligentparty.view.impeach_report.activity.MyImpeachReportActivity;
import com.taldedor.jinying.kaoqin.view.activity.JingyingModuleActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.schedulers.Schedulers;

import com.bumptech.glide.request.RequestOptions;
import unnamed.RetrofitClient;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.SchedulerTransformer;
import unnamed.MyFragmentPermissions;
import unnamed.StringUtils2;
import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;
import rx.android.schedulers.AndroidSchedulers;
import com.bumptech.glide.Glide;

/**
 * 我的页面
 */

public class MyFragment extends AbstractLazyLoadFragment {
    @BindView(R.id.tv_my_name)
    TextView tvMyName;
    @BindView(R.id.tv_my_fragment_dept)
    TextView tvMyFragmentDept;
    @BindView(R.id.tv_my_fragment_duty)
    TextView tvMyFragmentDuty;
    @BindView(R.id.iv_my)
    ImageView ivMy;
    @BindView(R.id.iv_my_sex)
    ImageView ivSex;
    @BindView(R.id.ll_my_impeach_report)
    LinearLayout llMyImpeachReport;
    @BindView(R.id.ll_more_module_with_line)
    LinearLayout ll_more_module_with_line;

    /**
     * Set from the first photo returned by the picker and read by uploadHeadImage, which
     * compresses it before upload.
     */
    private String photoPath;
    /**
     * Cached by showUserInfo, even when null. updateUserHead copies every profile field from it,
     * so a head update is dropped until the first load has finished.
     */
    private UserDetailBean.Data userDetail;

    @Override
    public void initView(View view) {
        // The impeach report row is shown only when the current network base URL contains this
        // fixed host fragment; for any other server it is hidden.
        if (UrlUtil.getBaseUrlNet().contains("party-portal.example")) {
            llMyImpeachReport.setVisibility(View.VISIBLE);
        } else {
            llMyImpeachReport.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFragmentResume() {
        // Runs on every resume, so profile changes made in other screens show up when the tab
        // returns. checkCompanyMatch stops itself after its first success.
        loadUserInfo();
        checkCompanyMatch();
    }

    private void loadUserInfo() {
        // Derives a client from the shared Retrofit instance but overrides the base URL with the
        // current network base URL on every call.
        PartyApiService partyService = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlNet()).build().create(PartyApiService.class);
        partyService.getUserAllDetail(Constants.getToken(), Constants.getSid())
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(getActivity(), new ResultCallback<UserDetailBean.Data>() {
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

    /**
     * Becomes true only when a response with non-null data arrives, so the module row's visibility
     * is decided once per fragment instance. Failed or empty responses leave it false, and the
     * next resume tries again.
     */
    private boolean loaded = false;

    private void checkCompanyMatch() {
        if (loaded) return;
        PartyApiService partyService = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlNet()).build().create(PartyApiService.class);
        // Calls the same endpoint as loadUserInfo but with a plain Subscriber: there is no
        // progress dialog and errors are ignored. onNext receives the whole BaseHttpResult
        // wrapper, which is why it is cast before data is read.
        partyService.getUserAllDetail(Constants.getToken(), Constants.getSid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseHttpResult<UserDetailBean.Data>) o);
                    }

                    private void handleResult(BaseHttpResult<UserDetailBean.Data> result) {
                        if (null == result) return;
                        if (null == result.data) return;
                        loaded = true;
                        updateModuleVisibility(result.data.IsMatchCurrentCompany);
                    }
                });
    }

    private void updateModuleVisibility(int isMatchCurrentCompany) {
        // Only the value 1 shows the row; 0 or any other value hides it.
        if (1 == isMatchCurrentCompany) {
            ll_more_module_with_line.setVisibility(View.VISIBLE);
        } else {
            ll_more_module_with_line.setVisibility(View.GONE);
        }
    }

    private void showUserInfo(UserDetailBean.Data data) {
        userDetail = data;
        if (data != null && data.Name != null)
            tvMyName.setText(data.Name);
        // A missing post or post name shows the placeholder "无" instead of leaving the old text.
        if (data != null && data.Post != null && data.Post.getPost_Name() != null) {
            tvMyFragmentDuty.setText(data.Post.getPost_Name() + "");
        } else {
            tvMyFragmentDuty.setText("无");
        }
        // Null or empty addresses, as judged by StringUtils2.isEmpty, also fall back to "无".
        if (data != null && data.Job_Address != null && !StringUtils2.isEmpty(data.Job_Address)) {
            tvMyFragmentDept.setText(data.Job_Address + "");
        } else {
            tvMyFragmentDept.setText("无");
        }
        // Gender "1" and "2" pick the two icons; any other value, or null, leaves the icon that
        // was already set.
        if (data != null && data.Gender != null && data.Gender.equals("1")) {
            ivSex.setImageResource(R.mipmap.icon_nan);
        } else if (data != null && data.Gender != null && data.Gender.equals("2")) {
            ivSex.setImageResource(R.mipmap.icon_nv);
        }
        RequestOptions options = new RequestOptions()
                .error(R.drawable.default_header) // 图片加载失败后，显示的图片
                .placeholder(R.drawable.default_header) // 图片下载过程中显示的图片
                .circleCrop(); // 设置图片圆角属性
        if (data != null && data.ThumbPath != null) {
            // Thumb paths that already start with the scheme are loaded as full URLs. Others are
            // relative and get the image base URL prefixed, e.g. "head/a.png" becomes
            // getJavaImgUrl() + "head/a.png".
            if (data.ThumbPath.startsWith(Constants.getScheme())) {//判断是否加拼接路径
                // The network callback can arrive after the fragment has detached; Glide is only
                // called while an activity is present.
                if (getActivity() != null)
                    Glide.with(getActivity()).load(userDetail.ThumbPath).apply(options).into(ivMy);
            } else {
                if (getActivity() != null)
                    Glide.with(getActivity()).load(UrlUtil.getJavaImgUrl() + userDetail.ThumbPath).apply(options).into(ivMy);
            }
        } else {
            if (getActivity() != null)
                Glide.with(getActivity()).load(Integer.valueOf(R.drawable.default_header)).apply(options).into(ivMy);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_my;
    }

    @OnClick({R.id.ll_my_setting, R.id.tv_my_fragment_exit, R.id.ll_more_module, R.id.ll_my_info,
             R.id.ll_modify_password, R.id.iv_my, R.id.ll_my_about, R.id.ll_my_impeach_report,
            R.id.ll_work_platform,R.id.ll_my_party_cost})
    public void onClick(View view) {
        // Request code 1 (password) is checked in onActivityResult.
        switch (view.getId()) {
            case R.id.ll_my_party_cost: //党费
                startActivity(new Intent(getActivity(), PartyConstActivity.class));
                break;
            case R.id.ll_work_platform: //工作平台
                Intent intent = new Intent(getContext(), MoreActivity.class);
                intent.putExtra("name", "工作平台");
                startActivity(intent);
                break;
            case R.id.ll_more_module:
                startActivity(new Intent(getContext(), JingyingModuleActivity.class));
                break;
            case R.id.ll_my_info:   //我的信息
                startActivity(new Intent(getActivity(), MyInfoActivity.class));
                break;

            case R.id.ll_modify_password:       // 修改密码
                // On RESULT_OK, onActivityResult opens the login screen and finishes the host
                // activity, so the user has to sign in again after a password change.
                startActivityForResult(new Intent(getActivity(), ModifyPasswordActivity.class), 1);
                break;
            case R.id.ll_my_setting:
                startActivityForResult(new Intent(getActivity(), SettingActivity.class), 0);
                break;

            case R.id.ll_my_about:
                startActivity(new Intent(getActivity(), AboutActivity.class));
                break;

            case R.id.ll_my_impeach_report:
                startActivity(new Intent(getContext(), MyImpeachReportActivity.class));
                break;
            case R.id.tv_my_fragment_exit:
                showLogoutDialog();
                break;
            case R.id.iv_my:
                // The permission request is handed to MyFragmentPermissions; the system's answer
                // comes back through onRequestPermissionsResult below.
                MyFragmentPermissions.memoryWithMc(this);//动态权限申请
                break;
        }
    }

    private void showLogoutDialog() {
        new AlertDialog.Builder(getContext())
                .setTitle("退出登录")
                .setMessage("您确当要退出登录吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Order matters: push alias and notifications are dropped first.
                        // SpUtils.clear wipes every stored value, so is_first_enter is written
                        // back as false afterwards. Then the host finishes and login opens.
                        unregisterPush();
                        SpUtils.clear();
                        SpUtils.putBoolean("is_first_enter", false);
                        if (getActivity() != null)
                            getActivity().finish();
                        startActivity(new Intent(getContext(), LoginActivity.class));
                    }
                })
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the picker result. Only the first selected path is kept, which matches the
        // picker's max count of 1.
        if (requestCode == FilePickerConst.REQUEST_CODE_PHOTO && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<String> images = new ArrayList<>();
            images.addAll(data.getStringArrayListExtra("SELECTED_PHOTOS"));
            if (images.size() > 0) {
                photoPath = images.get(0);
            }
            uploadHeadImage();
        } else if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            startActivity(new Intent(getContext(), LoginActivity.class));
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }

    private void uploadHeadImage() {
        List<File> files = new ArrayList<>();
        // The compressed copy is uploaded, not the original photo.
        String compressImage = BitmapUtil.compressImage(photoPath);
        File file = new File(compressImage);
        files.add(file);
        // Collects one result per file. The profile update fires only when the count equals the
        // number of files sent, here 1. A failure shows a toast and no update is made.
        final List<UploadFileBean> uploaded = new ArrayList<>();
        final UploadFileUtils uploadFileUtils = new UploadFileUtils(getContext(), files);
        uploadFileUtils.uploadFiles(new UploadFileUtils.Callback() {

            @Override
            public void onSuccess(UploadFileBean data) {
                uploaded.add(data);
                if (uploaded.size() == files.size()) {
                    updateUserHead(uploaded);
                }
            }

            @Override
            public void onFailed(String msg) {
                Toast.makeText(MyApplication.getmContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void updateUserHead(List<UploadFileBean> uploadFileBeans) {
        // Without a loaded profile there are no field values to resend, so nothing happens.
        if (userDetail == null) return;
        String addFile = null;
        if (uploadFileBeans != null && uploadFileBeans.size() > 0) {
            // The upload returns a server-relative path; it is stored as a full URL by prefixing
            // the image base URL.
            addFile = UrlUtil.getJavaImgUrl() + uploadFileBeans.get(0).contentSourcePath;
            Log.e("addFile", addFile);
        }

        PartyApiService partyService = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlNet()).build().create(PartyApiService.class);
        // The endpoint takes the full profile, so every current field from userDetail is resent
        // unchanged alongside the new head path. The tenth argument is passed as null.
        partyService.modifyEmployeeInfo(Constants.getToken(), Constants.getSid(), userDetail.Name, userDetail.Post_Id, userDetail.Party_Post_Id, userDetail.Phone, userDetail.Tel, userDetail.Email, userDetail.Job_Address, null, addFile)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(getActivity(), new ResultCallback<ModifyUserInfoBean>() {
                    @Override
                    public void onNext(ModifyUserInfoBean data) {
                        handleModifyResult(data);
                    }

                    private void handleModifyResult(ModifyUserInfoBean data) {
                        Log.e("thumbPath", data.thumbPath);
                        Toast.makeText(MyApplication.getmContext(), "修改成功", Toast.LENGTH_SHORT).show();
                        // Reloads the profile so the page shows the new avatar, then stores the
                        // returned thumbPath under "user_head".
                        loadUserInfo();
                        SpUtils.putString(MyApplication.getmContext(), "user_head", data.thumbPath);

                        // The IM user info gets a full URL. Stored heads containing the scheme are
                        // used as they are; others are prefixed with the header image base URL,
                        // which is a different base from the one used in showUserInfo.
                        if (Constants.getUserHead().contains(Constants.getScheme())) {//判断是否加拼接路径
                            String path = Constants.getUserHead();
                            RongIM.getInstance().setCurrentUserInfo(new UserInfo(Constants.getUserId(), Constants.getUserName(), Uri.parse(path)));
                        } else {
                            String path = UrlUtil.getHeaderImgBaseUrl() + Constants.getUserHead();
                            RongIM.getInstance().setCurrentUserInfo(new UserInfo(Constants.getUserId(), Constants.getUserName(), Uri.parse(path)));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void unregisterPush() {
        // Removes the push alias (sequence 0) and clears every notification this app has posted,
        // so nothing from the old session remains after logout.
        JPushInterface.deleteAlias(getContext(), 0);
        NotificationManager manager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancelAll();
    }

    /**
     * Passed to the picker as the preselected list.
     */
    ArrayList<String> selectedPhotos = new ArrayList<>();

    /**
     * 打开选择照片的UI
     */
    public void openPhotoPicker() {
        // At most one photo can be picked. The picker reports back to this fragment's
        // onActivityResult with FilePickerConst.REQUEST_CODE_PHOTO.
        FilePickerBuilder.getInstance()
                .setMaxCount(1)
                .setSelectedFiles(selectedPhotos)
                .pickPhoto(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the request code and grant results to MyFragmentPermissions to act on.
        MyFragmentPermissions.onRequestPermissionsResultWithMI(this, requestCode, grantResults);
    }

    public void onPermissionGranted() {
    }

    public void showPermissionDenied() {
        Toast.makeText(getActivity(), "请开启权限", Toast.LENGTH_SHORT).show();
    }
}
