/*
 * ARouter's injector for DecisionImplementActivity, called through ISyringe: it fetches ARouter's
 * SerializationService, casts the target to the activity and copies the launching intent's "name"
 * string extra into its activityTitle field.
 */
package com.taldedor.intelligentparty.view.decision.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class DecisionImplementActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DecisionImplementActivity substitute = (DecisionImplementActivity)target;
    substitute.activityTitle = substitute.getIntent().getStringExtra("name");
  }
}
