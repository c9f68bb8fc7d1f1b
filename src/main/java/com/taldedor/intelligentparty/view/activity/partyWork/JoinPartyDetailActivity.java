/*
 * Shows one step of the party-joining flow as a list of form items, collects people and a document
 * for that step, and submits the answers. initView reads the step identifiers and display flags
 * from the launching Intent and decides whether ll_layout is shown. initData wires the form
 * adapter's callbacks and fetches the step form; refreshFormItems copies the result into
 * formItems, the list the adapter renders. Picking people and picking a document both happen in
 * other activities and come back through onActivityResult, which stores selectedPeople or
 * selectedDocPaths and pushes them into the adapter. confirm then builds a multipart request from
 * these fields in one of two shapes, chosen by jumpType.
 */
package com.taldedor.intelligentparty.view.activity.partyWork;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity;
import com.taldedor.intelligentparty.base.BasePresenter;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.view.activity.AddPeople2Activity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

import androidx.recyclerview.widget.DividerItemDecoration;
import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;
import unnamed.JoinPartyDetailPermissions;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;

/**
 * 入党流程步骤详情
 *
 */
public class JoinPartyDetailActivity extends BaseActivity {


    /**
     * Assigned by JoinPartyDetailActivity_ViewBinding and set back to null by its unbind, so these
     * views are only usable while the binding is live.
     */
    @BindView(R.id.rv_detail_list)
    RecyclerView rv_detail_list;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    private String flowId;//流程id
    private String stepId;//流程步骤id
    private String userId;
    /**
     * Compared here only against "0" and "1", in initView; it is also passed to the form adapter.
     */
    private String type;
    private String instanceId;
    /**
     * "2" selects the full form submission in confirm, and "1" together with isSelect selects the
     * attachment-only upload; any other value makes confirm do nothing.
     */
    private String jumpType;
    /**
     * Read from the "is_select" extra and false when that extra is absent.
     */
    private boolean isSelect;

    /**
     * refreshFormItems changes this list in place and then notifies the adapter that was built
     * with it.
     */
    private List<JoinPartyFlowStepFormBean> formItems = new ArrayList<>();//流程步骤表单项
    private List<Object> extraItems = new ArrayList<>();//其他额外的条目

    private JoinPartyFlowStepFormAdapter formAdapter;

    /**
     * Holds the nested adapter of the row that opened the people picker, so onActivityResult can
     * route the chosen people back to that same row.
     */
    private SelectPeopleAdapter selectPeopleAdapter;

    /**
     * Together with currentItemView, this records which file row started a document pick; both are
     * read later, when the picker result arrives in onActivityResult.
     */
    private int clickedPosition = 0;//当前点击文件条目的位置
    /**
     * Also handed to the picker as its preselection and turned into attachment parts in confirm.
     */
    private ArrayList<String> selectedDocPaths = new ArrayList<>();//选择的文件地址
    private RecyclerView currentItemView = null;//文件当前的itemView条目

    /**
     * Stays null until the people picker returns RESULT_OK; confirm then sends an empty string in
     * place of the people JSON.
     */
    private List<SelectPeopleBean> selectedPeople;//选择的人


    @Override
    public int getLayoutId() {
        return R.layout.activity_join_party_detail;
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Missing extras leave these fields null.
        String title = getIntent().getStringExtra("title");
        instanceId = getIntent().getStringExtra("instance_id");
        flowId = getIntent().getStringExtra("flow_id");
        stepId = getIntent().getStringExtra("step_id");
        jumpType = getIntent().getStringExtra("jump_type");
        userId = getIntent().getStringExtra("user_id");
        isSelect = getIntent().getBooleanExtra("is_select", false);
        type = getIntent().getStringExtra("type");
        if (title != null) {
            tv_title.setText(title);
        }
        // Worked cases: type "1" always shows the layout; type "0" shows it only when jumpType is
        // "1" and isSelect is true; type "0" with jumpType "2", or a null type, hides it.
        if ("1".equals(type) || ("1".equals(jumpType) && isSelect && "0".equals(type))) {
            ll_layout.setVisibility(View.VISIBLE);
        } else {
            ll_layout.setVisibility(View.GONE);
        }

    }

