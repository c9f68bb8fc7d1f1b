/*
 * Lets the user end an issue or cancel it with a written reason. The issue id comes from the "id"
 * argument in initView, and each button sends one request made with that id and the current user
 * id. On success, both requests post refresh events for the issue list and the issue detail and
 * then show a toast. On failure they show the error message. Cancelling needs a non-empty trimmed
 * explanation before any request is sent.
 */
package com.taldedor.intelligentparty.view.issues.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.issues.bean.IssuesCollectionListNotifyBean;
import com.taldedor.intelligentparty.view.issues.bean.IssuesDetailModuleDisplayNotifyBean;

import unnamed.EventBusHelper;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.RetrofitClient;
import unnamed.Result2SchedulerTransformer;
import unnamed.ResultCallback;

public class IssuesFinishFragment extends BaseFragment2 {
    @BindView(R.id.et_content)
    VoiceEditText etContent;

    /**
     * Null when the fragment was created without arguments; it is passed to both requests as it
     * is.
     */
    private String issueId;

    @Override
    public int getLayout() {
        return R.layout.fragment_issues_finish;
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            issueId = getArguments().getString("id");
        }
    }

    /**
     * No listeners or data loading are needed here; all work starts from the two buttons.
     */
    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.tv_cancel, R.id.tv_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                cancelIssue();
                break;
            case R.id.tv_finish:
                finishIssue();
                break;
        }
    }

    /**
     * Ends the issue without asking for any text. This fragment stays open and refreshes other
     * screens only through the posted events.
     */
    private void finishIssue() {
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class).finishIssue(issueId, Constants.getUserId())
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(getActivity(), new ResultCallback() {
                    @Override
                    public void onNext(Object noDataBean) {
                        onFinished((NoDataBean) noDataBean);
                    }

                    // Reached only through onNext, after the callback casts its value to
                    // NoDataBean.
                    public void onFinished(NoDataBean noDataBean) {
                        EventBusHelper.getInstance().post(new IssuesCollectionListNotifyBean(1));//刷新议题列表
                        EventBusHelper.getInstance().post(new IssuesDetailModuleDisplayNotifyBean());//刷新议题详情
                        Toast.makeText(MyApplication.getmContext(), "结束议题成功", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }));
    }

    private void cancelIssue() {
        // The reason is trimmed, so whitespace alone counts as empty and stops the request with a
        // toast.
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(getContext(), "请输入取消说明", Toast.LENGTH_LONG).show();
            return;
        }
        // The trimmed reason is sent together with the issue id and the current user id.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class).cancelIssue(issueId, Constants.getUserId(), content)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(getActivity(), new ResultCallback() {
                    @Override
                    public void onNext(Object noDataBean) {
                        onCancelled((NoDataBean) noDataBean);
                    }

                    public void onCancelled(NoDataBean noDataBean) {
                        EventBusHelper.getInstance().post(new IssuesCollectionListNotifyBean(1));//刷新议题列表
                        EventBusHelper.getInstance().post(new IssuesDetailModuleDisplayNotifyBean());//刷新议题详情
                        Toast.makeText(MyApplication.getmContext(), "取消成功", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }));
    }
}
