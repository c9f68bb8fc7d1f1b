package com.taldedor.intelligentparty.view.task.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies the "name" extra into title. TaskSystemActivity runs this through ARouter's inject
 * in initView.
 */
public class TaskSystemActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TaskSystemActivity substitute = (TaskSystemActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("name");
  }
}
