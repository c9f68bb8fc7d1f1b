/*
 * Lets the user enter completion values for the three months of one quarter and keeps a running
 * quarter total. The quarter comes from the fragment arguments; month labels are set in initView,
 * and onFragmentFirstVisible fills targets and saved values from the TargetInfoBean held by the
 * host CommitTargetActivity. A tap on a month opens SetCompleteValueActivity, and the result comes
 * back through onActivityResult, which matches it to the tapped month through clickedIndex.
 * updateQuarterComplete then writes the three monthly values and their sum back into that same
 * shared bean and an event is posted so other listeners refresh.
 */
package com.taldedor.intelligentparty.view.targetmanage.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.view.targetmanage.activity.CommitTargetActivity;
import com.taldedor.intelligentparty.view.targetmanage.activity.SetCompleteValueActivity;
import com.taldedor.intelligentparty.view.targetmanage.bean.TargetInfoBean;
import com.taldedor.intelligentparty.view.targetmanage.bean.TargetManageUpdateCompleteValueBean;

import java.util.Calendar;

import unnamed.EventBusHelper;

public class TargetQuarterCommitFragment extends BaseFragment2 {
    @BindView(R.id.tv_quarter_target)
    TextView tvQuarterTarget;
    @BindView(R.id.tv_target_value1)
    TextView tvTargetValue1;
    @BindView(R.id.tv_target_value2)
    TextView tvTargetValue2;
    @BindView(R.id.tv_target_value3)
    TextView tvTargetValue3;
    @BindView(R.id.tv_complete_value1)
    TextView tvCompleteValue1;
    @BindView(R.id.tv_complete_value2)
    TextView tvCompleteValue2;
    @BindView(R.id.tv_complete_value3)
    TextView tvCompleteValue3;
    @BindView(R.id.tv_quarter_complete)
    TextView tvQuarterComplete;
    @BindView(R.id.tv_month1)
    TextView tvMonth1;
    @BindView(R.id.tv_month2)
    TextView tvMonth2;
    @BindView(R.id.tv_month3)
    TextView tvMonth3;
    /**
     * Always the current calendar year, used only for the month labels; it is not taken from the
     * arguments.
     */
    private int year;
    /**
     * 1 to 4 from the "kaoqin_item" argument; 0 when the argument is absent, in which case no
     * labels or bean fields are touched.
     */
    private int quarter;//季度
    /**
     * Which of the three month rows (1 to 3) opened the value editor; set on click and read when
     * the result returns, so it must stay valid between the two calls.
     */
    private int clickedIndex = 0;

    /**
     * Indexed 0 to 11 by month number minus one.
     */
    private String[] monthNames = {"01月", "02月", "03月", "04月", "05月", "06月", "07月", "08月",
            "09月", "10月", "11月", "12月"};
    private String[] monthTargetLabels = {"一月份目标", "二月份目标", "三月份目标", "四月份目标", "五月份目标",
            "六月份目标", "七月份目标", "八月份目标", "九月份目标", "十月份目标", "十一月份目标",
            "十二月份目标"};

