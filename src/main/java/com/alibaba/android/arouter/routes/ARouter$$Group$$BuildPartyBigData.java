/*
 * Registers one route, /BuildPartyBigData/Main, which opens BigDataMainActivity with no declared
 * extras; the key keeps mixed case while the meta's path and group are lower-case.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.taldedor.intelligentparty.view.big_data.activity.BigDataMainActivity;

import java.util.Map;

public class ARouter$$Group$$BuildPartyBigData implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/BuildPartyBigData/Main", RouteMeta.build(RouteType.ACTIVITY, BigDataMainActivity.class, "/buildpartybigdata/main", "buildpartybigdata", null, -1, -2147483648));
  }
}
