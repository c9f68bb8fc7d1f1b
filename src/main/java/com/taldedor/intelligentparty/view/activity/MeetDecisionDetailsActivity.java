/*
 * Shows a single meeting decision passed in through the launching Intent. initView reads the
 * "type" and "data" extras and sets the header. initData then copies four fields of the decision
 * into text views. Both the back arrow and the bottom button simply finish the activity.
 */
package com.taldedor.intelligentparty.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity;
import com.taldedor.intelligentparty.base.BasePresenter;
import com.taldedor.intelligentparty.bean.MeetDecisionBean;

public class MeetDecisionDetailsActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.linear_bottom)
    LinearLayout linear_bottom;
    @BindView(R.id.btn_add_add)
    Button btn_add_add;
    @BindView(R.id.txt_add_title)
    TextView txt_add_title;
    @BindView(R.id.txt_start_time)
    TextView txt_start_time;
    @BindView(R.id.txt_end_time)
    TextView txt_end_time;
    @BindView(R.id.txt_add_type)
    TextView txt_add_type;

    /**
     * Read from the "type" extra; it defaults to 1 when the extra is absent.
     */
    private int type;

    /**
     * Deserialized from the "data" extra in initView. initData dereferences it with no null check,
     * so callers must supply the extra and initView must run before initData.
     */
    private MeetDecisionBean.Data data;
    @Override
    public void initData() {
        txt_add_title.setText(data.getTitle());
        txt_start_time.setText(data.getTime());
        // As wired here, the end-time view shows the decision's person field and the type view
        // shows its content.
        txt_end_time.setText(data.getPerson());
        txt_add_type.setText(data.getContent());
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type",1);
        data = (MeetDecisionBean.Data) getIntent().getSerializableExtra("data");
        tvTitle.setText("决议详情");
        // With the default type 1 the button label becomes 提醒; any other value keeps the label
        // from the layout.
        if (type == 1){
            btn_add_add.setText("提醒");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_meet_decision_details;
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    @OnClick(R.id.img_back)
    public void closeActivity(View v){
        finish();
    }

    @OnClick(R.id.btn_add_add)
    public void add(View v){
        // Tapping the bottom button only closes the screen, whatever its label says.
        finish();
    }
}
