/*
 * Carries a plan list response: a code and msg around Data items. Each item is a plan with prjtID,
 * id, title, start and end times, person, content and person_id, all as strings. Data can also be
 * built directly through its eight-argument constructor, and its toString prints every field for
 * logging.
 */
package com.taldedor.intelligentparty.bean;

import java.io.Serializable;
import java.util.List;

public class PlanBean {

    /**
     * code : 10000
     * msg :
     * data : [{"prjtID":"4174b530-d741-11e8-94bd-e4434b5de2c0","id":"33ac1500-45d8-11e9-b8b5-e4434b5de2c0",
     * "title":"合同谈判","start_time":"2019/3/1","end_time":"2019/4/30"}]
     */

    public int code;
    public String msg;
    public List<Data> data;

    public static class Data implements Serializable {
        /**
         * prjtID : 4174b530-d741-11e8-94bd-e4434b5de2c0
         * id : 33ac1500-45d8-11e9-b8b5-e4434b5de2c0
         * title : 合同谈判
         * start_time : 2019/3/1
         * end_time : 2019/4/30
         */

        public String prjtID;
        public String id;
        public String title;
        /**
         * Times stay raw strings in the server's slash-separated form, and nothing here parses or
         * orders them.
         */
        public String start_time;
        public String end_time;
        /**
         * person, content and person_id are not in the sample above, so they stay null when the
         * data lacks them.
         */
        public String person;
        public String content;
        public String person_id;

        /**
         * All eight arguments are strings, so a swapped pair such as start_time and end_time
         * compiles and is stored silently.
         */
        public Data(String prjtID, String id, String title, String start_time, String end_time, String person, String content, String person_id) {
            this.prjtID = prjtID;
            this.id = id;
            this.title = title;
            this.start_time = start_time;
            this.end_time = end_time;
            this.person = person;
            this.content = content;
            this.person_id = person_id;
        }

        @Override
        public String toString() {
            // Unlike NewsBean.Data, every field here is quoted, including the first, so any null
            // value prints as 'null'.
            return "Data{" +
                    "prjtID='" + prjtID + '\'' +
                    ", id='" + id + '\'' +
                    ", title='" + title + '\'' +
                    ", start_time='" + start_time + '\'' +
                    ", end_time='" + end_time + '\'' +
                    ", person='" + person + '\'' +
                    ", content='" + content + '\'' +
                    ", person_id='" + person_id + '\'' +
                    '}';
        }
    }
}
