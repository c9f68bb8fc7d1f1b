/*
 * Registers one route, /DisciplineSupervise/ImpeachReport, which opens ImpeachReportActivity with
 * no declared extras, priority -1 and Integer.MIN_VALUE extra flags. The key keeps the caller's
 * mixed case.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.taldedor.intelligentparty.view.impeach_report.activity.ImpeachReportActivity;

import java.util.Map;

public class ARouter$$Group$$DisciplineSupervise implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/DisciplineSupervise/ImpeachReport", RouteMeta.build(RouteType.ACTIVITY, ImpeachReportActivity.class, "/disciplinesupervise/impeachreport", "disciplinesupervise", null, -1, -2147483648));
  }
}
