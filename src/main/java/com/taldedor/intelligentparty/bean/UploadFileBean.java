/*
 * Describes a file with chunk counters, a size, a type, an md5 value, a name, a path and two
 * boolean flags. setFileName fills name from the path.
 */
package com.taldedor.intelligentparty.bean;

import android.text.TextUtils;

import com.taldedor.intelligentparty.view.party_building_study.bean.ContentMetaVoBean;
import com.google.gson.annotations.SerializedName;

public class UploadFileBean {

    public int chunkNumber;

    public ContentMetaVoBean contentMetaVo;
    public String contentSourceSize;
    public int contentSourceType;
    public String md5value;
    public int totalChunks;

    /**
     * Gson writes this field as "filename" and also accepts "name" when reading. contentSourcePath
     * below follows the same rule: it is written as "filepath", and "contentSourcePath" is also
     * accepted on read.
     */
    @SerializedName(value = "filename", alternate = "name")
    public String name;

    @SerializedName(value = "filepath", alternate = "contentSourcePath")
    public String contentSourcePath;

    /**
     * 本地文件标志
     * */
    public boolean isLocalFile;

    /**
     * 主要的文件标识
     * */
    public boolean isMainFile;

    /**
     * Keeps the text after the last '/'. For example, "/sdcard/a/b.pdf" gives "b.pdf". With no
     * '/', lastIndexOf returns -1, the start index becomes 0 and the whole path is kept. A
     * trailing '/' yields an empty name. A null or empty path leaves name unchanged.
     */
    public void setFileName(){
        if(!TextUtils.isEmpty(contentSourcePath))
            name = contentSourcePath.substring(contentSourcePath.lastIndexOf("/")+1);
    }

    public UploadFileBean(String name, String contentSourcePath) {
        this.name = name;
        this.contentSourcePath = contentSourcePath;
    }

    public UploadFileBean() {
    }
}
