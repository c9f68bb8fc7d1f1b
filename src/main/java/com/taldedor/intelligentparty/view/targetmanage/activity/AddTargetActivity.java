/*
 * Creates or edits a personal or department target. The intent's "id" (null means a new target)
 * and "type" ("0" for personal) choose the title, and a ViewPager shows a basic-info page followed
 * by four quarter pages. One TargetInfoBean is held here and exposed through getTargetInfoBean; in
 * edit mode initData replaces it with the fetched target and passes it to the basic-info page. The
 * save button opens a two-item menu that sets publishFlag and calls saveTarget, which checks the
 * required fields in a fixed order before submitting. On success it posts a NotifyListBean, sets
 * RESULT_OK and finishes.
 */
package com.taldedor.intelligentparty.view.targetmanage.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.util.DimensionUtil;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.targetmanage.bean.NotifyListBean;
import com.taldedor.intelligentparty.view.targetmanage.bean.TargetInfoBean;
import com.taldedor.intelligentparty.view.targetmanage.fragment.TargetBasicInfoFragment;
import com.taldedor.intelligentparty.view.targetmanage.fragment.TargetQuarterFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.EventBusHelper;
import unnamed.FragmentTitlePagerAdapter;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.Result2SchedulerTransformer;
import unnamed.RetrofitClient;
import com.jaeger.library.StatusBarUtil;

/**
 * 添加目标管理
 */
