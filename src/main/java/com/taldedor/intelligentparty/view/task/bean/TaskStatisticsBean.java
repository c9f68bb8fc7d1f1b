/*
 * Read-only record pairing a status code and its display name with a count; nothing here assigns
 * the fields.
 */
package com.taldedor.intelligentparty.view.task.bean;

public class TaskStatisticsBean {

    private int status;
    private String statusName;
    private int count;

    public int getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public int getCount() {
        return count;
    }
}
