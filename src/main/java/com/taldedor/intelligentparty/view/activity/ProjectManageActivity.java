/*
 * Shows a paged list of projects with pull-down refresh, pull-up load-more and a reload on an
 * "update_project" event. Every path sets page and calls loadProjects, which requests that page
 * with the stored token through the shared Retrofit client. Page 1 creates a new adapter, later
 * pages are appended to the kept one, and a failure rolls page back. initView assigns token and
 * listView and registers both listeners; loadProjects relies on them, so it must run after
 * initView. onDestroy releases the event subscription.
 */
package com.taldedor.intelligentparty.view.activity;

import rx.Subscriber;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity;
import com.taldedor.intelligentparty.base.BasePresenter;
import com.taldedor.intelligentparty.bean.ProjectBean;
import com.taldedor.intelligentparty.util.SpUtils;
import com.h.widget.pulltorefresh.PullToRefreshBase;
import com.h.widget.pulltorefresh.PullToRefreshListView;

import java.util.List;

import rx.schedulers.Schedulers;

import unnamed.EventBusHelper;
import unnamed.RetrofitClient;
import unnamed.PartyApiService;
import unnamed.ProjectListAdapter;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.Subscription;

public class ProjectManageActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv_project)
    PullToRefreshListView pullToRefreshListView;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    private String token;
    @BindView(R.id.iv_project_manage_empty)
    ImageView ivEmpty;
    /**
     * Created for page 1 only, with later pages added to it, so it stays null until a non-empty
     * first page has loaded.
     */
    private ProjectListAdapter adapter;
    private ListView listView;
    /**
     * 1-based page of the last request: set to 1 by refresh and by the update event, and
     * incremented by pull-up.
     */
    private int page = 1;
    private Subscription eventSubscription;


    @Override
    public int getLayoutId() {
        return R.layout.activity_project_manage;
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    @Override
    public void initData() {
        loadProjects();
    }

    private void loadProjects() {
        // Unlike the plan screens, this call uses the Retrofit client as returned by getRetrofit,
        // without rebuilding it on a stored base URL.
        RetrofitClient.getRetrofit().create(PartyApiService.class)
                .getProjectInfoPage(token, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        pullToRefreshListView.onPullDownRefreshComplete();
                        pullToRefreshListView.onPullUpRefreshComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("error", e.toString());
                        // Undoes a pull-up increment: if a request for page 3 fails, page returns
                        // to 2 and the next pull-up asks for 3 again. Page 1 stays 1.
                        if (page > 1) {
                            page--;
                        }
                        pullToRefreshListView.onPullDownRefreshComplete();
                        pullToRefreshListView.onPullUpRefreshComplete();
                        // The empty image is shown on any failure, even when earlier pages are
                        // still listed.
                        ivEmpty.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(Object result) {
                        ProjectBean bean = (ProjectBean) result;
                        showProjects(bean);
                    }

                    void showProjects(ProjectBean bean) {
                        Log.e("project_size", "" + bean.data.size());
                        for (int i = 0; i < bean.data.size(); i++) {
                            Log.e("data", bean.data.get(i).toString());
                        }

                        // A code other than 0 leaves the list unchanged, while page keeps its new
                        // value.
                        if (bean.code == 0) {
                            if (page == 1) {
                                List<ProjectBean.Data> projects = bean.data;
                                // An empty first page shows the empty image but does not replace
                                // the adapter, so rows from a previous load remain in the list.
                                if (projects.size() > 0) {
                                    ivEmpty.setVisibility(View.GONE);
                                    // keep the adapter so later pages can be appended to it
                                    adapter = new ProjectListAdapter(ProjectManageActivity.this, bean.data, R.layout.item_project_list);
                                    listView.setAdapter(adapter);
                                } else {
                                    ivEmpty.setVisibility(View.VISIBLE);
                                }
                            } else if (adapter != null) {
                                adapter.addAll(bean.data);
                            }
                        }
                    }
                });

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        eventSubscription = EventBusHelper.getInstance().toObservable(String.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String str) {
                        // Only "update_project" triggers a reload, and the reload starts again
                        // from page 1.
                        if (str.equals("update_project")) {
                            page = 1;
                            loadProjects();
                        }
                    }
                });
        token = SpUtils.getString(this, "token", "");
        tvTitle.setText("项目管理");
        ivAdd.setVisibility(View.VISIBLE);
        // Both pull directions are enabled here, and bindRefreshListener maps them to page 1 and
        // page + 1.
        pullToRefreshListView.setPullRefreshEnabled(true);
        pullToRefreshListView.setPullLoadEnabled(true);
        // showProjects sets the adapter on this inner list, so it has to be assigned before the
        // first response arrives.
        listView = pullToRefreshListView.getRefreshableView();
        bindRefreshListener();
    }

    private void bindRefreshListener() {
        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                loadProjects();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Example: with pages 1 and 2 listed, a pull-up sets page to 3, and the response
                // is appended through adapter.addAll.
                page++;
                loadProjects();
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (eventSubscription != null) {
            // Stops event delivery, so an "update_project" sent after destruction no longer calls
            // loadProjects.
            eventSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @OnClick(R.id.img_back)
    public void closeActivity(View view) {
        if (view.getId() == R.id.img_back) {
            finish();
        }
    }


    @OnClick(R.id.iv_add)
    public void addProject(View view) {
        startActivity(new Intent(this, AddProjectActivity.class));
    }
}
