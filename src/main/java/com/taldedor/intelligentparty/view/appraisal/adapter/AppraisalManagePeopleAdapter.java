/*
 * Renders a ranked list of appraised people with one row per entry in list order, so a row's
 * position is also its rank. Each bind fills the rank marker, name, department, average, highest
 * and lowest scores, an avatar loaded through Glide, and an underlined appraiser count. Tapping
 * the count opens AppraisalManagePeopleAppraisalPeopleActivity for that entry's appraisal and
 * target user. The Glide options are built once in the constructor and reused by every row.
 */
package com.taldedor.intelligentparty.view.appraisal.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.appraisal.activity.AppraisalManagePeopleAppraisalPeopleActivity;
import com.taldedor.intelligentparty.view.appraisal.bean.AppraisalManagePeopleBean;

import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class AppraisalManagePeopleAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<AppraisalManagePeopleBean.PageData> people;
    /**
     * Circle-crops every avatar and shows default_header if a load fails.
     */
    private final RequestOptions requestOptions;

    public AppraisalManagePeopleAdapter(Context context, List<AppraisalManagePeopleBean.PageData> people) {
        this.context = context;
        this.people = people;
        requestOptions = new RequestOptions().circleCrop()
                .error(R.drawable.default_header);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.item_appraisal_manage_people, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder recyclerHolder, int position) {
        ViewHolder holder = (ViewHolder) recyclerHolder;

        //名次
        if (position == 0) {
            // The first three positions show icon_1 to icon_3 in place of a number and hide the
            // text rank.
            holder.ivOrder.setImageResource(R.mipmap.icon_1);
            holder.ivOrder.setVisibility(View.VISIBLE);
            holder.tvOrder.setVisibility(View.GONE);
        } else if (position == 1) {
            holder.ivOrder.setImageResource(R.mipmap.icon_2);
            holder.ivOrder.setVisibility(View.VISIBLE);
            holder.tvOrder.setVisibility(View.GONE);
        } else if (position == 2) {
            holder.ivOrder.setImageResource(R.mipmap.icon_3);
            holder.ivOrder.setVisibility(View.VISIBLE);
            holder.tvOrder.setVisibility(View.GONE);
        } else {
            // From the fourth row on, the rank is shown as text.
            holder.ivOrder.setVisibility(View.GONE);
            holder.tvOrder.setVisibility(View.VISIBLE);
            // Positions below 9 are padded to two digits: position 3 shows "04" and position 8
            // shows "09", while position 9 shows "10" and position 99 shows "100".
            if (position < 9) {
                holder.tvOrder.setText("0" + String.valueOf(position + 1));
            } else {
                holder.tvOrder.setText(String.valueOf(position + 1));
            }
        }

        // A null name or department clears the field, so a recycled row does not keep the previous
        // person's text.
        if (people.get(position).userName != null) {
            holder.tvName.setText(people.get(position).userName);
        } else {
            holder.tvName.setText("");
        }

        if (people.get(position).deptName != null) {
            holder.tvDeptName.setText(people.get(position).deptName);
        } else {
            holder.tvDeptName.setText("");
        }

        // A null average shows as 0 points; otherwise the value is shown as received between the
        // label and 分.
        if (people.get(position).average != null) {
            holder.tvAverageScore.setText("平均分:" + people.get(position).average +"分");
        } else {
            holder.tvAverageScore.setText("平均分:0分");
        }

        // A maxScore or mixScore of "-1" or null is shown as 0 points.
        if (people.get(position).maxScore != null && !"-1".equals(people.get(position).maxScore)) {
            holder.tvMaxScore.setText("最高分:" + people.get(position).maxScore +"分");
        } else {
            holder.tvMaxScore.setText("最高分:0分");
        }

        if (people.get(position).mixScore != null && !"-1".equals(people.get(position).mixScore)) {
            holder.tvMinScore.setText("最低分:" + people.get(position).mixScore +"分");
        } else {
            holder.tvMinScore.setText("最低分:0分");
        }


        // An imgPath containing Constants.getScheme() is loaded as given; any other path is
        // prefixed with UrlUtil.getHeaderImgBaseUrl(), and a null path loads default_header
        // directly.
        if (people.get(position).imgPath != null) {
            if (people.get(position).imgPath.contains(Constants.getScheme())){
                Glide.with(context).load(people.get(position).imgPath)
                        .apply(requestOptions).into(holder.ivHeader);
            }else {
                Glide.with(context).load(UrlUtil.getHeaderImgBaseUrl()+people.get(position).imgPath)
                        .apply(requestOptions).into(holder.ivHeader);
            }
        } else {
            Glide.with(context).load(R.drawable.default_header)
                    .apply(requestOptions).into(holder.ivHeader);
        }

        // OR-ing the underline flag keeps the paint's existing flags, and repeating it on a
        // recycled row changes nothing.
        holder.tvPeople.getPaint().setFlags(holder.tvPeople.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        //考评人(已考评人数+未考评人数)
        holder.tvPeople.setText("考评人:"+String.valueOf(people.get(position).yiping+people.get(position).weiping)+"人");
        // A new listener replaces the previous one on each bind; on a tap it reads pingId and
        // targetUserId from the list and passes them as the "id" and "userId" extras.
        holder.tvPeople.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AppraisalManagePeopleAppraisalPeopleActivity.class);
                intent.putExtra("id",people.get(position).pingId);
                intent.putExtra("userId",people.get(position).targetUserId);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return people == null ? 0: people.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_order)
        ImageView ivOrder;
        @BindView(R.id.tv_order)
        TextView tvOrder;
        @BindView(R.id.iv_header)
        ImageView ivHeader;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_dept_name)
        TextView tvDeptName;
        @BindView(R.id.tv_average_score)
        TextView tvAverageScore;
        @BindView(R.id.tv_min_score)
        TextView tvMinScore;
        @BindView(R.id.tv_max_score)
        TextView tvMaxScore;
        @BindView(R.id.tv_people)
        TextView tvPeople;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
