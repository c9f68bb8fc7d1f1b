/*
 * Shows one day's login times, one text row per LoginTimeRecord. The list is the caller's own
 * instance, so PersonalOnlineSituationActivity clears and refills it and then calls
 * notifyDataSetChanged to update the rows.
 */
package com.taldedor.intelligentparty.view.online_statistics.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.online_statistics.bean.PersonalOnlineSituationBean;

import java.util.List;

public class PersonalOnlineTimeAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Assigned only in the constructor; it must stay the same object the activity edits.
     */
    private List<PersonalOnlineSituationBean.LoginTimeRecord> loginTimes;

    public PersonalOnlineTimeAdapter(Context context, List<PersonalOnlineSituationBean.LoginTimeRecord> loginTimes) {
        this.context = context;
        this.loginTimes = loginTimes;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_personal_online_time, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // A null time shows as empty text so a recycled row drops its old value.
        if (loginTimes.get(position).getLoginTime() != null) {
            viewHolder.tvLoginTime.setText(loginTimes.get(position).getLoginTime());
        } else {
            viewHolder.tvLoginTime.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return loginTimes == null ? 0 : loginTimes.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_login_time)
        TextView tvLoginTime;
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
