/*
 * Adapter that lists dues turn-in records, each row showing the payable and paid amounts, the
 * department name and a formatted confirm time. setData swaps in a new list and redraws all rows.
 * Rows are inflated from item_dues_turn_in and bound by position, and a tap on a row passes that
 * position to the listener registered through setOnItemClickListener.
 */
package com.taldedor.intelligentparty.view.duesturnin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.duesturnin.bean.DuesTurnInBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DuesTurnInAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<DuesTurnInBean.DataBean.PageDataBean> pageDataList;
    private OnItemClickListener listener;

    public DuesTurnInAdapter(Context context) {
        this.context = context;
        pageDataList = new ArrayList<>();
    }

    public void setData(List<DuesTurnInBean.DataBean.PageDataBean> pageDataList) {
        this.pageDataList = pageDataList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createItemHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItemHolder((DuesTurnInViewHolder) viewHolder, position);
    }

    public DuesTurnInViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_dues_turn_in, parent, false);
        return new DuesTurnInViewHolder(view);
    }

    public void bindItemHolder(DuesTurnInViewHolder holder, final int position) {
        // Amounts are concatenated as doubles, so a payable value of 50 appears as "应缴50.0元".
        double payableDues = pageDataList.get(position).getPayableDues();
        holder.payableView.setText("应缴" + payableDues + "元");
        holder.paidView.setText("实缴" + pageDataList.get(position).getPaidDues() + "元");
        holder.responsiblePersonView.setText(pageDataList.get(position).getDeptName());
        long confirmTime = pageDataList.get(position).getConfirmTime();
        // confirmTime is treated as epoch milliseconds and formatted in the device's default time
        // zone, so 0 shows as "1970-01-01 00:00" in UTC.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String formatStr = sdf.format(new Date(confirmTime));
        holder.occurredTimeView.setText(formatStr);

        // The listener field is read when the row is tapped, not when it is bound, and it receives
        // the position captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return pageDataList.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public class DuesTurnInViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once with findViewById when the holder is created, so binding only has to set
         * text.
         */
        private TextView payableView;
        private TextView paidView;
        private TextView responsiblePersonView;
        private TextView occurredTimeView;

        public DuesTurnInViewHolder(View view) {
            super(view);
            payableView = view.findViewById(R.id.text_payable_view);
            paidView = view.findViewById(R.id.text_paidin_view);
            responsiblePersonView = view.findViewById(R.id.text_responsible_person_view);
            occurredTimeView = view.findViewById(R.id.text_Occurred_Time_view);
        }
    }

    /**
     * Receives the adapter position of a tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
