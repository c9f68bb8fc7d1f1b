/*
 * Searches dues statistics by department name and a month range. initListener builds two
 * month-only pickers and opens them from the start and end fields. initData sets up the list and
 * the search button, which requests duesPay/listStatistics through ApiPresenter with the name and
 * months as entered. onRequest shows the result rows or a no-data view, and tapping a row opens
 * DuesDetailedActivity with that row's id and name.
 */
package com.taldedor.intelligentparty.view.duesturnin.activity;

import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.view.duesturnin.adapter.DuesTurnInAdapter;
import com.taldedor.intelligentparty.view.duesturnin.bean.DuesTurnInBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import unnamed.ApiPresenter;
import unnamed.RequestListener;
import com.jaeger.library.StatusBarUtil;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

public class DuesTurnInQuery extends BaseActivity2 implements RequestListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.recycler_query)
    RecyclerView recyclerQuery;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.edit_start_time)
    TextView editStartTime;
    @BindView(R.id.edit_end_time)
    TextView editEndTime;
    private DuesTurnInAdapter adapter;
    /**
     * Holds the last search response; rows exist only after onRequest has both set it and filled
     * the adapter, so item clicks can index into it.
     */
    private DuesTurnInBean bean;
    /**
     * Both pickers are built in initListener and must exist before the month fields are tapped,
     * since the click handlers call setDate and show on them.
     */
    private TimePickerView startTimePicker;
    private TimePickerView endTimePicker;

    @Override
    public void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initListener() {
        startTimePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // yyyy-MM pads the month to two digits, so month 3 becomes 03, the same pattern
                // the click handler later parses back with DateUtil.string2date.
                SimpleDateFormat sdfs = new SimpleDateFormat("yyyy-MM");
                // v is the view passed to show(), so this case matches only when the picker was
                // opened from editStartTime.
                int viewId = v.getId();
                switch (viewId) {
                    case R.id.edit_start_time:
                        // A start month is accepted only if it is earlier than the current time;
                        // picking a later one leaves the field unchanged and shows no message.
                        if (System.currentTimeMillis() > date.getTime()) {
                            editStartTime.setText(sdfs.format(date));                     // 开始时间
                        }

                        break;
                }
            }
        }).setType(new boolean[]{true, true, false, false, false, false}).build();
        endTimePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat sdfs = new SimpleDateFormat("yyyy-MM");
                int viewId = v.getId();
                switch (viewId) {
                    case R.id.edit_end_time:
                        // The end month is accepted as picked, with no check against the current
                        // time or the start month.
                        editEndTime.setText(sdfs.format(date));
                        break;
                }
            }
        }).setType(new boolean[]{true, true, false, false, false, false}).build();
        editStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on the month already in the field, or on the current time when
                // the field is empty.
                Calendar calendar = Calendar.getInstance();
                String startTime = editStartTime.getText().toString().trim();

                if (!TextUtils.isEmpty(startTime)) {
                    Date startDate = DateUtil.string2date(startTime, "yyyy-MM");
                    calendar.setTime(startDate);
                }

                startTimePicker.setDate(calendar);
                startTimePicker.show(editStartTime);                       //  显示到这个界面上
            }
        });

        editEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Calendar calendar = Calendar.getInstance();
                String endTime = editEndTime.getText().toString().trim();

                if (!TextUtils.isEmpty(endTime)) {
                    Date endDate = DateUtil.string2date(endTime, "yyyy-MM");
                    calendar.setTime(endDate);
                }

                endTimePicker.setDate(calendar);
                endTimePicker.show(editEndTime);
            }
        });

    }

    @Override
    public void initData() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // TYPE_NULL suppresses the soft keyboard, so the month fields are filled only through the
        // pickers.
        editEndTime.setInputType(InputType.TYPE_NULL);
        editStartTime.setInputType(InputType.TYPE_NULL);
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvTitle.setText("查询");
        recyclerQuery.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new DuesTurnInAdapter(this);
        recyclerQuery.setAdapter(adapter);
        ApiPresenter presenter = new ApiPresenter(this);

        tvCommit.setVisibility(View.VISIBLE);
        tvCommit.setText("搜索");
        tvCommit.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // Blank fields are sent as empty strings, and every search asks for page 1 with a
                // count of 20 and isParty set to 1.
                final String  name = editName.getText().toString().trim();      // 搜索框里的名字
                final String startTime = editStartTime.getText().toString().trim();
                final String endTime = editEndTime.getText().toString().trim();
                HashMap<String,String> params = new HashMap<>();
                params.put("page","1");
                params.put("count","20");
                params.put("startTime",startTime+"");
                params.put("endTime",endTime+"");
                params.put("isParty", "1");
                params.put("deptName", name);
                // The response is handled in onRequest, which acts only on a DuesTurnInBean.
                presenter.get("duesPay/listStatistics", DuesTurnInBean.class,params);


            }
        });
        adapter.setOnItemClickListener(new DuesTurnInAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes bean's page list, the same list onRequest passed to the
                // adapter, so the id and name belong to the tapped row.
                String id = bean.getData().getPageData().get(position).getId();  // 获取的当前点击的item的id
                Intent intent = new Intent(DuesTurnInQuery.this,DuesDetailedActivity.class);
                intent.putExtra("id",id);
                intent.putExtra("name", bean.getData().getPageData().get(position).getDeptName());
                startActivity(intent);

            }
        });
    }

    @Override
    public void onRequest(Object obj) {
        if (obj instanceof DuesTurnInBean){
            this.bean = ((DuesTurnInBean) obj);
            // A response with data replaces the rows and hides the no-data view; null data hides
            // the list instead and leaves the earlier rows in the adapter.
            if (bean.getData()!= null){
                adapter.setData(bean.getData().getPageData());
                recyclerQuery.setVisibility(View.VISIBLE);
                tvNoData.setVisibility(View.GONE);
            }else {
                recyclerQuery.setVisibility(View.GONE);
                tvNoData.setVisibility(View.VISIBLE);       // 说明bean.getData() = null;
            }
        }
    }

    @Override
    public void onFail(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_dues_turn_in_query;
    }


}
