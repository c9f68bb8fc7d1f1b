/*
 * Maps access record types between names and ids by a linear search over the two constants: WAICHU
 * has id 1 and QI_TA has id 2.
 */
package com.taldedor.jinying.kaoqin.bean;

public enum AccessRecordTypeEnum {
    WAICHU("外出", 1), QI_TA("进入", 2);

    private String stateName;
    private int stateId;

    AccessRecordTypeEnum(String stateName, int stateId) {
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
     * @param stateName 类型：外出 返回1,进入返回2
     * @return 返回 1、2，如果输入的数据不对，就返回 0
     */
    public static int getTypeIdByTypeName(String stateName) {
        for (AccessRecordTypeEnum e : AccessRecordTypeEnum.values()) {
            if (e.getStateName().equals(stateName)) {
                return e.getStateId();
            }
        }
        // An unknown name returns 0, which no constant uses. The reverse lookup below instead
        // falls back to WAICHU.
        return 0;
    }

    /**
     * 根据id值返回文字
     *
     * @param stateId 1、2
     * @return 返回 类型：1返回外出,2返回进入 ，如果输入的数据不对，就返回  WAICHU 的 stateName
     */
    public static String getTypeNameByTypeId(int stateId) {
        for (AccessRecordTypeEnum e : AccessRecordTypeEnum.values()) {
            if (e.getStateId() == stateId) {
                return e.getStateName();
            }
        }
        // Example: typeId 0 returns WAICHU's name, so an unknown name mapped to 0 and back comes
        // out as WAICHU's name.
        return WAICHU.getStateName();
    }
}
