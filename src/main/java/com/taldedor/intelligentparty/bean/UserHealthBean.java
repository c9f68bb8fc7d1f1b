/*
 * Combines one UserDayHealth with a list of UserWeekBean entries. Both fields are null until
 * assigned.
 */
package com.taldedor.intelligentparty.bean;

import java.util.List;

public class UserHealthBean {

    public UserDayHealth day;
    public List<UserWeekBean> other_data;
}
