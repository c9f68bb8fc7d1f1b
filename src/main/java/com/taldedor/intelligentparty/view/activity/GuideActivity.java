/*
 * Shows a first-run walkthrough of four full-screen images and hands over to LoginActivity when
 * the user taps enter or skip. initView fills the banner, and initListener ties the enter and skip
 * views to one delegate. That delegate forwards any "push" extra, records is_first_enter as false
 * and finishes this activity.
 */
package com.taldedor.intelligentparty.view.activity;

import android.content.Intent;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.util.SpUtils;

import cn.bingoogolapple.bgabanner.BGALocalImageSize;

/**
 * 引导activity
 */
public class GuideActivity extends BaseActivity2 {


    @BindView(R.id.splash_banner)
    BGABanner splash_banner;

    @Override
    public int getLayout() {
        return R.layout.activity_guide;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        setShowButton(false);
        // 720, 1280, 320 and 640 are the size bounds the banner uses when decoding the local
        // drawables listed next.
        BGALocalImageSize imageSizeConfig = new BGALocalImageSize(720, 1280, 320.0F, 640.0F);
        splash_banner.setData(imageSizeConfig, ImageView.ScaleType.CENTER_CROP,  R.mipmap.pic1, R.mipmap.pic2, R.mipmap.pic3, R.mipmap.pic4);
    }

    @Override
    public void setFullWindow() {
        super.setFullWindow();
        // Adds FLAG_FULLSCREEN on top of the base window setup, hiding the status bar during the
        // walkthrough.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void initListener() {
        splash_banner.setEnterSkipViewIdAndDelegate(R.id.btn_guide_enter, R.id.tv_guide_skip, new BGABanner.GuideDelegate() {
            @Override
            public void onClickEnterOrSkip() {
                Intent intent = new Intent(GuideActivity.this, LoginActivity.class);
                // CLEAR_TOP removes any activities stacked above an existing LoginActivity in the
                // task.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                // The push extra is copied only when present, so otherwise LoginActivity gets no
                // such key at all.
                if(getIntent().getStringExtra("push") != null){
                    intent.putExtra("push",getIntent().getStringExtra("push"));
                }
                startActivity(intent);
                SpUtils.putBoolean("is_first_enter",false);
                GuideActivity.this.finish();
            }
        });
    }
}
