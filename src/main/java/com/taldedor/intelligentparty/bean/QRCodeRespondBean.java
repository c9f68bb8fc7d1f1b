package com.taldedor.intelligentparty.bean;

/**
 * 会议签到二维码内容
 * The meeting a sign-in QR code stands for; the code carries this bean as JSON.
 */
public class QRCodeRespondBean {
    public String id;
    public String type;
    public String title;

    public QRCodeRespondBean(String id, String type, String title) {
        this.id = id;
        this.type = type;
        this.title = title;
    }
}
