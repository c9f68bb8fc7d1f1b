/*
 * Lets the user pick people from one group, starting from a JSON list of already-selected people
 * passed in the intent, and returns the updated list as JSON in the activity result. initView
 * parses the incoming selection and creates the list shared with the adapter. initData fills that
 * list from the serialized group and flags each person whose eId matches a selected userId. Item
 * clicks and the select-all toggle keep each person's flag and selectedList in step, matched by
 * id, then refresh the title count, confirm button and toggle label. The adapter and peopleList
 * built in initView must exist before initListener and initData use them.
 */
package com.taldedor.intelligentparty.view.people.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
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
import com.taldedor.intelligentparty.view.people.adapter.SelectPeopleGroupPeopleAdapter;
import com.taldedor.intelligentparty.view.people.bean.PeopleGroupBean;

import java.util.ArrayList;
import java.util.List;

import com.jaeger.library.StatusBarUtil;

public class SelectPeopleGroupPeopleActivity extends BaseActivity2 {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_group_name)
    TextView tvGroupName;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.rv_people_list)
    RecyclerView rvPeopleList;
    @BindView(R.id.tv_all_select)
    TextView tvAllSelect;

    /**
     * Holds the whole selection, including people from other groups passed in, so it can be larger
     * than this group; entries are matched to people only by userId.
     */
    private List<BaseSelectPeopleBean> selectedList = new ArrayList<>();

    private PeopleGroupBean currentGroup; //当前组信息

    private SelectPeopleGroupPeopleAdapter adapter;
    /**
     * This is the same list object given to the adapter, so filling or flagging it and then
     * calling adapter.refresh() updates the screen; assigning a new list here would break that
     * link.
     */
    private List<PeopleGroupBean.GroupPeople> peopleList;

    @Override
    public int getLayout() {
        return R.layout.acivity_select_people_group_people;
    }

    @Override
    public void initView() {
        StatusBarUtil.setColor(this,getResources().getColor(R.color.white),0);
        StatusBarUtil.setLightMode(this);
        tvCommit.setText("确定");
        tvCommit.setVisibility(View.VISIBLE);  //在这里设置可以确定
        //获取外部传入的已选人员
        String select=getIntent().getStringExtra("select");
        // A missing or empty "select" extra leaves selectedList empty, and a null parse result is
        // skipped, so every person starts unselected.
        if(!TextUtils.isEmpty(select)){
            List<BaseSelectPeopleBean> list= GsonUtils.fromJsonList(select,BaseSelectPeopleBean.class);
            if(list!=null){
                selectedList.addAll(list);
            }
        }
        rvPeopleList.setLayoutManager(new LinearLayoutManager(this));
        peopleList=new ArrayList<>();
        // The cast holds only because peopleList is created as an ArrayList on the line above.
        adapter = new SelectPeopleGroupPeopleAdapter(this, (ArrayList<PeopleGroupBean.GroupPeople>) peopleList);
        rvPeopleList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        adapter.setOnItemListener(new SelectPeopleGroupPeopleAdapter.OnItemListener() {
            @Override
            public void onItemClick(int position) {
                PeopleGroupBean.GroupPeople currentPeople=peopleList.get(position);
                // People without an eId cannot be matched to a selection entry, so clicking them
                // changes no state and only refreshes the title and button below.
                if (currentPeople != null && currentPeople.geteId() != null) {
                    // localSelect is the state before the flip, so true means this click is a
                    // deselection.
                    boolean localSelect=peopleList.get(position).isLocalSelect();
                    peopleList.get(position).setLocalSelect(!localSelect);
                    //同时更新已选列表，按userId更新
                    if(localSelect){ //当前是选中的，现在要取消选中,删除已选列表中的对应人员
                        // Only the first entry with this userId is removed.
                        for(int i=0;i<selectedList.size();i++){
                            if(currentPeople.geteId().equals(selectedList.get(i).userId)){
                                selectedList.remove(i);
                                break;
                            }
                        }
                        // Any deselection means the group is no longer fully selected.
                        tvAllSelect.setText("全选");
                    }else{
                        //列表中不存在，需要添加到列表
                        BaseSelectPeopleBean temp=new BaseSelectPeopleBean();
                        temp.userId=currentPeople.geteId();
                        temp.company=currentPeople.getCompany();
                        temp.companyname=currentPeople.getCompanyName();
                        temp.userHead=currentPeople.geteHeadPic();
                        temp.userName=currentPeople.geteName();
                        temp.deptId=currentPeople.getDeptId();
                        selectedList.add(temp);
                        // Example: in a group of three with two flagged, flagging the third makes
                        // isAllSelect true and the label becomes 取消全选.
                        if(isAllSelect()){
                            tvAllSelect.setText("取消全选");
                        }else{
                            tvAllSelect.setText("全选");
                        }
                    }
                    adapter.refresh();//刷新
                }
                // The count comes from selectedList, so people passed in from other groups are
                // included: two from elsewhere plus one here shows 已选3人.
                if (selectedList.size() > 0) {
                    tvTitle.setText("已选" + selectedList.size() + "人");
                    tvTitle.setTextColor(getResources().getColor(R.color.colorPrimary));
                    // The confirm button is clickable only while at least one person is selected.
                    tvCommit.setClickable(true);
                    tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
                } else {
                    tvCommit.setTextColor(getResources().getColor(R.color.black999));
                    tvCommit.setClickable(false);
                    tvTitle.setTextColor(getResources().getColor(R.color.black333));
                    tvTitle.setText("选择人员");
                }
            }
        });

    }

    @Override
    public void initData() {
        // If the "groupBean" extra is absent, the name is not set and peopleList stays empty.
        currentGroup = (PeopleGroupBean) getIntent().getSerializableExtra("groupBean");
        if (currentGroup != null) {
            if (currentGroup.getGroupName() != null)
                tvGroupName.setText(currentGroup.getGroupName());

            if (currentGroup.getGroupEmpList() != null)
                peopleList.addAll(currentGroup.getGroupEmpList());
        }
        //标记已在外部选中的人员
        for (int i = 0; i < peopleList.size(); i++) {
            PeopleGroupBean.GroupPeople temp=peopleList.get(i);
            // Null entries and people without an eId are never flagged here.
            if(temp==null||temp.geteId()==null)
                continue;
            // Each person is checked against every selected entry, so the cost grows with group
            // size times selection size.
            for(int j=0;j<selectedList.size();j++){
                if(temp.geteId().equals(selectedList.get(j).userId)){
                    peopleList.get(i).setLocalSelect(true);
                    break;
                }
            }
        }
        adapter.refresh();

        // An empty group makes isAllSelect return true, so the label starts as 取消全选.
        if (isAllSelect()) {
            tvAllSelect.setText("取消全选");
        } else {
            tvAllSelect.setText("全选");
        }

        if (selectedList.size() > 0) {
            tvTitle.setText("已选" + selectedList.size() + "人");
            tvTitle.setTextColor(getResources().getColor(R.color.colorPrimary));
            tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
            tvCommit.setClickable(true);
        } else {
            tvTitle.setText("选择人员");
            tvTitle.setTextColor(getResources().getColor(R.color.black333));
            tvCommit.setTextColor(getResources().getColor(R.color.black999));
            tvCommit.setClickable(false);
        }

    }

    /**
     * 判断是否已经全选
     */
    public boolean isAllSelect() {
        // Returns true for an empty list, and false as soon as one person is unflagged.
        for (int i = 0; i < peopleList.size(); i++) {
            if (!peopleList.get(i).isLocalSelect()) {
                return false;
            }
        }
        return true;
    }

    @OnClick({R.id.iv_back, R.id.tv_commit, R.id.tv_all_select})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_all_select:
                // The action is chosen by reading the label text, so the label must only ever be
                // set to exactly 全选 or 取消全选 for this check to stay correct.
                if ("全选".equals(tvAllSelect.getText().toString().trim())) {
                    tvAllSelect.setText("取消全选");
                    selectAll();
                } else {
                    tvAllSelect.setText("全选");
                    deselectAll();
                }
                // After deselectAll the selection can still be non-empty, since people from other
                // groups are kept, so the count is recomputed rather than reset.
                if (selectedList.size() > 0) {
                    tvTitle.setText("已选" + selectedList.size() + "人");
                    tvTitle.setTextColor(getResources().getColor(R.color.colorPrimary));
                } else {
                    tvTitle.setTextColor(getResources().getColor(R.color.black333));
                    tvTitle.setText("选择人员");
                }
                if (selectedList.size() > 0) {
                    tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
                    tvCommit.setClickable(true);
                } else {
                    tvCommit.setTextColor(getResources().getColor(R.color.black999));
                    tvCommit.setClickable(false);
                }
                break;
            case R.id.tv_commit:
                Intent intent = new Intent();
                // The full selection goes back under the same "select" key it was read from, so a
                // caller can pass the result straight back in next time.
                intent.putExtra("select", GsonUtils.toJson(selectedList));
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * Adds an entry only for people who are not yet flagged and have an eId, so people flagged in
     * initData or by earlier clicks are not added twice; the flag is set even for people without
     * an eId.
     */
    private void selectAll() {
        for (int i = 0; i < peopleList.size(); i++) {
            PeopleGroupBean.GroupPeople currentPeople = peopleList.get(i);
            if (currentPeople != null) {
                if (!currentPeople.isLocalSelect() && currentPeople.geteId() != null) {
                    BaseSelectPeopleBean temp=new BaseSelectPeopleBean();
                    temp.userId=currentPeople.geteId();
                    temp.company=currentPeople.getCompany();
                    temp.companyname=currentPeople.getCompanyName();
                    temp.userHead=currentPeople.geteHeadPic();
                    temp.userName=currentPeople.geteName();
                    temp.deptId=currentPeople.getDeptId();
                    selectedList.add(temp);
                }
                peopleList.get(i).setLocalSelect(true);
            }
        }
        adapter.refresh();
    }

    /**
     * Clears the flag of every non-null person and removes the first selectedList entry matching
     * each eId; entries for people outside this group stay selected.
     */
    private void deselectAll() {
        for (int i = 0; i < peopleList.size(); i++) {
            PeopleGroupBean.GroupPeople currentPeople=peopleList.get(i);
            if (currentPeople != null){
                peopleList.get(i).setLocalSelect(false);
                if(currentPeople.geteId()!=null){
                    for(int j=0;j<selectedList.size();j++){
                        if(currentPeople.geteId().equals(selectedList.get(j).userId)){
                            selectedList.remove(j);
                            break;
                        }
                    }
                }
            }

        }
        adapter.refresh();
    }
}
