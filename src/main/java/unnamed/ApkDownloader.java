/*
 * Downloads a file through Retrofit into the root of external storage while a non-cancelable
 * progress dialog shows the kilobytes received. A ProgressListener is registered with
 * HttpClientFactory before the request is enqueued and is removed when it reports done or when the
 * call fails. That listener is also what dismisses the dialog after a successful download. Results
 * go to the caller's DownloadListener as either the saved path or a failure message.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.util.SpUtils;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * apk下载类
 */
public class ApkDownloader {

    public static void download(Context context, String fileName, String apkUrl, DownloadListener listener) {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        // Both numbers are shown in kilobytes because onProgress divides the byte counts by 1024;
        // for example 524288 of 2097152 bytes displays as 512 KB/2048 KB.
        progressDialog.setProgressNumberFormat("%1d KB/%2d KB");
        progressDialog.setTitle(fileName);
        progressDialog.setMessage("正在下载，请稍后...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(false);
        progressDialog.show();

        // The Retrofit base URL comes from preferences under Base_url_net. An empty value ends the
        // call early with a failure, before any progress listener is registered.
        String baseUrl = SpUtils.getString(MyApplication.getmContext(), "Base_url_net", "");
        if (TextUtils.isEmpty(baseUrl)) {
            progressDialog.dismiss();
            listener.onDownloadFailure("下载地址为空");
            return;
        }

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()) //配置回调库,采用RxJava
                .addConverterFactory(GsonConverterFactory.create()) //配置数据解析器
                .baseUrl(baseUrl)
                .client(HttpClientFactory.createClient((OkHttpClient.Builder) null).build());
        PartyApiService apkApi = retrofitBuilder.build().create(PartyApiService.class);

        final ProgressListener progressListener = new ProgressListener() {
            @Override
            protected void onProgress(long progress, long total, boolean done) {
                Log.e("是否在主线程中运行", String.valueOf(Looper.getMainLooper() == Looper.myLooper()));
                // With progress 524288 and total 2097152 this logs 25% done; the percentage uses
                // integer division.
                Log.e("onProgress", String.format("%d%% done\n", (100 * progress) / total));
                Log.e("done", "--->" + String.valueOf(done));

                progressDialog.setMax((int) (total / 1024));
                progressDialog.setProgress((int) (progress / 1024));

                // Once done, the dialog is dismissed and the listener removes itself, so later
                // downloads no longer update this dialog.
                if (done) {
                    progressDialog.dismiss();
                    HttpClientFactory.removeProgressListener(this);
                }
            }
        };
        HttpClientFactory.addProgressListener(progressListener);

        apkApi.fetchUrl(apkUrl).enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // The progress listener is unregistered here because onProgress removes it only
                // after it reports done.
                HttpClientFactory.removeProgressListener(progressListener);
                listener.onDownloadFailure(t.getMessage());
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                InputStream is = null;
                FileOutputStream fos = null;
                try {

                    byte[] buf = new byte[1024];
                    int len = 0;

                    // A null body is reported as a missing file, and nothing is written.
                    if(response.body() != null) {

                        is = response.body().byteStream();
                        // The file name is appended to the external storage root, so an existing
                        // file with the same name is overwritten.
                        File file = new File(Environment.getExternalStorageDirectory() + "/" + fileName);
                        fos = new FileOutputStream(file);
                        //缓冲流
                        BufferedInputStream bis = new BufferedInputStream(is);
                        //循环，边读变写入
                        while ((len = bis.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                            fos.flush();
                        }
                        // 关闭流
                        fos.close();
                        bis.close();
                        is.close();
                        // Success does not dismiss the dialog here; the progress listener does
                        // that when it reports done.
                        listener.onDownloadSuccess(Environment.getExternalStorageDirectory() + "/" + fileName);
                    }else{
                        listener.onDownloadFailure("找不到文件");
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // The partial file is deleted only if the output stream was opened, so a
                    // failure before that point leaves any existing file alone.
                    if (fos != null) {
                        closeQuietly(fos);
                        new File(Environment.getExternalStorageDirectory() + "/" + fileName).delete();
                    }
                    listener.onDownloadFailure(e.getMessage());
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                } finally {
                    // Closing again after the explicit closes above is harmless, because
                    // closeQuietly skips null streams and ignores IOException.
                    closeQuietly(fos);
                    closeQuietly(is);
                }
            }
        });
    }


    /**
     * Closes a stream, ignoring a null argument and any IOException thrown by close.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * Receives the saved path on success, or a failure message otherwise.
     */
    public interface DownloadListener {
        void onDownloadSuccess(String path);

        void onDownloadFailure(String message);
    }
}
