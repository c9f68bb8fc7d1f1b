/*
 * Fills four visibility options in initData, marking the one that matches the "type" extra as
 * selected. Passed-in people are copied only into the option whose code matches the passed bean.
 * The adapter shows the list and reports a position when its people need picking; the result of
 * that pick replaces the option's people and makes it the only selection. commit() returns the
 * first selected option, but first checks that options "2" and "3" have people.
 */
package com.taldedor.intelligentparty.view.onlinestudy.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaeger.library.StatusBarUtil;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.BaseSelectPeopleBean;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.view.onlinestudy.adapter.FeelingsPublicTypeAdapter;
import com.taldedor.intelligentparty.view.onlinestudy.bean.FeelingsPublicTypeBean;
import com.taldedor.intelligentparty.view.people.activity.SelectDeptPeopleStep1Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的感悟 可见范围: 公开 ("1"), 部分可见 ("2"), 不给谁看 ("3"), 私密 ("4"). For "2" and "3" the people
 * are picked on the people picker. Reads the current "type" and "publicTypeBean"; returns
 * RESULT_OK with the chosen "publicTypeBean".
 */
public class FeelingsPublicTypeActivity extends BaseActivity2 {
    /**
     * Marks results that come back from the people picker in onActivityResult.
     */
    private static final int REQUEST_PEOPLE = 100;

    /**
     * Always holds the four options in code order "1" to "4", so a list index equals the option's
     * position in the adapter.
     */
    private final List<FeelingsPublicTypeBean> typeList = new ArrayList<>();
    private FeelingsPublicTypeAdapter adapter;
    /**
     * The option being edited on the people picker, kept from the tap until onActivityResult reads
     * it.
     */
    private int peoplePosition;

    @Override
    public int getLayout() {
        return R.layout.activity_option_select;
    }

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
        ((TextView) findViewById(R.id.tv_title)).setText("谁可以看");
        RecyclerView rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter holds this same list, so changes made to typeList appear after
        // notifyDataSetChanged.
        adapter = new FeelingsPublicTypeAdapter(this, typeList);
        rvList.setAdapter(adapter);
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
                commit();
            }
        });
        // The picker gets the option's current people as JSON under "select", so it can start from
        // them.
        adapter.setOnSelectPeopleListener(new FeelingsPublicTypeAdapter.OnSelectPeopleListener() {
            @Override
            public void onSelectPeople(int position) {
                peoplePosition = position;
                Intent intent = new Intent(FeelingsPublicTypeActivity.this, SelectDeptPeopleStep1Activity.class);
                intent.putExtra("select", GsonUtils.toJson(typeList.get(position).selectPeople));
                startActivityForResult(intent, REQUEST_PEOPLE);
            }
        });
    }

    @Override
    public void initData() {
        String type = getIntent().getStringExtra("type");
        FeelingsPublicTypeBean passed = (FeelingsPublicTypeBean) getIntent().getSerializableExtra("publicTypeBean");
        for (String code : new String[]{"1", "2", "3", "4"}) {
            FeelingsPublicTypeBean bean = new FeelingsPublicTypeBean();
            bean.type = code;
            // Without a "type" extra, 公开 ("1") starts selected. An unknown code such as "5"
            // selects nothing, and commit() then asks the user to choose a scope.
            bean.isSelect = code.equals(type == null ? "1" : type);
            // People go only to the option whose code equals passed.type. If that differs from the
            // "type" extra, they land on an option that is not selected.
            if (passed != null && code.equals(passed.type) && passed.selectPeople != null) {
                // The entries are copied into the new bean's own list, so later clear() calls here
                // leave the passed bean's list unchanged.
                bean.selectPeople.addAll(passed.selectPeople);
            }
            typeList.add(bean);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a missing intent leaves every option as it was.
        if (requestCode == REQUEST_PEOPLE && resultCode == RESULT_OK && data != null) {
            String result = data.getStringExtra("select");
            if (result != null) {
                List<BaseSelectPeopleBean> people = GsonUtils.fromJsonList(result, BaseSelectPeopleBean.class);
                FeelingsPublicTypeBean bean = typeList.get(peoplePosition);
                // The picker's result replaces the option's people rather than merging with them;
                // an empty result clears them.
                bean.selectPeople.clear();
                if (people != null) {
                    bean.selectPeople.addAll(people);
                }
                // Picking people also selects that option and deselects the others, compared by
                // identity.
                for (FeelingsPublicTypeBean other : typeList) {
                    other.isSelect = other == bean;
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void commit() {
        // The options are scanned in order and the first selected one is returned.
        for (FeelingsPublicTypeBean bean : typeList) {
            if (bean.isSelect) {
                // For example, 部分可见 ("2") selected with no people shows 请选择人员 and the screen stays
                // open; 公开 or 私密 return without people.
                if (("2".equals(bean.type) || "3".equals(bean.type)) && bean.selectPeople.isEmpty()) {
                    Toast.makeText(this, "请选择人员", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("publicTypeBean", bean);
                setResult(RESULT_OK, intent);
                finish();
                return;
            }
        }
        // Reached only when no option is selected.
        Toast.makeText(this, "请选择可见范围", Toast.LENGTH_SHORT).show();
    }
}
