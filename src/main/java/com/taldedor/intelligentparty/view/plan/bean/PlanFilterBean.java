/*
 * Filter carried by the EventBus event AllPlanFragment receives: seletedPosition picks the tab
 * that reloads, and the other three fields become query parameters.
 */
package com.taldedor.intelligentparty.view.plan.bean;

import java.io.Serializable;

public class PlanFilterBean  implements Serializable {
    public int seletedPosition;
    public String startTime;
    public String endTime;
    public String message;

    public PlanFilterBean() {
    }

    public PlanFilterBean(int seletedPosition, String startTime, String endTime,String message) {
        this.endTime = endTime;
        this.startTime = startTime;
        this.message = message;
        this.seletedPosition = seletedPosition;
    }
}
