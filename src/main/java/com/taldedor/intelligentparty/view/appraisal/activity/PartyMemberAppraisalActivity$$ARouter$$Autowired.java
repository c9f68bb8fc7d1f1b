/*
 * When ARouter.inject is called on the activity, this class fills the activity's title field from
 * the launching intent's "name" string extra; if the extra is missing, title is left null. Before
 * reading the extra, it looks up ARouter's SerializationService and stores it in a field.
 */
package com.taldedor.intelligentparty.view.appraisal.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class PartyMemberAppraisalActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PartyMemberAppraisalActivity substitute = (PartyMemberAppraisalActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("name");
  }
}
