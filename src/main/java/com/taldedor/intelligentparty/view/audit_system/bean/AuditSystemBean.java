package com.taldedor.intelligentparty.view.audit_system.bean;

import com.taldedor.intelligentparty.bean.BaseFileBean;
import com.taldedor.intelligentparty.view.onlinestudy.bean.FeelingsDetailBean;

import java.io.Serializable;
import java.util.List;

/**
 * Holds one page of audit items in pageData.
 */
public class AuditSystemBean implements Serializable {


    public List<PageData> pageData;


    /**
     * One audit item. The detail screen reads its title, content, createTime, creator (who sent it),
     * itemTypeName, priority and fileList.
     */
    public static class PageData {
        public String id;
        public String title;
        public String files;
        public String createUserId;
        /**
         * Milliseconds since the epoch. Null or 0 means no submit time is shown.
         */
        public Long createTime;
        public String content;
        public String itemId;
        public String itemType;
        public String status;
        public String priority;//1正常2紧急3非常紧急
        public String itemTypeName;
        public FeelingsDetailBean.Creator creator;
        public FeelingsDetailBean.Creator approver;
        public List<BaseFileBean> fileList;
    }


}
