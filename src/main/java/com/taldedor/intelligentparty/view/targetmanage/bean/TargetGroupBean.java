/*
 * Holds the list of target groups for one page of results, each group being a PageDataBean. The
 * server's values are read-only through getters. The only thing that can change after the data
 * arrives is selectedLocal, a local flag that the code showing the list reads and writes.
 */
package com.taldedor.intelligentparty.view.targetmanage.bean;

import java.util.List;

public class TargetGroupBean {

    private List<PageDataBean> pageData;

    public List<PageDataBean> getPageData() {
        return pageData;
    }

    public static class PageDataBean {
        private String targetName;
        private String targetMsg;
        private int targetStatus;
        private boolean selectedLocal;
        private String targetGroupId;

        public String getTargetName() {
            return targetName;
        }

        public String getTargetMsg() {
            return targetMsg;
        }

        public int getTargetStatus() {
            return targetStatus;
        }

        public boolean isSelectedLocal() {
            return selectedLocal;
        }

        public void setSelectedLocal(boolean selectedLocal) {
            this.selectedLocal = selectedLocal;
        }

        public String getTargetGroupId() {
            return targetGroupId;
        }
    }
}
