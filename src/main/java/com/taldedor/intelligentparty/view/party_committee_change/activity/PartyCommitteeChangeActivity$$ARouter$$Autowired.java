/*
 * The target is cast to PartyCommitteeChangeActivity, so injecting into any other type throws
 * ClassCastException. Without a "name" extra, title becomes null, which initView checks before
 * setting the title text.
 */
package com.taldedor.intelligentparty.view.party_committee_change.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Sets PartyCommitteeChangeActivity.title from the "name" intent extra. It runs from
 * ARouter's inject in initView().
 */
public class PartyCommitteeChangeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PartyCommitteeChangeActivity substitute = (PartyCommitteeChangeActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("name");
  }
}
