/*
 * Lets the user review and replace the list of people attending a meeting in one attendee role,
 * then sends that list to the meeting service. The meeting id and role code arrive as fragment
 * arguments. When onFragmentFirstVisible runs with an id, it fetches the meeting detail and seeds
 * the shared selection with the attendees whose type matches the role. The grid adapter shows that
 * selection: its add action opens the department people picker, whose result replaces the
 * selection, and its delete action removes one entry. The confirm button turns the selection into
 * attendee records tagged with the role and posts them as JSON.
 */
package com.taldedor.intelligentparty.view.meet.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.AbstractLazyLoadFragment;
import com.taldedor.intelligentparty.bean.BaseSelectPeopleBean;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.CommitMeetAttendeeBean;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.MeetingDetailBean;
import com.taldedor.intelligentparty.view.people.activity.SelectDeptPeopleStep1Activity;
import com.taldedor.intelligentparty.view.task.adapter.AddTaskPeopleAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.RetrofitClient;
import unnamed.ResultCallback;
import unnamed.SchedulerTransformer;

/**
 * 会议人员调整fragment
 */
public class MeetPeopleChangeFragment extends AbstractLazyLoadFragment {

    /**
     * MeetPeopleChangeFragment_ViewBinding binds this field. initView uses it, so binding must
     * happen before that call.
     */
    @BindView(R.id.rv_people_list)
    RecyclerView rvPeopleList;

    /**
     * This is read from the "id" argument, and it stays null when there are no arguments, in which
     * case no meeting detail is loaded.
     */
    private String meetId;
    /**
     * This role code comes from the "attendeeType" argument. It filters the attendees taken from
     * the meeting detail, is copied into every submitted record, and is sent with the update. The
     * value "6" alone allows an empty submission.
     */
    private String attendeeType;

