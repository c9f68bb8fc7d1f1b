/*
 * Shows a paged list fetched from NoticeList/GetNoticeList. Refresh sets pageIndex to 1, load-more
 * increments it, and each request sends it as page with count 20. All setup happens in initView;
 * onResume auto-refreshes, so the list reloads from page 1 each time the fragment comes back.
 * onRequest handles list replies, merging earlier pages in front, and also shows the message of
 * any ForeheadDeleteBean reply.
 */
package com.taldedor.intelligentparty.view.thought.thoughtactivity.fragment;

import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.view.thought.thoughtactivity.adapter.ReceivedAdapter;
import com.taldedor.intelligentparty.view.thought.thoughtactivity.bean.ForeheadDeleteBean;
import com.taldedor.intelligentparty.view.thought.thoughtactivity.bean.MyForeheadBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;

import unnamed.ApiPresenter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.RequestListener;

public class MyReceivedFragment extends BaseFragment2 implements RequestListener {
    @BindView(R.id.recycler_received_view)
    RecyclerView recyclerReceivedView;
    @BindView(R.id.smart_reforesh_received)
    SmartRefreshLayout smartReforeshReceived;
    private ApiPresenter presenter;
    private ReceivedAdapter adapter;
    /**
     * Last list reply; on load-more it also carries the earlier pages in front of the new rows.
     */
    private MyForeheadBean foreheadBean;
    /**
     * ctype, status, pageIndex and pageSize are sent with every list request; pageSize goes out as
     * count.
     */
    int ctype = 13;
    int page = 1;
    int pageSize = 20;
    int status = 2;
    int pageIndex = 1;

    @Override
    public int getLayout() {
        return R.layout.my_received_fragment;
    }

    @Override
    public void initView() {
        recyclerReceivedView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        adapter = new ReceivedAdapter(getActivity());
        recyclerReceivedView.setAdapter(adapter);
        // Created before the refresh listener is attached, since onResume's autoRefresh reaches
        // loadReceivedList, which posts through it.
        presenter = new ApiPresenter(this);
        smartReforeshReceived.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page 1 also makes onRequest replace the rows rather than merge them.
                pageIndex = 1;
                loadReceivedList();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request, so the first load-more asks for page 2.
                pageIndex++;
                loadReceivedList();
            }
        });
    }

    @Override
    public void initData() {

    }

    /**
     * Sends pageIndex and pageSize as "page" and "count". The response arrives in onRequest as a
     * MyForeheadBean.
     */
    private void loadReceivedList() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("token", Constants.getToken());
        hashMap.put("sid", Constants.getSid());
        hashMap.put("status", status + "");
        hashMap.put("ctype", ctype + "");
        hashMap.put("page", pageIndex + "");
        hashMap.put("count", pageSize + "");
        presenter.post("NoticeList/GetNoticeList", MyForeheadBean.class, hashMap);//获取数据
    }

    @Override
    public void onResume() {
        super.onResume();
        smartReforeshReceived.autoRefresh();
    }

    @Override
    public void onRequest(Object o) {
        if (o instanceof MyForeheadBean) {
            MyForeheadBean shown = foreheadBean;
            foreheadBean = (MyForeheadBean) o;
            // Both indicators are stopped, whichever gesture started the request, before the rows
            // are merged.
            smartReforeshReceived.finishLoadMore();
            smartReforeshReceived.finishRefresh();
            // A later page is added after the rows already shown.
            if (pageIndex > 1 && shown != null && shown.getData() != null && foreheadBean.getData() != null) {
                // Example: 20 rows shown plus a 20-row page 2 gives 40 rows, with the old ones
                // first at positions 0 to 19.
                foreheadBean.getData().addAll(0, shown.getData());
            }
            // foreheadBean was just cast from a matched instance, so this holds; its data may
            // still be null and is passed to the adapter as it is.
            if (foreheadBean != null) {
                adapter.setData(foreheadBean.getData());
            }
        }
        if (o instanceof ForeheadDeleteBean) {
            ForeheadDeleteBean foreheadDeleteBean = (ForeheadDeleteBean) o;
            if (foreheadDeleteBean != null) {
                Toast.makeText(getActivity(), foreheadDeleteBean.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Failed requests stop the refresh indicators and show the failure message.
     */
    @Override
    public void onFail(String s) {
        smartReforeshReceived.finishLoadMore();
        smartReforeshReceived.finishRefresh();
        Toast.makeText(MyApplication.getmContext(), s, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void initListener() {

    }
}
