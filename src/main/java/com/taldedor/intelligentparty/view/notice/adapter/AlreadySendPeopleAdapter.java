package com.taldedor.intelligentparty.view.notice.adapter;

import android.content.Context;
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

public class AlreadySendPeopleAdapter extends RecyclerView.Adapter<AlreadySendPeopleAdapter.ViewHolder> {

    private Context context;

    private List<NoticeBean2.Emp> people;

    private final RequestOptions requestOptions;

    public AlreadySendPeopleAdapter(Context context, List<NoticeBean2.Emp> people) {
        this.context = context;
        this.people = people;
        requestOptions = new RequestOptions().circleCrop();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_already_send_people, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        if (people.get(position).ename != null) {
            holder.tvName.setText(people.get(position).ename);
        } else {
            holder.tvName.setText("");
        }

        if (people.get(position).eheadpic != null) {
            // Absolute addresses are loaded as they are, relative paths get the header base URL
            if (people.get(position).eheadpic.startsWith(Constants.getScheme())) {
                Glide.with(context).load(people.get(position).eheadpic).apply(requestOptions).into(holder.ivHeader);
            } else {
                Glide.with(context).load(UrlUtil.getHeaderImgBaseUrl() + people.get(position).eheadpic).apply(requestOptions).into(holder.ivHeader);
            }
        } else {
            Glide.with(context).load(R.drawable.default_header).apply(requestOptions).into(holder.ivHeader);
        }

    }

    @Override
    public int getItemCount() {
        return people == null ? 0 : people.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;

        @BindView(R.id.iv_header)
        ImageView ivHeader;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
