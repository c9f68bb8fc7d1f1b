/*
 * Search screen that filters by title and by a start and end time. It posts the filter, along with
 * fixed status, type and paging values, to NoticeList/GetNoticeRecList and lists the rows of the
 * MyForeheadBean reply through ForeheadAdapter. initData builds one time picker that is shared by
 * both time fields. Accepted picks are stored as millis so the start can never be set after the
 * end, while the search itself sends the fields' text. The presenter is kept in a field and reused
 * on every tap of the search button.
 */
package com.taldedor.intelligentparty.view.thought.thoughtactivity.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.view.thought.thoughtactivity.adapter.ForeheadAdapter;
import com.taldedor.intelligentparty.view.thought.thoughtactivity.bean.MyForeheadBean;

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

public class SearchThoughtoneAvtivity extends BaseActivity2 implements RequestListener {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_action1)
    TextView tvAction1;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.edit_name)
    VoiceEditText editName;
    @BindView(R.id.edit_start_time)
    TextView editStartTime;
    @BindView(R.id.edit_end_time)
    TextView editEndTime;
    @BindView(R.id.recycler_query)
    RecyclerView recyclerQuery;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * One picker serves both time fields; which field it fills depends on the view passed to
     * show().
     */
    private TimePickerView timePicker;
    private ForeheadAdapter adapter;
    /**
     * Created once in initData with this activity as its listener, then reused for every search.
     */
    private ApiPresenter requestHelper;

    /**
     * Sent unchanged as ctype with each request.
     */
    int noticeType = 13;
    /**
     * Never advanced in this class, so each search asks for page 1 with pageSize rows.
     */
    int page = 1;//从第1页开始
    int pageSize = 20;
    /**
     * Sent unchanged as status with each request.
     */
    int status = 2;

    /**
     * Millis of the last accepted picks; 0 means unset, and while one side is unset any value is
     * accepted for the other.
     */
    private long startTimeMillis, endTimeMillis;

    @Override
    public void initView() {


    }

    @Override
    public void initData() {
        timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                final SimpleDateFormat dateToString = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                // v identifies the tapped field because show() was called with it.
                switch (v.getId()) {
                    case R.id.edit_start_time:
                        // Example: with the start at 500 ms and no end yet, any end is accepted;
                        // if the end is 800, a start of 900 is refused with a toast and the start
                        // field keeps its previous text.
                        if (endTimeMillis == 0 || date.getTime() <= endTimeMillis) {
                            startTimeMillis = date.getTime();
                            editStartTime.setText(dateToString.format(date));
                        } else {
                            Toast.makeText(SearchThoughtoneAvtivity.this, "起始日不能大于到期日", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case R.id.edit_end_time:
                        // An end before the accepted start is refused, and endTimeMillis keeps its
                        // old value.
                        if (startTimeMillis == 0 || startTimeMillis <= date.getTime()) {
                            endTimeMillis = date.getTime();
                            editEndTime.setText(dateToString.format(date));
                        } else {
                            Toast.makeText(SearchThoughtoneAvtivity.this, "起始日不能大于到期日", Toast.LENGTH_SHORT).show();
                        }
                        break;
                }
            }
        }).setType(new boolean[]{true, true, true, true, true, false}).build();
        editStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker starts at the field's shown time, or at now when the field is empty.
                Calendar calendar = Calendar.getInstance();
                String startTime = editStartTime.getText().toString().trim();
                if (!TextUtils.isEmpty(startTime)) {
                    calendar.setTime(DateUtil.string2date(startTime, "yyyy-MM-dd HH:mm"));
                }
                timePicker.setDate(calendar);
                timePicker.show(editStartTime);
            }
        });
        editEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same seeding rule as the start field.
                Calendar calendar = Calendar.getInstance();
                String endTime = editEndTime.getText().toString().trim();
                if (!TextUtils.isEmpty(endTime)) {
                    calendar.setTime(DateUtil.string2date(endTime, "yyyy-MM-dd HH:mm"));
                }
                timePicker.setDate(calendar);
                timePicker.show(editEndTime);
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // White status bar in light mode, so the icons stay dark and readable.
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvTitle.setText("查询");
        tvCommit.setText("搜索");
        tvCommit.setVisibility(View.VISIBLE);
        recyclerQuery.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new ForeheadAdapter(this);
        recyclerQuery.setAdapter(adapter);

         // Given this activity as its RequestListener, so replies are expected at onRequest.
         requestHelper = new ApiPresenter(this);
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The three inputs are read as trimmed text at tap time; empty fields are sent as
                // empty strings.
                String title = editName.getText().toString().trim();
                String startTime = editStartTime.getText().toString().trim();
                String endTime = editEndTime.getText().toString().trim();
                HashMap<String, String> params = new HashMap<>();
                params.put("token", Constants.getToken());
                params.put("sid", Constants.getSid());
                params.put("title", title);//	标题
                params.put("starttime", startTime);
                params.put("endtime", endTime);
                params.put("status", status + "");
                params.put("ctype", noticeType + "");
                params.put("page", page + "");
                params.put("count", pageSize + "");
                // The reply is parsed into MyForeheadBean, the only type onRequest handles.
                requestHelper.post("NoticeList/GetNoticeRecList", MyForeheadBean.class, params);
            }
        });
    }

    @Override
    public void initListener() {

    }

    /**
     * Only MyForeheadBean replies are handled. Null data shows the empty view and hides the list,
     * leaving any rows already in the adapter untouched.
     */
    @Override
    public void onRequest(Object response) {
        if (response instanceof MyForeheadBean) {
            MyForeheadBean myForeheadBean = (MyForeheadBean) response;

            if (myForeheadBean.getData() != null) {
                adapter.setData(myForeheadBean.getData());
                recyclerQuery.setVisibility(View.VISIBLE);
                tvNoData.setVisibility(View.GONE);
            } else if (myForeheadBean.getData() == null) {
                recyclerQuery.setVisibility(View.GONE);
                tvNoData.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public void onFail(String error) {

    }

    @Override
    public int getLayout() {
        // The layout must define every id named in the @BindView fields, or binding throws.
        return R.layout.activity_search_thoughtone_avtivity;
    }
}
