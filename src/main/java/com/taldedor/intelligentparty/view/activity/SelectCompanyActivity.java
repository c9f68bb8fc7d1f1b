/*
 * Lets the user pick a group company from a list fetched from the server. initView reads the
 * currently chosen company name from the "company" extra and attaches the adapter to the shared
 * companies list, and initData then runs loadCompanies once. When the list arrives, showCompanies
 * appends it and marks the entry whose Company equals that name, so the adapter can show it as
 * checked.
 */
package com.taldedor.intelligentparty.view.activity;

import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.SelectCompanyBean;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.adapter.SelectCompanyAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

public class SelectCompanyActivity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Filled only by showCompanies and shared with the adapter by reference.
     */
    private List<SelectCompanyBean> companies;
    private SelectCompanyAdapter adapter;
    /**
     * Name passed in by the caller; it is null when the extra is missing, and then no row is
     * pre-checked.
     */
    private String selectedCompany;
    @Override
    public int getLayout() {
        return R.layout.activity_select_company;
    }

    @Override
    public void initView() {
        selectedCompany = this.getIntent().getStringExtra("company");
        StatusBarUtil.setTransparent(this);
        // Tints the status bar white after making it transparent.
        StatusBarUtil.setColor(this,getResources().getColor(R.color.white) , 0);
        tvTitle.setText("集团公司选择");
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        companies = new ArrayList<>();
        adapter = new SelectCompanyAdapter(this, companies);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        loadCompanies();
    }

    /**
     * 公司集合获取
     */
    private void loadCompanies(){
        // Requests the company list with the stored token and sid against UrlUtil.getBaseUrlNet;
        // results and errors come back through the ResultCallback below.
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getBaseUrlNet())
                .build()
                .create(PartyApiService.class)
                .getCompanyList(Constants.getToken(), Constants.getSid())
                .compose(new SchedulerTransformer<List<SelectCompanyBean>>())
                .subscribe(new ProgressSubscriber<List<SelectCompanyBean>>(this, new ResultCallback<List<SelectCompanyBean>>() {
                    @Override
                    public void onNext(List<SelectCompanyBean> companyBeans) {
                        showCompanies(companyBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    public void showCompanies(List<SelectCompanyBean> companyBeans){
                        // Rows are appended to what is already there; loadCompanies runs once from
                        // initData, so the list starts empty. A null response adds nothing but
                        // still refreshes the adapter.
                        if(companyBeans != null){
                            companies.addAll(companyBeans);
                        }
                        if (selectedCompany != null) {
                            for(int i = 0; i < companies.size(); i++){
                                // Only the first row with a matching name is checked; the break
                                // stops the scan, so a duplicate name further down stays
                                // unchecked.
                                if(selectedCompany.equals(companies.get(i).Company)){
                                    companies.get(i).isCheck = true;
                                    break;
                                }
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                }));
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
