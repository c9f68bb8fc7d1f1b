/*
 * Holds four float amounts, yingShou, shiJiao, weiJiao and shangBao, each behind a plain getter
 * and setter. Nothing here relates the four values to each other; each is stored as set and reads
 * 0 until set.
 */
package com.taldedor.intelligentparty.view.big_data.bean;

public class BigDataBranchWorkerDuesStatisticsBean {


    private float yingShou;
    private float shiJiao;
    private float weiJiao;
    private float shangBao;

    public float getYingShou() {
        return yingShou;
    }

    public void setYingShou(float yingShou) {
        this.yingShou = yingShou;
    }

    public float getShiJiao() {
        return shiJiao;
    }

    public void setShiJiao(float shiJiao) {
        this.shiJiao = shiJiao;
    }

    public float getWeiJiao() {
        return weiJiao;
    }

    public void setWeiJiao(float weiJiao) {
        this.weiJiao = weiJiao;
    }

    public float getShangBao() {
        return shangBao;
    }

    public void setShangBao(float shangBao) {
        this.shangBao = shangBao;
    }
}
