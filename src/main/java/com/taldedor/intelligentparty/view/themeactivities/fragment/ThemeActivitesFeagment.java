/*
 * Shows a pull-to-refresh, pageable list of tasks of type "5" and lets the user open or delete
 * them. Refresh and load-more both go through loadData. It requests page pageNum with 20 rows and
 * hands the reply to updateList, which empties the list only for page 1, so later pages are
 * appended. Deleting a row calls the server and then starts a refresh. Each resume of the fragment
 * also starts a refresh.
 */
package com.taldedor.intelligentparty.view.themeactivities.fragment;

import rx.Subscriber;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.AbstractLazyLoadFragment;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.centralgrouplearning.activity.MyDistributionActivity;
import com.taldedor.intelligentparty.view.centralgrouplearning.activity.MyDistributionExamineActivity;
import com.taldedor.intelligentparty.view.centralgrouplearning.bean.RececiverBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ProgressSubscriber;
import unnamed.PartyApiService;
import unnamed.ResultCallback;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.ReceiverAdapter;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;

public class ThemeActivitesFeagment extends AbstractLazyLoadFragment {

    @BindView(R.id.recycler_special_study)
    RecyclerView recyclerSpecialStudy;
    @BindView(R.id.swipe_special_layout)
    SmartRefreshLayout swipeSpecialLayout;

    /**
     * Page last requested. Refresh sets it to 1 and load-more adds one, so a load-more before any
     * refresh also asks for page 1. onError steps it back so that a failed page is asked for
     * again.
     */
    private int pageNum = 0;
    private ReceiverAdapter adapter;
    /**
     * Rows shown, filled by updateList, which then calls notifyDataSetChanged on the adapter built
     * from this list.
     */
    private List<RececiverBean.DataBean> dataList;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_theme_activites_feagment;
    }

    @Override
    public void initView(View rootView) {
        recyclerSpecialStudy.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        dataList = new ArrayList<>();
        adapter = new ReceiverAdapter(getActivity(),dataList);
        recyclerSpecialStudy.setAdapter(adapter);
        // Runs after the adapter is created, because initListener sets listeners on it.
        initListener();
    }

    @Override
    public void initListener() {
        swipeSpecialLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: after a refresh pageNum is 1, so the first load-more asks for page 2.
                pageNum++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page 1 makes updateList clear the old rows before adding the reply.
                pageNum = 1;
                loadData();
            }
        });
        adapter.setOnItemClickListener(new ReceiverAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Status 1 opens the examine screen and status 0 the plain screen, both with the
                // same three extras. Any other status does nothing.
                if (dataList.get(position).getTaskStatus() == 1) {
                    Intent studyDistributionIntent = new Intent(getActivity(), MyDistributionExamineActivity.class);
                    studyDistributionIntent.putExtra("taskid", dataList.get(position).getTaskId());
                    studyDistributionIntent.putExtra("name", dataList.get(position).getTaskTitle());
                    studyDistributionIntent.putExtra("types", "5");
                    startActivity(studyDistributionIntent);
                } else if (dataList.get(position).getTaskStatus() == 0) {
                    Intent StudyListIntent = new Intent(getActivity(), MyDistributionActivity.class);
                    StudyListIntent.putExtra("taskid", dataList.get(position).getTaskId());
                    StudyListIntent.putExtra("name", dataList.get(position).getTaskTitle());
                    StudyListIntent.putExtra("types", "5");
                    startActivity(StudyListIntent);
                }
            }
        });
        adapter.setOnDeleteListener(new ReceiverAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                // The row is only removed from the screen by the reload that follows a successful
                // delete, not here.
                String taskId = dataList.get(position).getTaskId();
                deleteTask(taskId);
            }
        });
    }

    /**
     * On success, shows a toast and calls autoRefresh, which reloads page 1, so the deleted row
     * disappears only after that reload. On error, only the message is shown and the rows are left
     * as they are.
     */
    private void deleteTask(String taskId) {
        // Builds a Retrofit from the shared client for each call, with the base URL from
        // UrlUtil.getQuestionUrl.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl()).build().create(PartyApiService.class)
                .deleteTaskById(Constants.getToken(), Constants.getSid(), taskId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(getActivity(), new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        NoDataBean noDataBean = (NoDataBean) o;
                        Toast.makeText(MyApplication.getmContext(), "删除成功", Toast.LENGTH_SHORT).show();
                        swipeSpecialLayout.autoRefresh();
                    }

                    @Override
                    public void onError(Throwable message) {
                        Toast.makeText(MyApplication.getmContext(), message.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    @Override
    public void onFragmentResume() {
        // Each time the fragment resumes, the list reloads from page 1 through onRefresh.
        swipeSpecialLayout.autoRefresh();
    }

    /**
     * Only pageNum changes between calls. The other arguments are fixed, and the page size is
     * always 20.
     */
    private void loadData() {
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl()).build()
                .create(PartyApiService.class).getTaskListNotReal(Constants.getToken(), Constants.getSid(), null, null, null,
                "5", "9999",  pageNum, 20)
                .compose(new SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        updateList((List<RececiverBean.DataBean>) o);
                    }

                    @Override
                    public void onCompleted() {
                        // Either a refresh or a load-more may have started this request, so each
                        // state is checked and only the running one is finished.
                        if (swipeSpecialLayout.isRefreshing()) {
                            swipeSpecialLayout.finishRefresh();
                        }
                        if (swipeSpecialLayout.isLoading()) {
                            swipeSpecialLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (swipeSpecialLayout.isRefreshing()) {
                            swipeSpecialLayout.finishRefresh();
                        }
                        if (swipeSpecialLayout.isLoading()) {
                            swipeSpecialLayout.finishLoadMore();
                        }
                        // Undoes the load-more increment so the next load-more asks for the same
                        // page. Example: page 3 fails, pageNum goes back to 2, and the next
                        // load-more retries 3. At 1 it stays, since refresh sets 1 anyway.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void updateList(List<RececiverBean.DataBean> data) {
        // Only page 1 replaces the rows. Other pages are appended in reply order.
        if (pageNum == 1) {
            dataList.clear();
        }
        // A null or empty page adds nothing, but the adapter is still notified, so a refresh with
        // no rows shows an empty list.
        if (data != null && data.size() > 0) {
            dataList.addAll(data);
        }
        adapter.notifyDataSetChanged();
    }

}
