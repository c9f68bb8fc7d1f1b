/*
 * Records a first-audit result for an issue collection: the text the user writes, the attachments
 * that go with it, and the single person it is passed on to. initData calls loadDetail, which
 * fetches the collection detail and the current user's earlier first-audit result together, and
 * showDetail uses them to prefill the end time, content, attachments and person. Attachments come
 * from two sources that share one display list, fileNames: enclosures already on the server come
 * first, then the names of newly picked local paths in selectedFilePaths. submit validates the
 * form and uploads the new files, then saveIssue sends everything in one request.
 */
package com.taldedor.intelligentparty.view.issues.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.apkfuns.xprogressdialog.XProgressDialog;
import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.base.BaseHttpResult2;
import com.taldedor.intelligentparty.bean.BaseSelectPeopleBean;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.bean.UploadFileBean;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.UploadFileUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.issues.activity.IssuesCollectionCollectListActivity;
import com.taldedor.intelligentparty.view.issues.adapter.AddFileAdapter;
import com.taldedor.intelligentparty.view.issues.adapter.AddIssuesPeopleAdapter;
import com.taldedor.intelligentparty.view.issues.bean.IssuesCollectionDetailBean;
import com.taldedor.intelligentparty.view.issues.bean.IssuesCollectionListNotifyBean;
import com.taldedor.intelligentparty.view.issues.bean.IssuesDetailModuleDisplayNotifyBean;
import com.taldedor.intelligentparty.view.issues.bean.IssuesFilterPageBean;
import com.taldedor.intelligentparty.view.issues.bean.IssuesFirstAuditResultBean;
import com.taldedor.intelligentparty.view.people.activity.SelectDeptPeopleStep1Activity;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Observable;
import unnamed.EventBusHelper;
import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;
import unnamed.IssuesFilterPermissions;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.RetrofitClient;
import unnamed.Result2SchedulerTransformer;
import unnamed.ResultCallback;
import rx.functions.Func2;

