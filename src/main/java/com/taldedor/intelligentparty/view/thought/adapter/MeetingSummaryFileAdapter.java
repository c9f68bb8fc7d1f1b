/*
 * Shows a meeting's attachments as a list whose last entry acts as an add slot, and lets the user
 * delete, open or download files. onBindViewHolder picks each row's icon, name and click behavior
 * from its position, its file_ext and the editMode flag. Clicks go out through the two listener
 * interfaces or into downloadFile. Opening first looks for a copy in external storage via
 * resolveInDir; if there is none, downloadFile fetches baseUrl plus file_path and then opens the
 * viewer activity.
 */
package com.taldedor.intelligentparty.view.thought.adapter;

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
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.MeetingDetailBean;
import com.taldedor.intelligentparty.view.thought.activity.EnclosureDetailActivity;

import java.io.File;
import java.io.IOException;
import java.util.List;

import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.androidnetworking.AndroidNetworking;
import unnamed.FileUtils;

public class MeetingSummaryFileAdapter extends RecyclerView.Adapter {

    /**
     * Prefix joined with each item's file_path to form the download URL; it is read once, at
     * construction.
     */
    private final String baseUrl;
    private Context context;
    /**
     * The adapter keeps this list by reference, so the owner must call the notify methods after
     * changing it. The last element is shown as the add slot rather than as a file.
     */
    private List<MeetingDetailBean.Appendix> appendices;
    /**
     * Starts false, so rows open or download files until setEditMode(true) switches them to delete
     * and add actions.
     */
    private boolean editMode = false;
    private OnRemoveFileListener removeFileListener;
    private OnAddFileListener addFileListener;

