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
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.notice.bean.PartyBuildNoticeReceiveSituationBean;

import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class NoticeLookSituationPeopleAdapter extends RecyclerView.Adapter<NoticeLookSituationPeopleAdapter.ViewHolder> {

    private Context context;

    private List<PartyBuildNoticeReceiveSituationBean> people;

    private final RequestOptions requestOptions;

    public NoticeLookSituationPeopleAdapter(Context context, List<PartyBuildNoticeReceiveSituationBean> people) {
        this.context = context;
        this.people = people;
        requestOptions = new RequestOptions().placeholder(R.drawable.default_header).circleCrop();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_notice_look_situation_people, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        if (people.get(position).geteName() != null) {
            holder.tvName.setText(people.get(position).geteName());
        } else {
            holder.tvName.setText("");
        }

        if (people.get(position).getHistoryTime() != null) {
            holder.tvTime.setText("(" + people.get(position).getHistoryTime() + ")");
        } else {
            holder.tvTime.setText("");
        }

        if (people.get(position).geteHeadPic() != null) {

            // Absolute addresses are loaded as they are, relative paths get the header base URL
            if (people.get(position).geteHeadPic().startsWith(Constants.getScheme())) {
                Glide.with(context).load(people.get(position).geteHeadPic()).apply(requestOptions).into(holder.ivHeader);
            } else {
                Glide.with(context).load(UrlUtil.getHeaderImgBaseUrl() + people.get(position).geteHeadPic()).apply(requestOptions).into(holder.ivHeader);
            }
        } else {
            Glide.with(context).load(R.drawable.default_header).into(holder.ivHeader);
        }

    }

    @Override
    public int getItemCount() {
        return people == null ? 0 : people.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_header)
        ImageView ivHeader;

        @BindView(R.id.tv_name)
        TextView tvName;

        @BindView(R.id.tv_time)
        TextView tvTime;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
