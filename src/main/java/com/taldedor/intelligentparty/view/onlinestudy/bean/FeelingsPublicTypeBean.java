/*
 * Serializable holder of a selection option and the people chosen for it.
 */
package com.taldedor.intelligentparty.view.onlinestudy.bean;

import com.taldedor.intelligentparty.bean.BaseSelectPeopleBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 心得公开范围类型及所选人员
 */
public class FeelingsPublicTypeBean implements Serializable {

    public String type;
    public boolean isSelect;
    /**
     * Starts empty rather than null; serializing it needs each element to be Serializable.
     */
    public List<BaseSelectPeopleBean> selectPeople =  new ArrayList<>();
}
