/*
 * Shows the feelings entries attached to one resource and opens AddEditFeelingsActivity to add
 * another. initView reads the resource and column extras into fields and sets up the list.
 * loadFeelings runs on every onResume, so the list is fetched when the screen first appears and
 * again after returning from the editor. Each response replaces feelingsList completely through
 * showFeelings, with no paging.
 */
package com.taldedor.intelligentparty.view.onlinestudy.activity;

import rx.Subscriber;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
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
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.onlinestudy.adapter.ResourceFeelingsListAdapter;
import com.taldedor.intelligentparty.view.onlinestudy.bean.FeelingsBean;

import java.util.ArrayList;
import java.util.List;

import com.jaeger.library.StatusBarUtil;
import unnamed.PartyApiService;
import unnamed.Result2SchedulerTransformer;
import unnamed.RetrofitClient;

public class ResourceFeelingsListActivity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_more)
    ImageView ivAdd;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * Handed to the adapter by reference and refilled in place before each notifyDataSetChanged.
     */
    private List<FeelingsBean> feelingsList;
    private ResourceFeelingsListAdapter adapter;
    
    /**
     * Read from the launching intent in initView. All of these except feelingsType are forwarded
     * unchanged to the editor.
     */
    private String type;
    private String feelingsType;
    private String columnId;
    private String columnName; 
    private String resourceId;
    private String resourceName;

    @Override
    public int getLayout() {
        return R.layout.activity_resource_feelings_list;
    }

    @Override
    public void initView() {
        resourceId = getIntent().getStringExtra("resourceId");
        type = getIntent().getStringExtra("type");
        feelingsType = getIntent().getStringExtra("feelingsType");
        columnId = getIntent().getStringExtra("columnId");
        columnName = getIntent().getStringExtra("columnName");
        resourceName = getIntent().getStringExtra("resourceName");
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvTitle.setText("心得列表");

        // Shows iv_more, which this screen uses as the add button.
        ivAdd.setVisibility(View.VISIBLE);

        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        feelingsList = new ArrayList<>();
        adapter = new ResourceFeelingsListAdapter(this, feelingsList);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }
    
    @Override
    public void onResume() {
        // Reloading here, after super, refreshes the list each time the screen returns to the
        // foreground, including after an entry is added.
        super.onResume();
        loadFeelings();
    }

    @OnClick({R.id.iv_back, R.id.iv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.iv_more:
                // Forwards the extras read in initView, except that feelingsType is sent as the
                // literal "1".
                Intent intent = new Intent(this, AddEditFeelingsActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("feelingsType", "1");
                intent.putExtra("columnId", columnId);
                intent.putExtra("columnName", columnName);
                intent.putExtra("resourceId", resourceId);
                intent.putExtra("resourceName", resourceName);
                startActivity(intent);
                break;
        }
    }

    /**
     * Fetches the entries for resourceId with Constants.getUserId() and a fixed "1" argument. The
     * result is cast unchecked to List<FeelingsBean>. An error only shows its message as a toast
     * and leaves the current list in place.
     */
    private void loadFeelings() {
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build()
                .create(PartyApiService.class)
                .getResourceFeelingsList(Constants.getUserId(), "1", resourceId)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        List<FeelingsBean> list = (List<FeelingsBean>) o;
                        showFeelings(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
        
    }

    private void showFeelings(List<FeelingsBean> list) {
        // Clearing first makes each reload replace rather than duplicate rows. A null list leaves
        // it empty, which then shows tvNoData.
        feelingsList.clear();
        if (list != null) {
            feelingsList.addAll(list);
        }

        if (feelingsList.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }


        adapter.notifyDataSetChanged();

    }
}
