/*
 * Holds the report guide's id, HTML text and update time.
 */
package com.taldedor.intelligentparty.view.impeach_report.bean;

public class ImpeachReportGuideBean {
    public String id;
    public String guideContext; //内容
    public long updateTime; //时间戳
}
