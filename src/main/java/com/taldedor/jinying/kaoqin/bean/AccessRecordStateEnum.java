/*
 * Maps access record states between display names and ids by a linear search over the four
 * constants. DAI_FANKUI is the fallback in both directions.
 */
package com.taldedor.jinying.kaoqin.bean;

public enum AccessRecordStateEnum {
    DAI_FANKUI("请反馈原因", 0), QING_JIA("请假", 1),LINSHI_WAICHU("临时外出",2),QI_TA("其他",3);

    private String stateName;
    private int stateId;

    AccessRecordStateEnum(String stateName, int stateId) {
        this.stateName = stateName;
        this.stateId = stateId;
    }

    public int getStateId() {
        return stateId;
    }

    public String getStateName() {
        return stateName;
    }


    /**
     * 根据文字返回id值
     *
     * @param stateName 外出状态：请反馈原因(原因未填写)、请假、临时外出、其他
     * @return 返回 0、1、2、3，如果输入的数据不对，就返回  DAI_FANKUI 的 stateId
     */
    public static int getStateIdByStateName(String stateName) {
        for (AccessRecordStateEnum e : AccessRecordStateEnum.values()) {
            // Matching uses exact string equality. A null or unknown stateName matches nothing and
            // falls through to the return of 0.
            if (e.getStateName().equals(stateName)) {
                return e.getStateId();
            }
        }
        // 0 is DAI_FANKUI's id, so an unknown name reads as the state still waiting for a reason.
        return 0;
    }

    /**
     * 根据id值返回文字
     *
     * @param stateId 0、1、2、3
     * @return 返回 外出状态：请反馈原因(原因未填写)、请假、临时外出、其他 ，如果输入的数据不对，就返回  DAI_FANKUI 的 stateName
     */
    public static String getStateNameByStateId(int stateId) {
        for (AccessRecordStateEnum e : AccessRecordStateEnum.values()) {
            if (e.getStateId() == stateId) {
                return e.getStateName();
            }
        }
        // Example: stateId 7 matches no constant and returns DAI_FANKUI's name.
        return DAI_FANKUI.getStateName();
    }
}
