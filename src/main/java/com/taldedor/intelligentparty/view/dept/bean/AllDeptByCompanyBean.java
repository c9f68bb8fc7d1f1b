package com.taldedor.intelligentparty.view.dept.bean;

import java.util.List;

/**
 * Department tree as read from the response. localIsSelected is local state only and starts as
 * false.
 */
public class AllDeptByCompanyBean {


    /**
     * deptId : string
     * parentId : string
     * deptName : string
     * children : [{"deptId":"string","deptName":"string"}]
     */
    public String deptId;
    public String parentId;
    public String deptName;
    public List<Children> children;

    //数据处理后本地是否是选中状态
    public boolean localIsSelected;

    /**
     * Children nest through their own children list, to any depth.
     */
    public static class Children {
        /**
         * deptId : string
         * deptName : string
         */

        public String deptId;
        public String deptName;
        public List<Children> children;

        //数据处理后本地是否是选中状态
        public boolean localIsSelected;
    }

}
