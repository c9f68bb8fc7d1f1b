/*
 * Attendee entry held in public fields. The three-argument constructor sets the id, type and
 * dept_id and leaves the name null; the four-argument one also sets attendee_name. No constructor
 * sets company, companyname or dept_name, so they start null.
 */
package com.taldedor.intelligentparty.view.issues.bean;

public class IssuesCommitMeetAttendeeBean {

    //参会人Eid
    public String attendee_id;

    //名字，公海参会人可空
    public String attendee_name;

    //参会人类型
    public String attendee_type;

    //类型为实体业务参会人时必填，为个人所在部门ID
    public String dept_id;

    // 为公海参会人时 单位名称
    public String company;

    // 单位名称
    public String companyname;

    //部门名称
    public String dept_name;


    //部门负责人眼中的添加参会人，排除新添加本人
    public IssuesCommitMeetAttendeeBean(String attendee_id, String attendee_type, String dept_id) {
        this.attendee_id = attendee_id;
        this.attendee_type = attendee_type;
        this.dept_id = dept_id;
    }

    //党建专员眼中的添加参会人
    public IssuesCommitMeetAttendeeBean(String attendee_id, String attendee_name, String attendee_type, String dept_id) {
        this.attendee_id = attendee_id;
        this.attendee_type = attendee_type;
        this.dept_id = dept_id;
        this.attendee_name = attendee_name;
    }

    /**
     * Leaves every field null.
     */
    public IssuesCommitMeetAttendeeBean() {
    }
}
