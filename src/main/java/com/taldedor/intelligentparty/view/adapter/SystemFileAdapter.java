/*
 * Shows a list of resource entries as rows with a type icon, title, formatted size and creation
 * time, and turns a row tap into either opening a stored copy or downloading one. onBindViewHolder
 * fills each row from the shared items list and routes clicks to openOrDownload, which builds the
 * file name from the entry name plus a suffix chosen by contentSourceType. When the file is not
 * found in the external storage root, a confirmation dialog leads to downloadFile, which fetches
 * it with AndroidNetworking into that root and then starts EnclosureDetailActivity on the local
 * path. isInsideDir guards both steps by checking that the name resolves to a path inside the
 * storage root.
 */
package com.taldedor.intelligentparty.view.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.text.format.Formatter;
import android.util.Log;
import android.view.LayoutInflater;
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
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.activity.EnclosureDetailActivity;
import com.taldedor.intelligentparty.view.onlinestudy.bean.ResourceListBean;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.List;

import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.androidnetworking.AndroidNetworking;
import unnamed.FileUtils;

public class SystemFileAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference as passed in, not copied, so changes the caller makes to this list show up
     * after a notify call on the adapter.
     */
    private List<ResourceListBean.AaDataBean> items;
    /**
     * Used for inflating rows and as the host for dialogs, toasts and starting
     * EnclosureDetailActivity.
     */
    private Context context;

    public SystemFileAdapter(Context context, List<ResourceListBean.AaDataBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_system_file, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // A null name shows as an empty title; setting an empty string rather than skipping
        // matters because a recycled row would otherwise keep the previous entry's text.
        if (items.get(position).name != null) {
            viewHolder.tvTitle.setText(items.get(position).name);
        } else {
            viewHolder.tvTitle.setText("");
        }

        // Types 1 to 5 each pick an icon. Any other value clears the icon.
        if (items.get(position).contentSourceType == 1) {
            viewHolder.ivTypeIcon.setImageResource(R.mipmap.icon_shipin);
        } else if (items.get(position).contentSourceType == 2) {
            viewHolder.ivTypeIcon.setImageResource(R.mipmap.icon_pdf);
        } else if (items.get(position).contentSourceType == 3) {
            viewHolder.ivTypeIcon.setImageResource(R.mipmap.icon_word);
        } else if (items.get(position).contentSourceType == 4) {
            viewHolder.ivTypeIcon.setImageResource(R.mipmap.icon_ppt);
        } else if (items.get(position).contentSourceType == 5) {
            viewHolder.ivTypeIcon.setImageResource(R.mipmap.icon_excel);
        } else {
            // Clearing the drawable keeps a recycled row from showing the icon of an earlier
            // entry.
            viewHolder.ivTypeIcon.setImageDrawable(null);
        }

        long contentSourceSize = items.get(position).contentSourceSize;
        // formatFileSize turns the byte count into a short, locale-aware string with units such as
        // kB or MB, which is then put after the size label.
        String s = Formatter.formatFileSize(context, contentSourceSize);
        viewHolder.tvSize.setText("文件大小：" + s);

        if (items.get(position).createDate != null) {
            // createDate is read as epoch milliseconds and shown in the yyyy-MM-dd HH:mm pattern;
            // a null date and a null result from DateUtil both leave the field empty.
            String timeDate = DateUtil.dateToString(new Date(items.get(position).createDate), "yyyy-MM-dd HH:mm");
            if (timeDate != null) {
                viewHolder.tvTime.setText(timeDate);
            } else {
                viewHolder.tvTime.setText("");
            }
        } else {
            viewHolder.tvTime.setText("");
        }

        /**
         * item点击事件
         */
        viewHolder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openOrDownload(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_type_icon)
        ImageView ivTypeIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_size)
        TextView tvSize;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.view_line)
        View viewLine;
        @BindView(R.id.ll_layout)
        LinearLayout llLayout;

        ViewHolder(View view) {
            super(view);
            // ButterKnife.bind locates the matching _ViewBinding class by name and runs its
            // constructor, which fills the @BindView fields from this row view.
            ButterKnife.bind(this, view);

        }
    }

    /**
     * The lookup name is the entry name plus a suffix, e.g. a type 2 entry named Minutes becomes
     * Minutes.pdf, while type 1 and any unlisted type get no suffix.
     */
    private void openOrDownload(int position) {
        String suffix = "";
        if (items.get(position).contentSourceType == 2) {//pdf
            suffix = ".pdf";
        } else if (items.get(position).contentSourceType == 3) {//word
            suffix = ".doc";
        } else if (items.get(position).contentSourceType == 4) {//ppt
            suffix = ".ppt";
        } else if (items.get(position).contentSourceType == 5) {//excel
            suffix = ".excel";
        }
        // 本地没有该文件时先提示下载，否则直接打开
        if (!isInsideDir(Environment.getExternalStorageDirectory().getAbsolutePath(), items.get(position).name + suffix)
                || !FileUtils.isFileExists(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + items.get(position).name + suffix)) {
            // The suffix is copied into an effectively final local so the dialog's anonymous
            // listener can capture it.
            String finalSuffix = suffix;
            new AlertDialog.Builder(context)
                    .setTitle("友情提示")
                    .setMessage("确定要下载[" + items.get(position).name + "]吗？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The download URL is the base from UrlUtil.getJavaImgUrl joined
                            // directly to the entry's contentSourcePath, with no separator added
                            // here.
                            String fileUrl = UrlUtil.getJavaImgUrl() + items.get(position).contentSourcePath;
                            downloadFile(fileUrl, items.get(position).name + finalSuffix);
                        }
                    }).show();
        } else {
            // The same root-plus-name path checked above is passed as the url extra, so the viewer
            // receives a local file path rather than a remote address.
            Intent intent = new Intent(context, EnclosureDetailActivity.class);
            intent.putExtra("url", Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + items.get(position).name + suffix);
            context.startActivity(intent);
        }
    }

    /**
     * 调用下载文件的方法
     *
     * @param url  下载的文件的下载地址
     * @param name 文件名称
     */
    private void downloadFile(String url, String name) {
        // The name is checked again at the point where it becomes a path on disk; a rejected name
        // ends with the failure toast, before any dialog or request.
        if (!isInsideDir(Environment.getExternalStorageDirectory().getAbsolutePath(), name)) {
            Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // setCanceledOnTouchOutside(false) stops an outside tap from closing this buttonless
        // dialog, so it stays up until one of the listener callbacks dismisses it.
        AlertDialog progressDialog = new AlertDialog.Builder(context)
                .setMessage("下载中...")
                .create();
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        String fileName = name;
        String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        Log.e("dirpath:", dirPath);
        Log.e("安装路径", Environment.getExternalStorageDirectory().getAbsolutePath());
        final String finalDirPath3 = dirPath;
        Log.e("finalDirPath3", finalDirPath3);
        // Both callbacks dismiss the dialog first; only completion goes on to open
        // EnclosureDetailActivity on dirPath joined with fileName, the same place the request
        // writes to.
        DownloadListener listener = new DownloadListener() {

            @Override
            public void onDownloadComplete() {
                Log.e("555", "完成");
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Intent intent = new Intent(context, EnclosureDetailActivity.class);
                intent.putExtra("url", finalDirPath3 + "/" + fileName);
                context.startActivity(intent);
            }

            @Override
            public void onError(ANError error) {
                // 关闭ProgressDialog
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();

                Log.e("88988", "错误");
            }

        };
        // Progress reports are received but ignored, so the dialog shows no percentage.
        DownloadProgressListener downloadProgressListener = new DownloadProgressListener() {
            @Override
            public void onProgress(long bytesDownloaded, long totalBytes) {

            }
        };
        //发起下载请求
        AndroidNetworking.download(url, dirPath, fileName)
                .setTag("downloadTest")
                .setPriority(Priority.MEDIUM)
                .build()
                .setDownloadProgressListener(downloadProgressListener)
                .startDownload(listener);
    }

    /**
     * Returns true only when fileName, resolved against dirPath with dot segments and links
     * collapsed by getCanonicalFile, lands inside that directory: with root /storage/emulated/0,
     * a.pdf passes, ../a.pdf resolves to /storage/emulated/a.pdf and fails, and an empty name
     * resolves to the directory itself and fails.
     */
    private static boolean isInsideDir(String dirPath, String fileName) {
        if (fileName == null) {
            return false;
        }
        try {
            File dir = new File(dirPath).getCanonicalFile();
            File file = new File(dir, fileName).getCanonicalFile();
            // The appended separator keeps a sibling such as /storage/emulated/0abc from matching
            // the prefix /storage/emulated/0.
            return file.getPath().startsWith(dir.getPath() + File.separator);
        } catch (IOException e) {
            // Any failure to resolve either path counts as outside.
            return false;
        }
    }
}
