/*
 * Carries a list of per-department task progress rows, each with department ids, a name and
 * integer task counts.
 */
package com.taldedor.intelligentparty.view.manuscript.bean;

import java.util.List;

public class CompleteCollectBean {

    public List<AaData> aaData;

    public class AaData {
        public int task;
        public int deptId;
        public String webDeptId;
        public int underway;
        public int access;
        public String deptName;
        public int surplus;
    }
}
