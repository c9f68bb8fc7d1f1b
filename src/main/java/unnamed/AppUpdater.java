/*
 * Asks the server whether a newer build exists and, depending on the reply, shows a forced or
 * optional update dialog, downloads the APK through ApkDownloader, and tells an UpdateListener
 * when the file is ready to install. start stores the context and tip message and must run first,
 * since the dialogs and the download read them. The reply is kept in updateBean and apkFileName
 * for later use by the dialogs and downloadApk. apkPath is set only when the user presses the
 * upgrade button.
 */
package unnamed;

import rx.Subscriber;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.bean.SoftwareUpdateBean;
import com.taldedor.intelligentparty.util.AppUtils;
import com.taldedor.intelligentparty.util.NetworkUtil;
import com.taldedor.intelligentparty.util.SpUtils;

import java.io.File;

import retrofit2.Retrofit;

/**
 * App升级管理类
 */
public class AppUpdater {
    private Context context;
    private String tipMessage;

    private String apkFileName;
    private String apkPath;
    private SoftwareUpdateBean updateBean;
    /**
     * While this is null, the ready notification is skipped; setListener or a direct assignment
     * sets it.
     */
    public UpdateListener listener;

    public AppUpdater() {
    }

    public void start(Context context, String tipMessage) {
        this.context = context;
        this.tipMessage = tipMessage;
        checkUpdate();
    }

    /**
     * Sends the version code and name with a fixed first argument of 1. The base URL is the stored
     * BASE_URL_java value followed by cspwii/.
     */
    private void checkUpdate() {
        int localVersion = AppUtils.getLocalVersion(context);
        String localVersionName = AppUtils.getLocalVersionName(context);
        String ip1 = SpUtils.getString(MyApplication.getmContext(), "BASE_URL_java", "")+"cspwii/";
        Retrofit retrofit = RetrofitClient.getRetrofit();
        Retrofit retrofit1 = retrofit.newBuilder().baseUrl(ip1).build();
        PartyApiService apiService = retrofit1.create(PartyApiService.class);
        apiService.checkSoftwareUpdate("1", localVersion, localVersionName)
                .compose(new SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleBean((SoftwareUpdateBean) o);
                    }

                    public void handleBean(SoftwareUpdateBean bean) {
                        updateBean = bean;
                        // The APK name is a fixed prefix, then v, the reply's name and .apk; a
                        // name of 2.1 ends in v2.1.apk. This same name is used for both the
                        // existence check and the download.
                        apkFileName = "示例应用v" + updateBean.name + ".apk";
                        // reserved3 selects the dialog: 2 forces the update, 3 offers it, and any
                        // other value only shows tipMessage as a toast when it is not empty.
                        if (updateBean.reserved3.equals("2")) {//mustUpdate
                            showForcedUpdateDialog();
                        } else if (updateBean.reserved3.equals("3")) {//optionalUpdate
                            showOptionalUpdateDialog();
                        } else {
                            if (!TextUtils.isEmpty(tipMessage)) {
                                Toast.makeText(context, tipMessage, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });

    }

    /**
     * 强制更新弹窗
     */
    private void showForcedUpdateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(updateBean.description);
        builder.setTitle("发现新版本");
        // The null listener here, plus a listener set on the button after show(), keeps the dialog
        // open when the button is tapped. show() must come first because the button does not exist
        // before it.
        builder.setPositiveButton("确定升级", null);
        AlertDialog alertDialog = builder.create();
        // The forced dialog cannot be dismissed with back or by touching outside, so it stays up
        // until a branch below dismisses it.
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                apkPath = Environment.getExternalStorageDirectory()+"/"+apkFileName;
                File file = new File(apkPath);
                // An APK already saved under the same name is reported ready without downloading.
                // With no network the dialog stays up so the user can retry.
                if (file.exists()) {
                    if (listener != null) {
                        listener.onUpdateReady();
                    }
                } else if (!NetworkUtil.isNetworkAvailable(context)) {//没有网络
                    Toast.makeText(context, "当前无网络，请连接网络", Toast.LENGTH_SHORT).show();
                } else if (NetworkUtil.isWifi(context)) { //wifi
                    alertDialog.dismiss();
                    downloadApk();
                } else { //非wifi
                    alertDialog.dismiss();
                    showMobileDataConfirmDialog();
                }
            }
        });
    }

    /**
     * 可选升级弹窗
     */
    private void showOptionalUpdateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(updateBean.description);
        builder.setTitle("发现新版本");
        builder.setPositiveButton("确定升级", null);
        // The negative button's listener is empty, so the button only closes the dialog by the
        // default behavior.
        builder.setNegativeButton("稍后再说", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                apkPath = Environment.getExternalStorageDirectory()+"/"+apkFileName;
                File file = new File(apkPath);
                if (file.exists()) {//apk已存在
                    notifyUpdateReady();
                } else if (!NetworkUtil.isNetworkAvailable(context)) {//没有网络
                    Toast.makeText(context, "当前无网络，请连接网络", Toast.LENGTH_SHORT).show();
                } else if (NetworkUtil.isWifi(context)) { //wifi
                    alertDialog.dismiss();
                    downloadApk();
                } else { //非wifi
                    alertDialog.dismiss();
                    // The optional path uses the mobile-data dialog that offers a later choice,
                    // while the forced path uses one with no way out.
                    showMobileDataDialog();
                }
            }
        });
    }

    private void showMobileDataDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("您当前为移动网络环境，升级将消耗流量");
        builder.setTitle("提示");
        builder.setPositiveButton("确定升级", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                downloadApk();
            }
        });
        builder.setNegativeButton("稍后再说", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        builder.create().show();
    }

    private void showMobileDataConfirmDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("您当前为移动网络环境，升级将消耗流量");
        builder.setTitle("提示");
        builder.setPositiveButton("确定升级", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                downloadApk();
            }
        });
        AlertDialog dialog = builder.create();
        // With no negative button and no cancel, the only way to leave this dialog is to start the
        // download.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    //下载apk
    private void downloadApk() {
        String baseUrl = SpUtils.getString(MyApplication.getmContext(), "BASE_URL_java", "")+"cspwii/";
        // The download URL is the same base used by checkUpdate plus the relative path in
        // reserved4. A failure shows its message as a toast and does not reopen any dialog.
        ApkDownloader.download(context, apkFileName,baseUrl+updateBean.reserved4,new ApkDownloader.DownloadListener() {
            @Override
            public void onDownloadSuccess(String path) {
                notifyUpdateReady();
            }

            @Override
            public void onDownloadFailure(String message) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Stays null until the user presses the upgrade button in either update dialog.
     */
    public String getApkPath() {
        return apkPath;
    }

    private void notifyUpdateReady() {
        if (listener != null) {
            listener.onUpdateReady();
        }
    }

    public void setListener(UpdateListener listener) {
        this.listener = listener;
    }

    public interface UpdateListener {
        void onUpdateReady();
    }
}
