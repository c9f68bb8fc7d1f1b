/*
 * Renders one page of exam questions in a RecyclerView, each row in either a compact numbered-list
 * layout or a detail layout. getItemViewType reads each item's showType, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills it in. The detail rows parse the item's
 * options JSON into a nested ExercisesOrderOptionAdapter and append the answer letters. Question
 * numbers are shifted by the current page, which callers update through setPage before rebinding.
 * Taps on a detail row's collect area are passed by position to the listener registered with
 * setOnCollectListener.
 */
package com.taldedor.intelligentparty.view.onlineexam.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.util.DimensionUtil;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.NumberUtil;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.view.onlineexam.bean.ExamOrderBean;
import com.taldedor.intelligentparty.view.onlineexam.bean.ExaminationPaperBean;

import java.util.List;

public class ExercisesOrderAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<ExamOrderBean.AaDataBean> exams;
    private int page;
    /**
     * Built once in the constructor and shared by every detail row. Each one puts a question-type
     * icon in place of the placeholder word at the start of the title.
     */
    private ImageSpan singleChoiceIcon, multiChoiceIcon, judgeIcon;
    private final String baseUrl;
    private final String userId;
    private OnCollectListener collectListener;

    public ExercisesOrderAdapter(Context context, List<ExamOrderBean.AaDataBean> exams, int page) {
        this.context = context;
        this.exams = exams;
        this.page = page;
        // Read once at construction. The base URL gets the "cspwii/" path segment appended to the
        // stored value.
        baseUrl = SpUtils.getString(MyApplication.getmContext(), "BASE_URL_java", "") +"cspwii/";
        userId = SpUtils.getString(MyApplication.getmContext(), "user_id", "");

        Bitmap bitmap1 = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_danxuanti);
        Bitmap bitmap2 = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_duoxuanti);
        Bitmap bitmap3 = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_panduanti);
        int width = bitmap1.getWidth();
        int height = bitmap1.getHeight();
        // The scale factor maps the icon's pixel height to the value DimensionUtil.dip2px returns
        // for 18. For example, a result of 54 with a 108-pixel-tall bitmap gives 0.5. The same
        // factor is used on both axes, so the aspect ratio is kept.
        float scaleHeight = ((float) DimensionUtil.dip2px(context, 18.0F)) / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleHeight, scaleHeight);
        // Passing true for the filter flag gives a smoothed copy that is scaled by the matrix. The
        // result replaces the decoded bitmap held in the local variable.
        bitmap1 = Bitmap.createBitmap(bitmap1, 0, 0, width, height, matrix, true);
        bitmap2 = Bitmap.createBitmap(bitmap2, 0, 0, width, height, matrix, true);
        bitmap3 = Bitmap.createBitmap(bitmap3, 0, 0, width, height, matrix, true);
        // ALIGN_BASELINE sits the icon on the text baseline, so it lines up with the question text
        // appended after it.
        singleChoiceIcon = new ImageSpan(context, bitmap1, DynamicDrawableSpan.ALIGN_BASELINE);
        multiChoiceIcon = new ImageSpan(context, bitmap2, DynamicDrawableSpan.ALIGN_BASELINE);
        judgeIcon = new ImageSpan(context, bitmap3, DynamicDrawableSpan.ALIGN_BASELINE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // A view type of 1 selects the compact list row. Every other value gets the detail row,
        // whose option list also receives a vertical LinearLayoutManager here, once per created
        // holder.
        if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_exercises_order_list, parent, false);
            holder = new ListViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_exercises_order_detail, parent, false);
            holder = new DetailViewHolder(view);
            ((DetailViewHolder) holder).rvOptionList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes straight from the data item, so both layouts can appear in one list.
        return exams.get(position).showType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ListViewHolder) {
            // Hides the separator above the first row only. It is set on every bind because
            // holders are recycled between positions.
            if (position == 0) {
                ((ListViewHolder) holder).view.setVisibility(View.GONE);
            } else ((ListViewHolder) holder).view.setVisibility(View.VISIBLE);
            // Turns a page-local position into the overall question number. For example, position
            // 0 on page 3 gives 0 + 1 + 2 * 10 = 21.
            int num = position + 1 + (page - 1) * 10;
            ((ListViewHolder) holder).tvNum.setText(String.valueOf(num));
            if (exams.get(position).subject != null) {
                ((ListViewHolder) holder).tvTitle.setText(exams.get(position).subject);
            } else ((ListViewHolder) holder).tvTitle.setText("");
        } else if (holder instanceof DetailViewHolder) {
            // Unlike the list rows, the detail separator is hidden on the last row instead of the
            // first.
            if (position != exams.size() - 1) {
                ((DetailViewHolder) holder).view.setVisibility(View.VISIBLE);
            } else ((DetailViewHolder) holder).view.setVisibility(View.GONE);
            // The first four characters are replaced by the question type icon
            SpannableString spannableString = new SpannableString("type    ");
            // The span covers characters 0 to 4, the placeholder word. The four trailing spaces
            // stay as a gap before the number.
            if (exams.get(position).type == 0) {
                spannableString.setSpan(singleChoiceIcon, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (exams.get(position).type == 1) {
                spannableString.setSpan(multiChoiceIcon, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (exams.get(position).type == 2) {
                spannableString.setSpan(judgeIcon, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            ((DetailViewHolder) holder).tvTitle.setText(spannableString);
            // Same page offset as the list rows, so both layouts number questions the same way.
            int num = position + 1 + (page - 1) * 10;
            if (exams.get(position).subject != null) {
                ((DetailViewHolder) holder).tvTitle.append(num + ". " + exams.get(position).subject);
            } else ((DetailViewHolder) holder).tvTitle.append(num + ". ");
            // If parsing throws, the error is logged and the option list and answer line are
            // cleared for this bind.
            try {
                // A fresh option adapter is built from the parsed JSON on every bind. The nested
                // list therefore always reflects the item now bound to this holder.
                List<ExaminationPaperBean.Options> options = GsonUtils.fromJsonList(exams.get(position).options, ExaminationPaperBean.Options.class);
                ExercisesOrderOptionAdapter adapter = new ExercisesOrderOptionAdapter(context, options);
                ((DetailViewHolder) holder).rvOptionList.setAdapter(adapter);
                ((DetailViewHolder) holder).tvAnswer.setText("答案为:");
                // The answer line is rebuilt from the label each bind and gets one letter per
                // option whose isAnswer is 1. If the options at indices 0 and 2 are marked, the
                // letters for 1 and 3 are appended in that order.
                if (exams.get(position).options != null) {
                    for (int i = 0; i < options.size(); i++) {
                        if (options.get(i).isAnswer == 1) {
                            String answer = NumberUtil.numberToLetter(i + 1);
                            ((DetailViewHolder) holder).tvAnswer.append(answer);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                ((DetailViewHolder) holder).rvOptionList.setAdapter(null);
                ((DetailViewHolder) holder).tvAnswer.setText("答案为:");
            }
            // A non-null examSubjectId is the only test for the collected state. Both branches set
            // the icon and the label, so a recycled holder never shows the previous row's state.
            if (exams.get(position).examSubjectId != null) {
                ((DetailViewHolder) holder).tvCollect.setText("已收藏");
                ((DetailViewHolder) holder).ivCollect.setImageResource(R.mipmap.icon_yishoucang);
            } else {
                ((DetailViewHolder) holder).ivCollect.setImageResource(R.mipmap.icon_weishoucang);
                ((DetailViewHolder) holder).tvCollect.setText("收藏");
            }
            ((DetailViewHolder) holder).llCollect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured at bind time. The registered listener decides
                    // what collecting means.
                    collectListener.onCollect(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the adapter can exist before data arrives.
        return exams == null ? 0 : exams.size();
    }

    /**
     * Changes only the number offset. Rows already on screen keep their old numbers until they are
     * bound again.
     */
    public void setPage(int page) {
        this.page = page;
    }

    /**
     * Compact row that shows the question number and title. The separator view sits between rows.
     */
    class ListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.view)
        View view;

        ListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Detail row that shows the titled question with its type icon, the nested option list, the
     * answer letters and the collect control.
     */
    class DetailViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_answer)
        TextView tvAnswer;
        @BindView(R.id.iv_collect)
        ImageView ivCollect;
        @BindView(R.id.tv_collect)
        TextView tvCollect;
        @BindView(R.id.rv_option_list)
        RecyclerView rvOptionList;
        @BindView(R.id.ll_collect)
        LinearLayout llCollect;
        @BindView(R.id.view)
        View view;

        DetailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Must be called before a collect tap can be handled, because onClick calls the stored
     * listener directly.
     */
    public void setOnCollectListener(OnCollectListener collectListener) {
        this.collectListener = collectListener;
    }

    public interface OnCollectListener {
        void onCollect(int position);
    }
}
