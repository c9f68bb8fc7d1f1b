/*
 * Shows a vertical list of file-library entries fetched from the Java backend, with a confirm
 * button in the title bar. fileList and the adapter are created in initView and must exist before
 * loadFileList's callback fills them. The adapter is constructed over fileList, so results are
 * always added to that same list object and then announced with notifyDataSetChanged. Errors from
 * the request are only shown as a long toast.
 */
package com.taldedor.intelligentparty.view.issues.activity;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.issues.adapter.FileLibrarySelectAdapter;
import com.taldedor.intelligentparty.view.issues.bean.FileLibraryBean;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.Result2SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;

public class FileLibrarySelectActivity extends BaseActivity2  {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    private FileLibrarySelectAdapter adapter;
    /**
     * Shared with the adapter: it is mutated in place and never reassigned after initView.
     */
    private List<FileLibraryBean> fileList;
    /**
     * Page index sent to the server, starting at 1. Page 1 replaces the list contents, while any
     * other page appends to them.
     */
    private int pageNo = 1;
    private int pageSize = 10;

    @Override
    public int getLayout() {
        return R.layout.activity_file_library_select;
    }

    @Override
    public void initView() {
        tvTitle.setText("文件库");
        tvCommit.setText("确认");
        tvCommit.setVisibility(View.VISIBLE);

        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        fileList = new ArrayList<>();
        adapter = new FileLibrarySelectAdapter(this, fileList);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        loadFileList();
    }

    private void loadFileList() {
        // Derives a Retrofit instance from the shared client with the Java base URL swapped in, so
        // the shared client's other settings carry over.
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build();
        // Requests page pageNo with pageSize entries (1 and 10 here); the first argument is sent
        // as null.
        retrofit.create(PartyApiService.class).getFileLibraryList(null, pageNo, pageSize)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback<List<FileLibraryBean>>() {
                    @Override
                    public void onNext(List<FileLibraryBean> o) {
                        showFileList(o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }));
    }

    /**
     * Example: with pageNo 1 and 10 results, the old rows are cleared and the 10 added. A null or
     * empty result leaves the list empty on page 1 but still refreshes the adapter.
     */
    private void showFileList(List<FileLibraryBean> files) {
        if(pageNo == 1) {
            fileList.clear();
        }
        if(files != null && files.size() > 0) {
            fileList.addAll(files);
        }
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.iv_back, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                break;
        }
    }
}
