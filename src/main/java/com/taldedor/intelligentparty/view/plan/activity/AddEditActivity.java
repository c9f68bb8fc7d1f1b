/*
 * Opens a blank plan form. The activity sets its title, then places a new AddEditFragment into the
 * frameContent container with arguments that mark it as a new plan. The back icon just finishes
 * the activity.
 */
package com.taldedor.intelligentparty.view.plan.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.view.plan.fragment.AddEditFragment;

/**
 * 创建计划
 */
public class AddEditActivity extends BaseActivity2 {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.frameContent)
    FrameLayout frameContent;

    /**
     * Launches this screen with no extras, so every new plan form starts from the same fixed
     * arguments built in initView.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, AddEditActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_plan_add_edit2;
    }

    @Override
    public void initView() {
        tvTitle.setText("新建计划");
        AddEditFragment fragment = AddEditFragment.newInstance();
        Bundle bundle = new Bundle();
        // The fragment receives type 0 here, while PlanDetailsActivity passes type 1 for the same
        // fragment; isOper is fixed at 1.
        bundle.putInt("type", 0);
        bundle.putInt("isOper", 1);
        fragment.setArguments(bundle);
        // Uses replace rather than add, so the container holds only this fragment even if initView
        // runs again.
        getSupportFragmentManager().beginTransaction().replace(R.id.frameContent, fragment).commit();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @OnClick(R.id.iv_back)
    public void back(View view) {
        finish();
    }
}
