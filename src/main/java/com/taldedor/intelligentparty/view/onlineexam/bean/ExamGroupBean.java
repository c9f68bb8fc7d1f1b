/*
 * Holds a question group's title, id and selection flag, plus untyped description, creator and
 * creation time.
 */
package com.taldedor.intelligentparty.view.onlineexam.bean;

public class ExamGroupBean {

	public String title;
	public String unId;
	public boolean isSelect;
	public Object description;
	public Object creatorId;
	public Object createTime;
}
