/*
 * Shows a list screen without a commit button. initData requests the people who have not studied
 * the resource, passing the "resourceId" and "deptId" extras as they are, either of which may be
 * null. A successful response refills the list the adapter shares and toggles the empty-state
 * text; a failure shows the error message in a toast.
 */
package com.taldedor.intelligentparty.view.onlinestudy.activity;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaeger.library.StatusBarUtil;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.onlinestudy.adapter.UnlearnPeopleAdapter;
import com.taldedor.intelligentparty.view.onlinestudy.bean.MyAttentionListBean;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import unnamed.PartyApiService;
import unnamed.Result2SchedulerTransformer;
import unnamed.RetrofitClient;

/**
 * 未学习人员: the people who have not studied a resource ("resourceId"), within one branch when
 * "deptId" is given.
 */
public class UnlearnPeopleActivity extends BaseActivity2 {
    /**
     * The adapter holds this same list object, so it is cleared and refilled in place rather than
     * replaced.
     */
    private final List<MyAttentionListBean.UserVo> people = new ArrayList<>();
    private UnlearnPeopleAdapter adapter;
    private TextView tvNoData;

    @Override
    public int getLayout() {
        return R.layout.activity_option_select;
    }

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
        ((TextView) findViewById(R.id.tv_title)).setText("未学习人员");
        // The screen only lists people, so the header's commit button is hidden.
        findViewById(R.id.tv_commit).setVisibility(View.GONE);
        tvNoData = findViewById(R.id.tv_no_data);
        RecyclerView rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter is created before initData runs, so the subscriber can refresh it as soon as
        // data arrives.
        adapter = new UnlearnPeopleAdapter(this, people);
        rvList.setAdapter(adapter);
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
        // newBuilder copies the shared Retrofit configuration and overrides only the base URL,
        // leaving the shared instance as it was.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build()
                .create(PartyApiService.class)
                .getUnlearnUserList(getIntent().getStringExtra("resourceId"), getIntent().getStringExtra("deptId"))
                .compose(new Result2SchedulerTransformer<List<MyAttentionListBean.UserVo>>())
                .subscribe(new Subscriber<List<MyAttentionListBean.UserVo>>() {
                    @Override
                    public void onNext(List<MyAttentionListBean.UserVo> list) {
                        // Clearing first keeps a repeated delivery from duplicating rows; a null
                        // list counts as empty.
                        people.clear();
                        if (list != null) {
                            people.addAll(list);
                        }
                        // The empty-state text shows only when no person came back.
                        tvNoData.setVisibility(people.isEmpty() ? View.VISIBLE : View.GONE);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure, the rows already shown stay in place and the empty state
                        // appears only if the list is empty. The toast uses the application
                        // context.
                        tvNoData.setVisibility(people.isEmpty() ? View.VISIBLE : View.GONE);
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
