/*
 * Loads one plan from the network service, fills the screen, and lets the user post text feedback
 * on it. initData registers the feedback grid's click handler, reads the plan id and requests the
 * plan. Each successful load replaces planDetail and planJoins and rebuilds every section with new
 * adapters. Sending feedback posts multipart fields; on success it clears the input and loads the
 * plan again. The load callback and the item-click handler share planJoins, which the handler
 * reads by grid position.
 */
package com.taldedor.intelligentparty.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.bean.PlanDetailBean;
import com.taldedor.intelligentparty.ui.view.GridViewForScrollView;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.view.adapter.ChildPlanAdapter;
import com.taldedor.intelligentparty.view.adapter.PlanDetailEnclosureAdapter;
import com.taldedor.intelligentparty.view.adapter.PlanDetailFeedbackAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

import unnamed.PartyApiService;
import unnamed.PlanDetailPermissions;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.Result2SchedulerTransformer;
import unnamed.RetrofitClient;
import unnamed.UserInfoUtils;
import unnamed.DateUtils2;
import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;

/**
 * Shows the plan whose id arrives as the "id" extra: title, creator, time range, HTML
 * content, sub-plans, attachments and feedback.
 */
public class PlanDetailActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_plan_title)
    TextView tvPlanTitle;

    @BindView(R.id.tv_creater)
    TextView tvCreater;

    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.tv_content)
    WebView tvContent;

    @BindView(R.id.btn_update)
    Button btnUpdate;

    @BindView(R.id.gv_childPlan)
    GridView gvChildPlan; /*子计划*/

    @BindView(R.id.cgv_enclosure_list)
    GridViewForScrollView cgvEnclosureList;

    @BindView(R.id.cgv_feedback_enclosure_list)
    GridViewForScrollView cgvFeedbackEnclosureList;

    @BindView(R.id.gv_feedback_list)
    GridViewForScrollView cgvFeedbackList;

    @BindView(R.id.btn_close)
    Button btnClose;

    @BindView(R.id.iv_add_plan)
    ImageView ivAddPlan;

    @BindView(R.id.btn_publish)
    Button btnPublish;

    @BindView(R.id.btn_feedback)
    Button btnFeedback;

    @BindView(R.id.tv_no_enclosure)
    TextView tv_no_enclosure;

    @BindView(R.id.ll_feedback_layout)
    LinearLayout ll_feedback_layout;

    @BindView(R.id.et_feedback)
    EditText etFeedback; /*反馈内容*/

    private PlanDetailBean planDetail;
    private String planId;
    /**
     * This field is reassigned to the response's list on every load, not refilled. The click
     * handler indexes it by position, so it must stay the same list the feedback adapter was built
     * with.
     */
    private List<PlanDetailBean.PlanJoin> planJoins = new ArrayList<>();
    private PlanDetailFeedbackAdapter feedbackAdapter;
    /**
     * Holds the paths returned by the file picker. It is passed back as the preselection the next
     * time the picker opens.
     */
    private ArrayList<String> selectedFiles = new ArrayList<>();


    @Override
    public int getLayout() {
        return R.layout.activity_plan_detail;
    }

    @Override
    public void initView() {
        tv_title.setText("计划详情");
    }

    @Override
    public void initListener() {
    }


    @Override
    public void initData() {
        //跳转反馈详情
        cgvFeedbackList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes planJoins, the list the current feedback adapter was created
                // from in the latest load.
                String contents = planJoins.get(position).plan_feedback_content;
                Intent intent = new Intent(PlanDetailActivity.this, FeedbackDetailActivity.class);
                intent.putExtra("name", planJoins.get(position).ename);
                intent.putExtra("content", planJoins.get(position).plan_feedback_content);

                startActivity(intent);
                TextUtils.isEmpty(contents);

            }
        });
        // A null value is used as-is if the "id" extra is missing; the plan request and the
        // feedback post both use this value.
        planId = getIntent().getStringExtra("id");
        loadPlanDetail();

        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    private void loadPlanDetail() {
        Log.e("tag", "getSid--" + UserInfoUtils.getSid(this) + "--plan_id--" + planId);
        // The token and user id come from preferences under "token" and "sid". The feedback post
        // gets the same values through UserInfoUtils instead.
        String userToken = SpUtils.getString(this, "token", "");
        String userId = SpUtils.getString(this, "sid", "");
        String baseNetUrl = SpUtils.getString(MyApplication.getmContext(), "Base_url_net", "");
        // A separate Retrofit copy uses the base URL stored under "Base_url_net", leaving the
        // shared client's base URL unchanged.
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(baseNetUrl).build();
        PartyApiService partyApiService = retrofit.create(PartyApiService.class);
        partyApiService.getPlanDetail(userToken, userId, planId)
                .compose(new Result2SchedulerTransformer<PlanDetailBean>())
                .subscribe(new ProgressSubscriber(PlanDetailActivity.this, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        bindPlan((PlanDetailBean) o);
                    }

                    public void bindPlan(PlanDetailBean bean) {
                        planDetail = bean;
                        // From here on, the click handler reads the response's own join list.
                        planJoins = planDetail.plan_join;
                        /*发起人*/
                        if (planDetail.publisher != null && !TextUtils.isEmpty(planDetail.publisher)) {
                            tvCreater.setText("创建人：" + planDetail.publisher);
                        } else {
                            tvCreater.setText("创建人：无");
                        }

                        /*计划内容*/
                        if (planDetail.content != null && !TextUtils.isEmpty(planDetail.content)) {
                            showContent(planDetail.content);
                        } else {
                            showContent("无内容");
                        }
                        /*起止时间*/
                        String start = DateUtils2.formatDate(planDetail.start_time);
                        String end = DateUtils2.formatDate(planDetail.end_time);
                        // If either formatted end of the range is null or empty, the whole range
                        // is shown as "无" instead of a partial range.
                        if (start == null || TextUtils.isEmpty(start) || end == null || TextUtils.isEmpty(end)) {
                            tvTime.setText("起止时间：无");
                        } else {
                            tvTime.setText("起止时间：" + start + " ~ " + end);
                        }
                        tvPlanTitle.setText(planDetail.plan_title);
/*子计划*/
                        gvChildPlan.setAdapter(new ChildPlanAdapter(PlanDetailActivity.this, planDetail.sub_plan));

                        /*计划简介附件*/
                        cgvEnclosureList.setAdapter(new PlanDetailEnclosureAdapter(PlanDetailActivity.this, planDetail.files));
                        // The two checks switch opposite views: with one or more attachments the
                        // grid shows and the "no attachment" text hides, and with zero the
                        // reverse. files must be non-null here because size() is called on it
                        // directly.
                        if (planDetail.files.size() > 0) {
                            tv_no_enclosure.setVisibility(View.GONE);
                        } else {
                            tv_no_enclosure.setVisibility(View.VISIBLE);
                        }
                        if (planDetail.files.size() > 0) {
                            cgvEnclosureList.setVisibility(View.VISIBLE);
                        } else {
                            cgvEnclosureList.setVisibility(View.GONE);
                        }
                        /*反馈 plan_feedback_content*/
                        Log.e("tag", "plan_feedback_content-list-" + planJoins);
                        feedbackAdapter = new PlanDetailFeedbackAdapter(PlanDetailActivity.this, planJoins);
                        cgvFeedbackList.setAdapter(feedbackAdapter);

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                }));
    }

    private void showContent(String content) {
        tvContent.setWebViewClient(new WebViewClient());//任然在本webView打开
        // With a null base URL, the HTML is loaded as plain data, so relative links in it have no
        // page address to resolve against.
        tvContent.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick(R.id.iv_back)
    public void closePage() {
        finish();
    }


    /*反馈面板*/
    @OnClick(R.id.btn_feedback)
    public void feedback() {
        String content = etFeedback.getText().toString();

        // Only empty text is rejected; text made only of spaces is sent.
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, "反馈内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // Each value is sent as its own multipart part with the multipart/form-data media type.
        RequestBody userToken = RequestBody.create(MediaType.parse("multipart/form-data"), UserInfoUtils.getToken(this));
        RequestBody userId = RequestBody.create(MediaType.parse("multipart/form-data"), UserInfoUtils.getSid(this));
        RequestBody planIds = RequestBody.create(MediaType.parse("multipart/form-data"), planId);
        RequestBody feedbackContent = RequestBody.create(MediaType.parse("multipart/form-data"), content);
        String baseNetUrl = SpUtils.getString(MyApplication.getmContext(), "Base_url_net", "");
        RetrofitClient.getRetrofit().newBuilder().baseUrl(baseNetUrl).build().create(PartyApiService.class)
                .savePlanFeedback(userToken, userId, planIds, feedbackContent)
                .compose(new Result2SchedulerTransformer<NoDataBean>())
                .subscribe(new ProgressSubscriber(PlanDetailActivity.this, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        // The sent feedback shows in the reloaded feedback list.
                        etFeedback.setText("");
                        loadPlanDetail();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    @OnClick(R.id.iv_add_plan)
    public void addChildPlan() {

    }


    @OnClick(R.id.btn_publish)
    public void btnPublish() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the document picker is handled. A null intent leaves the
        // previous selection unchanged.
        if (requestCode == FilePickerConst.REQUEST_CODE_DOC && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // Clearing first means the new result replaces the previous selection instead of
                // adding to it.
                selectedFiles.clear();
                selectedFiles.addAll(data.getStringArrayListExtra("SELECTED_DOCS"));
                Log.e("tag", "" + selectedFiles.size());
                for (int i = 0; i < selectedFiles.size(); i++) {
                    // The name is the text after the last "/" and the prefix is the text after the
                    // last "."; for example, "a/b/report.pdf" gives "report.pdf" and "pdf". With
                    // no dot, lastIndexOf returns -1, so the prefix is the whole name.
                    String name = selectedFiles.get(i).substring(selectedFiles.get(i).lastIndexOf("/") + 1);
                    String prefix = name.substring(name.lastIndexOf(".") + 1);
                    Log.e("prefix", name + "    " + prefix);
                }
            }
        }
    }

    @OnClick({R.id.btn_close})
    public void close() {
        finish();
    }

    public void selectFiles() {
        // Opens the picker with at most 10 files and the current selection already ticked. The
        // chosen paths come back through onActivityResult under the document request code.
        FilePickerBuilder.getInstance()
                .setMaxCount(10)
                .setSelectedFiles(selectedFiles)
                .pickFile(PlanDetailActivity.this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // After the base handling, the permission outcome is passed to PlanDetailPermissions
        // together with this activity and the request code.
        PlanDetailPermissions.handlePermissionResult(this, requestCode, grantResults);
    }

}
