/*
 * Bundles two lists, one of AllBranchPaidMoneyBean and one of AllBranchPaidPeopleNumBean. Nothing
 * links their entries.
 */
package com.taldedor.intelligentparty.bean;

import java.util.List;

public class PartyFeeGraphStatisticsBean {

    public List<AllBranchPaidMoneyBean> allBranchPaidMoneyBeans;
    public List<AllBranchPaidPeopleNumBean> allBranchPaidPeopleNumBeans;

}
