/*
 * Holds one integer show type, given to the constructor in a public field.
 */
package com.taldedor.intelligentparty.view.onlineexam.bean;

public class OnlineExamFavoritesShowType {
	public int showType;

	public OnlineExamFavoritesShowType(int showType) {
		this.showType = showType;
	}
}
