/*
 * Lets a user write a publicity notice for an issue and publish it: a title, content, up to 10
 * picked documents and a set of recipients. Documents and recipients come back through
 * onActivityResult. selectedDocs and fileNames stay aligned by index, and the people adapter
 * shares selectedPeople. submit checks the text and uploads any files. publish then groups
 * recipients by department and creates the notice. It chains a second request that links the new
 * notice id to issuesId. On success it posts an event and finishes the host activity.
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

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.base.BaseHttpResult;
import com.taldedor.intelligentparty.base.BaseHttpResult2;
import com.taldedor.intelligentparty.bean.BaseSelectPeopleBean;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.bean.SelectDeptBean;
import com.taldedor.intelligentparty.bean.UploadFileBean;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.UploadFileUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.issues.adapter.AddFileAdapter;
import com.taldedor.intelligentparty.view.issues.adapter.AddIssuesPeopleAdapter;
import com.taldedor.intelligentparty.view.issues.bean.IssuesDetailModuleDisplayNotifyBean;
import com.taldedor.intelligentparty.view.issues.bean.NoticeResultBean;
import com.taldedor.intelligentparty.view.people.activity.SelectDeptPeopleStep1Activity;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import rx.Observable;
import unnamed.EventBusHelper;
import rx.functions.Func1;
import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;
import unnamed.IssuesPublicityResultPermissions;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.Result2SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;

/**
 * 发布公示结果
 */
public class IssuesPublicityResultFragment extends BaseFragment2 {

    @BindView(R.id.et_title)
    VoiceEditText etTitle;
    @BindView(R.id.et_content)
    VoiceEditText etContent;
    @BindView(R.id.rv_file_list)
    RecyclerView rvFileList;
    @BindView(R.id.tv_upload_file)
    TextView tvUploadFile;
    @BindView(R.id.rv_people)
    RecyclerView rvPeople;

    /**
     * Display names for the file list, index-aligned with selectedDocs; any removal must hit both
     * lists at the same position.
     */
    private List<String> fileNames;
    private AddFileAdapter fileAdapter;
    private List<BaseSelectPeopleBean> selectedPeople;
    private AddIssuesPeopleAdapter peopleAdapter;
    /**
     * Full paths of the picked documents. They are the files submit uploads and the preselection
     * handed back to the picker.
     */
    private ArrayList<String> selectedDocs = new ArrayList<>();
    /**
     * title and content are stored by submit so that publish, which may run later from an upload
     * callback, sends the checked values.
     */
    private String title;
    private String content;
    /**
     * The issue the new notice is linked to; it stays null when no arguments were given.
     */
    private String issuesId;

    @Override
    public int getLayout() {
        return R.layout.fragment_issues_publicity_result;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            issuesId = getArguments().getString("id");
        }

        // ORing in the underline flag keeps the paint's existing flags.
        tvUploadFile.getPaint().setFlags(tvUploadFile.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);

        rvFileList.setNestedScrollingEnabled(false);
        rvFileList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        fileNames = new ArrayList<>();
        fileAdapter = new AddFileAdapter(getContext(), fileNames);
        rvFileList.setAdapter(fileAdapter);

