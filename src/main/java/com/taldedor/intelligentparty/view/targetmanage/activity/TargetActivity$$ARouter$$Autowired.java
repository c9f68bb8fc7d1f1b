/*
 * Copies the launching intent's "name" string extra into TargetActivity's pageTitle when ARouter
 * injects the activity. TargetActivity calls inject at the start of initView, before it reads
 * pageTitle.
 */
package com.taldedor.intelligentparty.view.targetmanage.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class TargetActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        TargetActivity substitute = (TargetActivity)target;
        substitute.pageTitle = substitute.getIntent().getStringExtra("name");
    }
}
