/*
 * Holds one recently studied resource for the party member's study list: its name, cover image URL
 * and creation time.
 */
package com.taldedor.intelligentparty.view.big_data.bean;

/**
 * 名字:党员端模块，我的学习里最近学习
 * 描述:党员端模块，我的学习里最近学习
 */
public class BigDataPartyMemberMyStudyBean {

    /**
     * coverUrl
     * createDate : 1586416162605
     * resourceName
     */

    private long createDate;
    private String resourceName;
    private String coverUrl;

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public String getResourceName() {
        return resourceName;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }
}
