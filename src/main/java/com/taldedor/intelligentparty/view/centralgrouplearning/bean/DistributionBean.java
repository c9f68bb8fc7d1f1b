/*
 * Nested holder whose data has two lists: pie entries with one string each, and task rows with
 * status name, title, creator name and creation time. All fields are private and have only
 * getters, so only reflection, such as a JSON mapper, can fill them. Any level may be null when a
 * value is missing, including data, either list or a single field. Callers therefore need to check
 * each step before reading further.
 */
package com.taldedor.intelligentparty.view.centralgrouplearning.bean;

import java.util.List;

public class DistributionBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<PieBean> pie;
        private List<ListBean> list;

        public List<PieBean> getPie() {
            return pie;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class PieBean {
            private String list;

            public String getList() {
                return list;
            }
        }

        public static class ListBean {
            private String taskStatusesName;
            private String taskTitle;
            private String createEName;
            private String createTime;

            public String getTaskStatusesName() {
                return taskStatusesName;
            }

            public String getTaskTitle() {
                return taskTitle;
            }

            public String getCreateEName() {
                return createEName;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
