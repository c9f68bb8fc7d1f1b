/*
 * Collects a leave reason for a meeting. The submit button checks that the reason field is not
 * empty: if it is, a Snackbar prompt appears and the screen stays open. Otherwise RESULT_OK is set
 * and the screen closes, and the launching MeetDetailsActivity then closes too. The back arrow and
 * the cancel button close without setting a result.
 */
package com.taldedor.intelligentparty.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity;
import com.taldedor.intelligentparty.base.BasePresenter;
import com.google.android.material.snackbar.Snackbar;

public class MeetLeaveActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.txt_add_title)
    EditText txt_add_title;
    @Override
    public void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("会议请假");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_meet_leave;
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    @OnClick(R.id.img_back)
    public void onClick(View v){
        finish();
    }

    @OnClick(R.id.btn_add_cancel)
    public void onCancel(View v){
        // Finishing without setResult returns RESULT_CANCELED to the caller.
        finish();
    }
    @OnClick(R.id.btn_add_add)
    public void onLeave(View v){
        // Only an empty string counts as missing, so text made only of spaces passes the check.
        if (TextUtils.isEmpty(txt_add_title.getText().toString())){
            Snackbar.make(getWindow().getDecorView(), "请输入请假理由", Snackbar.LENGTH_SHORT).show();
        }else{
            // RESULT_OK must be set before finish so the caller receives it.
            setResult(RESULT_OK);
            finish();
        }

    }
}
