/*
 * Holds one module entry from a module search in thirteen private string fields. Each field has a
 * plain getter and setter, so tools that work through bean accessors can read and fill it. Every
 * value is kept as text, including ones that look numeric such as Seqnum, Sort and Status, so
 * callers parse or compare them themselves. Nothing is validated or defaulted, and an unset field
 * reads back as null.
 */
package com.taldedor.intelligentparty.bean;

public class ModuleSearchBean {

    /**
     * Seqnum : 1
     * MId : 93b6b150-c6cd-11e9-9edf-e4434b5de2c0
     * MName : 我的审批
     * ParentId : 15f37650-d1a4-11e7-bd89-e4434b5de2c0
     * Url :
     * Icon :
     * Sort : None
     * Status : 0
     * Type : Module
     * Notice_Type :
     * path :
     * pathName :
     */

    private String Seqnum;
    private String MId;
    private String MName;
    /**
     * ParentId is a plain string with no link checked here. Matching it against another entry's
     * MId is left to the caller.
     */
    private String ParentId;
    private String Url;
    private String Icon;
    private String Sort;
    private String Status;
    private String Type;
    private String Notice_Type;
    /**
     * h5url is not among the keys in the sample above, so it stays null when the data lacks it.
     */
    private String h5url;
    private String path;
    private String pathName;

    /**
     * Each getter returns the stored reference unchanged, so an unset field yields null rather
     * than an empty string.
     */
    public String getSeqnum() {
        return Seqnum;
    }

    public void setSeqnum(String Seqnum) {
        this.Seqnum = Seqnum;
    }

    public String getMId() {
        return MId;
    }

    public void setMId(String MId) {
        this.MId = MId;
    }

    public String getMName() {
        return MName;
    }

    public void setMName(String MName) {
        this.MName = MName;
    }

    public String getParentId() {
        return ParentId;
    }

    public void setParentId(String ParentId) {
        this.ParentId = ParentId;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }

    public String getIcon() {
        return Icon;
    }

    public void setIcon(String Icon) {
        this.Icon = Icon;
    }

    public String getSort() {
        return Sort;
    }

    public void setSort(String Sort) {
        this.Sort = Sort;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getType() {
        return Type;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    public String getNotice_Type() {
        return Notice_Type;
    }

    /**
     * The accessor names copy the field's underscore, so any code that looks the property up by
     * name must use that spelling.
     */
    public void setNotice_Type(String Notice_Type) {
        this.Notice_Type = Notice_Type;
    }

    public String getH5url() {
        return h5url;
    }

    public void setH5url(String h5url) {
        this.h5url = h5url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPathName() {
        return pathName;
    }

    public void setPathName(String pathName) {
        this.pathName = pathName;
    }
}
