/*
 * Fills NoticeActivity's fields from its launch intent when ARouter.inject is called on the
 * activity: inject copies the "name" string extra into title, which stays null if the extra is
 * absent.
 */
package com.taldedor.intelligentparty.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class NoticeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NoticeActivity substitute = (NoticeActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("name");
  }
}
