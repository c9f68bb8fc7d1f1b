/*
 * Holds six figures behind plain getters and setters: the int values ysdf, ssdf, shourudf and
 * zhichudf, and the float values jnl and jyl. No value is derived from another here, so the floats
 * are stored as given rather than computed from the ints.
 */
package com.taldedor.intelligentparty.view.big_data.bean;

public class BigDataPartyCommitteePartyDuesStatisticsBean {


    private int ysdf;
    private int ssdf;
    private float jnl;
    private int shourudf;
    private int zhichudf;
    private float jyl;

    public int getYsdf() {
        return ysdf;
    }

    public void setYsdf(int ysdf) {
        this.ysdf = ysdf;
    }

    public int getSsdf() {
        return ssdf;
    }

    public void setSsdf(int ssdf) {
        this.ssdf = ssdf;
    }

    public float getJnl() {
        return jnl;
    }

    public void setJnl(float jnl) {
        this.jnl = jnl;
    }

    public int getShourudf() {
        return shourudf;
    }

    public void setShourudf(int shourudf) {
        this.shourudf = shourudf;
    }

    public int getZhichudf() {
        return zhichudf;
    }

    public void setZhichudf(int zhichudf) {
        this.zhichudf = zhichudf;
    }

    public float getJyl() {
        return jyl;
    }

    public void setJyl(float jyl) {
        this.jyl = jyl;
    }
}
