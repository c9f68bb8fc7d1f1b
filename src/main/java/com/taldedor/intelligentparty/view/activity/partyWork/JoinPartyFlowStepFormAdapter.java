/*
 * Drives a RecyclerView form whose row layout is picked from each bean's form_item_type, binding
 * text, attachment, people and single-choice rows. The formMode, isCurrentStep and stepState flags
 * passed in decide, per row type, whether tapping a row edits it. Edits are written back into the
 * bean's form_item_answer as JSON or option text, and rows are rebound from that answer. File
 * picking and people picking are handed to host listeners, which report back through
 * updateFileAnswers and updateSelectedPeople. Attachments that are not images are downloaded into
 * the external storage root before opening, and opened from there when already present.
 */
package com.taldedor.intelligentparty.view.activity.partyWork;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.activity.EnclosureDetailActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.androidnetworking.AndroidNetworking;
import unnamed.FileUtils;
import unnamed.StringUtils2;

/**
 * Raw RecyclerView.Adapter, so onBindViewHolder casts each holder to the class onCreateViewHolder
 * built for that view type.
 */
public class JoinPartyFlowStepFormAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference, not copied: answers entered in rows are written into these beans, so the
     * caller's list sees them.
     */
    private List<JoinPartyFlowStepFormBean> formItems;
    /**
     * Should be an Activity context, since it inflates rows, builds AlertDialogs and starts
     * activities.
     */
    private Context context;



    private FormChangeListener listener; // 适配器内部接口
    private ItemClickListener itemClickListener; // 点击事件监听器
    /**
     * Compared only with "1" and "2"; together with isCurrentStep and stepState it decides which
     * rows accept edits.
     */
    private String formMode;
    private boolean isCurrentStep;
    /**
     * Compared only with "0" and "1"; null fails every test that reads it, so those rows stay
     * read-only.
     */
    private String stepState;





    private PeopleSelectListener peopleSelectListener;

    /**
     * Replaced on every bind of a file item, so it always holds the attachments of the file item
     * bound most recently.
     */
    List<AddJoinPartyEnclosureBean> enclosures;

    /**
     * Paired with enclosures and replaced on the same bind.
     */
    AddEnclosureAdapter enclosureAdapter;
    /**
     * Latest text-input dialog; its confirm and cancel buttons dismiss whatever this field holds
     * at click time, which is the dialog created by the same tap.
     */
    private AlertDialog dialog;
    private FileSelectListener fileSelectListener;
    // 当前已选的本地文件路径（可根据实际需求同步更新）
    private List<String> selectedFilePaths = new ArrayList<>();
    /**
     * Computed once in the constructor, so a base URL changed in preferences later is not seen by
     * this adapter.
     */
    private final String documentsBaseUrl;
    /**
     * Replaced on every bind of a people row, so it belongs to the people row bound most recently;
     * updateSelectedPeople refills it.
     */
    private List<SelectPeopleBean> selectedPeople;



    public JoinPartyFlowStepFormAdapter(Context context, List<JoinPartyFlowStepFormBean> formItems,
                                        String formMode, boolean isCurrentStep,String stepState) {
        this.context = context;
        this.formItems = formItems;
        this.formMode=formMode;
        this.isCurrentStep=isCurrentStep;
        this.stepState=stepState;
        // Example: a stored base of "X/" gives "X/Documents/", and an attachment file_url of
        // "a/b.pdf" then downloads from "X/Documents/a/b.pdf".
        documentsBaseUrl = SpUtils.getString(MyApplication.getmContext(), "BASE_URL_PRODUCE", "") + "Documents/";

    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) { // 多选题
            View view = LayoutInflater.from(context).inflate(R.layout.item_multi_select, parent, false);
            return new MultiSelectViewHolder(view);
        } else if (viewType == 2) { // 单选题
            View view = LayoutInflater.from(context).inflate(R.layout.item_single_select, parent, false);
            return new SingleSelectViewHolder(view);
        } else if (viewType == 3) { // 文字
            View view = LayoutInflater.from(context).inflate(R.layout.item_text_layout, parent, false);
            return new TextViewHolder(view);
        }else if (viewType == 4) { // 文件
            View view = LayoutInflater.from(context).inflate(R.layout.item_file_layout, parent, false);
            return new FileViewHolder(view);
        }else if (viewType == 5) { // 选择人员
            View view = LayoutInflater.from(context).inflate(R.layout.item_select_people, parent, false);
            return new PeopleViewHolder(view);
        }
        return null;
    }
    @Override
    public int getItemViewType(int position) {
        // viewType 取自 form_item_type：1 多选，2 单选，3 文字，4 文件，5 选择人员
        if (formItems.get(position).form_item_type!=null){
            // Integer.parseInt throws NumberFormatException if form_item_type is not a plain
            // integer, e.g. "2 " with a trailing space.
            return Integer.parseInt(formItems.get(position).form_item_type);
        }else {
            // RecyclerView's default view type is 0.
            return super.getItemViewType(position);
        }


    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder!=null){
            if (getItemViewType(position)==3){
                TextBean textBean=new TextBean();
                // A text row's answer is JSON of a TextBean, and only its text field is shown.
                if (formItems.get(position).form_item_answer!=null&&!StringUtils2.isEmpty(formItems.get(position).form_item_answer)){
                    textBean=GsonUtils.fromJson(formItems.get(position).form_item_answer,TextBean.class);
                    ((TextViewHolder) viewHolder).tvContent.setText(textBean.text);
                }
                // formMode is dereferenced here, so it must be non-null for text rows; the text is
                // editable only when formMode is "2" and stepState is "1".
                if (formMode.equals("2")&&stepState!=null&&stepState.equals("1"))
                    ((TextViewHolder) viewHolder).tvContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Inflated with a null parent because the dialog, not the list, hosts this
                        // view.
                        @SuppressLint("InflateParams") View inputView= LayoutInflater.from(context).inflate(R.layout.layout_input,null);

                        EditText text = inputView.findViewById(R.id.et_content);
                        TextView tv_confirm=inputView.findViewById(R.id.tv_confirm);
                        TextView tv_cancel=inputView.findViewById(R.id.tv_cancel);
                        tv_confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Leading and trailing spaces are trimmed before the text is
                                // stored.
                                String remark = text.getText().toString().trim();
                                TextBean textBean=new TextBean();
                                textBean.text=remark;
                                // Writes the answer into the shared bean, then rebinds every row
                                // so tvContent shows the new text parsed back from JSON.
                                formItems.get(position).form_item_answer = GsonUtils.toJson(textBean);
                                notifyDataSetChanged();
                                if(dialog != null && dialog.isShowing()){ // 验证 dialog不是null 并且是 显示的状态
                                    dialog.dismiss();
                                }

                            }
                        });
                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if(dialog != null && dialog.isShowing()){ // 验证 dialog不是null 并且是 显示的状态
                                    dialog.dismiss();
                                }
                            }
                        });
                        // Assigned before show, so the buttons above, which read the field when
                        // clicked, dismiss this dialog.
                        dialog = new AlertDialog.Builder(context)
                                .setView(inputView)
                                .create();
                        dialog.show();


                    }
                });


            }else if (getItemViewType(position)==4){
                // && binds tighter than ||. Picking is live for formMode "2" on a non-current step
                // with stepState "1", or for formMode "1" on the current step with stepState "0";
                // any other mix hides iv_add.
                if ("2".equals(formMode)&&!isCurrentStep&&"1".equals(stepState)||
                "1".equals(formMode)&&isCurrentStep&&"0".equals(stepState)){
                    ((FileViewHolder) viewHolder).iv_add.setVisibility(View.VISIBLE);

                    ((FileViewHolder) viewHolder).llSelectFile.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (fileSelectListener!=null){
                                // The host receives this row's grid and position;
                                // updateFileAnswers takes the same pair to store the chosen files.
                                fileSelectListener.onFileSelect(((FileViewHolder) viewHolder).rvAddEnclosure,position);
                            }
                        }
                    });
                }else {
                    ((FileViewHolder) viewHolder).iv_add.setVisibility(View.GONE);

                }
                ((FileViewHolder) viewHolder).rvAddEnclosure.setLayoutManager(new GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false));
                // A fresh list on each bind, so rows never share attachments; a null parse result
                // leaves it empty.
                enclosures=new ArrayList<>();
                if (formItems.get(position).form_item_answer!=null&&!StringUtils2.isEmpty(formItems.get(position).form_item_answer)){
                    List<AddJoinPartyEnclosureBean> enclosures1=GsonUtils.fromJsonList(formItems.get(position).form_item_answer,AddJoinPartyEnclosureBean.class);
                    if (enclosures1!=null){
                        enclosures.addAll(enclosures1);
                    }


                }

                enclosureAdapter=new AddEnclosureAdapter(context,enclosures);
                // This row's own list: the field is replaced when a later file item is bound.
                final List<AddJoinPartyEnclosureBean> itemEnclosures = enclosures;
                // Reads as formMode "2", or formMode "1" on the current step. In those modes
                // tapping an attachment opens or downloads it; otherwise no click listener is set.
                if ("2".equals(formMode)||
                        "1".equals(formMode)&&isCurrentStep){
                    enclosureAdapter.setOnItemClickListener(new AddEnclosureAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick( int itemPosition) {
                            // Case-sensitive substring test on file_type: "jpg" or "png" anywhere
                            // counts as an image, which opens from its raw file_url without
                            // documentsBaseUrl.
                            if (itemEnclosures.get(itemPosition).file_type.contains("jpg") || itemEnclosures.get(itemPosition).file_type.contains("png")) {
                                Intent intent = new Intent(context, ImageLookingActivity.class);
                                intent.putExtra("url", itemEnclosures.get(itemPosition).file_url);
                                context.startActivity(intent);

                            } else {
                                // The local copy is looked up as the storage root plus file_name,
                                // the same path downloadFile writes to, so a downloaded file opens
                                // directly on the next tap.
                                if (!FileUtils.isFileExists(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + itemEnclosures.get(itemPosition).file_name)) {


                                    // Asks before downloading; the negative button has no listener
                                    // and only closes the dialog.
                                    new AlertDialog.Builder(context)
                                            .setTitle("友情提示")
                                            .setMessage("确定要下载[" + itemEnclosures.get(itemPosition).file_name + "]吗？")
                                            .setNegativeButton("取消",null)
                                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialogInterface, int i) {


                                                    // The remote address is documentsBaseUrl plus
                                                    // file_url, while the saved file is named after
                                                    // file_name.
                                                    downloadFile(documentsBaseUrl+itemEnclosures.get(itemPosition).file_url,itemEnclosures.get(itemPosition).file_name);
                                                }
                                            })
                                            .show();


                                } else {
                                    Intent intent = new Intent(context, EnclosureDetailActivity.class);
                                    intent.putExtra("url", Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + itemEnclosures.get(itemPosition).file_name);

                                    context.startActivity(intent);
                                }


                            }
                        }
                    });
                }
                ((FileViewHolder) viewHolder).rvAddEnclosure.setAdapter(enclosureAdapter);



            }else if (getItemViewType(position)==5){
                // New list on every people bind; it is passed to the SelectPeopleAdapter created
                // below and is the list updateSelectedPeople later refills.
                selectedPeople=new ArrayList<>();
                GsonUtils.fromJsonList(formItems.get(position).form_item_option,SelectPeopleBean.class);
                if (formItems.get(position).form_item_answer!=null&&!StringUtils2.isEmpty(formItems.get(position).form_item_answer)){
                    selectedPeople.addAll( GsonUtils.fromJsonList(formItems.get(position).form_item_answer,SelectPeopleBean.class));
                }
                ((PeopleViewHolder) viewHolder).rvPeople.setLayoutManager(new GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false));
                SelectPeopleAdapter adapter = new SelectPeopleAdapter(context,selectedPeople);
                ((PeopleViewHolder) viewHolder).rvPeople.setAdapter(adapter);
                // Only formMode "2" with stepState "1" lets the title open people picking. The
                // host gets this row's adapter and reports back through updateSelectedPeople.
                if ("2".equals(formMode)&&"1".equals(stepState)){
                    adapter.setOnItemClickListener(new SelectPeopleAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int itemPosition) {

                        }
                    });
                    ((PeopleViewHolder) viewHolder).tvFormTitle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (peopleSelectListener!=null){
                                peopleSelectListener.onPeopleSelected(adapter);
                            }
                        }
                    });
                }

            }else if (viewHolder instanceof SingleSelectViewHolder){
                ((SingleSelectViewHolder) viewHolder).formItem=formItems.get(position);

                ((SingleSelectViewHolder) viewHolder).tvFormTitle.setText(formItems.get(position).form_item_title);
                // 单选点击事件
                if (formMode.equals("2")&&stepState!=null&&stepState.equals("1")){
                    ((SingleSelectViewHolder) viewHolder).tvSelect.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                                // form_item_option is a JSON list of strings. The dialog shows
                                // option 0 as checked, but the answer changes only when the user
                                // taps an option.
                                List<String> options= GsonUtils.fromJsonList(formItems.get(position).form_item_option,String.class);
                                new AlertDialog.Builder(context)
                                        .setSingleChoiceItems(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, options), 0, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                ((SingleSelectViewHolder) viewHolder).formItem.form_item_answer = options.get(i);
                                                ((SingleSelectViewHolder) viewHolder).tvSelect.setText(options.get(i));
                                            }
                                        })
                                        .show(); // 直接展示弹窗

                        }
                    });
                }
            }
        }
    }
    /**
     * Resolves name under dirPath with getCanonicalPath, which folds "..", and accepts it only if
     * the result lies strictly below the directory. With dirPath "/s", "a.pdf" gives "/s/a.pdf"
     * and passes, while "../a.pdf" gives "/a.pdf" and fails. Null names and IOExceptions also
     * fail.
     */
    private static boolean isInsideDir(String dirPath, String name) {
        if (name == null) {
            return false;
        }
        try {
            String base = new File(dirPath).getCanonicalPath();
            String target = new File(base, name).getCanonicalPath();
            // Appending the separator stops a sibling such as "/s2/a.pdf" from matching the prefix
            // "/s".
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Downloads url into the external storage root under name while a progress dialog shows, then
     * opens the saved file in EnclosureDetailActivity. A name that leaves that directory is
     * refused with a toast before any dialog or request.
     */
    private void downloadFile(String url, String name){
        if (!isInsideDir(Environment.getExternalStorageDirectory().getAbsolutePath(), name)) {
            Toast.makeText(context,"下载失败",Toast.LENGTH_SHORT).show();
            return;
        }
        // 创建一个AlertDialog
        final AlertDialog progressDialog = new AlertDialog.Builder(context)
                .setMessage("下载中...")
                .create();
        // Outside taps no longer close it; this call does not block the back key.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        String dirPath= Environment.getExternalStorageDirectory().getAbsolutePath();
        Log.e("dirpath:",dirPath);

        Log.e("安装路径", Environment.getExternalStorageDirectory().getAbsolutePath());
        Log.e("finalDirPath3", dirPath);


        // AndroidNetworking saves the response to dirPath/name; the tag "downloadTest" labels the
        // request, and progress callbacks do nothing.
        AndroidNetworking.download(url, dirPath,name)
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
                        Log.e("555","完成");
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                        // 下载完成，跳转到详情页

                        Intent intent = new Intent(context, EnclosureDetailActivity.class);
                        // This is the same path the attachment click checks, so later taps open
                        // the file without downloading it again.
                        intent.putExtra("url", dirPath+"/"+name);

                        context.startActivity(intent);
                    }

                    @Override
                    public void onError(ANError anError) {
                        // Closes the progress dialog, then reports failure with the same toast
                        // used for refused names.
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        Toast.makeText(context,"下载失败",Toast.LENGTH_SHORT).show();
                                    // handle error
                        Log.e("88988","错误");
                    }
                });

    }

    // 监听接口
    public interface FormChangeListener {

    }
    /**
     * Implemented by the host to pick files for a file row; updateFileAnswers accepts the same
     * grid and position.
     */
    public interface FileSelectListener{
        void onFileSelect( RecyclerView rvAddEnclosure,int itemPosition);
    }

    public interface ItemClickListener {

    }
    /**
     * Implemented by the host to pick people; the adapter passed in is the one to hand back to
     * updateSelectedPeople.
     */
    public interface PeopleSelectListener {
        void onPeopleSelected(SelectPeopleAdapter selectPeopleAdapter);
    }
    // 设置监听器的方法
    public void setFormChangeListener(FormChangeListener listener) {
        this.listener = listener;
    }
    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
    public void setOnFileSelectListener(FileSelectListener fileSelectListener) {
        this.fileSelectListener = fileSelectListener;
    }
    public void setOnPeopleSelectListener(PeopleSelectListener peopleSelectListener) {
        this.peopleSelectListener = peopleSelectListener;
    }

    /**
     * Precondition: a people row has been bound, since selectedPeople is created only in
     * onBindViewHolder; otherwise clear() throws NullPointerException. Refills the list of the
     * people row bound most recently and tells the given adapter to redraw.
     */
    public void updateSelectedPeople(SelectPeopleAdapter adapter,List<SelectPeopleBean> selectedPositions) {
        selectedPeople.clear();
        selectedPeople.addAll(selectedPositions);
        adapter.notifyDataSetChanged();
    }
    /**
     * Replaces all attachments of the item at position with entries built from the local paths and
     * saves them as JSON in its answer, from which that item is bound again. For example,
     * "/sdcard/Download/report.pdf" gives name "report.pdf" and suffix "pdf".
     */
    public void updateFileAnswers(RecyclerView rvAddEnclosure,List<String> selectedPaths,int position) {
        // Keeps the latest picked paths, replacing the previous selection for every row.
        selectedFilePaths.clear();
        selectedFilePaths.addAll(selectedPaths);
        List<AddJoinPartyEnclosureBean> enclosures = new ArrayList<>();
        String prefix;
        String suffix;
        for (int i = 0; i < selectedPaths.size(); i++) {


            // lastIndexOf returns -1 when there is no "/", and +1 turns that into 0, so a bare
            // name like "a.pdf" is kept whole.
            prefix = selectedPaths.get(i).substring(selectedPaths.get(i).lastIndexOf("/") + 1);

            // Without a dot the suffix is the whole name, e.g. "notes" gives suffix "notes".
            suffix = prefix.substring(prefix.lastIndexOf(".") + 1);

            enclosures.add(new AddJoinPartyEnclosureBean(suffix, prefix));

            Log.e("prefix", prefix + "    " + suffix);

        }
        GsonUtils.toJson(enclosures);
        formItems.get(position).form_item_answer = GsonUtils.toJson(enclosures);
        // Binding the item again makes its own grid redraw from the answer just stored.
        notifyItemChanged(position);



    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return formItems == null ? 0 : formItems.size();
    }
    public JoinPartyFlowStepFormBean getItem(int position) {
        // No bounds check: an out-of-range position throws IndexOutOfBoundsException.
        return formItems.get(position);
    }

    static class MultiSelectViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_form_title)
        TextView tvFormTitle;


        public JoinPartyFlowStepFormBean formItem = null;

        MultiSelectViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills the @BindView fields through the matching binding class; a
            // missing or mismatched view throws here, when the row is created.
            ButterKnife.bind(this, view);
        }
    }

    static class TextViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_form_title)
        TextView tvFormTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;




        TextViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    static class PeopleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_form_title)
        TextView tvFormTitle;
        @BindView(R.id.rv_people)
        RecyclerView rvPeople;
        PeopleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    static class SingleSelectViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_form_title)
        TextView tvFormTitle;
        @BindView(R.id.tv_select)
        TextView tvSelect;


        /**
         * Set on each bind to the row's bean; the choice dialog writes the answer through it.
         */
        public JoinPartyFlowStepFormBean formItem = null;

        SingleSelectViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    /**
     * rvAddEnclosure lists the attachments, llSelectFile is the tap target for picking files, and
     * iv_add shows only when picking is allowed.
     */
    static class FileViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_add_enclosure)
        RecyclerView rvAddEnclosure;
        @BindView(R.id.ll_select_file)
        LinearLayout llSelectFile;
        @BindView(R.id.iv_add)
        ImageView iv_add;

        FileViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
