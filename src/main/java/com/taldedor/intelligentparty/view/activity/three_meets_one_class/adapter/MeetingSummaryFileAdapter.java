/*
 * Lists a meeting's attachments and, depending on an edit flag, either lets the host delete and
 * add entries through callbacks or opens and downloads files. The last position never shows a
 * delete icon: in edit mode a tap on it calls onAddFile, and otherwise it is hidden. In view mode
 * a tapped file opens in EnclosureDetailActivity if it already sits at the external storage root
 * under its file name. If it does not, then after a confirm, downloadFile fetches it from baseUrl
 * plus its file_path into that spot and opens it. The host sets the listeners and calls
 * setEditable, which rebinds every row.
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
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.activity.EnclosureDetailActivity;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.MeetingDetailBean;

import java.io.File;
import java.io.IOException;
import java.util.List;

import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.androidnetworking.AndroidNetworking;
import unnamed.FileUtils;

public class MeetingSummaryFileAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<MeetingDetailBean.Appendix> files;
    /**
     * Change this only through setEditable, so that the switch is followed by a full rebind.
     */
    private boolean editable = false;
    /**
     * Read once per adapter from the BASE_URL_PRODUCE preference with Documents/ appended. Each
     * download URL is this prefix followed by the entry's file_path, so a file_path of a/b.pdf
     * gives prefix plus a/b.pdf.
     */
    private final String baseUrl;

    public MeetingSummaryFileAdapter(Context context, List<MeetingDetailBean.Appendix> files) {
        this.context = context;
        this.files = files;
        baseUrl = SpUtils.getString(MyApplication.getmContext(), "BASE_URL_PRODUCE", "") + "Documents/";
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.item_meeting_info_file, null);
        return new MeetingSummaryFileAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // Read before branching because the icon choice at the end of this method needs it for
            // every row, including the last.
            String file_ext = files.get(position).file_ext;

            // The last entry gets no delete icon in any mode. In edit mode its layout becomes a
            // button that asks the host to add a file, and outside edit mode the whole row is
            // hidden.
            if (position == (files.size() - 1)) {
                viewHolder.iv_delete.setVisibility(View.GONE);

                if (editable) {
                    viewHolder.ll_layout.setVisibility(View.VISIBLE);
                    viewHolder.ll_layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (addFileListener != null) {
                                addFileListener.onAddFile();
                            }
                        }
                    });
                } else {
                    viewHolder.ll_layout.setVisibility(View.GONE);
                }
            } else {
                viewHolder.ll_layout.setVisibility(View.VISIBLE);
                if (editable) {
                    // Clearing the row click removes an open-file listener that a recycled holder
                    // may still carry from view mode, so in edit mode only the delete icon reacts.
                    viewHolder.ll_layout.setOnClickListener(null);
                    viewHolder.iv_delete.setVisibility(View.VISIBLE);
                    viewHolder.iv_delete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Deletion is confirmed first, and the host receives the position
                            // bound here. The adapter itself never changes the files list.
                            new AlertDialog.Builder(context)
                                    .setMessage("确定要删除吗？")
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            if (removeFileListener != null) {
                                                removeFileListener.onRemoveFile(position);
                                            }
                                        }
                                    })
                                    .setNegativeButton("取消", null)
                                    .show();
                        }
                    });
                } else {
                    viewHolder.iv_delete.setVisibility(View.GONE);

                    viewHolder.ll_layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The name is checked before it is joined to the storage path. A name
                            // that resolves outside external storage, such as ../x, ends with a
                            // failure toast instead of opening or downloading.
                            if (!isInsideDir(Environment.getExternalStorageDirectory().getAbsolutePath(), files.get(position).file_name)) {
                                Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // An existing local copy, at the storage root plus a slash plus the
                            // file name, is opened directly without any network request.
                            if (FileUtils.isFileExists(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + files.get(position).file_name)) {
                                Intent intent = new Intent(context, EnclosureDetailActivity.class);
                                intent.putExtra("url", Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + files.get(position).file_name);
                                context.startActivity(intent);
                            } else {
                                new AlertDialog.Builder(context)
                                        .setTitle("友情提示")
                                        .setMessage("确定要下载[" + files.get(position).file_name + "] 吗？")
                                        .setNegativeButton("取消", null)
                                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                // 下载
                                                downloadFile(baseUrl + files.get(position).file_path, files.get(position).file_name);
                                            }
                                        })
                                        .show();
                            }
                        }
                    });
                }
            }


            // The icon is picked by substring in this order, so docx matches doc, xlsx matches xls
            // and pptx matches ppt. jpeg matches none of them and falls to the add1 drawable with
            // the name hidden, as a null extension does.
            if (file_ext != null) {
                if (file_ext.contains("pdf")) {
                    viewHolder.ivType.setImageResource(R.drawable.icon_pdf);
                    viewHolder.tvName.setVisibility(View.VISIBLE);
                    if (files.get(position).file_name != null) {
                        viewHolder.tvName.setText(files.get(position).file_name);
                    }

                } else if (file_ext.contains("txt")) {
                    viewHolder.tvName.setVisibility(View.VISIBLE);
                    if (files.get(position).file_name != null) {
                        viewHolder.tvName.setText(files.get(position).file_name);
                    }
                    viewHolder.ivType.setImageResource(R.drawable.icon_txt);
                } else if (file_ext.contains("doc")) {
                    viewHolder.tvName.setVisibility(View.VISIBLE);
                    if (files.get(position).file_name != null) {
                        viewHolder.tvName.setText(files.get(position).file_name);
                    }
                    viewHolder.ivType.setImageResource(R.drawable.icon_doc);
                } else if (file_ext.contains("ppt")) {
                    viewHolder.ivType.setImageResource(R.drawable.icon_ppt);
                    viewHolder.tvName.setVisibility(View.VISIBLE);
                    if (files.get(position).file_name != null) {
                        viewHolder.tvName.setText(files.get(position).file_name);
                    }
                } else if (file_ext.contains("xls")) {
                    viewHolder.ivType.setImageResource(R.drawable.icon_xls);
                    viewHolder.tvName.setVisibility(View.VISIBLE);
                    if (files.get(position).file_name != null) {
                        viewHolder.tvName.setText(files.get(position).file_name);
                    }
                } else if (file_ext.contains("jpg") || file_ext.contains("png")) {
                    viewHolder.tvName.setVisibility(View.VISIBLE);
                    if (files.get(position).file_name != null) {
                        viewHolder.tvName.setText(files.get(position).file_name);
                    }
                    viewHolder.ivType.setImageResource(R.drawable.icon_jpg);
                } else {
                    viewHolder.tvName.setVisibility(View.GONE);
                    viewHolder.ivType.setImageResource(R.drawable.add1);
                }
            } else {
                viewHolder.tvName.setVisibility(View.GONE);
                viewHolder.ivType.setImageResource(R.drawable.add1);
            }
        }
    }

    /**
     * Resolves both paths canonically, which collapses .. segments and symbolic links, then
     * requires the target to start with the directory plus a separator. With dirPath /sdcard,
     * a.pdf gives /sdcard/a.pdf and passes, ../x gives /x and fails, and the separator keeps
     * ../sdcard2/x from matching. A null name becomes the text null through String.valueOf, and an
     * IOException counts as outside.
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
     * Repeats the directory check because this is the method that writes the file. It then shows a
     * progress dialog that a touch outside cannot dismiss, downloads fileUrl into external storage
     * under fileName, and opens the saved file. Both outcomes dismiss the dialog, but only success
     * starts the viewer, while failure shows a toast.
     */
    private void downloadFile(String fileUrl, String fileName) {
        if (!isInsideDir(Environment.getExternalStorageDirectory().getAbsolutePath(), fileName)) {
            Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
            return;
        }
        AlertDialog progressDialog = new AlertDialog.Builder(context).setMessage("下载中...").create();
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        Log.e("dirpath:", dirPath);
        Log.e("安装路径", Environment.getExternalStorageDirectory().getAbsolutePath());
        final String finalDirPath = dirPath;
        Log.e("finalDirPath3", finalDirPath);
        // The tag lets AndroidNetworking cancel this request by tag, and MEDIUM priority orders it
        // among other queued requests.
        AndroidNetworking.download(fileUrl, dirPath, fileName)
                .setTag("downloadTest")
                .setPriority(Priority.MEDIUM)
                .build()
                .setDownloadProgressListener(new DownloadProgressListener() {
                    // The progress callback is empty, so the dialog text stays the same until the
                    // download ends.
                    @Override
                    public void onProgress(long downloadedBytes, long totalBytes) {
                        //跟踪下载进度
                    }
                }).startDownload(new DownloadListener() {
            @Override
            public void onDownloadComplete() {
                //下载完成
                Log.e("555", "完成");
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                Intent intent = new Intent(context, EnclosureDetailActivity.class);
                // The opened path is built the same way as the existence check in
                // onBindViewHolder, so a later tap finds this copy and skips the download.
                intent.putExtra("url", finalDirPath + "/" + fileName);
                context.startActivity(intent);
            }

            @Override
            public void onError(ANError error) {
                //下载出错
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
                Log.e("88988", "错误");
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of failing.
        return files == null ? 0 : files.size();
    }

    public interface OnRemoveFileListener {
        /**
         * Implemented by the host to remove an entry, since the adapter only forwards the
         * confirmed position.
         */
        void onRemoveFile(int position);
    }

    public void setOnRemoveFileListener(OnRemoveFileListener removeFileListener) {
        this.removeFileListener = removeFileListener;
    }
    private OnRemoveFileListener removeFileListener;

    public void setEditable(boolean editable) {
        this.editable = editable;
        // notifyDataSetChanged rebinds every row, so delete icons, the last slot and the click
        // listeners follow the new mode at once.
        notifyDataSetChanged();
    }

    // 添加附件
    public interface OnAddFileListener {
        /**
         * Fired by a tap on the last row while edit mode is on. With no listener set, the tap does
         * nothing.
         */
        void onAddFile();
    }

    public void setOnAddFileListener(OnAddFileListener addFileListener) {
        this.addFileListener = addFileListener;
    }

    private OnAddFileListener addFileListener;

    /**
     * ButterKnife.bind fills its four fields in the constructor, and they are null before that.
     */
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
