package com.taldedor.intelligentparty.bean;

/**
 * 首页功能入口
 * A grid cell: its title, icon and screen, and the module id it belongs to. When param is set, the
 * screen is opened with the extra param = paramValue.
 */
public class FunctionBean {
    private String name;
    private int icon;
    private Class<?> aClass;
    private String moduleId;
    private String param;
    private String paramValue;
    private boolean hasUnread;

    public FunctionBean(String name, int icon, Class<?> aClass, String moduleId) {
        this.name = name;
        this.icon = icon;
        this.aClass = aClass;
        this.moduleId = moduleId;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }

    public Class<?> getaClass() {
        return aClass;
    }

    public String getModuleId() {
        return moduleId;
    }

    public String getParam() {
        return param;
    }

    public String getParamValue() {
        return paramValue;
    }

    public boolean isHasUnread() {
        return hasUnread;
    }

    public void setHasUnread(boolean hasUnread) {
        this.hasUnread = hasUnread;
    }
}
