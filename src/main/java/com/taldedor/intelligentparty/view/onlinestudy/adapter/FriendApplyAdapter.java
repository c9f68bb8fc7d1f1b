/*
 * Lists friend requests with the sender's photo, name, department, sex icon and a status label.
 * Glide loads each photo with one RequestOptions, built in the constructor, that sets a
 * placeholder and crops to a circle. Rows without fromUser reset every field and show the default
 * avatar, so recycled rows do not keep old data. The adapter handles no taps.
 */
package com.taldedor.intelligentparty.view.onlinestudy.adapter;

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

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.onlinestudy.bean.FriendApplyListBean;

import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class FriendApplyAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<FriendApplyListBean.PageData> applications;
    /**
     * Built once and reused for every photo load.
     */
    private final RequestOptions requestOptions;

    public FriendApplyAdapter(Context context, List<FriendApplyListBean.PageData> applications) {
        this.context = context;
        this.applications = applications;

        requestOptions = new RequestOptions()
                .placeholder(R.drawable.default_header)
                .circleCrop();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_friend_apply, parent, false);
        return  new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        // Every field is set on both branches, because views are reused across rows.
        if (applications.get(position).fromUser != null){
            if(applications.get(position).fromUser.realName != null){
                viewHolder.tvName.setText(applications.get(position).fromUser.realName);
            }else {
                viewHolder.tvName.setText("");
            }

            if(applications.get(position).fromUser.deptNames != null){
                viewHolder.tvDept.setText(applications.get(position).fromUser.deptNames);
            }else {
                viewHolder.tvDept.setText("");
            }

            // The photo path is appended to the header image base URL, and the placeholder shows
            // while the load runs.
            Glide.with(context).load(UrlUtil.getHeaderImgBaseUrl() + applications.get(position).fromUser.profilePhoto).apply(requestOptions).into(viewHolder.ivHeader);

            // The comparison starts from the literal, so a null sex does not throw. "M" and "F"
            // each pick an icon; any other value removes the left drawable.
            if ("M".equals(applications.get(position).fromUser.sex)){
                viewHolder.tvSex.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_sex_nan,0,0,0);
            }else if ("F".equals(applications.get(position).fromUser.sex)){
                viewHolder.tvSex.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_sex_nv,0,0,0);
            }else {
                viewHolder.tvSex.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            }
        }else {
            viewHolder.tvName.setText("");
            viewHolder.tvDept.setText("");
            viewHolder.tvSex.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            // Loading the default image through Glide, rather than setting it directly, replaces
            // any pending photo request for this reused view.
            Glide.with(context).load(Integer.valueOf(R.drawable.default_header)).into(viewHolder.ivHeader);
        }




        // Status 1, 2 and 3 each set the label text, color and background; any other status
        // changes nothing here.
        if (applications.get(position).status == 1){//同意
            viewHolder.tvStatus.setText("同意");
            viewHolder.tvStatus.setTextColor(context.getResources().getColor(R.color.white));
            viewHolder.tvStatus.setBackground(context.getResources().getDrawable(R.drawable.shape_friend_apply_status_bg));
        }else if (applications.get(position).status == 2){//已同意
            viewHolder.tvStatus.setText("已同意");
            viewHolder.tvStatus.setTextColor(Color.parseColor("#999999"));
            viewHolder.tvStatus.setBackground(null);
        }else if (applications.get(position).status == 3){//已拒绝
            viewHolder.tvStatus.setText("已拒绝");
            viewHolder.tvStatus.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            viewHolder.tvStatus.setBackground(null);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return applications == null ? 0 : applications.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_header)
        ImageView ivHeader;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_sex)
        TextView tvSex;
        @BindView(R.id.tv_dept)
        TextView tvDept;
        @BindView(R.id.tv_status)
        TextView tvStatus;



        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
