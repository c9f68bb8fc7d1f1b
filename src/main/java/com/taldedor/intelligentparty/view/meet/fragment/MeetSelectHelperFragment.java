/*
 * Lets the user view and change the helper of one meeting, meaning the attendee of type "4". On
 * first visibility it fetches the meeting detail for the "id" argument, then collects each type
 * "4" attendee into selectedHelpers and shows their name and head image. Tapping the selector row
 * opens the people picker with that list, and the result replaces it with the first person chosen.
 * Tapping confirm sends selectedHelpers to the server as attendee records of type helperType and
 * shows a toast on success or error.
 */
package com.taldedor.intelligentparty.view.meet.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.request.RequestOptions;
import unnamed.RetrofitClient;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.SchedulerTransformer;
import com.bumptech.glide.Glide;

public class MeetSelectHelperFragment extends AbstractLazyLoadFragment {
    @BindView(R.id.iv_helper_header)
    ImageView ivHelperHeader;
    @BindView(R.id.tv_helper_name)
    TextView tvHelperName;

    /**
     * The attendee type written on commit. Loaded attendees are filtered by the literal "4", so
     * the two must match.
     */
    private String helperType = "4";
    /**
     * Shared by loading, picking and committing: filled from the server, replaced by a picker
     * result, and sent on confirm.
     */
    private ArrayList<BaseSelectPeopleBean> selectedHelpers = new ArrayList<>();
    private String meetId;
    private RequestOptions headerOptions;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_meet_select_helper;
    }

    @Override
    public void initView(View view) {
        if (getArguments() != null) {
            meetId = getArguments().getString("id");
        }
        // Used for every head image load: a circular crop, with the default header as placeholder
        // and as error image.
        headerOptions = new RequestOptions()
                .placeholder(R.drawable.default_header)
                .error(R.drawable.default_header)
                .circleCrop();
    }

    @Override
    public void onFragmentFirstVisible() {
        // Without an id no request is made, and the row keeps its layout defaults.
        if (meetId != null) {
            loadMeetingDetail();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (intent == null) {
                return;
            }
            // The old selection is cleared before parsing. A result with an empty or unparsable
            // list leaves no helper selected, while the screen still shows the previous name and
            // image.
            selectedHelpers.clear();
            String selectedPeopleList = intent.getStringExtra("select");
            List<BaseSelectPeopleBean> list = GsonUtils.fromJsonList(selectedPeopleList, BaseSelectPeopleBean.class);
            if (list != null && list.size() > 0) {
                // Only one helper is kept; choosing several shows a toast and takes the first.
                if (list.size() > 1) {
                    Toast.makeText(getContext(), "将选择的第一人作为选择", Toast.LENGTH_SHORT).show();
                }
                BaseSelectPeopleBean people = list.get(0);
                if (people != null) {
                    selectedHelpers.add(people);
                    String name = people.userName;
                    String userHead = people.userHead;
                    // Name and image change only when the name is non-null. A head value that
                    // starts with Constants.getScheme() is loaded as given; any other is appended
                    // to the header image base URL, so "a.png" becomes that base followed by
                    // "a.png". With no head value, the default image is loaded.
                    if (name != null) {
                        tvHelperName.setText(name);
                        if (userHead != null) {
                            if (userHead.startsWith(Constants.getScheme())) {
                                Glide.with(getContext()).load(userHead)
                                        .apply(headerOptions).into(ivHelperHeader);
                            } else {
                                Glide.with(getContext()).load(UrlUtil.getHeaderImgBaseUrl() + userHead)
                                        .apply(headerOptions).into(ivHelperHeader);
                            }
                        } else {
                            Glide.with(getContext()).load(R.drawable.default_header)
                                    .into(ivHelperHeader);
                        }
                    }
                }
            }
        }
    }

    /**
     * For each call, builds a Retrofit instance pointed at the meeting base URL and asks for the
     * detail with the current token and user id. A result is cast to MeetingDetailBean and passed
     * to showHelpers; an error shows its message as a toast through the application context.
     */
    private void loadMeetingDetail() {
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getMeetingUrl()).build()
                .create(PartyApiService.class)
                .getMeetingDetail(Constants.getToken(), Constants.getUserId(), meetId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(getContext(), new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        handleMeetingDetail((MeetingDetailBean) o);
                    }

                    public void handleMeetingDetail(MeetingDetailBean meetDetailBean) {
                        showHelpers(meetDetailBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Adds every type "4" attendee to selectedHelpers without clearing it first, copying the id,
     * name, department, head image and company fields. When several attendees match, the view ends
     * up showing the last one.
     */
    private void showHelpers(MeetingDetailBean meetDetailBean) {
        if (meetDetailBean == null) {
            return;
        }
        if (meetDetailBean.meet_attendees != null) {
            for (int i = 0; i < meetDetailBean.meet_attendees.size(); i++) {
                MeetingDetailBean.JoinPerson bean = meetDetailBean.meet_attendees.get(i);
                if (bean == null) {
                    continue;
                }
                String attendee_type = bean.attendee_type;
                if ("4".equals(attendee_type)) {
                    //将会议助手的信息填充
                    BaseSelectPeopleBean baseSelectPeopleBean = new BaseSelectPeopleBean();
                    baseSelectPeopleBean.userId = bean.attendee_id;
                    baseSelectPeopleBean.userName = bean.attendee_name;
                    baseSelectPeopleBean.deptId = bean.dept_id;
                    baseSelectPeopleBean.deptName = bean.dept_name;
                    baseSelectPeopleBean.userHead = bean.attendee_head_img;
                    baseSelectPeopleBean.company = bean.company;
                    baseSelectPeopleBean.companyname = bean.companyname;
                    selectedHelpers.add(baseSelectPeopleBean);
                    //刷新页面
                    String userName = bean.attendee_name;
                    String headerUrl = bean.attendee_head_img;
                    if (userName != null) {
                        tvHelperName.setText(userName);
                    }
                    // Head images follow the same scheme-or-base-URL rule as in onActivityResult.
                    if (headerUrl != null) {
                        if (headerUrl.startsWith(Constants.getScheme())) {
                            Glide.with(getActivity()).load(bean.attendee_head_img)
                                    .apply(headerOptions).into(ivHelperHeader);
                        } else {
                            Glide.with(getContext()).load(UrlUtil.getHeaderImgBaseUrl() + bean.attendee_head_img)
                                    .apply(headerOptions).into(ivHelperHeader);
                        }
                    } else {
                        Glide.with(getContext()).load(R.drawable.default_header)
                                .into(ivHelperHeader);
                    }
                }
            }
        }
    }

    /**
     * Request code 1 is the one onActivityResult handles; the current helpers go to the picker as
     * JSON under "select".
     */
    @OnClick({R.id.ll_select_helper, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_select_helper:
                Intent intent = new Intent(getContext(), SelectDeptPeopleStep1Activity.class);
                intent.putExtra("select", GsonUtils.toJson(selectedHelpers));
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_confirm:
                commitHelpers();
                break;
        }
    }

    /**
     * 上报修改的参会人员信息
     */
    private void commitHelpers() {
        // Builds one attendee record per selected helper, each typed helperType; an empty
        // selection still sends the request with an empty list.
        List<CommitMeetAttendeeBean> commitMeetAttendeeBeans = new ArrayList<>();
        for (int i = 0; i < selectedHelpers.size(); i++) {
            CommitMeetAttendeeBean commitMeetAttendeeBean
                    = new CommitMeetAttendeeBean(selectedHelpers.get(i).userId,
                    selectedHelpers.get(i).userName, helperType, selectedHelpers.get(i).deptId);
            commitMeetAttendeeBean. companyname = selectedHelpers.get(i).companyname;
            commitMeetAttendeeBean. company = selectedHelpers.get(i).company;
            commitMeetAttendeeBeans.add(commitMeetAttendeeBean);
        }
        String s = GsonUtils.toJson(commitMeetAttendeeBeans);
        // Sends the meeting id, the JSON list and the type. Success only shows a toast and leaves
        // local state unchanged.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getMeetingUrl()).build()
                .create(PartyApiService.class)
                .adjustMeetAttendees(Constants.getToken(), Constants.getUserId(), meetId, s, helperType)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(getActivity(), new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        onAdjustSuccess((NoDataBean) o);
                    }

                    public void onAdjustSuccess(NoDataBean bean) {
                        Toast.makeText(MyApplication.getmContext(), "调整成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Toast.makeText(MyApplication.getmContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }
}
