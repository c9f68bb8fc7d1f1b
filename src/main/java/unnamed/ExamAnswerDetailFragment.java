/*
 * Shows one exam question built from its arguments. At the top is a header with the exam title,
 * full score, time limit, question count and description; it starts visible only at position 0 and
 * later follows Integer events from EventBusHelper. Below come the section heading, the question
 * text behind a scaled icon for its type, and the options in a RecyclerView. Choosing options
 * writes isCheck into the ExamContentBean's own option objects and reports the bean and position
 * through FragmentInteractionListener, which the host must implement. The bus subscription is made
 * in onCreateView and released in onDestroyView.
 */
package unnamed;

import rx.Subscription;
import rx.functions.Action1;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.util.DimensionUtil;
import com.taldedor.intelligentparty.view.onlineexam.adapter.ExamAnswerMultipleChoiceAdapter;
import com.taldedor.intelligentparty.view.onlineexam.adapter.ExamAnswerSingleChoiceAdapter;
import com.taldedor.intelligentparty.view.onlineexam.bean.ExamContentBean;
import com.taldedor.intelligentparty.view.onlineexam.bean.ExamDetailBean;

public class ExamAnswerDetailFragment extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Question count shown in the header, read from the "size" argument rather than computed from
     * the content.
     */
    private int size;
    /**
     * This question's page index; 0 makes the header visible at first, and it is sent back with
     * every dispatched interaction.
     */
    private int position;
    private String param1;
    private String param2;
    private RecyclerView recyclerView = null;
    private ExamAnswerSingleChoiceAdapter singleChoiceAdapter;
    private ExamAnswerMultipleChoiceAdapter multipleChoiceAdapter;
    /**
     * Exam-wide data from the "server" argument; when null, none of the header texts are written.
     */
    private ExamDetailBean examDetail;
    /**
     * This question's data from the "content" argument; its options list is changed in place as
     * the user selects, so a host holding this object sees the current answers.
     */
    private ExamContentBean examContent;
    private TextView titleTextView;
    private TextView subjectTextView;
    private LinearLayout topLayout;

    private TextView examTitleTextView;
    private TextView totalScoreTextView;
    private TextView totalTimeTextView;
    private TextView totalSizeTextView;
    private TextView examDesTextView;

    /**
     * Set in onAttach and cleared in onDetach, so dispatches made while detached are dropped.
     */
    private FragmentInteractionListener listener;

    /**
     * Kept so onDestroyView can unsubscribe; otherwise bus events would keep reaching topLayout
     * after its view is gone.
     */
    private Subscription topLayoutSubscription;

    public ExamAnswerDetailFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field keeps its default, so bindExamInfo skips both the exam
        // header and the question.
        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
            size = getArguments().getInt("size");
            position = getArguments().getInt("position");
            examDetail = (ExamDetailBean) getArguments().getSerializable("server");
            examContent = (ExamContentBean) getArguments().getSerializable("content");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_exam_answer_detail, container, false);
        //RecyclerView
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview_title_and_optons);
        titleTextView = (TextView) view.findViewById(R.id.tv_answer_title);
        subjectTextView = (TextView) view.findViewById(R.id.tv_subject_title);
        topLayout = (LinearLayout) view.findViewById(R.id.ll_exam_top);
        //界面头部的考试信息标题
        examTitleTextView = (TextView) view.findViewById(R.id.tv_exam_title);
        //满分
        totalScoreTextView = (TextView) view.findViewById(R.id.tv_total_score);
        //考试时间
        totalTimeTextView = (TextView) view.findViewById(R.id.tv_total_time);
        //题目总量
        totalSizeTextView = (TextView) view.findViewById(R.id.tv_total_size);
        //考试描述
        examDesTextView = (TextView) view.findViewById(R.id.tv_exam_des);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // bindExamInfo runs next and sets the starting header visibility from position; later bus
        // events override it.
        observeTopLayoutVisibility();
        bindExamInfo();
        return view;
    }

    private void observeTopLayoutVisibility() {
        // 接收 rxbus 消息
        topLayoutSubscription = EventBusHelper.getInstance().
                toObservable(Integer.class).
                subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        // Events come from toObservable(Integer.class) and are cast to Integer
                        // here before being applied.
                        setTopVisibility((Integer) o);
                    }

                    public void setTopVisibility(Integer integer) {
                        // 0 shows the exam header; any other value hides it.
                        if (integer == 0) {
                            topLayout.setVisibility(View.VISIBLE);
                        } else {
                            topLayout.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Fills the header from examDetail and the question from examContent, skipping either part
     * when its bean is null, then attaches the adapter that matches the question type.
     */
    private void bindExamInfo() {
        if (examDetail != null) {
            //设置是否显示头部文件信息
            if (position == 0) {
                topLayout.setVisibility(View.VISIBLE);
            } else {
                topLayout.setVisibility(View.GONE);
            }
            //考试标题
            if (examDetail.title != null) {
                examTitleTextView.setText(examDetail.title);
            }
            //最高分
            totalScoreTextView.setText("满分：" + examDetail.totalScore + "分");
            //考试详情
            if (examDetail.description != null) {
                examDesTextView.setText(examDetail.description);
            }
            //时间
            totalTimeTextView.setText("时间：" + examDetail.limitMinute + "分钟");
        }
        if (examContent != null) {
            //题量
            totalSizeTextView.setText("题目总量：" + size + "题");
            //题型
            titleTextView.setVisibility(View.VISIBLE);
            if (examContent.title1 != null) {
                if (examContent.subjectPage == 1) {
                    titleTextView.setVisibility(View.VISIBLE);
                    // Example: topicNum 2, title1 单选题, score 5 and itemNum 10 give 第2大题
                    // 单选题(每题5分,共10题).
                    titleTextView.setText("第" + examContent.topicNum + "大题 "
                            + examContent.title1 + "(每题" + examContent.score + "分,共" + examContent.itemNum + "题)");
                } else {
                    titleTextView.setVisibility(View.GONE);
                }
            }
            //题目
            //原来bitmap
            Bitmap bitmap1 = BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.icon_danxuanti);
            Bitmap bitmap2 = BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.icon_duoxuanti);
            Bitmap bitmap3 = BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.icon_panduanti);

            //计算原来size
            int w = bitmap1.getWidth();
            int h = bitmap1.getHeight();
            //计算需要的size
            float newSize = (float) DimensionUtil.dip2px(getContext(), 18f) / h;
            //matrix对象
            Matrix matrix = new Matrix();
            //设置宽高
            matrix.postScale(newSize, newSize);
            //按照新的宽高缩放图片
            Bitmap resizeBitmap1 = Bitmap.createBitmap(bitmap1, 0, 0, w, h, matrix, true);
            // The width and height of bitmap1 crop all three icons, so the other two must be at
            // least that large or createBitmap throws IllegalArgumentException.
            Bitmap resizeBitmap2 = Bitmap.createBitmap(bitmap2, 0, 0, w, h, matrix, true);
            Bitmap resizeBitmap3 = Bitmap.createBitmap(bitmap3, 0, 0, w, h, matrix, true);

            // 创建ImageSpan
            ImageSpan imageSpan1 = new ImageSpan(getContext(), resizeBitmap1, DynamicDrawableSpan.ALIGN_BASELINE);
            ImageSpan imageSpan2 = new ImageSpan(getContext(), resizeBitmap2, DynamicDrawableSpan.ALIGN_BASELINE);
            ImageSpan imageSpan3 = new ImageSpan(getContext(), resizeBitmap3, DynamicDrawableSpan.ALIGN_BASELINE);
            // Characters 0 to 4 are a placeholder the icon span covers, and the four spaces
            // separate the icon from the question number; for a type other than 0, 1 or 2 no span
            // is set and the word itself shows.
            SpannableString spannableString = new SpannableString("type    ");
            if (examContent.type == 0) {
                spannableString.setSpan(imageSpan1, 0, 4,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (examContent.type == 1) {
                spannableString.setSpan(imageSpan2, 0, 4,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (examContent.type == 2) {
                spannableString.setSpan(imageSpan3, 0, 4,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            subjectTextView.setText(spannableString);

            // Appending keeps the span, so the line reads icon, spaces, then for example "3."
            // followed by title2.
            subjectTextView.append(examContent.subjectPage + "." + examContent.title2);
            //options
            if (examContent.type == 1) {
                multipleChoiceAdapter = new ExamAnswerMultipleChoiceAdapter(getContext(), examContent.options);
                multipleChoiceAdapter.setOnSelectListener(new ExamAnswerMultipleChoiceAdapter.MultipleChoiceSelectListener() {
                    @Override
                    public void onSelect(int index) {
                        // Toggles the tapped option inside the shared options list; a second tap
                        // on the same index unchecks it.
                        examContent.options.get(index).isCheck = !examContent.options.get(index).isCheck;
                        multipleChoiceAdapter.notifyDataSetChanged();
                    }
                });
                recyclerView.setAdapter(multipleChoiceAdapter);
                // For multiple choice the bean is reported once at bind time; later toggles change
                // that same object rather than triggering a new dispatch.
                dispatchInteraction(examContent, position);
            } else {
                singleChoiceAdapter = new ExamAnswerSingleChoiceAdapter(getContext(), examContent.options);
                singleChoiceAdapter.setOnSelectListener(new ExamAnswerSingleChoiceAdapter.SingleChoiceSelectListener() {
                    @Override
                    public void onSelect(int selected) {
                        // Exactly one option ends checked: selecting index 2 of four leaves false,
                        // false, true, false.
                        for (int i = 0; i < examContent.options.size(); i++) {
                            if (i == selected) {
                                //设置为选中
                                examContent.options.get(i).isCheck = true;
                            } else {
                                examContent.options.get(i).isCheck = false;
                            }
                        }
                        singleChoiceAdapter.notifyDataSetChanged();
                        // Single choice reports the bean after every selection.
                        dispatchInteraction(examContent, position);
                    }
                });
                recyclerView.setAdapter(singleChoiceAdapter);
            }


        }
    }

    /**
     * Description
     * 将结果分发到 Activity 中
     *
     */
    public void dispatchInteraction(final ExamContentBean content, final int position) {
        if (null != listener) {
            listener.onFragmentInteraction(content, position);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a context that doesn't implement the interface fails at once with a
        // RuntimeException.
        if (context instanceof FragmentInteractionListener) {
            listener = (FragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onDestroyView() {
        // Unsubscribing before super stops bus events from reaching the destroyed view, and
        // nulling the field guards against a second unsubscribe.
        if (topLayoutSubscription != null) {
            topLayoutSubscription.unsubscribe();
            topLayoutSubscription = null;
        }
        super.onDestroyView();
    }

    /**
     * Description
     * Activity 接口
     * 用于将结果传递回 Activity
     *
     */
    public interface FragmentInteractionListener {
        /**
         * Receives the question bean with its options' current isCheck flags and the fragment's
         * position.
         */
        void onFragmentInteraction(ExamContentBean content, int position);
    }

}
