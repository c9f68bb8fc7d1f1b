/*
 * Fills secretaryId and titleText of SecretaryQuarterlyReportActivity from the "id" and "name"
 * string extras of its launching intent when ARouter injects it, which the activity requests at
 * the start of initView. A missing extra leaves the field null.
 */
package com.taldedor.intelligentparty.view.secretary_quarterly_report.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class SecretaryQuarterlyReportActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SecretaryQuarterlyReportActivity substitute = (SecretaryQuarterlyReportActivity)target;
    substitute.secretaryId = substitute.getIntent().getStringExtra("id");
    substitute.titleText = substitute.getIntent().getStringExtra("name");
  }
}
