/*
 * Pairs audit text with a list of entries, each joining one measure to its clause.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.bean;

import java.util.List;

public class CorrectMeasuresRejectHistoryBean {
    public String auditContent;
    public List<MeasuresDto> measuresDto;

    public static class MeasuresDto {
        public CadreAssessmentMeasures measures;
        public CadreAssessmentClause clause;

    }
}
