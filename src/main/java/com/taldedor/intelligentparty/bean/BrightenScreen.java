/*
 * Carries a single flag, set through the constructor, for whether the screen should be brightened.
 */
package com.taldedor.intelligentparty.bean;

//是否设置亮屏
public class BrightenScreen {
    public boolean isBrightenScreen;

    public BrightenScreen(boolean isBrightenScreen) {
        this.isBrightenScreen = isBrightenScreen;
    }
}
