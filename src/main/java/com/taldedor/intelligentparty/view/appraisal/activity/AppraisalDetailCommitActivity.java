/*
 * Shows one appraisal form, lets the user fill in or edit its answers, and sends them back as a
 * saved or published result. initView sets up the header and a list adapter over the shared
 * groupInfos list. initData then loads either the form alone (publishType "0") or the form with
 * earlier answers, copies it into GroupInfo objects the adapter displays, and refreshes. The
 * adapter's upload callback stores proofPosition and starts a permission request; photos returned
 * by the picker are uploaded and announced through EventBusHelper with that position. The save
 * icon's popup choice becomes commitType for saveAppraisal, which posts the adapter's answers.
 */
package com.taldedor.intelligentparty.view.appraisal.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.BaseFileBean;
import com.taldedor.intelligentparty.bean.UploadFileBean;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.util.DimensionUtil;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.UploadFileUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.appraisal.adapter.AppraisalDetailCommitAdapter;
import com.taldedor.intelligentparty.view.appraisal.bean.AddAppraisalDetailBean;
import com.taldedor.intelligentparty.view.appraisal.bean.AddGroupInfo;
import com.taldedor.intelligentparty.view.appraisal.bean.AppraisalCommitSuccessNotifyBean;
import com.taldedor.intelligentparty.view.appraisal.bean.AppraisalDetailBean;
import com.taldedor.intelligentparty.view.appraisal.bean.AppraisalResultCommitBean;
import com.taldedor.intelligentparty.view.appraisal.bean.GroupInfo;
import com.taldedor.intelligentparty.view.appraisal.bean.UploadProofSuccessNotifyBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.EventBusHelper;
import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.Result2SchedulerTransformer;
import unnamed.AppraisalDetailCommitPermissions;
import unnamed.RetrofitClient;
import com.jaeger.library.StatusBarUtil;

/**
 * 描述: 填写（提交）考评表界面
 *
 */
