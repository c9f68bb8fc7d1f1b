/*
 * An update record: an int versionCode, a name, a path, both description and describe, and two
 * reserved String fields.
 */
package com.taldedor.intelligentparty.bean;

public class SoftwareUpdateBean {

    public int versionCode;
    public String name;
    public String description;
    public String reserved3;
    public String reserved4;
    public String path;
    public String describe;
}
