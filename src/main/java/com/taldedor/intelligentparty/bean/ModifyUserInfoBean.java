/*
 * Result of editing user info, holding only the thumbnail path.
 */
package com.taldedor.intelligentparty.bean;

public class ModifyUserInfoBean {

    public String thumbPath;
}
