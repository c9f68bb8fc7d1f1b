/*
 * Lists the people taking part in one appraisal. initView reads the appraisal id and an optional
 * title from the intent and attaches an adapter to an empty list. initData sends one paged
 * request, and the response replaces the list contents before the adapter is told to redraw.
 */
package com.taldedor.intelligentparty.view.appraisal.activity;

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
import com.taldedor.intelligentparty.view.appraisal.adapter.AppraisalManagePeopleAdapter;
import com.taldedor.intelligentparty.view.appraisal.bean.AppraisalManagePeopleBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.Result2SchedulerTransformer;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import com.jaeger.library.StatusBarUtil;

public class AppraisalManagePeopleActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private String appraisalId;
    /**
     * Always the first page; nothing in this screen changes it.
     */
    private int pageNum = 1;
    /**
     * Integer.MAX_VALUE as the page size asks for every person in that single first page, so no
     * further paging is done.
     */
    private int pageSize = Integer.MAX_VALUE;
    /**
     * Shared with the adapter and refilled in place by showPeople.
     */
    private List<AppraisalManagePeopleBean.PageData> pageDataList;
    private AppraisalManagePeopleAdapter adapter;

    @Override
    public int getLayout() {
        return R.layout.activity_appraisal_manage_people;
    }

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);

        appraisalId = getIntent().getStringExtra("id");
        // Without a title extra the header keeps the layout's text.
        String title = getIntent().getStringExtra("title");
        if (title != null) tvTitle.setText(title);
        rvList.setLayoutManager(new LinearLayoutManager(this));

        pageDataList = new ArrayList<>();
        adapter = new AppraisalManagePeopleAdapter(this, pageDataList);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initData() {
        //加载考评人员
        loadPeople();
    }

    @Override
    public void initListener() {

    }


    /**
     * 加载考评人员
     */
    private void loadPeople() {
        // Builds a service from the shared Retrofit client with the Java base URL. The response
        // goes to showPeople, and any error becomes a toast of its message.
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build().create(PartyApiService.class)
                .getAppraisalManagePeople(appraisalId, pageNum, pageSize)
                .compose(new Result2SchedulerTransformer<AppraisalManagePeopleBean>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback<AppraisalManagePeopleBean>() {
                    @Override
                    public void onNext(AppraisalManagePeopleBean o) {
                        onPeopleBean(o);
                    }

                    public void onPeopleBean(AppraisalManagePeopleBean bean) {
                        showPeople(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * The list is cleared first, so a null response or null pageData leaves it empty rather than
     * showing stale rows, and the adapter is refreshed in every case.
     */
    private void showPeople(AppraisalManagePeopleBean data) {
        pageDataList.clear();
        if (data != null && data.pageData != null) {
            pageDataList.addAll(data.pageData);
        }
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
