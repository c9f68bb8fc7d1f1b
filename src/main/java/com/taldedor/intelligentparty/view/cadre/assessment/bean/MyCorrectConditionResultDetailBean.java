/*
 * Holds one completion detail plus a history list of the same type.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.bean;

import java.util.List;

public class MyCorrectConditionResultDetailBean {

    public CorrectMeasuresCompleteDetailBean detailBean;
    public List<CorrectMeasuresCompleteDetailBean> historyList;
}
