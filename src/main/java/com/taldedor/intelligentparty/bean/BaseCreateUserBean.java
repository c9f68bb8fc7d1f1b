/*
 * Profile of a user: ids, photo, names, department and contact details, plus follow and friend
 * flags. Sex is a String, held next to an int gender.
 */
package com.taldedor.intelligentparty.bean;

public class BaseCreateUserBean {

    public String userId;
    public String profilePhoto;
    public String realName;
    public String deptNames;
    public String deptName;
    public String deptId;
    public String email;
    public String birthday;
    public String sex;
    public int gender;
    public boolean isFollow;
    public boolean isFriend;
}
