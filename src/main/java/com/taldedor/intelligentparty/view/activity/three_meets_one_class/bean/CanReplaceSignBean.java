/*
 * Holds one person the current user may sign in for, plus a selection flag.
 */
package com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean;

/**
 * 可替该那些人签到
 */

public class CanReplaceSignBean {
    public String forUserId;
    public String forUserName;
    public boolean isSelect;
}
