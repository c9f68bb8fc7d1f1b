/*
 * Edits a resource filter made of a column, a type and a name, seeded from the launching intent,
 * and returns it as an OK result. The column is picked on ColumnSelectActivity and the type on
 * TypeSelectActivity. Their results set the matching id/name pair and its label. The name is taken
 * from the edit box only when the confirm button is pressed. The type section and the type extras
 * are used only when the incoming "type" is "3".
 */
package com.taldedor.intelligentparty.view.online_course_management.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;
import com.taldedor.intelligentparty.view.onlinestudy.activity.ColumnSelectActivity;
import com.taldedor.intelligentparty.view.onlinestudy.activity.TypeSelectActivity;

import com.jaeger.library.StatusBarUtil;

public class ResourceFilterActivity extends BaseActivity2 {
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_column_name)
    TextView tvColumnName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.et_name)
    VoiceEditText etName;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_type_layout)
    LinearLayout llTypeLayout;


    /**
     * Read from the "type" extra; besides the values above, "3" turns on the type section and the
     * type result extras.
     */
    private String type;//视频资料：1，文件资料：2
    private String columnId;
    private String columnName;
    private String name;
    private String typeId;
    private String typeName;
    /**
     * Here REQUEST_CODE_VIDEO tags the column picker and REQUEST_CODE_FILE the type picker;
     * REQUEST_CODE_FILE also tags this screen's own launch from OCMActivity.
     */
    public static final int REQUEST_CODE_VIDEO = 100;
    public static final int REQUEST_CODE_FILE = 200;
    public static final int REQUEST_CODE_COLLECTION = 300;


    @Override
    public int getLayout() {
        return R.layout.activity_ocm_resource_filter;
    }

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        tvTitle.setText("资料筛选");
        tvCommit.setVisibility(View.VISIBLE);
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvCommit.setText("确定");
        // Fields are seeded from extras; a missing extra leaves its field null and the matching
        // view keeps its layout text.
        type = getIntent().getStringExtra("type");
        name = getIntent().getStringExtra("name");
        columnId = getIntent().getStringExtra("columnId");
        columnName = getIntent().getStringExtra("columnName");
        if (null != columnName) {
            tvColumnName.setText(columnName);
        }
        // With a null type, the type layout keeps its layout-set visibility; "3" shows it and
        // loads typeId and typeName, and any other value hides it.
        if (null != type) {
            if (type.equals("3")) {
                llTypeLayout.setVisibility(View.VISIBLE);
                typeId = getIntent().getStringExtra("typeId");
                typeName = getIntent().getStringExtra("typeName");
                if (null != typeName)
                    tvType.setText(typeName);
            } else {
                llTypeLayout.setVisibility(View.GONE);
            }
        }
        if (null != name)
            etName.setText(name);
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.iv_back, R.id.tv_commit, R.id.ll_column, R.id.ll_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit://确定
                // The name is read from the edit box on confirm, not as it is typed; trim drops
                // surrounding whitespace, so "  x " becomes "x".
                name = etName.getText().toString().trim();
                // With a null type, confirm does nothing and the screen stays open.
                if (null != type) {
                    Intent intent = new Intent();
                    // Only type "3" also returns typeId and typeName; other types return name,
                    // columnId and columnName alone.
                    if (type.equals("3")) {
                        intent.putExtra("name", name);
                        intent.putExtra("columnId", columnId);
                        intent.putExtra("columnName", columnName);
                        intent.putExtra("typeId", typeId);
                        intent.putExtra("typeName", typeName);

                    } else {
                        intent.putExtra("name", name);
                        intent.putExtra("columnId", columnId);
                        intent.putExtra("columnName", columnName);
                    }
                    setResult(RESULT_OK, intent);
                    finish();
                }


                break;
            case R.id.ll_column://选择栏目
                Intent intent = new Intent(this, ColumnSelectActivity.class);
                // Passes the current columnId to the picker; the pick comes back in
                // onActivityResult under REQUEST_CODE_VIDEO.
                intent.putExtra("columnId", columnId);
                startActivityForResult(intent, REQUEST_CODE_VIDEO);
                break;
            case R.id.ll_type://选择类型
                Intent intent2 = new Intent(this, TypeSelectActivity.class);
                // Passes the current typeId to the picker; the pick comes back under
                // REQUEST_CODE_FILE.
                intent2.putExtra("typeId", typeId);
                startActivityForResult(intent2, REQUEST_CODE_FILE);
                break;
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_VIDEO) {//栏目
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    // An OK result replaces both columnId and columnName, setting them to null
                    // when the extras are absent; a null name blanks the label instead of leaving
                    // the previous one.
                    columnId = data.getStringExtra("id");
                    String name = data.getStringExtra("name");
                    columnName = name;
                    if (null != name) {
                        tvColumnName.setText(columnName);
                    } else {
                        tvColumnName.setText("");
                    }
                }

            }
        } else if (requestCode == REQUEST_CODE_FILE) {//选择类型
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    // Same handling as the column branch: typeId and typeName are replaced, and a
                    // null name blanks the type label.
                    typeId = data.getStringExtra("id");
                    String name = data.getStringExtra("name");
                    typeName = name;
                    if (null != name) {
                        tvType.setText(typeName);
                    } else {
                        tvType.setText("");
                    }
                }
            }
        }
    }

}
