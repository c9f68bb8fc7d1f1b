/*
 * Adapts a caller-owned list of JoinPartyPeopleBean to RecyclerView rows. Each row shows name,
 * phone, email, post and a round avatar loaded with Glide. The list is held by reference and never
 * copied, so changes the caller makes appear once it calls notifyDataSetChanged. Tapping a row
 * opens JoinPartyManageActivity in mode "2" with that person's instance and user ids.
 */
package com.taldedor.intelligentparty.view.activity.partyWork;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.util.UrlUtil;

import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

//入党申请管理人员列表
public class JoinPartyListAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<JoinPartyPeopleBean> people;
    /**
     * These options are shared by every avatar load. The default header shows while an image loads
     * and when it fails, and each image is cropped to a circle.
     */
    private final RequestOptions options;
    private final String documentsUrl;

    public JoinPartyListAdapter(Context context, List<JoinPartyPeopleBean> people) {
        this.context = context;
        this.people = people;
        // Built once when the adapter is created, from the preference value at that moment. Later
        // preference changes are not picked up.
        documentsUrl = SpUtils.getString(MyApplication.getmContext(),"BASE_URL_PRODUCE","") + "Documents/";
        options = new RequestOptions()
                .placeholder(R.drawable.default_header)
                .error(R.drawable.default_header)
                .circleCrop();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching lets the row layout's own size
        // attributes apply, while RecyclerView does the attaching itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_join_party_list_people, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Only this adapter's own holder type is filled in. Any other holder is left untouched.
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.tvName.setText(people.get(position).name);
            viewHolder.tvPhone.setText(people.get(position).phone);
            viewHolder.tvEmail.setText(people.get(position).email);
            viewHolder.tvPost.setText(people.get(position).post);
            if(people.get(position).thumPath != null){
                // A path containing the scheme anywhere is treated as a full URL. Anything else is
                // prefixed with the header-image base; for example, "u/1.png" becomes
                // getHeaderImgBaseUrl() + "u/1.png".
                if(people.get(position).thumPath.contains(Constants.getScheme())){
                    Glide.with(context).load(people.get(position).thumPath).apply(options).into(viewHolder.ivHeader);
                } else {
                    Glide.with(context).load(UrlUtil.getHeaderImgBaseUrl() + people.get(position).thumPath).apply(options).into(viewHolder.ivHeader);
                }
            } else {
                // Loading the default drawable explicitly replaces any avatar left over from a
                // recycled row.
                Glide.with(context).load(R.drawable.default_header).apply(options).into(viewHolder.ivHeader);
            }
            // A new listener is set on every bind, so a recycled row opens the person it currently
            // shows, using the position captured at bind time.
            viewHolder.ll_layout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, JoinPartyManageActivity.class);
                    intent.putExtra("instance_id",people.get(position).instance_id);
                    // "2" is the value JoinPartyManageActivity checks before reading the ids from
                    // these extras and showing its management title.
                    intent.putExtra("jump_type", "2");
                    intent.putExtra("user_id",people.get(position).user_id);
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return people == null ? 0 : people.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_header)
        ImageView ivHeader;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_post)
        TextView tvPost;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_email)
        TextView tvEmail;
        @BindView(R.id.iv_look)
        ImageView ivLook;
        @BindView(R.id.ll_layout)
        LinearLayout ll_layout;

        ViewHolder(View view) {
            super(view);
            // The annotated fields stay null until this call fills them from the row view.
            ButterKnife.bind(this, view);
        }
    }
}
