/*
 * Copies the "name" string extra of the launching intent into the activity's title field when
 * ARouter injects into BranchDecisionImplementActivity.
 */
package com.taldedor.intelligentparty.view.decision.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class BranchDecisionImplementActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Asks ARouter for its registered SerializationService before the fields are filled.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BranchDecisionImplementActivity substitute = (BranchDecisionImplementActivity)target;
    // getStringExtra returns null when the extra is absent, and initView checks for that before it
    // sets the header text.
    substitute.title = substitute.getIntent().getStringExtra("name");
  }
}
