/*
 * Nested holder: data contains a list of task rows, and each row holds a title, creator name,
 * creation time and task id as strings. The fields are private and have no setters, so they are
 * filled only by reflection. Any of data, list or a row field may be null when absent.
 */
package com.taldedor.intelligentparty.view.centralgrouplearning.bean;

import java.util.List;

public class DivisionBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String taskTitle;
            private String createEName;
            private String createTime;
            private String taskId;

            public String getTaskTitle() {
                return taskTitle;
            }

            public String getCreateEName() {
                return createEName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getTaskId() {
                return taskId;
            }
        }
    }
}
