/*
 * Fills PlanMainActivity's pageTitle from the launching intent's "name" string extra when ARouter
 * injects the activity, after fetching ARouter's SerializationService.
 */
package com.taldedor.intelligentparty.view.plan.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class PlanMainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PlanMainActivity substitute = (PlanMainActivity)target;
    // Stays null without a "name" extra, and initView then shows its default title.
    substitute.pageTitle = substitute.getIntent().getStringExtra("name");
  }
}
