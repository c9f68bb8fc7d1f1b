/*
 * Shows the party constitution chapters as a grid and opens a detail screen for the tapped
 * chapter. loadRules turns each entry of a string-array resource into a map holding a title and a
 * url, then sets a grid adapter over that list. The item listener looks up the same list by
 * position and passes the map in the intent extras under "bean". A white status bar with light
 * mode is set up in initView.
 */
package com.taldedor.intelligentparty.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.PartyRulesAdapter;
import com.jaeger.library.StatusBarUtil;

/*
    党章
 */
public class PartyConstitutionActivity extends BaseActivity2 {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.party_rules_gridview)
    GridView gridView;

    /**
     * Grid positions match indexes in this list, which the click listener depends on.
     */
    private List<HashMap<String, String>> rules;

    @Override
    public int getLayout() {
        return R.layout.activity_party_consitution;
    }

    @Override
    public void initView() {
        // An alpha of 0 gives a plain white status bar, and light mode switches to dark status
        // icons so they stay visible on white.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
        tvTitle.setText("党章");
    }

    @Override
    public void initListener() {
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(PartyConstitutionActivity.this, PartyRulesDetailsActivity.class);
                Bundle bundle = new Bundle();
                // HashMap is Serializable, so the map can be put into the bundle as it is.
                bundle.putSerializable("bean", (Serializable) rules.get(position));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        loadRules();
    }

    private void loadRules() {
        String [] title = getResources().getStringArray(R.array.party_rules);
        rules = new ArrayList<>();
        for(String s : title){
            HashMap<String,String> rule = new HashMap<>();
            // Each entry is split on commas: the first field is the title and the second the url,
            // so "A,B,C" gives title A and url B, and an entry without a comma throws at value[1].
            String[] value = s.split(",");
            rule.put("title",value[0]);
            rule.put("url",value[1]);
            rules.add(rule);
        }
        PartyRulesAdapter adapter = new PartyRulesAdapter(this, rules);
        gridView.setAdapter(adapter);
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

}
