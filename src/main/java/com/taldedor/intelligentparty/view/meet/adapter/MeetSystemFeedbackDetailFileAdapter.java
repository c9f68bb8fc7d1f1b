/*
 * Shows the files attached to a meeting summary, each with an icon picked from its extension and
 * its name. Tapping an image opens it by its path in an image viewer. Tapping any other file looks
 * for a copy in the external storage root, opening it if present and otherwise asking for
 * confirmation and downloading it there. downloadFile and the existence check both build the local
 * path from the storage root and localFileName, so a file downloaded once opens directly on the
 * next tap.
 */
package com.taldedor.intelligentparty.view.meet.adapter;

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
import java.util.List;

import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.androidnetworking.AndroidNetworking;
import unnamed.FileUtils;

public class MeetSystemFeedbackDetailFileAdapter extends RecyclerView.Adapter {

   private Context context;
   private List<MeetingSummarizeDetailBean.File> files;
    /**
     * Built once per adapter from the stored base URL plus the Documents/ segment; the file_path
     * of a non-image file is appended to it for download.
     */
    private final String  documentsUrl;
    public MeetSystemFeedbackDetailFileAdapter(Context context, List<MeetingSummarizeDetailBean.File> files) {
       this.context = context;
       this.files = files;
        documentsUrl = SpUtils.getString(MyApplication.getmContext(), "BASE_URL_PRODUCE","") + "Documents/";
   }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
       View view = View.inflate(context, R.layout.item_meeting_summarize_detail_file,null);
       return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
       if(viewHolder instanceof  ViewHolder){
           ViewHolder holder =(ViewHolder)viewHolder;

           // Checks run in this order and use contains, so the first match wins: "pptx" gets the
           // ppt icon, "docx" the doc icon and "xlsx" the xls icon, while "jpeg" matches none and
           // gets no icon.
           if(files.get(position).file_ext.contains("txt")){
               holder.ivImg.setImageResource(R.drawable.icon_txt);
           }else if(files.get(position).file_ext.contains("ppt")){
               holder.ivImg.setImageResource(R.drawable.icon_ppt);
           }else if(files.get(position).file_ext.contains("pdf")){
               holder.ivImg.setImageResource(R.drawable.icon_pdf);
           }else if(files.get(position).file_ext.contains("doc")){
               holder.ivImg.setImageResource(R.drawable.icon_doc);
           }else if(files.get(position).file_ext.contains("xls")){
               holder.ivImg.setImageResource(R.drawable.icon_xls);
           }else if(files.get(position).file_ext.contains("jpg") || files.get(position).file_ext.contains("png") ){
               holder.ivImg.setImageResource(R.drawable.icon_jpg);
           }else{
               // Clearing the drawable stops a reused holder from showing the previous row's icon.
               holder.ivImg.setImageDrawable(null);
           }

           // A null name leaves the previous text in place on a reused holder.
           if(files.get(position).file_name!=null){
               holder.tvName.setText(files.get(position).file_name);
           }

           holder.ll_layout.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {


                 // This is the same jpg/png test as the icon choice, so only rows with the image
                 // icon open the viewer, and file_path is passed as is, without documentsUrl.
                 if(files.get(position).file_ext.contains("jpg") || files.get(position).file_ext.contains("png")){
                     Intent intent = new Intent(context, ImageLookingActivity.class);
                     intent.putExtra("url", files.get(position).file_path);
                     context.startActivity(intent);
                 }else{

                     String   sdPath =Environment.getExternalStorageDirectory().getAbsolutePath();

                     // Only the last segment of file_name is used, matching the name downloadFile
                     // saves under.
                     boolean isExit = FileUtils.isFileExists(sdPath+"/"+localFileName(files.get(position).file_name));
                     if (!isExit){
                         /**
                          * 利用builder对象构建dialog。主要设置两个按钮的点击监听
                          */
                         new AlertDialog.Builder(context).setTitle("友情提示").setMessage("确定要下载[" + files.get(position).file_name + "]吗？").setNegativeButton("取消", null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                             @Override
                             public void onClick(DialogInterface dialog, int which) {
                                 // The remote URL is documentsUrl plus the server's file_path,
                                 // while the local name comes from file_name.
                                 downloadFile(documentsUrl+files.get(position).file_path,  files.get(position).file_name);
                             }
                         }).show();
                     }else{

                         Intent intent = new Intent(context, EnclosureDetailActivity.class);
                         intent.putExtra("url", sdPath+"/"+localFileName(files.get(position).file_name));
                         context.startActivity(intent);

                     }
                 }
             }
           });

       }
    }

    @Override
    public int getItemCount() {
        return files == null ?0:files.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
       @BindView(R.id.iv_img)
       ImageView ivImg;
       @BindView(R.id.tv_name)
       TextView tvName;
       @BindView(R.id.ll_layout)
       LinearLayout ll_layout;
       ViewHolder(View view){
           super(view);
           ButterKnife.bind(this, view);
       }
    }

    /**
     * Keeps only the final path segment, so "docs/2/report.pdf" gives "report.pdf" and the file
     * lands directly in the storage root; null stays null.
     */
    private static String localFileName(String fileName) {
        return fileName == null ? null : new File(fileName).getName();
    }

    /**
     * Runs asynchronously: it returns right after starting the request, and the listener callbacks
     * below finish the work.
     */
    private   void downloadFile(String url, final String name) {
        final String fileName = localFileName(name);

        // The dialog ignores outside taps but can still be cancelled with back; both download
        // outcomes dismiss it if it is still showing.
        final AlertDialog progressDialog = new AlertDialog.Builder(context).setMessage("下载中...").create();
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        String  dirpath =Environment.getExternalStorageDirectory().getAbsolutePath();
        Log.e("dirpath:",dirpath);

        Log.e("安装路径", Environment.getExternalStorageDirectory().getAbsolutePath());
        String finalDirPath3 = dirpath;
        Log.e("finalDirPath3", finalDirPath3);
        // Saves to the storage root under the stripped name; the tag groups the request so it can
        // be cancelled by tag.
        AndroidNetworking.download(url,  finalDirPath3, fileName)
                .setTag("downloadTest")
                .setPriority(Priority.MEDIUM)
                .build()
                .setDownloadProgressListener(new DownloadProgressListener() {

                    @Override
                    public void onProgress(long downloadedBytes, long totalBytes) {
                        // progress is not shown
                    }
                })
                .startDownload(new DownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        Log.e("555", "完成");
                        if (progressDialog != null) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                        // Opens the viewer on the same path the existence check uses.
                        Intent intent = new Intent(context, EnclosureDetailActivity.class);
                        intent.putExtra("url", finalDirPath3+"/"+fileName);
                        context.startActivity(intent);
                    }
                    @Override
                    public void onError(ANError error) {

                        if (progressDialog != null) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                        // On failure only a toast is shown and nothing is opened.
                        Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
                        Log.e("88988", "错误");
                    }
                });

    }
}
