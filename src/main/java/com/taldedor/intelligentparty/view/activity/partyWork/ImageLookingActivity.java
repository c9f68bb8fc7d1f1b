/*
 * Image viewer that reads a relative path from the launching intent's "url" extra, puts the stored
 * server base and "Documents/" in front of it, and loads the result into an image view with Glide.
 * The back button closes the screen.
 */
package com.taldedor.intelligentparty.view.activity.partyWork;

import android.os.Bundle;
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

public class ImageLookingActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_img)
    ImageView iv_img;

    @Override
    public int getLayoutId() { return R.layout.activity_image_looking; }
    @Override
    public void initView(Bundle savedInstanceState) {
        tv_title.setText("查看图片");
        // A missing extra gives null, and string concatenation turns it into the text "null" in
        // the address.
        String url = getIntent().getStringExtra("url");
        String baseUrl = SpUtils.getString(MyApplication.getmContext(), "BASE_URL_PRODUCE", "")+"Documents/";
        Glide.with(this)
                .load(baseUrl+url)
                .into(iv_img);
    }

    @Override
    public void initData() { }

    /**
     * No presenter is used by this screen.
     */
    @Override
    public BasePresenter loadPresenter() { return null; }

    @OnClick(R.id.img_back)
    public void back(){
        finish();
    }
}
