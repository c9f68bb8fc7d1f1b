/*
 * Holds report figures: totalCount, yhfCount, hfl and a per-type breakdown in typeVOList whose
 * entries pair a typeName with a count.
 */
package com.taldedor.intelligentparty.view.big_data.bean;

import java.util.List;

public class BigDataPartyCommitteeSecretaryPartyIntegrityReportStatisticsBean {

    private int totalCount;
    private int yhfCount;
    private int hfl;
    private List<ReportType> typeVOList;

    public int getTotalCount() {
        return totalCount;
    }

    public int getYhfCount() {
        return yhfCount;
    }

    public int getHfl() {
        return hfl;
    }

    public List<ReportType> getTypeVOList() {
        return typeVOList;
    }

    /**
     * One entry of typeVOList: a typeName label and its count, 0 when unset.
     */
    public static class ReportType {
        private int count;
        private String typeName;

        public int getCount() {
            return count;
        }

        public String getTypeName() {
            return typeName;
        }
    }
}
