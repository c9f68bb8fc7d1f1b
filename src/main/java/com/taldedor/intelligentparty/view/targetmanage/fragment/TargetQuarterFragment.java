/*
 * Shows one quarter's goals on a screen hosted by AddTargetActivity: a quarter number from the
 * arguments picks the three calendar months shown, and tapping a month row opens
 * SetTargetValueActivity, whose returned value is written into that row. After each returned value
 * the three month values are summed into the quarter total, and the month, quarter and whole-year
 * figures are copied into the TargetInfoBean owned by the activity. When the fragment first
 * becomes visible it reads that same bean back, so values entered earlier reappear. selectedMonth
 * carries which row was tapped from the click to the later result callback.
 */
package com.taldedor.intelligentparty.view.targetmanage.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.view.targetmanage.activity.AddTargetActivity;
import com.taldedor.intelligentparty.view.targetmanage.activity.SetTargetValueActivity;
import com.taldedor.intelligentparty.view.targetmanage.bean.TargetInfoBean;

import java.util.Calendar;

public class TargetQuarterFragment extends BaseFragment2 {
    @BindView(R.id.tv_quarter)
    TextView tvQuarter;//季度标题
    @BindView(R.id.tv_quarter_target)
    TextView tvQuarterTarget;//季度目标
    @BindView(R.id.tv_month1)
    TextView tvMonth1;//月份1标题
    @BindView(R.id.tv_month_target1)
    TextView tvMonthTarget1;//月份1目标标题
    @BindView(R.id.tv_target_value1)
    TextView tvTargetValue1;//月份1目标值
    @BindView(R.id.tv_month2)
    TextView tvMonth2;//月份2标题
    @BindView(R.id.tv_month_target2)
    TextView tvMonthTarget2;//月份2目标标题
    @BindView(R.id.tv_target_value2)
    TextView tvTargetValue2;//月份2目标值
    @BindView(R.id.tv_month3)
    TextView tvMonth3;//月份3标题
    @BindView(R.id.tv_month_target3)
    TextView tvMonthTarget3;//月份3目标标题
    @BindView(R.id.tv_target_value3)
    TextView tvTargetValue3;//月份3目标值

    /**
     * Quarter number read from the arguments; Bundle.getInt gives 0 when the key is absent, and 0
     * makes initView skip all titles. The quarter's months are derived as (quarter - 1) * 3 + k
     * for k = 1, 2, 3.
     */
    private int quarter;
    /**
     * This is the row within the quarter, not the calendar month. onViewClicked sets it, and after
     * the picker returns it is read by onActivityResult and saveMonthTarget.
     */
    private int selectedMonth = 0; // 记录当前选中的月份（1, 2, 3）
    private int year; // 当前年份

    // 月份名称
    private String[] monthNames = {"01月", "02月", "03月", "04月", "05月", "06月",
            "07月", "08月", "09月", "10月", "11月", "12月"};
    // 月份目标名称
    private String[] monthTargetLabels = {"一月份目标", "二月份目标", "三月份目标",
            "四月份目标", "五月份目标", "六月份目标",
            "七月份目标", "八月份目标", "九月份目标",
            "十月份目标", "十一月份目标", "十二月份目标"};

    @Override
    public int getLayout() {
        return R.layout.fragment_target_quarter;
    }

