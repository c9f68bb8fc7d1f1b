/*
 * Lists entries from the party_rules string array in a grid and opens PartyRulesDetailsActivity
 * for the tapped entry. loadRules splits each array item into a title and a url map, and the
 * adapter displays those maps. The click listener reads rulesList at tap time, so it depends on
 * initData having filled the list. No presenter is used.
 */
package com.taldedor.intelligentparty.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity;
import com.taldedor.intelligentparty.base.BasePresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.PartyRulesAdapter;

/**
 * 党章界面
 */
public class PartyRulesActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.party_rules_gridview)
    GridView gridView;
    private Context context;
    /**
     * One map per entry, with the keys "title" and "url", in array order. A grid position indexes
     * this list directly.
     */
    private List<HashMap<String, String>> rulesList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_party_rules;
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    @Override
    public void initData() {
        loadRules();
    }

    /**
     * Each array item must contain a comma. Text before the first comma becomes the title and text
     * between the first and second commas becomes the url. An item without a comma throws
     * ArrayIndexOutOfBoundsException, and anything after a second comma is dropped.
     */
    private void loadRules() {
        String[] rulesArr = getResources().getStringArray(R.array.party_rules);
        rulesList = new ArrayList<>();
        for (String str : rulesArr) {
            HashMap<String, String> map = new HashMap<>();
            String[] rules = str.split(",");
            map.put("title", rules[0]);
            map.put("url", rules[1]);
            rulesList.add(map);
        }
        PartyRulesAdapter rulesAdapter = new PartyRulesAdapter(this, rulesList);
        gridView.setAdapter(rulesAdapter);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        context = this;
        tvTitle.setText("党章");

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, PartyRulesDetailsActivity.class);
                Bundle bundle = new Bundle();
                // HashMap implements Serializable, so the map is passed whole under "bean" for the
                // details screen to read back.
                bundle.putSerializable("bean", (Serializable) rulesList.get(position));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * Bound to img_back, not iv_back as on the other screens.
     */
    @OnClick(R.id.img_back)
    public void closeActivity(View view) {
        finish();
    }
}
