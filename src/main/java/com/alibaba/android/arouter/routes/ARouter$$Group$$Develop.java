/*
 * Registers the single route /Develop/Develop, which opens DevelopingActivity with no declared
 * extras; the meta stores the path and group in lower case.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.taldedor.intelligentparty.view.activity.DevelopingActivity;

import java.util.Map;

public class ARouter$$Group$$Develop implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/Develop/Develop", RouteMeta.build(RouteType.ACTIVITY, DevelopingActivity.class, "/develop/develop", "develop", null, -1, -2147483648));
  }
}
