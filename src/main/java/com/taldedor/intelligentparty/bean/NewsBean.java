/*
 * Carries a news list response: a code and msg around a list of Data articles. Each article has an
 * id, title, date, content and sectionID, all as strings. Data can also be built directly through
 * its five-argument constructor, and its toString prints every field for logging.
 */
package com.taldedor.intelligentparty.bean;

import java.io.Serializable;
import java.util.List;

public class NewsBean {


    /**
     * code : 10000
     * msg : None
     * data : [{"id":"42a0df23-41a3-11e8-89c4-e4434b5de2c0","title":"办公厅印发《深化机构设置和行政执法体制改革 推进生态环境保护综\u2026\u2026",
     * "date":"2018/1/29 1:31:46","content":"近日，为认真贯彻落实省委、省政府印发的《安徽省生态文明体制及水污染防治综合改革方案》的通知(皖发
     * [2017]17号)精神\u2026\u2026"}]
     */

    public int code;
    public String msg;
    public List<Data> data;

    public static class Data implements Serializable {
        /**
         * id : 42a0df23-41a3-11e8-89c4-e4434b5de2c0
         * title : 办公厅印发《深化机构设置和行政执法体制改革 推进生态环境保护综……
         * date : 2018/1/29 1:31:46
         * content : 近日，为认真贯彻落实省委、省政府印发的《安徽省生态文明体制及水污染防治综合改革方案》的通知(皖发[2017]17号)精神……
         */

        public String id;
        public String title;
        /**
         * date keeps the raw server string, and nothing here parses it.
         */
        public String date;
        public String content;
        /**
         * sectionID is not in the sample above, so it stays null when the data lacks it.
         */
        public String sectionID;

        public Data(String id, String title, String date, String content, String sectionID) {
            this.id = id;
            this.title = title;
            this.date = date;
            this.content = content;
            this.sectionID = sectionID;
        }

        @Override
        public String toString() {
            // id is printed without quotes while the other fields are quoted, so a null id shows
            // as id=null and a null title as title='null'.
            return "Data{" +
                    "id=" + id +
                    ", title='" + title + '\'' +
                    ", date='" + date + '\'' +
                    ", content='" + content + '\'' +
                    ", sectionID='" + sectionID + '\'' +
                    '}';
        }
    }
}
