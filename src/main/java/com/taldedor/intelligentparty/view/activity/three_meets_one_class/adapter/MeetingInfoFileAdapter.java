/*
 * Lists meeting attachments, each row showing an icon chosen from the file extension and the file
 * name. When the adapter is not read-only, a tap goes through openFile. Images open in an image
 * viewer by their stored path. Other files open from external storage if a file of that name is
 * already there; otherwise the user confirms a download. downloadFile checks that the target stays
 * inside the storage directory, shows a blocking dialog, fetches the file with AndroidNetworking,
 * then opens the detail activity on success or shows a failure toast.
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
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.activity.partyWork.ImageLookingActivity;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.activity.EnclosureDetailActivity;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.MeetingDetailBean;

import java.io.File;
import java.io.IOException;
import java.util.List;

import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.androidnetworking.AndroidNetworking;
import unnamed.FileUtils;

public class MeetingInfoFileAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<MeetingDetailBean.Appendix> files;
    /**
     * 是否只读
     */
    private boolean readOnly;
    /**
     * 服务器前缀
     */
    private final String baseUrl;


    public MeetingInfoFileAdapter(Context context, List<MeetingDetailBean.Appendix> files) {
        this.context = context;
        this.files = files;
        // The value is the BASE_URL_PRODUCE preference, read through the application context, with
        // "Documents/" appended.
        baseUrl = SpUtils.getString(MyApplication.getmContext(), "BASE_URL_PRODUCE", "") + "Documents/";


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.item_meeting_info_file, null);
        return new ViewHolder(view);
    }

    /**
     * readOnly is checked only when a row is tapped. A change therefore applies to the next tap
     * without rebinding any rows.
     */
    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // Matching is by substring, checked in order, and the first match wins. For example,
            // "docx" hits "doc", "xlsx" hits "xls" and "pptx" hits "ppt". A null extension leaves
            // the icon as it was; an unmatched one gets the unknown-file icon.
            if (files.get(position).file_ext != null) {
                if (files.get(position).file_ext.contains("txt")) {
                    viewHolder.ivType.setImageResource(R.drawable.icon_txt);
                } else if (files.get(position).file_ext.contains("ppt")) {
                    viewHolder.ivType.setImageResource(R.drawable.icon_ppt);
                } else if (files.get(position).file_ext.contains("pdf")) {
                    viewHolder.ivType.setImageResource(R.drawable.icon_pdf);
                } else if (files.get(position).file_ext.contains("doc")) {
                    viewHolder.ivType.setImageResource(R.drawable.icon_doc);
                } else if (files.get(position).file_ext.contains("xls")) {
                    viewHolder.ivType.setImageResource(R.drawable.icon_xls);
                } else if (files.get(position).file_ext.contains("jpg") || files.get(position).file_ext.contains("png")) {
                    viewHolder.ivType.setImageResource(R.drawable.icon_jpg);
                } else {
                    viewHolder.ivType.setImageResource(R.drawable.icon_file_unknown);
                }
            }
            // A null name is shown as empty text so that a recycled row drops the previous file
            // name.
            if (files.get(position).file_name != null) {
                viewHolder.tvName.setText(files.get(position).file_name);
            } else {
                viewHolder.tvName.setText("");
            }

            // The listener captures the bind-time position and checks readOnly at tap time, not at
            // bind time.
            viewHolder.ll_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!readOnly) {
                        openFile(position);
                    }
                }
            });

        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can exist before attachments are loaded.
        return files == null ? 0 : files.size();
    }

    /**
     * 打开文件
     *
     * @param position
     */
    private void openFile(int position) {
        // This uses the same jpg/png substring test as the icon. For example, "jpeg" contains
        // neither string, so it is not treated as an image and takes the download path. Images are
        // opened by file_path as stored, with no prefix added and no download.
        if (files.get(position).file_ext != null && (files.get(position).file_ext.contains("jpg") || files.get(position).file_ext.contains("png"))) {
            Intent intent = new Intent(context, ImageLookingActivity.class);
            intent.putExtra("url", files.get(position).file_path);
            context.startActivity(intent);
        } else {
            // Existence is checked by file name alone in the external storage root. Any attachment
            // whose name matches a file already there opens that local file without asking to
            // download.
            if (!FileUtils.isFileExists(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + files.get(position).file_name)) {
                new AlertDialog.Builder(context).setTitle("友情提示").
                        setMessage("确定要下载[" + files.get(position).file_name + "]吗？").setNegativeButton("取消", null).
                        setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // The download URL is UrlUtil's Java image URL followed by the
                                // attachment's file_path. The file name is passed separately to
                                // decide where it is saved.
                                String text = UrlUtil.getJavaImgUrl();
                                downloadFile(text + files.get(position).file_path, files.get(position).file_name);
                            }
                        }).show();
            } else {
                Intent intent = new Intent(context, EnclosureDetailActivity.class);
                intent.putExtra("url", Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + files.get(position).file_name);
                context.startActivity(intent);
            }
        }
    }

    /**
     * 下载文件
     *
     * @param url
     */
    private void downloadFile(String url, final String fileName) {
        // Files are saved directly in the external storage root, the same place openFile looks. A
        // finished download is therefore opened straight away on the next tap.
        final String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        // Names that resolve outside that directory are refused before any dialog or request
        // starts. For example, "../x" resolves to the parent folder and fails the check.
        if (!isInsideDir(dirPath, fileName)) {
            Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // The dialog cannot be dismissed by touching outside it. It stays until one of the two
        // download callbacks closes it.
        final AlertDialog dialog = new AlertDialog.Builder(context).setMessage("下载中...").create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Log.e("dirpath:", dirPath);
        Log.e("安装路径", Environment.getExternalStorageDirectory().getAbsolutePath());
        Log.e("finalDirPath3", dirPath);
        // The request is tagged "downloadTest" at medium priority. The progress listener is set
        // but ignores its values, so the dialog shows no percentage.
        AndroidNetworking.download(url, dirPath, fileName).setTag("downloadTest").setPriority(Priority.MEDIUM).build().setDownloadProgressListener(new DownloadProgressListener() {
            @Override
            public void onProgress(long bytesDownloaded, long totalBytes) {

            }
        }).startDownload(new DownloadListener() {
            @Override
            public void onDownloadComplete() {
                Log.e("555", "完成");
                // The check on isShowing keeps dismiss from being called on a dialog that is no
                // longer shown.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }

                // The saved file is opened by its absolute path, the same path form openFile uses
                // when the file already exists.
                Intent intent = new Intent(context, EnclosureDetailActivity.class);
                intent.putExtra("url", dirPath + "/" + fileName);
                context.startActivity(intent);

            }

            @Override
            public void onError(ANError anError) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // A failed download shows the same toast as a refused file name, with no detail
                // from the error.
                Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
                Log.e("88988", "错误");
            }
        });
    }

    /**
     * Both paths are made canonical, which resolves "." and ".." and any symbolic links. The
     * target must then start with the base plus a separator. For dir "/sdcard" and name
     * "../etc/x", the target becomes "/etc/x", which does not start with "/sdcard/", so the result
     * is false. Requiring the trailing separator stops a sibling such as "/sdcardx/f" from
     * matching. A base that already ends in a separator, such as "/", is not given a second one.
     * String.valueOf turns a null name into the text "null". An IOException from canonicalization
     * counts as outside.
     */
    private static boolean isInsideDir(String dirPath, String fileName) {
        try {
            String base = new File(dirPath).getCanonicalPath();
            String target = new File(dirPath, String.valueOf(fileName)).getCanonicalPath();
            return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }


    /**
     * Holds the row's views. ButterKnife.bind fills the fields through the generated binding
     * class, so item_meeting_info_file must contain all three ids.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_type)
        ImageView ivType;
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
