/*
 * Adapter that shows PartyMemberDynamicBean.PageData items as a dated timeline in
 * item_personal_dynamic rows. onBindViewHolder formats each item's createDate with DateUtil into
 * the pattern yyyy年MM月dd日 and cuts that string at fixed offsets into year, month and day texts. It
 * compares the year with the previous item's to decide whether a year header appears. The list is
 * kept by reference, so changes the caller makes to it show up through getItemCount and later
 * binds.
 */
package com.taldedor.intelligentparty.view.onlinestudy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.view.onlinestudy.bean.PartyMemberDynamicBean;

import java.util.List;

public class PersonalDynamicAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<PartyMemberDynamicBean.PageData> dataList;

    public PersonalDynamicAdapter(Context context, List<PartyMemberDynamicBean.PageData> dataList) {
        this.context = context;
        this.dataList = dataList;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_personal_dynamic, parent, false);
        return new PersonalDynamicAdapter.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // The offsets below rely on this pattern: characters 0 to 4 are the four year digits plus
        // 年, 5 to 7 are the two month digits plus 月, and 8 to 9 are the two day digits.
        String currentTime = DateUtil.transferLongToDate("yyyy年MM月dd日", dataList.get(position).createDate);

        // A year header is shown only when this item's year differs from the previous item's,
        // which groups rows by year when the list is in date order; the first row never shows one.
        if (position > 0) {
            String lastTime = DateUtil.transferLongToDate("yyyy年MM月dd日", dataList.get(position - 1).createDate);
            if (currentTime != null) {
                try {
                    String currentYear = currentTime.substring(0, 5);
                    String lastYear = lastTime.substring(0, 5);
                    if (currentYear.equals(lastYear)) {
                        holder.tvYear.setVisibility(View.GONE);
                    } else {
                        holder.tvYear.setVisibility(View.VISIBLE);
                        holder.tvYear.setText(currentYear);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            holder.tvYear.setVisibility(View.GONE);
        }

        try {
            // The month keeps its 月 suffix while the day drops 日, since the day range stops at
            // index 10.
            String times = currentTime.substring(5, 8);
            String time = currentTime.substring(8, 10);
            holder.tvMonth.setText(times);
            holder.tvDay.setText(time);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The column name is read only when both the resource and its name are present; otherwise
        // both texts are cleared, so a recycled row shows no values from an earlier item.
        if (dataList.get(position).resource != null) {
            if (dataList.get(position).resource.name != null) {
                holder.tvResourceName.setText(dataList.get(position).resource.name);
                if (dataList.get(position).resource.resourceColumnVo.name != null) {
                    holder.tvColumnName.setText(dataList.get(position).resource.resourceColumnVo.name);
                } else {
                    holder.tvColumnName.setText("");
                }
            } else {
                holder.tvColumnName.setText("");
                holder.tvResourceName.setText("");
            }
        } else {
            holder.tvColumnName.setText("");
            holder.tvResourceName.setText("");
        }
        // Writing an empty title in the null case likewise clears text left by a recycled row.
        if (dataList.get(position).title != null) {
            holder.tvTitle.setText(dataList.get(position).title);
        } else {
            holder.tvTitle.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty view instead of failing.
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Its fields are filled by ButterKnife.bind through the generated binding class; ivType and
     * flTypeBg are bound, but onBindViewHolder never sets them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_year)
        TextView tvYear;
        @BindView(R.id.tv_day)
        TextView tvDay;
        @BindView(R.id.tv_month)
        TextView tvMonth;
        @BindView(R.id.iv_type)
        ImageView ivType;
        @BindView(R.id.fl_type_bg)
        FrameLayout flTypeBg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_column_name)
        TextView tvColumnName;
        @BindView(R.id.tv_resource_name)
        TextView tvResourceName;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
