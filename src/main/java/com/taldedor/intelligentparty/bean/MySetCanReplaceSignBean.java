package com.taldedor.intelligentparty.bean;

/**
 * Values sent when setting collection permission; all six are text and stay null if unset.
 */
public class MySetCanReplaceSignBean {

    /**userId          String    传给后端的userId
     customerId      String    当前采集终端的customerId
     userDeptId      String    当前要设置采集权限的用户的部门Id
     userName        String    当前要设置采集权限的用户的用户名
     forUserId       String    要采集给userId用户的用户id
     forUserName     String    要采集给userId用户的用户名
     */

    public String userId;
    public String customerId;
    public String userDeptId;
    public String userName;
    public String forUserId;
    public String forUserName;

}
