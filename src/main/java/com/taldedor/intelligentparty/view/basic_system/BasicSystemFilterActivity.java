/*
 * Lets the user edit the filter for the basic-system list. It prefills a name, a column and, when
 * the launching "type" extra is "3", a type from the Intent. Column and type are picked in other
 * activities, and their replies come back through onActivityResult keyed by two request codes.
 * Each reply overwrites the ids and names held in fields. On commit the chosen values are returned
 * as a RESULT_OK result.
 */
package com.taldedor.intelligentparty.view.basic_system;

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

/**
 * 列表筛选
 */
public class BasicSystemFilterActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.et_name)
    VoiceEditText etName;
    @BindView(R.id.tv_column_name)
    TextView tvColumnName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ll_type_layout)
    LinearLayout llTypeLayout;

    //栏目选择
    public static final int REQUEST_CODE_VIDEO = 100;
    //类型选择
    public static final int REQUEST_CODE_FILE = 200;
    public static final int REQUEST_CODE_COLLECTION = 300;

    /**
     * Filter state is seeded from the Intent, updated by picker replies and read at commit. name
     * is re-read from the edit text at commit, so the passed-in value only prefills the box.
     */
    private String name, columnName, columnId, typeName, typeId, type;


    @Override
    public int getLayout() {
        return R.layout.activity_basic_system_filter;
    }

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(BasicSystemFilterActivity.this);
        StatusBarUtil.setColor(BasicSystemFilterActivity.this, Color.WHITE, 0);
        tvTitle.setText("基本制度筛选");
        tvCommit.setVisibility(View.VISIBLE);
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvCommit.setText("确定");
        type = getIntent().getStringExtra("type");

        name = getIntent().getStringExtra("name");

        columnId = getIntent().getStringExtra("columnId");
        columnName = getIntent().getStringExtra("columnName");
        if (columnName != null) {
            tvColumnName.setText(columnName);
        }

        // With type null, the type row keeps its layout visibility and no type values are read.
        if (type != null) {
            if (type.equals("3")) {
                llTypeLayout.setVisibility(View.VISIBLE);
                // Only type "3" reads typeId and typeName, so for other types they stay null and
                // are never returned.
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
    public void initListener() {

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
            case R.id.tv_commit:
                // Without a type extra the tap does nothing: no result is set and the screen stays
                // open.
                name = etName.getText().toString().trim();
                if (type != null) {
                    Intent intent = new Intent();
                    // Type "3" also returns the type pair, while other types return name and
                    // column only. Nulls pass through as null extras; for example, with no column
                    // chosen, columnId is null.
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
            case R.id.ll_column:
                Intent intent1 = new Intent(BasicSystemFilterActivity.this, ColumnSelectActivity.class);
                // The current columnId goes to the picker, with moduleType fixed at "1"; the reply
                // arrives under REQUEST_CODE_VIDEO.
                intent1.putExtra("columnId", columnId);
                intent1.putExtra("moduleType", "1");
                startActivityForResult(intent1, REQUEST_CODE_VIDEO);
                break;
            case R.id.ll_type:
                Intent intent = new Intent(BasicSystemFilterActivity.this, TypeSelectActivity.class);
                // The current typeId goes to the picker; the reply arrives under
                // REQUEST_CODE_FILE.
                intent.putExtra("typeId", typeId);
                startActivityForResult(intent, REQUEST_CODE_FILE);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A canceled picker or null data keeps the previous choice. A reply's "id" replaces the
        // field even when null, and a null "name" blanks the label instead of keeping the old
        // text.
        if (requestCode == REQUEST_CODE_VIDEO && resultCode == RESULT_OK) {
            if (data != null) {
                columnId = data.getStringExtra("id");
                columnName = data.getStringExtra("name");
                if (columnName != null) {
                    tvColumnName.setText(columnName);
                } else {
                    tvColumnName.setText("");
                }
            }
        } else if (requestCode == REQUEST_CODE_FILE && resultCode == RESULT_OK) {
            if (data != null) {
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
