package com.taldedor.intelligentparty.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.bean.AddQuestionnaireBean;

import java.util.List;

/**
 * One row per AddQuestionnaireBean, showing its name, type.
 */
public class AddQuestionnaireAdapter extends RecyclerView.Adapter<AddQuestionnaireAdapter.ViewHolder> {

    private Context context;
    private List<AddQuestionnaireBean> data;

    public AddQuestionnaireAdapter(Context context, List<AddQuestionnaireBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_questionnaire, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final AddQuestionnaireBean item = data.get(position);
        holder.tvName.setText(text(item.name));
        holder.tvType.setText(text(item.type));
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public List<AddQuestionnaireBean> getData() {
        return data;
    }

    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvType;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvType = (TextView) itemView.findViewById(R.id.tv_type);
        }
    }
}
