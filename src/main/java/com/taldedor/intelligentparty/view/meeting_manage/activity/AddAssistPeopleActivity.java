/*
 * Lets the user edit the list of assistant attendees for one meeting and submit it. initView seeds
 * selectedPeople from the JSON "helpPeople" extra and shows it in a five-column grid whose adapter
 * holds the same list. The adapter's delete callback removes an entry. Its add callback opens a
 * people picker seeded with the current selection. The picker's result replaces the whole list,
 * and the confirm button turns each person into an attendee record with type "4" and posts them
 * under the meeting id, closing with RESULT_OK on success.
 */
package com.taldedor.intelligentparty.view.meeting_manage.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;
import unnamed.ToastUtils;

/**
 * @describe 会议：添加协助人
 */
public class AddAssistPeopleActivity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_selete_assist_people)
    TextView tvSeleteSssistPeople;
    @BindView(R.id.rv_people)
    RecyclerView rvPeople;
    private AddDecisionImplementPeopleAdapter adapter;
    /**
     * Shared by reference with the adapter, so every change here must be followed by
     * adapter.refresh() for the grid to redraw.
     */
    private ArrayList<BaseSelectPeopleBean> selectedPeople = new ArrayList<>();
    /**
     * Read from the "id" extra and sent as the meeting identifier on submit; stays null if the
     * extra is absent.
     */
    private String meetingId;
    public static final int REQUEST_CODE = 197;

    @Override
    public int getLayout() {
        return R.layout.activity_add_assist_people;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        meetingId = getIntent().getStringExtra("id");
        /*已经有的协助人*/
        String helpPeople = getIntent().getStringExtra("helpPeople");
        if (helpPeople != null) {
            // Each JoinPerson is copied field by field into the BaseSelectPeopleBean shape used by
            // the adapter and the picker; a null parse result leaves the list empty.
            List<MeetingDetailBean.JoinPerson> joinPeople = GsonUtils.fromJsonList(helpPeople, MeetingDetailBean.JoinPerson.class);
            if (joinPeople != null) {
                for (int i = 0; i <joinPeople.size() ; i++) {
                    BaseSelectPeopleBean bean=new BaseSelectPeopleBean();
                    bean.userId=joinPeople.get(i).attendee_id;
                    bean.userName=joinPeople.get(i).attendee_name;
                    bean.userHead=joinPeople.get(i).attendee_head_img;
                    bean.deptId = joinPeople.get(i).dept_id;
                    bean.company = joinPeople.get(i).company;
                    bean.companyname = joinPeople.get(i).companyname;
                    selectedPeople.add(bean);
                }
            }
        }
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvTitle.setText("协办人");
        tvCommit.setText("确定");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvCommit.setVisibility(View.VISIBLE);
        rvPeople.setNestedScrollingEnabled(false);
        // Five people per row, laid out vertically; nested scrolling is off so the grid scrolls
        // along with its parent.
        rvPeople.setLayoutManager(new GridLayoutManager(this,5,GridLayoutManager.VERTICAL,false));
        adapter = new AddDecisionImplementPeopleAdapter(this,selectedPeople);
        rvPeople.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        adapter.setOnPeopleDeleteListener(new AddDecisionImplementPeopleAdapter.PeopleDeleteListener() {
            @Override
            public void onDelete(int position) {
                // The position comes from the adapter and indexes this same shared list, so the
                // count label is rebuilt from its new size.
                selectedPeople.remove(position);
                adapter.refresh();
                tvSeleteSssistPeople.setText("选择协办人(已选" + selectedPeople.size() + "人)");
            }
        });

        adapter.setOnPeopleAddListener(new AddDecisionImplementPeopleAdapter.PeopleAddListener() {
            @Override
            public void onAdd() {
                Intent intent = new Intent(AddAssistPeopleActivity.this, SelectDeptPeopleStep1Activity.class);
                // The current selection goes to the picker as JSON under "select" so it opens with
                // those people already chosen; the answer arrives in onActivityResult.
                intent.putExtra("select", GsonUtils.toJson(selectedPeople));
                startActivityForResult(intent, 100);
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                // An empty selection blocks submission with a toast and sends no request.
                if (selectedPeople == null || selectedPeople.size() == 0) {
                    ToastUtils.show(this, "请选择协办人");
                    return;
                }
                List<CommitMeetAttendeeBean> commitMeetAttendeeBeans = new ArrayList<>();
                for (int i = 0; i < selectedPeople.size(); i++) {
                    // Type "4" is the same code passed to modifyMeetingAttendee; company fields
                    // are set afterwards because the constructor takes only id, name, type and
                    // dept.
                    CommitMeetAttendeeBean bean = new CommitMeetAttendeeBean(selectedPeople.get(i).userId, selectedPeople.get(i).userName,
                            "4", selectedPeople.get(i).deptId);
                    bean.company = selectedPeople.get(i).company;
                    bean.companyname = selectedPeople.get(i).companyname;
                    commitMeetAttendeeBeans.add(bean);
                }
                commitAssistPeople(GsonUtils.toJson(commitMeetAttendeeBeans));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back with no data or an empty "select" string leaves the current selection
        // untouched.
        if (data == null) {
            return;
        }

        String select = data.getStringExtra("select");
        if (TextUtils.isEmpty(select)) {
            return;
        }

        // The old list is cleared before parsing, so the picker's result fully replaces it; if the
        // parse gives null the list stays empty and neither the grid nor the count label is
        // refreshed.
        selectedPeople.clear();
        List<BaseSelectPeopleBean> tempList = GsonUtils.fromJsonList(select, BaseSelectPeopleBean.class);
        if (tempList != null) {
            for (int i = 0; i < tempList.size(); i++) {
                BaseSelectPeopleBean bean=new BaseSelectPeopleBean();
                bean.userName=tempList.get(i).userName;
                bean.userId=tempList.get(i).userId;
                bean.deptId=tempList.get(i).deptId;
                bean.deptName=tempList.get(i).deptName;
                bean.userHead=tempList.get(i).userHead;
                bean.company = tempList.get(i).company;
                bean.companyname = tempList.get(i).companyname;
                selectedPeople.add(bean);
            }
            adapter.refresh();
            // For example, picking three people sets the label to show a count of 3.
            tvSeleteSssistPeople.setText("选择协办人(已选" + selectedPeople.size() + "人)");
        }
    }

    private void commitAssistPeople(String people) {
        // The token and sid are read from shared preferences and sent with the request.
        String sat = SpUtils.getString(this, "token", "");
        String sid = SpUtils.getString(this, "sid", "");
        // A one-off service is built from the shared Retrofit client with the meeting base URL
        // swapped in.
        PartyApiService service = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getMeetingUrl2()).build().create(PartyApiService.class);
        // The whole attendee list is sent as one JSON string, with the same type code "4" as each
        // record.
        service.modifyMeetingAttendee(sat, sid, meetingId, "4", people)
                .compose(new SchedulerTransformer<NoDataBean>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean noDataBean) {
                        handleResult(noDataBean);
                    }

                    private void handleResult(NoDataBean response) {
                        // Only a successful response closes the screen with RESULT_OK; on error
                        // the screen stays open and the error message is toasted.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show(AddAssistPeopleActivity.this, e.getMessage());
                    }
                }));
    }
}
