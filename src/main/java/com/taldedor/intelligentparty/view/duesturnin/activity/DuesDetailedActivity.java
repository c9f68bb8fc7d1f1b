/*
 * Shows the details of one dues record. initData reads the "id" and "name" extras, sets the title,
 * requests duesPay/detail through ApiPresenter with that id, and sets up a horizontal file list.
 * The response comes back through onRequest, which fills the text views and hands the file list to
 * fileAdapter.
 */
package com.taldedor.intelligentparty.view.duesturnin.activity;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.view.duesturnin.adapter.DuesDetaFileAdapter;
import com.taldedor.intelligentparty.view.duesturnin.bean.DuesDetailedbean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import unnamed.ApiPresenter;
import unnamed.RequestListener;

public class DuesDetailedActivity extends BaseActivity2 implements RequestListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name_party)
    TextView tvNameParty;
    @BindView(R.id.tv_year_time)
    TextView tvYearTime;
    @BindView(R.id.tv_start_money)
    TextView tvStartMoney;
    @BindView(R.id.tv_end_money)
    TextView tvEndMoney;
    @BindView(R.id.tv_yes_time)
    TextView tvYesTime;
    @BindView(R.id.tv_leader_name)
    TextView tvLeaderName;

    // recyclerView列表
    private DuesDetaFileAdapter fileAdapter;

    /**
     * Both values come from intent extras; DuesTurnInActivity and DuesTurnInQuery put the row's
     * deptName under "name" and its id under "id".
     */
    private String title;
    private String dueId;

    @Override
    public void onRequest(Object obj) {
        // Responses of any other type are ignored, and a bean with null data leaves every view
        // unchanged.
        if (obj instanceof DuesDetailedbean) {
            DuesDetailedbean detailedbean = ((DuesDetailedbean) obj);
            if (detailedbean.getData() != null) {

                tvNameParty.setText(detailedbean.getData().getDeptName());
                // Year and month are joined with a hyphen exactly as returned; no zero padding is
                // added here.
                tvYearTime.setText(detailedbean.getData().getYear() + "-" + detailedbean.getData().getMonth());
                // Concatenating with "" turns the amount into text whatever its numeric type, so
                // setText gets a String.
                tvStartMoney.setText(""+detailedbean.getData().getPayableDues());
                tvEndMoney.setText(""+detailedbean.getData().getPaidDues());


                // confirmTime is treated as epoch milliseconds and formatted as year-month-day in
                // the device's default time zone and locale.
                long time = detailedbean.getData().getConfirmTime();
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                String d = format.format(new Date(time));

                tvLeaderName.setText(detailedbean.getData().getConfirmName());
                tvYesTime.setText(d);

                fileAdapter.setFiles(detailedbean.getData().getFiles());


            }
        }


    }

    @Override
    public void onFail(String msg) {

    }

    @Override
    public void initView() {
        // Binds the @BindView fields, so they stay null until initView has run.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        title = getIntent().getStringExtra("name");
        if (title != null) {
            tvTitle.setText(title);
        }

        // Without an "id" extra no request is sent, and the detail text views are never filled.
        dueId = getIntent().getStringExtra("id");
        if (dueId != null) {
            ApiPresenter presenter = new ApiPresenter(this);
            HashMap<String, String> params = new HashMap<>();
            params.put("id", dueId);
            presenter.get("duesPay/detail", DuesDetailedbean.class, params);
        }

        // Files scroll horizontally; onRequest replaces the adapter's contents through setFiles.
        fileAdapter = new DuesDetaFileAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(fileAdapter);
    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_dues_detailed;
    }
}