    /**
     * This single selection list is shared by the adapter, the picker round trip and the
     * submission. Changes made to it here are followed by adapter.refresh() whenever the adapter
     * exists.
     */
    private ArrayList<BaseSelectPeopleBean> selectedPeople = new ArrayList<>();
    private AddTaskPeopleAdapter adapter;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_meet_people_change;
    }

    @Override
    public void initView(View rootView) {
        if (getArguments() != null) {
            meetId = getArguments().getString("id");
            attendeeType = getArguments().getString("attendeeType");
        }
        // The grid shows five people per row, and the adapter receives this selection list when it
        // is created.
        rvPeopleList.setLayoutManager(new GridLayoutManager(getContext(), 5));
        adapter = new AddTaskPeopleAdapter(getContext(), selectedPeople);
        rvPeopleList.setAdapter(adapter);
    }

    @Override
    public void onFragmentFirstVisible() {
        // Without an id there is nothing to fetch, so the grid starts empty until the user adds
        // people.
        if (meetId != null) {
            loadMeetingDetail();
        }
    }

    @Override
    public void initListener() {
        // This uses the adapter created in initView, so it would throw if it ran before initView.
        adapter.setOnPeopleAddListener(new AddTaskPeopleAdapter.OnAddListener() {
            @Override
            public void onAdd() {
                Intent intent = new Intent(getContext(), SelectDeptPeopleStep1Activity.class);
                // The current selection goes to the picker as JSON under "select", so the picker
                // receives what is already chosen. Request code 1 matches the check in
                // onActivityResult.
                intent.putExtra("select", GsonUtils.toJson(selectedPeople));
                startActivityForResult(intent, 1);
            }
        });
        adapter.setOnPeopleDeleteListener(new AddTaskPeopleAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                // position is an index into selectedPeople as the adapter shows it. It must be in
                // range, or remove throws.
                selectedPeople.remove(position);
                adapter.refresh();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result that carries data changes anything; a cancelled pick leaves the
        // current selection as it was.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                List<BaseSelectPeopleBean> list = GsonUtils.fromJsonList(data.getStringExtra("select"),
                        BaseSelectPeopleBean.class);
                // The picker's list replaces the selection rather than being merged. For example,
                // a selection of three people and a returned list of two leaves two, and a null or
                // empty list leaves none.
                selectedPeople.clear();
                if (list != null && list.size() > 0) {
                    selectedPeople.addAll(list);
                }
                if (adapter != null) {
                    adapter.refresh();
                }
            }
        }
    }

    @OnClick(R.id.tv_confirm_change)
    public void onViewClicked() {
        // An empty selection is rejected for every role except "6", where it is sent as an empty
        // JSON array. For example, role "2" with zero people shows the toast and returns before
        // any request.
        if (!"6".equals(attendeeType) && selectedPeople.size() == 0) {
            Toast.makeText(getContext(), "请选择人员", Toast.LENGTH_SHORT).show();
            return;
        }
        List<CommitMeetAttendeeBean> mlist = new ArrayList<>();
        for (int i = 0; i < selectedPeople.size(); i++) {
            // Each record takes the person's user id, name and dept id plus this fragment's role.
            // The company code and company name are copied separately after construction.
            CommitMeetAttendeeBean bean = new CommitMeetAttendeeBean(selectedPeople.get(i).userId, selectedPeople.get(i).userName,
                    attendeeType, selectedPeople.get(i).deptId);
            bean.companyname = selectedPeople.get(i).companyname;
            bean.company = selectedPeople.get(i).company;
            mlist.add(bean);
        }
        String param = GsonUtils.toJson(mlist);
        // This is a builder copy of the shared Retrofit client pointed at the meeting base URL,
        // and a new one is built on each confirm.
        PartyApiService service = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getMeetingUrl())
                .build().create(PartyApiService.class);
        // The update only shows a toast. The selection and the grid stay as they are whether it
        // succeeds or fails.
        service.updateMeetAttendees(Constants.getToken(), Constants.getSid(), meetId, param, attendeeType)
                .compose(new SchedulerTransformer<NoDataBean>())
                .subscribe(new ProgressSubscriber(getActivity(), new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        handleResult((NoDataBean) o);
                    }

                    public void handleResult(NoDataBean bean) {
                        Toast.makeText(MyApplication.getmContext(), "调整成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Fetches the meeting detail for meetId and passes it to fillSelectedPeople on success. On
     * failure it shows only the error message.
     */
    private void loadMeetingDetail() {
        PartyApiService service = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getMeetingUrl())
                .build().create(PartyApiService.class);
        service.getMeetingDetail(Constants.getToken(), Constants.getSid(), meetId)
                .compose(new SchedulerTransformer<MeetingDetailBean>())
                .subscribe(new ProgressSubscriber(getContext(), new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        handleDetail((MeetingDetailBean) o);
                    }

                    public void handleDetail(MeetingDetailBean bean) {
                        fillSelectedPeople(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Appends, without clearing first, every attendee whose attendee_type equals attendeeType. For
     * example, with types "1", "2", "2" and attendeeType "2", two people are added. A null bean or
     * a null attendee list leaves everything unchanged, null entries are skipped, and a null
     * attendeeType adds nobody.
     */
    private void fillSelectedPeople(MeetingDetailBean bean) {
        if (bean == null) {
            return;
        }
        if (bean.meet_attendees != null) {
            for (int i = 0; i < bean.meet_attendees.size(); i++) {
                MeetingDetailBean.JoinPerson person = bean.meet_attendees.get(i);
                if (person != null) {
                    String type = person.attendee_type;
                    if (attendeeType != null && attendeeType.equals(type)) {
                        BaseSelectPeopleBean baseSelectPeopleBean = new BaseSelectPeopleBean();
                        baseSelectPeopleBean.userId = person.attendee_id;
                        baseSelectPeopleBean.userName = person.attendee_name;
                        baseSelectPeopleBean.deptId = person.dept_id;
                        baseSelectPeopleBean.deptName = person.dept_name;
                        baseSelectPeopleBean.userHead = person.attendee_head_img;
                        baseSelectPeopleBean.company = person.company;
                        baseSelectPeopleBean.companyname = person.companyname;
                        selectedPeople.add(baseSelectPeopleBean);
                    }
                }
            }
            // The grid is refreshed even when no attendee matched, so it reflects the list once
            // loading is done.
            adapter.refresh();
        }
    }
}