public class AppraisalDetailCommitActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.tv_appraisal_title)
    TextView tvAppraisalTitle;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Built in initView over groupInfos; initListener and every later step read or refresh through
     * it, so initView must have run first.
     */
    private AppraisalDetailCommitAdapter adapter;
    /**
     * Intent extra "id"; used to fetch the form and sent as pingId on every saved result.
     */
    private String appraisalId;
    /**
     * Intent extra "targetEmpId"; passed to the detail request and sent as targetUserId on every
     * saved result.
     */
    private String targetEmpId;
    /**
     * The same list instance handed to the adapter, so the show methods append to it and then call
     * adapter.refresh() instead of giving the adapter a new list.
     */
    private List<GroupInfo> groupInfos;
    /**
     * Intent extra; "0" selects the getPingInfo request in loadDetail, and any other value,
     * including null, selects getAppraisalDetails.
     */
    private String publishType;
    /**
     * Index reported by the adapter's upload callback; it is read only when the last photo upload
     * finishes, so another tap before then changes which item receives the files.
     */
    private int proofPosition;


    /**
     * 初始化view
     */
    @Override
    public void initView() {
        publishType = getIntent().getStringExtra("publishType");
        tvTitle.setText("考评详情");
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        appraisalId = getIntent().getStringExtra("id");
        targetEmpId = getIntent().getStringExtra("targetEmpId");
        // The toolbar's more icon becomes the save button; its click reaches showSavePopup through
        // onViewClicked.
        ivMore.setImageResource(R.mipmap.icon_baocun);
        ivMore.setVisibility(View.VISIBLE);
        rvList.setNestedScrollingEnabled(false);
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        groupInfos = new ArrayList<>();
        adapter = new AppraisalDetailCommitAdapter(this, groupInfos);
        rvList.setAdapter(adapter);
    }

    /**
     * 绑定监听器
     */
    @Override
    public void initListener() {
        adapter.setOnUploadProofListener(new AppraisalDetailCommitAdapter.OnUploadProofListener() {
            @Override
            public void onUploadProof(int position) {
                // The position is stored before the permission request because the photos come
                // back later in onActivityResult, which has no other way to know the item.
                proofPosition = position;
                // Permission results arrive in onRequestPermissionsResult, which hands them back
                // to this same helper.
                AppraisalDetailCommitPermissions.requestPermissions(AppraisalDetailCommitActivity.this);
            }
        });
    }

    /**
     * 获取数据
     */
    @Override
    public void initData() {
        loadDetail();
    }

    /**
     * 加载详情
     */
    private void loadDetail() {
        // Calling equals on the constant keeps a null publishType on the else branch instead of
        // throwing.
        if ("0".equals(publishType)) {
            // Each request builds a new Retrofit instance from the shared one with the Java base
            // URL; the callback's onNext receives the result and casts it to the bean its show
            // method expects.
            RetrofitClient.getRetrofit()
                    .newBuilder()
                    .baseUrl(UrlUtil.getBaseUrlJava())
                    .build()
                    .create(PartyApiService.class)
                    .getPingInfo(appraisalId)
                    .compose(new Result2SchedulerTransformer())
                    .subscribe(new ProgressSubscriber(this, new ResultCallback() {

                        @Override
                        public void onNext(Object o) {
                            showAddAppraisalDetail((AddAppraisalDetailBean) o);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // An error only shows a toast; the screen stays open with whatever it
                            // already displays.
                            Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }));
        } else {
            // This request takes the appraisal id, the target user and the current user, and its
            // bean carries both the form and the saved answers in pingAppraiseResultVOList.
            RetrofitClient.getRetrofit()
                    .newBuilder()
                    .baseUrl(UrlUtil.getBaseUrlJava())
                    .build()
                    .create(PartyApiService.class)
                    .getAppraisalDetails(appraisalId, targetEmpId, Constants.getUserId())
                    .compose(new Result2SchedulerTransformer())
                    .subscribe(new ProgressSubscriber(this, new ResultCallback() {

                        @Override
                        public void onNext(Object o) {
                            showAppraisalDetail((AppraisalDetailBean) o);
                        }

                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }));
        }
    }

    /**
     * 展示我的考评表结果详情
     * @param detailBean
     */
    private void showAppraisalDetail(AppraisalDetailBean detailBean) {
        // A null bean returns before any view is touched or the adapter is refreshed.
        if (detailBean == null) return;
        if (detailBean.title != null) {
            tvAppraisalTitle.setText(detailBean.title);
        }
        if (detailBean.description != null) {
            tvDes.setText(detailBean.description);
        }
        // pingType values 1 to 4 map to fixed labels; any other value leaves tvType as the layout
        // set it.
        if (detailBean.pingType == 1) {
            tvType.setText("考评方式：自评");
        } else if (detailBean.pingType == 2) {
            tvType.setText("考评方式：互评");
        } else if (detailBean.pingType == 3) {
            tvType.setText("考评方式：上级评测");
        } else if (detailBean.pingType == 4) {
            tvType.setText("考评方式：多人评测");
        }

        // startTime and endTime are epoch milliseconds, formatted as "yyyy-MM-dd HH:mm" and joined
        // into one label.
        Date date_from_long = new Date(detailBean.startTime);
        String start_time = DateUtil.dateToString(date_from_long, "yyyy-MM-dd HH:mm");
        Date date_from_long2 = new Date(detailBean.endTime);
        String end_time = DateUtil.dateToString(date_from_long2, "yyyy-MM-dd HH:mm");
        tvTime.setText("考评时间：" + start_time + "至" + end_time);

        try {
            // groupInfo arrives as a JSON string; an exception is caught below, so groups added
            // before the failure stay in groupInfos and the rest are dropped.
            List<GroupInfo> list = GsonUtils.fromJsonList(detailBean.groupInfo, GroupInfo.class);
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    // Groups, standards and options are copied field by field into new objects, so
                    // the objects the adapter edits are distinct from the parsed ones.
                    GroupInfo groupInfo = new GroupInfo();
                    groupInfo.groupName = list.get(i).groupName;
                    groupInfo.groupOrder = list.get(i).groupOrder;
                    List<GroupInfo.PingStandardVOS> VOSList = list.get(i).pingStandardVOS;
                    // Gives each group a non-null standard list, which saveAppraisal relies on
                    // when it iterates without a null check.
                    if (groupInfo.pingStandardVOS == null) {
                        groupInfo.pingStandardVOS = new ArrayList<>();
                    }
                    if (VOSList != null) {
                        for (int j = 0; j < VOSList.size(); j++) {
                            GroupInfo.PingStandardVOS pingStandardVOS = new GroupInfo.PingStandardVOS();
                            pingStandardVOS.content = VOSList.get(j).content;
                            pingStandardVOS.description = VOSList.get(j).description;
                            pingStandardVOS.groupId = VOSList.get(j).groupId;
                            pingStandardVOS.id = VOSList.get(j).id;
                            pingStandardVOS.maxScore = VOSList.get(j).maxScore;
                            pingStandardVOS.proofEnable = VOSList.get(j).proofEnable;
                            pingStandardVOS.scoreType = VOSList.get(j).scoreType;
                            pingStandardVOS.status = VOSList.get(j).status;
                            // 选项
                            List<GroupInfo.OptionInfo> optionInfoList = VOSList.get(j).optionInfoList;
                            // A standard without options keeps localOptionList as the constructor
                            // left it.
                            if (optionInfoList != null) {
                                if (pingStandardVOS.localOptionList == null) {
                                    pingStandardVOS.localOptionList = new ArrayList<>();
                                }
                                for (int k = 0; k < optionInfoList.size(); k++) {
                                    GroupInfo.OptionInfo optionInfo = new GroupInfo.OptionInfo();
                                    optionInfo.id = optionInfoList.get(k).id;
                                    optionInfo.score = optionInfoList.get(k).score;
                                    optionInfo.name = optionInfoList.get(k).name;
                                    pingStandardVOS.localOptionList.add(optionInfo);
                                }
                            }

                            groupInfo.pingStandardVOS.add(pingStandardVOS);
                        }
                    }
                    groupInfos.add(groupInfo);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 组装展示考评的结果
        for(int i=0; i<groupInfos.size(); i++) {
            List<GroupInfo.PingStandardVOS> VOSList = groupInfos.get(i).pingStandardVOS;
            if (VOSList != null) {
                for(int j=0; j<VOSList.size(); j++) {
                    String standardId = VOSList.get(j).id;
                    if (standardId != null) {
                        // Every matching result is applied, so with two results for one standard
                        // the later one sets the score and word proof last and both attachment
                        // lists are appended.
                        for (int k=0; k<detailBean.pingAppraiseResultVOList.size(); k++) {
                            if (standardId.equals(detailBean.pingAppraiseResultVOList.get(k).standardId)) {
                                String score = detailBean.pingAppraiseResultVOList.get(k).score;
                                // 分数型，代表填写的是分数
                                if ("1".equals(VOSList.get(j).scoreType)) {
                                    // Score-type answers are shown as the raw score string.
                                    VOSList.get(j).localAppraisalScore = score;
                                } else if ("2".equals(VOSList.get(j).scoreType)) {
                                    // 选项类型，代表选的是某一个选项
                                    List<GroupInfo.OptionInfo> optionInfos = VOSList.get(j).localOptionList;
                                    if (optionInfos != null) {
                                        // Options are matched by score, not id: with options
                                        // scoring "5" and "3" and a saved score "3", the second
                                        // option is marked; if two options share a score only the
                                        // first is marked.
                                        for (int n=0; n<optionInfos.size(); n++) {
                                            if (score != null && score.equals(optionInfos.get(n).score)) {
                                                optionInfos.get(n).isOptionSelect = true;
                                                break;
                                            }
                                        }
                                    }
                                }

                                // Word proof is copied whatever proofEnable holds.
                                VOSList.get(j).localProofContent = detailBean.pingAppraiseResultVOList.get(k).wordProof;

                                String attachment = detailBean.pingAppraiseResultVOList.get(k).attachmentProof;
                                try {
                                    // attachmentProof is a JSON file list; a parse failure is
                                    // caught here and skips only this result's attachments.
                                    List<BaseFileBean> baseFileBeanList = GsonUtils.fromJsonList(attachment, BaseFileBean.class);
                                    if (VOSList.get(j).localProofList == null) {
                                        VOSList.get(j).localProofList = new ArrayList<>();
                                    }
                                    if (baseFileBeanList != null) {
                                        VOSList.get(j).localProofList.addAll(baseFileBeanList);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        }
                    }
                }
            }
        }
        // One refresh after both passes shows the form and its answers together.
        adapter.refresh();
    }

    /**
     * 展示详情
     * @param appraisalDetailBean
     */
    private void showAddAppraisalDetail(AddAppraisalDetailBean appraisalDetailBean) {
        // Handles the publishType "0" response: it fills the form only and sets no scores,
        // selections or word proof.
        if (appraisalDetailBean == null) return;
        if (appraisalDetailBean.title != null) {
            tvAppraisalTitle.setText(appraisalDetailBean.title);
        }
        if (appraisalDetailBean.description != null) {
            tvDes.setText(appraisalDetailBean.description);
        }
        if (appraisalDetailBean.pingType == 1) {
            tvType.setText("考评方式：自评");
        } else if (appraisalDetailBean.pingType == 2) {
            tvType.setText("考评方式：互评");
        } else if (appraisalDetailBean.pingType == 3) {
            tvType.setText("考评方式：上级评测");
        } else if (appraisalDetailBean.pingType == 4) {
            tvType.setText("考评方式：多人评测");
        }

        Date date_from_long = new Date(appraisalDetailBean.startTime);
        String start_time = DateUtil.dateToString(date_from_long, "yyyy-MM-dd HH:mm");
        Date date_from_long2 = new Date(appraisalDetailBean.endTime);
        String end_time = DateUtil.dateToString(date_from_long2, "yyyy-MM-dd HH:mm");
        tvTime.setText("考评时间：" + start_time + "至" + end_time);

        // Groups arrive already parsed; only each standard's optionInfo is a JSON string, and it
        // is parsed without a try block.
        if (appraisalDetailBean.groupInfos != null) {
            for (int i = 0; i < appraisalDetailBean.groupInfos.size(); i++) {
                GroupInfo groupInfo = new GroupInfo();
                groupInfo.groupName = appraisalDetailBean.groupInfos.get(i).groupName;
                groupInfo.groupOrder = appraisalDetailBean.groupInfos.get(i).groupOrder;
                List<AddGroupInfo.AddPingStandardVOS> VOSList = appraisalDetailBean.groupInfos.get(i).pingStandardVOS;
                // Always a new list, so saveAppraisal never meets a null standard list for these
                // groups.
                groupInfo.pingStandardVOS = new ArrayList<>();
                if (VOSList != null) {
                    for (int j = 0; j < VOSList.size(); j++) {
                        GroupInfo.PingStandardVOS pingStandardVOS = new GroupInfo.PingStandardVOS();
                        pingStandardVOS.content = VOSList.get(j).content;
                        pingStandardVOS.description = VOSList.get(j).description;
                        pingStandardVOS.groupId = VOSList.get(j).groupId;
                        pingStandardVOS.id = VOSList.get(j).id;
                        pingStandardVOS.maxScore = VOSList.get(j).maxScore;
                        pingStandardVOS.proofEnable = VOSList.get(j).proofEnable;
                        pingStandardVOS.scoreType = VOSList.get(j).scoreType;
                        pingStandardVOS.status = VOSList.get(j).status;
                        // The list is assigned, not copied, so the displayed standard and the
                        // response bean share one list object.
                        pingStandardVOS.localProofList = VOSList.get(j).localProofList;
                        // 选项
                        List<GroupInfo.OptionInfo> optionInfoList = null;
                        // A null optionInfo leaves localOptionList as the constructor left it.
                        if (VOSList.get(j).optionInfo != null) {
                            optionInfoList = GsonUtils.fromJsonList(VOSList.get(j).optionInfo, GroupInfo.OptionInfo.class);
                        }
                        if (optionInfoList != null) {
                            if (pingStandardVOS.localOptionList == null) {
                                pingStandardVOS.localOptionList = new ArrayList<>();
                            }
                            for (int k = 0; k < optionInfoList.size(); k++) {
                                GroupInfo.OptionInfo optionInfo = new GroupInfo.OptionInfo();
                                optionInfo.id = optionInfoList.get(k).id;
                                optionInfo.score = optionInfoList.get(k).score;
                                optionInfo.name = optionInfoList.get(k).name;
                                pingStandardVOS.localOptionList.add(optionInfo);
                            }
                        }

                        groupInfo.pingStandardVOS.add(pingStandardVOS);
                    }
                }
                groupInfos.add(groupInfo);
            }
        }
        adapter.refresh();
    }

    @OnClick({R.id.iv_back, R.id.iv_more})
    public void onViewClicked(View view) {
        // Back closes the screen without saving; the more icon opens the save choices.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_more:
                showSavePopup(view);
                break;
        }
    }

    /**
     * 显示保存的弹窗
     * @param anchorView
     */
    private void showSavePopup(View anchorView) {
        // Index 0 of the popup saves and index 1 saves and publishes; the index is passed straight
        // on as commitType.
        final ListPopupWindow popup = new ListPopupWindow(this);
        String[] sorts = {"保存","保存并发布"};
        // This local adapter hides the adapter field only inside this method.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, sorts);
        popup.setAdapter(adapter);
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                popup.dismiss();
                // 保存
                if (position == 0) {
                    saveAppraisal(0);
                } else if (position == 1) {
                    // 保存并发布
                    saveAppraisal(1);
                }
            }
        });

        // Fixed size of 120 by 100 dp, converted to pixels.
        popup.setWidth(DimensionUtil.dip2px(this, 120));
        popup.setHeight(DimensionUtil.dip2px(this, 100));

        popup.setAnchorView(anchorView);
        // When this is set to true,
        // the ListPopupWindow will "trap" all the focus while it's displayed.
        popup.setModal(true);
        popup.show();
    }

    /**
     * Builds one AppraisalResultCommitBean per standard in every group, answered or not, and sends
     * them all as one JSON string together with commitType; it requires at least one answer first.
     */
    private void saveAppraisal(int commitType) {
        boolean hasCommit = false;

        // 提交参数封装
        List<AppraisalResultCommitBean> appraisalResultCommitBeans = new ArrayList<>();

        List<GroupInfo> groupInfoList = adapter.getGroups();
        if (groupInfoList != null) {
            for (int i=0; i<groupInfoList.size(); i++) {
                // Iterates pingStandardVOS without a null check; both show methods give each group
                // they build a non-null list.
                for (int j=0; j<groupInfoList.get(i).pingStandardVOS.size(); j++) {
                    GroupInfo.PingStandardVOS standardVOS = groupInfoList.get(i).pingStandardVOS.get(j);

                    AppraisalResultCommitBean commitBean = new AppraisalResultCommitBean();
                    commitBean.pingId = appraisalId;
                    commitBean.standardId = standardVOS.id;
                    commitBean.appraiseUserId = Constants.getUserId();
                    commitBean.targetUserId = targetEmpId;

                    // 采用分数型计算
                    if ("1".equals(standardVOS.scoreType)) {
                        // Any non-null score counts as an answer.
                        commitBean.score = standardVOS.localAppraisalScore;
                        if (commitBean.score != null) {
                            hasCommit = true;
                        }
                    } else if ("2".equals(standardVOS.scoreType)) {
                        // 采用选项型计算
                        List<GroupInfo.OptionInfo> optionInfoList = standardVOS.localOptionList;
                        if (optionInfoList != null) {
                            // The first selected option's score is sent; with none selected the
                            // score stays unset and this standard does not count as answered.
                            for(int k=0; k<optionInfoList.size(); k++) {
                                if (optionInfoList.get(k).isOptionSelect) {
                                    commitBean.score = optionInfoList.get(k).score;
                                    hasCommit = true;
                                    break;
                                }
                            }
                        }
                    }

                    // 内容
                    if ("1".equals(standardVOS.proofEnable)) {
                        commitBean.wordProof = standardVOS.localProofContent;
                        if (standardVOS.localProofList != null) {
                            commitBean.attachmentProof = GsonUtils.toJson(standardVOS.localProofList);
                        }
                    }
                    // Unanswered standards are still added, with no score.
                    appraisalResultCommitBeans.add(commitBean);
                }
            }
        }

        // Example: a score-type standard with no score and an option-type one with nothing
        // selected leave hasCommit false, so a toast appears and no request is made.
        if (!hasCommit) {
            Toast.makeText(this, "请至少回答一个问题", Toast.LENGTH_SHORT).show();
            return;
        }

        // A final copy lets the anonymous callback read the type chosen in the popup.
        final int type = commitType;

        String content = GsonUtils.toJson(appraisalResultCommitBeans);
        // 发送请求，提交
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build()
                .create(PartyApiService.class)
                .insertMyPingResult(content, commitType)
                .compose(new Result2SchedulerTransformer())
                .subscribe(new ProgressSubscriber(AppraisalDetailCommitActivity.this, new ResultCallback() {

                    @Override
                    public void onNext(Object o) {
                        // The response is cast to Integer; onSaved does not use its value.
                        onSaved((Integer) o);
                    }

                    // An extra method on the anonymous callback, reached only through onNext.
                    public void onSaved(Integer id) {
                        if (type == 0)
                            Toast.makeText(MyApplication.getmContext(), "保存成功", Toast.LENGTH_SHORT).show();
                        else if (1 == type) {
                            Toast.makeText(MyApplication.getmContext(), "保存并发布成功", Toast.LENGTH_SHORT).show();
                        }
                        // The screen closes and then AppraisalCommitSuccessNotifyBean is posted,
                        // so other subscribers learn of the successful submit.
                        finish();
                        // 返回信号，代表成功提交
                        EventBusHelper.getInstance().post(new AppraisalCommitSuccessNotifyBean());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the screen stays open, keeping the entered answers.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Paths handed to the picker as already selected.
     */
    ArrayList<String> photoPaths = new ArrayList<>();

    /**
     * 选择图片
     */
    public void pickPhotos() {
        // Opens the photo picker with at most five photos; the result is checked in
        // onActivityResult against FilePickerConst.REQUEST_CODE_PHOTO.
        FilePickerBuilder.getInstance()
                .setMaxCount(5)
                .setSelectedFiles(photoPaths)
                .pickPhoto(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // super runs first; the helper then acts on the request code and grant results.
        AppraisalDetailCommitPermissions.onPermissionResult(this, requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful photo pick with data goes on; other request codes and cancellations
        // are ignored.
        if (requestCode == FilePickerConst.REQUEST_CODE_PHOTO && resultCode == RESULT_OK && data != null) {
            ArrayList<String> selectedPhotos = new ArrayList<>();
            // The picker returns its choice as a list of file paths under "SELECTED_PHOTOS".
            selectedPhotos.addAll(data.getStringArrayListExtra("SELECTED_PHOTOS"));
            final List<File> files = new ArrayList<>();
            for (int i = 0; i < selectedPhotos.size(); i++) {
                files.add(new File(selectedPhotos.get(i)));
            }
            // 有文件的上传
            if (files.size() > 0) {
                final List<UploadFileBean> uploadFileBeans = new ArrayList<>();
                // uploadFiles reports files through onSuccess, and the successes are gathered in
                // uploadFileBeans.
                UploadFileUtils fileUtils = new UploadFileUtils(this, files);
                fileUtils.uploadFiles(new UploadFileUtils.Callback() {
                    @Override
                    public void onSuccess(UploadFileBean bean) {
                        uploadFileBeans.add(bean);
                        // The event is posted once the successes equal the picked files: three
                        // photos give three onSuccess calls and one event on the third; with a
                        // failure the successes stay short of the total and nothing is posted.
                        if (uploadFileBeans.size() == files.size()) {
                            // 成功后的代码
                            UploadProofSuccessNotifyBean uploadProofSuccessNotifyBean = new UploadProofSuccessNotifyBean();
                            // proofPosition is read here, at completion, not when the picker
                            // opened.
                            uploadProofSuccessNotifyBean.uploadPosition = proofPosition;
                            uploadProofSuccessNotifyBean.proofList = new ArrayList<>();
                            for(int i=0; i<uploadFileBeans.size(); i++) {
                                BaseFileBean baseFileBean = new BaseFileBean();
                                // Each uploaded file's contentSourcePath and name become the proof
                                // file's path and name.
                                baseFileBean.file_path = uploadFileBeans.get(i).contentSourcePath;
                                baseFileBean.file_name = uploadFileBeans.get(i).name;
                                uploadProofSuccessNotifyBean.proofList.add(baseFileBean);
                            }
                            EventBusHelper.getInstance().post(uploadProofSuccessNotifyBean);
                        }

                    }

                    @Override
                    public void onFailed(String msg) {
                        // A failed upload only shows the message.
                        Toast.makeText(MyApplication.getmContext(), msg, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_appraisal_detail_commit;
    }
}
