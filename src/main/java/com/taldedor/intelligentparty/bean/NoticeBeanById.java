/*
 * Wraps a single NoticeBean2.Data. The public field and the accessors reach the same reference.
 */
package com.taldedor.intelligentparty.bean;

import java.io.Serializable;

public class NoticeBeanById implements Serializable {

    public NoticeBean2.Data data;

    public NoticeBean2.Data getData() {
        return data;
    }

    public void setData(NoticeBean2.Data data) {
        this.data = data;
    }

}
