/*
 * Collects a reply text for the item whose id arrives in the fragment arguments and sends both to
 * replyDisciplineProsecution. impeachId is read in initView, so that must run before the reply
 * button is tapped. On success the host activity finishes with RESULT_OK, the same result code
 * ImpeachReportManageFragment checks to mark a row as replied.
 */
package com.taldedor.intelligentparty.view.impeach_report.fragment;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;
import com.taldedor.intelligentparty.util.UrlUtil;

import retrofit2.Retrofit;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.Result2SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;

public class ImpeachReportReplyFragment extends BaseFragment2 {

    @BindView(R.id.et_content)
    VoiceEditText etContent;

    private String impeachId;

    @Override
    public void initView() {
        // Arguments are optional here; without them impeachId stays null.
        if(getArguments()!=null){
            impeachId=getArguments().getString("id");
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_impeach_report_reply;
    }

    @Override
    public void initListener() {

    }

    @OnClick(R.id.tv_reply)
    public void onViewClicked() {
        // The text is trimmed, so input of only spaces counts as empty and is rejected with a
        // prompt before any request is made.
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(getContext(), "请输入回复信息", Toast.LENGTH_SHORT).show();
            return;
        }

        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build();
        PartyApiService service = retrofit.create(PartyApiService.class);
        // The Integer result is not inspected; any successful response counts as a sent reply.
        service.replyDisciplineProsecution(impeachId,content)
                .compose(new Result2SchedulerTransformer<Integer>())
                .subscribe(new ProgressSubscriber(getActivity(), new ResultCallback<Integer>() {
                    @Override
                    public void onNext(Integer response) {
                        showReplySuccess(response);
                    }

                    private void showReplySuccess(Integer response) {
                        Toast.makeText(MyApplication.getmContext(), "回复成功", Toast.LENGTH_SHORT).show();
                        // The activity may already be gone when the response arrives. Otherwise
                        // RESULT_OK is set before finish so the caller's onActivityResult sees it.
                        if(getActivity()!=null){
                            getActivity().setResult(Activity.RESULT_OK);
                            getActivity().finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }
}
