/*
 * Shows a meeting summary's file attachments as rows with a type icon and a name, and opens a file
 * when its row is tapped. Image files go straight to an image viewer with their remote path. Other
 * files are looked up by name in the external storage root and opened in a document viewer if a
 * copy is already there. Missing files are downloaded through downloadFile after the user
 * confirms, and the viewer opens when the download completes. Both the lookup and the download
 * first pass the name through isInsideDir, which refuses names that resolve outside the storage
 * root.
 */
package com.taldedor.intelligentparty.view.thought.adapter;

import unnamed.FileUtils;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.activity.partyWork.ImageLookingActivity;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.MeetingSummarizeDetailBean;
import com.taldedor.intelligentparty.view.thought.activity.EnclosureDetailActivity;

import java.io.File;
import java.io.IOException;
import java.util.List;

import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.androidnetworking.AndroidNetworking;

public class MeetingSummarizeDetailFileAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * May be null, in which case getItemCount reports zero rows.
     */
    private List<MeetingSummarizeDetailBean.File> files;


    public MeetingSummarizeDetailFileAdapter(Context context, List<MeetingSummarizeDetailBean.File> files) {
        this.context = context;
        this.files = files;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // With a null parent, the layout_* attributes on the row's root view are not applied when
        // the row is inflated.
        View view = View.inflate(context, R.layout.item_meeting_summarize_detail_file, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Every holder comes from onCreateViewHolder, which builds only this ViewHolder type, so
        // this check passes for each row.
        if (viewHolder instanceof ViewHolder) {
            ViewHolder viewHolder1 = (ViewHolder) viewHolder;
            // Extensions are matched by substring, and the first match in this order wins. For
            // example "docx" gets the doc icon and "xlsx" the xls icon. An extension matching none
            // of these clears the icon.
            if (files.get(position).file_ext.contains("txt")) {
                viewHolder1.ivImg.setImageResource(R.drawable.icon_txt);
            } else if (files.get(position).file_ext.contains("ppt")) {
                viewHolder1.ivImg.setImageResource(R.drawable.icon_ppt);
            } else if (files.get(position).file_ext.contains("pdf")) {
                viewHolder1.ivImg.setImageResource(R.drawable.icon_pdf);
            } else if (files.get(position).file_ext.contains("doc")) {
                viewHolder1.ivImg.setImageResource(R.drawable.icon_doc);
            } else if (files.get(position).file_ext.contains("xls")) {
                viewHolder1.ivImg.setImageResource(R.drawable.icon_xls);
            } else if (files.get(position).file_ext.contains("jpg") || files.get(position).file_ext.contains("png")) {
                viewHolder1.ivImg.setImageResource(R.drawable.icon_jpg);
            } else {
                viewHolder1.ivImg.setImageDrawable(null);
            }
            // A null name sets empty text, so a recycled row does not keep the name of the file it
            // showed before.
            if (files.get(position).file_name != null) {
                viewHolder1.tvName.setText(files.get(position).file_name);
            } else {
                viewHolder1.tvName.setText("");
            }
            viewHolder1.ll_layout.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This is the same jpg/png test the icon uses, so a row showing the image icon
                    // opens the viewer with file_path as given, and every other file needs a local
                    // copy.
                    if (files.get(position).file_ext.contains("jpg") || files.get(position).file_ext.contains("png")) {
                        Intent intent = new Intent(context, ImageLookingActivity.class);
                        intent.putExtra("url", files.get(position).file_path);
                        context.startActivity(intent);
                    } else {
                        // A name that resolves outside the storage root shows the failure toast
                        // and stops before the existence check and the dialog.
                        if (!isInsideDir(Environment.getExternalStorageDirectory().getAbsolutePath(), files.get(position).file_name)) {
                            Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Ask before downloading a file that is not stored locally yet
                        if (!FileUtils.isFileExists(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + files.get(position).file_name)) {
                            // Cancel only closes the dialog. Confirm joins the base URL from
                            // UrlUtil with the relative file_path and saves the download under
                            // file_name.
                            new AlertDialog.Builder(context)
                                    .setTitle("友情提示")
                                    .setMessage("确定要下载[" + files.get(position).file_name + "]吗？")
                                    .setNegativeButton("取消", null)
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            downloadFile(UrlUtil.getJavaImgUrl() + files.get(position).file_path, files.get(position).file_name);
                                        }
                                    }).show();
                        } else {
                            // The local copy exists, so it opens directly from the same
                            // root-plus-name path that downloadFile writes to.
                            Intent intent = new Intent(context, EnclosureDetailActivity.class);
                            intent.putExtra("url", Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + files.get(position).file_name);
                            context.startActivity(intent);
                        }
                    }
                }
            });
        }
    }


    /**
     * Resolves both paths canonically, which follows ".." segments and symbolic links, then
     * requires the target to begin with the base plus a separator. With base /sdcard, the name
     * a.pdf gives /sdcard/a.pdf and passes, while ../a.pdf gives /a.pdf and fails. Without the
     * added separator, ../sdcard2/x would give /sdcard2/x and wrongly pass. A null name or an
     * IOException counts as outside.
     */
    private static boolean isInsideDir(String dirPath, String name) {
        if (name == null) {
            return false;
        }
        try {
            String base = new File(dirPath).getCanonicalPath();
            String target = new File(dirPath, name).getCanonicalPath();
            // Adds the separator only when the base lacks one, so a root base of "/" is compared
            // as "/" and not "//".
            return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Repeats the storage-root check, so this method refuses names outside the root whatever the
     * caller checked.
     */
    private void downloadFile(String path, String name) {
        String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        if (!isInsideDir(dirPath, name)) {
            Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
            return;
        }

        //下载提示
        final AlertDialog dialog = new AlertDialog.Builder(context).setMessage("下载中...").create();
        // Touches outside the dialog do not close it. The completion and error callbacks below
        // dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Log.e("dirpath:", dirPath);
        Log.e("安装路径", Environment.getExternalStorageDirectory().getAbsolutePath());
        Log.e("finalDirPath3", dirPath);
        // Download file
        AndroidNetworking.download(path, dirPath, name)
                .setTag("downloadTest")
                .setPriority(Priority.MEDIUM)
                .build()
                .setDownloadProgressListener(new DownloadProgressListener() {
                    @Override
                    public void onProgress(long bytesDownloaded, long totalBytes) {

                    }
                })
                .startDownload(new DownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        Log.e("555", "完成");
                        // The isShowing check skips a dismiss when the dialog is already gone, for
                        // example after the back button closed it.
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        // Opens the saved file using the same path it was written to.
                        Intent intent = new Intent(context, EnclosureDetailActivity.class);
                        intent.putExtra("url", dirPath + "/" + name);
                        context.startActivity(intent);
                    }

                    @Override
                    public void onError(ANError anError) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        // On failure the user only sees a toast, and the item's state is left
                        // unchanged, so the next tap asks to download again.
                        Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
                        Log.e("88988", "错误");
                    }
                });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than throwing.
        return files == null ? 0 : files.size();
    }

    /**
     * The fields are package-private so the binding class can assign them, and ButterKnife.bind
     * fills them from the row in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.ll_layout)
        LinearLayout ll_layout;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