    @Override
    public void initView() {
        year = Calendar.getInstance().get(Calendar.YEAR);
        if (getArguments() != null)
            quarter = getArguments().getInt("kaoqin_item");
        if (quarter != 0) {
            // The index is (quarter - 1) * 3 + m - 1 for month position m; for quarter 2 the three
            // labels use indices 3, 4 and 5, giving "04月", "05月" and "06月". A nonzero quarter
            // outside 1 to 4 would index past the array and throw.
            tvMonth1.setText(year + "年" + monthNames[(quarter - 1) * 3 + 1 - 1]);
            tvMonth2.setText(year + "年" + monthNames[(quarter - 1) * 3 + 2 - 1]);
            tvMonth3.setText(year + "年" + monthNames[(quarter - 1) * 3 + 3 - 1]);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.ll_month_complete1, R.id.ll_month_complete2, R.id.ll_month_complete3})
    public void onViewClicked(View view) {
        Intent intent;
        String value = null;
        switch (view.getId()) {
            case R.id.ll_month_complete1:
                clickedIndex = 1;
                value = tvCompleteValue1.getText().toString().trim();
                break;
            case R.id.ll_month_complete2:
                clickedIndex = 2;
                value = tvCompleteValue2.getText().toString().trim();
                break;
            case R.id.ll_month_complete3:
                clickedIndex = 3;
                value = tvCompleteValue3.getText().toString().trim();
                break;
        }
        intent = new Intent(getContext(), SetCompleteValueActivity.class);
        // The current value is passed only when the row already shows non-blank text, so an empty
        // row opens the editor without a "complete" extra.
        if (!TextUtils.isEmpty(value))
            intent.putExtra("complete", value);
        // Started from the fragment with request code 1, so the result returns to this fragment's
        // onActivityResult instead of only to the host activity.
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other request code, or a cancelled editor, leave the rows and the bean
        // unchanged.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (data == null)
                return;
            String completeValue = data.getStringExtra("complete");
            // A missing "complete" extra leaves everything unchanged, including the shared bean
            // and the event.
            if (completeValue != null) {
                // clickedIndex picks the row the editor was opened from; with the initial value 0
                // no row is updated, but the total is still recomputed.
                if (clickedIndex == 1) {
                    tvCompleteValue1.setText(completeValue);
                } else if (clickedIndex == 2) {
                    tvCompleteValue2.setText(completeValue);
                } else if (clickedIndex == 3) {
                    tvCompleteValue3.setText(completeValue);
                }
                //计算完成值
                updateQuarterComplete();
                //通知更新数据
                EventBusHelper.getInstance().post(new TargetManageUpdateCompleteValueBean());
            }
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_target_quarter_commit;
    }