public class IssuesFilterFragment extends BaseFragment2 {
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.et_content)
    VoiceEditText etContent;
    @BindView(R.id.rv_file_list)
    RecyclerView rvFileList;
    @BindView(R.id.tv_upload_file)
    TextView tvUploadFile;
    @BindView(R.id.rv_people)
    RecyclerView rvPeople;
    @BindView(R.id.tv_finish_collect)
    TextView tvFinishCollect;

    /**
     * Read from the "id" and "status" arguments. status stays 0 when the fragment has no
     * arguments, which hides the finish-collect button.
     */
    private String collectionId;
    private int status;

    private AddIssuesPeopleAdapter peopleAdapter;
    /**
     * Backing list of peopleAdapter. submit accepts it only when it holds exactly one person.
     */
    private ArrayList<BaseSelectPeopleBean> selectedPeople = new ArrayList<>();

    private AddFileAdapter fileAdapter;
    /**
     * Backing list of fileAdapter, created in initView. The first enclosures.size() names belong
     * to enclosures, and the rest match selectedFilePaths index for index.
     */
    private List<String> fileNames;
    /**
     * Local paths picked in the file picker. Only these are uploaded, and they are handed back to
     * the picker so it opens with them already chosen.
     */
    private ArrayList<String> selectedFilePaths = new ArrayList<>();
    /**
     * Attachments already stored on the server, taken from the earlier audit result. saveIssue
     * sends only their ids.
     */
    private List<IssuesFirstAuditResultBean.IssueEnclosureBean> enclosures = new ArrayList<>();

    /**
     * Created anew on each submit and dismissed on every validation exit, upload failure, save
     * success and save error.
     */
    private XProgressDialog progressDialog;
    /**
     * 1 for a plain save and 2 for save and publish. It is set before submit and read again in the
     * save callback to choose the toast.
     */
    private int saveType;
    /**
     * Trimmed text captured in submit, so that saveIssue, which may run later from an upload
     * callback, sends the text that was validated.
     */
    private String content;

    @Override
    public int getLayout() {
        return R.layout.fragment_issues_filter;
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            collectionId = getArguments().getString("id");
            status = getArguments().getInt("status");
        }

        // Finishing the collection is offered only for status 2 or 9.
        if (status == 2 || status == 9) {
            tvFinishCollect.setVisibility(View.VISIBLE);
        } else {
            tvFinishCollect.setVisibility(View.GONE);
        }

        // ORs in the underline flag so the paint's other flags stay set.
        tvUploadFile.getPaint().setFlags(tvUploadFile.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        rvFileList.setNestedScrollingEnabled(false);
        rvFileList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        fileNames = new ArrayList<>();
        fileAdapter = new AddFileAdapter(getContext(), fileNames);
        rvFileList.setAdapter(fileAdapter);

        rvPeople.setNestedScrollingEnabled(false);
        // People are laid out five per row.
        rvPeople.setLayoutManager(new GridLayoutManager(getContext(), 5, LinearLayoutManager.VERTICAL, false));
        peopleAdapter = new AddIssuesPeopleAdapter(getContext(), selectedPeople);
        rvPeople.setAdapter(peopleAdapter);
    }

    @Override
    public void initListener() {
        // These listeners attach to the adapters built in initView, so the adapters must exist
        // before this runs.
        peopleAdapter.setOnPeopleAddListener(new AddIssuesPeopleAdapter.OnAddListener() {
            @Override
            public void onAdd() {
                Intent intent = new Intent(getContext(), SelectDeptPeopleStep1Activity.class);
                // The current selection goes to the picker as JSON, and request code 100 routes
                // its answer back to onActivityResult.
                intent.putExtra("select", GsonUtils.toJson(selectedPeople));
                startActivityForResult(intent, 100);
            }
        });
        peopleAdapter.setOnPeopleDeleteListener(new AddIssuesPeopleAdapter.OnPeopleDeleteListener() {
            @Override
            public void onDelete(int position) {
                selectedPeople.remove(position);
                peopleAdapter.notifyDataSetChanged();
            }
        });

        fileAdapter.setOnDeleteListener(new AddFileAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                // Maps a display position back to its source list. With 2 enclosures and 3 picked
                // files, position 3 removes selectedFilePaths index 1 and position 1 removes
                // enclosures index 1. fileNames loses the same position in either case, so the
                // ordering of the display list holds.
                if (position >= enclosures.size()) {
                    selectedFilePaths.remove(position - enclosures.size());
                } else {
                    enclosures.remove(position);
                }
                fileNames.remove(position);
                fileAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initData() {
        loadDetail();
    }

    @OnClick({R.id.tv_save, R.id.tv_save_publish, R.id.tv_upload_file, R.id.ll_collect_detail, R.id.tv_finish_collect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                // saveType must be set before submit because the save callback reads this field
                // rather than a parameter.
                saveType = 1;
                submit();
                break;
            case R.id.tv_save_publish:
                saveType = 2;
                submit();
                break;
            case R.id.tv_upload_file:
                // The picker is not opened directly here; the permission helper handles the
                // storage request first.
                IssuesFilterPermissions.requestStoragePermission(this);
                break;
            case R.id.ll_collect_detail:
                // Opens the list of collected items for the same collection and status.
                Intent intent = new Intent(getContext(), IssuesCollectionCollectListActivity.class);
                intent.putExtra("id", collectionId);
                intent.putExtra("status", status);
                startActivity(intent);
                break;
            case R.id.tv_finish_collect:
                finishCollect();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {//选择转入人
            // A result with no data leaves the selection as it was. Otherwise the old choice is
            // always dropped, so an empty returned list leaves nobody selected.
            if (data != null) {
                String select = data.getStringExtra("select");
                selectedPeople.clear();
                List<BaseSelectPeopleBean> selectPeopleBeanList = GsonUtils.fromJsonList(select, BaseSelectPeopleBean.class);
                if (selectPeopleBeanList != null && selectPeopleBeanList.size() > 0) {
                    // Only one person may be passed on. When several are chosen, a toast says so
                    // and the first one is kept.
                    if (selectPeopleBeanList.size() > 1) {
                        Toast.makeText(getContext(), "转入人只能一个,选择多人的话，默认取第一个", Toast.LENGTH_SHORT).show();
                    }
                    // Copies the seven fields named below into a fresh bean instead of keeping the
                    // parsed object.
                    BaseSelectPeopleBean bean = new BaseSelectPeopleBean();
                    bean.userName = selectPeopleBeanList.get(0).userName;
                    bean.userId = selectPeopleBeanList.get(0).userId;
                    bean.deptId = selectPeopleBeanList.get(0).deptId;
                    bean.deptName = selectPeopleBeanList.get(0).deptName;
                    bean.userHead = selectPeopleBeanList.get(0).userHead;
                    bean.company = selectPeopleBeanList.get(0).company;
                    bean.companyname = selectPeopleBeanList.get(0).companyname;
                    selectedPeople.add(bean);
                }
            }
            peopleAdapter.notifyDataSetChanged();
        } else if (requestCode == FilePickerConst.REQUEST_CODE_DOC && resultCode == Activity.RESULT_OK) {
            // The picker returns the whole selection, because it was opened with the current
            // paths, so both lists are rebuilt: enclosure names first, then the picked files.
            selectedFilePaths.clear();
            fileNames.clear();
            for (int i = 0; i < enclosures.size(); i++) {
                fileNames.add(enclosures.get(i).name);
            }
            if (data != null) {
                selectedFilePaths.addAll(data.getStringArrayListExtra("SELECTED_DOCS"));
            }
            for (int i = 0; i < selectedFilePaths.size(); i++) {
                // The display name is the text after the last slash, so "/sdcard/docs/report.pdf"
                // shows as "report.pdf".
                String fileName = selectedFilePaths.get(i).substring(selectedFilePaths.get(i).lastIndexOf("/") + 1);
                String format = fileName.substring(fileName.lastIndexOf(".") + 1);
                fileNames.add(fileName);
            }
            fileAdapter.notifyDataSetChanged();
        }
    }

    private void loadDetail() {
        // zip waits for both requests and merges their data fields into one IssuesFilterPageBean.
        // The result is wrapped in a new BaseHttpResult2 so the shared transformer and subscriber
        // treat it as a single response. Each service is built from the shared Retrofit with the
        // Java base URL.
        Observable.zip(RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build()
                        .create(PartyApiService.class)
                        .getIssueCollectionDetail(collectionId),
                RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build()
                        .create(PartyApiService.class)
                        .getFirstAuditResult(collectionId, Constants.getUserId()),
                new Func2() {
            @Override
            public Object call(Object result1, Object result2) {
                IssuesFilterPageBean issuesFilterPageBean = new IssuesFilterPageBean();
                issuesFilterPageBean.issuesCollectionDetailBean = ((BaseHttpResult2<IssuesCollectionDetailBean>) result1).data;
                issuesFilterPageBean.issuesFirstAuditResultBean = ((BaseHttpResult2<IssuesFirstAuditResultBean>) result2).data;
                BaseHttpResult2 baseHttpResult2 = new BaseHttpResult2();
                baseHttpResult2.data = issuesFilterPageBean;
                return baseHttpResult2;
            }
        }).compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(getActivity(), new ResultCallback() {
                    @Override
                    public void onNext(Object issuesFilterPageBean) {
                        // The callback casts its value to IssuesFilterPageBean, the type the zip
                        // function placed in data.
                        showDetail((IssuesFilterPageBean) issuesFilterPageBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }));
    }

    private void showDetail(IssuesFilterPageBean bean) {
        // An endTime of 0 counts as unset and leaves the label as it is. Otherwise the millisecond
        // value is shown as "yyyy-MM-dd HH:mm".
        if (bean.issuesCollectionDetailBean != null && bean.issuesCollectionDetailBean.endTime != 0) {
            tvEndTime.setText(DateUtil.dateToString(new Date(bean.issuesCollectionDetailBean.endTime), "yyyy-MM-dd HH:mm"));
        }

        if (bean.issuesFirstAuditResultBean != null) {
            if (!TextUtils.isEmpty(bean.issuesFirstAuditResultBean.issueContent)) {
                etContent.setText(bean.issuesFirstAuditResultBean.issueContent);
            }

            List<IssuesFirstAuditResultBean.IssueEnclosureBean> issueEnclosure = bean.issuesFirstAuditResultBean.issueEnclosure;
            // Server attachments replace both lists only when the result has some. An empty or
            // missing list leaves the current display alone.
            if (issueEnclosure != null && issueEnclosure.size() > 0) {
                fileNames.clear();
                enclosures.clear();
                enclosures.addAll(issueEnclosure);
                for (int i = 0; i < issueEnclosure.size(); i++) {
                    fileNames.add(issueEnclosure.get(i).name);
                }
                fileAdapter.notifyDataSetChanged();
            }

            // The earlier auditor becomes the selected person, carrying only id, picture and name.
            // It is appended to selectedPeople rather than replacing its contents.
            if (bean.issuesFirstAuditResultBean.auditor != null) {
                BaseSelectPeopleBean peopleBean = new BaseSelectPeopleBean();
                if (bean.issuesFirstAuditResultBean.auditor != null) {
                    peopleBean.userId = bean.issuesFirstAuditResultBean.auditor.eid;
                    peopleBean.userHead = bean.issuesFirstAuditResultBean.auditor.imgPath;
                    peopleBean.userName = bean.issuesFirstAuditResultBean.auditor.name;
                    selectedPeople.add(peopleBean);
                    peopleAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    private void submit() {
        // The dialog appears before validation, so each early return below must dismiss it.
        progressDialog = new XProgressDialog(getContext());
        progressDialog.show();
        content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            progressDialog.dismiss();
            Toast.makeText(getContext(), "请输入内容", Toast.LENGTH_LONG).show();
            return;
        }
        if (selectedPeople.size() == 0) {
            progressDialog.dismiss();
            Toast.makeText(getContext(), "请选择审议转入人", Toast.LENGTH_LONG).show();
            return;
        }
        if (selectedPeople.size() > 1) {
            progressDialog.dismiss();
            Toast.makeText(getContext(), "审议转入人只能一个", Toast.LENGTH_LONG).show();
            return;
        }

        // Only newly picked paths become files. Enclosures are already on the server and are
        // passed by id instead.
        List<File> files = new ArrayList<>();
        for (int i = 0; i < selectedFilePaths.size(); i++) {
            files.add(new File(selectedFilePaths.get(i)));
        }

        if (files.size() > 0) {
            List<UploadFileBean> uploadedFiles = new ArrayList<>();
            // Each success is collected, and saveIssue runs once the count reaches the file count;
            // for example, with three files picked it runs on the third success.
            new UploadFileUtils(getContext(), files).uploadFiles(new UploadFileUtils.Callback() {
                @Override
                public void onSuccess(UploadFileBean uploadFileBean) {
                    uploadedFiles.add(uploadFileBean);
                    if (uploadedFiles.size() == files.size()) {
                        saveIssue(uploadedFiles);
                    }
                }

                @Override
                public void onFailed(String errorInfo) {
                    progressDialog.dismiss();
                    Toast.makeText(MyApplication.getmContext(), errorInfo, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // With no new files, saveIssue gets null, which sends a null file JSON.
            saveIssue(null);
        }
    }

    private void saveIssue(List<UploadFileBean> uploadedFiles) {
        // Joins the enclosure ids with commas and then drops the trailing one: ids 7 and 12 build
        // "7,12," and then "7,12". No enclosures gives an empty string.
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < enclosures.size(); i++) {
            stringBuffer.append(enclosures.get(i).id);
            stringBuffer.append(",");
        }
        if (stringBuffer.length() > 0) {
            stringBuffer.deleteCharAt(stringBuffer.length() - 1);
        }
        String fileJson = null;
        if (uploadedFiles != null) {
            fileJson = GsonUtils.toJson(uploadedFiles);
        }
        // Sends the collection id, the current user, the selected person's userId, the validated
        // content, the enclosure ids, the uploaded-file JSON and saveType.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class).saveFilterResult(collectionId, Constants.getUserId(), selectedPeople.get(0).userId, content, stringBuffer.toString(), fileJson, saveType)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(getActivity(), new ResultCallback() {
                    @Override
                    public void onNext(Object noDataBean) {
                        onSaved((NoDataBean) noDataBean);
                    }

                    public void onSaved(NoDataBean noDataBean) {
                        progressDialog.dismiss();
                        if (saveType == 1) {
                            Toast.makeText(MyApplication.getmContext(), "保存成功", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(MyApplication.getmContext(), "提交审核成功", Toast.LENGTH_LONG).show();
                        }
                        // On success the issue detail modules are told to refresh through the
                        // event bus.
                        EventBusHelper.getInstance().post(new IssuesDetailModuleDisplayNotifyBean());
                    }

                    @Override
                    public void onError(Throwable e) {
                        progressDialog.dismiss();
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }));
    }

    /**
     * Ends the collection for the current user. On success the hosting activity closes and the
     * collection list is told to refresh.
     */
    private void finishCollect() {
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class).finishCollect(collectionId, Constants.getUserId())
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(getActivity(), new ResultCallback() {
                    @Override
                    public void onNext(Object noDataBean) {
                        onFinished((NoDataBean) noDataBean);
                    }

                    public void onFinished(NoDataBean noDataBean) {
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                        EventBusHelper.getInstance().post(new IssuesCollectionListNotifyBean(1));
                        // The toast uses the application context, which stays valid after the
                        // activity finishes.
                        Toast.makeText(MyApplication.getmContext(), "结束征集成功", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }));
    }

    public void openFilePicker() {
        // Allows up to 10 files and preselects the current paths, so the result is the complete
        // new selection. That result is handled in onActivityResult under
        // FilePickerConst.REQUEST_CODE_DOC.
        FilePickerBuilder.getInstance().setMaxCount(10)
                .setSelectedFiles(selectedFilePaths)
                .pickFile(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are forwarded to the permission helper after the superclass has
        // handled them.
        IssuesFilterPermissions.handlePermissionResult(this, requestCode, grantResults);
    }

}
