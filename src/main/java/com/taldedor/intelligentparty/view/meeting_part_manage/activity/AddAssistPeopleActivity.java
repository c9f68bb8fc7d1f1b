/*
 * Lets the user build a list of assisting people for one meeting and submit it to the server. The
 * list starts from the JSON passed in the "helper" extra. It is shown in a five-column grid whose
 * adapter reads the shared selectedPeople list directly. The adapter's add callback opens a people
 * picker, and the picker's result replaces the list. The confirm button turns each person into a
 * CommitMeetAttendeeBean and posts them with the meeting id; on success it returns RESULT_OK and
 * closes. initListener and initData both use the peopleAdapter that initView creates, so initView
 * must run before them.
 */
package com.taldedor.intelligentparty.view.meeting_part_manage.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.BaseSelectPeopleBean;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.CommitMeetAttendeeBean;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.MeetingDetailBean;
import com.taldedor.intelligentparty.view.decision.adapter.AddDecisionImplementPeopleAdapter;
import com.taldedor.intelligentparty.view.people.activity.SelectDeptPeopleStep1Activity;

import java.util.ArrayList;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.RetrofitClient;
import unnamed.ResultCallback;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;
import unnamed.ToastUtils;

public class AddAssistPeopleActivity extends BaseActivity2 {

