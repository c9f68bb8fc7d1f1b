/*
 * Holds a manuscript's handling steps as a list, where each step names the action, the executor
 * and a numeric execution time.
 */
package com.taldedor.intelligentparty.view.manuscript.bean;

import java.util.List;

public class ManuscriptHandleHistoryBean {//审核历史

    public List<AaData> aaData;
    public class AaData {
        public String exeUserId;
        public int unId;
        public String action;
        public long executeDate;
        public String executor;
        public String newsId;
    }
}
