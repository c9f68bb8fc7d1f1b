/*
 * Shows a step flow in two places. A header holds five circles with status labels and four
 * connecting bars, and a RecyclerView lists each step group's title row followed by its step rows.
 * initView reads the mode from the intent, looks up the header views and creates the step list
 * shared with JoinPartyAdapter. loadTemplate runs from initData and again on every onResume; it
 * requests the template and passes it to showSteps. showSteps rebuilds the shared list, derives
 * each group's status from its steps' options, colors the header, and records where each group
 * starts so that tapping a header circle scrolls to that group.
 */
package com.taldedor.intelligentparty.view.activity.partyWork;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity;
import com.taldedor.intelligentparty.base.BasePresenter;
import com.taldedor.intelligentparty.util.SpUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;

public class JoinPartyManageActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    /**
     * This is the list object given to JoinPartyAdapter. showSteps clears and refills it in place,
     * so the adapter keeps seeing it.
     */
    private List<JoinPartyBean> steps;
    private JoinPartyAdapter adapter;
    /**
     * Set only in mode "2", from the intent; otherwise it stays null and is passed on as null.
     */
    private String instanceId;
    /**
     * Set only in mode "2". In mode "1" it is null, both in the template request and in the
     * adapter.
     */
    private String userId;
    private String jumpType;//1-入党申请 2-入党管理

    /**
     * Indexed by group number, and showSteps writes slot i for group i. With five slots here, the
     * template may supply at most five groups.
     */
    private TextView[] stepTexts = new TextView[5];
    //步骤状态 -- 1 未进行 2 已通过 3 进行中
    private TextView[] statusTexts = new TextView[5];
    /**
     * Bar i sits between header i and header i+1, and it takes its color from the state of the
     * later group.
     */
    private View[] stepBars = new View[4];
    // Adapter position of each group's title row, filled in showSteps.
    private int[] groupPositions = new int[5];

    @Override
    public int getLayoutId() {
        return R.layout.activity_join_party_manage;
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    @Override
    public void initData() {
        loadTemplate();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadTemplate();
    }

    private void loadTemplate(){
        // Token and sid are read from preferences on each call, so each reload uses the current
        // values.
        String token = SpUtils.getString(this, "token", "");
        String sid = SpUtils.getString(this, "sid", "");
        String baseUrlNet = SpUtils.getString(MyApplication.getmContext(), "Base_url_net", "");
        // The shared client is reused with only its base URL replaced by the stored one.
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(baseUrlNet).build();
        PartyApiService devicePostApiService = retrofit.create(PartyApiService.class);
        devicePostApiService.getJoinPartyTemplate(token, sid, userId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        // The result is cast without a check, so the request must produce a
                        // JoinPartyTemplateBean.
                        JoinPartyTemplateBean bean = (JoinPartyTemplateBean) o;
                        showSteps(bean);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }));
    }

    /**
     * Rebuilds the list as one title row per group followed by that group's step rows. For
     * example, groups of two and three steps give row 0 as a title, rows 1 and 2 as steps, row 3
     * as a title and rows 4 to 6 as steps, so groupPositions begins 0, 3. A null template leaves
     * the list and the header as they were.
     */
    private void showSteps(JoinPartyTemplateBean template) {
        if (template != null) {
            // flow_step must be non-null, and each group's index also indexes the five-slot header
            // arrays.
            List<JoinPartyTemplateBean.FlowStep> flow_step = template.flow_step;
            // Clearing in place keeps the adapter's reference to this list valid.
            steps.clear();
            for (int i = 0; i < flow_step.size(); i++) {
                JoinPartyTemplateBean.FlowStep flowStep = flow_step.get(i);
                //步骤组
                groupPositions[i] = steps.size();
                // Title rows carry the group number counting from 1, while step rows below carry
                // zero-based group and step indexes.
                JoinPartyBean titleBean = new JoinPartyBean(1, flowStep.step_group_title, null, i + 1);
                steps.add(titleBean);
                //步骤集合
                int passed = 0;//步骤全通过  -- 步骤组通过
                int executing = 0;//步骤全未进行 -- 步骤组未进行
                //步骤有进行中 -- 步骤组进行中
                for (int j = 0; j < flowStep.step_list.size(); j++) {
                    JoinPartyTemplateBean.StepList stepList = flowStep.step_list.get(j);
                    JoinPartyBean joinPartyBean = new JoinPartyBean(template.flow_id, stepList.step_id, 2, stepList.step_title, stepList.step_option, i, j);
                    steps.add(joinPartyBean);
                    // Options "1" and "3" both count as unfinished and "2" counts as passed. Any
                    // other value, including null, counts toward neither.
                    if("1".equals(stepList.step_option) || "3".equals(stepList.step_option)){
                        executing++;
                    } else if("2".equals(stepList.step_option)){
                        passed++;
                    }
                }

                // No counted steps gives status 1 (gray), any unfinished step gives 3 (orange),
                // and otherwise the status is 2 (green). For example, options "2" and "3" give 3;
                // "2" and "2" give 2; "2" and null give 2; an empty step list gives 1.
                if(passed == 0 && executing == 0){
                    titleBean.status = 1;
                    stepTexts[i].setBackgroundResource(R.drawable.shape_circle_gray2);
                    statusTexts[i].setText("未进行");
                } else if(executing > 0){
                    titleBean.status = 3;
                    stepTexts[i].setBackgroundResource(R.drawable.shape_circle_orange);
                    statusTexts[i].setText("进行中");
                    // The first group has no bar before it. A group at status 1 leaves its bar
                    // alone, so a color set by an earlier load stays.
                    if(i > 0){
                        stepBars[i-1].setBackgroundColor(Color.parseColor("#ff8738"));
                    }
                } else{
                    titleBean.status = 2;
                    stepTexts[i].setBackgroundResource(R.drawable.shape_circle_green);
                    statusTexts[i].setText("已通过");
                    if(i > 0){
                        stepBars[i-1].setBackgroundColor(Color.parseColor("#32cb10"));
                    }
                }
            }

            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void initView(Bundle saveInstaceState) {
        // Any value other than "2", including a missing extra, falls back to mode "1".
        jumpType = getIntent().getStringExtra("jump_type");
        if ("2".equals(jumpType)) {
            tv_title.setText("入党管理");
            instanceId = getIntent().getStringExtra("instance_id");
            userId = getIntent().getStringExtra("user_id");
        } else {
            jumpType = "1";
            tv_title.setText("入党申请");
        }
        // These lookups must run before showSteps, which uses every slot for the groups it
        // receives.
        stepTexts[0] = findViewById(R.id.textview_step_01);
        stepTexts[1] = findViewById(R.id.textview_step_02);
        stepTexts[2] = findViewById(R.id.textview_step_03);
        stepTexts[3] = findViewById(R.id.textview_step_04);
        stepTexts[4] = findViewById(R.id.textview_step_05);
        statusTexts[0] = findViewById(R.id.textview_step_status_01);
        statusTexts[1] = findViewById(R.id.textview_step_status_02);
        statusTexts[2] = findViewById(R.id.textview_step_status_03);
        statusTexts[3] = findViewById(R.id.textview_step_status_04);
        statusTexts[4] = findViewById(R.id.textview_step_status_05);
        stepBars[0] = findViewById(R.id.view_step_bar_01);
        stepBars[1] = findViewById(R.id.view_step_bar_02);
        stepBars[2] = findViewById(R.id.view_step_bar_03);
        stepBars[3] = findViewById(R.id.view_step_bar_04);
        // Every header circle sends its clicks to onClick in this class.
        for (int i = 0; i < stepTexts.length; i++) {
            stepTexts[i].setOnClickListener(this);
        }
        rv_list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        ArrayList<JoinPartyBean> list = new ArrayList<>();
        // The same list object becomes steps and is handed to the adapter, so the in-place edits
        // in showSteps reach the adapter.
        steps = list;
        // The adapter receives the mode and ids as they are now. Later assignments to these fields
        // are not passed on.
        adapter = new JoinPartyAdapter(this, list, jumpType, instanceId, userId);
        rv_list.setAdapter(adapter);
    }

    @OnClick({R.id.img_back})
    public void back() {
        finish();
    }

    @Override
    public void onClick(View v) {
        // Until showSteps runs, every groupPositions entry is 0, so any header tap scrolls to the
        // top.
        int where = 0;
        // Each header scrolls to its group's title row. Any other view is ignored.
        switch (v.getId()) {
            // Each case reads the title-row position recorded by showSteps. Offset 0 then places
            // that row at the top, and the LinearLayoutManager cast holds because initView
            // installs one.
            case R.id.textview_step_01:
                where = groupPositions[0];
                break;
            case R.id.textview_step_02:
                where = groupPositions[1];
                break;
            case R.id.textview_step_03:
                where = groupPositions[2];
                break;
            case R.id.textview_step_04:
                where = groupPositions[3];
                break;
            case R.id.textview_step_05:
                where = groupPositions[4];
                break;
            default:
                return;
        }
        ((LinearLayoutManager) rv_list.getLayoutManager()).scrollToPositionWithOffset(where, 0);
    }


}
