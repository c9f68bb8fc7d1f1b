/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served by any registry), written from the
 * app's calls:  the refresh layout as its listeners and callers see it.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public interface RefreshLayout {

    ViewGroup getLayout();

    RefreshState getState();

    boolean isRefreshing();

    boolean isLoading();

    boolean autoRefresh();

    boolean autoRefresh(int delayed);

    boolean autoLoadMore();

    RefreshLayout finishRefresh();

    RefreshLayout finishRefresh(int delayed);

    RefreshLayout finishRefresh(boolean success);

    RefreshLayout finishLoadMore();

    RefreshLayout finishLoadMore(int delayed);

    RefreshLayout finishLoadMore(boolean success);

    RefreshLayout finishLoadMoreWithNoMoreData();

    RefreshLayout setNoMoreData(boolean noMoreData);

    RefreshLayout resetNoMoreData();

    /** How long (ms) the content takes to slide back after a pull or a finish. */
    RefreshLayout setReboundDuration(int duration);

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout setRefreshHeader(RefreshHeader header);

    RefreshLayout setRefreshFooter(RefreshFooter footer);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener);
}
