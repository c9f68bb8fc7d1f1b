/*
 * Holds a manuscript's detail as one context object that carries metadata and a list of child
 * content blocks, each with picture, video and text fields.
 */
package com.taldedor.intelligentparty.view.manuscript.bean;

import java.util.List;

public class ManuscriptDetailBean {
    public DetailContent context;
    /**
     * DetailContent and ContextBlobsChild are inner non-static classes, so creating one by hand
     * needs an enclosing instance, for example detail.new DetailContent().
     */
    public class DetailContent{

        public String indicatorStatus;
        public String userName;
        public String deptName;
        public String title;
        public String type;
        public String style;
        public String source;
        public String organid;
        public String manuscriptId;
        public String releaseDate;
        public String releaseId;
        public int unId;
        public String organName;

        public List<ContextBlobsChild> contextBlobsChild;
        public class ContextBlobsChild{

            public String manuscriptId;
            public String type;
            public int unId;
            public String picAddress;
            public String videoAddress;
            public String wordContext;
        }
    }


    public class WordContext{

        public String url;
        public String description;
    }
}
