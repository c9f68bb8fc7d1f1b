/*
 * Shows the people of one department from a JSON list passed in the intent, titled with the
 * department name and head count. The list is parsed once in initView and handed to a vertical
 * RecyclerView adapter; nothing is loaded later.
 */
package com.taldedor.intelligentparty.view.activity;

import android.graphics.Color;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.SelectDeptBean;
import com.taldedor.intelligentparty.view.adapter.AddressListDeptPeopleAdapter;

import java.util.ArrayList;
import java.util.List;

import com.jaeger.library.StatusBarUtil;

/**
 * 描述：部门下人员列表
 */
public class AddressListDeptPeopleActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_people_list)
    RecyclerView rvPeopleList;
    /**
     * people is the parsed result and stays null if parsing fails; peopleList is created up front,
     * so the adapter always receives a list, empty in that case.
     */
    private List<SelectDeptBean.People> people;
    private List<SelectDeptBean.People> peopleList = new ArrayList<>();
    private AddressListDeptPeopleAdapter adapter;
    private String deptName;

    @Override
    public int getLayout() {
        return R.layout.activity_address_list_dept_people;
    }

    @Override
    public void initView() {
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        String json = getIntent().getStringExtra("list");
        deptName = getIntent().getStringExtra("name");
        // Any parse exception is only logged; the screen then shows an empty list and keeps the
        // layout's title.
        try {
            people = GsonUtils.fromJsonList(json, SelectDeptBean.People.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (people != null) {
            peopleList.addAll(people);
            if (deptName != null) {
                // The title is set only with both a list and a name, for example a name with three
                // people reads "name(3人)".
                tvTitle.setText(deptName + "(" + peopleList.size() + "人)");
            }
        }
        rvPeopleList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new AddressListDeptPeopleAdapter(this, peopleList);
        rvPeopleList.setAdapter(adapter);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.iv_back)
    public void close() {
        finish();
    }
}