    @Override
    public void initView() {
        // 获取当前年份
        Calendar calendar = Calendar.getInstance();
        // Device year, shown in the month titles and used again in onFragmentFirstVisible when the
        // stored bean has no year.
        year = calendar.get(Calendar.YEAR);
        
        if (getArguments() != null) {
            // Guarded so a fragment created without arguments keeps quarter at 0.
            quarter = getArguments().getInt("kaoqin_item");
        }

        if (quarter != 0) {
            // 设置三个月份标题和目标标题
            int month1 = (quarter - 1) * 3 + 1;
            tvMonth1.setText(year + "年" + monthNames[month1 - 1]);
            tvMonthTarget1.setText(monthTargetLabels[month1 - 1]);

            int month2 = (quarter - 1) * 3 + 2;
            tvMonth2.setText(year + "年" + monthNames[month2 - 1]);
            tvMonthTarget2.setText(monthTargetLabels[month2 - 1]);

            int month3 = (quarter - 1) * 3 + 3;
            tvMonth3.setText(year + "年" + monthNames[month3 - 1]);
            tvMonthTarget3.setText(monthTargetLabels[month3 - 1]);

            if (quarter == 1) {
                tvQuarter.setText("第一季度目标");
            } else if (quarter == 2) {
                tvQuarter.setText("第二季度目标");
            } else if (quarter == 3) {
                tvQuarter.setText("第三季度目标");
            } else if (quarter == 4) {
                tvQuarter.setText("第四季度目标");
            }
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.ll_month_target1, R.id.ll_month_target2, R.id.ll_month_target3})
    public void onViewClicked(View view) {
        // Built before the switch, so each case only has to add the optional "target" extra.
        Intent intent = new Intent(getContext(), SetTargetValueActivity.class);
        
        switch (view.getId()) {
            case R.id.ll_month_target1:
                // Remembered because the result arrives in a separate callback that does not say
                // which row was tapped.
                selectedMonth = 1;
                // 获取当前月份目标值，如果有则回显
                String targetValue1 = tvTargetValue1.getText().toString().trim();
                // An empty row sends no "target" extra at all rather than an empty string, and
                // surrounding spaces are trimmed off before sending.
                if (!TextUtils.isEmpty(targetValue1)) {
                    intent.putExtra("target", targetValue1);
                }
                break;
            case R.id.ll_month_target2:
                selectedMonth = 2;
                // 获取当前月份目标值，如果有则回显
                String targetValue2 = tvTargetValue2.getText().toString().trim();
                if (!TextUtils.isEmpty(targetValue2)) {
                    intent.putExtra("target", targetValue2);
                }
                break;
            case R.id.ll_month_target3:
                selectedMonth = 3;
                // 获取当前月份目标值，如果有则回显
                String targetValue3 = tvTargetValue3.getText().toString().trim();
                if (!TextUtils.isEmpty(targetValue3)) {
                    intent.putExtra("target", targetValue3);
                }
                break;
        }
        
        // Request code 1 is what onActivityResult checks for, and calling the fragment's own
        // startActivityForResult routes the reply back to this fragment.
        startActivityForResult(intent, 1);
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or data-less results change nothing, and selectedMonth keeps the last tapped
        // row until the next tap overwrites it.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            String target = data.getStringExtra("target");
            if (target != null) {
                // 设置到对应的月份目标值
                if (selectedMonth == 1) {
                    tvTargetValue1.setText(target);
                } else if (selectedMonth == 2) {
                    tvTargetValue2.setText(target);
                } else if (selectedMonth == 3) {
                    tvTargetValue3.setText(target);
                }
                // 更新季度目标为三个月份目标之和
                updateQuarterTarget();
                
                // 存储到TargetInfoBean
                saveMonthTarget(target);
            }
        }
    }
    
    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // 从Activity获取已存储的数据并回显
        if (getActivity() instanceof AddTargetActivity) {
            AddTargetActivity activity = (AddTargetActivity) getActivity();
            TargetInfoBean infoBean = activity.getTargetInfoBean();
            if (infoBean != null) {
                // 回显月份标题和目标值
                int month1 = (quarter - 1) * 3 + 1;
                int month2 = (quarter - 1) * 3 + 2;
                int month3 = (quarter - 1) * 3 + 3;
                
                // 根据存储的数据更新月份标题
                if (infoBean.getTargetYear() != 0) {
                    tvMonth1.setText(infoBean.getTargetYear() + "年" + monthNames[month1 - 1]);
                    tvMonth2.setText(infoBean.getTargetYear() + "年" + monthNames[month2 - 1]);
                    tvMonth3.setText(infoBean.getTargetYear() + "年" + monthNames[month3 - 1]);
                } else {
                    // 如果没有存储年份，使用当前年份
                    tvMonth1.setText(year + "年" + monthNames[month1 - 1]);
                    tvMonth2.setText(year + "年" + monthNames[month2 - 1]);
                    tvMonth3.setText(year + "年" + monthNames[month3 - 1]);
                }
                
                // 根据季度回显对应的数据
                if (quarter == 1) {
                    if (infoBean.getQuarter1() != 0) {
                        tvQuarterTarget.setText(String.valueOf(infoBean.getQuarter1()));
                    }
                    if (infoBean.getMonth1() != 0) {
                        tvTargetValue1.setText(String.valueOf(infoBean.getMonth1()));
                    }
                    if (infoBean.getMonth2() != 0) {
                        tvTargetValue2.setText(String.valueOf(infoBean.getMonth2()));
                    }
                    if (infoBean.getMonth3() != 0) {
                        tvTargetValue3.setText(String.valueOf(infoBean.getMonth3()));
                    }
                } else if (quarter == 2) {
                    if (infoBean.getQuarter2() != 0) {
                        tvQuarterTarget.setText(String.valueOf(infoBean.getQuarter2()));
                    }
                    // Quarter 2 puts month4, month5 and month6 into rows 1, 2 and 3, the same
                    // mapping saveMonthTarget uses when writing.
                    if (infoBean.getMonth4() != 0) {
                        tvTargetValue1.setText(String.valueOf(infoBean.getMonth4()));
                    }
                    if (infoBean.getMonth5() != 0) {
                        tvTargetValue2.setText(String.valueOf(infoBean.getMonth5()));
                    }
                    if (infoBean.getMonth6() != 0) {
                        tvTargetValue3.setText(String.valueOf(infoBean.getMonth6()));
                    }
                } else if (quarter == 3) {
                    if (infoBean.getQuarter3() != 0) {
                        tvQuarterTarget.setText(String.valueOf(infoBean.getQuarter3()));
                    }
                    if (infoBean.getMonth7() != 0) {
                        tvTargetValue1.setText(String.valueOf(infoBean.getMonth7()));
                    }
                    if (infoBean.getMonth8() != 0) {
                        tvTargetValue2.setText(String.valueOf(infoBean.getMonth8()));
                    }
                    if (infoBean.getMonth9() != 0) {
                        tvTargetValue3.setText(String.valueOf(infoBean.getMonth9()));
                    }
                } else if (quarter == 4) {
                    if (infoBean.getQuarter4() != 0) {
                        tvQuarterTarget.setText(String.valueOf(infoBean.getQuarter4()));
                    }
                    if (infoBean.getMonth10() != 0) {
                        tvTargetValue1.setText(String.valueOf(infoBean.getMonth10()));
                    }
                    if (infoBean.getMonth11() != 0) {
                        tvTargetValue2.setText(String.valueOf(infoBean.getMonth11()));
                    }
                    if (infoBean.getMonth12() != 0) {
                        tvTargetValue3.setText(String.valueOf(infoBean.getMonth12()));
                    }
                }
            }
        }
    }
    
    /**
     * 保存月份目标到TargetInfoBean
     */
    private void saveMonthTarget(String target) {
        // Maps the tapped row to a calendar-month field as (quarter - 1) * 3 + selectedMonth, so
        // quarter 2 with row 3 lands in setMonth6.
        FragmentActivity activity = getActivity();
        if (activity instanceof AddTargetActivity) {
            AddTargetActivity addActivity = (AddTargetActivity) activity;
            TargetInfoBean infoBean = addActivity.getTargetInfoBean();
            // Without a bean the value stays only on screen, and onFragmentFirstVisible will have
            // nothing to restore for it.
            if (infoBean != null) {
                // 根据季度和月份存储到对应的字段
                if (quarter == 1) {
                    if (selectedMonth == 1) {
                        infoBean.setMonth1(Double.valueOf(target));
                    } else if (selectedMonth == 2) {
                        infoBean.setMonth2(Double.valueOf(target));
                    } else if (selectedMonth == 3) {
                        infoBean.setMonth3(Double.valueOf(target));
                    }
                } else if (quarter == 2) {
                    if (selectedMonth == 1) {
                        infoBean.setMonth4(Double.valueOf(target));
                    } else if (selectedMonth == 2) {
                        infoBean.setMonth5(Double.valueOf(target));
                    } else if (selectedMonth == 3) {
                        infoBean.setMonth6(Double.valueOf(target));
                    }
                } else if (quarter == 3) {
                    if (selectedMonth == 1) {
                        infoBean.setMonth7(Double.valueOf(target));
                    } else if (selectedMonth == 2) {
                        infoBean.setMonth8(Double.valueOf(target));
                    } else if (selectedMonth == 3) {
                        infoBean.setMonth9(Double.valueOf(target));
                    }
                } else if (quarter == 4) {
                    if (selectedMonth == 1) {
                        infoBean.setMonth10(Double.valueOf(target));
                    } else if (selectedMonth == 2) {
                        infoBean.setMonth11(Double.valueOf(target));
                    } else if (selectedMonth == 3) {
                        infoBean.setMonth12(Double.valueOf(target));
                    }
                }
            }
        }
    }
    
    /**
     * 更新季度目标为三个月份目标之和
     */
    private void updateQuarterTarget() {
        // Sums whatever the three rows show, so values restored from the bean count as well as
        // ones just entered.
        String month1Target = tvTargetValue1.getText().toString().trim();
        String month2Target = tvTargetValue2.getText().toString().trim();
        String month3Target = tvTargetValue3.getText().toString().trim();
        
        // Empty rows add nothing and an unparsable row is logged and skipped; for example "100",
        // "" and "2.5" give 102.5, shown as "102.5", and three empty rows show "0.0".
        double quarterTarget = 0;
        
        // 计算三个月份目标之和
        if (!TextUtils.isEmpty(month1Target)) {
            try {
                quarterTarget += Double.parseDouble(month1Target);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        
        if (!TextUtils.isEmpty(month2Target)) {
            try {
                quarterTarget += Double.parseDouble(month2Target);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        
        if (!TextUtils.isEmpty(month3Target)) {
            try {
                quarterTarget += Double.parseDouble(month3Target);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        
        // 更新季度目标显示
        tvQuarterTarget.setText(String.valueOf(quarterTarget));
        
        // 存储到TargetInfoBean
        FragmentActivity activity = getActivity();
        // The quarter total reaches the bean only when hosted by AddTargetActivity with a bean,
        // while the screen shows it regardless.
        if (activity instanceof AddTargetActivity) {
            AddTargetActivity addActivity = (AddTargetActivity) activity;
            TargetInfoBean infoBean = addActivity.getTargetInfoBean();
            if (infoBean != null) {
                // 根据当前季度，更新对应的季度目标
                if (quarter == 1) {
                    infoBean.setQuarter1(quarterTarget);
                } else if (quarter == 2) {
                    infoBean.setQuarter2(quarterTarget);
                } else if (quarter == 3) {
                    infoBean.setQuarter3(quarterTarget);
                } else if (quarter == 4) {
                    infoBean.setQuarter4(quarterTarget);
                }
                // 同时更新全年目标（四个季度之和）
                double allYearTarget = infoBean.getQuarter1() + infoBean.getQuarter2() + 
                                     infoBean.getQuarter3() + infoBean.getQuarter4();
                // The year total adds the four stored quarter fields, so quarters not edited here
                // count with whatever the bean holds; for example stored quarters 300, 0, 150 and
                // 0 give 450.
                infoBean.setAllYear(allYearTarget);
            }
        }
    }

}
