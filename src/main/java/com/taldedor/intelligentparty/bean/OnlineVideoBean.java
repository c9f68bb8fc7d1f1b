/*
 * Holds a response of an int code, a message and a list of sections. Each section has an id, a
 * name and a play list of videos, each video described by play count, title, thumbnail and URL.
 * The top-level fields have only getters, while the section and video types have a getter and a
 * setter for every field. Both nested types are inner classes, so each instance needs an enclosing
 * OnlineVideoBean.
 */
package com.taldedor.intelligentparty.bean;

import java.util.List;

public class OnlineVideoBean {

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
        private String section_id;
        private String section_name;
        private List<PlayList> play_list;

        public void setSection_id(String section_id) {
            this.section_id = section_id;
        }

        public String getSection_id() {
            return section_id;
        }

        public void setSection_name(String section_name) {
            this.section_name = section_name;
        }

        public String getSection_name() {
            return section_name;
        }

        public void setPlay_list(List<PlayList> play_list) {
            this.play_list = play_list;
        }

        public List<PlayList> getPlay_list() {
            return play_list;
        }
    }

    /**
     * Has the same four fields as PlaylistBean.Data but is a separate inner class, so one cannot
     * be passed where the other is expected.
     */
    public class PlayList {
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

        public void setVideo_thumbnail(String video_thumbnail) {
            this.video_thumbnail = video_thumbnail;
        }

        public String getVideo_thumbnail() {
            return video_thumbnail;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        public String getVideo_url() {
            return video_url;
        }
    }
}
