/*
 * One answer option: its text plus integer check and correct-answer flags.
 */
package com.taldedor.intelligentparty.view.onlineexam.bean;

public class ExamOptionBean {

	public String title;
	public int isCheck;
	public int isAnswer;
}
