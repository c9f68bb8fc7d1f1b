/*
 * Lets the user pick one contact or several by browsing a department tree fetched from the server,
 * and hands the picks back to the calling activity as Serializable SelectBean data. Each
 * drill-down pushes the current PickLinkmanBean level onto navStack and appends the clicked
 * department to deptPath. It also marks that department's Dept_data as checked, so later
 * selections read their department id from the checked entry at the top of navStack. The back text
 * and the horizontal path bar pop or trim navStack and deptPath together and redisplay stored
 * levels without a new request. selectedBeans is the shared running selection: it starts from the
 * caller's beans, grows and shrinks with item and select-all clicks, and is matched by contact id
 * plus department id against fetched lists to restore checkmarks.
 */
package com.calrira.view.activity;

import unnamed.UserInfoUtils;
import rx.Subscriber;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrira.R;
import com.calrira.base.BasePadLibActivity;
import com.calrira.bean.PickFirstLinkmanBean;
import com.calrira.bean.PickLinkmanBean;
import com.calrira.bean.SelectBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

import unnamed.RetrofitClient;
import unnamed.ContactsApi;
import unnamed.LinkmanDeptAdapter;
import unnamed.DeptPathAdapter;
import unnamed.FirstLinkmanAdapter;
import unnamed.LinkmanAdapter;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 选择联系人
 */
public class SelectContactsActivity extends BasePadLibActivity {

    /**
     * Department id used for the first request; the value "0" is treated as the top level, where
     * the path bar is hidden.
     */
    private String currentDeptId = "0";//当前的部门id
    private String query = "";
    /**
     * Entries are identified by contact id together with department id, so the same person picked
     * under two departments gives two entries.
     */
    private List<SelectBean> selectedBeans = new ArrayList<>();//已选择的联系人
    /**
     * Caller's earlier selection from the "befo_selectBeans" extra; its entries are copied into
     * selectedBeans so they show as checked when their level loads.
     */
    private List<SelectBean> previousBeans = new ArrayList<>();
    /**
     * Departments entered so far, kept at the same length as navStack: a drill-down appends to
     * both, and a back step or path click shortens both.
     */
    private List<PickLinkmanBean.Dept_data> deptPath = new ArrayList<>();//部门路径列表
    /**
     * Levels the user has left: the top entry is the parent of the level on screen, and its
     * checked Dept_data identifies the department being shown.
     */
    private List<PickLinkmanBean> navStack = new ArrayList<>();
    /**
     * The checks below treat any value other than 0 as multiple mode.
     */
    private int selectType;//0选一个 1选多个
    /**
     * Compared with 0 before the ungrouped contacts are fetched; this class never changes it, so
     * the fetch runs whenever a level arrives with null linkman data.
     */
    private int firstLoadFlag = 0;

    /**
     * Shows deptPath as a horizontal bar; hidden for the top level.
     */
    RecyclerView recyclerViewHorizontal;

    TextView backText;
    /**
     * Sub-departments of the level on screen; null hides the department list.
     */
    private List<PickLinkmanBean.Dept_data> deptList;

    /**
     * Grouped contacts of the level on screen; their checked flags are the grid's check state, and
     * null means the level has no grouped contacts.
     */
    private List<PickLinkmanBean.Linkman_data> linkmanList;
    ListView deptListView;
    GridView contactsGridView;
    LinearLayout contactsLayout;

    GridView firstContactsGridView;
    /**
     * Select-all for the grouped contacts of the current level; its state is also stored on the
     * level through setAllChecked so it can be restored on back navigation.
     */
    CheckBox allCheckBox;
    CheckBox firstAllCheckBox;
    LinearLayout firstContactsLayout;

    private LinkmanAdapter linkmanAdapter;
    private FirstLinkmanAdapter firstLinkmanAdapter;
    private LinkmanDeptAdapter deptAdapter;
    private DeptPathAdapter deptPathAdapter;

    TextView saveText;
    /**
     * Bean of the level on screen; replaced by each successful fetch, pushed onto navStack on
     * drill-down, and restored from navStack on back or path clicks.
     */
    PickLinkmanBean currentBean;
    /**
     * Ungrouped contacts; each carries its own department id and name, so unlike grouped contacts
     * they need no lookup in navStack.
     */
    List<PickFirstLinkmanBean.Linkman_data> firstLinkmanList = new ArrayList<>();

