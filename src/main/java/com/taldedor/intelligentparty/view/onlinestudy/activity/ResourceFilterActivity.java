/*
 * Shows a filter form for study resources and returns the chosen values to the screen that opened
 * it. initView fills the form from the launching intent's extras. Taps on the column and type rows
 * open ColumnSelectActivity and TypeSelectActivity. onActivityResult writes each picker's reply
 * into the shared columnId/columnName/typeId/typeName fields and labels. On commit, those fields
 * and the trimmed name are packed into a RESULT_OK intent and the screen finishes. The "type"
 * extra decides whether the type row is shown and whether the type values are returned.
 */
package com.taldedor.intelligentparty.view.onlinestudy.activity;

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

import com.jaeger.library.StatusBarUtil;

public class ResourceFilterActivity extends BaseActivity2 {
    /**
     * Request code for the column picker opened from the ll_column row. onActivityResult matches
     * it to read back the chosen column id and name.
     */
    public static final int REQUEST_CODE_VIDEO=100;
    /**
     * Request code for the type picker opened from the ll_type row. It leads to the
     * typeId/typeName branch of onActivityResult.
     */
    public static final int REQUEST_CODE_FILE=200;
    public static final int REQUEST_CODE_COLLECTION=300;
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

    private String columnId;//栏目id
    private String columnName;//栏目名称
    private String typeId;//类型id
    private String typeName;//类型名称
    /**
     * Filter mode, from the "type" extra. Only the value "3" shows the type row and adds
     * typeId/typeName to the result. A null value makes the commit button do nothing, so no result
     * is set and the screen stays open.
     */
    private String filterType;//筛选类型
    private String filterName;



    @Override
    public void initView() {
        StatusBarUtil.setTranslucent(ResourceFilterActivity.this);
        StatusBarUtil.setColor(ResourceFilterActivity.this, Color.WHITE, 0);
        tvTitle.setText("资料筛选");
        tvCommit.setVisibility(View.VISIBLE);
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvCommit.setText("确定");

        // Any of these extras may be absent. Each value is written to its view only when non-null,
        // so otherwise the layout's default text stays.
        filterType = getIntent().getStringExtra("type");
        filterName = getIntent().getStringExtra("name");
        columnId = getIntent().getStringExtra("columnId");
        columnName = getIntent().getStringExtra("columnName");
        if (columnName!=null){
            tvColumnName.setText(columnName);
        }

        // When filterType is null neither branch runs, so the type row keeps whatever visibility
        // the layout gives it.
        if (filterType!=null){
            if (filterType.equals("3")){
                llTypeLayout.setVisibility(View.VISIBLE);
                //资料类型
                typeId = getIntent().getStringExtra("typeId");
                typeName = getIntent().getStringExtra("typeName");
                if (typeName!=null){
                    tvType.setText(typeName);
                }
            }else {
                llTypeLayout.setVisibility(View.GONE);
            }
        }

        if (filterName!=null){
            etName.setText(filterName);
        }
    }


    @Override
    public int getLayout() {
        return R.layout.activity_resource_filter;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.iv_back, R.id.ll_column, R.id.ll_type,R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_column:
                // The current columnId is passed to the picker. Its reply comes back through
                // onActivityResult under REQUEST_CODE_VIDEO.
                Intent intent = new Intent(this, ColumnSelectActivity.class);
                intent.putExtra("columnId",columnId);
                startActivityForResult(intent,REQUEST_CODE_VIDEO);
                break;
            case R.id.ll_type:
                Intent intent2 = new Intent(this, TypeSelectActivity.class);
                intent2.putExtra("typeId",typeId);
                startActivityForResult(intent2,REQUEST_CODE_FILE);
                break;
            case R.id.tv_commit:
                // The name is read from the edit box again at commit time and trimmed, so whatever
                // the user typed after opening is what gets returned.
                filterName = etName.getText().toString().trim();
                if (filterType!=null){
                    Intent intent1 = new Intent();
                    if (filterType.equals("3")){
                        intent1.putExtra("name",filterName);
                        intent1.putExtra("columnId",columnId);
                        intent1.putExtra("columnName",columnName);
                        intent1.putExtra("typeId",typeId);
                        intent1.putExtra("typeName",typeName);
                    }else {
                        intent1.putExtra("name",filterName);
                        intent1.putExtra("columnId",columnId);
                        intent1.putExtra("columnName",columnName);
                    }
                    // The result keys match the extra names read in initView, apart from "type". A
                    // caller can therefore feed the result back in to reopen the form with the
                    // same values.
                    setResult(Activity.RESULT_OK,intent1);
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
       // A picker reply with data carries "id" and "name". The id is overwritten even when it is
       // null, and a missing name clears the label rather than keeping the old text. A cancelled
       // reply or null data leaves the current selection as it was.
       if (requestCode ==REQUEST_CODE_VIDEO && resultCode ==Activity.RESULT_OK){
           if (data!=null){
               columnId = data.getStringExtra("id");
               columnName = data.getStringExtra("name");
               if (columnName!=null){
                   tvColumnName.setText(columnName);
               }else {
                   tvColumnName.setText("");
               }
           }

       }else if (requestCode ==REQUEST_CODE_FILE && resultCode ==Activity.RESULT_OK){
           // Same handling as the column branch, applied to the type selection. Only the type-mode
           // commit path sends these values back.
           if (data!=null){
               typeId = data.getStringExtra("id");
               typeName = data.getStringExtra("name");
               if (typeName!=null){
                   tvType.setText(typeName);
               }else {
                   tvType.setText("");
               }
           }

       }
    }
}
