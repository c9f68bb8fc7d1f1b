/*
 * Pairs an assessment's details with its list of realtime vote statistics.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.bean;

import java.util.List;

public class TrackingStatisticsBean {
    public CadreAssessmentDetailBean detailBean;
    public List<VoteRealtimeStatisticsBean> statisticsList;
}