    public MeetingSummaryFileAdapter(Context context, List<MeetingDetailBean.Appendix> appendices) {
        this.context = context;
        this.appendices = appendices;
        baseUrl = UrlUtil.getJavaImgUrl();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.item_meeting_info_file, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) viewHolder;
            String file_ext = appendices.get(position).file_ext;
            // The last position is the add slot: it never gets a delete icon, and it is visible
            // only in edit mode, where a tap calls addFileListener.
            if (position == appendices.size() - 1) {
                holder.iv_delete.setVisibility(View.GONE);
                if (editMode) {
                    holder.ll_layout.setVisibility(View.VISIBLE);
                    holder.ll_layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (addFileListener != null) {
                                addFileListener.onAddClick();
                            }
                        }
                    });

                } else {
                    holder.ll_layout.setVisibility(View.GONE);
                }
            } else {
                // Ordinary file rows are always shown; editMode decides whether a tap deletes or
                // opens.
                holder.ll_layout.setVisibility(View.VISIBLE);
                if (editMode) {
                    // Clears the open/download listener that a recycled holder may carry from a
                    // non-edit bind, so tapping the row does nothing in edit mode.
                    holder.ll_layout.setOnClickListener(null);
                    holder.iv_delete.setVisibility(View.VISIBLE);
                    holder.iv_delete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Deletion is confirmed in a dialog and then left to
                            // removeFileListener with this bound position; the adapter does not
                            // remove the item itself.
                            new AlertDialog.Builder(context)
                                    .setMessage("确定要删除吗？")
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            if (removeFileListener != null) {
                                                removeFileListener.onRemove(position);
                                            }
                                        }
                                    }).setNegativeButton("取消", null).show();
                        }
                    });
                } else {
                    // Hides the delete icon that a recycled holder may still show from edit mode.
                    holder.iv_delete.setVisibility(View.GONE);
                    holder.ll_layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Looks for the file by its file_name directly under external storage.
                            // resolveInDir returns null when the name is null or resolves outside
                            // that directory, and that sends the tap to the download dialog.
                            String localPath = resolveInDir(Environment.getExternalStorageDirectory().getAbsolutePath(), appendices.get(position).file_name);
                            if (localPath != null && FileUtils.isFileExists(localPath)) {
                                Intent intent = new Intent(context, EnclosureDetailActivity.class);
                                intent.putExtra("url", localPath);
                                context.startActivity(intent);
                            } else {
                                // With no local copy, asks before downloading. If the name failed
                                // resolveInDir, downloadFile only shows the failure toast.
                                new AlertDialog.Builder(context).setTitle("友情提示").setMessage("确定要下载[" + appendices.get(position).file_name + "] 吗？").setNegativeButton("取消", null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        downloadFile(baseUrl + appendices.get(position).file_path, appendices.get(position).file_name);
                                    }
                                }).show();
                            }
                        }
                    });
                }
            }
            //判断类型
            if (file_ext != null) {
                // Matching uses contains, so order matters: "docx", "pptx" and "xlsx" hit the doc,
                // ppt and xls branches. A null file_ext is treated like any other extension.
                if (file_ext.contains("pdf")) {
                    holder.ivType.setImageResource(R.drawable.icon_pdf);
                    holder.tvName.setVisibility(View.VISIBLE);
                    if (appendices.get(position).file_name != null) {
                        holder.tvName.setText(appendices.get(position).file_name);
                    }
                } else if (file_ext.contains("txt")) {
                    holder.tvName.setVisibility(View.VISIBLE);
                    if (appendices.get(position).file_name != null) {
                        holder.tvName.setText(appendices.get(position).file_name);
                    }
                    holder.ivType.setImageResource(R.drawable.icon_txt);
                } else if (file_ext.contains("doc")) {
                    holder.tvName.setVisibility(View.VISIBLE);
                    if (appendices.get(position).file_name != null) {
                        holder.tvName.setText(appendices.get(position).file_name);
                    }
                    holder.ivType.setImageResource(R.drawable.icon_doc);
                } else if (file_ext.contains("ppt")) {
                    holder.ivType.setImageResource(R.drawable.icon_ppt);
                    holder.tvName.setVisibility(View.VISIBLE);
                    if (appendices.get(position).file_name != null) {
                        holder.tvName.setText(appendices.get(position).file_name);
                    }
                } else if (file_ext.contains("xls")) {
                    holder.ivType.setImageResource(R.drawable.icon_xls);
                    holder.tvName.setVisibility(View.VISIBLE);
                    if (appendices.get(position).file_name != null) {
                        holder.tvName.setText(appendices.get(position).file_name);
                    }
                } else if (file_ext.contains("jpg") || file_ext.contains("png")) {
                    holder.tvName.setVisibility(View.VISIBLE);
                    if (appendices.get(position).file_name != null) {
                        holder.tvName.setText(appendices.get(position).file_name);
                    }
                    holder.ivType.setImageResource(R.drawable.icon_jpg);
                } else {
                    // For an unrecognized extension, hides the name and shows the add1 drawable.
                    holder.tvName.setVisibility(View.GONE);
                    holder.ivType.setImageResource(R.drawable.add1);
                }
            } else {
                holder.tvName.setVisibility(View.GONE);
                holder.ivType.setImageResource(R.drawable.add1);
            }
        }
    }

    /**
     * Downloads url into the external storage root under fileName while a progress dialog is
     * shown, then opens the saved file in EnclosureDetailActivity. On error it dismisses the
     * dialog and shows a toast.
     */
    private void downloadFile(String url, String fileName) {
        // 设置固定的下载目录路径
        String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        Log.e("dirpath:", dirPath);
        Log.e("安装路径", Environment.getExternalStorageDirectory().getAbsolutePath());

        Log.e("finalDirPath3", dirPath);
        // Rejects names that are null or would leave dirPath before any dialog or request is made.
        if (resolveInDir(dirPath, fileName) == null) {
            Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
            return;
        }
        AlertDialog downloadprogressDialog = new AlertDialog.Builder(context).setMessage("下载中...").create();
        // A touch outside the dialog does not close it; only the download callbacks below dismiss
        // it.
        downloadprogressDialog.setCanceledOnTouchOutside(false);
        downloadprogressDialog.show();

        // The progress callback ignores its values, so the dialog shows only its fixed message.
        AndroidNetworking.download(url, dirPath, fileName).setTag("downloadTest").setPriority(Priority.MEDIUM).build().setDownloadProgressListener(new DownloadProgressListener() {
            @Override
            public void onProgress(long bytesDone, long totalBytes) {
            }
        }).startDownload(new DownloadListener() {

            /*
             * 成功
             */
            @Override
            public void onDownloadComplete() {
                //下载成功
                Log.e("555", "完成");
                if (downloadprogressDialog != null && downloadprogressDialog.isShowing()) {
                    downloadprogressDialog.dismiss();
                }
                Intent intent = new Intent(context, EnclosureDetailActivity.class);
                // The path is built from dirPath and fileName as given, not from the canonical
                // path that resolveInDir computed. It goes in the same "url" extra that the
                // local-open branch uses.
                intent.putExtra("url", dirPath + "/" + fileName);
                context.startActivity(intent);


            }

            /*
             * 失败
             */
            @Override
            public void onError(ANError anError) {
                //下载失败
                if (downloadprogressDialog != null && downloadprogressDialog.isShowing()) {
                    downloadprogressDialog.dismiss();
                }
                Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
                Log.e("88988", "错误");
            }
        });

    }

    /**
     * Returns the canonical path of fileName inside dirPath. It returns null when fileName is
     * null, canonicalization fails, or the result is not strictly below dirPath. Example: with
     * dirPath "/base", "a.pdf" gives "/base/a.pdf", while "../a.pdf" becomes "/a.pdf" and "."
     * becomes "/base" itself, and both of those return null.
     */
    private static String resolveInDir(String dirPath, String fileName) {
        if (fileName == null) {
            return null;
        }
        try {
            File base = new File(dirPath).getCanonicalFile();
            File target = new File(base, fileName).getCanonicalFile();
            // Adding the separator stops a sibling such as "/base2/x" from passing as inside
            // "/base", and it also excludes the base directory itself.
            if (target.getPath().startsWith(base.getPath() + File.separator)) {
                return target.getPath();
            }
        } catch (IOException e) {
            // I/O errors from canonicalization are logged, and the name is then treated as
            // unusable.
            Log.e("resolveInDir", e.toString());
        }
        return null;
    }

    /**
     * 设置编辑模式
     */
    public void setEditMode(boolean editMode) {
        // Every row must rebind, because the add slot's visibility and each row's click handling
        // both depend on this flag.
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    /**
     * 删除附件接口
     */
    public void setOnRemoveFileListener(OnRemoveFileListener removeFileListener) {
        // Receives the row position after the delete dialog is confirmed; with a null listener,
        // confirming does nothing.
        this.removeFileListener = removeFileListener;
    }

    /**
     * 添加附件接口
     */
    public void setOnAddFileListener(OnAddFileListener addFileListener) {
        // Called when the add slot is tapped in edit mode; with a null listener, those taps are
        // ignored.
        this.addFileListener = addFileListener;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return appendices == null ? 0 : appendices.size();
    }

    public interface OnRemoveFileListener {
        void onRemove(int position);
    }

    public interface OnAddFileListener {
        void onAddClick();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_type)
        ImageView ivType;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_delete)
        ImageView iv_delete;
        @BindView(R.id.ll_layout)
        LinearLayout ll_layout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
