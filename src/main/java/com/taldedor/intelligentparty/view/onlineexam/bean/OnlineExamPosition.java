/*
 * Holds one list position, given to the constructor in a public field.
 */
package com.taldedor.intelligentparty.view.onlineexam.bean;

public class OnlineExamPosition {
	public int position;

	public OnlineExamPosition(int position) {
		this.position = position;
	}
}
