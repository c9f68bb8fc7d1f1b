/*
 * Public-field record for one file entry, with an isSelectFile flag. Its id is an int, unlike the
 * String ids in the other document beans.
 */
package com.taldedor.intelligentparty.view.issues.bean;

public class FileLibraryBean {

    public int id;
    public String name;
    public String path;
    public Object classifyId;
    public String creatorId;
    public String creatorName;
    public long createTime;
    public String type;
    public int isStandardDocument;
    public boolean isSelectFile;

}
