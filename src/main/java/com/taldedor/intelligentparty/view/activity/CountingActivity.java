/*
 * Shows a single statistics image. initView sets the title, and initData loads a picture from the
 * stored network base address into the image view with Glide. Tapping the back view finishes the
 * activity.
 */
package com.taldedor.intelligentparty.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity;
import com.taldedor.intelligentparty.base.BasePresenter;
import com.taldedor.intelligentparty.util.SpUtils;

import com.bumptech.glide.Glide;

public class CountingActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_counting)
    ImageView imgCount;

    @Override
    public int getLayoutId() {
        return R.layout.activity_counting;
    }

    @Override
    public BasePresenter loadPresenter() {
        // Returns no presenter, because this screen does all its work in the activity.
        return null;
    }

    @Override
    public void initData() {
        String url = SpUtils.getString(MyApplication.getmContext(),"Base_url_net","");
        // Glide is given this activity, so the load is tied to the activity's lifecycle. The image
        // path is appended to the stored base address.
        Glide.with(this)
                .load(url + "photo/big_data.png")
                .into(imgCount);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("统计分析");
    }

    @OnClick(R.id.img_back)
    public void closeActivity(View view) {
        finish();
    }
}
