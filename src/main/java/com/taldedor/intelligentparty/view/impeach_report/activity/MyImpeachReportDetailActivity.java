/*
 * Shows one report in detail: its type, creation time and HTML content, a grid of attached files
 * and a list of handling steps. initView reads the report id from the launching intent's "id"
 * extra, and initData requests that report once. showDetail fills the text views and web view, and
 * appends the attachments and steps into lists shared with their adapters. A failed request only
 * shows the throwable's message in a toast.
 */
package com.taldedor.intelligentparty.view.impeach_report.activity;

import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.util.StringUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.impeach_report.adapter.ImpeachReportDetailFileAdapter;
import com.taldedor.intelligentparty.view.impeach_report.adapter.ImpeachReportHandleProgressAdapter;
import com.taldedor.intelligentparty.view.impeach_report.bean.ImpeachReportManageBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Retrofit;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.Result2SchedulerTransformer;
import unnamed.PartyApiService;
import unnamed.RetrofitClient;
import com.jaeger.library.StatusBarUtil;

public class MyImpeachReportDetailActivity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.wv_content)
    WebView wvContent;
    @BindView(R.id.rv_file_list)
    RecyclerView rvFileList;
    @BindView(R.id.rv_process_list)
    RecyclerView rvProcessList;
    /**
     * Null if the launching intent has no "id" extra; it is passed to the detail request
     * unchanged.
     */
    private String id;
    private List<ImpeachReportManageBean.PageDataBean.FilesListBean> fileList;
    private ImpeachReportDetailFileAdapter fileAdapter;
    private List<ImpeachReportManageBean.PageDataBean.ProceListBean> processList;
    private ImpeachReportHandleProgressAdapter processAdapter;

    @Override
    public void initView() {
        id = getIntent().getStringExtra("id");
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white),0);
        StatusBarUtil.setTransparent(this);
        tvTitle.setText("举报详情");
        // Attachments are laid out four per row.
        rvFileList.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        fileList = new ArrayList<>();
        fileAdapter = new ImpeachReportDetailFileAdapter(this, fileList);
        rvFileList.setAdapter(fileAdapter);
        rvProcessList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        processList = new ArrayList<>();
        processAdapter = new ImpeachReportHandleProgressAdapter(this, processList);
        rvProcessList.setAdapter(processAdapter);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_my_impeach_report_detail;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        //加载详情数据
        loadDetail();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    private void loadDetail() {
        //加载详情数据
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build();
        PartyApiService partyApiService = retrofit.create(PartyApiService.class);
        // A new Retrofit with the Java base URL is built for this single request.
        partyApiService.getMyImpeachReportDetail(id)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<>(this, new ResultCallback<ImpeachReportManageBean.PageDataBean>() {
                    @Override
                    public void onNext(ImpeachReportManageBean.PageDataBean bean) {
                        //显示数据
                        showDetail(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void showDetail(ImpeachReportManageBean.PageDataBean bean) {
        // A null bean leaves the screen unchanged. Each field below is set only when it is
        // non-null, so a missing value keeps what the layout already shows.
        if (bean == null) {
            return;
        }
        //类型
        if (bean.typeName != null) {
            tvType.setText("举报类型:" + bean.typeName);
        }
        //内容
        if (bean.context != null) {
            // The report body is treated as HTML. It is passed through
            // StringUtils.handleWebviewText and loaded into the web view as UTF-8 text/html with a
            // null base URL.
            wvContent.loadDataWithBaseURL(null, StringUtils.handleWebviewText(bean.context), "text/html", "utf-8", null);
        }
        //时间
        if (bean.createTime != null) {
            // createTime is wrapped in a Date and formatted with the pattern yyyy-MM-dd HH:mm. A
            // null result from the formatter leaves the time view untouched.
            String timeStr = DateUtil.dateToString(new Date(bean.createTime), "yyyy-MM-dd HH:mm");
            if (timeStr != null) {
                tvTime.setText(timeStr);
            }
        }
        //附件
        if(bean.filesList != null){
            // Appended without clearing. In the shown code only initData calls loadDetail, so the
            // list starts empty.
            fileList.addAll(bean.filesList);
        }
        // The adapter is notified even when no files were added.
        fileAdapter.notifyDataSetChanged();
        //处理进度
        if(bean.processList != null){
            // The bean's processList field feeds this activity's processList, which the progress
            // adapter shares.
            processList.addAll(bean.processList);
        }
        processAdapter.notifyDataSetChanged();
    }
}
