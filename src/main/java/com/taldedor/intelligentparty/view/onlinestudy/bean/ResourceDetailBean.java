/*
 * Holds one resource in full: file and content paths and sizes, exam settings, a collection flag,
 * a column record, a content metadata record and a list of attachments.
 * FeelingsDetailBean.Resource also uses ContentMetaVo, so its fields serve both classes.
 */
package com.taldedor.intelligentparty.view.onlinestudy.bean;

import java.util.List;

public class ResourceDetailBean {

    public String attachmentName;
    public String attachmentPath;
    public int attachmentSize;
    public String columnId;
    public ContentMetaVo contentMetaVo;
    public String contentPath;
    public int contentSize;
    public String contentSourcePath;
    /**
     * contentSourceSize is a long here but an int in FeelingsBean.ResourceBean.
     */
    public long contentSourceSize;
    public int contentSourceType;
    public int contentType;
    public long createDate;
    public String creatorId;
    public String description;
    public int downloadEnable;
    public String examId;
    public int examPassLine;
    public int examPassScore;
    public String id;
    public boolean isCollection;
    public int isHot;
    public int isJoinExam;
    public String name;
    public String noticeUserIds;
    public ResourceColumnVo resourceColumnVo;
    public int score;
    public int status;
    public Object updateDate;
    public List<Attachment> attachments;

    public static class ResourceColumnVo {

        public String category;
        public String id;
        public String name;
    }

    public static class ContentMetaVo {
        /**
         * video_format：视频格式；
         * video_length：视频时长；
         * video_m3u8_path：m3u8格式视频路径；
         */

        public String pdf_cover;
        /**
         * Besides the video fields documented above, it holds a PDF cover and page count plus
         * per-resolution m3u8 paths.
         */
        public int pdf_total_pages;
        public String video_cover;
        public String video_format;
        public int video_length;
        public String video_m3u8_path;
        public String video_1080p_m3u8_path;
        public String video_720p_m3u8_path;
        public String video_480p_m3u8_path;
    }

    /**
     * Non-static inner class, so each Attachment needs an enclosing ResourceDetailBean instance;
     * its size is a String, unlike the numeric sizes above.
     */
    public class Attachment {
        public String name;
        public String path;
        public String size;
    }
}
