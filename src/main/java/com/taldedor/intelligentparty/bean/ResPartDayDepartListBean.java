/*
 * Holds a list of items that each expose only a name. Both levels have getters and no setters, so
 * nothing in these classes assigns the values.
 */
package com.taldedor.intelligentparty.bean;

import java.util.List;

public class ResPartDayDepartListBean {

    private List<PartDayDepartItemBean> data;

    public List<PartDayDepartItemBean> getData() {
        return data;
    }

    public static class PartDayDepartItemBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
