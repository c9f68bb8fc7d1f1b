package com.taldedor.intelligentparty.view.centralgrouplearning.activity;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.jaeger.library.StatusBarUtil;
import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.view.centralgrouplearning.fragment.SubtaskFragemnt;

/**
 * 分级下达: a distributed task ("taskId", title "name") and the tasks issued from it to the levels
 * below (SubtaskFragemnt). The fragment reads the task from the "into" preferences, so the task
 * id, its "types" and the session are written there first.
 */
public class CurrentAndSubActivity extends BaseActivity2 {

    @Override
    public int getLayout() {
        return R.layout.activity_study_resource_list;
    }

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        String name = getIntent().getStringExtra("name");
        ((TextView) findViewById(R.id.tv_title)).setText(name == null ? "分级下达" : name);
        findViewById(R.id.tv_commit).setVisibility(View.GONE);
        SharedPreferences.Editor editor = getSharedPreferences("into", MODE_PRIVATE).edit();
        editor.putString("id", getIntent().getStringExtra("taskId"));
        editor.putString("types", getIntent().getStringExtra("types"));
        editor.putString("token", Constants.getToken());
        editor.putString("sid", Constants.getSid());
        editor.commit();
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, new SubtaskFragemnt()).commit();
    }

    @Override
    public void initListener() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
    }
}
