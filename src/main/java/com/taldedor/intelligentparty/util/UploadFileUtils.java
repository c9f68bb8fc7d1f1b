/*
 * Uploads a list of files in pieces of at most 5 MB, showing a progress dialog while the work
 * runs. uploadFiles cuts every file on a background thread. For each piece, it asks the server
 * whether the original file's MD5 is already known, and only uploads the piece if it is not. Both
 * paths add to the shared counter count. checkAllDone compares that counter with the total number
 * of pieces, and once all are done it asks the server to merge each multi-piece file still
 * pending, or closes the dialog if none is left. Results reach the caller through Callback, which
 * must be passed to uploadFiles before any request replies.
 */
package com.taldedor.intelligentparty.util;

import rx.Subscriber;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;

import com.apkfuns.xprogressdialog.XProgressDialog;
import com.taldedor.intelligentparty.bean.CutFileBean;
import com.taldedor.intelligentparty.bean.UploadFileBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import unnamed.FileMd5Utils;
import unnamed.MultipartUtils;
import unnamed.PartyApiService;
import unnamed.Result2SchedulerTransformer;
import unnamed.RetrofitClient;

/**
 * description：上传文件工具类
 * ==================================
 */

public class UploadFileUtils {

    private List<File> files;//要上传的文件集合

    private Context context;

    /**
     * Pieces finished so far, whether they were found on the server or uploaded. It is reset to 0
     * at each uploadFiles call.
     */
    private int count = 0;

    private Callback callback;

    private Dialog dialog;

    /**
     * Name of the last original file reported as already on the server, so that its later pieces
     * do not report it again.
     */
    private String originalFileName;

    public UploadFileUtils(Context context, List<File> files) {
        this.context = context;
        this.files = files;
        // The progress dialog is only created for an Activity context. For any other context it
        // stays null, and showDialog and closeDialog then do nothing.
        if (null == dialog && null != context && context instanceof Activity) {
            dialog = new XProgressDialog(context, "加载中..", 2);
        }
    }


