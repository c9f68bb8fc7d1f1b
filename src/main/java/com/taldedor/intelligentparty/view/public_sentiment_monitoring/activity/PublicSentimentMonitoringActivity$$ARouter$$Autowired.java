/*
 * Copies the "name" string extra from the activity's launch intent into its title field; the
 * activity triggers this through ARouter.inject in initView.
 */
package com.taldedor.intelligentparty.view.public_sentiment_monitoring.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class PublicSentimentMonitoringActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a PublicSentimentMonitoringActivity, or this cast throws.
    PublicSentimentMonitoringActivity substitute = (PublicSentimentMonitoringActivity)target;
    // title is null when the intent has no "name" extra, and initView checks for that.
    substitute.title = substitute.getIntent().getStringExtra("name");
  }
}