        rvPeople.setNestedScrollingEnabled(false);
        // Recipients are laid out in a grid of 5 columns.
        rvPeople.setLayoutManager(new GridLayoutManager(getContext(), 5, RecyclerView.VERTICAL, false));
        selectedPeople = new ArrayList<>();
        peopleAdapter = new AddIssuesPeopleAdapter(getContext(), selectedPeople);
        rvPeople.setAdapter(peopleAdapter);
    }

    @Override
    public void initListener() {
        fileAdapter.setOnDeleteListener(new AddFileAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                // Removing the same index from both lists keeps them aligned. For example, with
                // docs [a/x.pdf, b/y.doc], deleting position 0 leaves y.doc at index 0 in each.
                fileNames.remove(position);
                selectedDocs.remove(position);
                fileAdapter.refresh();
            }
        });

        peopleAdapter.setOnPeopleAddListener(new AddIssuesPeopleAdapter.OnAddListener() {
            @Override
            public void onAdd() {
                Intent intent = new Intent(getContext(), SelectDeptPeopleStep1Activity.class);
                // The current selection goes out as JSON under "select", and the chosen list
                // returns under the same key with request code 1.
                intent.putExtra("select", GsonUtils.toJson(selectedPeople));
                startActivityForResult(intent, 1);
            }
        });

        peopleAdapter.setOnPeopleDeleteListener(new AddIssuesPeopleAdapter.OnPeopleDeleteListener() {
            @Override
            public void onDelete(int position) {
                // The adapter holds this same list, so removing here changes what the adapter
                // reads.
                selectedPeople.remove(position);
            }
        });
    }

    @OnClick({R.id.tv_publish, R.id.tv_upload_file})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_publish:
                submit();
                break;
            case R.id.tv_upload_file:
                // Tapping upload only goes through the storage-permission helper; the picker is
                // not opened directly here.
                IssuesPublicityResultPermissions.requestStoragePermission(this);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the recipient selection started from the adapter's add callback.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                List<BaseSelectPeopleBean> selectedList =
                        GsonUtils.fromJsonList(data.getStringExtra("select"),
                                BaseSelectPeopleBean.class);
                // If parsing yields null, the previous selection is kept, though the adapter is
                // still refreshed.
                if (selectedList != null) {
                    selectedPeople.clear();
                    selectedPeople.addAll(selectedList);
                }
                if (peopleAdapter != null) {
                    peopleAdapter.notifyDataSetChanged();
                }
            }
        } else if (requestCode == FilePickerConst.REQUEST_CODE_DOC && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                ArrayList<String> selectedDocuments = data.getStringArrayListExtra("SELECTED_DOCS");
                // The returned documents replace the previous selection rather than being appended
                // to it.
                selectedDocs.clear();
                if (selectedDocuments != null) {
                    selectedDocs.addAll(selectedDocuments);
                }

                fileNames.clear();
                for (int i = 0; i < selectedDocs.size(); i++) {
                    // The name is the text after the last '/', so "/storage/a/report.pdf" becomes
                    // "report.pdf". A path with no '/' keeps its full text, because lastIndexOf
                    // returns -1.
                    String name = selectedDocs.get(i).substring(selectedDocs.get(i).lastIndexOf("/") + 1);
                    String type = name.substring(name.lastIndexOf(".") + 1);
                    fileNames.add(name);
                }
                if (fileAdapter != null) {
                    fileAdapter.refresh();
                }
            }
        }
    }

    private void submit() {
        // Trimming makes a title made only of spaces count as empty.
        title = etTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            Toast.makeText(getContext(), "请输入标题", Toast.LENGTH_LONG).show();
            return;
        }
        content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(getContext(), "请输入内容", Toast.LENGTH_LONG).show();
            return;
        }

        List<File> files = new ArrayList<>();
        for (int i = 0; i < selectedDocs.size(); i++) {
            files.add(new File(selectedDocs.get(i)));
        }
        // Each upload success adds to list, and publish runs from whichever onSuccess brings the
        // count up to files.size(). For example, with 3 files it runs after the third success.
        // onFailed only shows a toast.
        if (files.size() > 0) {
            List<UploadFileBean> list = new ArrayList<>();
            UploadFileUtils uploadFileUtils = new UploadFileUtils(getContext(), files);
            uploadFileUtils.uploadFiles(new UploadFileUtils.Callback() {

                @Override
                public void onSuccess(UploadFileBean fileBean) {
                    list.add(fileBean);
                    if (list.size() == files.size()) {
                        publish(list);
                    }
                }

                @Override
                public void onFailed(String message) {
                    Toast.makeText(MyApplication.getmContext(), message, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // With no attachments, publish gets null, and that is what gets serialized as the
            // attachment data.
            publish(null);
        }
    }

    public void openFilePicker() {
        // Caps the picker at 10 documents and passes the current paths as already selected.
        FilePickerBuilder picker = FilePickerBuilder.getInstance()
                .setMaxCount(10)
                .setSelectedFiles(selectedDocs);
        picker.pickFile(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission outcome is forwarded to the helper together with this fragment.
        IssuesPublicityResultPermissions.handlePermissionResult(this, requestCode, grantResults);
    }

    private void publish(List<UploadFileBean> list) {
        // 将 BaseSelectPeopleBean 重新组合成 SelectDeptBean
        List<SelectDeptBean> depts = new ArrayList<>();
        // LinkedHashMap keeps departments in first-seen order. For example, people A(d1), B(d2),
        // C(d1) become [d1:{A, C}, d2:{B}].
        LinkedHashMap<String, SelectDeptBean> deptMap = new LinkedHashMap<>();
        for (int i = 0; i < selectedPeople.size(); i++) {
            BaseSelectPeopleBean people = selectedPeople.get(i);
            if (deptMap.containsKey(people.deptId)) {
                SelectDeptBean dept = deptMap.get(people.deptId);
                dept.options.add(new SelectDeptBean.EList(people.userId, people.userName));
            } else {
                SelectDeptBean dept = new SelectDeptBean();
                dept.deptId = people.deptId;
                dept.deptName = people.deptName;
                dept.company = people.company;
                dept.companyname = people.companyname;
                dept.options.add(new SelectDeptBean.EList(people.userId, people.userName));
                deptMap.put(people.deptId, dept);
            }
        }
        depts.addAll(deptMap.values());

        String noticeDeptData = GsonUtils.toJson(depts);
        String attachmentData = GsonUtils.toJson(list);
        UrlUtil.getBaseUrlJava();
        // The notice is created against the question URL, while the linking request below uses the
        // Java base URL.
        PartyApiService service = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl()).build().create(PartyApiService.class);
        service.addNotice(Constants.getToken(), Constants.getSid(),
                null, 1, title, content, "1", noticeDeptData, attachmentData)
                .flatMap(new Func1<BaseHttpResult<NoticeResultBean>, Observable<BaseHttpResult2<NoDataBean>>>() {

                    @Override
                    public Observable<BaseHttpResult2<NoDataBean>> call(BaseHttpResult<NoticeResultBean> baseHttpResult) {
                        // A null response or null data turns into an error Observable, so no link
                        // request is sent and the failure goes down the chain instead.
                        if (baseHttpResult != null) {
                            if (baseHttpResult.getData() != null) {
                                // Links issuesId to the noticeId returned by the first request.
                                return RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class).insertThingRelation(
                                        1, issuesId, 2,
                                        baseHttpResult.getData().noticeId);
                            }
                        }
                        return Observable.error(new RuntimeException("发布公示结果失败"));
                    }
                })
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(getActivity(),
                        new ResultCallback() {

                            @Override
                            public void onNext(Object obj) {
                                // The linking request's payload is expected to be a NoDataBean.
                                NoDataBean noDataBean = (NoDataBean) obj;
                                showPublishResult(noDataBean);
                            }

                            @Override
                            public void onError(Throwable message) {
                                Toast.makeText(MyApplication.getmContext(), message.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                ));
    }

    private void showPublishResult(NoDataBean bean) {
        // Posts an IssuesDetailModuleDisplayNotifyBean on the event bus for any subscriber before
        // leaving.
        EventBusHelper.getInstance().post(new IssuesDetailModuleDisplayNotifyBean());
        Toast.makeText(MyApplication.getmContext(), "发布公示结果成功", Toast.LENGTH_SHORT).show();
        // getActivity() can be null once the fragment is detached, so finish is guarded.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