public class AddTargetActivity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Bound to iv_more; initView gives it the save icon, and a click opens the save menu.
     */
    @BindView(R.id.iv_more)
    ImageView ivAdd;
    @BindView(R.id.tl_tabLayout)
    TabLayout tlTabLayout;
    @BindView(R.id.vp_viewPager)
    ViewPager vpViewPager;

    /**
     * Titles pair with the fragment list by position: index 0 is the basic-info page, indexes 1 to
     * 4 are the quarter pages.
     */
    private String[] tabTitles = {"基本信息", "第一季度", "第二季度", "第三季度", "第四季度"};
    private String targetId;
    private String targetType;

    /**
     * 0 means save only and 1 means save and publish; it is set just before saveTarget and read
     * again in the success callback to pick the message.
     */
    private int publishFlag;
    private TargetBasicInfoFragment basicInfoFragment;
    /**
     * Starts as an empty bean so add mode has something to fill and validate; a successful fetch
     * in edit mode replaces the reference.
     */
    private TargetInfoBean targetInfo = new TargetInfoBean();

    @Override
    public int getLayout() {
        return R.layout.activity_add_target;
    }

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        int colorId = getResources().getColor(R.color.white);
        StatusBarUtil.setColor(this, colorId, 0);
        ivAdd.setImageResource(R.mipmap.icon_baocun);
        ivAdd.setVisibility(View.VISIBLE);

        targetId = getIntent().getStringExtra("id");
        targetType = getIntent().getStringExtra("type");
        // Any non-null id means edit mode, which also makes initData fetch the target.
        if (null == targetId) {
            //添加目标
            if ("0".equals(targetType)) {
                tvTitle.setText("添加个人目标");
            } else {
                tvTitle.setText("添加部门目标");
            }
        } else {
            //编辑目标
            if ("0".equals(targetType)) {
                tvTitle.setText("编辑个人目标");
            } else {
                tvTitle.setText("编辑部门目标");
            }
        }

        List<Fragment> list = new ArrayList<>();
        basicInfoFragment = new TargetBasicInfoFragment();
        Bundle bundle = new Bundle();
        // The basic-info page receives the same type and id as this activity.
        bundle.putString("type", targetType);
        bundle.putString("id", targetId);
        basicInfoFragment.setArguments(bundle);
        list.add(basicInfoFragment);
        // Builds the four quarter pages with their 1-based quarter under "kaoqin_item": i = 0
        // gives 1 and i = 3 gives 4.
        for (int i = 0; i < 4; i++) {
            TargetQuarterFragment fragment = new TargetQuarterFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putInt("kaoqin_item", i + 1);
            fragment.setArguments(bundle2);
            list.add(fragment);
        }
        vpViewPager.setAdapter(new FragmentTitlePagerAdapter(getSupportFragmentManager(), list, Arrays.asList(tabTitles)));
        tlTabLayout.setupWithViewPager(vpViewPager);
    }

    /**
     * Returns whichever bean is current at call time, which changes once the edit-mode fetch
     * succeeds.
     */
    public TargetInfoBean getTargetInfoBean() {
        return targetInfo;
    }

    @Override
    public void initData() {
        if (null != targetId) {
            RetrofitClient.getRetrofit().newBuilder()
                    .baseUrl(UrlUtil.getBaseUrlJava())
                    .build()
                    .create(PartyApiService.class)
                    .getTargetInfo(targetId)
                    .compose(new Result2SchedulerTransformer<>())
                    .subscribe(new ProgressSubscriber(AddTargetActivity.this, new ResultCallback() {
                        @Override
                        public void onNext(Object o) {
                            TargetInfoBean value = (TargetInfoBean) o;
                            // A null response keeps the current bean, but the basic-info page is
                            // still asked to show it.
                            if (value != null) {
                                targetInfo = value;
                            }
                            if (basicInfoFragment != null) {
                                basicInfoFragment.showTargetInfo(targetInfo);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }));
        }
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.iv_back, R.id.iv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_more:
                showMoreMenu(view);
                break;
        }
    }

    private void showMoreMenu(View anchorView) {
        final ListPopupWindow popup = new ListPopupWindow(this);
        // Position 0 is save and position 1 is save and publish; the click listener maps them to
        // publishFlag 0 and 1.
        String[] popArray = {"保存", "保存并发布"};
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_list_item_1, popArray);
        popup.setAdapter(arrayAdapter);
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popup.dismiss();
                if (position == 0) {
                    publishFlag = 0;
                    //保存
                    saveTarget();
                } else if (position == 1) {
                    //保存并发布
                    publishFlag = 1;
                    saveTarget();
                }
            }
        });
        //设置宽度
        popup.setWidth(DimensionUtil.dip2px(AddTargetActivity.this, 120));
        //设置高度
        popup.setHeight(DimensionUtil.dip2px(AddTargetActivity.this, 100));
        //设置anchor
        popup.setAnchorView(anchorView);
        // 设置模式
        popup.setModal(true);
        popup.show();
    }

    private void saveTarget() {
        if (null == targetInfo) {
            return;
        }
        Log.e("tag", targetInfo.toString());
        // The yearly total is a boxed Double, so both null and 0 count as no target set.
        Double Year = targetInfo.getAllYear();
        // Checks run in order and stop at the first gap, each with its own toast: participants or
        // department, indicator, year (0 is unset), yearly total, then unit.
        if (null == targetInfo.getDeId()) {
            if ("0".equals(targetType)) {
                Toast.makeText(AddTargetActivity.this, "请选择参与人员", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(AddTargetActivity.this, "请选择参与部门", Toast.LENGTH_LONG).show();
            }
        } else if (null == targetInfo.getGroupId()) {
            Toast.makeText(AddTargetActivity.this, "请选择考核指标", Toast.LENGTH_LONG).show();
        } else if (0 == targetInfo.getTargetYear()) {
            Toast.makeText(AddTargetActivity.this, "请选择目标时间", Toast.LENGTH_LONG).show();
        } else if (null == Year || 0 == Year) {
            Toast.makeText(AddTargetActivity.this, "请设置目标", Toast.LENGTH_LONG).show();
        } else if (null == targetInfo.getUnit()) {
            Toast.makeText(AddTargetActivity.this, "请选择单位", Toast.LENGTH_LONG).show();
        } else {
            // targetId is null in add mode and is sent that way; targetType must parse as an
            // integer here because of Integer.valueOf.
            RetrofitClient.getRetrofit().newBuilder()
                    .baseUrl(UrlUtil.getBaseUrlJava())
                    .build()
                    .create(PartyApiService.class)
                    .saveTarget(targetId, targetInfo.getDeId(), targetInfo.getName(), Integer.valueOf(targetType), targetInfo.getTargetYear(),
                            targetInfo.getGroupId(), targetInfo.getTargetTitle(),
                            Constants.getUserId(), targetInfo.getUnit(), targetInfo.getMonth1(), targetInfo.getMonth2(), targetInfo.getMonth3(), targetInfo.getMonth4(),
                            targetInfo.getMonth5(), targetInfo.getMonth6(), targetInfo.getMonth7(), targetInfo.getMonth8(), targetInfo.getMonth9(),
                            targetInfo.getMonth10(), targetInfo.getMonth11(), targetInfo.getMonth12(), publishFlag)
                    .compose(new Result2SchedulerTransformer<>())
                    .subscribe(new ProgressSubscriber(AddTargetActivity.this, new ResultCallback() {
                        @Override
                        public void onNext(Object o) {
                            NoDataBean value = (NoDataBean) o;
                            // The event is posted before the result is set and the screen closes.
                            EventBusHelper.getInstance().post(new NotifyListBean());
                            setResult(Activity.RESULT_OK);
                            if (publishFlag == 0) {
                                Toast.makeText(MyApplication.getmContext(), "保存成功", Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(MyApplication.getmContext(), "保存并发布成功", Toast.LENGTH_LONG).show();
                            }
                            finish();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On failure the activity stays open with the entered data, so the
                            // user can save again.
                            Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }));
        }
    }
}
