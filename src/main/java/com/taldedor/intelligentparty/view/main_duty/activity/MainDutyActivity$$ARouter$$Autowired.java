/*
 * Sets MainDutyActivity.title from the launching intent's "name" string extra when ARouter injects
 * into that activity, which MainDutyActivity asks for at the start of initView.
 */
package com.taldedor.intelligentparty.view.main_duty.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class MainDutyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MainDutyActivity substitute = (MainDutyActivity)target;
    // title stays null when the intent carries no "name" extra.
    substitute.title = substitute.getIntent().getStringExtra("name");
  }
}
