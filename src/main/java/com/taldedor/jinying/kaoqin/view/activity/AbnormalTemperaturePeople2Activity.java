/*
 * Shows the people of one department whose exboyt value is non-zero, taken from a serializable
 * list passed in the launching Intent, under a header of month and department. initView reads the
 * extras before building the list, and the filtered adapter it creates is what initAllListener
 * attaches the row click to. Tapping a row opens AbnormalTempPeopleDialog with that person and the
 * month string. initData loads nothing, so all data must arrive through the Intent.
 */
package com.taldedor.jinying.kaoqin.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.taldedor.intelligentparty.R;
import com.taldedor.jinying.kaoqin.base.BaseActivity;
import com.taldedor.jinying.kaoqin.bean.DeptWorkBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.AbnormalTempPeopleDialog;
import unnamed.DeptPeopleAdapter;
import androidx.recyclerview.widget.DividerItemDecoration;
import unnamed.BaseListAdapter;
import com.jaeger.library.StatusBarUtil;

public class AbnormalTemperaturePeople2Activity extends BaseActivity {
    @BindView(R.id.tv_data_hint)
    TextView tv_data_hint;

    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(io.rong.imkit.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    private DeptPeopleAdapter adapter;
    private List<DeptWorkBean.People> people;
    private String month;
    private String deptId;

    /**
     * Intent extra keys that callers must use; I_DEPT_ID is read into deptId, but deptId is not
     * read anywhere in this class.
     */
    public static final String I_MOUTH = "mouth";
    public static final String I_DEPT = "dept";
    public static final String I_DEPT_ID = "deptId";
    public static final String I_PEOPLE = "people";
    private String dept;

    @Override
    public int getLayoutId() {
        return R.layout.activity_abnormal_temperature_people2;
    }

    @Override
    public void initView() {
        setupTitleBar();
        // Must run before setupRecycler, which iterates people; a launch without the I_PEOPLE
        // extra leaves people null and the loop throws NullPointerException.
        readIntentExtras();
        setupRecycler();
        // Month and department are joined by eight spaces; a missing extra shows as the text
        // "null".
        tv_data_hint.setText(month + "        " + dept);
        iv_back.setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void setupRecycler() {
        // A new list is built, so the list from the Intent is left as it was. For example, people
        // with exboyt values 0, 2 and 0 leave only the second person in the adapter.
        List<DeptWorkBean.People> newPeople = new ArrayList<>();
        for (DeptWorkBean.People person : people) {
            if (person.exboyt != 0) newPeople.add(person);
        }

        adapter = new DeptPeopleAdapter(activityContext, newPeople, R.layout.item_abnormal_temp_group);
        recycle.setLayoutManager(new LinearLayoutManager(activityContext));
        recycle.addItemDecoration(new DividerItemDecoration(activityContext, DividerItemDecoration.VERTICAL));
        recycle.setAdapter(adapter);
    }

    private void readIntentExtras() {
        month = getIntent().getStringExtra(I_MOUTH);
        dept = getIntent().getStringExtra(I_DEPT);
        deptId = getIntent().getStringExtra(I_DEPT_ID);
        // Unchecked cast; the caller must put a List of DeptWorkBean.People under I_PEOPLE.
        people = (List<DeptWorkBean.People>) getIntent().getSerializableExtra(I_PEOPLE);
    }

    private void setupTitleBar() {
        tvTitle.setText("体温异常");
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initAllListener() {
        super.initAllListener();
        // Relies on adapter already being created by setupRecycler in initView, and item is taken
        // from the filtered list.
        adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener<DeptWorkBean.People>() {
            @Override
            public void onItemClick(View view, int position, DeptWorkBean.People item) {
                AbnormalTempPeopleDialog.show(getSupportFragmentManager(), item,month);
            }
        });
    }
}
