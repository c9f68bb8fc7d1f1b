package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.taldedor.intelligentparty.view.activity.NoticeActivity;
import com.taldedor.intelligentparty.view.activity.QuestionnaireActivity;
import com.taldedor.intelligentparty.view.activity.VotingManageActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * The Tools routes the home grid, the module menu and the notice bell open. NoticeActivity reads
 * its "name" extra through its Autowired class.
 */
public class ARouter$$Group$$Tools implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/Tools/Notice", RouteMeta.build(RouteType.ACTIVITY, NoticeActivity.class, "/tools/notice", "tools", new HashMap<String, Integer>() {{put("name", 8); }}, -1, -2147483648));
    atlas.put("/Tools/Questionnaire", RouteMeta.build(RouteType.ACTIVITY, QuestionnaireActivity.class, "/tools/questionnaire", "tools", null, -1, -2147483648));
    atlas.put("/Tools/VotingManage", RouteMeta.build(RouteType.ACTIVITY, VotingManageActivity.class, "/tools/votingmanage", "tools", null, -1, -2147483648));
  }
}
