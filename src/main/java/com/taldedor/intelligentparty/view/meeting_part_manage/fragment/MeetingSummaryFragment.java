/*
 * Shows a meeting's summary text and resolution text, each with a grid of attachments, and lets
 * the user edit both and send the changes back. loadMeetingDetail fetches the meeting and
 * fillDetail rebuilds each grid in the order server files, then pending local picks, then one
 * empty add slot. The adapter listeners keep that order aligned with the parallel lists: a remote
 * removal records the file id, and a pick removal drops its path. Leaving edit mode uploads each
 * section's pending picks and submits it. A successful submit clears that section's pending state
 * and reloads. fileTarget carries the section from an add tap through the permission check, picker
 * and onActivityResult.
 */
package com.taldedor.intelligentparty.view.meeting_part_manage.fragment;

import unnamed.ToastUtils;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment;
import com.taldedor.intelligentparty.base.BasePresenter;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.bean.UploadFileBean;
import com.taldedor.intelligentparty.util.GsonUtils;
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

import retrofit2.Retrofit;

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import unnamed.MeetingSummaryStoragePermission;
import unnamed.StringUtils2;
import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;

// 总结Fragment
public class MeetingSummaryFragment extends BaseFragment {

    /**
     * Summary attachment grid; its items come from summaryFiles.
     */
    @BindView(R.id.rv_enclosure)
    RecyclerView rv_enclosure;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_result_content)
    TextView tv_result_content;
    @BindView(R.id.et_result_content)
    EditText et_result_content;
    @BindView(R.id.rv_result_enclosure)
    RecyclerView rv_result_enclosure; // 结果/决议附件列表
    @BindView(R.id.tv_no_data_summary)
    TextView tv_no_data_summary;
    @BindView(R.id.tv_no_data_result)
    TextView tv_no_data_result;

    /**
     * meetingId is read from the arguments in initView and sent with the detail request and every
     * submit; it stays null if no arguments were given.
     */
    private String meetingType, meetingId;
    private MeetingSummaryFileAdapter summaryFileAdapter;
    /**
     * Backing list of the summary grid, holding copies of remote type "2" files, then one entry
     * per pending pick, then the add slot, which is always last. It is only changed in place and
     * never reassigned, because the adapter was built with it.
     */
    private List<MeetingDetailBean.Appendix> summaryFiles = new ArrayList<>();
    /**
     * Index i here matches index i in summaryFiles for every remote file, which is how the remove
     * listener tells a remote file from a pick.
     */
    private List<MeetingDetailBean.Appendix> summaryRemoteFiles = new ArrayList<>(); // 只包含远程文件
    /**
     * Ids sent for deletion on the next summary submit, and cleared only after that submit
     * succeeds.
     */
    private List<String> removedSummaryIds = new ArrayList<>(); // 被删除的远程文件ID
    private List<String> removedResultIds = new ArrayList<>(); // 被删除的结果附件ID

    private MeetingResultFileAdapter resultFileAdapter;
    private List<MeetingDetailBean.Appendix> resultFiles = new ArrayList<>();
    private List<MeetingDetailBean.Appendix> resultRemoteFiles = new ArrayList<>(); // 结果附件(远程)
    /**
     * Stays -1 until an add tap. openFilePicker sends every value except 1 to the result list,
     * while onActivityResult ignores anything but 1 and 2.
     */
    private int fileTarget = -1; // 1=summary, 2=result
    /**
     * Local paths of picks not yet uploaded. They are also passed to the picker as the preselected
     * set, so a new pick replaces the whole set instead of adding to it.
     */
    private ArrayList<String> summaryFilePaths = new ArrayList<>();
    private ArrayList<String> resultFilePaths = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_party_class_summary;
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    @Override
    public void initData() {
        loadMeetingDetail();
    }

    /**
     * Each call builds a Retrofit copy pointed at the meeting base URL. On success the data goes
     * to fillDetail; on error only a toast appears and the lists keep their current contents. It
     * runs from initData and again after each successful submit.
     */
    private void loadMeetingDetail() {
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getMeetingUrl2()).build();
        PartyApiService service = retrofit.create(PartyApiService.class);
        service.getMeetingDetail(Constants.getToken(), Constants.getSid(), meetingId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(getContext(), new ResultCallback<MeetingDetailBean>() {
                    @Override
                    public void onNext(MeetingDetailBean o) {
                        handleDetail(o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        toast("失败");
                    }

                    private void handleDetail(MeetingDetailBean bean) {
                        fillDetail(bean);
                    }
                }));
    }

    /**
     * Rebuilds both text areas and both file lists from the server, followed by any local picks
     * still pending, so each list keeps the order remote files + picks + add slot.
     */
    private void fillDetail(MeetingDetailBean bean) {
        // 内容为空则隐藏文本视图
        if (bean.summary_detail == null || StringUtils2.isEmpty(bean.summary_detail)) {
            // Html.fromHtml renders the stored markup; empty or null text hides the view entirely.
            tv_content.setVisibility(View.GONE);
        } else {
            tv_content.setVisibility(View.VISIBLE);
            tv_content.setText(Html.fromHtml(bean.summary_detail));
        }

        if (bean.summary_result == null || StringUtils2.isEmpty(bean.summary_result)) {
            tv_result_content.setVisibility(View.GONE);
        } else {
            tv_result_content.setVisibility(View.VISIBLE);
            tv_result_content.setText(Html.fromHtml(bean.summary_result));
        }

        // Remote entries go into two separate lists as separate copies, so removing from the
        // display list never alters the remote index list.
        summaryFiles.clear();
        summaryRemoteFiles.clear();
        // 从 meet_files 中筛选类型为 2 的总结附件
        if (bean.meet_files != null) {
            for (int i = 0; i < bean.meet_files.size(); i++) {
                MeetingDetailBean.Appendix f = bean.meet_files.get(i);
                // Only type "2" belongs to the summary grid; type "3" goes to the result grid
                // below, and any other type is shown in neither.
                if (f.file_type.equals("2")){
                    summaryRemoteFiles.add(new MeetingDetailBean.Appendix(f.file_id, f.file_name, f.file_ext, f.file_path, f.file_type));
                    summaryFiles.add(new MeetingDetailBean.Appendix(f.file_id, f.file_name, f.file_ext, f.file_path, f.file_type));
                }
            }
        }
        // Pending picks are appended after the remote files so that they survive a reload. For
        // "/sdcard/docs/plan.v2.pdf" the name is "plan.v2.pdf" and the extension is "pdf". A name
        // with no dot gives the whole name as the extension, since lastIndexOf returns -1 and
        // substring(0) follows.
        for (int i = 0; i < summaryFilePaths.size(); i++) {
            String path = summaryFilePaths.get(i);
            String fileName = path.substring(path.lastIndexOf("/") + 1);
            summaryFiles.add(new MeetingDetailBean.Appendix(fileName, fileName.substring(fileName.lastIndexOf(".") + 1)));
        }
        // The add slot keeps the list at size 1 or more, so a size of 1 means there are no files.
        summaryFiles.add(new MeetingDetailBean.Appendix(""));

        // 如果没有内容也没有附件，显示空状态
        if (summaryFiles.size() <= 1 && (bean.summary_detail == null || StringUtils2.isEmpty(bean.summary_detail))) {
            // Reached when the grid holds only the add slot and there is no summary text.
            tv_no_data_summary.setVisibility(View.VISIBLE);
        } else {
            tv_no_data_summary.setVisibility(View.GONE);
        }

        // Guarded because fillDetail runs from a network callback, while the adapter is created in
        // initView.
        if (summaryFileAdapter != null) {
            summaryFileAdapter.notifyDataSetChanged();
        }
        // 填充结果/决议附件
        resultFiles.clear();
        resultRemoteFiles.clear();
        if (bean.meet_files != null) {
            for (int i = 0; i < bean.meet_files.size(); i++) {
                MeetingDetailBean.Appendix f = bean.meet_files.get(i);
                // Type "3" selects the resolution attachments, built the same way as the summary
                // list with the same ordering rule.
                if (f.file_type.equals("3")) {
                    resultFiles.add(new MeetingDetailBean.Appendix(f.file_id, f.file_name, f.file_ext, f.file_path, f.file_type));
                    resultRemoteFiles.add(new MeetingDetailBean.Appendix(f.file_id, f.file_name, f.file_ext, f.file_path, f.file_type));
                }
            }
        }
        for (int i = 0; i < resultFilePaths.size(); i++) {
            String path = resultFilePaths.get(i);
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

    /**
     * Both adapters are used without a null check, so initView must have created them before this
     * runs.
     */
    @Override
    public void initListener() {
        // 添加文件监听
        summaryFileAdapter.setOnAddFileListener(new MeetingSummaryFileAdapter.OnAddFileListener() {
            @Override
            public void onAddFile() {
                // The section is recorded before the permission check, because the picker and its
                // result arrive later and read fileTarget to know which list to fill.
                MeetingSummaryFragment.this.fileTarget = 1;
                // 权限检查
                MeetingSummaryStoragePermission.checkAndRequestStorage(MeetingSummaryFragment.this);
            }
        });

        // 删除文件监听 - 处理两个数组
        summaryFileAdapter.setOnRemoveFileListener(new MeetingSummaryFileAdapter.OnRemoveFileListener() {
            @Override
            public void onRemoveFile(int position) {
                // Positions below the remote count are server files. Example with 2 remote files
                // and 3 picks: position 1 records remote id 1 and removes it, while position 3
                // removes pick 3 - 2 = 1.
                if (position < summaryRemoteFiles.size()) {
                    // 删除的是远程文件，保存ID到removedSummaryIds
                    removedSummaryIds.add(summaryRemoteFiles.get(position).file_id);
                    summaryRemoteFiles.remove(position);
                } else {
                    // 删除的是新添加的文件，从summaryFilePaths中移除
                    summaryFilePaths.remove(position - summaryRemoteFiles.size());
                }
                // Removing at the same position in the display list keeps it aligned with the
                // remote list and the path list.
                summaryFiles.remove(position);
                summaryFileAdapter.notifyDataSetChanged();
            }
        });

        // results
        resultFileAdapter.setOnAddFileListener(new MeetingSummaryFileAdapter.OnAddFileListener() {
            @Override
            public void onAddFile() {
                MeetingSummaryFragment.this.fileTarget = 2;
                MeetingSummaryStoragePermission.checkAndRequestStorage(MeetingSummaryFragment.this);
            }
        });

        resultFileAdapter.setOnRemoveFileListener(new MeetingSummaryFileAdapter.OnRemoveFileListener() {
            @Override
            public void onRemoveFile(int position) {
                // Same mapping as the summary grid, using resultRemoteFiles, removedResultIds and
                // resultFilePaths.
                if (position < resultRemoteFiles.size()) {
                    // 删除的是远程文件，保存ID到removedResultIds
                    removedResultIds.add(resultRemoteFiles.get(position).file_id);
                    resultRemoteFiles.remove(position);
                } else {
                    // 删除的是新添加的文件，从resultFilePaths中移除
                    resultFilePaths.remove(position - resultRemoteFiles.size());
                }
                resultFiles.remove(position);
                resultFileAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initView() {
        // meeting_type and meeting_id come from the fragment arguments.
        if (getArguments() != null) {
            meetingType = getArguments().getString("meeting_type");
            meetingId = getArguments().getString("meeting_id");
        }

        // 初始化数据
        summaryFiles.clear();
        // Each grid is seeded with only the add slot, so it can show the add tile before the
        // detail arrives.
        resultFiles.clear();
        summaryFiles.add(new MeetingDetailBean.Appendix(""));
        resultFiles.add(new MeetingDetailBean.Appendix(""));

        // 配置总结附件列表
        rv_enclosure.setLayoutManager(new GridLayoutManager(getContext(), 4, RecyclerView.VERTICAL, false));
        // Nested scrolling is turned off so the grid scrolls with its parent.
        rv_enclosure.setNestedScrollingEnabled(false);
        // From here on the fragment changes summaryFiles in place and calls notifyDataSetChanged,
        // and never hands the adapter a new list.
        summaryFileAdapter = new MeetingSummaryFileAdapter(getContext(), summaryFiles);
        rv_enclosure.setAdapter(summaryFileAdapter);

        // 配置结果附件列表
        rv_result_enclosure.setLayoutManager(new GridLayoutManager(getContext(), 4, RecyclerView.VERTICAL, false));
        rv_result_enclosure.setNestedScrollingEnabled(false);
        resultFileAdapter = new MeetingResultFileAdapter(getContext(), resultFiles);
        rv_result_enclosure.setAdapter(resultFileAdapter);
    }

    @Override
    public void otherViewClick(View view) {
    }

    // 编辑状态切换
    public void switchEditMode(boolean isEdit) {
        // Entering edit mode copies the shown text into the EditTexts. Because toString on the
        // Spanned from Html.fromHtml returns only its characters, any formatting is not carried
        // into the edit field.
        if (isEdit) {
            // 编辑模式
            tv_no_data_summary.setVisibility(View.GONE);
            tv_no_data_result.setVisibility(View.GONE);
            tv_content.setVisibility(View.GONE);
            tv_result_content.setVisibility(View.GONE);
            String result_str = tv_result_content.getText().toString().trim();
            String content_str = tv_content.getText().toString().trim();
            et_result_content.setText(result_str);
            et_content.setText(content_str);
            et_result_content.setVisibility(View.VISIBLE);
            et_content.setVisibility(View.VISIBLE);
            if (summaryFileAdapter != null) {
                summaryFileAdapter.setEditable(isEdit);
            }
            if (resultFileAdapter != null) {
                resultFileAdapter.setEditMode(isEdit);
            }
        } else {
            // Text is copied back into the TextViews before submitting, because submitSummary and
            // submitResult read tv_content and tv_result_content, not the EditTexts.
            String content_str = et_content.getText().toString().trim();
            String result_str = et_result_content.getText().toString().trim();
            tv_result_content.setText(result_str);
            tv_content.setText(content_str);
            if(StringUtils2.isEmpty(result_str)){
                tv_result_content.setVisibility(View.GONE);
            }else {
                tv_result_content.setVisibility(View.VISIBLE);
            }
            if(StringUtils2.isEmpty(content_str)){
                tv_content.setVisibility(View.GONE);
            }else {
                tv_content.setVisibility(View.VISIBLE);
            }
            et_result_content.setVisibility(View.GONE);
            et_content.setVisibility(View.GONE);
            if (summaryFileAdapter != null) {
                summaryFileAdapter.setEditable(isEdit);
            }
            if (resultFileAdapter != null) {
                resultFileAdapter.setEditMode(isEdit);
            }
            // 上传两个区域的文件并提交
            uploadSummaryFiles();
            uploadResultFiles();
            hideKeyboard(et_content);
            hideKeyboard(et_result_content);
        }
    }

    // 上传总结附件并提交
    private void uploadSummaryFiles() {
        // Each section uploads its pending picks one callback at a time. The submit fires only
        // when the success count equals the file count; with 3 files, the third onSuccess calls
        // submitSummary. After any onFailed that count is never reached, so this section is not
        // submitted and its pending paths and removed ids are kept. With no picks, the submit goes
        // straight out with null.
        List<File> files = new ArrayList<>();
        for (int i = 0; i < summaryFilePaths.size(); i++) {
            files.add(new File(summaryFilePaths.get(i)));
        }
        if (files.size() > 0) {
            List<UploadFileBean> upload_file_list = new ArrayList<>();
            UploadFileUtils will_upload_file = new UploadFileUtils(getContext(), files);
            will_upload_file.uploadFiles(new UploadFileUtils.Callback() {
                @Override
                public void onSuccess(UploadFileBean uploadFileBean) {
                    upload_file_list.add(uploadFileBean);
                    if (upload_file_list.size() == files.size()) {
                        submitSummary(upload_file_list);
                    }
                }
                @Override
                public void onFailed(String msg) {
                    ToastUtils.show(getContext(), msg);
                }
            });
        } else {
            submitSummary((List<UploadFileBean>) null);
        }
    }

    /**
     * Builds multipart text parts: the token, sid, meeting id, both texts, a GsonUtils JSON list
     * holding "2" once per pending path (two picks give two entries), and the removed summary ids
     * as JSON.
     */
    private void submitSummary(List<UploadFileBean> upload_file_list) {
        String str_content = tv_content.getText().toString().trim();
        String str_result_content = tv_result_content.getText().toString().trim();

        RequestBody body_token = RequestBody.create(MediaType.parse("multipart/form-data"), Constants.getToken());
        RequestBody body_sid = RequestBody.create(MediaType.parse("multipart/form-data"), Constants.getSid());
        RequestBody body_summary_detail = RequestBody.create(MediaType.parse("multipart/form-data"), str_content);
        RequestBody body_summary_result = RequestBody.create(MediaType.parse("multipart/form-data"), str_result_content);
        RequestBody body_meet_id = RequestBody.create(MediaType.parse("multipart/form-data"), meetingId);

        List<File> file_list = new ArrayList<>();
        List<String> upload_file_type_list = new ArrayList<>();
        for (int i = 0; i < summaryFilePaths.size(); i++) {
            file_list.add(new File(summaryFilePaths.get(i)));
            upload_file_type_list.add("2");
        }

        String add_file_type = GsonUtils.toJson(upload_file_type_list);
        RequestBody body_old_attach_type = RequestBody.create(MediaType.parse("multipart/form-data"), add_file_type);
        String delete_file_id_json = GsonUtils.toJson(removedSummaryIds);
        RequestBody body_delete_file_id = RequestBody.create(MediaType.parse("multipart/form-data"), delete_file_id_json);

        // A null input, sent when there were no picks, is treated as an empty upload list.
        if (upload_file_list == null) {
            upload_file_list = new ArrayList<>();
        }
        // The uploaded-file JSON part stays null when nothing was uploaded.
        RequestBody body_file_json = null;
        if (upload_file_list.size() > 0) {
            String json = GsonUtils.toJson(upload_file_list);
            body_file_json = RequestBody.create(MediaType.parse("multipart/form-data"), json);
        }

        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getMeetingUrl2()).build();
        PartyApiService partyApiService = retrofit.create(PartyApiService.class);
        partyApiService.updateMeetingSummary(body_token, body_sid, body_meet_id, body_summary_detail, body_summary_result, body_old_attach_type, body_delete_file_id, body_file_json)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(getContext(), new ResultCallback<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean o) {
                        handleSubmitResult(o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        toast("失败");
                    }

                    private void handleSubmitResult(NoDataBean bean) {
                        toast("修改完成");
                        // This section's pending removals and picks are cleared before the reload,
                        // so its next submit starts with no leftover changes.
                        removedSummaryIds.clear();
                        summaryFilePaths.clear(); // 清空新增文件路径列表
                        // The reload replaces the local view of the summary files with the
                        // server's, including the ids of newly uploaded files.
                        loadMeetingDetail();
                    }
                }));
    }

    // 上传结果/决议附件并提交
    private void uploadResultFiles() {
        // Same upload-then-submit flow as the summary section, but for resultFilePaths and
        // submitResult.
        List<File> files = new ArrayList<>();
        for (int i = 0; i < resultFilePaths.size(); i++) {
            files.add(new File(resultFilePaths.get(i)));
        }
        if (files.size() > 0) {
            List<UploadFileBean> upload_file_list = new ArrayList<>();
            UploadFileUtils will_upload_file = new UploadFileUtils(getContext(), files);
            will_upload_file.uploadFiles(new UploadFileUtils.Callback() {
                @Override
                public void onSuccess(UploadFileBean uploadFileBean) {
                    upload_file_list.add(uploadFileBean);
                    if (upload_file_list.size() == files.size()) {
                        submitResult(upload_file_list);
                    }
                }
                @Override
                public void onFailed(String msg) {
                    ToastUtils.show(getContext(), msg);
                }
            });
        } else {
            submitResult((List<UploadFileBean>) null);
        }
    }

    /**
     * Sends the same parts as submitSummary, but tags each pending path with "3" and sends
     * removedResultIds as the deletions.
     */
    private void submitResult(List<UploadFileBean> upload_file_list) {
        String str_content = tv_content.getText().toString().trim();
        String str_result_content = tv_result_content.getText().toString().trim();

        RequestBody body_token = RequestBody.create(MediaType.parse("multipart/form-data"), Constants.getToken());
        RequestBody body_sid = RequestBody.create(MediaType.parse("multipart/form-data"), Constants.getSid());
        RequestBody body_summary_detail = RequestBody.create(MediaType.parse("multipart/form-data"), str_content);
        RequestBody body_summary_result = RequestBody.create(MediaType.parse("multipart/form-data"), str_result_content);
        RequestBody body_meet_id = RequestBody.create(MediaType.parse("multipart/form-data"), meetingId);

        List<File> file_list = new ArrayList<>();
        List<String> upload_file_type_list = new ArrayList<>();
        for (int i = 0; i < resultFilePaths.size(); i++) {
            file_list.add(new File(resultFilePaths.get(i)));
            upload_file_type_list.add("3");
        }
        // 类型3用于结果附件
        String add_file_type = GsonUtils.toJson(upload_file_type_list);
        RequestBody body_old_attach_type = RequestBody.create(MediaType.parse("multipart/form-data"), add_file_type);
        String delete_file_id_json = GsonUtils.toJson(removedResultIds);
        RequestBody body_delete_file_id = RequestBody.create(MediaType.parse("multipart/form-data"), delete_file_id_json);

        if (upload_file_list == null) {
            upload_file_list = new ArrayList<>();
        }
        RequestBody body_file_json = null;
        if (upload_file_list.size() > 0) {
            String json = GsonUtils.toJson(upload_file_list);
            body_file_json = RequestBody.create(MediaType.parse("multipart/form-data"), json);
        }

        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getMeetingUrl2()).build();
        PartyApiService partyApiService = retrofit.create(PartyApiService.class);
        partyApiService.updateMeetingSummary(body_token, body_sid, body_meet_id, body_summary_detail, body_summary_result, body_old_attach_type, body_delete_file_id, body_file_json)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(getContext(), new ResultCallback<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean o) {
                        handleSubmitResult(o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        toast("失败");
                    }

                    private void handleSubmitResult(NoDataBean bean) {
                        toast("修改完成");
                        // Only the result section's pending state is cleared here; pending summary
                        // changes are left alone.
                        removedResultIds.clear();
                        resultFilePaths.clear(); // 清空新增文件路径列表
                        loadMeetingDetail();
                    }
                }));
    }

    /**
     * Allows at most 10 picks. Every fileTarget other than 1, including -1, opens the picker on
     * the result list.
     */
    public void openFilePicker() {
        if (fileTarget == 1) {
            FilePickerBuilder.getInstance()
                    .setMaxCount(10)
                    .setSelectedFiles(summaryFilePaths)
                    .pickFile(this);
        } else {
            FilePickerBuilder.getInstance()
                    .setMaxCount(10)
                    .setSelectedFiles(resultFilePaths)
                    .pickFile(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful document-picker result is handled. The returned selection replaces the
        // section's pending paths, and its grid is rebuilt as remaining remote files, then picks,
        // then the add slot. Remote files removed earlier stay hidden because the remote list
        // already lacks them.
        if (requestCode == FilePickerConst.REQUEST_CODE_DOC && resultCode == Activity.RESULT_OK) {

            // 从document activity返回的
            if (fileTarget == 1) {
                summaryFilePaths.clear();
                summaryFiles.clear();
                // 获取返回的文件路径列表
                summaryFilePaths.addAll(data.getStringArrayListExtra("SELECTED_DOCS"));
                summaryFiles.addAll(summaryRemoteFiles);
                // 处理返回的文件列表
                for (int i = 0; i < summaryFilePaths.size(); i++) {
                    String file_name = summaryFilePaths.get(i).substring(summaryFilePaths.get(i).lastIndexOf("/") + 1);
                    String file_ext = file_name.substring(file_name.lastIndexOf(".") + 1);
                    MeetingDetailBean.Appendix temp = new MeetingDetailBean.Appendix(file_name, file_ext);
                    summaryFiles.add(temp);
                }
                summaryFiles.add(new MeetingDetailBean.Appendix(""));
                // 刷新适配器
                if (summaryFileAdapter != null) {
                    summaryFileAdapter.notifyDataSetChanged();
                }
            } else if (fileTarget == 2) {
                // Same rebuild for the result grid, using resultRemoteFiles and resultFilePaths.
                resultFilePaths.clear();
                resultFiles.clear();
                // 获取返回的文件路径列表
                resultFilePaths.addAll(data.getStringArrayListExtra("SELECTED_DOCS"));

                resultFiles.addAll(resultRemoteFiles);
                // 处理返回的文件列表
                for (int i = 0; i < resultFilePaths.size(); i++) {
                    String file_name = resultFilePaths.get(i).substring(resultFilePaths.get(i).lastIndexOf("/") + 1);
                    String file_ext = file_name.substring(file_name.lastIndexOf(".") + 1);
                    MeetingDetailBean.Appendix temp = new MeetingDetailBean.Appendix(file_name, file_ext);
                    resultFiles.add(temp);
                }
                resultFiles.add(new MeetingDetailBean.Appendix(""));
                // 刷新适配器
                if (resultFileAdapter != null) {
                    resultFileAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are passed on to MeetingSummaryStoragePermission with this fragment.
        MeetingSummaryStoragePermission.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard(View view) {
        // When the fragment is detached there is no context to get the input service from, so
        // nothing happens.
        if (getContext() == null) return;
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

}
