/*
 * Lets the user edit a company-standard filter and returns it to the calling screen. initView
 * reads the current filter from the launching Intent (type, name, column, and type id and name
 * when the type is "3") and shows it. The column and type rows open ColumnSelectActivity and
 * TypeSelectActivity for a result, and onActivityResult stores the chosen id and name. Confirming
 * packs the name and the held selections into a result Intent with RESULT_OK. The extra keys match
 * those read in initView, so a result can be fed back as the next launch's extras.
 */
package com.taldedor.intelligentparty.view.company_standard;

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
 * 企业标准筛选
 */
public class CompanyStandardFilterActivity extends BaseActivity2 {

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
     * 选择栏目请求码
     **/
    public static final int REQUEST_CODE_VIDEO = 100;
    /**
     * 选择类型请求码
     **/
    public static final int REQUEST_CODE_FILE = 200;
    public static final int REQUEST_CODE_COLLECTION = 300;


    /**
     * Pre-filled from the Intent, then replaced by the trimmed text of etName when the user
     * confirms.
     */
    private String filterName;
    /**
     * Read only from the Intent. It decides whether the type row is shown and whether type extras
     * are returned; while it is null, confirming does nothing.
     */
    private String filterType;
    /**
     * Sent to ColumnSelectActivity as the current selection and returned on confirm; it stays null
     * until it comes from the Intent or from the picker.
     */
    private String columnId;
    private String columnName;
    /**
     * Read from the Intent only when filterType is "3"; otherwise it can be set only through the
     * type picker.
     */
    private String typeId;
    private String typeName;


    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        tvTitle.setText("企业标准筛选");
        tvCommit.setVisibility(View.VISIBLE);
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvCommit.setText("确定");
        // Any missing extra is null, and the matching view then keeps the text its layout gives
        // it.
        filterType = getIntent().getStringExtra("type");
        filterName = getIntent().getStringExtra("name");
        columnId = getIntent().getStringExtra("columnId");
        columnName = getIntent().getStringExtra("columnName");
        if (columnName != null) {
            tvColumnName.setText(columnName);
        }
        // With no type extra, the visibility of llTypeLayout is left as the layout declares it.
        if (filterType != null) {
            if (filterType.equals("3")) {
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
        if (filterName != null) {
            etName.setText(filterName);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_basic_system_filter;
    }

    @OnClick({R.id.iv_back, R.id.ll_column, R.id.ll_type, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_column:
                // The current columnId goes with the request; moduleType is always sent as "5".
                Intent starter = new Intent(this, ColumnSelectActivity.class);
                starter.putExtra("columnId", columnId);
                starter.putExtra("moduleType", "5");
                startActivityForResult(starter, REQUEST_CODE_VIDEO);
                break;
            case R.id.ll_type:
                Intent type = new Intent(this, TypeSelectActivity.class);
                type.putExtra("typeId", typeId);
                startActivityForResult(type, REQUEST_CODE_FILE);
                break;
            case R.id.tv_commit:
                // Trimming turns input made only of spaces into an empty string, so an empty name
                // is returned rather than blanks.
                filterName = etName.getText().toString().trim();
                // Without a type extra, the tap neither returns a result nor finishes, and the
                // screen stays open.
                if (filterType != null) {
                    Intent intent = new Intent();
                    // Only type "3" returns typeId and typeName; every other type returns the name
                    // and the column alone.
                    if (filterType.equals("3")) {
                        intent.putExtra("name", filterName);
                        intent.putExtra("columnId", columnId);
                        intent.putExtra("columnName", columnName);
                        intent.putExtra("typeId", typeId);
                        intent.putExtra("typeName", typeName);
                    } else {
                        intent.putExtra("name", filterName);
                        intent.putExtra("columnId", columnId);
                        intent.putExtra("columnName", columnName);
                    }
                    // A selection never made goes back as a null extra under its key.
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a null data Intent leaves the previous column and type selection
        // untouched.
        if (requestCode == REQUEST_CODE_VIDEO && resultCode == RESULT_OK) {//选择栏目
            if (data != null) {
                // The picker's "id" and "name" extras are stored here and later returned under
                // "columnId" and "columnName".
                columnId = data.getStringExtra("id");
                columnName = data.getStringExtra("name");
                if (columnName != null) {
                    tvColumnName.setText(columnName);
                } else {
                    // If the picker returns no name, the label is blanked while columnId still
                    // takes whatever id came back.
                    tvColumnName.setText("");
                }
            }
        } else if (requestCode == REQUEST_CODE_FILE && resultCode == RESULT_OK) {//选择类型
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
