/*
 * Fills the activity's title field from the intent's "name" string extra when ARouter injects the
 * activity.
 */
package com.taldedor.intelligentparty.view.three_meet_one_class_implement.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class ThreeMeetOneClassImplementActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ThreeMeetOneClassImplementActivity substitute = (ThreeMeetOneClassImplementActivity)target;
    // The string extra is null when absent, so title then stays null.
    substitute.title = substitute.getIntent().getStringExtra("name");
  }
}
