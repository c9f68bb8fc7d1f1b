/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served by any registry), written from the
 * app's calls:  both listeners in one.
 */
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
