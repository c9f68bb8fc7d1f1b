/*
 * Shows a list of people passed as JSON in the "list" extra and marks each one whose userId
 * appears in the "select" extra. The user can toggle people one by one or all at once, and
 * confirming returns the updated selection as JSON in "select" with RESULT_OK. Three collections
 * have to stay in step: people holds the isCheck flags the adapter draws, checkedPeople drives the
 * count label, and selectedBeans is the result. selectedBeans is seeded from the incoming
 * selection, and entries for users not in this list pass through untouched. initView creates the
 * adapter, so it must run before initListener.
 */
package com.taldedor.intelligentparty.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.BaseSelectPeopleBean;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.SelectDeptBean;
import com.taldedor.intelligentparty.view.adapter.SelectPeopleStep3Adapter;

import java.util.ArrayList;
import java.util.List;

import com.jaeger.library.StatusBarUtil;

public class SelectPeopleStep3Activity extends BaseActivity2 {
    @BindView(R.id.rv_people_list)
    RecyclerView rvPeopleList;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_confirm_select)
    TextView tvConfirmSelect;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    /**
     * The same list instance is handed to the adapter, so changing an isCheck flag and then
     * calling notifyDataSetChanged redraws the row.
     */
    private List<SelectDeptBean.People> people = new ArrayList<>();
    private List<SelectDeptBean.People> peopleList;
    private boolean hasSelection;
    private SelectPeopleStep3Adapter adapter;
    /**
     * Holds the people currently checked; its size is the number shown on the confirm button.
     */
    private List<SelectDeptBean.People> checkedPeople;
    private List<BaseSelectPeopleBean> initialSelected;
    /**
     * The result list. confirmSelect adds or removes entries only for userIds present in people,
     * so other incoming entries survive unchanged.
     */
    private List<BaseSelectPeopleBean> selectedBeans;
    /**
     * Reused across iterations in confirmSelect and reset after each checked person.
     */
    private boolean found;
    private String title;

    @Override
    public int getLayout() {
        return R.layout.activity_select_people_step3;
    }

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, 0xffffffff, 0);
        tvCommit.setVisibility(View.VISIBLE);
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvCommit.setText("全部选择");
        String list = getIntent().getStringExtra("list");
        title = getIntent().getStringExtra("name");

        String selects = getIntent().getStringExtra("select");
        // If parsing throws, the exception is only printed and initialSelected stays null, so the
        // screen starts with no prior selection.
        try {
            initialSelected = GsonUtils.fromJsonList(selects, BaseSelectPeopleBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            peopleList = GsonUtils.fromJsonList(list, SelectDeptBean.People.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        checkedPeople = new ArrayList<>();
        selectedBeans = new ArrayList<>();
        if (initialSelected != null) {
            selectedBeans.addAll(initialSelected);
        }

        // The title shows the list size, e.g. a name plus "(5人)" for five people, but only when
        // both the list and the name were provided.
        if (peopleList != null) {
            people.addAll(peopleList);
            if (title != null) {
                tvTitle.setText(title+"("+people.size()+"人)");
            }
        }
        // Marks every person whose userId matches any incoming bean, which costs
        // selectedBeans.size() times people.size() comparisons.
        for (int i = 0; i < selectedBeans.size(); i++) {
            for (int j = 0; j < people.size(); j++) {
                if (selectedBeans.get(i).userId.equals(people.get(j).userId)) {
                    people.get(j).isCheck = true;
                }
            }
        }

        for (int i = 0; i < people.size(); i++) {
            if (people.get(i).isCheck) {
                checkedPeople.add(people.get(i));
            }
        }
        // The toggle label shows the deselect-all text only when every person is checked. With an
        // empty list, 0 == 0 also takes this branch.
        if (checkedPeople.size() == people.size()) {
            tvCommit.setText("取消全选");
        } else {
            tvCommit.setText("全部选择");
        }
        tvConfirmSelect.setText("确定选择(" + checkedPeople.size() + "人)");
        checkIsHaveSelect();
        rvPeopleList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new SelectPeopleStep3Adapter(this, people);
        rvPeopleList.setAdapter(adapter);
    }

    @Override
    public void initData() {
    }


    @Override
    public void initListener() {
        adapter.setOnSelectListener(new SelectPeopleStep3Adapter.OnStep3ItemSelectListener() {
            @Override
            public void onItemSelected(int pos) {
                // Flips the tapped person's flag. The branches then keep checkedPeople,
                // selectedBeans, the labels and the confirm button consistent with the new flag.
                people.get(pos).isCheck = !people.get(pos).isCheck;
                // On uncheck, the first matching entry is removed from checkedPeople and from
                // selectedBeans. The toggle label returns to select-all because not everyone is
                // checked any more.
                if (!people.get(pos).isCheck) {
                    for (int j = 0; j < checkedPeople.size(); j++) {
                        if (checkedPeople.get(j).userId.equals(people.get(pos).userId)) {
                            checkedPeople.remove(j);
                            break;
                        }
                    }
                    // Recomputes the confirm button state from the flags, which greys it out when
                    // this was the last checked person.
                    checkIsHaveSelect();
                    for (int j = 0; j < selectedBeans.size(); j++) {
                        if (people.get(pos).userId.equals(selectedBeans.get(j).userId)) {
                            selectedBeans.remove(j);
                            break;
                        }
                    }
                    tvCommit.setText("全部选择");
                } else {
                    // At least one person is now checked, so the confirm button can be enabled
                    // directly without a scan.
                    checkedPeople.add(people.get(pos));
                    tvConfirmSelect.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    if (!tvConfirmSelect.isClickable()) {
                        tvConfirmSelect.setClickable(true);
                    }
                    // The label flips to deselect-all only once the count reaches the list size,
                    // e.g. the 5th check in a list of 5.
                    if (checkedPeople.size() == people.size()) {
                        tvCommit.setText("取消全选");
                    }
                }
                tvConfirmSelect.setText("确定选择(" + checkedPeople.size() + "人)");
                adapter.notifyDataSetChanged();

            }
        });
    }

    /**
     * Decides from the isCheck flags rather than checkedPeople. It enables the button in primary
     * colour if any person is checked, and otherwise disables it and paints it grey.
     */
    public void checkIsHaveSelect() {
        hasSelection = false;
        for (int i = 0; i < people.size(); i++) {
            if (people.get(i).isCheck) {
                hasSelection = true;
                break;
            }
        }
        if (hasSelection) {
            if (!tvConfirmSelect.isClickable()) {
                tvConfirmSelect.setClickable(true);
            }
            tvConfirmSelect.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        } else {
            if (tvConfirmSelect.isClickable()) {
                tvConfirmSelect.setClickable(false);
            }
            tvConfirmSelect.setBackgroundColor(Color.parseColor("#999999"));
        }
    }

    @OnClick(R.id.iv_back)
    public void close() {
        finish();
    }

    @OnClick(R.id.tv_confirm_select)
    public void confirmSelect() {
        if (people == null) {
            return;
        }
        found = false;
        // Merges the flags into selectedBeans. A checked person gets a new bean only if none with
        // the same userId exists, and every bean for an unchecked person is removed. Example:
        // beans [A,B] with A checked, B unchecked and C checked gives [A] after B, then [A,C].
        for (int i = 0; i < people.size(); i++) {
            if (people.get(i).isCheck) {
                for (int j = 0; j < selectedBeans.size(); j++) {
                    if (selectedBeans.get(j).userId.equals(people.get(i).userId)) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    BaseSelectPeopleBean selectPeopleBean = new BaseSelectPeopleBean();
                    selectPeopleBean.deptId = people.get(i).deptId;
                    selectPeopleBean.userId = people.get(i).userId;
                    selectPeopleBean.userHead = people.get(i).user_header;
                    selectPeopleBean.userName = people.get(i).name;
                    selectPeopleBean.deptName = people.get(i).dept;
                    selectPeopleBean.company = people.get(i).company;
                    selectPeopleBean.companyname = people.get(i).companyname;
                    selectedBeans.add(selectPeopleBean);
                }
                found = false;
            } else {
                for (int j = 0; j < selectedBeans.size(); j++) {
                    if (selectedBeans.get(j).userId.equals(people.get(i).userId)) {
                        selectedBeans.remove(j);
                        // Steps back after a removal so the element that shifted into slot j is
                        // also checked.
                        j--;
                    }
                }
            }
        }
        Intent intent = new Intent();
        intent.putExtra("select", GsonUtils.toJson(selectedBeans));
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick(R.id.tv_commit)
    public void select() {
        // The current mode is read from the label text, so the label must always match the actual
        // selection state.
        if ("取消全选".equals(tvCommit.getText().toString().trim())) {
            tvCommit.setText("全部选择");
            selectCancelAll();
        } else {
            tvCommit.setText("取消全选");
            selectAll();
        }
    }


    public void selectAll() {
        if (people == null) {
            return;
        }
        // Replaces checkedPeople with everyone, so the count equals people.size(). The confirm
        // button is enabled only when that count is above zero.
        checkedPeople.clear();
        checkedPeople.addAll(people);
        tvConfirmSelect.setText("确定选择(" + checkedPeople.size() + "人)");
        if (people.size() > 0) {
            tvConfirmSelect.setClickable(true);
            tvConfirmSelect.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        }
        found = false;
        for (int i = 0; i < people.size(); i++) {
            people.get(i).isCheck = true;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Only the flags and checkedPeople are cleared here. selectedBeans is left as is until
     * confirmSelect removes the beans of unchecked people.
     */
    public void selectCancelAll() {
        checkedPeople.clear();
        tvConfirmSelect.setText("确定选择(" + checkedPeople.size() + "人)");
        for (int i = 0; i < people.size(); i++) {
            people.get(i).isCheck = false;
        }
        if (tvConfirmSelect.isClickable()) {
            tvConfirmSelect.setClickable(false);
        }
        tvConfirmSelect.setBackgroundColor(Color.parseColor("#999999"));
        adapter.notifyDataSetChanged();
    }
}
