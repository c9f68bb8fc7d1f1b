/*
 * Shows the audit process steps for a single record whose id comes from the "id" argument. The
 * request is sent only when the fragment first becomes visible, so a fragment that is never shown
 * never loads. Each result replaces the whole list, and an empty or null result shows the no-data
 * view. There is no paging or refresh control.
 */
package com.taldedor.intelligentparty.view.audit_system.fragment;

import rx.Subscriber;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.audit_system.adapter.AuditSystemProcessAdapter;
import com.taldedor.intelligentparty.view.audit_system.bean.AuditSystemProcessBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.Result2SchedulerTransformer;
import unnamed.RetrofitClient;

public class AuditSystemProcessFragment extends BaseFragment2 {

    @BindView(R.id.rv_process_list)
    RecyclerView rvProcessList;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    private List<AuditSystemProcessBean> processList;
    private AuditSystemProcessAdapter adapter;
    /**
     * Stays null when no arguments are passed, and is then sent as null.
     */
    private String processId;
    /**
     * A fixed value sent with every process request alongside processId.
     */
    private String typeId = "18";

    @Override
    public int getLayout() {
        return R.layout.fragment_audit_system_process;
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            processId = getArguments().getString("id");
        }
        rvProcessList.setLayoutManager(new LinearLayoutManager(getContext()));
        processList = new ArrayList<>();
        adapter = new AuditSystemProcessAdapter(getContext(), processList);
        rvProcessList.setAdapter(adapter);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onFragmentFirstVisible() {
        // Loading here rather than in initData holds the network call back until the page is first
        // shown.
        loadProcess();
    }

    private void loadProcess() {
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build()
                .create(PartyApiService.class)
                .getAuditProcessList(processId, typeId)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber<List<AuditSystemProcessBean>>() {
                    @Override
                    public void onNext(List<AuditSystemProcessBean> o) {
                        showProcess(o);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // On failure the list and the no-data view are left as they were.
                        Toast.makeText(MyApplication.getmContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void showProcess(List<AuditSystemProcessBean> data) {
        // Each response replaces the previous list rather than adding to it.
        processList.clear();
        if (data != null && data.size() > 0) {
            processList.addAll(data);
        }
        if (processList.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

}
