/*
 * Serializable record of one operator action on an item: ids, operator name and content, item type
 * and creation time.
 */
package com.taldedor.intelligentparty.view.audit_system.bean;

import java.io.Serializable;

public class AuditSystemProcessBean implements Serializable {
    public String id;

    public String operatorId;

    public Long createTime;

    public String itemId;

    public int itemType;

    public String operatorName;

    public String operatorContent;
}
