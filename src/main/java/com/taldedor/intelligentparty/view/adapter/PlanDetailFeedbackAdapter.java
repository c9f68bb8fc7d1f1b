/*
 * Lists the participants of a plan with their feedback. Each row loads a circular avatar from a
 * documents URL, shows the participant's name, and shows the feedback after a fixed label,
 * rendered from HTML markup, or a fixed "no feedback" text when the feedback is empty. Rows reuse
 * their views through a holder stored in the view's tag.
 */
package com.taldedor.intelligentparty.view.adapter;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.bean.PlanDetailBean;
import com.taldedor.intelligentparty.util.SpUtils;

import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * 计划反馈
 */
public class PlanDetailFeedbackAdapter extends BaseAdapter {

    private Context context;
    private List<PlanDetailBean.PlanJoin> planJoins;
    private RequestOptions options;
    private final String documentBaseUrl;

    public PlanDetailFeedbackAdapter(Context context, List<PlanDetailBean.PlanJoin> planJoins) {
        this.context = context;
        this.planJoins = planJoins;

        // One options object is shared by every row: the default header shows while loading and on
        // failure, and the image is cropped to a circle.
        options = new RequestOptions().placeholder(R.drawable.default_header)
                .error(R.drawable.default_header).circleCrop();

        String baseUrl = SpUtils.getString(MyApplication.getmContext(), "BASE_URL_PRODUCE", "");
        documentBaseUrl = baseUrl + "Documents/";
    }

    @Override
    public int getCount() {
        return planJoins == null ? 0 : planJoins.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (view == null) {
            view = View.inflate(context, R.layout.item_plan_detail_feedback, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        Glide.with(context).load(documentBaseUrl + planJoins.get(position).imgpath)
                .apply(options)
                .into(viewHolder.plan_header);

        // This raw text is always overwritten by the branch below, which sets the labelled form.
        viewHolder.tvFeedbackContent.setText(planJoins.get(position).plan_feedback_content);
        viewHolder.plan_name.setText(planJoins.get(position).ename);

        // isEmpty treats null and "" alike. Whitespace-only feedback goes to the else branch,
        // where trim leaves nothing, so only the label shows.
        if (TextUtils.isEmpty(planJoins.get(position).plan_feedback_content)) {
            viewHolder.tvFeedbackContent.setText("反馈内容：无反馈内容");
        } else {
            //  根据不同的Android版本选择不同的方法
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {   //  android 7.0及以上
                // Concatenating with a String turns the parsed result into plain text: tags are
                // removed and entities are decoded, but no styling reaches the TextView.
                viewHolder.tvFeedbackContent.setText("反馈内容：" + Html.fromHtml(planJoins.get(position).plan_feedback_content.trim(), Html.FROM_HTML_MODE_LEGACY));
            } else {   //  android 7.0以下
                viewHolder.tvFeedbackContent.setText("反馈内容：" + Html.fromHtml(planJoins.get(position).plan_feedback_content.trim()));
            }
        }

        return view;
    }

    static class ViewHolder {
        @BindView(R.id.tv_feedback_content)
        TextView tvFeedbackContent;
        @BindView(R.id.plan_name)
        TextView plan_name;
        @BindView(R.id.plan_header)
        ImageView plan_header;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
