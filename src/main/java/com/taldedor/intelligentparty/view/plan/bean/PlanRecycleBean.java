/*
 * Serializable holder of two strings and a selection flag, with no logic.
 */
package com.taldedor.intelligentparty.view.plan.bean;

import java.io.Serializable;

public class PlanRecycleBean  implements Serializable {
    public String rateName;
    public String code;
    public boolean selected;
}
