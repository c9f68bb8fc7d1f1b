/*
 * Adds fifteen CadreTalents routes to the router's route table, one put per screen, keyed by the
 * mixed-case path a caller navigates to. Each value pairs the destination activity class with a
 * lower-case copy of that path and the group name cadretalents. The method only writes to the map
 * it is given, so a key that is already present is replaced by whichever entry is put last.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.taldedor.intelligentparty.view.SpecialStudy.activity.HomeSpecialStudyActivity;
import com.taldedor.intelligentparty.view.activity.TJXFActivity;
import com.taldedor.intelligentparty.view.cadre.assessment.activity.CadreAssessmentActivity;
import com.taldedor.intelligentparty.view.cadre_institution.activity.CadreInstitutionActivity;
import com.taldedor.intelligentparty.view.cadreinspect.activity.CadreInspectActivity;
import com.taldedor.intelligentparty.view.cite.activity.CiteActivity;
import com.taldedor.intelligentparty.view.divide_work_report.activity.DivideWorkReportActivity;
import com.taldedor.intelligentparty.view.exammanage.activity.ExamListActivity;
import com.taldedor.intelligentparty.view.four_good_group_build.activity.FGGBActivity;
import com.taldedor.intelligentparty.view.group_integrity.activity.IntegrityActivity;
import com.taldedor.intelligentparty.view.online_course_management.activity.OCMActivity;
import com.taldedor.intelligentparty.view.private_affairs_abroad.activity.PrivateAffairsAbroadActivity;
import com.taldedor.intelligentparty.view.talents_institution.activity.TalentsInstitutionActivity;
import com.taldedor.intelligentparty.view.to_be_first.activity.TBFActivity;

import java.util.Map;

/**
 * Registers the CadreTalents activity routes. None declares extras, so every params
 * argument is null.
 */
public class ARouter$$Group$$CadreTalents implements IRouteGroup {
  /**
   * Priority -1 and Integer.MIN_VALUE extra flags are the same on every route, so the only values
   * that change from route to route are the key, the class and the lower-case path.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // CadreAssessment and CadreAssessmentImplement open two different classes that share the
    // simple name CadreAssessmentActivity; this one is the imported class from the
    // cadre.assessment package.
    atlas.put("/CadreTalents/CadreAssessment", RouteMeta.build(RouteType.ACTIVITY, CadreAssessmentActivity.class, "/cadretalents/cadreassessment", "cadretalents", null, -1, -2147483648));
    // This second CadreAssessmentActivity, from the cadreassessment package, is written fully
    // qualified because the import already binds the simple name to the other class.
    atlas.put("/CadreTalents/CadreAssessmentImplement", RouteMeta.build(RouteType.ACTIVITY, com.taldedor.intelligentparty.view.cadreassessment.activity.CadreAssessmentActivity.class, "/cadretalents/cadreassessmentimplement", "cadretalents", null, -1, -2147483648));
    atlas.put("/CadreTalents/CadreInspect", RouteMeta.build(RouteType.ACTIVITY, CadreInspectActivity.class, "/cadretalents/cadreinspect", "cadretalents", null, -1, -2147483648));
    atlas.put("/CadreTalents/CadreInstitution", RouteMeta.build(RouteType.ACTIVITY, CadreInstitutionActivity.class, "/cadretalents/cadreinstitution", "cadretalents", null, -1, -2147483648));
    atlas.put("/CadreTalents/Cite", RouteMeta.build(RouteType.ACTIVITY, CiteActivity.class, "/cadretalents/cite", "cadretalents", null, -1, -2147483648));
    atlas.put("/CadreTalents/DivideWorkReport", RouteMeta.build(RouteType.ACTIVITY, DivideWorkReportActivity.class, "/cadretalents/divideworkreport", "cadretalents", null, -1, -2147483648));
    atlas.put("/CadreTalents/ExamList", RouteMeta.build(RouteType.ACTIVITY, ExamListActivity.class, "/cadretalents/examlist", "cadretalents", null, -1, -2147483648));
    // Path segments such as FGGB, OCM, TBF and TJXF are matched exactly as written, case included,
    // so callers must use these spellings; the lower-case copy inside the meta is not the map key.
    atlas.put("/CadreTalents/FGGB", RouteMeta.build(RouteType.ACTIVITY, FGGBActivity.class, "/cadretalents/fggb", "cadretalents", null, -1, -2147483648));
    atlas.put("/CadreTalents/HomeSpecialStudy", RouteMeta.build(RouteType.ACTIVITY, HomeSpecialStudyActivity.class, "/cadretalents/homespecialstudy", "cadretalents", null, -1, -2147483648));
    atlas.put("/CadreTalents/Integrity", RouteMeta.build(RouteType.ACTIVITY, IntegrityActivity.class, "/cadretalents/integrity", "cadretalents", null, -1, -2147483648));
    atlas.put("/CadreTalents/OCM", RouteMeta.build(RouteType.ACTIVITY, OCMActivity.class, "/cadretalents/ocm", "cadretalents", null, -1, -2147483648));
    atlas.put("/CadreTalents/PrivateAffairsAbroad", RouteMeta.build(RouteType.ACTIVITY, PrivateAffairsAbroadActivity.class, "/cadretalents/privateaffairsabroad", "cadretalents", null, -1, -2147483648));
    atlas.put("/CadreTalents/TBF", RouteMeta.build(RouteType.ACTIVITY, TBFActivity.class, "/cadretalents/tbf", "cadretalents", null, -1, -2147483648));
    atlas.put("/CadreTalents/TJXF", RouteMeta.build(RouteType.ACTIVITY, TJXFActivity.class, "/cadretalents/tjxf", "cadretalents", null, -1, -2147483648));
    // All fifteen keys are distinct, so no put in this group overwrites another one from the same
    // group.
    atlas.put("/CadreTalents/TalentsInstitution", RouteMeta.build(RouteType.ACTIVITY, TalentsInstitutionActivity.class, "/cadretalents/talentsinstitution", "cadretalents", null, -1, -2147483648));
  }
}
