/*
 * Lets the user edit search filters and returns them to the screen that launched it. The filters
 * are a name, a column and, for type "3", a type. initView fills the fields in from the launching
 * intent's extras. The column and type rows open ColumnSelectActivity and TypeSelectActivity, and
 * onActivityResult stores the "id" and "name" each one returns. Confirming packs the current
 * values into a RESULT_OK intent and finishes the screen; this is how PartyBuildingStudyActivity
 * gets them under its own request code.
 */
package com.taldedor.intelligentparty.view.party_building_study;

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

public class PartyBuildingStudyFilterActivity extends BaseActivity2 {
    /**
     * Request code for ColumnSelectActivity; onActivityResult turns its result into columnId and
     * columnName.
     */
    public static final int REQUEST_CODE_VIDEO = 100;
    /**
     * Request code for TypeSelectActivity; onActivityResult turns its result into typeId and
     * typeName.
     */
    public static final int REQUEST_CODE_FILE = 200;
    public static final int REQUEST_CODE_COLLECTION = 300;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.et_name)
    VoiceEditText etName;
    @BindView(R.id.tv_column_name)
    TextView tvColumnName;
    @BindView(R.id.ll_type_layout)
    LinearLayout llTypeLayout;
    @BindView(R.id.tv_type)
    TextView tvType;

    /**
     * Read from the launching intent. "3" shows the type row and adds type extras to the result,
     * and any other non-null value hides the row. When type is null the row keeps its layout
     * visibility and confirming does nothing.
     */
    private String type;
    private String name;
    private String columnId;
    private String columnName;
    private String typeId;
    private String typeName;

    @Override
    public int getLayout() {
        return R.layout.activity_party_build_study_filter;
    }

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        tvTitle.setText("党建研究筛选");
        tvCommit.setVisibility(View.VISIBLE);
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvCommit.setText("确定");
        type = getIntent().getStringExtra("type");
        name = getIntent().getStringExtra("name");
        columnId = getIntent().getStringExtra("columnId");
        columnName = getIntent().getStringExtra("columnName");
        // Only the column label is filled in here; columnId is kept in a field and sent on again
        // to the picker and in the result.
        if (columnName != null) {
            tvColumnName.setText(columnName);
        }
        if (type != null) {
            if (type.equals("3")) {
                llTypeLayout.setVisibility(View.VISIBLE);
                typeId = getIntent().getStringExtra("typeId");
                typeName = getIntent().getStringExtra("typeName");
                if (typeName != null) {
                    tvType.setText(typeName);
                }
            } else {
                llTypeLayout.setVisibility(View.GONE);
            }
        }
        if (name != null) {
            etName.setText(name);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.iv_back, R.id.ll_column, R.id.tv_commit, R.id.ll_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_column:
                Intent intent = new Intent(PartyBuildingStudyFilterActivity.this, ColumnSelectActivity.class);
                // Passes the current columnId to the picker, with moduleType "6" forwarded exactly
                // as given.
                intent.putExtra("columnId", columnId);
                intent.putExtra("moduleType", "6");
                startActivityForResult(intent, PartyBuildingStudyFilterActivity.REQUEST_CODE_VIDEO);
                break;
            case R.id.tv_commit:
                // The name is read from the edit text only on confirm, and it is trimmed, so "
                // abc " is returned as "abc".
                name = etName.getText().toString().trim();
                // With a null type, no result is set and the screen stays open.
                if (type != null) {
                    Intent intent1 = new Intent();
                    if (type.equals("3")) {
                        intent1.putExtra("name", name);
                        intent1.putExtra("columnId", columnId);
                        intent1.putExtra("columnName", columnName);
                        intent1.putExtra("typeId", typeId);
                        intent1.putExtra("typeName", typeName);
                    } else {
                        intent1.putExtra("name", name);
                        intent1.putExtra("columnId", columnId);
                        intent1.putExtra("columnName", columnName);
                    }

                    // The caller reads each extra by key, and an extra sent as null is received as
                    // null.
                    setResult(Activity.RESULT_OK, intent1);
                    finish();
                }
                break;
            case R.id.ll_type:
                Intent intent2 = new Intent(PartyBuildingStudyFilterActivity.this, TypeSelectActivity.class);
                intent2.putExtra("typeId", typeId);
                startActivityForResult(intent2, PartyBuildingStudyFilterActivity.REQUEST_CODE_FILE);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PartyBuildingStudyFilterActivity.REQUEST_CODE_VIDEO && resultCode == RESULT_OK) {
            if (data != null) {
                // columnId takes whatever "id" holds, which may be null. A missing "name" clears
                // the label to an empty string.
                columnId = data.getStringExtra("id");
                columnName = data.getStringExtra("name");
                if (columnName != null) {
                    tvColumnName.setText(columnName);
                } else {
                    tvColumnName.setText("");
                }
            }
        }
        if (requestCode == PartyBuildingStudyFilterActivity.REQUEST_CODE_FILE && resultCode == RESULT_OK) {
            if (data != null) {
                // Same handling as the column result: typeId takes "id" as given, and a missing
                // "name" empties the type label.
                typeId = data.getStringExtra("id");
                typeName = data.getStringExtra("name");
                if (typeName != null) {
                    tvType.setText(typeName);
                } else {
                    tvType.setText("");
                }
            }
        }
    }
}
