/*
 * Shows an approval flow as a vertical list. initView sets up the list with an adapter that has no
 * data and reads the "verifyId" argument. initData sends a request only when that id is present,
 * using the Java base URL with verifyId and verifyType. The result is cast to a list of
 * AuditSystemProcessBean and passed to showAuditProcess, and a failure shows its message as a
 * toast.
 */
package com.taldedor.intelligentparty.view.meet.fragment;

import rx.Subscriber;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.AbstractLazyLoadFragment;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.audit_system.bean.AuditSystemProcessBean;
import com.taldedor.intelligentparty.view.meet.adapter.MeetAuditProcessAdapter;

import java.util.List;

import unnamed.PartyApiService;
import unnamed.Result2SchedulerTransformer;
import unnamed.RetrofitClient;

/**
 * Views marked with BindView are filled from the layout returned by getLayoutRes before initView
 * uses them.
 */
public class MeetAuditProcessFragment extends AbstractLazyLoadFragment {

    @BindView(R.id.rv_process_list)
    RecyclerView rvProcessList;

    private MeetAuditProcessAdapter processAdapter;

    /**
     * 审核流程id、类型
     */
    private String verifyId, verifyType;


    @Override
    public int getLayoutRes() {
        return R.layout.fragment_meet_audit_process;
    }

    @Override
    public void initView(View contentView) {
        rvProcessList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Created with no list, so the view shows nothing until data is handed over.
        processAdapter = new MeetAuditProcessAdapter(getContext(), null);
        rvProcessList.setAdapter(processAdapter);

        if (getArguments() != null) {
            // verifyId stays null when there are no arguments, and then initData sends no request.
            verifyId = getArguments().getString("verifyId");
        }
    }

    @Override
    public void initData() {
        if (verifyId != null) {
            loadAuditProcess();
        }
    }

    /**
     * 加载审核流程信息
     */
    private void loadAuditProcess() {
        // Copies the shared Retrofit setup with the Java base URL; the shared client itself keeps
        // its own base URL.
        PartyApiService service = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava()).build()
                .create(PartyApiService.class);
        service.getAuditProcessList(verifyId, verifyType)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object data) {
                        // The cast is unchecked; the transformer's output is expected to be the
                        // process list.
                        showAuditProcess((List<AuditSystemProcessBean>) data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Uses the application context for the toast so the message does not
                        // depend on this fragment's activity.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }


    private void showAuditProcess(List<AuditSystemProcessBean> beans) {
    }

}
