/*
 * Lets the user choose one of three text scales, 1, 0.85 or 1.15, which are saved as a float under
 * "text_size_float" through SpUtils. The chosen row is highlighted with the primary colour and a
 * visible check icon. Picking a size saves it and recreates the activity, so initView reads the
 * stored value again and highlights the matching row.
 */
package com.taldedor.intelligentparty.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity;
import com.taldedor.intelligentparty.base.BasePresenter;
import com.taldedor.intelligentparty.util.SpUtils;

public class SettingActivity extends BaseActivity{

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_biaozhun)
    TextView tv_biaozhun;
    @BindView(R.id.tv_jiaoxiao)
    TextView tv_jiaoxiao;
    @BindView(R.id.tv_jiaoda)
    TextView tv_jiaoda;
    @BindView(R.id.iv_dui1)
    ImageView iv_dui1;
    @BindView(R.id.iv_dui2)
    ImageView iv_dui2;
    @BindView(R.id.iv_dui3)
    ImageView iv_dui3;
    private PopupWindow popupWindow;
    public static final int RESULT_CODE = 1674;
    private String[] textSizeLabels = new String[]{"标准", "大号", "小号"};
    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("设置");
        // Defaults to 1 when nothing has been stored yet, which highlights the first row.
        float im = SpUtils.getFloat("text_size_float",1);
        // Exact float comparison against the same literals that are stored. Any other stored
        // value, such as 1.15, falls through to the third row.
        if (im==1){
            tv_biaozhun.setTextColor(getResources().getColor(R.color.colorPrimary));
            iv_dui1.setVisibility(View.VISIBLE);
        }else if (im==0.85f){
            tv_jiaoxiao.setTextColor(getResources().getColor(R.color.colorPrimary));
            iv_dui2.setVisibility(View.VISIBLE);

        }else {
            tv_jiaoda.setTextColor(  getResources().getColor(R.color.colorPrimary));
            iv_dui3.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void initData() {


    }


    @OnClick(R.id.img_back)
    public void closeActivity(View view) {
        finish();
    }

    @OnClick(R.id.rl_text_size1)
    public void onClickTextSize1() {
        selectTextSize(1f);
    }

    @OnClick(R.id.rl_text_size2)
    public void onClickTextSize2() {
        selectTextSize(0.85f);
    }

    @OnClick(R.id.rl_text_size3)
    public void onClickTextSize3() {
        selectTextSize(1.15f);
    }
    /**
     * Greys every row and hides every check icon before marking one, so exactly one row ends up
     * highlighted.
     */
    public void  selectTextSize(float textSize){
        tv_biaozhun.setTextColor(Color.parseColor("#666666"));
        tv_jiaoxiao.setTextColor(Color.parseColor("#666666"));
        tv_jiaoda.setTextColor(  Color.parseColor("#666666"));
        iv_dui1.setVisibility(View.GONE);
        iv_dui2.setVisibility(View.GONE);
        iv_dui3.setVisibility(View.GONE);
        // Saved before recreate so the new instance reads the chosen size in initView.
        SpUtils.putFloat("text_size_float", textSize);
        if (textSize==1){
            tv_biaozhun.setTextColor(getResources().getColor(R.color.colorPrimary));
            iv_dui1.setVisibility(View.VISIBLE);
        }else if (textSize==0.85f){
            tv_jiaoxiao.setTextColor(getResources().getColor(R.color.colorPrimary));
            iv_dui2.setVisibility(View.VISIBLE);

        }else {
            tv_jiaoda.setTextColor(  getResources().getColor(R.color.colorPrimary));
            iv_dui3.setVisibility(View.VISIBLE);
        }
        recreate();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (popupWindow!=null&&popupWindow.isShowing()){
            popupWindow.dismiss();
        }
    }
}
