/*
 * Holds a count num and a list of Manuscript entries, each with a title, a type and a release date
 * kept as strings. num is a separate field, so it need not equal the list size.
 */
package com.taldedor.intelligentparty.view.big_data.bean;

import java.util.List;

public class BigDataPartyMemberManuscriptBean {

    private int num;
    private List<Manuscript> list;

    public int getNum() {
        return num;
    }

    public List<Manuscript> getList() {
        return list;
    }

    public static class Manuscript {
        private String title;
        private String type;
        private String releaseDate;

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getReleaseDate() {
            return releaseDate;
        }
    }
}