    @Override
    public void initData() {
        rv_detail_list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        //初始化流程表单项目适配器
        formAdapter = new JoinPartyFlowStepFormAdapter(this, formItems, jumpType, isSelect, type);
        //选择人
        formAdapter.setOnPeopleSelectListener(new JoinPartyFlowStepFormAdapter.PeopleSelectListener() {
            @Override
            public void onPeopleSelected(SelectPeopleAdapter adapter) {
                selectPeopleAdapter = adapter;
                // Request code 0 is matched by case 0 in onActivityResult.
                startActivityForResult(new Intent(JoinPartyDetailActivity.this, AddPeople2Activity.class), 0);
            }
        });

        //条目事件
        formAdapter.setOnItemClickListener(new JoinPartyFlowStepFormAdapter.ItemClickListener() {
        });
        //表单改变
        formAdapter.setFormChangeListener(new JoinPartyFlowStepFormAdapter.FormChangeListener() {

        });
        //选择附件
        formAdapter.setOnFileSelectListener(new JoinPartyFlowStepFormAdapter.FileSelectListener() {
            @Override
            public void onFileSelect(RecyclerView currentItemView, int itemPosition) {
                // The position and row view are stored before the permission request, because the
                // chosen file only arrives later through onActivityResult.
                clickedPosition = itemPosition;
                JoinPartyDetailActivity.this.currentItemView = currentItemView;
                JoinPartyDetailPermissions.requestStoragePermission(JoinPartyDetailActivity.this);
            }
        });
        rv_detail_list.setNestedScrollingEnabled(false);
        rv_detail_list.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rv_detail_list.setAdapter(formAdapter);

        // Runs after the adapter is attached, so the notify in refreshFormItems reaches it.
        loadFlowSteps();
    }

    private void loadFlowSteps() {
        // The token and sid default to empty strings when nothing is stored.
        String token = SpUtils.getString(JoinPartyDetailActivity.this, "token", "");
        String sid = SpUtils.getString(JoinPartyDetailActivity.this, "sid", "");
        // The Retrofit instance is rebuilt on each call with the base URL read from the
        // "Base_url_net" preference, so a changed URL takes effect on the next request.
        Retrofit mRetrofit = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(SpUtils.getString(MyApplication.getmContext(), "Base_url_net", "")).build();
        PartyApiService apiService = mRetrofit.create(PartyApiService.class);

        apiService.getFlowStepForm(token, sid, flowId, stepId, userId).compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        // The result object is cast to a List and handed on as form beans.
                        onResult((List) o);
                    }

