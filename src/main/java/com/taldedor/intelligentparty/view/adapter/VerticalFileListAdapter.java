/*
 * Shows an adapter-owned list of FileItem entries, each row with a type icon chosen from the file
 * name, the name, and a delete button for origin 0. Callers fill the list through addItem,
 * removeItem and clearItems, each of which redraws everything with notifyDataSetChanged.
 * FileViewHolder keeps the bound item and handles taps itself: delete removes the item from the
 * list, and tapping the name of an origin 1 item asks for confirmation, downloads it with
 * AndroidNetworking into the external storage root and opens EnclosureDetailActivity on the saved
 * file. isInsideDir rejects a name that does not resolve inside that root before any request
 * starts.
 */
package com.taldedor.intelligentparty.view.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.activity.EnclosureDetailActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.androidnetworking.AndroidNetworking;
import unnamed.PartyApiService;

public class VerticalFileListAdapter extends RecyclerView.Adapter {

    /**
     * Used for inflation, for the confirmation and progress dialogs, and for starting
     * EnclosureDetailActivity.
     */
    private Context context = null;

    /**
     * Created here and owned by the adapter; it starts empty, so getItemCount is zero until
     * addItem is called.
     */
    private List<FileItem> items = new ArrayList<FileItem>();

    public VerticalFileListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.item_party_day_detail_file, null);
        return new FileViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FileViewHolder) {
            FileViewHolder viewHolder = (FileViewHolder) holder;
            viewHolder.bind(items.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public FileItem getItem(int pos) {
        return this.items.get(pos);
    }

    public void addItem(FileItem item) {
        this.items.add(item);
        this.notifyDataSetChanged();
    }

    /**
     * Removal uses equals, which FileItem does not override, so only the same instance is removed;
     * an item not in the list changes nothing but still triggers a full redraw.
     */
    public void removeItem(Object item) {
        this.items.remove(item);
        this.notifyDataSetChanged();
    }

    public void clearItems() {
        this.items.clear();
        this.notifyDataSetChanged();
    }

    /**
     * Inner, not static, so it can call the adapter's removeItem and reach its context.
     */
    public class FileViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView deleteButton = null;

        private ImageView typeIcon = null;

        private TextView nameView = null;

        /**
         * The entry last passed to bind; onClick and the download dialog read it, and a delete
         * sets it back to null.
         */
        private FileItem item = null;

        public FileViewHolder(View itemView) {
            super(itemView);
            this.deleteButton = (ImageView) itemView.findViewById(R.id.imageview_delete);
            this.typeIcon = (ImageView) itemView.findViewById(R.id.imageview_type);
            this.nameView = (TextView) itemView.findViewById(R.id.textview_name);
            // All three views report to the same onClick, which tells them apart by view id.
            this.deleteButton.setOnClickListener(this);
            this.typeIcon.setOnClickListener(this);
            this.nameView.setOnClickListener(this);
        }

        public void bind(FileItem item) {
            this.item = item;
            // 来源为0的文件可删除，其他隐藏删除按钮
            if (item.getOrigin() == 0) {
                this.deleteButton.setVisibility(View.VISIBLE);
            } else {
                this.deleteButton.setVisibility(View.GONE);
            }
            this.nameView.setText(item.getName());

            // These are substring tests in this order, so the first match wins: report.pdf.txt
            // gets the PDF icon, and a name containing none of the listed strings falls back to
            // the TXT icon.
            if (item.getName().contains("pdf")) {
                this.typeIcon.setImageResource(R.drawable.icon_pdf);
            } else if (item.getName().contains("txt")) {
                this.typeIcon.setImageResource(R.drawable.icon_txt);
            } else if (item.getName().contains("doc")) {
                this.typeIcon.setImageResource(R.drawable.icon_doc);
            } else if (item.getName().contains("ppt")) {
                this.typeIcon.setImageResource(R.drawable.icon_ppt);
            } else if (item.getName().contains("xls")) {
                this.typeIcon.setImageResource(R.drawable.icon_xls);
            } else if (item.getName().contains("jpg")) {
                this.typeIcon.setImageResource(R.drawable.icon_jpg);
            } else {
                this.typeIcon.setImageResource(R.drawable.icon_txt);
            }
        }

        @Override
        public void onClick(View view) {
            // Only the name and delete views have cases here; a tap on the type icon matches
            // neither and does nothing.
            int id = view.getId();
            switch (id) {
                case R.id.textview_name:
                    // Only origin 1 items offer a download; a name tap on any other origin is
                    // ignored.
                    if (item.getOrigin() == 1) {
                        showDownloadDialog(view);
                    }
                    break;
                case R.id.imageview_delete:
                    // The item leaves the adapter's list before the holder drops its reference,
                    // and the full redraw rebinds the remaining rows.
                    removeItem(this.item);
                    this.item = null;
                    break;
            }
        }

        /**
         * The confirm button builds the URL from PartyApiService.imageBaseUrl joined directly with
         * the item's remote path and downloads under the item's name; the item is read when the
         * button is pressed, not when the dialog opens.
         */
        public void showDownloadDialog(View view) {
            new AlertDialog.Builder(context)
                    .setTitle("友情提示")
                    .setMessage("确定要下载[" + item.getName() + "]吗？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String fileUrl = PartyApiService.imageBaseUrl + item.getRemotePath();
                            downloadFile(fileUrl, item.getName());
                        }

                    }).show();
        }

        /**
         * 调用下载文件的方法
         *
         * @param url  下载的文件的下载地址
         * @param name 文件名称
         */
        private void downloadFile(String url, String name) {
            // A name that does not resolve inside the storage root ends the call silently, before
            // the dialog is shown or any request starts.
            if (!isInsideDir(Environment.getExternalStorageDirectory().getAbsolutePath(), name)) {
                return;
            }

            AlertDialog progressDialog = new AlertDialog.Builder(context)
                    .setMessage("下载中...")
                    .create();
            // 设置Dialog属性
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();

            String fileName = name;
            String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath();

            final String finalDirPath3 = dirPath;
            // Both callbacks dismiss the dialog; completion then opens EnclosureDetailActivity
            // with the url extra set to the same directory and name the download wrote to, while
            // an error shows a failure toast.
            DownloadListener listener = new DownloadListener() {

                @Override
                public void onDownloadComplete() {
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
                }

            };
            // Progress updates are accepted and discarded, so the dialog text never changes.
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
         * Resolves both paths canonically and passes only when the file path starts with the
         * directory path plus a separator: with root /storage/emulated/0, notes.pdf passes,
         * ../notes.pdf resolves to /storage/emulated/notes.pdf and fails, and a null name, an
         * empty name or a resolution error all fail.
         */
        private boolean isInsideDir(String dirPath, String fileName) {
            if (fileName == null) {
                return false;
            }
            try {
                File dir = new File(dirPath).getCanonicalFile();
                File file = new File(dir, fileName).getCanonicalFile();
                return file.getPath().startsWith(dir.getPath() + File.separator);
            } catch (IOException e) {
                return false;
            }
        }
    }

    /**
     * Plain holder for one row's data; the -1 default of origin is always replaced by the
     * constructor argument, and this adapter acts on origin 0, which shows the delete button, and
     * origin 1, which offers a download on a name tap.
     */
    public static class FileItem {

        private int origin = -1;

        private String name = null;

        private String localPath = null;

        private String remotePath = null;

        public FileItem(int origin, String name, String localPath, String remotePath) {
            this.origin = origin;
            this.name = name;
            this.localPath = localPath;
            this.remotePath = remotePath;
        }

        public String getName() {
            return this.name;
        }

        public int getOrigin() {
            return origin;
        }

        public String getLocalPath() {
            return localPath;
        }

        public String getRemotePath() {
            return remotePath;
        }

    }

}