    /**
     * 更新计划时间的完成值
     */
    private void updateQuarterComplete() {
        double totalComplete = 0;
        // Reads back the displayed text, so the values on screen, not a separate model, are the
        // source of truth for the sum.
        String valueString1 = tvCompleteValue1.getText().toString().trim();
        String valueString2 = tvCompleteValue2.getText().toString().trim();
        String valueString3 = tvCompleteValue3.getText().toString().trim();
        TargetInfoBean targetInfoBean = null;
        // The bean is the one owned by the host activity; the setters below change it in place and
        // other fragments reading it see the new values.
        if (getActivity() instanceof CommitTargetActivity) {
            targetInfoBean = ((CommitTargetActivity) getActivity()).getTargetInfoBean();
        }
        if (!TextUtils.isEmpty(valueString1)) {
            try {
                // Month position k of quarter q maps to setComplete((q - 1) * 3 + k), e.g. quarter
                // 3 position 1 is setComplete7; the same scheme repeats for positions 2 and 3
                // below.
                double dv = Double.parseDouble(valueString1);
                if (targetInfoBean != null) {
                    if (quarter == 1) {
                        targetInfoBean.setComplete1(dv);
                    } else if (quarter == 2) {
                        targetInfoBean.setComplete4(dv);
                    } else if (quarter == 3) {
                        targetInfoBean.setComplete7(dv);
                    } else if (quarter == 4) {
                        targetInfoBean.setComplete10(dv);
                    }
                }
                totalComplete += dv;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(valueString2)) {
            try {
                double dv = Double.parseDouble(valueString2);
                if (targetInfoBean != null) {
                    if (quarter == 1) {
                        targetInfoBean.setComplete2(dv);
                    } else if (quarter == 2) {
                        targetInfoBean.setComplete5(dv);
                    } else if (quarter == 3) {
                        targetInfoBean.setComplete8(dv);
                    } else if (quarter == 4) {
                        targetInfoBean.setComplete11(dv);
                    }
                }
                totalComplete += dv;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(valueString3)) {
            try {
                double dv = Double.parseDouble(valueString3);
                if (targetInfoBean != null) {
                    if (quarter == 1) {
                        targetInfoBean.setComplete3(dv);
                    } else if (quarter == 2) {
                        targetInfoBean.setComplete6(dv);
                    } else if (quarter == 3) {
                        targetInfoBean.setComplete9(dv);
                    } else if (quarter == 4) {
                        targetInfoBean.setComplete12(dv);
                    }
                }
                totalComplete += dv;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The sum replaces the quarter's stored total rather than being added to it. Example: rows
        // "1.5", empty and "2" give 3.5, stored here and shown as "3.5".
        if (targetInfoBean != null) {
            if (quarter == 1) {
                targetInfoBean.setQuarterComplete1(totalComplete);
            } else if (quarter == 2) {
                targetInfoBean.setQuarterComplete2(totalComplete);
            } else if (quarter == 3) {
                targetInfoBean.setQuarterComplete3(totalComplete);
            } else if (quarter == 4) {
                targetInfoBean.setQuarterComplete4(totalComplete);
            }
        }
        // The total is shown even when no host bean is available, so the display still updates
        // outside CommitTargetActivity.
        tvQuarterComplete.setText(String.valueOf(totalComplete));
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        if (getActivity() instanceof CommitTargetActivity) {
            TargetInfoBean targetInfoBean = ((CommitTargetActivity) getActivity()).getTargetInfoBean();
            Log.e("lc", "onFragmentFirstVisible: ");
            if (targetInfoBean != null) {
                if (quarter == 1) {
                    // Each quarter branch reads the matching quarter target, the three month
                    // targets for months (q - 1) * 3 + 1 to q * 3 and the matching completion
                    // fields, e.g. quarter 1 uses month1 to month3 and complete1 to complete3.
                    double quarterTarget = targetInfoBean.getQuarter1();
                    tvQuarterTarget.setText(String.valueOf(quarterTarget));
                    double targetValue1 = targetInfoBean.getMonth1();
                    tvTargetValue1.setText(String.valueOf(targetValue1));
                    double targetValue2 = targetInfoBean.getMonth2();
                    tvTargetValue2.setText(String.valueOf(targetValue2));
                    double targetValue3 = targetInfoBean.getMonth3();
                    tvTargetValue3.setText(String.valueOf(targetValue3));
                    // The stored quarter total is nullable and is shown only when present; the
                    // target values are primitives and are always shown, e.g. 12 as "12.0".
                    Double quarterComplete = targetInfoBean.getQuarterComplete1();
                    if (quarterComplete != null) {
                        tvQuarterComplete.setText(String.valueOf(quarterComplete));
                    }
                    double completeValue1 = targetInfoBean.getComplete1();
                    double completeValue2 = targetInfoBean.getComplete2();
                    double completeValue3 = targetInfoBean.getComplete3();
                    // A completion value of 0 leaves the row's text as the layout set it, so an
                    // unset value and an explicit zero look the same here.
                    if (completeValue1 != 0) {
                        tvCompleteValue1.setText(String.valueOf(completeValue1));
                    }
                    if (completeValue2 != 0) {
                        tvCompleteValue2.setText(String.valueOf(completeValue2));
                    }
                    if (completeValue3 != 0) {
                        tvCompleteValue3.setText(String.valueOf(completeValue3));
                    }

                } else if (quarter == 2) {
                    // Quarter 2 reads month4 to month6 and complete4 to complete6, using the same
                    // display rules as quarter 1.
                    double quarterTarget = targetInfoBean.getQuarter2();
                    tvQuarterTarget.setText(String.valueOf(quarterTarget));
                    double targetValue1 = targetInfoBean.getMonth4();
                    double targetValue2 = targetInfoBean.getMonth5();
                    double targetValue3 = targetInfoBean.getMonth6();
                    tvTargetValue1.setText(String.valueOf(targetValue1));
                    tvTargetValue2.setText(String.valueOf(targetValue2));
                    tvTargetValue3.setText(String.valueOf(targetValue3));
                    Double quarterComplete = targetInfoBean.getQuarterComplete2();
                    if (quarterComplete != null) {
                        tvQuarterComplete.setText(String.valueOf(quarterComplete));
                    }
                    double completeValue1 = targetInfoBean.getComplete4();
                    double completeValue2 = targetInfoBean.getComplete5();
                    double completeValue3 = targetInfoBean.getComplete6();
                    if (completeValue1 != 0) {
                        tvCompleteValue1.setText(String.valueOf(completeValue1));
                    }
                    if (completeValue2 != 0) {
                        tvCompleteValue2.setText(String.valueOf(completeValue2));
                    }
                    if (completeValue3 != 0) {
                        tvCompleteValue3.setText(String.valueOf(completeValue3));
                    }
                } else if (quarter == 3) {
                    // Quarter 3 reads month7 to month9 and complete7 to complete9.
                    double quarterTarget = targetInfoBean.getQuarter3();
                    tvQuarterTarget.setText(String.valueOf(quarterTarget));
                    double targetValue1 = targetInfoBean.getMonth7();
                    double targetValue2 = targetInfoBean.getMonth8();
                    double targetValue3 = targetInfoBean.getMonth9();
                    tvTargetValue1.setText(String.valueOf(targetValue1));
                    tvTargetValue2.setText(String.valueOf(targetValue2));
                    tvTargetValue3.setText(String.valueOf(targetValue3));
                    Double quarterComplete = targetInfoBean.getQuarterComplete3();
                    if (quarterComplete != null) {
                        tvQuarterComplete.setText(String.valueOf(quarterComplete));
                    }
                    double completeValue1 = targetInfoBean.getComplete7();
                    double completeValue2 = targetInfoBean.getComplete8();
                    double completeValue3 = targetInfoBean.getComplete9();
                    if (completeValue1 != 0) {
                        tvCompleteValue1.setText(String.valueOf(completeValue1));
                    }
                    if (completeValue2 != 0) {
                        tvCompleteValue2.setText(String.valueOf(completeValue2));
                    }
                    if (completeValue3 != 0) {
                        tvCompleteValue3.setText(String.valueOf(completeValue3));
                    }

                } else if (quarter == 4) {
                    // Quarter 4 reads month10 to month12 and complete10 to complete12, the last
                    // three slots of each twelve-field group.
                    double quarterTarget = targetInfoBean.getQuarter4();
                    tvQuarterTarget.setText(String.valueOf(quarterTarget));
                    double targetValue1 = targetInfoBean.getMonth10();
                    double targetValue2 = targetInfoBean.getMonth11();
                    double targetValue3 = targetInfoBean.getMonth12();
                    tvTargetValue1.setText(String.valueOf(targetValue1));
                    tvTargetValue2.setText(String.valueOf(targetValue2));
                    tvTargetValue3.setText(String.valueOf(targetValue3));
                    Double quarterComplete = targetInfoBean.getQuarterComplete4();
                    if (quarterComplete != null) {
                        tvQuarterComplete.setText(String.valueOf(quarterComplete));
                    }
                    double completeValue1 = targetInfoBean.getComplete10();
                    double completeValue2 = targetInfoBean.getComplete11();
                    double completeValue3 = targetInfoBean.getComplete12();
                    if (completeValue1 != 0) {
                        tvCompleteValue1.setText(String.valueOf(completeValue1));
                    }
                    if (completeValue2 != 0) {
                        tvCompleteValue2.setText(String.valueOf(completeValue2));
                    }
                    if (completeValue3 != 0) {
                        tvCompleteValue3.setText(String.valueOf(completeValue3));
                    }
                }
            }
        }

    }
}
