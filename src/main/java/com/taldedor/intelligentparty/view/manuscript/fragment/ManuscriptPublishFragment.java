/*
 * Shows a paged audit-history list whose request is chosen by the fragment's "type" argument.
 * Refresh resets pageNo to 1 and load-more raises it. loadData fetches 10 items at offset
 * (pageNo-1)*10, and handleResult replaces or extends historyList, which the adapter shares, then
 * shows or hides the empty-state text. The first refresh is started when the fragment first
 * becomes visible, and resuming the fragment does not reload the list. Both a failed request and a
 * non-zero status move pageNo back, so the next load-more repeats that page.
 */
package com.taldedor.intelligentparty.view.manuscript.fragment;

import rx.Subscriber;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.base.BaseHttpResult2;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.view.manuscript.adapter.ManuscriptPublishAdapter;
import com.taldedor.intelligentparty.view.manuscript.bean.HistoryAuditBean;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import rx.schedulers.Schedulers;

import androidx.recyclerview.widget.DividerItemDecoration;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.PartyApiService;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.RetrofitClient;
import rx.android.schedulers.AndroidSchedulers;

public class ManuscriptPublishFragment extends BaseFragment2 {

    @BindView(R.id.rv_manuscript_list)
    RecyclerView rv_manuscript_list;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * This is the same list instance passed to the adapter in initView. loadData changes it in
     * place, so it must not be reassigned.
     */
    private List<HistoryAuditBean.AaDataBean> historyList;
    private ManuscriptPublishAdapter adapter;
    /**
     * userId is read in initView but is not sent by either request in loadData. type chooses the
     * request and is also handed to the adapter when it is built.
     */
    private String userId, type;
    /**
     * Page index, starting at 1. It becomes the request offset (pageNo-1)*10, is raised by
     * load-more and is lowered again on failure.
     */
    private int pageNo = 1;

    @Override
    public void initView() {
        if (getArguments() != null) {
            type = getArguments().getString("type");
        }

        userId = SpUtils.getString(getContext(), "uid", "");
        // Sets a MaterialHeader as the pull-to-refresh header.
        refreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
        rv_manuscript_list.addItemDecoration(new DividerItemDecoration(getContext(), RecyclerView.VERTICAL));
        rv_manuscript_list.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        historyList = new ArrayList<>();
        // type has to be read first, because the adapter receives its value here and is not given
        // any later change.
        adapter = new ManuscriptPublishAdapter(getContext(), historyList, type);
        rv_manuscript_list.setAdapter(adapter);
    }


