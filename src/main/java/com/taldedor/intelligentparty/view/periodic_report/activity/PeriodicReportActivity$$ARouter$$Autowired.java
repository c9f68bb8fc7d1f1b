/*
 * Sets PeriodicReportActivity.title from the launching intent's "name" string extra when inject is
 * called. inject casts its argument, so it must receive that activity. A missing extra leaves
 * title null.
 */
package com.taldedor.intelligentparty.view.periodic_report.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class PeriodicReportActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        PeriodicReportActivity activity = (PeriodicReportActivity) target;
        activity.title = activity.getIntent().getStringExtra("name");
    }
}
