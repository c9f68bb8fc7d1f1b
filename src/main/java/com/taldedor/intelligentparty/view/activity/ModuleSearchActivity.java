/*
 * Lets the user search modules by name and shows the matches in a four-column grid. Typing
 * switches the action label between 搜索 and 取消, and tapping the label either runs searchModules or
 * closes the screen, depending on its text. searchModules sends the trimmed name with the token,
 * sid and moduleType to the searchModule endpoint. filterModules then rebuilds moduleList from the
 * reply and notifies the adapter.
 */
package com.taldedor.intelligentparty.view.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.MoreModuleBean;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.adapter.ModuleSearchAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

/**
 * 模块搜索界面
 */
public class ModuleSearchActivity extends BaseActivity2 {
    @BindView(R.id.et_search_name)
    EditText etSearchName;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rv_module_list)
    RecyclerView rvModuleList;
    /**
     * Fixed at "1" and sent as the type argument of every search.
     */
    private String moduleType = "1";
    private String parentType = "1";
    //模块列表
    private List<MoreModuleBean> moduleList;
    private ModuleSearchAdapter adapter;

    @Override
    public int getLayout() {
        return R.layout.activity_module_search;
    }

    @Override
    public void initView() {
        StatusBarUtil.setColor(ModuleSearchActivity.this,getResources().getColor(R.color.white),0);
        StatusBarUtil.setLightMode(this);
        rvModuleList.setLayoutManager(new GridLayoutManager(this, 4));
        // This is the list instance handed to the adapter, so later updates clear and refill it in
        // place instead of assigning a new list.
        moduleList = new ArrayList<>();
        adapter = new ModuleSearchAdapter(this, moduleList);
        rvModuleList.setAdapter(adapter);

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        etSearchName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The check uses the untrimmed text, so typing only spaces shows 搜索. searchModules
                // then trims the spaces away and asks for a name instead of searching.
                if(!TextUtils.isEmpty(s.toString())){
                    tvSearch.setText("搜索");
                }else{
                    tvSearch.setText("取消");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick(R.id.tv_search)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                // The action follows the current label text, not the field content; a label that
                // is neither 取消 nor 搜索 does nothing.
                String s = tvSearch.getText().toString();
                if("取消".equals(s)){
                    finish();
                }else  if("搜索".equals(s)){
                    searchModules();
                }
                break;
        }
    }

    /**
     * 搜索符合条件的模块
     */
    private void searchModules(){
        String searchName = etSearchName.getText().toString().trim();
        if(TextUtils.isEmpty(searchName)){
            Toast.makeText(this, "请输入搜索名称", Toast.LENGTH_SHORT).show();
            return;
        }
        // A copy of the shared Retrofit builder is pointed at getBaseUrlNet, leaving the shared
        // client unchanged.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlNet())
                .build().create(PartyApiService.class)
                .searchModule(Constants.getToken(),Constants.getSid(),moduleType,searchName)
                .compose(new SchedulerTransformer<List<MoreModuleBean>>())
                .subscribe(new ProgressSubscriber<>(this, new ResultCallback<List<MoreModuleBean>>() {
                    @Override
                    public void onNext(List<MoreModuleBean> data) {
                        filterModules(data);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Toast.makeText(MyApplication.getmContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * 过滤模块
     */
    private void filterModules(List<MoreModuleBean> modules){
        // Clearing first means a null or empty reply empties the grid instead of leaving the
        // earlier results on screen.
        moduleList.clear();
        if(modules != null && modules.size() > 0){
            for (int i = 0; i < modules.size(); i++) {
                String parentId = modules.get(i).modularParentId;
                // An entry is kept only when its modularUrl is non-empty and its modularParentId
                // is not "0"; a null parent id passes. For example, of {url "", parent "5"}, {url
                // "a", parent "0"} and {url "a", parent "7"}, only the last is shown.
                if(!TextUtils.isEmpty(modules.get(i).modularUrl) && !"0".equals(parentId)){
                    moduleList.add(modules.get(i));
                }
            }
        }
        adapter.notifyDataSetChanged();
    }
}
