package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Lists the route groups of the app module by the group names the paths start with, so that a
 * path such as "/Develop/Develop" finds ARouter$$Group$$Develop.
 */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("BranchConstruction", ARouter$$Group$$BranchConstruction.class);
    routes.put("BuildPartyBigData", ARouter$$Group$$BuildPartyBigData.class);
    routes.put("CadreTalents", ARouter$$Group$$CadreTalents.class);
    routes.put("CleanGovernment", ARouter$$Group$$CleanGovernment.class);
    routes.put("Develop", ARouter$$Group$$Develop.class);
    routes.put("DisciplineSupervise", ARouter$$Group$$DisciplineSupervise.class);
    routes.put("EducationStudy", ARouter$$Group$$EducationStudy.class);
    routes.put("OrganizationConstruction", ARouter$$Group$$OrganizationConstruction.class);
    routes.put("PoliticalConstruction", ARouter$$Group$$PoliticalConstruction.class);
    routes.put("Tools", ARouter$$Group$$Tools.class);
  }
}
