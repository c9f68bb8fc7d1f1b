/*
 * Shows sign-in statistics for one meeting: the expected count, a count per sign-in status and a
 * per-person list. On first visibility, if an "id" argument was given, it requests
 * getMeetSignInStat with the meeting base URL through a ProgressSubscriber bound to the host
 * activity. showStatistics writes each count followed by the suffix 人 into its text view and
 * appends the per-person rows to the list shared with signAdapter.
 */
package com.taldedor.intelligentparty.view.meet.fragment;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.AbstractLazyLoadFragment;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.meet.adapter.MeetSystemSignStatisticsPeopleAdapter;
import com.taldedor.intelligentparty.view.meet.bean.MeetSystemSignStatisticsBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.SchedulerTransformer;
import unnamed.RetrofitClient;

/**
 * 功能描述：会议签到统计
 **/
public class MeetSystemSignStatisticsFragment extends AbstractLazyLoadFragment {
    @BindView(R.id.tv_should_sign)
    TextView tvShouldSign;
    @BindView(R.id.tv_already_sign)
    TextView tvAlreadySign;
    @BindView(R.id.tv_not_sign)
    TextView tvNotSign;
    @BindView(R.id.tv_ask_leave)
    TextView tvAskLeave;
    @BindView(R.id.tv_late)
    TextView tvLate;
    @BindView(R.id.rv_sign_people)
    RecyclerView rvSignPeople;
    /**
     * From the "id" argument. Without it no request is made.
     */
    private String meetId;

    private MeetSystemSignStatisticsPeopleAdapter signAdapter;
    /**
     * The same list instance is handed to signAdapter, so rows are added to it and the adapter is
     * notified.
     */
    private List<MeetSystemSignStatisticsBean.SignStatistics> signList;

    @Override
    public void initView(View view) {
        if (getArguments() != null) {
            meetId = getArguments().getString("id");
        }

        signList = new ArrayList<>();
        rvSignPeople.setLayoutManager(new LinearLayoutManager(getContext()));
        signAdapter = new MeetSystemSignStatisticsPeopleAdapter(getContext(), signList);
        rvSignPeople.setAdapter(signAdapter);
    }

    @Override
    public void onFragmentFirstVisible() {
        // Without a meet id the statistics views keep their layout defaults.
        if (meetId != null) {
            loadStatistics();
        }
    }

    private void loadStatistics() {
        RetrofitClient.getRetrofit()
                .newBuilder().baseUrl(UrlUtil.getMeetingUrl())
                .build()
                .create(ApiService.class)
                .getMeetSignInStat(Constants.getToken(),
                        Constants.getSid(),
                        meetId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<>(getActivity(), new ResultCallback<MeetSystemSignStatisticsBean>() {
                    @Override
                    public void onNext(MeetSystemSignStatisticsBean statisticsBean) {
                        handleStatistics(statisticsBean);
                    }

                    public void handleStatistics(MeetSystemSignStatisticsBean statisticsBean) {
                        showStatistics(statisticsBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void showStatistics(MeetSystemSignStatisticsBean statisticsBean) {
        // A null result leaves every view unchanged.
        if (statisticsBean == null) {
            return;
        }

        // setText followed by append. A count of 12 becomes "12人".
        tvShouldSign.setText(String.valueOf(statisticsBean.getCount()));
        tvShouldSign.append("人");

        List<MeetSystemSignStatisticsBean.Mconfirm> mconfirms = statisticsBean.getMconfirm();
        // Each entry carries a status code, mapped as "0" to not signed, "1" to signed, "2" to
        // leave and "3" to late. Unknown codes are ignored, and a status missing from the list
        // leaves its view unchanged.
        if (mconfirms != null && mconfirms.size() > 0) {
            for (int i = 0; i < mconfirms.size(); i++) {
                String status = mconfirms.get(i).getMconfirm();

                if ("0".equals(status)) {
                    tvNotSign.setText(String.valueOf(mconfirms.get(i).getCount()));
                    tvNotSign.append("人");
                } else if ("1".equals(status)) {
                    tvAlreadySign.setText(String.valueOf(mconfirms.get(i).getCount()));
                    tvAlreadySign.append("人");
                } else if ("2".equals(status)) {
                    tvAskLeave.setText(String.valueOf(mconfirms.get(i).getCount()));
                    tvAskLeave.append("人");
                } else if ("3".equals(status)) {
                    tvLate.setText(String.valueOf(mconfirms.get(i).getCount()));
                    tvLate.append("人");
                }
            }
        }

        List<MeetSystemSignStatisticsBean.SignStatistics> lists = statisticsBean.getList();

        if (lists != null && lists.size() > 0) {
            // Rows are appended to signList rather than replacing it. The adapter is notified even
            // when nothing was added.
            signList.addAll(lists);
        }

        signAdapter.notifyDataSetChanged();

    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_meet_system_sign_statistics;
    }
}
