/*
 * Binds dues records to a RecyclerView, one item_dues_manage row per record showing direction,
 * counterpart name, time and transactor. The list starts empty; setItems swaps in a new list and
 * addItems appends a further page, and both ask the RecyclerView to rebind every row.
 * onBindViewHolder reads the record at the given position from that list on each bind, so the list
 * should only change together with a notify call.
 */
package com.taldedor.intelligentparty.view.developing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.developing.bean.DuesManageBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DuesManageAdapter extends RecyclerView.Adapter<DuesManageAdapter.DuesManageViewHolder> {

    private Context context;
    private List<DuesManageBean.DataBean.ListBean> items;

    public DuesManageAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    public void setItems(List<DuesManageBean.DataBean.ListBean> items) {
        // Keeps the caller's list object itself, so a later addItems appends into that same list.
        this.items = items;
        notifyDataSetChanged();
    }

    public void addItems(List<DuesManageBean.DataBean.ListBean> items) {
        // A later page goes after the rows already held.
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DuesManageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, while parent still
        // supplies the layout params.
        return new DuesManageViewHolder(LayoutInflater.from(context).inflate(R.layout.item_dues_manage, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DuesManageViewHolder holder, int position) {
        int direction = items.get(position).getDirection();  //获取分类标识
        // Only 1 (income) and 2 (expense) set the text; any other value leaves whatever text the
        // recycled holder last showed.
        if (direction == 1){
            holder.orientationText.setText("收入");
        }else if (direction == 2){
            holder.orientationText.setText("支出");
        }
        // The "" + turns the value into a String, so a null name shows as "null".
        holder.nameText.setText(""+ items.get(position).getDuesLedgerName());   //收支方名称
        long createTime = items.get(position).getCreateTime();      //日期时间戳
        // createTime is read as epoch milliseconds and shown to the minute in the device's default
        // time zone; a new formatter is built on each bind.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String times = format.format(new Date(createTime));
        holder.timeText.setText(times);              //发生日期
        holder.personText.setText(""+ items.get(position).getTransactorName());     //负责人
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class DuesManageViewHolder extends RecyclerView.ViewHolder {

        private TextView orientationText;      //收支方向
        private TextView nameText;     //收支方名称
        private TextView timeText;     //发生日期
        private TextView personText;    //负责人

        public DuesManageViewHolder(View itemView) {                    //党费管理样式
            super(itemView);
            orientationText = itemView.findViewById(R.id.text_orientation);
            nameText = itemView.findViewById(R.id.text_name_view);
            timeText = itemView.findViewById(R.id.text_Occurred_Time);
            personText = itemView.findViewById(R.id.text_responsible_person);
        }
    }
}