    /**
     * Last bean built by a click; in single mode it is the result sent by save, in multiple mode
     * it is also appended to selectedBeans.
     */
    private SelectBean selectedBean;

    /**
     *
     * @param type  0选一个 1选多个
     */
    public static void start(Activity activity, int requestCode, int type, List<SelectBean> beans) {

        // The list travels as a Serializable extra, so the caller's list implementation, such as
        // ArrayList, must be Serializable for the cast to succeed; the result comes back to the
        // caller under requestCode.
        Intent intent = new Intent(activity, SelectContactsActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("befo_selectBeans", (Serializable) beans);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_contacts;
    }

    @Override
    public void initData() {
        // Only binds views; the adapters are created later, when the first responses arrive.
        recyclerViewHorizontal = findViewById(R.id.id_recyclerview_horizontal);
        backText = findViewById(R.id.tv_back);
        deptListView = findViewById(R.id.lv_dept);
        contactsGridView = findViewById(R.id.gv_contacts);
        contactsLayout = findViewById(R.id.linearLayout);
        firstContactsGridView = findViewById(R.id.gv_contacts_first);
        allCheckBox = findViewById(R.id.all_contants_checkbox);
        firstAllCheckBox = findViewById(R.id.all_contants_checkbox_first);
        firstContactsLayout = findViewById(R.id.linearLayout_first);
        saveText = findViewById(R.id.tv_save);
    }

    @Override
    public void initPadView() {
        // Reads the mode and the earlier selection, then starts the top-level request; its
        // response is handled later on the main thread.
        selectType = getIntent().getIntExtra("type", 0);
        previousBeans = (List<SelectBean>) getIntent().getSerializableExtra("befo_selectBeans");
        // Copying into selectedBeans leaves previousBeans itself unchanged while the selection is
        // edited; a null extra leaves the selection empty.
        if (previousBeans != null && previousBeans.size() > 0) {
            selectedBeans.addAll(previousBeans);
        }
        // currentDeptId is still "0" here, so this loads the top level.
        getPeopleList(currentDeptId);
        initListeners();
    }

    private void initListeners() {

        saveText.setOnClickListener(new View.OnClickListener() {//选择保存
            @Override
            public void onClick(View v) {
                // In single mode item clicks save directly without touching selectedBeans, so here
                // the list holds only the caller's earlier selection.
                if (selectedBeans.size() == 0) {
                    Toast.makeText(SelectContactsActivity.this, "请选择人员", Toast.LENGTH_LONG).show();
                } else {
                    save(selectType);
                }
            }
        });

        backText.setOnClickListener(new View.OnClickListener() {//处理返回上一级事件
            @Override
            public void onClick(View v) {
                // With nothing on the stack there is no parent level, so back returns the current
                // selection to the caller.
                if (navStack.size() == 0) {//已经退回首级列表

                    save(selectType);//保存并退出
                } else {//删除路径最后一项
                    // Path and stack shrink by one together; the stack top is the parent level,
                    // whose stored data, check flags included, is redisplayed without a new
                    // request.
                    deptPath.remove(deptPath.size() - 1);
                    deptPathAdapter.updateData(deptPath);
                    linkmanList = navStack.get(navStack.size() - 1).getData().getLinkman_data();
                    deptList = navStack.get(navStack.size() - 1).getData().getDept_data();
                    // The select-all box takes the state stored on that level through
                    // setAllChecked.
                    if (navStack.get(navStack.size() - 1).getData().isAllChecked()) {
                        allCheckBox.setChecked(true);
                    } else {
                        allCheckBox.setChecked(false);
                    }
                    if (linkmanList != null) {
                        contactsLayout.setVisibility(View.VISIBLE);
                        contactsGridView.setVisibility(View.VISIBLE);
                        linkmanAdapter.updateData(linkmanList, selectType);
                    } else {
                        contactsLayout.setVisibility(View.GONE);
                        contactsGridView.setVisibility(View.GONE);
                    }
                    if (deptList != null) {
                        deptListView.setVisibility(View.VISIBLE);
                        deptAdapter.updateData(deptList);
                    } else {
                        deptListView.setVisibility(View.GONE);
                    }
                    // currentBean is taken before the pop so later clicks edit the redisplayed
                    // level; the new stack top is then that level's own parent.
                    currentBean = navStack.get(navStack.size() - 1);
                    navStack.remove(navStack.size() - 1);
                    // A restored level without grouped contacts gets the ungrouped grid back,
                    // which the drill-down had hidden.
                    restoreFirstContacts();
                }
            }
        });


        allCheckBox.setOnClickListener(new View.OnClickListener() {//当前页面全选按钮
            @Override
            public void onClick(View v) {
                // Checking adds each unchecked contact once and leaves checked ones alone, so no
                // duplicate entry is made; e.g. with 5 contacts of which 2 are checked, 3 beans
                // are appended.
                if (allCheckBox.isChecked()&&linkmanList.size()!=0) {
                    currentBean.getData().setAllChecked(true);
                    for (int i = 0; i < linkmanList.size(); i++) {
                        if (!linkmanList.get(i).isChecked()) {//判断重复
                            linkmanList.get(i).setChecked(true);
                            SelectBean bean = new SelectBean();
                            List<PickLinkmanBean.Dept_data> list = new ArrayList<>();
                            // The department stored in each bean is the checked entry of the
                            // parent level's department list, which the drill-down click marked.
                            list.addAll(navStack.get(navStack.size() - 1).getData().getDept_data());
                            for (int j = 0; j < list.size(); j++) {
                                if (list.get(j).isChecked()) {
                                    bean.setDeptid(list.get(j).getDept_Id());
                                    bean.setDeptname(list.get(j).getDept_name());
                                }
                            }
                            bean.setId(linkmanList.get(i).getId());
                            bean.setName(linkmanList.get(i).getName());
                            bean.setUser_header(linkmanList.get(i).getUser_header());
                            selectedBeans.add(bean);
                        }
                    }
                    linkmanAdapter.updateData(linkmanList, selectType);
                } else if (!allCheckBox.isChecked()&&linkmanList.size()!=0){
                    // Unchecking clears every contact of the level and drops each selected entry
                    // whose contact id and department id match that contact under the level's
                    // department.
                    currentBean.getData().setAllChecked(false);
                    for (int i = 0; i < linkmanList.size(); i++) {
                        linkmanList.get(i).setChecked(false);
                        for (int j = 0; j < selectedBeans.size(); j++) {
                            List<PickLinkmanBean.Dept_data> list = new ArrayList<>();
                            list.addAll(navStack.get(navStack.size() - 1).getData().getDept_data());
                            for (int k = 0; k < list.size(); k++) {
                                if (list.get(k).isChecked()) {
                                    if (linkmanList.get(i).getId().equals(selectedBeans.get(j).getId())
                                            && selectedBeans.get(j).getDeptid().equals(list.get(k).getDept_Id())) {
                                        selectedBeans.remove(selectedBeans.get(j));
                                    }
                                }
                            }
                        }
                    }
                    linkmanAdapter.updateData(linkmanList, selectType);
                }
            }
        });


        firstAllCheckBox.setOnClickListener(new View.OnClickListener() {//未分组人员全选按钮
            @Override
            public void onClick(View v) {
                // Works like the grouped select-all, except that each ungrouped contact supplies
                // its own department id and name and no state is stored on a level.
                if (firstAllCheckBox.isChecked()&&firstLinkmanList.size()!=0) {
                    for (int i = 0; i < firstLinkmanList.size(); i++) {

                        if (!firstLinkmanList.get(i).isChecked()) {//判断重复
                            firstLinkmanList.get(i).setChecked(true);
                            SelectBean bean = new SelectBean();
                            bean.setDeptid(firstLinkmanList.get(i).getDeptid());
                            bean.setDeptname(firstLinkmanList.get(i).getDeptname());
                            bean.setId(firstLinkmanList.get(i).getId());
                            bean.setName(firstLinkmanList.get(i).getName());
                            bean.setUser_header(firstLinkmanList.get(i).getUser_header());
                            selectedBeans.add(bean);
                        }
                    }
                } else if (!firstAllCheckBox.isChecked()&&firstLinkmanList.size()!=0) {
                    // Entries are removed only when both contact id and department id match.
                    for (int i = 0; i < firstLinkmanList.size(); i++) {
                        firstLinkmanList.get(i).setChecked(false);
                        for (int j = 0; j < selectedBeans.size(); j++) {
                            if (firstLinkmanList.get(i).getId().equals(selectedBeans.get(j).getId())
                                    && selectedBeans.get(j).getDeptid().equals(firstLinkmanList.get(i).getDeptid())) {
                                selectedBeans.remove(selectedBeans.get(j));
                            }
                        }

                    }

                }
                // Runs after either branch so the grid redraws the changed check flags.
                firstLinkmanAdapter.updateData(firstLinkmanList, selectType);
            }
        });

        deptListView.setOnItemClickListener(new AdapterView.OnItemClickListener() { //部门的列表进入下级点击事件
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Entering a department hides the ungrouped section; restoreFirstContacts shows it
                // again when a level without grouped contacts is redisplayed.
                firstContactsLayout.setVisibility(View.GONE);
                firstContactsGridView.setVisibility(View.GONE);
                firstAllCheckBox.setVisibility(View.GONE);
                // Leaves only the clicked department checked, so the stack top later tells which
                // department the shown contacts belong to; e.g. clicking position 2 unchecks
                // positions 0, 1 and 3 and checks 2.
                for (PickLinkmanBean.Dept_data dept : currentBean.getData().getDept_data()) {
                    dept.setChecked(false);
                }
                currentBean.getData().getDept_data().get(position).setChecked(true);
                // Pushed before the request, because the response handler reads the stack top to
                // match selected contacts against the new level.
                navStack.add(currentBean);
                getPeopleList(deptList.get(position).getDept_Id());//获取部门的人员和部门列表的请求
                recyclerViewHorizontal.setVisibility(View.VISIBLE);
                // The path grows in step with the stack; showDeptPath rebinds the bar and its
                // click listener to deptPath.
                deptPath.add(deptList.get(position));//添加到部门路径列表
                showDeptPath(deptPath);
            }
        });

        firstContactsGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {//未分组人员的选择
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The bean built here is returned alone; selectedBeans stays as it is.
                if (selectType == 0) {//单选时直接保存返回
                    selectedBean = new SelectBean();
                    selectedBean.setDeptid(firstLinkmanList.get(position).getDeptid());
                    selectedBean.setDeptname(firstLinkmanList.get(position).getDeptname());
                    selectedBean.setId(firstLinkmanList.get(position).getId());
                    selectedBean.setName(firstLinkmanList.get(position).getName());
                    selectedBean.setUser_header(firstLinkmanList.get(position).getUser_header());
                    save(selectType);//保存并退出
                } else {

                    if (selectedBeans == null) {
                        selectedBeans = new ArrayList<>();
                    }
                    // Toggles the contact: a checked one is unchecked and removed from the
                    // selection, an unchecked one is added and checked.
                    if (firstLinkmanList.get(position).isChecked()) {//判断选中情况

                        firstLinkmanList.get(position).setChecked(false);
                        firstLinkmanAdapter.updateData(firstLinkmanList, selectType);
                        removeContantsFirst(position);//删除已选中的此联系人
                    } else {
                        addContantsFirst(position);//选中此联系人

                        firstLinkmanList.get(position).setChecked(true);//设置选中状态
                        // Select-all is checked only when every ungrouped contact is checked; e.g.
                        // 4 of 4 checks it, 3 of 4 clears it.
                        int count = 0;
                        for (int i = 0; i < firstLinkmanList.size(); i++) {
                            if (firstLinkmanList.get(i).isChecked()) {
                                count++;
                            }
                        }
                        if (count == firstLinkmanList.size()) {
                            firstAllCheckBox.setChecked(true);

                        } else {
                            firstAllCheckBox.setChecked(false);
                        }
                        firstLinkmanAdapter.updateData(firstLinkmanList, selectType);//更新列表
                    }

                }

            }
        });

        contactsGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {//已分组人员的选择
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The department comes from the stack top, so this branch relies on a parent level
                // being on navStack.
                if (selectType == 0) {//单选时直接保存返回
                    selectedBean = new SelectBean();

                    List<PickLinkmanBean.Dept_data> list = new ArrayList<>();
                    list.addAll(navStack.get(navStack.size() - 1).getData().getDept_data());
                    // In single mode the department is the checked entry of the parent level's
                    // list, as in multiple mode.
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).isChecked()) {
                            selectedBean.setDeptid(list.get(i).getDept_Id());
                            selectedBean.setDeptname(list.get(i).getDept_name());
                        }
                    }
                    selectedBean.setId(linkmanList.get(position).getId());
                    selectedBean.setName(linkmanList.get(position).getName());
                    selectedBean.setUser_header(linkmanList.get(position).getUser_header());
                    save(selectType);//保存并退出
                } else {

                    if (selectedBeans == null) {
                        selectedBeans = new ArrayList<>();
                    }
                    if (linkmanList.get(position).isChecked()) {//点击的是选中的人员

                        linkmanList.get(position).setChecked(false);//更新选中状态
                        linkmanAdapter.updateData(linkmanList, selectType);//更新列表
                        // Writes the list back into the level's bean so the check flags are still
                        // there when the level is redisplayed from navStack.
                        currentBean.getData().setLinkman_data(linkmanList);//保存选中的状态
                        removeContants(position);//删除该人员
                    } else {//选中未选中的人员
                        addContants(position);//添加人员
                        linkmanList.get(position).setChecked(true);//更新选中状态
                        // Select-all follows the count of checked contacts, and its state is
                        // stored on the level for back navigation; e.g. 6 of 6 checked sets both
                        // to true.
                        int count = 0;
                        for (int i = 0; i < linkmanList.size(); i++) {
                            if (linkmanList.get(i).isChecked()) {
                                count++;
                            }
                        }
                        currentBean.getData().setLinkman_data(linkmanList);
                        if (count == linkmanList.size()) {
                            allCheckBox.setChecked(true);
                            currentBean.getData().setAllChecked(true);
                        } else {
                            currentBean.getData().setAllChecked(false);
                            allCheckBox.setChecked(false);
                        }

                        linkmanAdapter.updateData(linkmanList, selectType);//更新选中状态

                    }
                }
            }
        });
    }

    /**
     * 部门路径
     */
    private void showDeptPath(final List<PickLinkmanBean.Dept_data> depts) {

        // A new horizontal layout manager is set on every call; the adapter is created once and
        // afterwards only receives new data.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);//布局管理器
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewHorizontal.setLayoutManager(linearLayoutManager);

        if (deptPathAdapter == null) {
            deptPathAdapter = new DeptPathAdapter(this, depts);
            recyclerViewHorizontal.setAdapter(deptPathAdapter);
        } else {
            deptPathAdapter.updateData(depts);
        }

        // The listener is replaced on each call and captures depts, which is the deptPath field
        // itself, so trimming depts below trims deptPath too.
        deptPathAdapter.setOnItemClickListener(new DeptPathAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Clicking the last entry does nothing, since that department is on screen; an
                // earlier entry at position p redisplays navStack entry p + 1, the level opened by
                // entering that department.
                if (position != depts.size() - 1) {
                    currentBean = navStack.get(position + 1);
                    linkmanList = navStack.get(position + 1).getData().getLinkman_data();
                    deptList = navStack.get(position + 1).getData().getDept_data();
                    if (navStack.get(position + 1).getData().isAllChecked()) {
                        allCheckBox.setChecked(true);
                    } else {
                        allCheckBox.setChecked(false);
                    }
                    if (linkmanList != null) {
                        contactsLayout.setVisibility(View.VISIBLE);
                        contactsGridView.setVisibility(View.VISIBLE);
                        linkmanAdapter.updateData(linkmanList, selectType);
                    } else {
                        contactsLayout.setVisibility(View.GONE);
                        contactsGridView.setVisibility(View.GONE);
                    }
                    if (deptList != null) {
                        deptListView.setVisibility(View.VISIBLE);
                        deptAdapter.updateData(deptList);
                    } else {
                        deptListView.setVisibility(View.GONE);
                    }
                    // Keeps path entries 0 to p; e.g. with 4 entries and p = 1, entries 2 and 3
                    // are dropped and 2 remain.
                    List<PickLinkmanBean.Dept_data> list = new ArrayList<>();//删除点击项之后的部门路径
                    for (int i = position + 1; i < depts.size(); i++) {
                        list.add(depts.get(i));
                    }
                    depts.removeAll(list);
                    if (deptPathAdapter == null) {
                        deptPathAdapter = new DeptPathAdapter(SelectContactsActivity.this, depts);
                        recyclerViewHorizontal.setAdapter(deptPathAdapter);
                    } else {
                        deptPathAdapter.updateData(depts);
                    }
                    // The stack is cut to the same length as the path, so the next back step pops
                    // the shown level's parent; the shown level was taken out as currentBean
                    // above.
                    List<PickLinkmanBean> removeList = new ArrayList<>();//删除点击项之后的导航记录
                    for (int j = position + 1; j < navStack.size(); j++) {
                        removeList.add(navStack.get(j));
                    }
                    navStack.removeAll(removeList);
                    restoreFirstContacts();
                }
            }
        });
    }

    /**
     * Shows the ungrouped grid and its select-all box only when the level on screen has no grouped
     * contacts; the ungrouped layout is shown only in multiple mode.
     */
    private void restoreFirstContacts() {
        if (linkmanList == null) {
            firstContactsGridView.setVisibility(View.VISIBLE);
            firstAllCheckBox.setVisibility(View.VISIBLE);
            if (selectType != 0) {
                firstContactsLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    //返回选择的联系人
    public void save(int selectType) {
        // Single mode returns one bean under "linkman"; multiple mode returns the whole list under
        // "selectBeans", which can be empty when reached through back. If nothing was picked in
        // single mode no result is set, so the caller gets the default canceled result.
        if (selectType == 0) {
            if (selectedBean == null) {
                finish();
            } else {
                Bundle b = new Bundle();
                b.putSerializable("linkman", selectedBean);
                setResult(RESULT_OK, new Intent().putExtras(b));
            }
        } else {
            setResult(RESULT_OK, new Intent().putExtra("selectBeans", (Serializable) selectedBeans));
        }
        finish();//关闭Activity
    }

    //删除已选中的此联系人
    public void removeContants(int position) {
        // Finds the shown department as the checked entry at the stack top, then deletes selected
        // entries matching this contact under that department.
        List<PickLinkmanBean.Dept_data> list = new ArrayList<>();
        list.addAll(navStack.get(navStack.size() - 1).getData().getDept_data());
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isChecked()) {
                String deptId = list.get(i).getDept_Id();

                PickLinkmanBean.Linkman_data linkman = linkmanList.get(position);
                for (int j = 0; j < selectedBeans.size(); j++) {
                    if (linkman.getId().equals(selectedBeans.get(j).getId())
                            && deptId.equals(selectedBeans.get(j).getDeptid())) {
                        selectedBeans.remove(j);
                    }
                }
            }
        }
        // After a removal not every contact of the level is checked, so the level's select-all
        // state is cleared.
        currentBean.getData().setAllChecked(false);
        allCheckBox.setChecked(false);
    }

    //删除已选中的此联系人
    public void removeContantsFirst(int position) {
        // Ungrouped contacts carry their own department id, so the match uses it directly.
        for (int j = 0; j < selectedBeans.size(); j++) {
            if (firstLinkmanList.get(position).getId().equals(selectedBeans.get(j).getId())
                    && firstLinkmanList.get(position).getDeptid().equals(selectedBeans.get(j).getDeptid())) {
                selectedBeans.remove(j);
            }
        }
        firstAllCheckBox.setChecked(false);
    }

    //添加此联系人
    public void addContants(int position) {
        // If no department at the stack top is checked, the bean's department fields stay unset.
        selectedBean = new SelectBean();

        List<PickLinkmanBean.Dept_data> list = new ArrayList<>();
        list.addAll(navStack.get(navStack.size() - 1).getData().getDept_data());
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isChecked()) {
                selectedBean.setDeptid(list.get(i).getDept_Id());
                selectedBean.setDeptname(list.get(i).getDept_name());
            }
        }
        selectedBean.setId(linkmanList.get(position).getId());
        selectedBean.setName(linkmanList.get(position).getName());
        selectedBean.setUser_header(linkmanList.get(position).getUser_header());
        // The grid click calls this only for contacts whose checked flag is false, which keeps
        // each contact-department pair in the list once.
        selectedBeans.add(selectedBean);

    }

    //添加此联系人
    public void addContantsFirst(int position) {
        selectedBean = new SelectBean();

        // The bean copies department, id, name and header from the clicked ungrouped contact.
        selectedBean.setDeptid(firstLinkmanList.get(position).getDeptid());
        selectedBean.setDeptname(firstLinkmanList.get(position).getDeptname());
        selectedBean.setId(firstLinkmanList.get(position).getId());
        selectedBean.setName(firstLinkmanList.get(position).getName());
        selectedBean.setUser_header(firstLinkmanList.get(position).getUser_header());
        selectedBeans.add(selectedBean);

    }

    //获取未分组人员
    public void getFirstPeopleList() {
        // The request runs on the io scheduler and the result is handled on the main thread, so
        // views are touched only there.
        String user_id = UserInfoUtils.getUserId(this);
        String token = UserInfoUtils.getToken(this);

        ContactsApi apiService = RetrofitClient.getRetrofit().create(ContactsApi.class);
        Observable<PickFirstLinkmanBean> observable = apiService.getFirstPeople(UserInfoUtils.getUserId(this), UserInfoUtils.getToken(this));

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        // The raw Subscriber receives Object, so the item is cast to the expected
                        // response type.
                        handleResult((PickFirstLinkmanBean) o);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Request or parse failures are only shown as a toast; the screen keeps
                        // its previous state.
                        Toast.makeText(SelectContactsActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                    }

                    public void handleResult(PickFirstLinkmanBean m) {

                        // A code of 0 marks success; any other code shows the server's message.
                        if (m.getCode() == 0) {
                            List<PickFirstLinkmanBean.Linkman_data> data = m.getData();

                            // A new list replaces the old one, so the grid and select-all handlers
                            // work on the fresh data.
                            firstLinkmanList = new ArrayList<>();
                            firstLinkmanList.addAll(data);
                            // Restores checkmarks for contacts already selected, matching id and
                            // department id; e.g. a selected bean with id 7 in department 3 checks
                            // only the entry with id 7 and department id 3.
                            if (selectedBeans != null && selectedBeans.size() != 0 && firstLinkmanList != null && firstLinkmanList.size() != 0) {
                                for (int i = 0; i < selectedBeans.size(); i++) {
                                    for (int j = 0; j < firstLinkmanList.size(); j++) {
                                        if (selectedBeans.get(i).getId().equals(firstLinkmanList.get(j).getId())
                                                && selectedBeans.get(i).getDeptid().equals(firstLinkmanList.get(j).getDeptid())) {
                                            firstLinkmanList.get(j).setChecked(true);
                                        }
                                    }
                                }
                                int count = 0;

                                for (int j = 0; j < firstLinkmanList.size(); j++) {
                                    if (firstLinkmanList.get(j).isChecked()) {
                                        count++;
                                    }
                                }
                                // Select-all is checked only when every ungrouped contact ended up
                                // checked.
                                if (count == firstLinkmanList.size()) {
                                    firstAllCheckBox.setChecked(true);
                                } else {
                                    firstAllCheckBox.setChecked(false);
                                }
                            }
                            if (firstLinkmanList == null) {
                                firstContactsLayout.setVisibility(View.GONE);
                                firstContactsGridView.setVisibility(View.GONE);
                            } else {

                                // The grid shows in both modes, the layout only in multiple mode;
                                // the adapter is built on the first response and updated
                                // afterwards.
                                firstContactsGridView.setVisibility(View.VISIBLE);
                                if (selectType != 0) {
                                    firstContactsLayout.setVisibility(View.VISIBLE);
                                }
                                if (firstLinkmanAdapter == null) {
                                    firstLinkmanAdapter = new FirstLinkmanAdapter(SelectContactsActivity.this, firstLinkmanList, selectType);
                                    firstContactsGridView.setAdapter(firstLinkmanAdapter);
                                } else {
                                    firstLinkmanAdapter.updateData(firstLinkmanList, selectType);
                                }

                            }

                        } else {
                            Toast.makeText(SelectContactsActivity.this, m.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }

                });
    }

    //获取已分组人员及部门
    public void getPeopleList(final String deptId) {
        // Same io-to-main-thread pattern as the ungrouped request, with the department id sent to
        // the server.
        ContactsApi apiService = RetrofitClient.getRetrofit().create(ContactsApi.class);
        Observable<PickLinkmanBean> observable = apiService.getPeople(UserInfoUtils.getUserId(this), UserInfoUtils.getToken(this), deptId);

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleResult((PickLinkmanBean) o);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(SelectContactsActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                    }

                    public void handleResult(PickLinkmanBean m) {

                        if (m.getCode() == 0) {
                            // The response becomes the level on screen, so later clicks and the
                            // next drill-down push work on this bean.
                            currentBean = m;
                            PickLinkmanBean.Data data = m.getData();
                            deptList = new ArrayList<>();
                            linkmanList = new ArrayList<>();

                            deptList = data.getDept_data();
                            linkmanList = data.getLinkman_data();
                            // Marks contacts already selected under the department just entered,
                            // found as the checked entry at the stack top.
                            if (selectedBeans != null && selectedBeans.size() != 0 && linkmanList != null && linkmanList.size() != 0) {
                                for (int i = 0; i < selectedBeans.size(); i++) {
                                    for (int j = 0; j < linkmanList.size(); j++) {
                                        List<PickLinkmanBean.Dept_data> list = new ArrayList<>();
                                        list.addAll(navStack.get(navStack.size() - 1).getData().getDept_data());
                                        for (int k = 0; k < list.size(); k++) {
                                            if (list.get(k).isChecked()) {
                                                if (selectedBeans.get(i).getId().equals(linkmanList.get(j).getId())
                                                        && selectedBeans.get(i).getDeptid().equals(list.get(k).getDept_Id())) {
                                                    linkmanList.get(j).setChecked(true);
                                                }
                                            }
                                        }
                                    }
                                }
                                // The select-all box follows the restored marks; when the
                                // selection or the list is empty it keeps its previous state.
                                int count = 0;
                                for (int j = 0; j < linkmanList.size(); j++) {
                                    if (linkmanList.get(j).isChecked()) {
                                        count++;
                                    }
                                }
                                if (count == linkmanList.size()) {
                                    allCheckBox.setChecked(true);
                                } else {
                                    allCheckBox.setChecked(false);
                                }
                            }
                            // Null contact data marks a level with no grouped contacts, and that
                            // is when the ungrouped contacts are requested.
                            if (linkmanList == null) {
                                contactsLayout.setVisibility(View.GONE);
                                contactsGridView.setVisibility(View.GONE);
                                if (firstLoadFlag == 0) {
                                    getFirstPeopleList();//获取未分组人员
                                }

                            } else {
                                contactsGridView.setVisibility(View.VISIBLE);
                                if (selectType != 0) {
                                    contactsLayout.setVisibility(View.VISIBLE);
                                }
                                if (linkmanAdapter == null) {
                                    linkmanAdapter = new LinkmanAdapter(SelectContactsActivity.this, linkmanList, selectType);
                                    contactsGridView.setAdapter(linkmanAdapter);
                                } else {
                                    linkmanAdapter.updateData(linkmanList, selectType);
                                }

                            }
                            // The path bar is hidden only for the top-level id "0".
                            if (deptId.equals("0")) {
                                recyclerViewHorizontal.setVisibility(View.GONE);
                            } else {
                                recyclerViewHorizontal.setVisibility(View.VISIBLE);
                            }
                            // The department list shows when present; its adapter is built once
                            // and updated on later responses.
                            if (deptList != null) {
                                deptListView.setVisibility(View.VISIBLE);
                                if (deptAdapter == null) {
                                    deptAdapter = new LinkmanDeptAdapter(SelectContactsActivity.this, deptList);
                                    deptListView.setAdapter(deptAdapter);
                                } else {
                                    deptAdapter.updateData(deptList);
                                }

                            } else {
                                deptListView.setVisibility(View.GONE);
                            }

                        } else {
                            Toast.makeText(SelectContactsActivity.this, m.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }

                });
    }
}
