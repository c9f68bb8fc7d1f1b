/*
 * Three read-only shapes for the home news: list entries, the full article, and its attachments,
 * each with private fields and getters only. The list entry's publishTime is text, while the
 * article's createTime is a boxed number, so the two times need different handling when shown.
 */
package com.taldedor.intelligentparty.bean;

import java.util.List;

/**
 * 首页新闻
 * One entry of the home news list; MainPageContent is the full article that the detail screen
 * loads by newsId.
 */
public class MainPageNewsBean {
    private String newsId;
    private String title;
    private String publishTime;

    public String getNewsId() {
        return newsId;
    }

    public String getTitle() {
        return title;
    }

    public String getPublishTime() {
        return publishTime;
    }

    /**
     * 新闻内容
     */
    public static class MainPageContent {
        private String title;
        private String subtitle;
        /**
         * html
         */
        private String content;
        /**
         * Long rather than long, so the value can be null; unboxing a null here throws
         * NullPointerException.
         */
        private Long createTime;
        /**
         * Holds the article's attachments, each a NewsFile with path, name and type.
         */
        private List<NewsFile> newsFiles;

        public String getTitle() {
            return title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getContent() {
            return content;
        }

        public Long getCreateTime() {
            return createTime;
        }

        public List<NewsFile> getNewsFiles() {
            return newsFiles;
        }
    }

    /**
     * 新闻附件
     */
    public static class NewsFile {
        /**
         * fileType stays text, so any branching on file kind compares strings.
         */
        private String filePath;
        private String fileName;
        private String fileType;

        public String getFilePath() {
            return filePath;
        }

        public String getFileName() {
            return fileName;
        }

        public String getFileType() {
            return fileType;
        }
    }
}
