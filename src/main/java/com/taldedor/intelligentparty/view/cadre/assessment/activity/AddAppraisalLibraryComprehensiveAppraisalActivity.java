/*
 * Collects the title of a comprehensive appraisal form and hands it to the screen where its
 * content is edited. The next button trims the typed title and stops with a prompt if it is empty.
 * Otherwise it starts AddAppraisalLibraryComprehensiveAppraisalNextActivity for a result, passing
 * the title under the "title" extra. When that screen answers RESULT_OK for request code 1, this
 * screen also returns RESULT_OK to its own caller and closes, so a saved form closes both screens.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;

import com.jaeger.library.StatusBarUtil;

/**
 * 添加考核库-开始考评-添加类型
 */
public class AddAppraisalLibraryComprehensiveAppraisalActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.et_title)
    VoiceEditText etTitle;


    @Override
    public int getLayout() {
        return R.layout.activity_add_appraisal_library_comprehensive_appraisal;
    }

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }


    @OnClick({R.id.iv_back, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_next:
                // Trimming makes a title of only spaces count as empty, so the check below rejects
                // it.
                String name = etTitle.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(AddAppraisalLibraryComprehensiveAppraisalActivity.this, "请输入考评表标题", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(AddAppraisalLibraryComprehensiveAppraisalActivity.this,
                        AddAppraisalLibraryComprehensiveAppraisalNextActivity.class);
                intent.putExtra("title", name);
                // Request code 1 must match the value tested in onActivityResult, or a successful
                // save will not close this screen.
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // An empty Intent is enough because only the OK code is passed up. Any other result
            // code, such as leaving the next screen with back, keeps this screen open for editing.
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }
}
