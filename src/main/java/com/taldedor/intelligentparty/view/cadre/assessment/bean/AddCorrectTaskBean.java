/*
 * Pairs one correction task's details with a list of total vote statistics.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.bean;

import java.util.List;

/**
 * 新建整改任务：参考
 */
public class AddCorrectTaskBean {
    public CorrectTaskDetailBean detailBean;
    public List<VoteStatisticsTotalBean> voteStatisticsList;
}
