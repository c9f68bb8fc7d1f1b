/*
 * Loads the process records of one application from the server and shows them as a vertical list.
 * initView reads the record id from the fragment arguments and builds a shared list with its
 * adapter. When the fragment first becomes visible, loadRecords sends the request. Its callback
 * appends the returned records to that list and refreshes the adapter. A failed request shows a
 * short toast with the exception's message.
 */
package com.taldedor.intelligentparty.view.private_affairs_abroad.fragment;

import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.private_affairs_abroad.adapter.PrivateAffairsAbroadProcessRecordAdapter;
import com.taldedor.intelligentparty.view.private_affairs_abroad.bean.PrivateAffairsAbroadProcessRecordBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.Result2SchedulerTransformer;
import unnamed.RetrofitClient;

public class PrivateAffairsAbroadProcessRecordFragment extends BaseFragment2 {
    @BindView(R.id.rv_process_list)
    RecyclerView rvProcessList;

    /**
     * Read from the "id" argument; it stays null when no arguments were set and is then passed to
     * the request as it is.
     */
    private String recordId;
    private List<PrivateAffairsAbroadProcessRecordBean> records;
    private PrivateAffairsAbroadProcessRecordAdapter adapter;

    @Override
    public int getLayout() {
        return R.layout.fragment_private_affairs_abroad_process_record;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            // The id must be stored in the arguments under the key "id"; any other key leaves
            // recordId null.
            recordId = bundle.getString("id");
        }

        rvProcessList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        records = new ArrayList<>();
        adapter = new PrivateAffairsAbroadProcessRecordAdapter(getContext(), records);
        rvProcessList.setAdapter(adapter);
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        loadRecords();
    }

    private void loadRecords() {
        // Copies the shared Retrofit client through newBuilder with the Java base URL swapped in,
        // so the shared client keeps its own base URL while this service targets the other host.
        PartyApiService apiService = RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build()
                .create(PartyApiService.class);
        apiService.getAbroadProcessRecords(recordId)
                .compose(new Result2SchedulerTransformer<List<PrivateAffairsAbroadProcessRecordBean>>())
                .subscribe(new ProgressSubscriber<List<PrivateAffairsAbroadProcessRecordBean>>(getActivity(), new ResultCallback<List<PrivateAffairsAbroadProcessRecordBean>>() {
                    @Override
                    public void onNext(List<PrivateAffairsAbroadProcessRecordBean> privateAffairsAbroadProcessRecordBeans) {
                        // Hands the records to appendRecords, which also handles a null result.
                        appendRecords(privateAffairsAbroadProcessRecordBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Uses the application context, so the toast does not need the fragment's
                        // own context.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void appendRecords(List<PrivateAffairsAbroadProcessRecordBean> privateAffairsAbroadProcessRecordBeans) {
        // A null result leaves the list unchanged but still refreshes the adapter; an empty list
        // adds nothing.
        if (null != privateAffairsAbroadProcessRecordBeans) {
            // Appends instead of replacing, so a second load would show each record twice.
            records.addAll(privateAffairsAbroadProcessRecordBeans);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initListener() {

    }
}
