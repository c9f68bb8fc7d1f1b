/*
 * Shows the entries of a string-array resource as a grid and starts PartyRulesDetailsActivity for
 * the tapped one. loadRules, run from initData, splits each entry into a title/url map, keeps the
 * maps in rules and hands that same list to the grid adapter, so a grid position indexes straight
 * into rules. The click listener set in initView passes the tapped map on as a serializable extra
 * under the key bean.
 */
package com.taldedor.intelligentparty.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment;
import com.taldedor.intelligentparty.base.BasePresenter;
import com.taldedor.intelligentparty.view.activity.PartyRulesDetailsActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.PartyRulesAdapter;

public class PartyRulesFragment extends BaseFragment {


    @BindView(R.id.party_rules_gridview)
    GridView gridView;
    /**
     * One map per resource entry, in resource order, with the keys title and url; loadRules fills
     * it and the click listener reads it.
     */
    private List<HashMap<String,String>> rules;
    private Context context;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_party_rules;
    }

    @Override
    public void initView() {
        context = getActivity();
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, PartyRulesDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", (Serializable) rules.get(position));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        loadRules();
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    @Override
    public void otherViewClick(View view) {

    }

    private void loadRules() {
        String[] stringArray = getResources().getStringArray(R.array.party_rules);
        rules = new ArrayList<>();
        for (String s : stringArray) {
            HashMap<String, String> map = new HashMap<>();
            // Each entry needs at least one comma, since split[1] is read; for an entry like a,b,c
            // only a and b are kept.
            String[] split = s.split(",");
            map.put("title",split[0]);
            map.put("url",split[1]);
            rules.add(map);
        }
        // The adapter gets the context captured in initView, so initView must have run before
        // this.
        PartyRulesAdapter partyRulesAdapter = new PartyRulesAdapter(context, rules);
        gridView.setAdapter(partyRulesAdapter);
    }
}
