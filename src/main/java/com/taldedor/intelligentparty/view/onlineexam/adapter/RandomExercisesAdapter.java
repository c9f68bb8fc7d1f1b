/*
 * Shows a list of exam questions, one item per question, each with a type icon, a numbered title,
 * a nested list of options and, once the answer is shown, a result line and a collect toggle. The
 * constructor reads the server base URL and user id from preferences and builds three scaled icon
 * spans that every bind reuses. Option taps come back through RandomExercisesOptionAdapter's
 * listener and change the isCheck flags inside the shared examList beans, so the caller reads the
 * user's choices from the same list it passed in. The collect toggle calls collectQuestion or
 * cancelCollect, which store or clear examSubjectId on the bean and then rebind every item.
 */
package com.taldedor.intelligentparty.view.onlineexam.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.util.DimensionUtil;
import com.taldedor.intelligentparty.util.NumberUtil;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.view.onlineexam.bean.ExamRandomBean;

import java.util.List;

import retrofit2.Retrofit;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.Result2SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;

public class RandomExercisesAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Owned by the caller and changed in place: isCheck flags and examSubjectId are written back
     * into these beans.
     */
    private List<ExamRandomBean> examList;
    /**
     * Built once in the constructor; the same span object is set on the title of every item of its
     * type.
     */
    private ImageSpan singleChoiceIcon;
    private ImageSpan multiChoiceIcon;
    private ImageSpan judgeIcon;
    /**
     * Base URL for both collect calls; the fixed path segment is appended to the stored server
     * root.
     */
    private final String baseUrl;
    private final String userId;

    public RandomExercisesAdapter(Context context, List<ExamRandomBean> list) {
        this.context = context;
        this.examList = list;
        // Both values are read once here, so a later change to the stored URL or user id is not
        // seen by this adapter.
        baseUrl = SpUtils.getString(MyApplication.getmContext(), "BASE_URL_java", "") + "cspwii/";
        userId = SpUtils.getString(MyApplication.getmContext(), "user_id", "");
        Bitmap bmpDanxuanti = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_danxuanti);
        Bitmap bmpDuoxuanti = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_duoxuanti);
        Bitmap bmpPanduanti = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_panduanti);
        // 对ImageSpan的大小进行适配
        int originWidth = bmpDanxuanti.getWidth();
        int originHeight = bmpDanxuanti.getHeight();
        // One factor scales the icon to the height that dip2px returns for 18, and the width by
        // the same factor to keep the aspect ratio; e.g. a 108px-high bitmap and a result of 54
        // give 0.5.
        float scaleHeight = ((float) DimensionUtil.dip2px(context, 18)) / originHeight;
        // 建立 scale 操作
        Matrix matrix = new Matrix();
        matrix.postScale(scaleHeight, scaleHeight);
        //缩放 Bitmap
        bmpDanxuanti = Bitmap.createBitmap(bmpDanxuanti, 0, 0, originWidth, originHeight, matrix, true);
        // The other two icons are cut with the single-choice bitmap's width and height, so each
        // must be at least that large or createBitmap throws.
        bmpDuoxuanti = Bitmap.createBitmap(bmpDuoxuanti, 0, 0, originWidth, originHeight, matrix, true);
        bmpPanduanti = Bitmap.createBitmap(bmpPanduanti, 0, 0, originWidth, originHeight, matrix, true);
        singleChoiceIcon = new ImageSpan(context, bmpDanxuanti, DynamicDrawableSpan.ALIGN_BASELINE);//创建一个ImageSpan实例对象
        multiChoiceIcon = new ImageSpan(context, bmpDuoxuanti, DynamicDrawableSpan.ALIGN_BASELINE);//创建一个ImageSpan实例对象
        judgeIcon = new ImageSpan(context, bmpPanduanti, DynamicDrawableSpan.ALIGN_BASELINE);//创建一个ImageSpan实例对象
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_random_exercises, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // Each holder gets its own vertical layout manager once, at creation; binding only swaps
        // the nested adapter.
        holder.rvOptionList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        return holder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;

        //此处添加icon标识
        final SpannableString spannableString = new SpannableString("type    ");//type 被上面的自定义图标icon替换
        // Type 0, 1 and 2 pick singleChoiceIcon, multiChoiceIcon and judgeIcon; any other type
        // leaves the literal placeholder text showing.
        if (examList.get(position).type == 0) {
            spannableString.setSpan(singleChoiceIcon, 0, 4, 1);//所以第二个参数和第三个参数也就是ImageSpan要占用的位置是0到4
        } else if (examList.get(position).type == 1) {
            spannableString.setSpan(multiChoiceIcon, 0, 4, 1);
        } else if (examList.get(position).type == 2) {
            spannableString.setSpan(judgeIcon, 0, 4, 1);
        }
        // A null groupName is concatenated as the text "null" inside the brackets.
        SpannableString spannableString1 = new SpannableString("(" + examList.get(position).groupName + ")");
        spannableString1.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorPrimary)), 0, spannableString1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // setText first replaces any text left from a recycled item; the appends then add number,
        // subject and group name, so position 0 with subject "X" reads "1. X" after the icon.
        viewHolder.tvTitle.setText(spannableString);
        if (examList.get(position).subject != null) {
            viewHolder.tvTitle.append((position + 1) + ". " + examList.get(position).subject);
        } else {
            viewHolder.tvTitle.append((position + 1) + ". ");
        }
        viewHolder.tvTitle.append(spannableString1);

        // A new option adapter is made on every bind around the bean's own optionList, so checks
        // made through it land in examList.
        final RandomExercisesOptionAdapter optionAdapter = new RandomExercisesOptionAdapter(context, examList.get(position).optionList);
        // Once answers are shown no listener is set, so option taps do nothing and the choices
        // stay frozen.
        if (!examList.get(position).isShowAnswer) {
            optionAdapter.setOnSelectListener(new RandomExercisesOptionAdapter.OptionSelectListener() {
                @Override
                public void onSelect(int index) {
                    // Multiple choice toggles only the tapped option and leaves the others as they
                    // are.
                    if (examList.get(position).type == 1) {//多选
                        if (examList.get(position).optionList != null) {
                            if (examList.get(position).optionList.get(index).isCheck == 1) {
                                examList.get(position).optionList.get(index).isCheck = 0;
                            } else {
                                examList.get(position).optionList.get(index).isCheck = 1;
                            }
                        }
                    } else {//单选 或 判断
                        // Single choice and judgement: tapping a checked option unchecks it,
                        // tapping another checks it and clears the rest; e.g. [1,0,0] with index 2
                        // gives [0,0,1], and with index 0 gives [0,0,0].
                        if (examList.get(position).optionList != null) {
                            for (int i = 0; i < examList.get(position).optionList.size(); i++) {
                                if (i == index) {
                                    if (examList.get(position).optionList.get(i).isCheck == 1) {
                                        examList.get(position).optionList.get(i).isCheck = 0;
                                    } else {
                                        examList.get(position).optionList.get(i).isCheck = 1;
                                    }
                                } else {
                                    //单选
                                    examList.get(position).optionList.get(i).isCheck = 0;
                                }
                            }
                        }
                    }
                    // Only the nested option list is redrawn; the outer question item is not
                    // rebound.
                    optionAdapter.notifyDataSetChanged();
                }
            });
        }

        viewHolder.rvOptionList.setAdapter(optionAdapter);

        if (examList.get(position).isShowAnswer) {
            viewHolder.llBottom.setVisibility(View.VISIBLE);

            // isWrong picks both the colour and the wording of the result line.
            if (examList.get(position).isWrong) {
                viewHolder.tvAnswer.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                viewHolder.tvAnswer.setText("此题错误 答案为:");
            } else {
                viewHolder.tvAnswer.setTextColor(context.getResources().getColor(R.color.color_notice_looked));
                viewHolder.tvAnswer.setText("此题正确 答案为:");
            }

            if (examList.get(position).optionList != null) {
                // Each option with isAnswer == 1 appends numberToLetter(i + 1), the same letter
                // its option row shows, in list order.
                for (int i = 0; i < examList.get(position).optionList.size(); i++) {
                    if (examList.get(position).optionList.get(i).isAnswer == 1) {
                        viewHolder.tvAnswer.append(NumberUtil.numberToLetter(i + 1));
                    }
                }
            }

            // A non-null examSubjectId means the question is already collected and is the id the
            // delete call sends.
            if (examList.get(position).examSubjectId != null) {
                viewHolder.tvCollect.setText("已收藏");
                viewHolder.ivCollect.setImageResource(R.mipmap.icon_yishoucang);
            } else {
                viewHolder.ivCollect.setImageResource(R.mipmap.icon_weishoucang);
                viewHolder.tvCollect.setText("收藏");
            }

            viewHolder.llLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The check runs at click time, so it sees the examSubjectId written back by
                    // the latest collect or cancel.
                    if (examList.get(position).examSubjectId != null) {
                        cancelCollect(position);
                    } else {
                        collectQuestion(position);
                    }
                }
            });
        } else {
            // Unanswered questions hide the result line and the collect toggle together.
            viewHolder.llBottom.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a Retrofit copy on the adapter's baseUrl, sends the question's unId with userId, and
     * on success stores the returned string as examSubjectId and rebinds all items so the toggle
     * reads collected; on error it only shows the message and the bean stays unchanged.
     */
    private void collectQuestion(int position) {
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(baseUrl).build();
        PartyApiService apiService = retrofit.create(PartyApiService.class);
        apiService.addCollectExamSubject(String.valueOf(examList.get(position).unId), userId)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(context, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        // The result is cast to String, so any other result type throws
                        // ClassCastException here.
                        onCollectSuccess((String) o);
                    }

                    public void onCollectSuccess(String data) {
                        examList.get(position).examSubjectId = data;
                        RandomExercisesAdapter.this.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Sends the stored examSubjectId to the delete call and, on success, sets it back to null and
     * rebinds all items; on error it only shows the message, so the question stays collected.
     */
    private void cancelCollect(int position) {
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(baseUrl).build();
        PartyApiService apiService = retrofit.create(PartyApiService.class);
        apiService.deleteCollectExamSubject(examList.get(position).examSubjectId)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(context, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        onCancelSuccess((NoDataBean) o);
                    }

                    public void onCancelSuccess(NoDataBean data) {
                        examList.get(position).examSubjectId = null;
                        RandomExercisesAdapter.this.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return examList == null ? 0 : examList.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.rv_option_list)
        RecyclerView rvOptionList;
        @BindView(R.id.tv_answer)
        TextView tvAnswer;
        @BindView(R.id.ll_bottom)
        LinearLayout llBottom;
        @BindView(R.id.tv_collect)
        TextView tvCollect;
        @BindView(R.id.iv_collect)
        ImageView ivCollect;
        /**
         * Bound to the ll_collect view; it is the click target that toggles collecting.
         */
        @BindView(R.id.ll_collect)
        LinearLayout llLayout;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
