/*
 * Describes one attachment as Gson reads or writes it: path, size, flags, name, checksum and file
 * metadata.
 */
package com.taldedor.intelligentparty.view.party_building_study.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class UpdateFileBean {
    // 附件内容类型
    public int contentSourceType;

    /**
     * Gson reads this from key "path" or "contentSourcePath" and writes it under "path"; the size
     * field below works the same way.
     */
    @SerializedName(alternate = "contentSourcePath",value = "path")
    public String contentSourcePath; // 附件内容存储路径
    @SerializedName(alternate = "contentSourceSize",value = "size")
    public String contentSourceSize;// 附件大小
    public boolean isMainFile; // 是否为主文件
    public boolean isLocalFile; // 是否为本地文件

    public String name;// 附件名称
    public String md5value; // 文件的md5值
    public ContentMetaVoBean contentMetaVo;// 文件属性内容

    /**
     * Takes the text after the last slash, e.g. "docs/report.pdf" gives "report.pdf". With no
     * slash, lastIndexOf gives -1, so the whole path is kept. An empty or null path leaves name
     * unchanged.
     */
    public void setFileName(){
        if (!TextUtils.isEmpty(contentSourcePath)){
            this.name = contentSourcePath.substring(contentSourcePath.lastIndexOf("/") + 1);
        }
    }

}
