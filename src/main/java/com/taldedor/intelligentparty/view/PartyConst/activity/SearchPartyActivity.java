/*
 * Lets the user pick a year and a month, then fetches the first 20 dues records for the current
 * user that match them, from the same duesStandard/list endpoint, and shows them with the shared
 * PartyConstAdapter. initView binds the views, initData sets up the title bar, the ApiPresenter
 * and the list, and initListener builds the two pickers and the click handlers. The bound views
 * therefore have to exist before initData and initListener run. Tapping a field opens its picker,
 * preset from the field's current text. The search button sends the text of both fields as payYear
 * and payMonth, and onRequest shows either the rows or the no-data text.
 */
package com.taldedor.intelligentparty.view.PartyConst.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.view.PartyConst.adapter.PartyConstAdapter;
import com.taldedor.intelligentparty.view.PartyConst.bean.PartyBean;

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

public class SearchPartyActivity extends BaseActivity2 implements RequestListener {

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
    @BindView(R.id.edit_start_time)
    TextView editStartTime;
    @BindView(R.id.edit_end_time)
    TextView editEndTime;
    @BindView(R.id.recycler_query)
    RecyclerView recyclerQuery;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    private TimePickerView startPicker;
    private TimePickerView endPicker;
    /**
     * Millisecond time of the last year pick; the search request reads the field text, not this
     * value.
     */
    private long startTime;
    private long endTime;
    private ApiPresenter dataRequest;
    private PartyConstAdapter adapter;

    @Override
    public int getLayout() {
        return R.layout.activity_search_party;
    }

    @Override
    public void initView() {
        // Fills the @BindView fields above through SearchPartyActivity_ViewBinding, using this
        // activity's window as the source.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
//设置状态栏
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvTitle.setText("查询");
        tvCommit.setText("搜索");
        tvCommit.setVisibility(View.VISIBLE);
        //网络请求管理类
        dataRequest = new ApiPresenter(this);
        recyclerQuery.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new PartyConstAdapter(this);
        recyclerQuery.setAdapter(adapter);
    }


    @Override
    public void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //设置时间选择器
        startPicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The picker shows only its year column (the first setType flag), and the pick is
                // formatted as the year alone, which is the text later sent as payYear.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
                // Acts only when v is the start field, which is the view passed to show() in that
                // field's click handler.
                if (v.getId() == R.id.edit_start_time) {
                    startTime = date.getTime();
                    editStartTime.setText(sdf.format(date));
                }
            }
        })
                .setType(new boolean[]{true, false, false, false, false, false})
                .build();
        endPicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Only the month column is shown, and the pick is formatted as two digits, so the
                // ninth month becomes 09; that text is later sent as payMonth.
                SimpleDateFormat sdf = new SimpleDateFormat("MM");
                if (v.getId() == R.id.edit_end_time) {
                    endTime = date.getTime();
                    editEndTime.setText(sdf.format(date));
                }
            }
        })
                .setType(new boolean[]{false, true, false, false, false, false})
                .build();
        editStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts from the current time, and if the field already holds a year, the picker
                // opens at that year instead.
                Calendar instance = Calendar.getInstance();
                String startStr = editStartTime.getText().toString().trim();
                if (!TextUtils.isEmpty(startStr)) {
                    // Parsed with the same pattern used for display, so a shown year maps back to
                    // that year.
                    Date star = DateUtil.string2date(startStr, "yyyy");
                    instance.setTime(star);
                }
                startPicker.setDate(instance);
                startPicker.show(editStartTime);
            }
        });

        editEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same preset logic as the year field, using the month-only pattern.
                Calendar instance = Calendar.getInstance();
                String endStr = editEndTime.getText().toString().trim();
                if (!TextUtils.isEmpty(endStr)) {
                    Date end = DateUtil.string2date(endStr, "MM");
                    instance.setTime(end);
                }
                endPicker.setDate(instance);
                endPicker.show(editEndTime);
            }
        });
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Values are sent exactly as displayed, so a field that was never picked sends an
                // empty string.
                String startYear = editStartTime.getText().toString();
                String endMonth = editEndTime.getText().toString();

                HashMap<String, String> hashMap = new HashMap<>();
                // Every search asks for page 1 with 20 rows; this screen has no paging.
                hashMap.put("page", "1");
                hashMap.put("count", "20");
                hashMap.put("userId", Constants.getUserId());
                hashMap.put("payYear", startYear + "");
                hashMap.put("payMonth", endMonth + "");
                dataRequest.get("duesStandard/list", PartyBean.class, hashMap);

            }
        });
    }

    @Override
    public void onRequest(Object object) {
        if (object instanceof PartyBean) {
            PartyBean bean = (PartyBean) object;
            // Needs getPageData() to be non-null; an empty list hides the list and shows both the
            // no-data text and a toast.
            if (bean.getData().getPageData().size() > 0) {
                recyclerQuery.setVisibility(View.VISIBLE);
                tvNoData.setVisibility(View.GONE);
                // Each search replaces whatever the list was showing with the reply's rows.
                adapter.setData(bean.getData().getPageData());
            } else {
                recyclerQuery.setVisibility(View.GONE);
                tvNoData.setVisibility(View.VISIBLE);
                Toast.makeText(this, "暂无数据", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onFail(String message) {

    }
}
