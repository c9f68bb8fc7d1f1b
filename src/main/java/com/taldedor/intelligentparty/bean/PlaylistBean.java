/*
 * Holds a response of an int code, a message and a flat list of videos, each with play count,
 * title, thumbnail and URL. The top-level fields have only getters, and Data is an inner class, so
 * it needs an enclosing PlaylistBean.
 */
package com.taldedor.intelligentparty.bean;

import java.util.List;

public class PlaylistBean {

    private int code;
    private List<Data> data;
    private String msg;

    public int getCode() {
        return code;
    }

    public List<Data> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public class Data {
        private int play_count;
        private String video_title;
        private String video_thumbnail;
        private String video_url;

        public void setPlay_count(int play_count) {
            this.play_count = play_count;
        }

        public int getPlay_count() {
            return play_count;
        }

        public void setVideo_title(String video_title) {
            this.video_title = video_title;
        }

        public String getVideo_title() {
            return video_title;
        }

        /**
         * The thumbnail has a setter but no getter here, unlike the other three fields.
         */
        public void setVideo_thumbnail(String video_thumbnail) {
            this.video_thumbnail = video_thumbnail;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        public String getVideo_url() {
            return video_url;
        }
    }
}