    /**
     * Both gestures call loadData and differ only in pageNo. handleResult clears the list only
     * when pageNo is 1.
     */
    @Override
    public void initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNo++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                loadData();
            }
        });
    }


    @Override
    public void initData() {

    }

    /**
     * Starts the first load through the refresh callback, which sets pageNo to 1.
     */
    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();

        refreshLayout.autoRefresh();
    }

    /**
     * Does nothing while type is null. Otherwise it sends the request on the io scheduler and
     * handles the results on the main thread.
     */
    private void loadData() {
        if (type == null) {
            return;
        }
        if (type.equals("1")) {
            // Builds the base URL from the stored "BASE_URL_java" value plus a fixed path segment.
            // The request sends only the offset and the page size 10; for example, pageNo 4 gives
            // offset 30.
            String baseUrl = SpUtils.getString(MyApplication.getmContext(), "BASE_URL_java", "") + "cspwii/";
            RetrofitClient.getRetrofit().newBuilder()
                    .baseUrl(baseUrl)
                    .build()
                    .create(PartyApiService.class)
                    .getFirstTypeAuditHistory((pageNo-1)*10, 10)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<BaseHttpResult2<HistoryAuditBean>>() {
                        @Override
                        public void onNext(BaseHttpResult2<HistoryAuditBean> receiverTaskListBeanBaseHttpResult) {
                            handleResult(receiverTaskListBeanBaseHttpResult);
                        }

                        @Override
                        public void onCompleted() {
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMore();
                            }
                        }

                        // Stops both indicators and, after a failed load-more, steps pageNo back
                        // by one. It then shows the error message and updates the empty-state text
                        // from the items already listed.
                        @Override
                        public void onError(Throwable e) {
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMore();
                            }
                            if (pageNo > 1) {
                                pageNo--;
                            }
                            if (tvNoData != null) {
                                if (historyList.size() == 0) {
                                    tvNoData.setVisibility(View.VISIBLE);
                                } else {
                                    tvNoData.setVisibility(View.GONE);
                                }
                            }
                            Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();

                        }

                        // A status of 0 replaces the list on page 1 and appends on later pages. A
                        // null data or an empty aaData still notifies the adapter.
                        public void handleResult(BaseHttpResult2<HistoryAuditBean> result) {
                            //判断返回的是否成功
                            if (result.status == 0) {
                                if (pageNo == 1) {
                                    historyList.clear();
                                }
                                if (result.data != null) {
                                    List<HistoryAuditBean.AaDataBean> aaData = result.data.aaData;
                                    if (aaData != null && aaData.size() > 0) {
                                        historyList.addAll(aaData);
                                    }
                                }
                                adapter.notifyDataSetChanged();
                            } else {
                                // A non-zero status also rolls back a load-more increment, so a
                                // failed page 3 returns pageNo to 2.
                                if (pageNo > 1) {
                                    pageNo--;
                                }
                                Toast.makeText(MyApplication.getmContext(), result.msg, Toast.LENGTH_SHORT).show();
                            }
                            if (tvNoData != null) {
                                if (historyList.size() == 0) {
                                    tvNoData.setVisibility(View.VISIBLE);
                                } else {
                                    tvNoData.setVisibility(View.GONE);
                                }
                            }
                        }
                    });

        } else {
            // Same flow as the branch above, except that it calls getOtherTypeAuditHistory.
            String baseUrl = SpUtils.getString(MyApplication.getmContext(), "BASE_URL_java", "") + "cspwii/";
            RetrofitClient.getRetrofit().newBuilder()
                    .baseUrl(baseUrl)
                    .build()
                    .create(PartyApiService.class)
                    .getOtherTypeAuditHistory((pageNo-1)*10, 10)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<BaseHttpResult2<HistoryAuditBean>>() {
                        @Override
                        public void onNext(BaseHttpResult2<HistoryAuditBean> receiverTaskListBeanBaseHttpResult) {
                            handleResult(receiverTaskListBeanBaseHttpResult);
                        }

                        @Override
                        public void onCompleted() {
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMore();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMore();
                            }
                            if (pageNo > 1) {
                                pageNo--;
                            }
                            if (tvNoData != null) {
                                if (historyList.size() == 0) {
                                    tvNoData.setVisibility(View.VISIBLE);
                                } else {
                                    tvNoData.setVisibility(View.GONE);
                                }
                            }
                            Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();

                        }

                        // Handles the response the same way as the first branch's handleResult,
                        // including the pageNo rollback on a non-zero status.
                        public void handleResult(BaseHttpResult2<HistoryAuditBean> result) {
                            //判断返回的是否成功
                            if (result.status == 0) {
                                if (pageNo == 1) {
                                    historyList.clear();
                                }
                                if (result.data != null) {
                                    List<HistoryAuditBean.AaDataBean> aaData = result.data.aaData;
                                    if (aaData != null && aaData.size() > 0) {
                                        historyList.addAll(aaData);
                                    }
                                }
                                adapter.notifyDataSetChanged();
                            } else {
                                if (pageNo > 1) {
                                    pageNo--;
                                }
                                Toast.makeText(MyApplication.getmContext(), result.msg, Toast.LENGTH_SHORT).show();
                            }
                            if (tvNoData != null) {
                                if (historyList.size() == 0) {
                                    tvNoData.setVisibility(View.VISIBLE);
                                } else {
                                    tvNoData.setVisibility(View.GONE);
                                }
                            }
                        }
                    });
        }

    }

    /**
     * ManuscriptManageFragment uses the same layout.
     */
    @Override
    public int getLayout() {
        return R.layout.fragment_my_manuscript_list;
    }
}
