/*
 * Lists participating employees, each with a circular avatar and a name whose color reflects the
 * employee's emp_status. Avatars are loaded with Glide: absolute URLs are used as given, relative
 * paths get the header image base URL in front, and a default drawable is used when no path is
 * set. The employee list is passed to the constructor and kept by reference.
 */
package com.taldedor.intelligentparty.view.thought.thoughtactivity.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.bean.NoticeBean2;
import com.taldedor.intelligentparty.util.UrlUtil;

import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class ForeheadDetailParticipationAdapter extends RecyclerView.Adapter<ForeheadDetailParticipationAdapter.ViewHolder> {

    private Context context;
    private List<NoticeBean2.Emp> employees;

    private final RequestOptions imageOptions;

    public ForeheadDetailParticipationAdapter(Context context, List<NoticeBean2.Emp> employees) {
        this.context = context;
        this.employees = employees;

        // Built once and reused for every row; it shows default_header while loading and crops the
        // image to a circle.
        imageOptions = new RequestOptions().placeholder(R.drawable.default_header)
                .circleCrop();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_notice_detail_participation, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {

        if (employees.get(position).eheadpic != null) {
            // Absolute header URLs are loaded as-is, relative ones get the header image base URL
            if (employees.get(position).eheadpic.contains(Constants.getScheme())) {
                Glide.with(context).load(employees.get(position).eheadpic)
                        .apply(imageOptions)
                        .into(viewHolder.ivHeader);
            } else {
                Glide.with(context).load(UrlUtil.getHeaderImgBaseUrl() + employees.get(position).eheadpic)
                        .apply(imageOptions)
                        .into(viewHolder.ivHeader);
            }
        } else {
            // The default drawable goes through Glide with the same options instead of leaving the
            // view as it is, so any avatar left on a recycled row is replaced.
            Glide.with(context).load(Integer.valueOf(R.drawable.default_header))
                    .apply(imageOptions)
                    .into(viewHolder.ivHeader);
        }

        if (employees.get(position).ename != null) {
            viewHolder.tvName.setText(employees.get(position).ename);
        } else {
            // The name is set to empty text so a recycled row does not keep the previous
            // employee's name.
            viewHolder.tvName.setText("");
        }

        // Statuses 1, 0, 2 and 3 get the same colors that ForeheadAdapter uses for its status
        // label.
        if (employees.get(position).emp_status == 1) {
            viewHolder.tvName.setTextColor(Color.parseColor("#45AA0C"));
        } else if (employees.get(position).emp_status == 0) {
            viewHolder.tvName.setTextColor(Color.parseColor("#9E9F9F"));
        }else if (employees.get(position).emp_status == 2) {
            viewHolder.tvName.setTextColor(Color.parseColor("#FFDC35"));
        }else if (employees.get(position).emp_status == 3) {
            viewHolder.tvName.setTextColor(Color.parseColor("#FF8000"));
        }


    }

    @Override
    public int getItemCount() {
        return employees == null ? 0 : employees.size();
    }


    static
    class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The binding class assigns these fields directly, so they cannot be private.
         */
        @BindView(R.id.iv_header)
        ImageView ivHeader;
        @BindView(R.id.tv_name)
        TextView tvName;

        ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through the matching ViewHolder_ViewBinding class.
            ButterKnife.bind(this, view);
        }
    }

}
