/*
 * Carries one audit: an overall masterState flag, the audit text, and a status for each listed
 * measure id.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.bean;

import java.util.List;

public class CorrectMeasuresAuditCommitBean {
    public boolean masterState;
    public String auditContent;
    public List<Measures> measuresList;

    public static class Measures {
        public String measuresId;
        public String status;


    }
}
