/*
 * Serializable row model for JoinPartyAdapter that covers both step headers (type 1) and sub-items
 * (type 2). The first constructor fills the header fields: title, option and step number. The
 * second fills the sub-item fields: flow and step ids plus the zero-based header and sub-item
 * positions. Fields that the chosen constructor does not set stay null or zero.
 */
package com.taldedor.intelligentparty.view.activity.partyWork;

import java.io.Serializable;

public class JoinPartyBean implements Serializable {

    public int type;/*type 1标题大项  2内容*/
    public int status;/*status  1：未进行 2：已通过 其他：进行中 */
    public String title;
    public int num;/*流程步骤序号*/
    public String option_id;
    public String flow_id;
    public String step_id;
    public int big_position;
    public int small_position;

    public JoinPartyBean(int type, String title, String optionId, int num) {
        this.type = type;
        this.title = title;
        this.option_id = optionId;
        this.num = num;
    }

    public JoinPartyBean(String flow_id, String step_id, int type, String title, String optionId, int big_position, int small_position) {
        this.flow_id = flow_id;
        this.step_id = step_id;
        this.type = type;
        this.title = title;
        this.option_id = optionId;
        this.big_position = big_position;
        this.small_position = small_position;
    }
}
