/*
 * Hosts one FileResourceFragment in fl_container and keeps the filter state in that fragment's
 * columnId, name and columnName fields. The filter button sends these to ResourceFilterActivity
 * with type "2", and a successful result writes all three back. initData is empty.
 */
package com.taldedor.intelligentparty.view.onlinestudy.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jaeger.library.StatusBarUtil;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.view.onlinestudy2.FileResourceFragment;

/**
 * 文件资料: the paged list of file resources (FileResourceFragment); "筛选" narrows it by column
 * and name on ResourceFilterActivity.
 */
public class FileResourceActivity extends BaseActivity2 {
    /**
     * Identifies the filter screen's result in onActivityResult.
     */
    private static final int REQUEST_FILTER = 200;

    /**
     * Created with the activity and used both as the displayed page and as the holder of the
     * filter state.
     */
    private final FileResourceFragment fragment = new FileResourceFragment();

    @Override
    public int getLayout() {
        return R.layout.activity_study_resource_list;
    }

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        ((TextView) findViewById(R.id.tv_title)).setText("文件资料");
        // replace puts this fragment into the container in place of any fragment already there.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, fragment).commit();
    }

    @Override
    public void initListener() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FileResourceActivity.this, ResourceFilterActivity.class);
                // "2" tells the filter screen it is filtering files; the video screen sends "1".
                intent.putExtra("type", "2");
                // Null parts of the filter are left out, so the filter screen finds no extra
                // rather than a null one.
                if (fragment.columnId != null) {
                    intent.putExtra("columnId", fragment.columnId);
                }
                if (fragment.name != null) {
                    intent.putExtra("name", fragment.name);
                }
                if (fragment.columnName != null) {
                    intent.putExtra("columnName", fragment.columnName);
                }
                startActivityForResult(intent, REQUEST_FILTER);
            }
        });
    }

    @Override
    public void initData() {
    }

    /**
     * The fragment reloads with the new filter when it resumes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled filter keeps the previous filter.
        if (requestCode == REQUEST_FILTER && resultCode == RESULT_OK && data != null) {
            // All three values are overwritten. An extra missing from the result sets that part to
            // null; for example, a result with only columnId and columnName clears the name
            // filter.
            fragment.columnId = data.getStringExtra("columnId");
            fragment.columnName = data.getStringExtra("columnName");
            fragment.name = data.getStringExtra("name");
        }
    }
}
