/*
 * Holds a current position and a total page count, both supplied to the constructor.
 */
package com.taldedor.intelligentparty.view.onlineexam.bean;

public class ViewPagerToDetailDataBean {
    public int position;
    public int totalPage;

    public ViewPagerToDetailDataBean(int position, int totalPage) {
        this.position = position;
        this.totalPage = totalPage;
    }
}
