/*
 * Declares an empty type with no fields or methods.
 */
package com.taldedor.intelligentparty.view.notice.bean;

public class NotifyUnreadNumBean {
}
