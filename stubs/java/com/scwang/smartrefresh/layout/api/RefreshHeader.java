/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served by any registry), written from the
 * app's calls:  the view above the content.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader extends RefreshInternal {
}
