package com.taldedor.intelligentparty.view.decision.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import unnamed.ArouterRouter;

public class DecisionImplementActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ArouterRouter.getInstance().navigation(SerializationService.class);
    DecisionImplementActivity substitute = (DecisionImplementActivity)target;
    // Reads only the "name" extra. The title stays null when that extra is absent, and initView
    // checks for this before setting it.
    substitute.activityTitle = substitute.getIntent().getStringExtra("name");
  }
}
