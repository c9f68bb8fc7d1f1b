/*
 * Lets the user set media publicity filter criteria and hands them back to the caller as an
 * activity result. The criteria are a name keyword, a column and, when the type extra is "3", a
 * content type. initView fills the form from the launching intent's extras. Tapping the column or
 * type row opens a picker for a result, and onActivityResult stores the picked id and name in
 * fields and shows the name. Confirm gathers the trimmed name and those fields into a result
 * intent and closes, so the fields carry state from launch, through picker replies, to the result.
 */
package com.taldedor.intelligentparty.view.media_publicity.activity;

import android.content.Intent;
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
 * 媒体宣传筛选页
 */
public class MediaPublicityFilterActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_column_name)
    TextView tvColumnName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.et_name)
    VoiceEditText etName;
    @BindView(R.id.ll_type_layout)
    LinearLayout llTypeLayout;

    /**
     * Current filter values. They start from the launch extras, are replaced by picker replies,
     * and are returned unchanged on confirm if never touched, so a caller that relaunches with its
     * last result sees its last choice.
     */
    private String name;
    private String columnId;
    private String columnName;
    private String typeId;
    private String typeName;
    /**
     * Launch extra that decides whether the type row is shown and whether type fields go into the
     * result; only the value "3" enables both.
     */
    private String type;

    /**
     * Request code for the column picker; onActivityResult tells the two picker replies apart by
     * it.
     */
    public static final int REQUEST_CODE_VIDEO = 100;
    /**
     * Request code for the type picker.
     */
    public static final int REQUEST_CODE_FILE = 200;
    public static final int REQUEST_CODE_COLLECTION = 300;

    @Override
    public int getLayout() {
        return R.layout.activity_media_publicity_filter;
    }

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        // -1 is opaque white as an ARGB int.
        StatusBarUtil.setColor(this, -1, 0);
        tvTitle.setText("媒体宣传筛选");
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
        // With no type extra, the type row keeps whatever visibility the layout gives it.
        if (type != null) {
            if (type.equals("3")) {
                llTypeLayout.setVisibility(View.VISIBLE);
                // Type values are read from the intent only for type "3", so for other types
                // typeId and typeName stay null unless a picker reply sets them.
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

    @OnClick({R.id.iv_back, R.id.tv_commit, R.id.ll_column, R.id.ll_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_column:
                // Passes the current columnId to the picker; its reply comes back in
                // onActivityResult under REQUEST_CODE_VIDEO.
                Intent intent = new Intent(MediaPublicityFilterActivity.this, ColumnSelectActivity.class);
                intent.putExtra("columnId", columnId);
                intent.putExtra("moduleType", "1");
                startActivityForResult(intent, REQUEST_CODE_VIDEO);
                break;
            case R.id.ll_type:
                Intent intent1 = new Intent(MediaPublicityFilterActivity.this, TypeSelectActivity.class);
                intent1.putExtra("typeId", typeId);
                startActivityForResult(intent1, REQUEST_CODE_FILE);
                break;
            case R.id.tv_commit:
                // The name is read from the field only at confirm time, so text typed before a
                // back press is not returned.
                name = etName.getText().toString().trim();
                // When the activity was started without a type extra, confirm neither sets a
                // result nor finishes.
                if (type != null) {
                    Intent filterIntent = new Intent();
                    if (type.equals("3")) {
                        filterIntent.putExtra("name", name);
                        filterIntent.putExtra("columnId", columnId);
                        filterIntent.putExtra("columnName", columnName);
                        filterIntent.putExtra("typeId", typeId);
                        filterIntent.putExtra("typeName", typeName);
                    } else {
                        // Other types return only name and column, so a caller reading typeId from
                        // this result gets null.
                        filterIntent.putExtra("name", name);
                        filterIntent.putExtra("columnId", columnId);
                        filterIntent.putExtra("columnName", columnName);
                    }
                    setResult(RESULT_OK, filterIntent);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch needs RESULT_OK and non-null data, so a cancelled picker leaves the previous
        // id and name in place.
        if (requestCode == REQUEST_CODE_VIDEO && resultCode == RESULT_OK) {
            if (data != null) {
                columnId = data.getStringExtra("id");
                columnName = data.getStringExtra("name");
                if (columnName != null) {
                    tvColumnName.setText(columnName);
                } else {
                    // A reply without a name clears the label, while the id field still takes
                    // whatever id the reply carries, null included.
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
