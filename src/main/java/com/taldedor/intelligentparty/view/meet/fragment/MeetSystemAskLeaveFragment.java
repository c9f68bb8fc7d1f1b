/*
 * Shows and edits a leave request for a meeting: the reason text and one chosen reviewer. On first
 * visibility it loads the existing request and fills in the text, the reviewer name and avatar,
 * and the reviewer id. Tapping the reviewer row opens a people picker, and its JSON result
 * replaces the reviewer. Nothing is submitted from this fragment; getContent and getSelectedUserId
 * are how its current values are read out.
 */
package com.taldedor.intelligentparty.view.meet.fragment;

import android.content.Intent;
import android.text.TextUtils;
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
import com.taldedor.intelligentparty.ui.view.VoiceEditText;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.meet.bean.MeetSystemAskLeaveResultBean;
import com.taldedor.intelligentparty.view.people.activity.SelectDeptPeopleStep1Activity;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;

/*
请假
 */
public class MeetSystemAskLeaveFragment extends AbstractLazyLoadFragment {

    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.et_content)
    VoiceEditText etContent;

    /**
     * Taken from the "id" argument; it is null when the fragment has no arguments and is passed as
     * is to the leave request load.
     */
    private String meetingId;
    /**
     * Reviewer id, set by whichever came last: the loaded request or the picker. It stays null
     * until one of them supplies a value.
     */
    private String selectedUserId;
    /**
     * Holds at most one person, the reviewer picked here, and is sent to the picker as JSON under
     * "select"; the reviewer from the loaded request is not added to it.
     */
    private ArrayList<BaseSelectPeopleBean> selectedPeople = new ArrayList<>();


    @Override
    public int getLayoutRes() {
        return R.layout.fragment_meet_system_ask_leave;
    }

    @Override
    public void initView(View view) {
        if (getArguments() != null) {
            meetingId = getArguments().getString("id");
        }
    }

    @Override
    public void onFragmentFirstVisible() {
        //加载数据详情
        loadDetail();
    }


    @OnClick(R.id.ll_select)
    public void onViewClicked() {
        Intent intent = new Intent(getContext(), SelectDeptPeopleStep1Activity.class);
        intent.putExtra("select", GsonUtils.toJson(selectedPeople));
        // The result comes back in onActivityResult, which acts on any returned Intent whatever
        // its request code or result code.
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (null != data) {
            String select = data.getStringExtra("select");
            // A null or empty list leaves the current reviewer and its views unchanged.
            List<BaseSelectPeopleBean> selectList = GsonUtils.fromJsonList(select, BaseSelectPeopleBean.class);
            if (selectList != null && selectList.size() > 0) {
                selectedPeople.clear();
                // Only the first person is used: choosing three people shows this toast and keeps
                // person 0.
                if (selectList.size() > 1) {
                    Toast.makeText(getContext(), "选择的第一个人作为审核人", Toast.LENGTH_SHORT).show();
                }
                selectedUserId = selectList.get(0).userId;//审核人id
                String userHead = selectList.get(0).userHead;
                String userName = selectList.get(0).userName;
                //加载头像
                RequestOptions imgOpt = new RequestOptions()
                        .placeholder(R.drawable.default_header)
                        .error(R.drawable.default_header)
                        .circleCrop();
                if (userHead != null) {
                    // Avatars that start with the scheme prefix are loaded as given; any other
                    // value is treated as a path and appended to the header image base URL.
                    if (userHead.startsWith(Constants.getScheme())) {
                        Glide.with(getContext())
                                .load(userHead)
                                .apply(imgOpt)
                                .into(ivHeader);
                    } else {
                        Glide.with(getContext())
                                .load(UrlUtil.getHeaderImgBaseUrl() + userHead)
                                .apply(imgOpt)
                                .into(ivHeader);
                    }

                } else {
                    // With no avatar, the default drawable is loaded without the circle-crop
                    // options.
                    Glide.with(getContext())
                            .load(Integer.valueOf(R.drawable.default_header))
                            .into(ivHeader);
                }
                if (!TextUtils.isEmpty(userName)) {
                    tvName.setText(userName);
                } else {
                    tvName.setText("");
                }
                // The list was cleared above and now holds only this person, so the next picker
                // launch gets a one-element JSON array.
                selectedPeople.add(selectList.get(0));
            }

        }
    }

    /**
     * 获取填写的内容
     */
    public String getContent() {
        // Reads the live editor text, trimmed; it is empty when nothing has been typed.
        return etContent.getText().toString().trim();
    }

    /**
     * 获取审核人id
     */
    public String getSelectedUserId() {
        // May be null if neither the loaded request nor the picker has supplied a reviewer.
        return selectedUserId;
    }

    /**
     * 加载请假详情
     */
    private void loadDetail() {
        // Uses a Retrofit copy aimed at the meeting base URL; the result goes to showDetail and
        // errors go to a toast.
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getMeetingUrl())
                .build()
                .create(PartyApiService.class)
                .getMeetLeaveList(Constants.getToken(), Constants.getSid(), meetingId)
                .compose(new SchedulerTransformer<MeetSystemAskLeaveResultBean>())
                .subscribe(new ProgressSubscriber<MeetSystemAskLeaveResultBean>(getActivity(), new ResultCallback<MeetSystemAskLeaveResultBean>() {
                    @Override
                    public void onNext(MeetSystemAskLeaveResultBean res) {
                        showDetail(res);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * 展示详情
     */
    private void showDetail(MeetSystemAskLeaveResultBean result) {
        if (result == null) {
            return;
        }
        //请假内容
        if (result.getMconfirmDetail() != null) {
            // Existing text is overwritten only when the server sends a reason.
            etContent.setText(result.getMconfirmDetail());
        }
        //审核人
        MeetSystemAskLeaveResultBean.VerifyEmp verifyEmp = result.getVerifyEmp();
        if (verifyEmp != null) {
            if (verifyEmp.geteName() != null) {
                tvName.setText(verifyEmp.geteName());
            }
            // Assigned even when geteId returns null, which clears any reviewer chosen earlier.
            selectedUserId = verifyEmp.geteId();
            if (verifyEmp.geteHeadPic() != null) {
                //加载头像
                RequestOptions imgOpt = new RequestOptions()
                        .placeholder(R.drawable.default_header)
                        .error(R.drawable.default_header)
                        .circleCrop();
                // Uses the same scheme-prefix rule as avatars of picked people.
                if (verifyEmp.geteHeadPic().startsWith(Constants.getScheme())) {
                    Glide.with(getContext())
                            .load(verifyEmp.geteHeadPic())
                            .apply(imgOpt)
                            .into(ivHeader);
                } else {
                    Glide.with(getContext())
                            .load(UrlUtil.getHeaderImgBaseUrl() + verifyEmp.geteHeadPic())
                            .apply(imgOpt)
                            .into(ivHeader);
                }
            } else {
                Glide.with(getContext())
                        .load(Integer.valueOf(R.drawable.default_header))
                        .into(ivHeader);
            }
        }
    }


}
