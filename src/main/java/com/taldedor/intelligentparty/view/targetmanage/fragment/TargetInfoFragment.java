/*
 * Shows target details with a five-column grid of selected people and keeps that selection in
 * selectedPeople, a list the adapter shares. The adapter's add callback opens the people-selection
 * screen, passing the current selection as JSON under "select" with request code 400.
 * onActivityResult reads the returned JSON and rebuilds the list from copies. The delete callback
 * removes one entry by position. Both paths change the shared list in place and then notify the
 * adapter.
 */
package com.taldedor.intelligentparty.view.targetmanage.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.bean.BaseSelectPeopleBean;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.view.people.activity.SelectDeptPeopleStep1Activity;
import com.taldedor.intelligentparty.view.task.adapter.AddTaskPeopleAdapter;

import java.util.ArrayList;
import java.util.List;

public class TargetInfoFragment extends BaseFragment2 {
    @BindView(R.id.tv_people)
    TextView tvPeople;
    @BindView(R.id.rv_people)
    RecyclerView rvPeople;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_apart)
    LinearLayout llApart;
    @BindView(R.id.tv_goals)
    TextView tvGoals;
    @BindView(R.id.ll_check_target)
    LinearLayout llCheckTarget;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.ll_target)
    LinearLayout llTarget;
    @BindView(R.id.tv_complete_counts)
    TextView tvCompleteCounts;
    @BindView(R.id.tv_number_count)
    TextView tvNumberCount;

    private AddTaskPeopleAdapter adapter;

    private ArrayList<BaseSelectPeopleBean> selectedPeople;

    @Override
    public void initView() {
        // Turned off so scrolling is left to the layout that contains the grid.
        rvPeople.setNestedScrollingEnabled(false);
        // Five columns laid out vertically; the orientation constant comes from
        // LinearLayoutManager but has the value the grid expects.
        rvPeople.setLayoutManager(new GridLayoutManager(getContext(), 5, LinearLayoutManager.VERTICAL, false));
        selectedPeople = new ArrayList<>();
        // The adapter holds this same list, so every edit below is followed by a notify instead of
        // giving the adapter a new list.
        adapter = new AddTaskPeopleAdapter(getContext(), selectedPeople);
        rvPeople.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        adapter.setOnPeopleAddListener(new AddTaskPeopleAdapter.OnAddListener() {
            @Override
            public void onAdd() {
                Intent groupIntent = new Intent(getContext(), SelectDeptPeopleStep1Activity.class);
                groupIntent.putExtra("select", GsonUtils.toJson(selectedPeople));
                // Request code 400 goes with this launch; onActivityResult does not compare it.
                startActivityForResult(groupIntent, 400);
            }
        });
        adapter.setOnPeopleDeleteListener(new AddTaskPeopleAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                // position must be a valid index in selectedPeople; otherwise remove throws
                // IndexOutOfBoundsException.
                selectedPeople.remove(position);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_target_info;
    }

    @OnClick(R.id.ll_check_target)
    public void onClick() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned Intent replaces the selection, whatever the request or result code.
        if (data != null) {
            String select = data.getStringExtra("select");
            // Cleared before parsing, so a null parse result leaves the selection empty instead of
            // keeping the old one.
            selectedPeople.clear();
            List<BaseSelectPeopleBean> selectPeopleBeans = GsonUtils.fromJsonList(select, BaseSelectPeopleBean.class);
            if (selectPeopleBeans != null) {
                for (int i = 0; i < selectPeopleBeans.size(); i++) {
                    // Each parsed entry is copied field by field into a new bean, carrying over
                    // the seven fields listed here.
                    BaseSelectPeopleBean bean = new BaseSelectPeopleBean();
                    bean.userName = selectPeopleBeans.get(i).userName;
                    bean.userId = selectPeopleBeans.get(i).userId;
                    bean.deptId = selectPeopleBeans.get(i).deptId;
                    bean.deptName = selectPeopleBeans.get(i).deptName;
                    bean.userHead = selectPeopleBeans.get(i).userHead;
                    bean.company = selectPeopleBeans.get(i).company;
                    bean.companyname = selectPeopleBeans.get(i).companyname;
                    selectedPeople.add(bean);
                }
            }
        }
        // Runs even when data is null, in which case the list is unchanged and the grid simply
        // redraws.
        adapter.notifyDataSetChanged();
    }
}
