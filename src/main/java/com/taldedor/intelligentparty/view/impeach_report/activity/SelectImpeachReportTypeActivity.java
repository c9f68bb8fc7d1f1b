/*
 * Lets the user pick one report type and returns it to the caller. The launching intent's "id"
 * extra marks the type already chosen. After the type list loads, showTypes flags the first item
 * with that id. The confirm button returns the first flagged item's id and name as extras, while
 * back finishes without setting a result.
 */
package com.taldedor.intelligentparty.view.impeach_report.activity;

import android.content.Intent;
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
import com.taldedor.intelligentparty.view.impeach_report.adapter.SelectImpeachReportTypeAdapter;
import com.taldedor.intelligentparty.view.impeach_report.bean.ImpeachReportTypeBean;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.Result2SchedulerTransformer;
import unnamed.PartyApiService;
import unnamed.RetrofitClient;
import com.jaeger.library.StatusBarUtil;

public class SelectImpeachReportTypeActivity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.rv_type_list)
    RecyclerView rvTypeList;
    private List<ImpeachReportTypeBean.PageDataBean> typeList;
    private SelectImpeachReportTypeAdapter typeAdapter;
    /**
     * Sent unchanged as the status argument of the type list request.
     */
    private String status = "1";
    /**
     * Null when no "id" extra was passed, in which case nothing is preselected.
     */
    private String  selectedId;//已经选择的id

    @Override
    public void initView() {
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white),0);
        tvTitle.setText("选择");
        tvCommit.setText("确定");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvCommit.setVisibility(View.VISIBLE);
        rvTypeList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        typeList = new ArrayList<>();
        typeAdapter = new SelectImpeachReportTypeAdapter(this, typeList);
        rvTypeList.setAdapter(typeAdapter);
        // Read after the adapter is set up; it is used only once the type list has arrived.
        selectedId = getIntent().getStringExtra("id");
    }

    @Override
    public int getLayout() {
        return R.layout.activity_select_impeach_report_type;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        //加载数据
        loadTypes();
    }

    @OnClick({R.id.iv_back, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                submitSelection();
                break;
        }
    }

    private void loadTypes() {
        //加载类型
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build();
        PartyApiService partyApiService = retrofit.create(PartyApiService.class);
        // Each call builds a new Retrofit with the Java base URL. An error only shows the
        // throwable's message in a toast.
        partyApiService.getImpeachReportTypeList(status)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<>(this, new ResultCallback<ImpeachReportTypeBean>() {
                    @Override
                    public void onNext(ImpeachReportTypeBean bean) {
                        //显示类型
                        showTypes(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void showTypes(ImpeachReportTypeBean bean) {
        // Items are appended, so the list relies on loadTypes running once; in the shown code only
        // initData calls it.
        if (bean != null && bean.pageData != null) {
            typeList.addAll(bean.pageData);
        }
        //选中已经选择的
        if(selectedId != null){
            // Stops at the first item whose id equals selectedId. For example, with selectedId "2"
            // and items with ids "1", "2" and "3", only the second item is flagged.
            for(int i=0;i<typeList.size();i++){
                if(selectedId.equals(typeList.get(i).id)){
                    typeList.get(i).isSelectLocal = true;
                    break;
                }
            }
        }
        typeAdapter.notifyDataSetChanged();
    }

    //确定
    private void submitSelection() {
        String id = null;
        String name = null;
        // Takes the first flagged item in list order; if several items are flagged, the later ones
        // are ignored.
        for (int i = 0; i < typeList.size(); i++) {
            if (typeList.get(i).isSelectLocal) {
                id = typeList.get(i).id;
                name = typeList.get(i).name;
                break;
            }
        }
        Intent intent = new Intent();
        // With nothing flagged, neither extra is added, yet the result is still RESULT_OK. The
        // caller must therefore handle a missing id and name.
        if (id != null) {
            intent.putExtra("id", id);
        }
        if (name != null) {
            intent.putExtra("name", name);
        }
        setResult(RESULT_OK, intent);
        finish();
    }
}
