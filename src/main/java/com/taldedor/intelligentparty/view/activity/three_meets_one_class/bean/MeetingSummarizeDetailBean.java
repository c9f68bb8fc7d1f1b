/*
 * Holds one meeting summary's text, time and author, with its attached files.
 */
package com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean;

import java.util.List;

public class MeetingSummarizeDetailBean {

    public String summary_id;
    public String summary_time;
    public String summary_details;

    public String author;

    public List<File> summary_files;

    /**
     * Inner, not static, so each File needs an enclosing MeetingSummarizeDetailBean instance.
     */
    public class File {
        public String file_id;
        public String file_name;
        public String file_path;
        public String file_ext;

    }
}
