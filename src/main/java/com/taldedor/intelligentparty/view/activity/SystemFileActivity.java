/*
 * Lists every file of the system-file module from the Java server. initView ties the list view to
 * the adapter, and initData fetches the whole module in one request. The reply replaces the
 * contents of files, and the no-data text shows only when nothing came back.
 */
package com.taldedor.intelligentparty.view.activity;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.adapter.SystemFileAdapter;
import com.taldedor.intelligentparty.view.onlinestudy.bean.ResourceListBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.Result2SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;

/**
 * 系统文件
 * All files of the system-file module ("33"); the home page shows the first five of them.
 */
public class SystemFileActivity extends BaseActivity2 {

    /**
     * The list handed to the adapter; it is cleared and refilled in place rather than replaced,
     * and the adapter is then told through notifyDataSetChanged.
     */
    private List<ResourceListBean.AaDataBean> files = new ArrayList<>();
    private SystemFileAdapter adapter;
    private TextView tvNoData;

    @Override
    public int getLayout() {
        return R.layout.activity_system_file_list;
    }

    @Override
    public void initView() {
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("系统文件");
        tvNoData = findViewById(R.id.tv_no_data);
        RecyclerView rvFiles = findViewById(R.id.rv_system_file_list);
        rvFiles.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SystemFileAdapter(this, files);
        rvFiles.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // Only the module "33" and the values 1 and 9999 are given, and every other filter is
        // null; no further pages are loaded after this one.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build()
                .create(PartyApiService.class)
                .getNormalResourceListWithModule(null, null, null, null, null, "33", 1, 9999)
                .compose(new Result2SchedulerTransformer<ResourceListBean>())
                .subscribe(new ProgressSubscriber<ResourceListBean>(this, new ResultCallback<ResourceListBean>() {
                    @Override
                    public void onNext(ResourceListBean list) {
                        // Cleared first, so each reply replaces the old rows instead of adding to
                        // them; a null reply or a null aaData leaves the list empty and shows the
                        // no-data text.
                        files.clear();
                        if (list != null && list.aaData != null) {
                            files.addAll(list.aaData);
                        }
                        tvNoData.setVisibility(files.size() == 0 ? View.VISIBLE : View.GONE);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }
}
