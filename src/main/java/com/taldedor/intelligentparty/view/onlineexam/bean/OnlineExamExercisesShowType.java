/*
 * Holds one integer show type, given to the constructor in a public field.
 */
package com.taldedor.intelligentparty.view.onlineexam.bean;

public class OnlineExamExercisesShowType {
	public int showType;

	public OnlineExamExercisesShowType(int showType) {
		this.showType = showType;
	}
}
