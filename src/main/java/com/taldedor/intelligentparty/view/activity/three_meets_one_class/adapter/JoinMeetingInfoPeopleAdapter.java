/*
 * Shows one row per meeting attendee in a RecyclerView: a round avatar, the name, an attendance
 * status and the person who signed in for them. onCreateViewHolder inflates the row and ViewHolder
 * binds its views through ButterKnife. onBindViewHolder reads the person at the position from the
 * list given to the constructor and fills the row. Tapping a row opens a dialog with the leave
 * reason, but only when that person's status code is 2.
 */
package com.taldedor.intelligentparty.view.activity.three_meets_one_class.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.MeetingDetailBean;

import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class JoinMeetingInfoPeopleAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<MeetingDetailBean.JoinPerson> persons;
    private RequestOptions imageOptions;


    public JoinMeetingInfoPeopleAdapter(Context context, List<MeetingDetailBean.JoinPerson> persons) {
        this.context = context;
        this.persons = persons;
        // One options object is reused for every avatar load. It crops the image to a circle and
        // shows the default header drawable both while loading and when loading fails.
        imageOptions = new RequestOptions().circleCrop().placeholder(R.drawable.default_header).
                error(R.drawable.default_header);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_join_meeting_info_people, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;

            if (persons.get(position).attendee_head_img != null) {
                // A path that already contains the scheme is loaded as it is. Any other path is
                // treated as relative and prefixed with the header image base URL, so a bare file
                // name becomes a full address.
                if (persons.get(position).attendee_head_img.contains(Constants.getScheme())) {
                    Glide.with(context).load(persons.get(position).attendee_head_img).apply(imageOptions).into(viewHolder.ivImg);
                } else {
                    Glide.with(context).load(UrlUtil.getHeaderImgBaseUrl() + persons.get(position).attendee_head_img).apply(imageOptions).into(viewHolder.ivImg);
                }
            } else {
                // With no path, the default header drawable is loaded through the same options.
                // This also replaces any avatar left over in a recycled row.
                Glide.with(context).load(R.drawable.default_header).apply(imageOptions).into(viewHolder.ivImg);
            }



                // Both labels are reset first because rows are recycled. Without this reset, a
                // holder reused from a row with a delegate signer would keep showing the old name.
                // Status codes map as follows: 2 shows the leave label, 1 the signed-in label, 3
                // the late label, and any other code hides the status label.
                viewHolder.tvLeave.setVisibility(View.VISIBLE);
                viewHolder.tvAllographName.setVisibility(View.INVISIBLE);
                if (persons.get(position).mconfirm == 2) {
                    viewHolder.tvLeave.setVisibility(View.VISIBLE);
                    viewHolder.tvLeave.setText("请假");
                } else if (persons.get(position).mconfirm == 1) {
                    viewHolder.tvLeave.setVisibility(View.VISIBLE);
                    viewHolder.tvLeave.setText("已签到");
                    // The delegate name appears only for the signed-in and late statuses. It is
                    // shown when not null, wrapped in parentheses and followed by the
                    // signed-for-by marker. For leave and unknown codes it stays hidden from the
                    // reset above.
                    if (persons.get(position).allograph_name != null) {
                        viewHolder.tvAllographName.setVisibility(View.VISIBLE);
                        viewHolder.tvAllographName.setText("(" + persons.get(position).allograph_name + "代签)");
                    } else {
                        viewHolder.tvAllographName.setVisibility(View.INVISIBLE);
                    }
                }else if (persons.get(position).mconfirm == 3) {
                    viewHolder.tvLeave.setVisibility(View.VISIBLE);
                    viewHolder.tvLeave.setText("迟到");
                    if (persons.get(position).allograph_name != null) {
                        viewHolder.tvAllographName.setVisibility(View.VISIBLE);
                        viewHolder.tvAllographName.setText("(" + persons.get(position).allograph_name + "代签)");
                    } else {
                        viewHolder.tvAllographName.setVisibility(View.INVISIBLE);
                    }
                } else {
                    viewHolder.tvLeave.setVisibility(View.INVISIBLE);
                }


            // A null name is written as empty text so that a recycled row does not keep a previous
            // attendee's name.
            if (persons.get(position).attendee_name != null) {
                viewHolder.tvName.setText(persons.get(position).attendee_name);
            } else {
                viewHolder.tvName.setText("");
            }

            // The listener captures the bind-time position and reads the list again at tap time.
            // Only status 2 reacts: it shows mconfirm_detail as the message, with a single confirm
            // button that just closes the dialog.
            viewHolder.ll_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (persons.get(position).mconfirm == 2){
                        new AlertDialog.Builder(context).setTitle("请假原因").setMessage(persons.get(position).mconfirm_detail).setPositiveButton("确定", null).show();
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before data arrives. Binding
        // is only asked for positions below this count.
        return persons == null ? 0 : persons.size();
    }

    /**
     * Holds the row's views. ButterKnife.bind fills the annotated fields through the generated
     * binding class, so every id must exist in item_join_meeting_info_people.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_leave)
        TextView tvLeave;
        @BindView(R.id.ll_layout)
        LinearLayout ll_layout;
        @BindView(R.id.tv_allograph_name)
        TextView tvAllographName;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
