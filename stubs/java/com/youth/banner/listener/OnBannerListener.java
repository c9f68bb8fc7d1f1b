/*
 * Stand-in for youth Banner 1.x (com.youth.banner, not served by any registry), written from the app's calls:
 * told which slide was clicked.
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
