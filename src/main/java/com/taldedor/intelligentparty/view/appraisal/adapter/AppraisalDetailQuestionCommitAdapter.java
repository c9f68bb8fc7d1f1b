/*
 * Shows one row per appraisal standard. A score-type "1" row takes a typed score capped at its
 * maximum, and a type "2" row shows a single-choice option list; rows with proof enabled also take
 * proof text and a grid of proof files. Edits are written straight back into the standard objects
 * of the list passed in (localAppraisalScore, localProofContent, the option list), so the caller
 * reads the answers from that same list. A tap to add proof is passed outward as the row position.
 * A later upload-success event from the event bus appends the files to the row named by
 * uploadPosition and redraws the whole list.
 */
package com.taldedor.intelligentparty.view.appraisal.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;
import com.taldedor.intelligentparty.util.DimensionUtil;
import com.taldedor.intelligentparty.view.appraisal.bean.GroupInfo;
import com.taldedor.intelligentparty.view.appraisal.bean.UploadProofSuccessNotifyBean;

import java.util.List;

import rx.Subscription;
import rx.functions.Action1;
import unnamed.EventBusHelper;
import unnamed.GridSpacingItemDecoration;

public class AppraisalDetailQuestionCommitAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<GroupInfo.PingStandardVOS> standardList;
    /**
     * These icon spans are built once in the constructor and shared by every bound title. Score
     * rows use the first one and choice rows use the second.
     */
    private ImageSpan scoreIconSpan;
    private ImageSpan selectIconSpan;
    private OnUploadProofListener proofListener;
    /**
     * This is the handler for upload-success events. It is kept as a field so each new
     * subscription reuses the same action.
     */
    private Action1 proofUploadAction;
    /**
     * This is the current event-bus subscription. While it is null or unsubscribed, no upload
     * events are received.
     */
    private Subscription proofSubscription;
    /**
     * Ties the subscription to the RecyclerView's window attachment, so leaving the window stops
     * events and returning to it starts them again.
     */
    private final View.OnAttachStateChangeListener windowAttachListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            subscribeProofUpload();
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            unsubscribeProofUpload();
        }
    };

    public AppraisalDetailQuestionCommitAdapter(Context context, List<GroupInfo.PingStandardVOS> pingStandardVOS) {
        this.context = context;
        this.standardList = pingStandardVOS;

        Bitmap scoreIconBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.png_pingfen_xq);
        Bitmap selectIconBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.png_xuanze);
        int bitmapHeight = scoreIconBitmap.getHeight();
        int bitmapWidth = scoreIconBitmap.getWidth();
        // Both icons are scaled by one factor, taken from the score icon, so the drawn height
        // equals 18 dp. For example, a 36 px tall icon on a 3x screen has a 54 px target and gets
        // a factor of 1.5 on both axes, which keeps its aspect ratio.
        int height = DimensionUtil.dip2px(context, 18); //需要的高度

        float heightScale = (float) height / bitmapHeight;
        Matrix matrix = new Matrix();
        matrix.postScale(heightScale, heightScale);
        Bitmap bitmap1 = Bitmap.createBitmap(scoreIconBitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
        Bitmap bitmap2 = Bitmap.createBitmap(selectIconBitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
        // ALIGN_BASELINE puts the bottom of the icon on the text baseline of the title.
        scoreIconSpan = new ImageSpan(context, bitmap1, ImageSpan.ALIGN_BASELINE);
        selectIconSpan = new ImageSpan(context, bitmap2, ImageSpan.ALIGN_BASELINE);

        //注册EventBus
        proofUploadAction = new Action1() {
            @Override
            public void call(Object o) {
                onProofUploaded((UploadProofSuccessNotifyBean) o);
            }

            // uploadPosition is used as an index into standardList. The new files are appended to
            // that row's localProofList, which is the same list the row's proof grid adapter reads
            // when the full refresh rebinds it.
            public void onProofUploaded(UploadProofSuccessNotifyBean bean) {
                standardList.get(bean.uploadPosition).localProofList.addAll(bean.proofList);
                notifyDataSetChanged();
            }
        };
        // Subscribing here means events arrive even before the adapter is attached to a
        // RecyclerView. The guard in subscribeProofUpload stops later calls from adding a second
        // subscription.
        subscribeProofUpload();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The listener is added for each RecyclerView and removed again on detach, so it does not
        // stay registered on a view this adapter no longer serves.
        recyclerView.addOnAttachStateChangeListener(windowAttachListener);
        subscribeProofUpload();
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        recyclerView.removeOnAttachStateChangeListener(windowAttachListener);
        unsubscribeProofUpload();
    }

    private void subscribeProofUpload() {
        // A new subscription is made only when there is no live one, so the constructor, the
        // attach callbacks and the window callbacks can all call this without events being
        // delivered twice.
        if (proofSubscription == null || proofSubscription.isUnsubscribed()) {
            proofSubscription = EventBusHelper.getInstance().toObservable(UploadProofSuccessNotifyBean.class).subscribe(proofUploadAction);
        }
    }

    private void unsubscribeProofUpload() {
        if (proofSubscription != null && !proofSubscription.isUnsubscribed()) {
            proofSubscription.unsubscribe();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_appraisal_detail_question_commit,
                parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // The spacing decoration is added once per holder here rather than at bind time. Each
        // addItemDecoration call adds another decoration, so doing it at bind time would make the
        // spacing grow on every rebind. The four columns match the GridLayoutManager that is set
        // during binding.
        viewHolder.rvProofList.addItemDecoration(
                new GridSpacingItemDecoration(4, DimensionUtil.dip2px(context, 10), false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,
                                 int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        if ("1".equals(standardList.get(position).scoreType)) {
            // The first four characters, "type", are covered by the icon span and so are drawn as
            // the icon. The four trailing spaces separate the icon from the text.
            SpannableString spannableString = new SpannableString("type    ");
            spannableString.setSpan(scoreIconSpan, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.tvQuestionTitle.setText(spannableString);
            // The number is added before the strings are joined, so position 0 gives "1、" followed
            // by the content. For a maxScore of "10", the next line adds "(最高10分)".
            viewHolder.tvQuestionTitle.append(position + 1 + "、" + standardList.get(position).content);
            viewHolder.tvQuestionTitle.append("(最高" + standardList.get(position).maxScore + "分)");
            viewHolder.etScore.setVisibility(View.VISIBLE);
            viewHolder.rvOptionList.setVisibility(View.GONE);

            // A recycled holder still carries the watcher of the row it showed before. That
            // watcher is removed before setText, so the new text is not written into the earlier
            // row's standard.
            if (viewHolder.etScore.getTag() instanceof TextWatcher) {
                viewHolder.etScore.removeTextChangedListener((TextWatcher) viewHolder.etScore.getTag());
            }

            if (standardList.get(position).localAppraisalScore != null) {
                viewHolder.etScore.setText(standardList.get(position).localAppraisalScore);
            } else {
                viewHolder.etScore.setText("");
            }

            TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    //判断评分输入是否超出最大分数
                    try {
                        // Empty text clears the stored score. A number above maxScore, such as
                        // "12" with a maxScore of "10", restores the last stored value (or empty)
                        // and shows a toast. That setText runs this watcher again with the
                        // restored value, which then passes the check. Text that Integer.parseInt
                        // rejects, in either the input or maxScore, lands in the catch and leaves
                        // the stored score unchanged.
                        if ("".equals(s.toString())) {
                            standardList.get(position).localAppraisalScore = null;
                        } else if (Integer.parseInt(s.toString()) > Integer.parseInt(standardList.get(position).maxScore)) {
                            if (standardList.get(position).localAppraisalScore != null) {
                                viewHolder.etScore.setText(standardList.get(position).localAppraisalScore);
                            } else {
                                viewHolder.etScore.setText("");
                            }
                            Toast.makeText(context, "评分不能高于" + standardList.get(position).maxScore + "分", Toast.LENGTH_SHORT).show();
                        } else {
                            standardList.get(position).localAppraisalScore = s.toString();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
            viewHolder.etScore.addTextChangedListener(textWatcher);
            // The watcher is kept in the view's tag so the next bind of this holder can find it
            // and remove it.
            viewHolder.etScore.setTag(textWatcher);
        } else if ("2".equals(standardList.get(position).scoreType)) {
            SpannableString spannableString = new SpannableString("type    ");
            spannableString.setSpan(selectIconSpan, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.tvQuestionTitle.setText(spannableString);
            viewHolder.tvQuestionTitle.append(position + 1 + "、" + standardList.get(position).content);
            viewHolder.etScore.setVisibility(View.GONE);
            viewHolder.rvOptionList.setVisibility(View.VISIBLE);
            viewHolder.rvOptionList.setNestedScrollingEnabled(false);
            viewHolder.rvOptionList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
            // A new option adapter is built on every bind over the row's own option list, so
            // selections made in it land directly on that standard.
            AppraisalDetailQuestionOptionCommitAdapter appraisalDetailQuestionOptionCommitAdapter
                    = new AppraisalDetailQuestionOptionCommitAdapter(context, standardList.get(position).localOptionList);
            viewHolder.rvOptionList.setAdapter(appraisalDetailQuestionOptionCommitAdapter);
        }

        if ("1".equals(standardList.get(position).proofEnable)) {
            viewHolder.llProofLayout.setVisibility(View.VISIBLE);

            // The proof text uses the same remove-then-set order as the score field, for the same
            // reason.
            if (viewHolder.etContent.getTag() instanceof TextWatcher) {
                viewHolder.etContent.removeTextChangedListener((TextWatcher) viewHolder.etContent.getTag());
            }

            if (standardList.get(position).localProofContent != null) {
                viewHolder.etContent.setText(standardList.get(position).localProofContent);
            } else {
                viewHolder.etContent.setText("");
            }

            TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Every change is stored, including an empty string. The score field, by
                    // contrast, stores empty as null.
                    standardList.get(position).localProofContent = s.toString();
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
            viewHolder.etContent.addTextChangedListener(textWatcher);
            viewHolder.etContent.setTag(textWatcher);

            viewHolder.rvProofList.setNestedScrollingEnabled(false);
            // The proof grid gets a new layout manager and adapter on every bind. The adapter
            // reads the row's localProofList directly, and that is the list the upload event
            // appends to.
            viewHolder.rvProofList.setLayoutManager(new GridLayoutManager(context, 4, RecyclerView.VERTICAL, false));
            AddAppraisalQuestionProofAdapter addAppraisalQuestionProofAdapter
                    = new AddAppraisalQuestionProofAdapter(context, standardList.get(position).localProofList);
            viewHolder.rvProofList.setAdapter(addAppraisalQuestionProofAdapter);
            addAppraisalQuestionProofAdapter.setOnUploadProofListener(new AddAppraisalQuestionProofAdapter.OnUploadProofListener() {
                @Override
                public void onUploadProof(int value) {
                    if (proofListener != null) {
                        proofListener.onProofUpload(position);
                    }
                }
            });
        } else {
            viewHolder.llProofLayout.setVisibility(View.GONE);
        }
    }

    public void setOnUploadProofListener(OnUploadProofListener listener) {
        this.proofListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return standardList == null ? 0 : standardList.size();
    }

    /**
     * Its fields are filled by ButterKnife.bind from the layout ids named in the annotations.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_question_title)
        TextView tvQuestionTitle;
        @BindView(R.id.rv_option_list)
        RecyclerView rvOptionList;
        @BindView(R.id.et_proof_content)
        VoiceEditText etContent;
        @BindView(R.id.rv_proof_list)
        RecyclerView rvProofList;
        @BindView(R.id.ll_proof_layout)
        LinearLayout llProofLayout;
        @BindView(R.id.et_score)
        EditText etScore;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    //添加证明材料回调
    public interface OnUploadProofListener {
        /**
         * position is the index of the row in the list given to the adapter's constructor.
         */
        void onProofUpload(int position);
    }
}
