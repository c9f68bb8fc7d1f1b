/*
 * Holds a unit name and its list of sub-unit names behind getters only; with no setters or
 * constructor, both stay null unless filled outside this class's methods.
 */
package com.taldedor.intelligentparty.view.invite_manuscripts.bean;

import java.util.List;

public class SelectUnitBean {

    private List<String> selectSubUnit;
    private String unitName;

    public List<String> getSelectSubUnit() {
        return selectSubUnit;
    }

    public String getUnitName() {
        return unitName;
    }
}
