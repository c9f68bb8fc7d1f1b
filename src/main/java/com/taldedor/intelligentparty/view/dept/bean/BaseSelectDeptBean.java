package com.taldedor.intelligentparty.view.dept.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable holder of a company id and its departments, each with an id, a name, a parent id
 * and a confirm-delete flag.
 */
public class BaseSelectDeptBean implements Serializable {
    public String companyId;
    public List<BaseDept> deptList;

    public static class BaseDept implements Serializable {
        public String deptId;
        public String deptName;
        public String parentId;

        public boolean isConfirmDelete;
    }
}
