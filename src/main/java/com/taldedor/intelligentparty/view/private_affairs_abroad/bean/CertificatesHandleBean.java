/*
 * Holds counts of sent-back and not-returned items, plus a page of records that reuses
 * CertificatesApplyBean.
 */
package com.taldedor.intelligentparty.view.private_affairs_abroad.bean;

public class CertificatesHandleBean {
    /**
     * sendBack : 0
     * leaveRegisterVOList : {"totalCount":0,"pageData":[],"currentPage":0,"totalPage":0}
     * notReturn : 0
     */


    public int sendBack;
    public CertificatesApplyBean leaveRegisterVOList;
    public int notReturn;

}
