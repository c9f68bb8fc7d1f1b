/*
 * Holds a page of department scores as table-style data: the total and filtered record counts plus
 * the aaData rows.
 */
package com.taldedor.intelligentparty.bean;

import java.util.List;

/**
 * 组织结构排名
 */
public class OrganizationStructureRankBean {


    public int recordsFiltered;
    public int recordsTotal;
    public List<AaDataBean> aaData;

    public static class AaDataBean {
        /**
         * deptName : 党支部一
         * score : 1
         */

        public String deptName;
        /**
         * score is a string, so sorting it as text puts "10" before "9". Parse it first.
         */
        public String score;
        public String deptId;
    }


}
