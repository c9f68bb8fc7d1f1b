/*
 * Wraps a public pageData list of TargetInfoBean entries, which stays null until assigned.
 */
package com.taldedor.intelligentparty.view.targetmanage.bean;

import java.util.List;

public class TargetObjBean {
    public List<TargetInfoBean> pageData;
}