    public static final int REQUEST_CODE = 197;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_selete_assist_people)
    TextView tvSeleteSssistPeople;
    @BindView(R.id.rv_people)
    RecyclerView rvPeople;

    /**
     * Holds the same list object as selectedPeople, so after any change to that list
     * notifyDataSetChanged must be called or the grid shows stale rows.
     */
    private AddDecisionImplementPeopleAdapter peopleAdapter;
    /**
     * The one working selection: the adapter shows it, the picker gets it as JSON, and the confirm
     * step converts it for upload.
     */
    private ArrayList<BaseSelectPeopleBean> selectedPeople = new ArrayList<>();
    /**
     * Taken from the "id" extra and sent unchanged to modifyMeetingAttendee; it is null when the
     * extra is absent.
     */
    private String meetingId;

    @Override
    public void initView() {
        meetingId = getIntent().getStringExtra("id");
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvTitle.setText("协办人");
        tvCommit.setText("确定");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvCommit.setVisibility(View.VISIBLE);

        rvPeople.setNestedScrollingEnabled(false);
        // Five people per row, scrolling vertically; nested scrolling is off so an outer scroll
        // container handles scrolling.
        rvPeople.setLayoutManager(new GridLayoutManager(this, 5, RecyclerView.VERTICAL, false));
        peopleAdapter = new AddDecisionImplementPeopleAdapter(this, selectedPeople);
        rvPeople.setAdapter(peopleAdapter);
    }

    @Override
    public void initListener() {
        peopleAdapter.setOnPeopleDeleteListener(new AddDecisionImplementPeopleAdapter.PeopleDeleteListener() {
            @Override
            public void onDelete(int position) {
                // Removes by adapter position, then rebuilds the label from the new size, e.g. 3
                // selected, one deleted, the label shows 2.
                selectedPeople.remove(position);
                peopleAdapter.notifyDataSetChanged();
                tvSeleteSssistPeople.setText("选择协办人(已选" + selectedPeople.size() + "人)");
            }
        });
        peopleAdapter.setOnPeopleAddListener(new AddDecisionImplementPeopleAdapter.PeopleAddListener() {
            @Override
            public void onAdd() {
                Intent intent = new Intent(AddAssistPeopleActivity.this, SelectDeptPeopleStep1Activity.class);
                // Sends the current selection under "select" so the picker can start from it;
                // request code 100 must match the check in onActivityResult.
                intent.putExtra("select", GsonUtils.toJson(selectedPeople));
                startActivityForResult(intent, 100);
            }
        });
    }

    @Override
    public void initData() {
        // A null or empty "helper" extra skips seeding, so the grid starts empty.
        String helper = getIntent().getStringExtra("helper");
        if(!TextUtils.isEmpty(helper)) {
            List<MeetingDetailBean.JoinPerson> joinPeople = GsonUtils.fromJsonList(helper, MeetingDetailBean.JoinPerson.class);
            if(joinPeople != null && joinPeople.size() > 0) {
                for (int i = 0; i < joinPeople.size(); i++) {
                    BaseSelectPeopleBean baseSelectPeopleBean = new BaseSelectPeopleBean();
                    // Maps each JoinPerson's attendee and dept fields onto a BaseSelectPeopleBean;
                    // companyname is not set on this path, unlike the picker-result path.
                    baseSelectPeopleBean.userId = joinPeople.get(i).attendee_id;
                    baseSelectPeopleBean.deptId = joinPeople.get(i).dept_id;
                    baseSelectPeopleBean.deptName = joinPeople.get(i).dept_name;
                    baseSelectPeopleBean.company = joinPeople.get(i).company;
                    baseSelectPeopleBean.userName = joinPeople.get(i).attendee_name;
                    baseSelectPeopleBean.userHead = joinPeople.get(i).attendee_head_img;
                    selectedPeople.add(baseSelectPeopleBean);
                }
                peopleAdapter.notifyDataSetChanged();
                tvSeleteSssistPeople.setText("选择协办人(已选" + selectedPeople.size() + "人)");
            }
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_add_assist_people;
    }

    @OnClick({R.id.iv_back, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                // Confirming with nobody selected only shows a toast, so this screen never uploads
                // an empty list.
                if(selectedPeople == null || selectedPeople.size() == 0) {
                    ToastUtils.show(this, "请选择协办人");
                    return;
                }
                List<CommitMeetAttendeeBean> beans = new ArrayList<>();
                for (int i = 0; i < selectedPeople.size(); i++) {
                    // Keeps only userId, userName and deptId, plus the fixed value "4"; the same
                    // "4" is also passed separately to modifyMeetingAttendee.
                    CommitMeetAttendeeBean bean = new CommitMeetAttendeeBean(selectedPeople.get(i).userId, selectedPeople.get(i).userName,
                            "4", selectedPeople.get(i).deptId);
                    beans.add(bean);
                }
                commitAttendees(GsonUtils.toJson(beans));
                break;

            default:
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to its own picker request with RESULT_OK; a cancelled picker leaves the
        // current selection as it was.
        if(requestCode == 100 && resultCode == RESULT_OK) {
            String selectedPeopleStr = data.getStringExtra("select");
            // Clearing first makes the picker result replace the selection rather than add to it.
            selectedPeople.clear();
            List<BaseSelectPeopleBean> selectedBeans = GsonUtils.fromJsonList(selectedPeopleStr, BaseSelectPeopleBean.class);
            if(selectedBeans != null) {
                for (int i = 0; i < selectedBeans.size(); i++) {
                    // Copies seven fields into fresh beans instead of keeping the parsed objects.
                    BaseSelectPeopleBean baseSelectPeopleBean = new BaseSelectPeopleBean();
                    baseSelectPeopleBean.userName = selectedBeans.get(i).userName;
                    baseSelectPeopleBean.userId = selectedBeans.get(i).userId;
                    baseSelectPeopleBean.deptId = selectedBeans.get(i).deptId;
                    baseSelectPeopleBean.deptName = selectedBeans.get(i).deptName;
                    baseSelectPeopleBean.userHead = selectedBeans.get(i).userHead;
                    baseSelectPeopleBean.company = selectedBeans.get(i).company;
                    baseSelectPeopleBean.companyname = selectedBeans.get(i).companyname;
                    selectedPeople.add(baseSelectPeopleBean);
                }
                peopleAdapter.notifyDataSetChanged();
                tvSeleteSssistPeople.setText("选择协办人(已选" + selectedPeople.size() + "人)");
            }
        }
    }

    private void commitAttendees(String attendees) {
        // Both credentials default to an empty string when nothing is stored under "token" or
        // "sid".
        String token = SpUtils.getString(this, "token", "");
        String sid = SpUtils.getString(this, "sid", "");
        // Builds a one-off Retrofit instance from the shared client with the meeting base URL,
        // then calls modifyMeetingAttendee; ProgressSubscriber wraps the callback below.
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getMeetingUrl2())
                .build()
                .create(PartyApiService.class)
                .modifyMeetingAttendee(token, sid, meetingId, "4", attendees)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        // Assumes the response body is a NoDataBean; any other type would fail the
                        // cast.
                        onSuccess((NoDataBean) o);
                    }

                    public void onSuccess(NoDataBean noDataBean) {
                        Toast.makeText(MyApplication.getmContext(), "设置成功", Toast.LENGTH_LONG).show();
                        // RESULT_OK tells the caller the assistants were saved so it can react.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shows the error's message; the screen stays open so the user can try
                        // again.
                        ToastUtils.show(AddAssistPeopleActivity.this, e.getMessage());
                    }
                }));
    }
}
