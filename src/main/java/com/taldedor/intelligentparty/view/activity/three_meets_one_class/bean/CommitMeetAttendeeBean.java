/*
 * Describes one meeting attendee to submit: identity, type, department and company names, a remark
 * and a position.
 */
package com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean;

public class CommitMeetAttendeeBean {
    public String attendee_id;
    public String attendee_name;
    public String attendee_type;
    public String dept_id;

    public String company;
    public String companyname;
    public String dept_name;
    public String remark;

    public double lat;
    public double lng;
    public String location;

    /**
     * Sets only id, type and department; the name, company fields, remark and location stay null,
     * and lat and lng stay 0.
     */
    public CommitMeetAttendeeBean(String attendee_id, String attendee_type, String dept_id) {
        this.attendee_id = attendee_id;
        this.attendee_type = attendee_type;
        this.dept_id = dept_id;
    }

    /**
     * Same as the three-argument constructor, but also sets the name; every other field is left at
     * its default.
     */
    public CommitMeetAttendeeBean(String attendee_id, String attendee_name, String attendee_type, String dept_id) {
        this.attendee_id = attendee_id;
        this.attendee_type = attendee_type;
        this.dept_id = dept_id;
        this.attendee_name = attendee_name;
    }

    public CommitMeetAttendeeBean() {
    }
}
