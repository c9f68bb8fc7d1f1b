/*
 * Shows one paged list of certificate-handling records in a pull-to-refresh view, and the "flag"
 * argument picks which kind of list it is. A refresh or load-more on srlRefreshLayout sets pageNum
 * and calls loadData. loadData passes the network result to showData, which replaces or extends
 * pageDataList and redraws the adapter. A refresh starts on first visibility, after a name search
 * returns in onActivityResult, and when an event-bus notification with status above 5 arrives. Row
 * buttons in the adapter open the send, return, remind or detail screen for the record at that
 * position.
 */
package com.taldedor.intelligentparty.view.private_affairs_abroad.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.incorrupt_government_talk.activity.SearchNameActivity;
import com.taldedor.intelligentparty.view.private_affairs_abroad.activity.PrivateAffairsAbroadCertificatesSendActivity;
import com.taldedor.intelligentparty.view.private_affairs_abroad.activity.PrivateAffairsAbroadDetailActivity;
import com.taldedor.intelligentparty.view.private_affairs_abroad.activity.PrivateAffairsAbroadRemindActivity;
import com.taldedor.intelligentparty.view.private_affairs_abroad.activity.PrivateAffairsAbroadReturnActivity;
import com.taldedor.intelligentparty.view.private_affairs_abroad.adapter.CertificatesHandleAdapter;
import com.taldedor.intelligentparty.view.private_affairs_abroad.bean.CertificatesApplyBean;
import com.taldedor.intelligentparty.view.private_affairs_abroad.bean.CertificatesHandleBean;
import com.taldedor.intelligentparty.view.private_affairs_abroad.bean.PrivateAffairsAbroadNotifyBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import unnamed.EventBusHelper;
import unnamed.RetrofitClient;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.Result2SchedulerTransformer;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import rx.Subscription;
import rx.functions.Action1;

public class CertificatesHandleAllRecordFragment extends BaseFragment2 {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    private CertificatesHandleAdapter adapter;
    /**
     * Backing rows for the adapter. The list is cleared when page 1 arrives and appended to for
     * later pages, so its size is the sum of all pages loaded since the last refresh.
     */
    private List<CertificatesApplyBean.PageDataBean> pageDataList;
    /**
     * 1-based page index sent with each request. onRefresh resets it to 1, onLoadMore increments
     * it before loading, and a failed load-more decrements it again.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    // 标志 1为待办 2为未归还 3为全部记录
    private int flag;
    /**
     * Name filter sent with each request. It stays null until a search returns, then holds
     * whatever "name" extra the search screen gives back.
     */
    private String searchName;
    /**
     * Held so onDestroy can unsubscribe and stop bus notifications from calling into a destroyed
     * fragment.
     */
    private Subscription notifySubscription;

