/*
 * Lists users as rows of avatar, real name and department names, inflated from
 * item_unlearn_people. Each bind starts a Glide load into the holder's image view, using UrlUtil's
 * header base URL followed by the user's profilePhoto. It then fills the two text views, showing
 * empty text for null values. The Glide options are built once and shared by every row.
 */
package com.taldedor.intelligentparty.view.onlinestudy.adapter;

import android.content.Context;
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
import com.taldedor.intelligentparty.view.onlinestudy.bean.MyAttentionListBean;

import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class UnlearnPeopleAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<MyAttentionListBean.UserVo> userList;
    /**
     * Built once per adapter: default_header shows until the image arrives, and circleCrop crops
     * the loaded avatar into a circle.
     */
    private final RequestOptions requestOptions;

    public UnlearnPeopleAdapter(Context context, List<MyAttentionListBean.UserVo> userList) {
        this.context = context;
        this.userList = userList;
        requestOptions = new RequestOptions()
                .placeholder(R.drawable.default_header)
                .circleCrop();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_unlearn_people, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Loading into the same ImageView replaces any request still pending for its previous row,
        // so a recycled holder does not end up showing another user's avatar.
        Glide.with(context)
                .load(UrlUtil.getHeaderImgBaseUrl() + userList.get(position).profilePhoto)
                .apply(requestOptions)
                .into(viewHolder.ivHeader);
        // Null fields become empty text, so a recycled holder drops the previous user's name and
        // department names.
        if (userList.get(position).realName != null) {
            viewHolder.tvName.setText(userList.get(position).realName);
        } else {
            viewHolder.tvName.setText("");
        }
        if (userList.get(position).deptNames != null) {
            viewHolder.tvDeptName.setText(userList.get(position).deptNames);
        } else {
            viewHolder.tvDeptName.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return userList == null ? 0 : userList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_header)
        ImageView ivHeader;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_dept_name)
        TextView tvDeptName;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
