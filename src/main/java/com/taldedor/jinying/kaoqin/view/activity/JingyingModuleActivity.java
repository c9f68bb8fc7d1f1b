/*
 * Shows a grid of feature entries, four per row, each pairing a label, a target Activity class and
 * an icon, and the back icon finishes the screen. The views are injected through ButterKnife's
 * @BindView, so binding must be done before initView uses them. initView hands moduleList to
 * JingyingMoreModuleAdapter, and initData then appends the three entries to that same list, so the
 * list field must not be replaced after the adapter is created.
 */
package com.taldedor.jinying.kaoqin.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.taldedor.intelligentparty.R;
import com.taldedor.jinying.car.ui.activity.CarMainActivity;
import com.taldedor.jinying.kaoqin.base.BaseActivity;
import com.taldedor.jinying.kaoqin.bean.JingyingMoreModuleBean;
import com.taldedor.jinying.kaoqin.view.adapter.JingyingMoreModuleAdapter;

import java.util.ArrayList;
import java.util.List;

import com.jaeger.library.StatusBarUtil;

public class JingyingModuleActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_module_list)
    RecyclerView rvModuleList;

    private JingyingMoreModuleAdapter moduleAdapter;
    private List<JingyingMoreModuleBean> moduleList = new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.activity_jingying_module;
    }

    @Override
    public void initView() {
        StatusBarUtil.setTransparent(this);
        // The white status bar colour is applied with an alpha of 0, so it shows with no dark
        // tint.
        StatusBarUtil.setColor(this, this.getResources().getColor(R.color.white), 0);
        tvTitle.setText("更多功能");
        rvModuleList.setLayoutManager(new GridLayoutManager(activityContext, 4));
        // This list object is the one the adapter holds, and initData fills it later.
        moduleList = new ArrayList<JingyingMoreModuleBean>();
        moduleAdapter = new JingyingMoreModuleAdapter(this, moduleList);
        rvModuleList.setAdapter(moduleAdapter);

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        moduleList.add(new JingyingMoreModuleBean("考勤管理", KaoQInMainActivity.class, R.drawable.kaoqin));
        moduleList.add(new JingyingMoreModuleBean("车辆管理", CarMainActivity.class, R.drawable.cheliang));
        // the duty page (值守) of KaoQinMain2Activity: the people's access records and their feedback
        moduleList.add(new JingyingMoreModuleBean("值守记录", KaoQinMain2Activity.class, R.drawable.kaoqin));
    }
}
