package com.taldedor.intelligentparty.view.people.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.people.bean.PeopleByCompanyBean;

import java.util.List;

/**
 * One row per PeopleByCompanyBean, showing its dType_Name. A tap on a row goes to the click listener. Its "选择" link goes to the listener.
 */
public class SelectDeptPeopleStep2Adapter extends RecyclerView.Adapter<SelectDeptPeopleStep2Adapter.ViewHolder> {

    private Context context;
    private List<PeopleByCompanyBean> data;
    private OnJumpListener onJumpListener;
    private OnSelectListener onSelectListener;

    public SelectDeptPeopleStep2Adapter(Context context, List<PeopleByCompanyBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_dept_people_step2, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final PeopleByCompanyBean item = data.get(position);
        holder.tvName.setText(text(item.dType_Name));
        holder.cbChecked.setVisibility(View.VISIBLE);
        holder.cbChecked.setChecked(item.isSelectLocal);
        holder.ivSelectIcon.setVisibility(View.VISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onJumpListener != null) {
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    onJumpListener.onJump(position);
                }
            }
        });
        holder.ivSelectIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSelectListener != null) {
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    onSelectListener.onSelect(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public void setOnJumpListener(OnJumpListener listener) {
        this.onJumpListener = listener;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.onSelectListener = listener;
    }

    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    public interface OnJumpListener {
        void onJump(int position);
    }

    public interface OnSelectListener {
        void onSelect(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        CheckBox cbChecked;
        View ivSelectIcon;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            cbChecked = (CheckBox) itemView.findViewById(R.id.cb_checked);
            ivSelectIcon = (View) itemView.findViewById(R.id.iv_select_icon);
        }
    }
}
