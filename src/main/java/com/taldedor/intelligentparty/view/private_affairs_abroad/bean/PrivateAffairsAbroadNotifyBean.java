/*
 * Event carrying a status code; the letters fragment reloads its list only when status is above 3.
 */
package com.taldedor.intelligentparty.view.private_affairs_abroad.bean;

public class PrivateAffairsAbroadNotifyBean {

    public int status;

    public PrivateAffairsAbroadNotifyBean(int status) {
        this.status = status;
    }
}
