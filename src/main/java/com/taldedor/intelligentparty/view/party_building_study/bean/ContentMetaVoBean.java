/*
 * Holds a file's metadata: a PDF's cover and page count, and a video's length, cover, format and
 * its m3u8 paths at default, 480p, 720p and 1080p.
 */
package com.taldedor.intelligentparty.view.party_building_study.bean;

public class ContentMetaVoBean {
    public String pdf_cover; // pdf封面图
    public int pdf_total_pages; // pdf的页码总数
    public long video_length;
    public String video_cover; // 视频封面
    public String video_format; // 视频格式
    public String video_m3u8_path; // m3u8视频地址
    public String  video_480p_m3u8_path; // 480p视频地址
    public String video_720p_m3u8_path;  // 720p视频地址
    public String video_1080p_m3u8_path; // 1080p视频地址
}
