/*
 * Shows a list of FeelingsBean items in a RecyclerView. Each row carries the creator's avatar,
 * name and department, a title, the update time, and praise and comment counts. Tapping the praise
 * icon sends an add or delete praise request for the user id read once in the constructor. On
 * success the callback edits the same list passed in, flipping myPraiseType and moving praiseCount
 * by one, then calls notifyDataSetChanged. That list is therefore both the display source and the
 * praise state. Tapping a row opens FeelingsDetailActivity with the item's id.
 */
package com.taldedor.intelligentparty.view.onlinestudy.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.onlinestudy.activity.FeelingsDetailActivity;
import com.taldedor.intelligentparty.view.onlinestudy.bean.FeelingsBean;

import java.util.List;

import retrofit2.Retrofit;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.Result2SchedulerTransformer;
import unnamed.RetrofitClient;

public class FeelingsAdapter extends RecyclerView.Adapter{
    private Context context;
    private List<FeelingsBean> feelings;
    private final String userId;
    private final RequestOptions requestOptions;

    public FeelingsAdapter(Context mContext,List<FeelingsBean> feelings){
        this.context = mContext;
        this.feelings = feelings;
        // Avatars loaded with these options are circle-cropped and fall back to default_header if
        // loading fails. No placeholder is set, so nothing shows in the slot while a remote image
        // loads.
        requestOptions = new RequestOptions()
                .error(R.drawable.default_header).circleCrop();
        // The user id is read only here. A value stored after this adapter is built is not seen by
        // its praise requests.
        userId =  SpUtils.getString(context, "user_id", "");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row's XML layout params apply while
        // leaving RecyclerView to attach the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_resource_detail_feelings, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder holder1 = (ViewHolder) holder;
        // creator may be null. Then the else branch shows the default avatar and blanks name and
        // department.
        FeelingsBean.CreatorBean creator = feelings.get(position).creator;
        Integer resId = R.drawable.default_header;
        if (creator != null) {
            if (feelings.get(position).creator.deptNames != null) {
                holder1.tvDept.setText(feelings.get(position).creator.deptNames);
            } else {
                holder1.tvDept.setText("");
            }
            if (feelings.get(position).creator.realName != null) {
                holder1.tvName.setText(feelings.get(position).creator.realName);
            } else {
                holder1.tvName.setText("");
            }
            if (feelings.get(position).creator.profilePhoto != null) {
                String headerImgBaseUrl = UrlUtil.getHeaderImgBaseUrl();
                // A profilePhoto containing the scheme string from Constants is loaded as a
                // complete URL. Otherwise it is treated as a path, e.g. "p/1.png" becomes
                // getHeaderImgBaseUrl() + "p/1.png".
                if (feelings.get(position).creator.profilePhoto.contains(Constants.getScheme())) {
                    Glide
                            .with(context)
                            .load(feelings.get(position).creator.profilePhoto)
                            .apply(requestOptions)
                            .into(holder1.ivHeader);
                } else {
                    Glide
                            .with(context)
                            .load(headerImgBaseUrl + feelings.get(position).creator.profilePhoto)
                            .apply(requestOptions)
                            .into(holder1.ivHeader);
                }
            } else {
                // With no photo the default drawable is loaded without requestOptions, so this
                // image is not circle-cropped.
                Glide.with(context)
                        .load(resId)
                        .into(holder1.ivHeader);
            }
        } else {
            Glide.with(context)
                    .load(resId)
                    .into(holder1.ivHeader);
            // Every branch sets each view explicitly because a recycled holder still shows the
            // previous row's text and image.
            holder1.tvName.setText("");
            holder1.tvDept.setText("");
        }

        // myPraiseType 1 shows the red praise icon; any other value shows the plain one.
        if(feelings.get(position).myPraiseType == 1){
            holder1.ivPraise.setImageResource(R.mipmap.icon_zan_red);
            holder1.ivPraise.setOnClickListener(null);
        } else {
            holder1.ivPraise.setImageResource(R.mipmap.icon_dianzan);
            holder1.ivPraise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    praise(position);
                }
            });
        }
        // Whether to praise or cancel is decided when the icon is clicked, from the item's current
        // myPraiseType. A value of 1 sends a cancel; anything else sends a praise.
        holder1.ivPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(feelings.get(position).myPraiseType == 1){
                    cancelPraise(position);
                } else{
                    praise(position);
                }
            }
        });
        // praiseCount and commentCount are shown as plain integers. These are the values changed
        // locally by the praise callbacks.
        holder1.tvPraise.setText(String.valueOf(feelings.get(position).praiseCount));
        holder1.tvComment.setText(String.valueOf(feelings.get(position).commentCount));
        if (feelings.get(position).title != null) {
            holder1.tvFeelingsName.setText(feelings.get(position).title);
        } else {
            holder1.tvFeelingsName.setText("");
        }
        // updateDate is formatted as year-month-day hour:minute. A null result from DateUtil
        // leaves the time blank rather than showing "null".
        String d = DateUtil.transferLongToDate("yyyy-MM-dd HH:mm", feelings.get(position).updateDate);
        if (d != null) {
            holder1.tvTime.setText(d);
        } else {
            holder1.tvTime.setText("");
        }
        // The row click passes the item's id under the extra key "id" and starts the detail screen
        // from the adapter's context.
        holder1.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, FeelingsDetailActivity.class);
                intent.putExtra("id",feelings.get(position).id);
                context.startActivity(intent);
            }
        });
    }

    // 取消点赞
    private void cancelPraise(int position) {
        // Each request derives a new Retrofit instance from the shared client with the Java base
        // URL, then creates the service from it.
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava()).build();
        PartyApiService service1 = retrofit.create(PartyApiService.class);
        service1.deleteThoughtPraise(userId,feelings.get(position).id)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(context, new ResultCallback() {
                    @Override
                    public void onError(Throwable e) {
                        // Failures only show the exception message in a short toast using the
                        // application context. The item's praise state is left unchanged.
                        Toast.makeText(MyApplication.getmContext(),e.getMessage(),Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Object o) {
                        // The response is cast to NoDataBean, but its contents are not read;
                        // reaching onNext is what counts as success.
                        handleCancelSuccess((NoDataBean) o);
                    }

                    public void handleCancelSuccess(NoDataBean o){
                        // Local state changes only after the server responds. myPraiseType becomes
                        // 0 and praiseCount drops by one, e.g. 5 to 4. notifyDataSetChanged then
                        // rebinds every row, so the icon and count refresh.
                        feelings.get(position).myPraiseType = 0;
                        feelings.get(position).praiseCount -=1;
                        notifyDataSetChanged();
                        Toast.makeText(MyApplication.getmContext(),"取消成功",Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    // 点赞
    private void praise(int position) {
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava()).build();
        PartyApiService service1 = retrofit.create(PartyApiService.class);
        // Sends the user id, the item id and the literal "1" as the third argument.
        service1.addThoughtPraise(userId,feelings.get(position).id,"1")
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(context, new ResultCallback() {
                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(),e.getMessage(),Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Object o) {
                        handlePraiseSuccess((NoDataBean) o);
                    }

                    public void handlePraiseSuccess(NoDataBean o){
                        // Mirror of the cancel path: myPraiseType becomes 1 and praiseCount rises
                        // by one, e.g. 4 to 5, before all rows are rebound.
                        feelings.get(position).myPraiseType = 1;
                        feelings.get(position).praiseCount +=1;
                        notifyDataSetChanged();
                        Toast.makeText(MyApplication.getmContext(),"点赞成功",Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never called on it.
        return feelings == null ? 0 : feelings.size();
    }

    /**
     * Fields are filled by ButterKnife.bind from the matching ids in
     * item_resource_detail_feelings.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_header)
        ImageView ivHeader;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_praise)
        ImageView ivPraise;
        @BindView(R.id.tv_praise)
        TextView tvPraise;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.tv_dept)
        TextView tvDept;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_feelings_name)
        TextView tvFeelingsName;
        @BindView(R.id.ll_layout)
        LinearLayout llLayout;

        ViewHolder(View view) {
            super(view);
            // Binding must run in the constructor so the fields are set before onBindViewHolder
            // reads them.
            ButterKnife.bind(this, view);
        }
    }
}
