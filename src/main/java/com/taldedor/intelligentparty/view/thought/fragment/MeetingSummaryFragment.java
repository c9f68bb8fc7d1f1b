/*
 * Shows and edits a meeting's summary text and result text, each with its own grid of attached
 * files, and saves changes to a meeting service. loadDetail fetches the meeting and showDetail
 * fills both grids. Each grid is backed by a list that keeps server files first, then locally
 * picked paths not yet uploaded, then an empty add slot. Picking and removing files only change
 * local state: pickTarget chooses the grid, picks go into newSummaryPaths or newResultPaths, and
 * removed server files are recorded by id. Leaving edit mode in setEditMode copies the typed text
 * back, uploads and submits each grid separately, and reloads after each success.
 */
package com.taldedor.intelligentparty.view.thought.fragment;

import unnamed.StringUtils2;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment;
import com.taldedor.intelligentparty.base.BasePresenter;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.bean.UploadFileBean;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.util.UploadFileUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.MeetingDetailBean;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.adapter.MeetingResultFileAdapter;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.adapter.MeetingSummaryFileAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import unnamed.StoragePermissionHelper2;
import unnamed.ToastUtils;

public class MeetingSummaryFragment extends BaseFragment {
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.et_result_content)
    EditText et_result_content;
    private MeetingSummaryFileAdapter summaryFileAdapter;
    private String meetingType;
    private String meetingId;
    private MeetingResultFileAdapter resultFileAdapter;
    @BindView(R.id.rv_enclosure)
    RecyclerView rv_enclosure;
    @BindView(R.id.rv_result_enclosure)
    RecyclerView rv_result_enclosure;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_no_data_result)
    TextView tv_no_data_result;
    @BindView(R.id.tv_no_data_summary)
    TextView tv_no_data_summary;
    @BindView(R.id.tv_result_content)
    TextView tv_result_content;
    /**
     * Backing list of the summary grid: copies of server files with file_type "2", then one entry
     * per pending pick, then an empty Appendix as the add slot. It is cleared and refilled in
     * place, and each refill is followed by notifyDataSetChanged.
     */
    private List<MeetingDetailBean.Appendix> summaryFiles = new ArrayList<>();
    /**
     * Server summary files still kept, in grid order. onRemoveFile compares a grid position
     * against its size to tell a server file from a pending pick, so it must stay the leading part
     * of summaryFiles.
     */
    private List<MeetingDetailBean.Appendix> originalSummaryFiles = new ArrayList<>();
    /**
     * file_id values of server summary files removed since the last successful submit; they are
     * sent as JSON in delete_file and cleared on success.
     */
    private List<String> deletedSummaryFileIds = new ArrayList<>();
    /**
     * Removed server result-file ids, handled like deletedSummaryFileIds.
     */
    private List<String> deletedResultFileIds = new ArrayList<>();
    /**
     * Backing list of the result grid, in the same order of originals, picks and add slot as
     * summaryFiles, but built from file_type "3".
     */
    private List<MeetingDetailBean.Appendix> resultFiles = new ArrayList<>();
    /**
     * Server result files still kept; the leading part of resultFiles, used the same way as
     * originalSummaryFiles.
     */
    private List<MeetingDetailBean.Appendix> originalResultFiles = new ArrayList<>();
    // 1 = picking summary files, 2 = picking result files
    private int pickTarget = -1;
    /**
     * Local paths picked for the summary grid and not yet submitted. showDetail appends them after
     * the server files, so pending picks survive a reload; they are cleared only after a
     * successful submitSummary.
     */
    private ArrayList<String> newSummaryPaths = new ArrayList<>();
    /**
     * Pending result-grid picks, handled like newSummaryPaths.
     */
    private ArrayList<String> newResultPaths = new ArrayList<>();

    @Override
    public void initData() {
        loadDetail();
    }

    /**
     * Reads token and sid from SpUtils, with an empty string when absent, and requests the meeting
     * by meetingId against the meeting base URL. The response goes to showDetail; a failure only
     * shows a toast and leaves the grids as they were.
     */
    private void loadDetail() {
        String token = SpUtils.getString(getContext(), "token", "");
        String sid = SpUtils.getString(getContext(), "sid", "");
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getMeetingUrl2()).build().create(PartyApiService.class)
                .getMeetingDetail(token, sid, meetingId)
                .compose(new SchedulerTransformer<>()).subscribe(new ProgressSubscriber(getContext(), new ResultCallback<MeetingDetailBean>() {
                    @Override
                    public void onNext(MeetingDetailBean bean) {
                        showDetail(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        toast("失败");
                    }
                }));
    }

    /**
     * Rebuilds both grids from the server copy, followed by any local picks still pending, so
     * each grid keeps the order originals + picks + add slot.
     */
    private void showDetail(MeetingDetailBean bean) {
        // Each text field is shown as parsed HTML and hidden when null or empty.
        if (bean.summary_detail != null && !StringUtils2.isEmpty(bean.summary_detail)) {
            tv_content.setVisibility(View.VISIBLE);
            tv_content.setText(Html.fromHtml(bean.summary_detail));
        } else {
            tv_content.setVisibility(View.GONE);
        }
        if (bean.summary_result != null && !StringUtils2.isEmpty(bean.summary_result)) {
            tv_result_content.setVisibility(View.VISIBLE);
            tv_result_content.setText(Html.fromHtml(bean.summary_result));
        } else {
            tv_result_content.setVisibility(View.GONE);
        }
        // Both lists are cleared before refilling so a reload after a submit does not duplicate
        // server files. Here each list gets its own Appendix copy of every entry.
        summaryFiles.clear();
        originalSummaryFiles.clear();
        if (bean.meet_files != null) {
            for (int i = 0; i < bean.meet_files.size(); i++) {
                MeetingDetailBean.Appendix appendix = bean.meet_files.get(i);
                if ("2".equals(appendix.file_type)) {
                    originalSummaryFiles.add(new MeetingDetailBean.Appendix(appendix.file_id, appendix.file_name, appendix.file_ext,
                            appendix.file_path, appendix.file_type));
                    summaryFiles.add(new MeetingDetailBean.Appendix(appendix.file_id, appendix.file_name, appendix.file_ext,
                            appendix.file_path, appendix.file_type));
                }
            }
        }
        // The file name is the text after the last '/', and the type is the text after the last
        // '.'. For "/sdcard/Docs/plan.pdf" that gives "plan.pdf" and "pdf"; a name without a dot
        // gives the whole name as its type, because lastIndexOf returns -1.
        for (int i = 0; i < newSummaryPaths.size(); i++) {
            String path = newSummaryPaths.get(i);
            String fileName = path.substring(path.lastIndexOf("/") + 1);
            summaryFiles.add(new MeetingDetailBean.Appendix(fileName, fileName.substring(fileName.lastIndexOf(".") + 1)));
        }
        // trailing empty item is the "add file" slot
        summaryFiles.add(new MeetingDetailBean.Appendix(""));
        // A size of 1 means the list holds only the add slot, so the no-data label shows only when
        // there are no files and no summary text.
        if (summaryFiles.size() <= 1 && (bean.summary_detail == null || StringUtils2.isEmpty(bean.summary_detail))) {
            tv_no_data_summary.setVisibility(View.VISIBLE);
        } else {
            tv_no_data_summary.setVisibility(View.GONE);
        }
        if (summaryFileAdapter != null) {
            summaryFileAdapter.notifyDataSetChanged();
        }
        // The result grid is rebuilt the same way, from entries with file_type "3" followed by
        // newResultPaths.
        resultFiles.clear();
        originalResultFiles.clear();
        if (bean.meet_files != null) {
            for (int i = 0; i < bean.meet_files.size(); i++) {
                MeetingDetailBean.Appendix appendix = bean.meet_files.get(i);
                if ("3".equals(appendix.file_type)) {
                    resultFiles.add(new MeetingDetailBean.Appendix(appendix.file_id, appendix.file_name, appendix.file_ext,
                            appendix.file_path, appendix.file_type));
                    originalResultFiles.add(new MeetingDetailBean.Appendix(appendix.file_id, appendix.file_name, appendix.file_ext,
                            appendix.file_path, appendix.file_type));
                }
            }
        }
        for (int i = 0; i < newResultPaths.size(); i++) {
            String path = newResultPaths.get(i);
            String fileName = path.substring(path.lastIndexOf("/") + 1);
            resultFiles.add(new MeetingDetailBean.Appendix(fileName, fileName.substring(fileName.lastIndexOf(".") + 1)));
        }
        resultFiles.add(new MeetingDetailBean.Appendix(""));
        if (resultFiles.size() <= 1 && (bean.summary_result == null || StringUtils2.isEmpty(bean.summary_result))) {
            tv_no_data_result.setVisibility(View.VISIBLE);
        } else {
            tv_no_data_result.setVisibility(View.GONE);
        }
        if (resultFileAdapter != null) {
            resultFileAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initListener() {
        // The adapters are used here without a null check, so initView must have built them first.
        // Choosing add records which grid the pick is for before storage permission is requested;
        // openFilePicker and onActivityResult read pickTarget to route the picked paths.
        summaryFileAdapter.setOnAddFileListener(new MeetingSummaryFileAdapter.OnAddFileListener() {
            @Override
            public void onAddFile() {
                pickTarget = 1;
                StoragePermissionHelper2.requestStoragePermission(MeetingSummaryFragment.this);
            }
        });
        summaryFileAdapter.setOnRemoveFileListener(new MeetingSummaryFileAdapter.OnRemoveFileListener() {
            @Override
            public void onRemoveFile(int position) {
                // Relies on the grid order of originals, picks, add slot. With 3 server files and
                // 2 picks, position 1 records that file's id and drops it from the originals,
                // while position 4 removes newSummaryPaths index 4 - 3 = 1. Removing from the
                // originals as well keeps the offset right for the next removal.
                if (position < originalSummaryFiles.size()) {
                    deletedSummaryFileIds.add(originalSummaryFiles.get(position).file_id);
                    originalSummaryFiles.remove(position);
                } else {
                    newSummaryPaths.remove(position - originalSummaryFiles.size());
                }
                // Nothing is sent to the server here; the removal takes effect on the next submit.
                summaryFiles.remove(position);
                summaryFileAdapter.notifyDataSetChanged();
            }
        });
        // The result grid uses the same listener types; pickTarget 2 routes the pick to
        // newResultPaths.
        resultFileAdapter.setOnAddFileListener(new MeetingSummaryFileAdapter.OnAddFileListener() {
            @Override
            public void onAddFile() {
                pickTarget = 2;
                StoragePermissionHelper2.requestStoragePermission(MeetingSummaryFragment.this);
            }
        });
        resultFileAdapter.setOnRemoveFileListener(new MeetingSummaryFileAdapter.OnRemoveFileListener() {
            @Override
            public void onRemoveFile(int position) {
                // Same position mapping as the summary grid, measured against originalResultFiles.
                if (position < originalResultFiles.size()) {
                    deletedResultFileIds.add(originalResultFiles.get(position).file_id);
                    originalResultFiles.remove(position);
                } else {
                    newResultPaths.remove(position - originalResultFiles.size());
                }
                resultFiles.remove(position);
                resultFileAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initView() {
        // meeting_id must be in the arguments, because loadDetail and both submits send it.
        meetingType = getArguments().getString("meeting_type");
        meetingId = getArguments().getString("meeting_id");
        // Each grid starts with only the add slot, so files can be added before loadDetail
        // returns.
        summaryFiles.clear();
        resultFiles.clear();
        summaryFiles.add(new MeetingDetailBean.Appendix(""));
        resultFiles.add(new MeetingDetailBean.Appendix(""));
        rv_enclosure.setLayoutManager(new GridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false));
        rv_enclosure.setNestedScrollingEnabled(false);
        summaryFileAdapter = new MeetingSummaryFileAdapter(getContext(), summaryFiles);
        rv_enclosure.setAdapter(summaryFileAdapter);
        rv_result_enclosure.setLayoutManager(new GridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false));
        rv_result_enclosure.setNestedScrollingEnabled(false);
        resultFileAdapter = new MeetingResultFileAdapter(getContext(), resultFiles);
        rv_result_enclosure.setAdapter(resultFileAdapter);
    }

    /**
     * Turning editing on moves the shown text into the edit boxes and hides the text views and
     * no-data labels. The boxes receive the rendered text of tv_content and tv_result_content, not
     * the HTML that showDetail parsed.
     */
    public void setEditMode(boolean editable) {
        if (editable) {
            tv_no_data_summary.setVisibility(View.GONE);
            tv_no_data_result.setVisibility(View.GONE);
            tv_content.setVisibility(View.GONE);
            tv_result_content.setVisibility(View.GONE);
            String result = tv_result_content.getText().toString().trim();
            String content = tv_content.getText().toString().trim();
            et_result_content.setText(result);
            et_content.setText(content);
            et_result_content.setVisibility(View.VISIBLE);
            et_content.setVisibility(View.VISIBLE);
            if (summaryFileAdapter != null) {
                summaryFileAdapter.setEditable(editable);
            }
            if (resultFileAdapter != null) {
                resultFileAdapter.setEditMode(editable);
            }
        } else {
            // Turning editing off copies the typed text back into the text views before uploading,
            // because submitSummary and submitResult read their text from tv_content and
            // tv_result_content, not from the edit boxes. Each grid is then uploaded and submitted
            // on its own, so one grid can save while the other fails.
            String content = et_content.getText().toString().trim();
            String result = et_result_content.getText().toString().trim();
            tv_result_content.setText(result);
            tv_content.setText(content);
            if (StringUtils2.isEmpty(result)) {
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
                summaryFileAdapter.setEditable(editable);
            }
            if (resultFileAdapter != null) {
                resultFileAdapter.setEditMode(editable);
            }
            uploadSummaryFiles();
            uploadResultFiles();
            hideKeyboard(et_content);
            hideKeyboard(et_result_content);
        }
    }

    /**
     * Builds a File for each pending summary path. With none, the summary is submitted at once
     * with null. Otherwise each successful upload is collected, and submitSummary runs once the
     * count reaches the number of files, for example on the third success for three files. A
     * failure only shows its message.
     */
    private void uploadSummaryFiles() {
        List<File> uploadTasks = new ArrayList<>();
        for (int i = 0; i < newSummaryPaths.size(); i++) {
            File file = new File(newSummaryPaths.get(i));
            uploadTasks.add(file);
        }
        if (uploadTasks.size() > 0) {
            List<UploadFileBean> uploadFile = new ArrayList<>();
            UploadFileUtils uploadFileUtils = new UploadFileUtils(getContext(), uploadTasks);
            uploadFileUtils.uploadFiles(new UploadFileUtils.Callback() {
                @Override
                public void onSuccess(UploadFileBean bean) {
                    uploadFile.add(bean);

                    if (uploadFile.size() == uploadTasks.size()) {
                        submitSummary(uploadFile);
                    }
                }

                @Override
                public void onFailed(String message) {
                    ToastUtils.show(getContext(), message);
                }
            });
        } else {
            submitSummary(null);
        }
    }

    /**
     * Same flow as uploadSummaryFiles, for the result grid, ending in submitResult.
     */
    private void uploadResultFiles() {
        List<File> uploadTasks = new ArrayList<>();
        for (int i = 0; i < newResultPaths.size(); i++) {
            File file = new File(newResultPaths.get(i));
            uploadTasks.add(file);
        }
        if (uploadTasks.size() > 0) {
            List<UploadFileBean> uploadFile = new ArrayList<>();
            UploadFileUtils uploadFileUtils = new UploadFileUtils(getContext(), uploadTasks);
            uploadFileUtils.uploadFiles(new UploadFileUtils.Callback() {
                @Override
                public void onSuccess(UploadFileBean bean) {
                    uploadFile.add(bean);

                    if (uploadFile.size() == uploadTasks.size()) {
                        submitResult(uploadFile);
                    }
                }

                @Override
                public void onFailed(String message) {
                    ToastUtils.show(getContext(), message);
                }
            });
        } else {
            submitResult(null);
        }
    }

    /**
     * Sends one update for the summary grid as multipart text parts. Both text fields are read
     * from the text views, and the final argument 2 matches the file_type that tags summary files
     * in showDetail.
     */
    private void submitSummary(List<UploadFileBean> uploadFile) {
        String token = SpUtils.getString(getContext(), "token", "");
        String sid = SpUtils.getString(getContext(), "sid", "");
        String content = tv_content.getText().toString().trim();
        String result = tv_result_content.getText().toString().trim();
        RequestBody tokenBody = RequestBody.create(MediaType.parse("multipart/form-data"), token);
        RequestBody sidBody = RequestBody.create(MediaType.parse("multipart/form-data"), sid);
        RequestBody summary_detail = RequestBody.create(MediaType.parse("multipart/form-data"), content);
        RequestBody summary_result = RequestBody.create(MediaType.parse("multipart/form-data"), result);
        RequestBody meet_id = RequestBody.create(MediaType.parse("multipart/form-data"), meetingId);

        // fileTypes holds one "2" per pending path, so two picks serialize to a JSON array of two
        // "2" entries.
        List<File> files = new ArrayList<>();
        List<String> fileTypes = new ArrayList<>();
        for (int i = 0; i < newSummaryPaths.size(); i++) {
            File file = new File(newSummaryPaths.get(i));
            files.add(file);
            fileTypes.add("2");
        }
        String fileTypeJson = GsonUtils.toJson(fileTypes);
        RequestBody fileType = RequestBody.create(MediaType.parse("multipart/form-data"), fileTypeJson);

        // Ids of removed server summary files are sent even when the list is empty.
        String deleteJson = GsonUtils.toJson(deletedSummaryFileIds);
        RequestBody delete_file = RequestBody.create(MediaType.parse("multipart/form-data"), deleteJson);

        // The upload_file part stays null when nothing was uploaded, which is the case when
        // uploadSummaryFiles calls this with null.
        List<UploadFileBean> uploadFiles = uploadFile == null ? new ArrayList<>() : uploadFile;
        RequestBody upload_file = null;
        if (uploadFiles.size() > 0) {
            String uploaded = GsonUtils.toJson(uploadFiles);
            upload_file = RequestBody.create(MediaType.parse("multipart/form-data"), uploaded);
        }

        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getMeetingUrl2()).build().create(PartyApiService.class)
                .updateMeetingSummary(tokenBody, sidBody, meet_id, summary_detail, summary_result, fileType, delete_file, upload_file, 2)
                .compose(new SchedulerTransformer<>()).subscribe(new ProgressSubscriber(getContext(), new ResultCallback<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean bean) {
                        toast("修改纪要成功");
                        // Pending deletions and picks are cleared before reloading, so showDetail
                        // does not append picks that are now server files.
                        deletedSummaryFileIds.clear();
                        newSummaryPaths.clear();
                        loadDetail();
                    }


                    @Override
                    public void onError(Throwable e) {
                        toast("失败");
                    }


                }));
    }

    /**
     * Mirrors submitSummary for the result grid: files are tagged "3", deletions come from
     * deletedResultFileIds, the final argument is 3, and success clears the result grid's pending
     * state.
     */
    private void submitResult(List<UploadFileBean> uploadFile) {
        String token = SpUtils.getString(getContext(), "token", "");
        String sid = SpUtils.getString(getContext(), "sid", "");
        String content = tv_content.getText().toString().trim();
        String result = tv_result_content.getText().toString().trim();
        RequestBody tokenBody = RequestBody.create(MediaType.parse("multipart/form-data"), token);
        RequestBody sidBody = RequestBody.create(MediaType.parse("multipart/form-data"), sid);
        RequestBody summary_detail = RequestBody.create(MediaType.parse("multipart/form-data"), content);
        RequestBody summary_result = RequestBody.create(MediaType.parse("multipart/form-data"), result);
        RequestBody meet_id = RequestBody.create(MediaType.parse("multipart/form-data"), meetingId);

        List<File> files = new ArrayList<>();
        List<String> fileTypes = new ArrayList<>();
        for (int i = 0; i < newResultPaths.size(); i++) {
            File file = new File(newResultPaths.get(i));
            files.add(file);
            fileTypes.add("3");
        }
        String fileTypeJson = GsonUtils.toJson(fileTypes);
        RequestBody fileType = RequestBody.create(MediaType.parse("multipart/form-data"), fileTypeJson);

        String deleteJson = GsonUtils.toJson(deletedResultFileIds);
        RequestBody delete_file = RequestBody.create(MediaType.parse("multipart/form-data"), deleteJson);

        List<UploadFileBean> uploadFiles = uploadFile == null ? new ArrayList<>() : uploadFile;
        RequestBody upload_file = null;
        if (uploadFiles.size() > 0) {
            String uploaded = GsonUtils.toJson(uploadFiles);
            upload_file = RequestBody.create(MediaType.parse("multipart/form-data"), uploaded);
        }

        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getMeetingUrl2()).build().create(PartyApiService.class)
                .updateMeetingSummary(tokenBody, sidBody, meet_id, summary_detail, summary_result, fileType, delete_file, upload_file, 3)
                .compose(new SchedulerTransformer<>()).subscribe(new ProgressSubscriber(getContext(), new ResultCallback<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean bean) {
                        toast("修改会议决议成功");
                        deletedResultFileIds.clear();
                        newResultPaths.clear();
                        loadDetail();
                    }


                    @Override
                    public void onError(Throwable e) {
                        toast("失败");
                    }


                }));
    }

    /**
     * Opens the document picker for up to 10 files and preselects the current pending paths, so
     * the picker returns the whole pending selection rather than an addition. Any pickTarget other
     * than 1 opens it for the result grid.
     */
    public void openFilePicker() {
        if (pickTarget == 1) {
            FilePickerBuilder.getInstance()
                    .setMaxCount(10)
                    .setSelectedFiles(newSummaryPaths)
                    .pickFile(this);
        } else {
            FilePickerBuilder.getInstance()
                    .setMaxCount(10)
                    .setSelectedFiles(newResultPaths)
                    .pickFile(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only document picks that finish with RESULT_OK are handled; a cancel leaves everything
        // unchanged.
        if (requestCode == FilePickerConst.REQUEST_CODE_DOC && resultCode == Activity.RESULT_OK) {
            // The returned list replaces the pending paths, since the picker was seeded with them.
            // The grid is then rebuilt as originals, picks, add slot, the order onRemoveFile
            // relies on. Server files are re-added from originalSummaryFiles, so earlier removals
            // stay removed.
            if (pickTarget == 1) {
                newSummaryPaths.clear();
                summaryFiles.clear();
                newSummaryPaths.addAll(data.getStringArrayListExtra("SELECTED_DOCS"));
                summaryFiles.addAll(originalSummaryFiles);
                for (int i = 0; i < newSummaryPaths.size(); i++) {
                    String path = newSummaryPaths.get(i);
                    String fileName = path.substring(path.lastIndexOf("/") + 1);
                    String fileType = fileName.substring(fileName.lastIndexOf(".") + 1);
                    MeetingDetailBean.Appendix appendix = new MeetingDetailBean.Appendix(fileName, fileType);
                    summaryFiles.add(appendix);
                }
                MeetingDetailBean.Appendix appendix = new MeetingDetailBean.Appendix("");
                summaryFiles.add(appendix);
                if (summaryFileAdapter != null) {
                    summaryFileAdapter.notifyDataSetChanged();
                }
            } else if (pickTarget == 2) {
                // Same rebuild for the result grid.
                newResultPaths.clear();
                resultFiles.clear();
                newResultPaths.addAll(data.getStringArrayListExtra("SELECTED_DOCS"));
                resultFiles.addAll(originalResultFiles);
                for (int i = 0; i < newResultPaths.size(); i++) {
                    String path = newResultPaths.get(i);
                    String fileName = path.substring(path.lastIndexOf("/") + 1);
                    String fileType = fileName.substring(fileName.lastIndexOf(".") + 1);
                    MeetingDetailBean.Appendix appendix = new MeetingDetailBean.Appendix(fileName, fileType);
                    resultFiles.add(appendix);
                }
                MeetingDetailBean.Appendix appendix = new MeetingDetailBean.Appendix("");
                resultFiles.add(appendix);
                if (resultFileAdapter != null) {
                    resultFileAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Forwards permission results to StoragePermissionHelper2, which received this fragment when
     * onAddFile requested storage permission.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        StoragePermissionHelper2.handleStoragePermissionResult(this, requestCode, grantResults);
    }

    /**
     * Hides the soft keyboard for the window that holds the given view; getContext() must be
     * non-null here.
     */
    private void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_meeting_summary2;
    }

    /**
     * No presenter is used; the fragment makes its network calls directly.
     */
    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    @Override
    public void otherViewClick(View view) {

    }
}
