/*
 * Shows one appraisal's details. initView reads three ids from the launching intent and attaches
 * an adapter to an empty group list, and initData requests the detail with those ids. The response
 * fills the header views, then each stored result is merged into the matching standard of the
 * parsed groups before the list is refreshed. The ids and the list are shared fields, so initView
 * must have run before the request is sent.
 */
package com.taldedor.intelligentparty.view.appraisal.activity;

import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.BaseFileBean;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.appraisal.adapter.AppraisalManageAppraisalDetailAdapter;
import com.taldedor.intelligentparty.view.appraisal.bean.AppraisalDetailBean;
import com.taldedor.intelligentparty.view.appraisal.bean.GroupInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.Result2SchedulerTransformer;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import com.jaeger.library.StatusBarUtil;

public class AppraisalManageAppraisalDetailActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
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
     * Built once in initView over groupInfos; showDetail refreshes it after rewriting that list.
     */
    private AppraisalManageAppraisalDetailAdapter adapter;
    /**
     * Cleared and refilled in place by showDetail rather than replaced, since the adapter was
     * built with this list instance.
     */
    private List<GroupInfo> groupInfos;
    /**
     * Read from the intent extras id, targetUserId and appraisalUserId; any that was not passed
     * stays null and is handed to the request as is.
     */
    private String appraisalId, targetUserId, appraisalUserId;

    @Override
    public int getLayout() {
        return R.layout.activity_appraisal_manage_appraisal_detail;
    }

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);

        appraisalId = getIntent().getStringExtra("id");
        targetUserId = getIntent().getStringExtra("targetUserId");
        appraisalUserId = getIntent().getStringExtra("appraisalUserId");
        tvTitle.setText("考评详情");
        // The list does not take part in nested scrolling with an enclosing scroll container.
        rvList.setNestedScrollingEnabled(false);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        groupInfos = new ArrayList<>();
        adapter = new AppraisalManageAppraisalDetailAdapter(this, groupInfos);

        rvList.setAdapter(adapter);
    }

    @Override
    public void initData() {
        //加载考评详情
        loadDetail();
    }

    @Override
    public void initListener() {

    }


    /**
     * 加载考评详情
     */
    private void loadDetail() {
        // Builds a service from the shared Retrofit client with the Java base URL, then requests
        // the detail for the three ids. A result goes to showDetail, and an error becomes a short
        // toast of the exception message, shown with the application context.
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build().create(PartyApiService.class)
                .getAppraisalDetail(appraisalId, targetUserId, appraisalUserId)
                .compose(new Result2SchedulerTransformer<AppraisalDetailBean>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback<AppraisalDetailBean>() {
                    @Override
                    public void onNext(AppraisalDetailBean o) {
                        onDetailBean(o);
                    }

                    public void onDetailBean(AppraisalDetailBean appraisalDetailBean) {
                        showDetail(appraisalDetailBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Null data changes nothing. Title and description are set only when non-null, and a pingType
     * outside 1 to 4 leaves the type line unchanged, so earlier text stays.
     */
    private void showDetail(AppraisalDetailBean data) {
        if (data == null) return;
        if (data.title != null) tvAppraisalTitle.setText(data.title);
        if (data.pingType == 1) tvType.setText("考评方式：自评");
        else if (data.pingType == 2) tvType.setText("考评方式：互评");
        else if (data.pingType == 3) tvType.setText("考评方式：上级评测");
        else if (data.pingType == 4) tvType.setText("考评方式：多人评测");
        // Any exception while building the two times is logged and skipped, leaving the time line
        // as it was.
        try {
            String st = DateUtil.dateToString(new Date(data.startTime), "yyyy-MM-dd HH:mm");
            String et = DateUtil.dateToString(new Date(data.endTime), "yyyy-MM-dd HH:mm");
            tvTime.setText("考评时间：" + st + "至" + et);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (data.description != null) tvDes.setText(data.description);
        //展示分组信息
        groupInfos.clear();
        // groupInfo is a JSON string parsed into the group list; a null result or a parse failure
        // leaves the list empty, and the matching loop below then finds nothing.
        try {
            List<GroupInfo> temp = GsonUtils.fromJsonList(data.groupInfo, GroupInfo.class);
            if (temp != null) groupInfos.addAll(temp);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //填充分组内容
        if (data.pingAppraiseResultVOList != null) {
            // Each result is matched against every standard of every group by standardId, so the
            // cost is results times groups times standards. When two results share a standardId,
            // the later text proof overwrites the earlier one, while both attachment lists are
            // appended. A standard with a null id never matches.
            for (int i = 0; i < data.pingAppraiseResultVOList.size(); i++) {
                for (int j = 0; j < groupInfos.size(); j++) {
                    List<GroupInfo.PingStandardVOS> bts = groupInfos.get(j).pingStandardVOS;
                    for (int k = 0; k < bts.size(); k++) {
                        String standardId = bts.get(k).id;
                        if (standardId != null && standardId.equals(data.pingAppraiseResultVOList.get(i).standardId)) {
                            //找到了
                            String score = data.pingAppraiseResultVOList.get(i).score;
                            bts.get(k).localProofContent = data.pingAppraiseResultVOList.get(i).wordProof;
                            String json = data.pingAppraiseResultVOList.get(i).attachmentProof;
                            try {
                                List<BaseFileBean> temp = GsonUtils.fromJsonList(json, BaseFileBean.class);
                                // The proof list is created on first match and appended to, not
                                // replaced, so attachments accumulate across results for the same
                                // standard.
                                if (bts.get(k).localProofList == null) bts.get(k).localProofList = new ArrayList<>();
                                if (temp != null) bts.get(k).localProofList.addAll(temp);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // scoreType "1" stores the raw score string for display; "2" marks the
                            // matching option instead; any other type keeps only the proofs.
                            if ("1".equals(bts.get(k).scoreType)) {
                                bts.get(k).localAppraisalScore = score;
                            } else if ("2".equals(bts.get(k).scoreType)) {
                                try {
                                    List<GroupInfo.OptionInfo> temp = bts.get(k).optionInfoList;
                                    if (temp != null) {
                                        // The option list is swapped for a new list holding the
                                        // same option objects, and each option whose score equals
                                        // the result's score is flagged. For example, score "5"
                                        // against options scored "3" and "5" flags only the
                                        // second; a null score flags none.
                                        bts.get(k).optionInfoList = new ArrayList<>();
                                        for (int l = 0; l < temp.size(); l++) {
                                            bts.get(k).optionInfoList.add(temp.get(l));
                                            if (score != null && score.equals(temp.get(l).score))
                                                temp.get(l).isOptionSelect = true;
                                        }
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
        // One full refresh after all merging, since any group or standard may have changed.
        adapter.notifyDataSetChanged();
    }

    /**
     * The back arrow closes the screen without a result.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