                    public void onResult(List<JoinPartyFlowStepFormBean> flowStepForms) {
                        refreshFormItems(flowStepForms);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only the error message is shown, and formItems keep their
                        // previous content.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * A null list clears the form to empty; the adapter check covers a call made before initData
     * has created it.
     */
    private void refreshFormItems(List<JoinPartyFlowStepFormBean> flowStepForms) {
        formItems.clear();
        if (flowStepForms != null) {
            formItems.addAll(flowStepForms);
        }
        if (formAdapter != null) {
            formAdapter.notifyDataSetChanged();
        }

    }

    @OnClick(R.id.img_back)
    public void back() {
        finish();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 0 is the people picker launched from onPeopleSelected; REQUEST_CODE_DOC is the
        // document picker opened by openDocPicker.
        switch (requestCode) {
            case 0:
                if (resultCode == Activity.RESULT_OK && null != data) {
                    // The three extras are comma-joined parallel lists, so index i in each one
                    // describes one person. For example, userid "a,b", header "h1,h2" and userName
                    // "n1,n2" yield the beans (n1,a,h1) and (n2,b,h2); the loop length follows the
                    // name count.
                    String[] strUserid = data.getStringExtra("userid").split(",");
                    String[] strHead = data.getStringExtra("header").split(",");
                    String[] strUserName = data.getStringExtra("userName").split(",");
                    // A new list replaces any earlier selection instead of adding to it.
                    selectedPeople = new ArrayList<>();
                    for (int i = 0; i < strUserName.length; i++) {
                        SelectPeopleBean item = new SelectPeopleBean(strUserName[i], strUserid[i], strHead[i]);
                        selectedPeople.add(item);
                    }
                    formAdapter.updateSelectedPeople(selectPeopleAdapter, selectedPeople);
                }
                break;
            case FilePickerConst.REQUEST_CODE_DOC:
                if (resultCode == Activity.RESULT_OK && null != data) {
                    // Clearing first keeps only the latest pick; with a max count of 1, this is at
                    // most one path.
                    selectedDocPaths.clear();
                    selectedDocPaths.addAll(data.getStringArrayListExtra("SELECTED_DOCS"));
                    if (formAdapter != null) {
                        // Uses the row view and position captured in onFileSelect.
                        formAdapter.updateFileAnswers(currentItemView, selectedDocPaths, clickedPosition);
                    }
                }
                break;

            default:
        }
    }


    /**
     * 打开文档选择器
     */
    public void openDocPicker() {
        // Only these Word extensions are offered, grouped under a "DOC" label with its icon; at
        // most one file can be picked, and the current paths are preselected.
        String[] paths = {"doc", "docx", "dot", "dotx"};
        FilePickerBuilder.getInstance()
                .setMaxCount(1)
                .setSelectedFiles(selectedDocPaths)
                .addFileSupport("DOC", paths, R.drawable.icon_file_doc)
                .pickFile(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to JoinPartyDetailPermissions, the same helper whose storage request
        // was made in onFileSelect.
        JoinPartyDetailPermissions.handlePermissionResult(this, requestCode, grantResults);
    }


    //提交流程步骤表单数据
    @OnClick(R.id.tv_confirm)
    public void confirm() {
        String token = SpUtils.getString(JoinPartyDetailActivity.this, "token", "");
        String sid = SpUtils.getString(JoinPartyDetailActivity.this, "sid", "");
        // Each scalar field is wrapped as a multipart/form-data RequestBody, as the multipart
        // submit call requires.
        RequestBody mFlowId = RequestBody.create(MediaType.parse("multipart/form-data"), flowId);
        RequestBody mStepId = RequestBody.create(MediaType.parse("multipart/form-data"), stepId);
        RequestBody mToken = RequestBody.create(MediaType.parse("multipart/form-data"), token);
        RequestBody mSid = RequestBody.create(MediaType.parse("multipart/form-data"), sid);
        // Full submission: instance id, user id, all answers as JSON, the people JSON and any
        // attachments. Otherwise only the attachment-only branch below can send anything.
        if ("2".equals(jumpType)) {
            String mRequestBodyPEOPLE = "";
            if (selectedPeople != null) {
                // The chosen people are serialized to JSON once and reused both for every type "5"
                // item and as a separate field.
                mRequestBodyPEOPLE = GsonUtils.toJson(selectedPeople);
            }
            RequestBody mInstanceId = RequestBody.create(MediaType.parse("multipart/form-data"), instanceId);
            RequestBody mId = RequestBody.create(MediaType.parse("multipart/form-data"), userId);
            List<FormItemBean> formItemBeans = new ArrayList<>();
            TextBean mItemBean = new TextBean();
            String mRequestBody = "";
            // mRequestBody is not reset per item: it ends as the answer of the last "3" item, or an
            // empty string if there is none. Each item other than "5" carries its own answer.
            for (int i = 0; i < formItems.size(); i++) {
                // Type "5" items carry the people JSON instead of their own stored answer.
                if ("5".equals(formAdapter.getItem(i).form_item_type)) {
                    FormItemBean item = new FormItemBean(formAdapter.getItem(i).form_item_id, formAdapter.getItem(i).form_item_type, mRequestBodyPEOPLE);
                    formItemBeans.add(item);
                } else {
                    if ("3".equals(formAdapter.getItem(i).form_item_type)) {
                        // A type "3" answer is parsed into a TextBean and serialized again, so
                        // what is sent is the TextBean's JSON form of that answer.
                        mItemBean = GsonUtils.fromJson(formAdapter.getItem(i).form_item_answer, TextBean.class);
                        mRequestBody = GsonUtils.toJson(mItemBean);
                    }
                    FormItemBean item = new FormItemBean(formAdapter.getItem(i).form_item_id, formAdapter.getItem(i).form_item_type,
                            "3".equals(formAdapter.getItem(i).form_item_type) ? mRequestBody : formAdapter.getItem(i).form_item_answer);
                    formItemBeans.add(item);
                }
            }
            // All items are sent as a single JSON array string in one field.
            String mFormItems = GsonUtils.toJson(formItemBeans);

            List<File> list = new ArrayList<>();
            //添加附件
            for (int i = 0; i < selectedDocPaths.size(); i++) {
                list.add(new File(selectedDocPaths.get(i)));
            }
            // Each stored path becomes one file part under "form_item_answer_addfile"; with no
            // attachments the list is empty and the request is still sent.
            List<MultipartBody.Part> parts = filesToMultipartBodyParts(list, "form_item_answer_addfile");
            // The last type "3" answer and the people JSON are also sent as fields of their own,
            // alongside the item array.
            RequestBody mFormItemAnswer = RequestBody.create(MediaType.parse("multipart/form-data"), mRequestBody);
            RequestBody mFormItemAnswer1 = RequestBody.create(MediaType.parse("multipart/form-data"), mRequestBodyPEOPLE);
            RequestBody mFormItemBeans = RequestBody.create(MediaType.parse("multipart/form-data"), mFormItems);
            Retrofit retrofit2 = RetrofitClient.getRetrofit().newBuilder()
                    .baseUrl(SpUtils.getString(MyApplication.getmContext(), "Base_url_net", "")).build();
            PartyApiService apiService2 = retrofit2.create(PartyApiService.class);

            // The arguments must follow the parameter order of submitFlowStepForm.
            apiService2.submitFlowStepForm(mToken, mSid, mInstanceId, mFlowId, mStepId, mId, mFormItemAnswer, mFormItemAnswer1, mFormItemBeans, parts).compose(new SchedulerTransformer<>())
                    .subscribe(new ProgressSubscriber(JoinPartyDetailActivity.this, new ResultCallback() {
                        @Override
                        public void onNext(Object o) {
                            onSaved((NoDataBean) o);
                        }

                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                        public void onSaved(NoDataBean bean) {
                            Log.e("88555", "保存成功");
                            Toast.makeText(MyApplication.getmContext(), "保存成功", Toast.LENGTH_SHORT).show();
                            // On success the screen closes, which returns to the previous
                            // activity.
                            finish();
                        }
                    }));
        } else {
            if ("1".equals(jumpType) && isSelect) {

                List<File> list = new ArrayList<>();
                //添加附件
                for (int i = 0; i < selectedDocPaths.size(); i++) {
                    list.add(new File(selectedDocPaths.get(i)));
                }
                // This branch requires an attachment: with none chosen it shows a toast and
                // returns before any request is made.
                if (list.size() == 0) {
                    Toast.makeText(this, "请选择附件", Toast.LENGTH_SHORT).show();
                    return;
                }
                List<MultipartBody.Part> parts = filesToMultipartBodyParts(list, "form_item_answer_addfile");

                Retrofit retrofit2 = RetrofitClient.getRetrofit().newBuilder()
                        .baseUrl(SpUtils.getString(MyApplication.getmContext(), "Base_url_net", "")).build();
                PartyApiService apiService2 = retrofit2.create(PartyApiService.class);

                // Only token, sid and the file parts are sent; every other field is passed as
                // null.
                apiService2.submitFlowStepForm(mToken, mSid, null, null, null, null, null, null, null, parts).compose(new SchedulerTransformer<>())
                        .subscribe(new ProgressSubscriber(JoinPartyDetailActivity.this, new ResultCallback() {
                            @Override
                            public void onNext(Object o) {
                                onSaved((NoDataBean) o);
                            }

                            @Override
                            public void onError(Throwable e) {
                                Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                            }

                            public void onSaved(NoDataBean bean) {
                                toast("提交成功");
                                Toast.makeText(MyApplication.getmContext(), "提交成功", Toast.LENGTH_SHORT).show();
                                // After a successful upload the screen closes.
                                finish();
                            }
                        }));
            }
        }
    }


    @OnClick(R.id.tv_cancel)
    public void cancel() {
        // Leaves without submitting anything that was picked or entered.
        finish();
    }

    /**
     * 把网络请求的文件参数，标识化成multipart.Part
     *
     * @param files    要上传的文件
     * @param partName 表单字段名
     * @return 每个文件对应的Part
     */
    public static List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files, String partName) {

        // Produces one part per file, in list order, all under the same field name; the filename
        // is the last path segment, so "/sdcard/a.docx" is sent as "a.docx". An empty list gives
        // an empty result.
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        for (File file : files) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData(partName, file.getName(), requestBody);
            parts.add(part);
        }
        return parts;
    }


}
