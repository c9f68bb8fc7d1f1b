/*
 * Shows a list of plan attachments. Each row has an icon picked from its file name and a label
 * with that name, and a tap opens the file. A tap builds the download URL from a stored base URL
 * plus the item's url, and names the local copy with the MD5 of that URL plus the name's
 * extension. Storage permissions are checked before anything else. If a file with that name
 * already sits at the external storage root, it is opened at once; otherwise the user confirms,
 * downloadFile saves it there, and it is opened when the download completes.
 */
package com.taldedor.intelligentparty.view.adapter;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.bean.PlanDetailBean;
import com.taldedor.intelligentparty.util.MD5Util;
import unnamed.FileOpenUtil;
import com.taldedor.intelligentparty.util.SpUtils;

import java.util.List;

import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.androidnetworking.AndroidNetworking;
import unnamed.FileUtils;
import unnamed.PermissionUtils2;

public class PlanDetailEnclosureAdapter extends BaseAdapter {

    private Context context;
    private List<PlanDetailBean.File> files;
    private final String baseUrl;
    /**
     * Holds the most recently shown confirmation dialog; each tap on a missing file replaces it.
     */
    private Dialog dialog;

    public PlanDetailEnclosureAdapter(Context context, List<PlanDetailBean.File> files) {
        this.context = context;
        this.files = files;

        // Read once, with an empty default, so a preference changed after construction does not
        // reach this adapter.
        baseUrl = SpUtils.getString(MyApplication.getmContext(), "Base_url_net", "");
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so getView is never asked for a position.
        return files == null ? 0 : files.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Each new row view carries its holder in its tag, so a recycled view skips inflation and
        // the id lookups.
        if (view == null) {
            view = View.inflate(context, R.layout.item_add_enclosure, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        String s =files.get(position).file_name;

        // The checks match anywhere in the name and run in order, so the first match wins. For
        // example "report.pdf.txt" gets the pdf icon, and "docx", "pptx" and "xlsx" match the doc,
        // ppt and xls branches.
        if (s.contains("pdf")) {
            viewHolder.tvName.setVisibility(View.VISIBLE);
            viewHolder.ivType.setImageResource(R.drawable.icon_pdf);
        } else if (s.contains("txt")) {
            viewHolder.tvName.setVisibility(View.VISIBLE);
            viewHolder.ivType.setImageResource(R.drawable.icon_txt);

        } else if (s.contains("doc")) {
            viewHolder.ivType.setImageResource(R.drawable.icon_doc);
            viewHolder.tvName.setVisibility(View.VISIBLE);

        } else if (s.contains("ppt")) {
            viewHolder.ivType.setImageResource(R.drawable.icon_ppt);
            viewHolder.tvName.setVisibility(View.VISIBLE);

        } else if (s.contains("xls")) {
            viewHolder.ivType.setImageResource(R.drawable.icon_xls);
            viewHolder.tvName.setVisibility(View.VISIBLE);

        } else if (s.contains("jpg")||s.contains("png")) {
            viewHolder.ivType.setImageResource(R.drawable.icon_jpg);

        } else {
            viewHolder.ivType.setImageResource(R.drawable.ic_launcher_background);
            viewHolder.tvName.setVisibility(View.VISIBLE);

        }

        viewHolder.tvName.setText(files.get(position).file_name);

        // The listener is replaced on every bind, and it reads files at click time using the
        // position captured here.
        viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String fileUrl = baseUrl  + files.get(position).url;

                // Keeps the text after the last '/'; without a slash, lastIndexOf returns -1, so
                // the whole name is kept. The type is then what follows the last '.', e.g.
                // "plan.v2.docx" gives "docx"; a name with no dot yields the whole name.
                String md5FileName = files.get(position).file_name.substring(files.get(position).file_name.lastIndexOf("/") + 1);
                //  下载到本地的文件后缀名
                String type = md5FileName.substring(md5FileName.lastIndexOf(".") + 1);
                //  根据文件路径md5加密存放起来，重新进入时避免再次下载
                final String fileRealName = MD5Util.md5Encryption(fileUrl) + "." + type;

                String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                //  检查是否有读写权限
                if (!PermissionUtils2.hasPermissions(context, perms)) {
                    // Needs context to be an Activity or the cast throws. After the request is
                    // made the click ends, and nothing resumes it, so the user must tap again once
                    // permission is granted.
                    PermissionUtils2.requestPermissions((Activity) context,
                            "需要手机存储权限！", 10086, perms);
                    return;
                }
                /*-----------------判断该文件是否存在本地---------------------*/
                String path2 = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + fileRealName;

                // The path is composed the same way downloadFile saves the file, so after one
                // successful download, later taps open the local copy without asking.
                if (!FileUtils.isFileExists(path2)) {
                    dialog = new AlertDialog.Builder(context).setTitle("友情提示")
                            .setMessage("确定要下载[" + files.get(position).file_name + "] 附件吗？")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                   downloadFile(fileUrl, fileRealName);
                                }
                            })
                            .show();
                } else {
                    FileOpenUtil.openFile(context, Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + fileRealName);
                }


            }
        });


        return view;
    }

     /**
      * finalDirPath receives the local file name, not a directory; the file is written to the
      * external storage root under that name.
      */
     private void downloadFile(String fileUrl, String finalDirPath) {
            final String dirpath =Environment.getExternalStorageDirectory().getAbsolutePath();
            Log.e("dirpath:", dirpath);
            Log.e("安装路径", Environment.getExternalStorageDirectory().getAbsolutePath());
            Log.e("finalDirPath3", dirpath);

            // Progress is not shown, and a failure is logged and reported with a short message.
            AndroidNetworking
                    .download(fileUrl, dirpath, finalDirPath)
                    .setTag("downloadTest")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .setDownloadProgressListener(new DownloadProgressListener() {
                        @Override
                        public void onProgress(long downloadedBytes, long totalBytes) {
                        }
                    })
                    .startDownload(new DownloadListener() {
                        @Override
                        public void onDownloadComplete() {
                            // Opens the same root-plus-name path that the existence check in
                            // getView tests.
                            FileOpenUtil.openFile(context, dirpath+"/"+finalDirPath);
                        }


                        @Override
                        public void onError(ANError error) {
                            // On failure only a log line and a toast are produced; the row is left
                            // unchanged.
                            Log.e("88988", "错误");
                            Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();

                        }
                    });
        }


    /**
     * Fields are filled by ButterKnife.bind, so the inflated layout must contain both ids;
     * rootView is kept so getView can attach the row's click listener.
     */
    static class ViewHolder {
        @BindView(R.id.iv_type)
        ImageView ivType;
        @BindView(R.id.tv_name)
        TextView tvName;
        View rootView;

        ViewHolder(View view) {
            rootView = view;
            ButterKnife.bind(this, view);
        }
    }
}
