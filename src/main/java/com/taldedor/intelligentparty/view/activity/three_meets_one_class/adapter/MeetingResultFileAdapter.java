/*
 * Shows a meeting's attachments in a RecyclerView, one row per entry, with an icon chosen by file
 * extension and the file name. Outside edit mode, tapping a row opens the file from the external
 * storage root if a file with that name is already there. Otherwise it asks to download the file
 * and opens it once the download completes. In edit mode each row has a delete button that reports
 * its position to the remove listener after confirmation, and the last row becomes a button that
 * calls the add listener. setEditMode rebinds every row, so the mode can change at any time.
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

import unnamed.FileUtils;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;

public class MeetingResultFileAdapter extends RecyclerView.Adapter {

    /**
     * Used to inflate rows, build dialogs and toasts, and start activities. The AppCompat
     * AlertDialog needs a context with an AppCompat theme, such as the hosting Activity.
     */
    private Context context;
    /**
     * The caller's list is held by reference, so the adapter reads the caller's entries directly.
     * Its last entry is treated as the add-file placeholder.
     */
    private List<MeetingDetailBean.Appendix> appendixList;
    /**
     * Download base: the string that SpUtils returns for BASE_URL_PRODUCE (empty by default),
     * followed by Documents/. It is read once here, so a later change to that setting does not
     * reach this adapter.
     */
    private final String documentsUrl;
    private MeetingSummaryFileAdapter.OnRemoveFileListener removeFileListener;
    /**
     * Off by default. Only setEditMode changes it, and that call also refreshes the list.
     */
    private boolean editMode = false;

    private MeetingSummaryFileAdapter.OnAddFileListener addFileListener;


    public MeetingResultFileAdapter(Context context, List<MeetingDetailBean.Appendix> appendixList) {
        this.context = context;
        this.appendixList = appendixList;
        documentsUrl = SpUtils.getString(MyApplication.getmContext(), "BASE_URL_PRODUCE", "") + "Documents/";
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every row uses the same layout, and the view type argument is ignored.
        View view = View.inflate(context, R.layout.item_meeting_info_file, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // onCreateViewHolder only returns this ViewHolder type, so this check passes for every row
        // it created.
        if (viewHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) viewHolder;
            // A null file_ext is treated like an unmatched extension in the icon and name block
            // below.
            String file_ext = appendixList.get(position).file_ext;

            // the last item is the "add file" entry
            if (position == appendixList.size() - 1) {
                holder.iv_delete.setVisibility(View.GONE);
                // The placeholder row is visible only in edit mode. Outside edit mode the whole
                // row is hidden.
                if (editMode) {
                    holder.ll_layout.setVisibility(View.VISIBLE);
                    holder.ll_layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (addFileListener != null) {
                                addFileListener.onAddFile();
                            }
                        }
                    });
                } else {
                    holder.ll_layout.setVisibility(View.GONE);
                }

            } else {
                // A recycled holder that last showed the hidden placeholder must be made visible
                // again before it shows a real file.
                holder.ll_layout.setVisibility(View.VISIBLE);

                if (editMode) {
                    holder.iv_delete.setVisibility(View.VISIBLE);
                    // Deletion goes through a confirmation dialog. The adapter never changes the
                    // list itself; it only passes the position to the listener and leaves the list
                    // change to it.
                    holder.iv_delete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            new AlertDialog.Builder(context)
                                    .setMessage("确定要删除吗？")
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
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
                    // Hidden outside edit mode, which also resets recycled holders that showed it
                    // before.
                    holder.iv_delete.setVisibility(View.GONE);
                }

                // Set in both modes, but the listener checks editMode when the row is clicked, not
                // when it is bound. In edit mode a tap on a file row does nothing.
                holder.ll_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!editMode) {
                            // Local copies sit directly in the external storage root under
                            // file_name, the same place downloadFile writes to. So a file that is
                            // already there is opened and not downloaded again.
                            if (!FileUtils.isFileExists(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + appendixList.get(position).file_name)) {
                                new AlertDialog.Builder(context)
                                        .setTitle("友情提示")
                                        .setMessage("确定要下载[" + appendixList.get(position).file_name + "] 吗？")
                                        .setNegativeButton("取消", null)
                                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // With base B from the setting and file_path P, the
                                                // request goes to B + "Documents/" + P and the file
                                                // is saved under file_name.
                                                downloadFile(documentsUrl + appendixList.get(position).file_path, appendixList.get(position).file_name);
                                            }
                                        })
                                        .show();
                            } else {
                                Intent intent = new Intent(context, EnclosureDetailActivity.class);
                                // The viewer receives the absolute local path, not the server
                                // address.
                                intent.putExtra("url", Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + appendixList.get(position).file_name);
                                context.startActivity(intent);
                            }
                        }
                    }
                });

            }

            // Substring match where the first hit wins, so "docx" takes the doc icon and "xlsx"
            // the xls icon. A null or unmatched extension hides the name and shows the add1 icon.
            holder.tvName.setText("");
            if (file_ext != null) {
                if (file_ext.contains("pdf")) {
                    holder.ivType.setImageResource(R.drawable.icon_pdf);
                    holder.tvName.setVisibility(View.VISIBLE);
                    // A null file_name keeps the empty text set above, instead of leaving the name
                    // from a recycled row.
                    if (appendixList.get(position).file_name != null) {
                        holder.tvName.setText(appendixList.get(position).file_name);
                    }
                } else if (file_ext.contains("txt")) {
                    holder.tvName.setVisibility(View.VISIBLE);
                    if (appendixList.get(position).file_name != null) {
                        holder.tvName.setText(appendixList.get(position).file_name);
                    }
                    holder.ivType.setImageResource(R.drawable.icon_txt);
                } else if (file_ext.contains("doc")) {
                    holder.tvName.setVisibility(View.VISIBLE);
                    if (appendixList.get(position).file_name != null) {
                        holder.tvName.setText(appendixList.get(position).file_name);
                    }
                    holder.ivType.setImageResource(R.drawable.icon_doc);
                } else if (file_ext.contains("ppt")) {
                    holder.ivType.setImageResource(R.drawable.icon_ppt);
                    holder.tvName.setVisibility(View.VISIBLE);
                    if (appendixList.get(position).file_name != null) {
                        holder.tvName.setText(appendixList.get(position).file_name);
                    }
                } else if (file_ext.contains("xls")) {
                    holder.ivType.setImageResource(R.drawable.icon_xls);
                    holder.tvName.setVisibility(View.VISIBLE);
                    if (appendixList.get(position).file_name != null) {
                        holder.tvName.setText(appendixList.get(position).file_name);
                    }
                } else if (file_ext.contains("jpg") || file_ext.contains("png")) {
                    holder.tvName.setVisibility(View.VISIBLE);
                    if (appendixList.get(position).file_name != null) {
                        holder.tvName.setText(appendixList.get(position).file_name);
                    }
                    holder.ivType.setImageResource(R.drawable.icon_jpg);
                } else {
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
        // Touching outside the dialog does not close it. The download callbacks below are what
        // dismiss it.
        progressDialog = new AlertDialog.Builder(context)
                .setMessage("下载中...")
                .create();
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        // This is the same directory the existence check in onBindViewHolder looks in, so the next
        // tap on a downloaded file opens it directly.
        final String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        Log.e("dirpath:", dirPath);
        Log.e("安装路径", Environment.getExternalStorageDirectory().getAbsolutePath());
        Log.e("finalDirPath3", dirPath);
        // Writes the response to dirPath/fileName. The tag labels the request inside
        // AndroidNetworking, which can cancel requests by tag.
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
                        // isShowing avoids dismissing a dialog that has already been closed.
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
     * Both paths are made canonical, so ".." parts and symbolic links are resolved before
     * comparing. With base /sdcard, "a.pdf" becomes /sdcard/a.pdf and passes, while "../a.pdf"
     * becomes /a.pdf and fails. Requiring the separator after base stops "../sdcard2/x"
     * (/sdcard2/x) from matching by prefix. Any IOException counts as outside.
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

    /**
     * The listener gets the position of the row whose delete was confirmed. If no listener is set,
     * confirming does nothing.
     */
    public void setOnRemoveFileListener(MeetingSummaryFileAdapter.OnRemoveFileListener listener) {
        removeFileListener = listener;
    }


    /**
     * notifyDataSetChanged rebinds every row, so delete buttons, the placeholder row and click
     * handling all follow the new mode together.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    /**
     * Called when the placeholder row is tapped in edit mode. If no listener is set, the tap does
     * nothing.
     */
    public void setOnAddFileListener(MeetingSummaryFileAdapter.OnAddFileListener addFileListener) {
        this.addFileListener = addFileListener;
    }


    @Override
    public int getItemCount() {
        // A null list reports zero items, so onBindViewHolder never reads it.
        return appendixList == null ? 0 : appendixList.size();
    }

    /**
     * ButterKnife.bind in the constructor fills these fields through
     * MeetingResultFileAdapter$ViewHolder_ViewBinding. The views are looked up once per holder,
     * and onBindViewHolder then uses the fields directly.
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
