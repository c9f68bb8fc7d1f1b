/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.taldedor.intelligentparty.view.meet.bean;

public class AddMeetSystemResultBean {
}
