/*
 * Fills a read-only detail view from a single CertificatesApplyBean.PageDataBean. It has no
 * lifecycle work of its own; showDetail sets the title, creator, creation, start and end times,
 * reason, and return information. Each text is set only when its source value is present, so a
 * missing value leaves that view's earlier text unchanged.
 */
package com.taldedor.intelligentparty.view.private_affairs_abroad.fragment;

import android.widget.TextView;

import butterknife.BindView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.view.private_affairs_abroad.bean.CertificatesApplyBean;

import java.util.Date;

public class PrivateAffairsAbroadApplyDetailFragment extends BaseFragment2 {
    @BindView(R.id.tv_detail_title)
    TextView tvDetailTitle;
    @BindView(R.id.tv_detail_name)
    TextView tvDetailName;
    @BindView(R.id.tv_detail_time)
    TextView tvDetailTime;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_back_info)
    TextView tvBackInfo;
    @BindView(R.id.tv_back_date)
    TextView tvBackDate;

    @Override
    public int getLayout() {
        return R.layout.fragment_private_affairs_abroad_apply_detail;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    /**
     * Null input does nothing. The bound views are used without null checks, so this must run
     * while the layout is bound.
     */
    public void showDetail(CertificatesApplyBean.PageDataBean detail) {
        if (detail == null) {
            return;
        }
        if (detail.title != null) {
            tvDetailTitle.setText(detail.title);
        }
        if (detail.createUser != null) {
            if (detail.createUser.Name != null) {
                // The creator's name is shown after a fixed label prefix, and only when both the
                // user and the name are present.
                tvDetailName.setText("发布人:" + detail.createUser.Name);
            }
        }
        if (detail.createTime != null) {
            // The stored time is passed to new Date as epoch milliseconds and shown with minutes;
            // a null formatting result leaves the view unchanged.
            String creatTime = DateUtil.dateToString(new Date(detail.createTime), "yyyy-MM-dd HH:mm");
            if (creatTime != null) {
                tvDetailTime.setText("发布时间:" + creatTime);
            }
        }
        if (detail.startTime != null) {
            // Start and end times are shown as dates only, without the time of day.
            String startTime = DateUtil.dateToString(new Date(detail.startTime), "yyyy-MM-dd");
            if (startTime != null) {
                tvStartTime.setText("出国时间:" + startTime);
            }
        }
        if (detail.endTime != null) {
            String endTime = DateUtil.dateToString(new Date(detail.endTime), "yyyy-MM-dd");
            if (endTime != null) {
                tvEndTime.setText("回国时间:" + endTime);
            }
        }
        if (detail.reason != null) {
            tvReason.setText(detail.reason);
        }
        // Return information is nested two levels deep, so every level is checked before it is
        // read.
        if (detail.identityCertificate != null && detail.identityCertificate.leaveAssociated != null && detail.identityCertificate.leaveAssociated.backInfo != null) {
            tvBackInfo.setText(detail.identityCertificate.leaveAssociated.backInfo);
        }
        if (detail.identityCertificate != null && detail.identityCertificate.leaveAssociated != null
                && detail.identityCertificate.leaveAssociated.backTime != null) {
            // The return time keeps hours and minutes and is shown without a label prefix.
            String backTime = DateUtil.dateToString(new Date(detail.identityCertificate.leaveAssociated.backTime), "yyyy-MM-dd HH:mm");
            if (backTime != null) {
                tvBackDate.setText(backTime);
            }
        }
    }
}
