/*
 * Shows one meeting passed in through the Intent and links to its attendee list, its decisions and
 * a leave request. initView reads the "type" and "data" extras, sets the header and may hide the
 * bottom bar. initData fills eight text views from the meeting, showing 暂无 for empty values, and
 * lists attachments in a three-column grid. The leave screen is started for a result, and a
 * RESULT_OK answer closes this screen as well.
 */
package com.taldedor.intelligentparty.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity;
import com.taldedor.intelligentparty.base.BasePresenter;
import com.taldedor.intelligentparty.bean.MeetBean;
import com.taldedor.intelligentparty.util.UrlUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.FileAdapter;

public class MeetDetailsActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.linear_bottom)
    LinearLayout linear_bottom;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.linear_file)
    LinearLayout linear_file;

    @BindView(R.id.txt_add_title)
    TextView txt_add_title;
    @BindView(R.id.txt_start_time)
    TextView txt_start_time;
    @BindView(R.id.txt_end_time)
    TextView txt_end_time;
    @BindView(R.id.txt_add_type)
    TextView txt_add_type;
    @BindView(R.id.txt_add_compere)
    TextView txt_add_compere;
    @BindView(R.id.txt_add_jiyao_people)
    TextView txt_add_jiyao_people;
    @BindView(R.id.txt_add_content)
    TextView txt_add_content;
    @BindView(R.id.txt_add_require)
    TextView txt_add_require;

    /**
     * Set to this in initView and used by initData and onClick for the adapter and intents, so
     * initView must run before either of them.
     */
    private Context context;
    /**
     * Read from the "type" extra, defaulting to 1. Only the value 0 keeps the bottom action bar
     * visible.
     */
    private int type;

    /**
     * Deserialized from the "data" extra. initData reads it with no null check, so the extra must
     * be present.
     */
    private MeetBean.Data data;
    @Override
    public void initData() {
        // TextUtils.isEmpty treats both null and "" as empty, so either case shows the placeholder
        // instead of a blank field.
        txt_add_title.setText(TextUtils.isEmpty(data.getTitle())?"暂无":data.getTitle());
        txt_start_time.setText(TextUtils.isEmpty(data.getStartTime())?"暂无":data.getStartTime());
        txt_end_time.setText(TextUtils.isEmpty(data.getEndTime())?"暂无":data.getEndTime());
        txt_add_type.setText(TextUtils.isEmpty(data.getType())?"暂无":data.getType());
        txt_add_compere.setText(TextUtils.isEmpty(data.getHost())?"暂无":data.getHost());
        txt_add_content.setText(TextUtils.isEmpty(data.getContent())?"暂无":data.getContent());
        // As wired here, txt_add_jiyao_people shows the meeting's summary.
        txt_add_jiyao_people.setText(TextUtils.isEmpty(data.getSummary())?"暂无":data.getSummary());
        txt_add_require.setText(TextUtils.isEmpty(data.getRequire())?"暂无":data.getRequire());
        // With three columns, attachment entries wrap onto a new row after every third one.
        recyclerview.setLayoutManager(new GridLayoutManager(this,3));
        // Each entry is a map with "name" and "url" keys, the shape FileAdapter is given. The
        // single fixed entry's url is the base from UrlUtil.getJavaImgUrl() followed by
        // files/zl.doc.
        List<HashMap<String,String>> list = new ArrayList<>();
        HashMap<String,String> map = new HashMap<>();
        map.put("name","会议资料.doc");
        map.put("url",UrlUtil.getJavaImgUrl() + "files/zl.doc");
        list.add(map);
        // The whole file section is hidden when the list is empty; otherwise FileAdapter draws
        // each entry with item_file.
        if (list.size()==0){
            linear_file.setVisibility(View.GONE);
        }else{
            recyclerview.setAdapter(new FileAdapter(context,list,R.layout.item_file));
        }

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        context = this;
        tvTitle.setText("会议详情");
        type = getIntent().getIntExtra("type",1);
        data = (MeetBean.Data) getIntent().getSerializableExtra("data");
        // With the default type 1 the bar is hidden; only a caller passing 0 shows it.
        if (type != 0){
            linear_bottom.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_meet_details;
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    /**
     * One handler serves five views and dispatches on the clicked view's id. The back arrow and
     * btn_add_add both just finish.
     */
    @OnClick({R.id.img_back, R.id.btn_add_add, R.id.btn_add_leave, R.id.txt_add_meet_people, R.id.linear_meet_decision})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_meet_decision:
                // The decision and attendee screens are started with no extras.
                startActivity(new Intent(context, MeetDecisionActivity.class));
                break;
            case R.id.txt_add_meet_people:
                startActivity(new Intent(context, MeetPeopleListActivity.class));
                break;
            case R.id.btn_add_add:
                finish();
                break;
            case R.id.btn_add_leave:
                // Request code 0. The outcome arrives in onActivityResult, which checks only the
                // result code.
                startActivityForResult(new Intent(context, MeetLeaveActivity.class),0);
                break;
            case R.id.img_back:
                finish();
                break;
        }
    }

    //当activity连续跳转转二次后，需要直接返回到最初调用的actvity
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {//回调的方法
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK finishes this activity; MeetLeaveActivity sets it after a non-empty
        // reason is entered. Leaving that screen by back press or its cancel button returns
        // RESULT_CANCELED and keeps this screen open.
        switch (resultCode) {
            case RESULT_OK:
                finish();
                break;

            default:
                break;
        }
    }
}