    private void showDialog() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    private void closeDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 切割所有文件全部分片后逐个上传
     * ---------------先上传后判断
     */
    public void uploadFiles(final Callback callback) {
        this.callback = callback;
        count = 0;
        final List<CutFileBean> allFiles = new ArrayList<>();//所有分片文件集合
        final List<File> originalFiles = new ArrayList<>();//分片文件所属的原文件集合
        // With a null list, the method returns before showing the dialog, and the callback is
        // never called.
        if (files == null) return;
        showDialog();
        // Cutting files and hashing them for the MD5 check runs off the calling thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < files.size(); i++) {
                    File file = files.get(i);
                    if (null != file) {
                        // The piece size is 5 * 1024 * 1024 = 5,242,880 bytes.
                        List<File> cutFiles = FileUtil.cutFile(file.getAbsolutePath(), 5 * 1024 * 1024);
                        // A file for which cutFile returns null or an empty list adds no pieces,
                        // so it is neither counted nor uploaded.
                        if (null != cutFiles && cutFiles.size() > 0)
                            for (int j = 0; j < cutFiles.size(); j++) {//剪切文件分片
                                allFiles.add(new CutFileBean(cutFiles.size(), j, file, cutFiles.get(j)));
                            }
                        // Only files cut into two or more pieces need the merge call. A
                        // single-piece file is reported as soon as its upload replies.
                        if (null != cutFiles && cutFiles.size() > 1) {
                            originalFiles.add(file);//记录需要调用合并接口的文件名称
                        }
                    }
                }
                for (int i = 0; i < allFiles.size(); i++) {
                    //先判断有没有上传过
                    int curPosition = allFiles.get(i).getCurPosition();
                    int totalChunks = allFiles.get(i).getTotalChunks();
                    File file = allFiles.get(i).getFile();
                    File originalFile = allFiles.get(i).getOriginalFile();
                    // fileAllNum is the piece total over all files. For example, a file cut in
                    // three plus a file cut in one gives 4, and checkAllDone acts only when count
                    // reaches 4. Requests start in order, but their replies can finish in any
                    // order.
                    validateExsitFileByMD5ForCut(totalChunks, curPosition, file, originalFile, originalFiles, allFiles.size());
                }
            }
        }).start();
    }

    /**
     * 验证文件是否已经上传
     *
     * @param fileNum       文件共有多少片
     * @param curPosition   第几片
     * @param file          分片文件
     * @param originalFile  原文件
     * @param originalFiles 需要调合并接口的原文件集合
     * @param fileAllNum    筛选后的文件块数量
     */
    private void validateExsitFileByMD5ForCut(final int fileNum, final int curPosition, final File file, final File originalFile, final List<File> originalFiles, final int fileAllNum) {
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build();
        PartyApiService apiService = retrofit.create(PartyApiService.class);
        // The MD5 is computed from the whole original file, not from the piece, so every piece of
        // one file sends the same check.
        apiService.validateFileByMd5(FileMd5Utils.computeMd5(originalFile))
                .compose(new Result2SchedulerTransformer<UploadFileBean>())
                .subscribe(new Subscriber<UploadFileBean>() {
                    @Override
                    public void onError(Throwable throwable) {
                        // Any error from the check is treated as "not on the server", and the
                        // piece is uploaded.
                        uploadFiles2NetForCut2(fileNum, curPosition, file, originalFile, originalFiles, fileAllNum);//文件不存在时继续执行上传操作
                    }

                    @Override
                    public void onNext(UploadFileBean bean) {
                        if (null == bean) {
                            uploadFiles2NetForCut2(fileNum, curPosition, file, originalFile, originalFiles, fileAllNum);//文件不存在时继续执行上传操作
                        } else {
                            count++;
                            // Consecutive pieces of the same file produce one onSuccess, named
                            // after the original file.
                            if (!originalFile.getName().equals(originalFileName)) {
                                bean.name = originalFile.getName();//挂上名字
                                callback.onSuccess(bean);
                                originalFileName = originalFile.getName();
                            }
                            // A file already on the server is taken off the merge list, so
                            // checkAllDone will not merge it.
                            originalFiles.remove(originalFile);//已在服务器上的文件不再合并
                            checkAllDone(originalFiles, fileAllNum);
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }


    /**
     * 上传分片文件
     *
     * @param fileNum       文件共有多少片
     * @param curPosition   第几片
     * @param file          分片文件
     * @param originalFile  原文件
     * @param originalFiles 需要调合并接口的原文件集合
     */
    private void uploadFiles2NetForCut2(final int fileNum, int curPosition, final File file, final File originalFile,
                                        final List<File> originalFiles, final int fileAllNum) {
        if (file == null) return;
        if (originalFile == null) return;
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build();
        PartyApiService apiService = retrofit.create(PartyApiService.class);
        // The upload sends the piece total, the original file's MD5, and a piece index that starts
        // at 1, so curPosition 0 is sent as "1".
        apiService.uploadFileChunk(MultipartUtils.toRequestBody(String.valueOf(fileNum)),//文件块数量
                MultipartUtils.toRequestBody(FileMd5Utils.computeMd5(originalFile)),//原文件MD5值
                MultipartUtils.toRequestBody(String.valueOf(curPosition + 1)),//当前是第几块
                MultipartUtils.toPart(file))
                .compose(new Result2SchedulerTransformer<UploadFileBean>())
                .subscribe(new Subscriber<UploadFileBean>() {
                    @Override
                    public void onError(Throwable throwable) {
                        // A failed piece does not add to count, so count can never reach
                        // fileAllNum and no merge is started for that batch.
                        closeDialog();
                        callback.onFailed(throwable.getMessage());
                    }

                    @Override
                    public void onNext(UploadFileBean bean) {
                        count++;
                        // A single-piece upload is a whole file and is reported here. Multi-piece
                        // files are reported only when their merge replies.
                        if (fileNum == 1) {//说明文件不大没有分块，已经传完
                            bean.name = file.getName();
                            callback.onSuccess(bean);
                        }
                        //文件分片已经传完后调合并文件接口
                        checkAllDone(originalFiles, fileAllNum);
                    }


                    @Override
                    public void onCompleted() {
                    }
                });
    }

    /**
     * 所有分片完成后调合并文件接口，没有需要合并的文件时关闭对话框
     */
    private void checkAllDone(List<File> originalFiles, int fileAllNum) {
        // Returns until every piece is counted. A total of zero also returns, so an empty batch
        // never merges or closes the dialog here.
        if (0 == fileAllNum || fileAllNum != count) return;
        // One merge request is issued for each file still on the list.
        if (originalFiles.size() > 0) {//在所有文件上传完成后再调合并文件接口
            for (File f : originalFiles) {
                uploadFileMerge(f);
            }
        } else {
            closeDialog();
        }
    }

    /**
     * 合并分片后的文件
     *
     * @param originalFile 原文件
     */
    private void uploadFileMerge(final File originalFile) {
        if (originalFile == null) return;
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build();
        PartyApiService apiService = retrofit.create(PartyApiService.class);
        // The merge request sends the file name, the original file's MD5 and the total size in
        // bytes from File.length().
        apiService.mergeFileChunks(originalFile.getName(),//文件名
                FileMd5Utils.computeMd5(originalFile),//原文件MD5值
                originalFile.length())//文件总大小
                .compose(new Result2SchedulerTransformer<UploadFileBean>())
                .subscribe(new Subscriber<UploadFileBean>() {
                    @Override
                    public void onCompleted() {
                        // Each merge that completes calls closeDialog, which does nothing once the
                        // dialog is already dismissed.
                        closeDialog();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Log.e("error:", String.valueOf(throwable.getMessage()));
                        closeDialog();
                        callback.onFailed(throwable.getMessage());
                    }

                    @Override
                    public void onNext(UploadFileBean bean) {
                        bean.name = originalFile.getName();
                        callback.onSuccess(bean);
                    }
                });
    }


    /**
     * onSuccess receives a bean whose name has been set to the file's name. onFailed receives the
     * error's message, which may be null.
     */
    public interface Callback {
        void onSuccess(UploadFileBean bean);

        void onFailed(String message);
    }
}
