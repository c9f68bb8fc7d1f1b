/*
 * Shows a meeting's minutes text and outcome text, each with a grid of attachments, and lets the
 * user edit and resubmit them. loadDetail fetches the meeting detail. bindDetail then fills the
 * two text views and splits the attachments by file_type, "2" for minutes and "3" for outcome,
 * into a display list and an origin list for each. In edit mode the user can remove existing
 * attachments, whose ids gather in removedFileIds, or pick local files through the permission
 * helper and the file picker. Leaving edit mode copies the edited text back and calls
 * submitSummary, which sends text, new files and removed ids as multipart, clears that pending
 * state and reloads the detail.
 */
package com.taldedor.intelligentparty.view.activity.three_meets_one_class.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment;
import com.taldedor.intelligentparty.base.BasePresenter;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.adapter.MeetingResultFileAdapter;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.adapter.MeetingSummaryFileAdapter;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.MeetingDetailBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import unnamed.StoragePermissionHelper;
import unnamed.StringUtils2;
import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;

public class MeetingSummaryFragment extends BaseFragment {
    @BindView(R.id.rv_enclosure)
    RecyclerView rv_enclosure;
    //会议纪要内容
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.tv_content)
    TextView tv_content;
    //会议纪要结果内容
    @BindView(R.id.tv_result_content)
    TextView tv_result_content;
    @BindView(R.id.et_result_content)
    EditText et_result_content;

    @BindView(R.id.rv_result_enclosure)
    RecyclerView rv_result_enclosure;
    @BindView(R.id.tv_no_data_summary)
    TextView tv_no_data_summary;
    @BindView(R.id.tv_no_data_result)
    TextView tv_no_data_result;

    private String meetingType;
    private String meetingId;
    private MeetingSummaryFileAdapter summaryFileAdapter;
    //会议纪要文件列表
    private List<MeetingDetailBean.Appendix> summaryFiles = new ArrayList<>();
    //会议纪要原始文件列表
    private List<MeetingDetailBean.Appendix> summaryOriginFiles = new ArrayList<>();
    //会议纪要移除附件
    private List<String> removedFileIds = new ArrayList<>();
    private  List<String> pendingIds = new ArrayList<>();
    private MeetingResultFileAdapter resultFileAdapter;
    private List<MeetingDetailBean.Appendix> resultFiles = new ArrayList<>();
    private List<MeetingDetailBean.Appendix> resultOriginFiles = new ArrayList<>();

    /**
     * Selects which list the next picker result goes to: 1 for minutes, 2 for outcome, -1 until an
     * add callback has run. openFilePicker treats any value other than 1 as outcome.
     */
    private int pickTarget = -1;
    /**
     * Local paths picked but not yet uploaded. Their order matches the entries that follow the
     * origin entries in summaryFiles, which is what the index arithmetic in onRemoveFile relies
     * on.
     */
    private ArrayList<String> selectedSummaryPaths = new ArrayList<>();
    private ArrayList<String> selectedResultPaths = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_meeting_summary;
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    @Override
    public void initView() {
        // getArguments() must be non-null here, so the fragment has to be created with an
        // arguments bundle.
        this.meetingType = getArguments().getString("meeting_type");
        this.meetingId = getArguments().getString("meeting_id");
        summaryFiles.clear();
        resultFiles.clear();
        // Each display list keeps one entry built from an empty string as its last element;
        // bindDetail and onActivityResult re-append it every time they rebuild a list.
        summaryFiles.add(new MeetingDetailBean.Appendix(""));
        resultFiles.add(new MeetingDetailBean.Appendix(""));
        rv_enclosure.setLayoutManager(new GridLayoutManager(getContext(), 4, RecyclerView.VERTICAL, false));
        rv_enclosure.setNestedScrollingEnabled(false);
        // The list fields are only cleared and refilled, never reassigned, so the list objects
        // handed to the adapters here stay current.
        summaryFileAdapter = new MeetingSummaryFileAdapter(getContext(), summaryFiles);
        rv_enclosure.setAdapter(summaryFileAdapter);
        // 会议记要结果
        rv_result_enclosure.setLayoutManager(new GridLayoutManager(getContext(), 4, RecyclerView.VERTICAL, false));
        rv_result_enclosure.setNestedScrollingEnabled(false);
        resultFileAdapter = new MeetingResultFileAdapter(getContext(), resultFiles);
        rv_result_enclosure.setAdapter(resultFileAdapter);
    }

    @Override
    public void initData() {
        loadDetail();
    }

    private void loadDetail() {
        // Token and sid fall back to an empty string when nothing is stored.
        String token = SpUtils.getString(getContext(), "token", "");
        String sid = SpUtils.getString(getContext(), "sid", "");
        String url = SpUtils.getString(MyApplication.getmContext(), "URL_THREE_MEETS_ONE_CLASS", "");
        // Builds a new Retrofit from the shared one, with a base URL read from preferences on
        // every call, so a change to the stored URL applies to the next request.
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(url)
                .build()
                .create(PartyApiService.class)
                .getMeetingDetail(token, sid, meetingId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(getContext(), new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        handleSubmitted((MeetingDetailBean) o);
                    }

                    public void handleSubmitted(MeetingDetailBean data) {
                        bindDetail(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only a toast is shown; the lists and views keep their
                        // previous contents.
                        toast("失败");
                    }
                }));
    }

    private void bindDetail(MeetingDetailBean detailData) {
        // Html.fromHtml turns the server's markup into styled text; the view is shown only when
        // the field is non-empty.
        if (detailData.summary_detail != null && !StringUtils2.isEmpty(detailData.summary_detail)) {
            tv_content.setVisibility(View.VISIBLE);
            tv_content.setText(Html.fromHtml(detailData.summary_detail));
        } else {
            tv_content.setVisibility(View.GONE);
        }
        if (detailData.summary_result != null && !StringUtils2.isEmpty(detailData.summary_result)) {
            tv_result_content.setVisibility(View.VISIBLE);
            tv_result_content.setText(Html.fromHtml(detailData.summary_result));
        } else {
            tv_result_content.setVisibility(View.GONE);
        }
        // Both lists are cleared and rebuilt, so a reload after submitting replaces any stale
        // entries, including picked-file entries.
        summaryFiles.clear();
        summaryOriginFiles.clear();
        if (detailData.meet_files != null) {
            for (int i = 0; i < detailData.meet_files.size(); i++) {
                MeetingDetailBean.Appendix appendix = detailData.meet_files.get(i);
                if (appendix.file_type.equals("2")) {
                    // Separate copies go into the origin list and the display list, so the two can
                    // be changed independently by the remove callbacks.
                    summaryOriginFiles.add(new MeetingDetailBean.Appendix(appendix.file_id, appendix.file_name, appendix.file_ext, appendix.file_path, appendix.file_type));
                    summaryFiles.add(new MeetingDetailBean.Appendix(appendix.file_id, appendix.file_name, appendix.file_ext, appendix.file_path, appendix.file_type));
                }
            }
        }
        summaryFiles.add(new MeetingDetailBean.Appendix(""));
        // A size of 1 means only the trailing empty entry is present. For example, no type-2 files
        // and a blank summary_detail shows the no-data label, while two type-2 files give size 3
        // and hide it.
        if(summaryFiles.size() <=1 && (detailData.summary_detail == null || StringUtils2.isEmpty(detailData.summary_detail))){
            tv_no_data_summary.setVisibility(View.VISIBLE);
        }else{
            tv_no_data_summary.setVisibility(View.GONE);
        }
        if (summaryFileAdapter != null) {
            summaryFileAdapter.notifyDataSetChanged();

        }

        resultFiles.clear();
        resultOriginFiles.clear();
        if (detailData.meet_files != null) {
            for (int i = 0; i < detailData.meet_files.size(); i++) {
                MeetingDetailBean.Appendix appendix = detailData.meet_files.get(i);
                // Same split as above, but for outcome attachments, whose file_type is "3".
                if (appendix.file_type.equals("3")) {
                    resultFiles.add(new MeetingDetailBean.Appendix(appendix.file_id, appendix.file_name, appendix.file_ext, appendix.file_path, appendix.file_type));
                    resultOriginFiles.add(new MeetingDetailBean.Appendix(appendix.file_id, appendix.file_name, appendix.file_ext, appendix.file_path, appendix.file_type));
                }
            }
        }
        resultFiles.add(new MeetingDetailBean.Appendix(""));
        if(resultFiles.size() <=1 && (detailData.summary_result == null || StringUtils2.isEmpty(detailData.summary_result))){
            tv_no_data_result.setVisibility(View.VISIBLE);
        }else{
            tv_no_data_result.setVisibility(View.GONE);
        }
        if (resultFileAdapter != null) {
            resultFileAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void otherViewClick(View v) {

    }

    @Override
    public void initListener() {
        summaryFileAdapter.setOnAddFileListener(new MeetingSummaryFileAdapter.OnAddFileListener() {
            @Override
            public void onAddFile() {
                // Records the target before asking for storage permission, because openFilePicker
                // and onActivityResult both read pickTarget later.
                pickTarget = 1;
                StoragePermissionHelper.requestStoragePermission(MeetingSummaryFragment.this);
            }
        });
        summaryFileAdapter.setOnRemoveFileListener(new MeetingSummaryFileAdapter.OnRemoveFileListener() {
            @Override
            public void onRemoveFile(int position) {
                // Positions below the origin count are server files; higher ones are picked files.
                // With 2 origin files and 1 picked, summaryFiles is [o0, o1, p0, empty]. Removing
                // position 1 records o1's id, while position 2 removes selectedSummaryPaths index
                // 2-2=0.
                if (position < summaryOriginFiles.size()) {
                    removedFileIds.add(summaryOriginFiles.get(position).file_id);
                    summaryOriginFiles.remove(position);
                } else {
                    // remove(int) on this list removes by index, not by value.
                    selectedSummaryPaths.remove(position - summaryOriginFiles.size());
                }
                summaryFiles.remove(position);
                summaryFileAdapter.notifyDataSetChanged();
            }
        });
        // The result adapter accepts the same listener interfaces as the summary adapter.
        resultFileAdapter.setOnAddFileListener(new MeetingSummaryFileAdapter.OnAddFileListener() {
            @Override
            public void onAddFile() {
                pickTarget = 2;
                StoragePermissionHelper.requestStoragePermission(MeetingSummaryFragment.this);
            }
        });
        resultFileAdapter.setOnRemoveFileListener(new MeetingSummaryFileAdapter.OnRemoveFileListener() {
            @Override
            public void onRemoveFile(int position) {
                if (position < resultOriginFiles.size()) {
                    // Removed ids from both lists share removedFileIds and are sent together as
                    // one array.
                    removedFileIds.add(resultOriginFiles.get(position).file_id);
                    resultOriginFiles.remove(position);
                } else {
                    selectedResultPaths.remove(position - resultOriginFiles.size());
                }
                resultFiles.remove(position);
                resultFileAdapter.notifyDataSetChanged();
            }
        });

    }

    public void setEditMode(boolean editMode) {
        if (editMode) {
            //是否显示无数据
            tv_no_data_summary.setVisibility(View.GONE);
            tv_no_data_result.setVisibility(View.GONE);

            // Text moves from the read-only views into the editors as plain strings, so any HTML
            // styling from fromHtml is lost on the round trip.
            tv_content.setVisibility(View.GONE);
            tv_result_content.setVisibility(View.GONE);
            String resultContent = tv_result_content.getText().toString().trim();
            String content = tv_content.getText().toString().trim();
            et_result_content.setText(resultContent);
            et_content.setText(content);
            et_result_content.setVisibility(View.VISIBLE);
            et_content.setVisibility(View.VISIBLE);
            if (summaryFileAdapter != null) {
                summaryFileAdapter.setEditable(editMode);
            }
            if (resultFileAdapter != null) {
                resultFileAdapter.setEditMode(editMode);
            }
        } else {
            // Every switch out of edit mode copies the editor text back and submits, whether or
            // not anything changed.
            String content = et_content.getText().toString().trim();
            String resultContent = et_result_content.getText().toString().trim();
            tv_result_content.setText(resultContent);
            tv_content.setText(content);
            // A blank field hides its view, just as bindDetail does.
            if (StringUtils2.isEmpty(resultContent)) {
                tv_result_content.setVisibility(View.GONE);
            } else {
                tv_result_content.setVisibility(View.VISIBLE);
            }
            if (StringUtils2.isEmpty(content)) {
                tv_content.setVisibility(View.GONE);
            } else {
                tv_content.setVisibility(View.VISIBLE);
            }

            et_result_content.setVisibility(View.GONE);
            et_content.setVisibility(View.GONE);
            if (summaryFileAdapter != null) {
                summaryFileAdapter.setEditable(editMode);
            }
            if (resultFileAdapter != null) {
                resultFileAdapter.setEditMode(editMode);
            }
            submitSummary();
        }
    }

    private void submitSummary() {
        String token = SpUtils.getString(getContext(), "token", "");
        String sid = SpUtils.getString(getContext(), "sid", "");
        // Reads from the text views, which the non-edit branch of setEditMode has just filled from
        // the editors.
        String summaryDetail = tv_content.getText().toString().trim();
        String summaryResult = tv_result_content.getText().toString().trim();
        // Each plain field is sent as its own form part with the multipart/form-data media type.
        RequestBody tokenPart = RequestBody.create(MediaType.parse("multipart/form-data"), token);
        RequestBody sidPart = RequestBody.create(MediaType.parse("multipart/form-data"), sid);
        RequestBody summaryDetailPart = RequestBody.create(MediaType.parse("multipart/form-data"), summaryDetail);
        RequestBody summaryResultPart = RequestBody.create(MediaType.parse("multipart/form-data"), summaryResult);
        RequestBody meetingIdPart = RequestBody.create(MediaType.parse("multipart/form-data"), meetingId);
        List<File> files = new ArrayList<>();
        List<String> file_types = new ArrayList<>();

        // Minutes files come first, then outcome files, with file_types built in parallel. For 2
        // minutes files and 1 outcome file, file_types is ["2","2","3"], and the i-th file part
        // matches the i-th type.
        for (int i = 0; i < selectedSummaryPaths.size(); i++) {
            files.add(new File(selectedSummaryPaths.get(i)));
            file_types.add("2");
        }
        for (int i = 0; i < selectedResultPaths.size(); i++) {
            files.add(new File(selectedResultPaths.get(i)));
            file_types.add("3");
        }
        // Serialized as a JSON array string and sent as one part.
        String s = GsonUtils.toJson(file_types);
        RequestBody file_typesPart = RequestBody.create(MediaType.parse("multipart/form-data"), s);
        // Every new file goes under the same part name, so order is the only link between a file
        // and its type.
        List<MultipartBody.Part> fileParts = createFileParts("summary_appendix_add", files);
        // An empty removal list is still sent, as an empty JSON array.
        String s1 = GsonUtils.toJson(removedFileIds);
        RequestBody summary_appendix_rm = RequestBody.create(MediaType.parse("multipart/form-data"), s1);
        String url = SpUtils.getString(MyApplication.getmContext(), "URL_THREE_MEETS_ONE_CLASS", "");
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(url)
                .build()
                .create(PartyApiService.class)
                .modSummary(tokenPart, sidPart, meetingIdPart, summaryDetailPart, summaryResultPart, fileParts, file_typesPart, summary_appendix_rm)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(getContext(), new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        handleSubmitted((NoDataBean) o);
                    }

                    public void handleSubmitted(NoDataBean data) {
                        toast("修改完成");
                        // Pending adds and removals are cleared only after success, so they are
                        // not sent again. loadDetail then rebuilds every list from the server's
                        // state.
                        removedFileIds.clear();
                        pendingIds.clear();
                        selectedSummaryPaths.clear();
                        selectedResultPaths.clear();
                        //重新获取会议详情并刷新视图
                        loadDetail();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure nothing is cleared, so picked files and removed ids are
                        // included in the next submit.
                        toast("失败");
                    }
                }));
    }

    /**
     * Creates one form part per file, using the file's own name as the filename; an empty list
     * gives an empty list of parts.
     */
    public static List<MultipartBody.Part> createFileParts(String partName, List<File> imageFiles) {
        List<MultipartBody.Part> parts = new ArrayList<>(imageFiles.size());
        for (File file : imageFiles) {
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
            parts.add(part);
        }
        return parts;
    }

    // 打开文件选择器
    public void openFilePicker() {
        // Pre-selects the paths already picked for that target, with up to 10 files, so the picker
        // returns the whole selection and onActivityResult can replace the previous one.
        if (pickTarget == 1) {
            FilePickerBuilder.getInstance().setMaxCount(10).setSelectedFiles(selectedSummaryPaths).pickFile(this);
        } else {
            FilePickerBuilder.getInstance().setMaxCount(10).setSelectedFiles(selectedResultPaths).pickFile(this);
        }
    }

    // 处理文件选择结果
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only accepted document-picker results are handled; a cancelled pick leaves every list
        // unchanged.
        if (requestCode == FilePickerConst.REQUEST_CODE_DOC && resultCode == Activity.RESULT_OK) {
            if (pickTarget == 1) {
                // Rebuilds the display list as origin entries, then picked entries, then the empty
                // entry, which restores the order that onRemoveFile depends on.
                selectedSummaryPaths.clear();
                summaryFiles.clear();
                selectedSummaryPaths.addAll(data.getStringArrayListExtra("SELECTED_DOCS"));
                summaryFiles.addAll(summaryOriginFiles);
                for (int i = 0; i < selectedSummaryPaths.size(); i++) {
                    // The name is taken after the last "/" and the extension after the last ".";
                    // for example, "/sdcard/docs/report.pdf" gives "report.pdf" and "pdf".
                    String o = selectedSummaryPaths.get(i).substring(selectedSummaryPaths.get(i).lastIndexOf("/") + 1);
                    String s = o.substring(o.lastIndexOf(".") + 1);
                    summaryFiles.add(new MeetingDetailBean.Appendix(o, s));
                }
                summaryFiles.add(new MeetingDetailBean.Appendix(""));
                if (summaryFileAdapter != null) {
                    summaryFileAdapter.notifyDataSetChanged();
                }
            } else if (pickTarget == 2) {
                selectedResultPaths.clear();
                resultFiles.clear();
                selectedResultPaths.addAll(data.getStringArrayListExtra("SELECTED_DOCS"));
                resultFiles.addAll(resultOriginFiles);
                for (int i = 0; i < selectedResultPaths.size(); i++) {
                    String o = selectedResultPaths.get(i).substring(selectedResultPaths.get(i).lastIndexOf("/") + 1);
                    String s = o.substring(o.lastIndexOf(".") + 1);
                    resultFiles.add(new MeetingDetailBean.Appendix(o, s));
                }
                resultFiles.add(new MeetingDetailBean.Appendix(""));
                if (resultFileAdapter != null) {
                    resultFileAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    // 处理权限请求结果
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Lets the storage permission helper act on the result for this fragment.
        StoragePermissionHelper.handleStoragePermissionResult(this, requestCode, grantResults);
    }
}
