/*
 * Lists abnormal temperature records passed in the launching Intent, with a hint line above them,
 * under a fixed title and a white status bar. Everything happens in initView: read the two extras,
 * build the adapter from the list as given, and wire the back arrow to finish. initData loads
 * nothing, so the screen only ever shows what the caller sent.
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
import com.taldedor.jinying.kaoqin.bean.AbnormalTemperatureBaseOnDayBean;

import java.util.List;

import unnamed.AbnormalTemperatureAdapter;
import com.jaeger.library.StatusBarUtil;

public class AbnormalTemperaturePeopleActivity extends BaseActivity {
    @BindView(R.id.tv_data_hint)
    TextView tv_data_hint;

    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(io.rong.imkit.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    private List<AbnormalTemperatureBaseOnDayBean> records;
    private String hint;
    private AbnormalTemperatureAdapter adapter;
    /**
     * Extra keys callers must use; the list under INTENT_AbnormalTemperature is shown unfiltered.
     */
    public static final String INTENT_AbnormalTemperature = "AbnormalTemperatureBean";
    public static final String INTENT_HINT = "AbnormalTemperaturePeopleActivity_hint";

    @Override
    public int getLayoutId() {
        return R.layout.activity_abnormal_temperature_people;
    }

    @Override
    public void initView() {

        tvTitle.setText("体温异常");

        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        hint = getIntent().getStringExtra(INTENT_HINT);
        // Unchecked cast; the caller must pass a List of AbnormalTemperatureBaseOnDayBean. A
        // missing extra hands null to the adapter.
        records = (List<AbnormalTemperatureBaseOnDayBean>) getIntent().getSerializableExtra(INTENT_AbnormalTemperature);
        recycle.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AbnormalTemperatureAdapter(activityContext, records, R.layout.item_abnormal_temp);
        recycle.setAdapter(adapter);
        tv_data_hint.setText(hint);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {

    }
}
