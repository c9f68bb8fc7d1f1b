/*
 * An empty bean with no fields or methods, so its instances carry no data.
 */
package com.taldedor.intelligentparty.view.targetmanage.bean;

public class TargetManageUpdateCompleteValueBean {
}
