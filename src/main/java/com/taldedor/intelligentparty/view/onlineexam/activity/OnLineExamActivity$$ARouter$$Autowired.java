/*
 * Copies the "name" string extra from the launching intent of an OnLineExamActivity into its title
 * field when ARouter injects that activity.
 */
package com.taldedor.intelligentparty.view.onlineexam.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class OnLineExamActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The cast throws ClassCastException if target is not an OnLineExamActivity.
        OnLineExamActivity substitute = (OnLineExamActivity)target;
        // This is null when the intent has no "name" extra, and initView checks for that before
        // setting the title.
        substitute.title = substitute.getIntent().getStringExtra("name");
    }
}
