/*
 * Lists the files attached to a meeting summary, one row per entry, with an icon chosen by
 * extension and the file name. Tapping a jpg or png entry opens ImageLookingActivity with the
 * entry's file_path as it is. Any other entry opens from the external storage root if a file with
 * its name is there; otherwise it is downloaded after confirmation and opened when the download
 * completes. The list is read-only, with no edit mode, delete or add action.
 */
package com.taldedor.intelligentparty.view.activity.three_meets_one_class.adapter;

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
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.view.activity.partyWork.ImageLookingActivity;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.activity.EnclosureDetailActivity;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.MeetingSummarizeDetailBean;

import java.io.File;
import java.io.IOException;
import java.util.List;

import unnamed.FileUtils;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;

public class MeetingSummarizeDetailFileAdapter extends RecyclerView.Adapter {

    /**
     * Used to inflate rows, build dialogs and toasts, and start activities. The AppCompat
     * AlertDialog needs a context with an AppCompat theme, such as the hosting Activity.
     */
    private Context context;
    /**
     * The caller's list is held by reference, so the adapter reads the caller's entries directly.
     */
    private List<MeetingSummarizeDetailBean.File> fileList;
    /**
     * Download base: the string that SpUtils returns for BASE_URL_PRODUCE (empty by default),
     * followed by Documents/. It is read once at construction.
     */
    private final String documentsUrl;


    public MeetingSummarizeDetailFileAdapter(Context context, List<MeetingSummarizeDetailBean.File> fileList) {
        this.context = context;
        this.fileList = fileList;

        documentsUrl = SpUtils.getString(MyApplication.getmContext(), "BASE_URL_PRODUCE", "") + "Documents/";
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every row uses the same layout, and the view type argument is ignored.
        View view = View.inflate(context, R.layout.item_meeting_summarize_detail_file, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // onCreateViewHolder only returns this ViewHolder type, so this check passes for every row
        // it created.
        if (viewHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) viewHolder;
            // file_ext is used without a null check, so every entry must carry one. Matching is by
            // substring, first hit wins, so "pptx" takes the ppt icon. An unmatched extension
            // clears the icon.
            if (fileList.get(position).file_ext.contains("txt")) {
                holder.ivImg.setImageResource(R.drawable.icon_txt);
            } else if (fileList.get(position).file_ext.contains("ppt")) {
                holder.ivImg.setImageResource(R.drawable.icon_ppt);
            } else if (fileList.get(position).file_ext.contains("pdf")) {
                holder.ivImg.setImageResource(R.drawable.icon_pdf);
            } else if (fileList.get(position).file_ext.contains("doc")) {
                holder.ivImg.setImageResource(R.drawable.icon_doc);
            } else if (fileList.get(position).file_ext.contains("xls")) {
                holder.ivImg.setImageResource(R.drawable.icon_xls);
            } else if (fileList.get(position).file_ext.contains("jpg") || fileList.get(position).file_ext.contains("png")) {
                holder.ivImg.setImageResource(R.drawable.icon_jpg);
            } else {
                holder.ivImg.setImageDrawable(null);
            }

            // A null name clears the text.
            if (fileList.get(position).file_name != null) {
                holder.tvName.setText(fileList.get(position).file_name);
            } else {
                holder.tvName.setText("");
            }
            // The listener looks up the entry by the position captured at bind time each time the
            // row is clicked.
            holder.ll_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Image entries go to the image viewer with file_path directly. They skip the
                    // Documents/ base and the local download. The same substring test as the icon
                    // choice decides this.
                    if (fileList.get(position).file_ext.contains("jpg") || fileList.get(position).file_ext.contains("png")) {
                        Intent intent = new Intent(context, ImageLookingActivity.class);
                        intent.putExtra("url", fileList.get(position).file_path);
                        context.startActivity(intent);
                    } else {

                        // Other files are looked for directly in the external storage root under
                        // file_name, which is where downloadFile saves them. An existing copy is
                        // opened without downloading.
                        if (!FileUtils.isFileExists(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + fileList.get(position).file_name)) {
                            new AlertDialog.Builder(context)
                                    .setTitle("友情提示")
                                    .setMessage("确定要下载[" + fileList.get(position).file_name + "]吗？")
                                    .setNegativeButton("取消", null)
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // With base B and file_path P, the request goes to B +
                                            // "Documents/" + P and the file is saved under
                                            // file_name.
                                            downloadFile(documentsUrl + fileList.get(position).file_path, fileList.get(position).file_name);
                                        }
                                    })
                                    .show();
                        } else {
                            Intent intent = new Intent(context, EnclosureDetailActivity.class);
                            intent.putExtra("url", Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + fileList.get(position).file_name);
                            context.startActivity(intent);
                        }
                    }
                }
            });

        }
    }

    /**
     * 下载文件
     *
     * @param url：文件路径
     * @param fileName：文件名
     */
    private void downloadFile(String url, final String fileName) {
        // Rejects a null name, or one whose canonical path falls outside the external storage root
        // (for example one containing "../"). This keeps every write inside that directory.
        if (fileName == null || !isInsideDir(Environment.getExternalStorageDirectory().getAbsolutePath(), fileName)) {
            Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
            return;
        }
        final AlertDialog progressDialog;
        progressDialog = new AlertDialog.Builder(context)
                .setMessage("下载中...")
                .create();
        // Touching outside the dialog does not close it. Only the download callbacks below dismiss
        // it.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        final String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        Log.e("dirpath:", dirPath);
        Log.e("安装路径", Environment.getExternalStorageDirectory().getAbsolutePath());
        Log.e("finalDirPath3", dirPath);
        // Writes the response to dirPath/fileName, the same place the existence check looks. The
        // tag labels the request inside AndroidNetworking, which can cancel requests by tag.
        AndroidNetworking.download(url, dirPath, fileName)
                .setTag("downloadTest")
                .setPriority(Priority.MEDIUM)
                .build()
                .setDownloadProgressListener(new DownloadProgressListener() {
                    @Override
                    public void onProgress(long bytesdownloaded, long totalbytes) {

                    }
                })
                .startDownload(new DownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        Log.e("555", "完成");
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // Opens the new local copy in the same viewer used for files that already
                        // exist.
                        Intent intent = new Intent(context, EnclosureDetailActivity.class);
                        intent.putExtra("url", dirPath + "/" + fileName);
                        context.startActivity(intent);

                    }

                    @Override
                    public void onError(ANError anError) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // On failure the user sees only a toast, and nothing is opened.
                        Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
                        Log.e("88988", "错误");

                    }

                });

    }

    /**
     * Both paths are made canonical, so ".." parts and symbolic links are resolved first. With
     * base /sdcard, "a.pdf" becomes /sdcard/a.pdf and passes, while "../a.pdf" becomes /a.pdf and
     * fails. The separator after base stops "../sdcard2/x" from matching by prefix. Any
     * IOException counts as outside.
     */
    private static boolean isInsideDir(String dirPath, String fileName) {
        try {
            String base = new File(dirPath).getCanonicalPath();
            String target = new File(base, fileName).getCanonicalPath();
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero items, so onBindViewHolder never reads it.
        return fileList == null ? 0 : fileList.size();
    }

    /**
     * ButterKnife.bind in the constructor fills these fields through
     * MeetingSummarizeDetailFileAdapter$ViewHolder_ViewBinding, once per holder.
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
