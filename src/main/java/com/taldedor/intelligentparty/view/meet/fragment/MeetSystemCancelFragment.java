/*
 * Cancels a meeting, and a reason is required. The confirm tap checks the text, then sends the
 * meeting id, cancel type and reason to the meeting service. On success it shows a toast and
 * closes the hosting activity.
 */
package com.taldedor.intelligentparty.view.meet.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.AbstractLazyLoadFragment;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;
import com.taldedor.intelligentparty.util.UrlUtil;

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;

/*
会议取消
 */
public class MeetSystemCancelFragment extends AbstractLazyLoadFragment {

    @BindView(R.id.et_content)
    VoiceEditText etContent;

    /**
     * Fixed at "1" and sent as the status type; nothing in this class changes it.
     */
    private String cancelType = "1";//取消类型
    /**
     * Taken from the "id" argument; it is null when there are no arguments.
     */
    private String meetingId;


    @Override
    public int getLayoutRes() {
        return R.layout.fragment_meet_system_cancel;
    }

    @Override
    public void initView(View view) {
        if (getArguments() != null) {
            meetingId = getArguments().getString("id");
        }
    }

    @OnClick(R.id.tv_cancel)
    public void onViewClicked() {
        String remark = etContent.getText().toString().trim();
        // The text is trimmed first, so whitespace-only input counts as empty and only a toast is
        // shown.
        if (TextUtils.isEmpty(remark)) {
            Toast.makeText(getContext(), "请输入内容", Toast.LENGTH_SHORT).show();
            return;
        }
        //取消会议
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getMeetingUrl())
                .build()
                .create(PartyApiService.class)
                .modifyMeetStatusWithRemark(Constants.getToken(), Constants.getSid(), meetingId, cancelType, remark)
                .compose(new SchedulerTransformer<NoDataBean>())
                .subscribe(new ProgressSubscriber<NoDataBean>(getActivity(), new ResultCallback<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean res) {
                        showCancelResult(res);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * 展示取消结果
     */
    private void showCancelResult(NoDataBean res) {
        Toast.makeText(MyApplication.getmContext(), "取消成功", Toast.LENGTH_SHORT).show();
        // getActivity returns null once the fragment is detached, so finish is guarded in case the
        // response arrives late.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }



}
