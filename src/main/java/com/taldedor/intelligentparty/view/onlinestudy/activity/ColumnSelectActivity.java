/*
 * Lets the user pick one resource column and hands the choice back to the caller. It reads the
 * current column id and a module type from the intent, loads the columns for that module, marks
 * the one matching the current id, and shows them in a list. On confirm it returns the first
 * marked column's id and name with RESULT_OK; the back button finishes without setting a result.
 */
package com.taldedor.intelligentparty.view.onlinestudy.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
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
import com.taldedor.intelligentparty.view.onlinestudy.adapter.ColumnSelectAdapter;
import com.taldedor.intelligentparty.view.onlinestudy.bean.ResourceColumnBean;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.Result2SchedulerTransformer;
import unnamed.RetrofitClient;
import com.jaeger.library.StatusBarUtil;

public class ColumnSelectActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Same list the adapter is built with, so adding to it and notifying the adapter updates the
     * rows.
     */
    private List<ResourceColumnBean> columnList;
    private ColumnSelectAdapter adapter;
    /**
     * Starts as the caller's current choice, used to pre-mark a row; on confirm it is overwritten
     * with the actual choice.
     */
    private String selectedColumnId;
    private String selectedColumnName;
    /**
     * Passed unchanged to the column request to pick which columns are loaded.
     */
    private String moduleType;

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this,Color.WHITE, 0);

        tvTitle.setText("栏目选择");
        tvCommit.setVisibility(View.VISIBLE);
        tvCommit.setText("确定");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));

        selectedColumnId = getIntent().getStringExtra("columnId");
        moduleType = getIntent().getStringExtra("moduleType");

        columnList = new ArrayList<>();

        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new ColumnSelectAdapter(this, columnList);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build();
        PartyApiService apiService = retrofit.create(PartyApiService.class);
        // Rows are appended to columnList, which starts empty, so the list holds exactly the
        // columns from this one response.
        apiService.getResourceColumns(moduleType)
                .compose(new Result2SchedulerTransformer<List<ResourceColumnBean>>())
                .subscribe(new ProgressSubscriber<List<ResourceColumnBean>>(this, new ResultCallback<List<ResourceColumnBean>>() {
                    @Override
                    public void onNext(List<ResourceColumnBean> beanList) {
                        dispatchColumns(beanList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    private void dispatchColumns(List<ResourceColumnBean> beanList){
                        // A null response leaves the list empty, and the adapter is not notified.
                        if(beanList != null){
                            columnList.addAll(beanList);
                            // Only the first column whose id equals the current choice is marked;
                            // with no current choice, none is marked.
                            if(selectedColumnId != null){
                                try {
                                    for(int i = 0;i < columnList.size();i ++){
                                        // A column with a null id throws here; the catch ends the
                                        // search and the list is still shown, possibly with
                                        // nothing marked.
                                        if(columnList.get(i).id.equals(selectedColumnId)){
                                            columnList.get(i).isSelect = true;
                                            break;
                                        }
                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                }));
    }

    @Override
    public int getLayout() {
        return R.layout.activity_column_select;
    }

    @OnClick({R.id.iv_back, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                // Reads the marks from the adapter's list and takes the first marked column only.
                List<ResourceColumnBean> list = adapter.getColumns();
                // Reset first so that, with nothing marked, the result carries a null id and name,
                // still with RESULT_OK.
                selectedColumnId = null;
                selectedColumnName = null;
                if(list != null){
                    for(int i = 0;i < list.size();i ++){
                        if(list.get(i).isSelect){
                            selectedColumnId = list.get(i).id;
                            selectedColumnName = list.get(i).name;
                            break;
                        }
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("id",selectedColumnId);
                intent.putExtra("name",selectedColumnName);
                setResult(Activity.RESULT_OK,intent);
                finish();
                break;
        }
    }
}
