/*
 * Holds one completion record for a measure, with its content, files, audit texts and times.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.bean;

import com.taldedor.intelligentparty.bean.BaseFileBean;

import java.util.List;

public class CorrectMeasuresCompleteDetailBean {
    public String content;
    public String files;
    public Long throughTime;
    public Long rejectedTime;
    public String rejectContent;
    public String rectificationMeasures;
    public String rectificationContent;
    /**
     * Every time field here is a boxed Long and may be null.
     */
    public Long relayTime;
    public Long completeDeadline;
    /**
     * returnFiles is a typed list, while files above is a single string.
     */
    public List<BaseFileBean> returnFiles;
    /**
     * completeId : dad2dd0bd65f4e63ab1fd7b4f1fdb557
     * status : 1
     * measuresId : 1f6818a43accc3b59e3277ec9c85d27b
     * submitTime : 1685933302000
     */
    public String completeId;
    public String status;
    public String measuresId;
    public Long submitTime;
}
