/*
 * Groups one department's id and name with its people; People carries each person's id, name, head
 * image, department name and an int mconfirm.
 */
package com.taldedor.intelligentparty.base;

import java.util.List;

public class BaseDeptPeopleBean {

    public List<People> peopleList;
    public String deptId;
    public String deptName;
    public boolean isShowLocal;

    public static class People {
        public String userId;
        public String userName;
        public String userHead;
        public int mconfirm;
        public String deptName;
    }
}
