/*
 * Registers five CleanGovernment routes in the router's table, each keyed by its mixed-case path
 * and pointing at the activity class to open, with priority -1 and Integer.MIN_VALUE extra flags.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.taldedor.intelligentparty.view.cadre_abroad_talk.activity.CadreAbroadTalkActivity;
import com.taldedor.intelligentparty.view.incorrupt_government_talk.activity.IncorruptGovernmentTalkActivity;
import com.taldedor.intelligentparty.view.integrity_construction.activity.IntegrityConstructionActivity;
import com.taldedor.intelligentparty.view.main_duty.activity.MainDutyActivity;
import com.taldedor.intelligentparty.view.activity.LZJFActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$CleanGovernment implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/CleanGovernment/CadreAbroadTalk", RouteMeta.build(RouteType.ACTIVITY, CadreAbroadTalkActivity.class, "/cleangovernment/cadreabroadtalk", "cleangovernment", null, -1, -2147483648));
    atlas.put("/CleanGovernment/IncorruptGovernmentTalk", RouteMeta.build(RouteType.ACTIVITY, IncorruptGovernmentTalkActivity.class, "/cleangovernment/incorruptgovernmenttalk", "cleangovernment", null, -1, -2147483648));
    atlas.put("/CleanGovernment/IntegrityConstruction", RouteMeta.build(RouteType.ACTIVITY, IntegrityConstructionActivity.class, "/cleangovernment/integrityconstruction", "cleangovernment", null, -1, -2147483648));
    // MainDuty is the only route in this group that declares an extra: name, with type code 8. It
    // is held in an anonymous HashMap whose initializer adds it.
    atlas.put("/CleanGovernment/MainDuty", RouteMeta.build(RouteType.ACTIVITY, MainDutyActivity.class, "/cleangovernment/mainduty", "cleangovernment", new HashMap<String, Integer>() {{put("name", 8); }}, -1, -2147483648));
    // LZJF comes after MainDuty rather than in key order. The resulting map does not depend on put
    // order, because each key here is distinct.
    atlas.put("/CleanGovernment/LZJF", RouteMeta.build(RouteType.ACTIVITY, LZJFActivity.class, "/cleangovernment/lzjf", "cleangovernment", null, -1, -2147483648));
  }
}
