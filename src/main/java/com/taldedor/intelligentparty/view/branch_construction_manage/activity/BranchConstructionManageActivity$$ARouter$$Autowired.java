/*
 * Assigns BranchConstructionManageActivity.title from the intent extra "name" when ARouter
 * injection runs. The activity triggers that injection in initView before it reads title.
 */
package com.taldedor.intelligentparty.view.branch_construction_manage.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class BranchConstructionManageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BranchConstructionManageActivity substitute = (BranchConstructionManageActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("name");
  }
}