    @Override
    public void onDestroy() {
      if (notifySubscription != null) {
        notifySubscription.unsubscribe();
        notifySubscription = null;
      }
      super.onDestroy();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_certificates_handle_to_handle;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
      if (getArguments() != null) {
        // getInt returns 0 for a missing "flag" key, and with no arguments at all flag keeps its
        // default 0.
        flag = getArguments().getInt("flag");
      }
      rvList.setLayoutManager(
          new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
      pageDataList = new ArrayList<>();
      adapter = new CertificatesHandleAdapter(getContext(), pageDataList);
      rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
      // A notification with status above 5 calls autoRefresh, which runs the onRefresh path below
      // and reloads from page 1. The null check covers views already cleared by unbind.
      notifySubscription = EventBusHelper.getInstance().toObservable(PrivateAffairsAbroadNotifyBean.class).subscribe(new Action1<PrivateAffairsAbroadNotifyBean>() {
        @Override
        public void call(PrivateAffairsAbroadNotifyBean bean) {
          handleNotify(bean);
        }

        public void handleNotify(PrivateAffairsAbroadNotifyBean bean) {
          if(bean.status > 5) {
            if(srlRefreshLayout != null) {
              srlRefreshLayout.autoRefresh();
            }
          }
        }
      });
      srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Example: after a refresh on page 1, the first load-more asks for page 2 and
                // showData appends its rows.
                pageNum++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                loadData();
            }
        });

        adapter.setOnSendListener(new CertificatesHandleAdapter.SendListener() {
            @Override
            public void onSend(int position) {
                Intent intent = new Intent(getContext(), PrivateAffairsAbroadCertificatesSendActivity.class);
                // position indexes pageDataList directly, so this relies on the adapter's
                // positions following this list's order.
                intent.putExtra("id", pageDataList.get(position).id);
                startActivity(intent);
            }
        });

        adapter.setOnReturnListener(new CertificatesHandleAdapter.ReturnListener() {
            @Override
            public void onReturn(int position) {
                Intent intent = new Intent(getContext(), PrivateAffairsAbroadReturnActivity.class);
                intent.putExtra("id", pageDataList.get(position).id);
                startActivity(intent);
            }
        });

        adapter.setOnRemindListener(new CertificatesHandleAdapter.RemindListener() {
            @Override
            public void onRemind(int position) {
                Intent intent = new Intent(getContext(), PrivateAffairsAbroadRemindActivity.class);
                intent.putExtra("id", pageDataList.get(position).id);
                // The creator's name is added only when the record has a creator; the start and
                // end times are always passed.
                if (pageDataList.get(position).createUser!=null){
                    intent.putExtra("name", pageDataList.get(position).createUser.Name);
                }
                intent.putExtra("startTime", pageDataList.get(position).startTime);
                intent.putExtra("endTime", pageDataList.get(position).endTime);
                startActivity(intent);
            }
        });

        adapter.setOnClickItemListenre(new CertificatesHandleAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getContext(), PrivateAffairsAbroadDetailActivity.class);
                intent.putExtra("id", pageDataList.get(position).id);
                startActivity(intent);
            }
        });
    }

  @Override
  public void onFragmentFirstVisible() {
    super.onFragmentFirstVisible();
    // The first load starts here rather than in initData, which is empty.
    srlRefreshLayout.autoRefresh();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Request code 1 is the one openSearch uses. The returned name replaces the old filter, and
    // the refresh reloads page 1 with it; a cancelled search or a null intent leaves the filter
    // and list as they were.
    switch (requestCode) {
      case 1:
        if (resultCode == Activity.RESULT_OK) {
          if(data != null) {
            searchName = data.getStringExtra("name");
            if(srlRefreshLayout != null) {
              srlRefreshLayout.autoRefresh();
            }
          }
        }
        break;
    }
  }

  /**
   * Builds a Retrofit instance on each call from the shared client with the base URL from UrlUtil.
   * It then requests the current page for searchName and flag.
   */
  private void loadData() {
    Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder()
        .baseUrl(UrlUtil.getBaseUrlJava())
        .build();
		  PartyApiService partyApiService =
		      retrofit.create(PartyApiService.class);
        partyApiService.getCertificatesHandleList(searchName,flag,pageNum, pageSize)
                .compose(new Result2SchedulerTransformer<CertificatesHandleBean>())
                .subscribe(new ProgressSubscriber<CertificatesHandleBean>(getActivity(), new ResultCallback<CertificatesHandleBean>() {
                    @Override
                    public void onNext(CertificatesHandleBean certificatesHandleBean) {
                        handleResult(certificatesHandleBean);
                    }

                    public void handleResult(CertificatesHandleBean result) {
                        // The view binding's unbind nulls these fields, so a response arriving
                        // after that skips the refresh-layout calls.
                        if (srlRefreshLayout != null){
                            if (srlRefreshLayout.isRefreshing()) {
                                srlRefreshLayout.finishRefresh();
                            }
                            if (srlRefreshLayout.isLoading()) {
                                srlRefreshLayout.finishLoadMore();
                            }
                        }
                        showData(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (srlRefreshLayout != null){
                            if (srlRefreshLayout.isRefreshing()) {
                                srlRefreshLayout.finishRefresh();
                            }
                            if (srlRefreshLayout.isLoading()) {
                                // Undoes the increment from onLoadMore so the next pull asks for
                                // the same page. Example: page 2 fails, pageNum falls back to 1,
                                // and the next load-more asks for 2 again.
                                pageNum--;
                                srlRefreshLayout.finishLoadMore();
                            }
                        }
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                }));
    }

    /**
     * pageNum decides between replacing and appending. A null result only shows the empty text and
     * keeps the current rows.
     */
    public void showData(CertificatesHandleBean data) {
        if (tvNoData == null) {
            return;
        }
        if (data == null) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            // Example: a refresh returns 10 rows and the list holds 10; a load-more with pageNum 2
            // returns 4 and the list holds 14.
            if (pageNum == 1){
                pageDataList.clear();
            }
            if (data.leaveRegisterVOList!=null && data.leaveRegisterVOList.pageData!=null){
                pageDataList.addAll(data.leaveRegisterVOList.pageData);
            }
            // The empty text depends on the accumulated list, so a later page with no rows keeps
            // earlier rows visible.
            if (pageDataList.size() == 0) {
                tvNoData.setVisibility(View.VISIBLE);
            } else {
                tvNoData.setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Request code 1 ties this launch to the case handled in onActivityResult. The current filter
     * goes in as "name".
     */
    public void openSearch(){
      Intent intent = new Intent(getContext(),SearchNameActivity.class);
      intent.putExtra("name",searchName);
      startActivityForResult(intent,1);
    }
}
