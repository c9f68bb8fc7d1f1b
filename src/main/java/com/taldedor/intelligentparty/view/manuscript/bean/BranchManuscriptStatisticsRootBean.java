/*
 * Wraps a filtered record count and a list of branch statistics rows.
 */
package com.taldedor.intelligentparty.view.manuscript.bean;

import java.util.List;

public class BranchManuscriptStatisticsRootBean {

    public int recordsFiltered;
    public List<BranchManuscriptStatisticsBean> aaData;

}
