/*
 * Carries an int code together with a UserInfo object. Both values are passed through the
 * constructor.
 */
package com.taldedor.intelligentparty.bean;

import unnamed.UserInfo;

/*
 * 更新个人信息
 * */
public class UpdateMyInfo {

    public int code;
    public UserInfo userInfo;

    public UpdateMyInfo(int code, UserInfo userInfo) {
        this.code = code;
        this.userInfo = userInfo;
    }
}
