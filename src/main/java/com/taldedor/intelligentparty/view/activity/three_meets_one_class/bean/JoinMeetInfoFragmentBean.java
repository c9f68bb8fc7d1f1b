/*
 * Groups the data behind a meeting's join-info view: attendance rows, people who may be signed
 * for, the attendance counts and the meeting details. All four fields start null.
 */
package com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean;

import com.taldedor.intelligentparty.bean.MySetCanReplaceSignBean;

import java.util.List;

public class JoinMeetInfoFragmentBean {
    /**
     * 出席情况
     */
    public List<ParticipantsSituationBean> participantsSituationList;

    /**
     * 可替签人员
     */
    public List<MySetCanReplaceSignBean> replaceSignList;

    public MeetStatisticsBean meetStatisticsBean;

    public MeetingDetailBean meetingDetail;
}
