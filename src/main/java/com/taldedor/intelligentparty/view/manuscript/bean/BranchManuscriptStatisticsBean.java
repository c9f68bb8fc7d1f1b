/*
 * Holds one row of manuscript counts per unit. The @SerializedName annotations make Gson read and
 * write each count under a key that differs from the Java field name. For example, JSON "myConNum"
 * fills appointmentManuscript.
 */
package com.taldedor.intelligentparty.view.manuscript.bean;

import com.google.gson.annotations.SerializedName;

public class BranchManuscriptStatisticsBean {

    /**
     * This field has no annotation, so by default Gson maps it from the key "name".
     */
    public String name;//受控单位
    @SerializedName("myConNum")
    public int appointmentManuscript;//预约投稿量
    @SerializedName("subConNum")
    public int sendManuscript;//实际投稿量
    @SerializedName("outSideNum")
    public int publish;//发布量
    @SerializedName("textNum")
    public int article;//图文稿件
    @SerializedName("picNum")
    public int image;//图片稿件
    @SerializedName("addNum")
    public int video;//视频稿件
    @SerializedName("webDeptId")
    public String webDeptId;

    /**
     * The constructor sets name and the six counts but leaves webDeptId null.
     */
    public BranchManuscriptStatisticsBean(String name, int appointmentManuscript, int sendManuscript, int publish, int article, int image, int video) {
        this.name = name;
        this.appointmentManuscript = appointmentManuscript;
        this.sendManuscript = sendManuscript;
        this.publish = publish;
        this.article = article;
        this.image = image;
        this.video = video;
    }
}
