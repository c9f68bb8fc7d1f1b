/*
 * Serializable module entry that holds a display name, a Class object in modularUrl and an icon
 * resource id, all set in the constructor.
 */
package com.taldedor.jinying.kaoqin.bean;

import java.io.Serializable;

public class JingyingMoreModuleBean implements Serializable {
    public String modularName;
    public Class modularUrl;
    public int modularIcon;

    public JingyingMoreModuleBean(String modularName, Class modularUrl,int modularIcon) {
        this.modularName = modularName;
        this.modularUrl = modularUrl;
        this.modularIcon = modularIcon;
    }
}
