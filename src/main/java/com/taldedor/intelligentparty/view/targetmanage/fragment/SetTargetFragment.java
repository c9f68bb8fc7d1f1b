/*
 * Shows a list of targets in a SmartTable and lets the user open an unreleased target for editing.
 * initView styles the table and reads year, name and indexId from the fragment arguments. initData
 * calls loadData, which sends those values to getTargetList and hands the reply to fillTable.
 * fillTable rebuilds the shared tableData list, toggles the no-data label and attaches a row click
 * listener. That listener starts AddTargetActivity through the host activity.
 */
package com.taldedor.intelligentparty.view.targetmanage.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bin.david.form.core.SmartTable;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.targetmanage.activity.AddTargetActivity;
import com.taldedor.intelligentparty.view.targetmanage.activity.TargetActivity;
import com.taldedor.intelligentparty.view.targetmanage.bean.SetTargetBean;
import com.taldedor.intelligentparty.view.targetmanage.bean.TargetInfoBean;
import com.taldedor.intelligentparty.view.targetmanage.bean.TargetObjBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.ProgressSubscriber;
import unnamed.PartyApiService;
import unnamed.ResultCallback;
import unnamed.Result2SchedulerTransformer;
import unnamed.RetrofitClient;
import com.bin.david.form.core.TableConfig;
import com.bin.david.form.data.format.bg.BaseBackgroundFormat;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.table.TableData;

public class SetTargetFragment extends BaseFragment2 {

    @BindView(R.id.st_smart_table)
    SmartTable<SetTargetBean> stSmartTable;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    /**
     * Rows on screen, one per entry of the last reply. The same list is passed to setData and read
     * by row index in the click listener, so it is cleared and refilled in place instead of being
     * replaced.
     */
    private List<SetTargetBean> tableData = new ArrayList<>();
    /**
     * These four fields are set only from the fragment arguments in initView. Without arguments
     * they stay 0 or null, and loadData then sends null for year, indexId and name.
     */
    private int type;
    private String name;
    private String year;
    private String indexId;

    @Override
    public int getLayout() {
        return R.layout.fragment_set_target;
    }

    @Override
    public void initView() {
        // Hides the row and column sequence headers and the table title, gives every row a fixed
        // height of 30 and sets one background format for the content cells.
        TableConfig config = stSmartTable.getConfig();
        config.setShowXSequence(false);
        config.setShowYSequence(false);
        config.setShowTableTitle(false);
        config.setContentBackground(new BaseBackgroundFormat(-1));
        config.setRowHeight(30);
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            name = getArguments().getString("name");
            year = getArguments().getString("year");
            indexId = getArguments().getString("indexId");
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // loadData reads year, indexId and name, which only initView assigns, so the request
        // carries nulls unless the arguments were read first.
        loadData();
    }

    private void loadData() {
        // Builds a separate Retrofit from a builder copy of the shared client with the base URL
        // swapped to UrlUtil.getBaseUrlJava(). The shared client keeps its own base URL.
        PartyApiService service = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class);
        service.getTargetList(
                1,
                year, //年份
                indexId,
                name, //目标名称
                1,
                Integer.MAX_VALUE)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(
                        new ProgressSubscriber<TargetObjBean>(getActivity(), new ResultCallback<TargetObjBean>() {
                            @Override
                            public void onNext(TargetObjBean pageBean) {
                                // Each successful reply replaces the whole table, including when
                                // the reply is null or empty.
                                fillTable(pageBean);
                            }

                            @Override
                            public void onError(Throwable t) {
                                // On failure the message is shown as a long toast through the
                                // application context. tableData and the table keep their previous
                                // contents.
                                Toast.makeText(MyApplication.getmContext(), t.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        })
                );
    }

    /**
     * Converts each TargetInfoBean in pageData into a SetTargetBean row. It copies the target id
     * and type, release flag, department list, the 12 monthly task, completion and rate values,
     * and the 4 quarterly totals, completions and rates. It also derives a status label and a
     * shortened name. A null pageBean or a null or empty pageData leaves the table empty.
     */
    private void fillTable(TargetObjBean pageBean) {
        // Clears first so a repeated load does not append to the rows of the previous one.
        tableData.clear();
        if (pageBean != null) {
            List<TargetInfoBean> pageData = pageBean.pageData;
            if (pageData != null && pageData.size() > 0) {
                for (int i = 0; i < pageData.size(); i++) {
                    SetTargetBean bean = new SetTargetBean();
                    bean.setIsRelease(pageData.get(i).getIsRelease());
                    // Only an isRelease of exactly 1 gets the released label. Every other value,
                    // such as 0 or 2, gets the unreleased label.
                    if (pageData.get(i).getIsRelease() == 1) {
                        bean.setStatus("已发布");
                    } else {
                        bean.setStatus("未发布");
                    }
                    bean.setDeptCompanyList(pageData.get(i).getDeptCompanyList());
                    bean.setTargetId(pageData.get(i).getTargetId());
                    bean.setTargetType(pageData.get(i).getTargetType());
                    bean.setIsRelease(pageData.get(i).getIsRelease());
                    bean.setComplete1(pageData.get(i).getComplete1());
                    bean.setComplete2(pageData.get(i).getComplete2());
                    bean.setComplete3(pageData.get(i).getComplete3());
                    bean.setComplete4(pageData.get(i).getComplete4());

                    bean.setComplete5(pageData.get(i).getComplete5());
                    bean.setComplete6(pageData.get(i).getComplete6());
                    bean.setComplete7(pageData.get(i).getComplete7());
                    bean.setComplete8(pageData.get(i).getComplete8());

                    bean.setComplete9(pageData.get(i).getComplete9());
                    bean.setComplete10(pageData.get(i).getComplete10());
                    bean.setComplete11(pageData.get(i).getComplete11());
                    bean.setComplete12(pageData.get(i).getComplete12());

                    //月度任务
                    bean.setMonth1(pageData.get(i).getMonth1());
                    bean.setMonth2(pageData.get(i).getMonth2());
                    bean.setMonth3(pageData.get(i).getMonth3());
                    bean.setMonth4(pageData.get(i).getMonth4());

                    bean.setMonth5(pageData.get(i).getMonth5());
                    bean.setMonth6(pageData.get(i).getMonth6());
                    bean.setMonth7(pageData.get(i).getMonth7());
                    bean.setMonth8(pageData.get(i).getMonth8());

                    bean.setMonth9(pageData.get(i).getMonth9());
                    bean.setMonth10(pageData.get(i).getMonth10());
                    bean.setMonth11(pageData.get(i).getMonth11());
                    bean.setMonth12(pageData.get(i).getMonth12());

                    //月度进度
                    bean.setMonth1CompletionRate(pageData.get(i).getMonth1CompletionRate());
                    bean.setMonth2CompletionRate(pageData.get(i).getMonth2CompletionRate());
                    bean.setMonth3CompletionRate(pageData.get(i).getMonth3CompletionRate());
                    bean.setMonth4CompletionRate(pageData.get(i).getMonth4CompletionRate());

                    bean.setMonth5CompletionRate(pageData.get(i).getMonth5CompletionRate());
                    bean.setMonth6CompletionRate(pageData.get(i).getMonth6CompletionRate());
                    bean.setMonth7CompletionRate(pageData.get(i).getMonth7CompletionRate());
                    bean.setMonth8CompletionRate(pageData.get(i).getMonth8CompletionRate());

                    bean.setMonth9CompletionRate(pageData.get(i).getMonth9CompletionRate());
                    bean.setMonth10CompletionRate(pageData.get(i).getMonth10CompletionRate());
                    bean.setMonth11CompletionRate(pageData.get(i).getMonth11CompletionRate());
                    bean.setMonth12CompletionRate(pageData.get(i).getMonth12CompletionRate());

                    // Names longer than 8 characters are cut to their first 8 characters plus
                    // "...". For example, a 12-character name is shown as 8 characters followed by
                    // "...", 11 characters in all. Names of 8 or fewer characters and null pass
                    // through unchanged.
                    String temp = pageData.get(i).getName();
                    if (temp != null && temp.length() > 8) {
                        bean.setName(temp.substring(0, 8) + "...");
                    } else {
                        bean.setName(temp);
                    }
                    //季度任务总数
                    bean.setQuarter1(pageData.get(i).getQuarter1());
                    bean.setQuarter2(pageData.get(i).getQuarter2());
                    bean.setQuarter3(pageData.get(i).getQuarter3());
                    bean.setQuarter4(pageData.get(i).getQuarter4());

                    //季度任务完成数
                    bean.setQuarterComplete1(pageData.get(i).getQuarterComplete1());
                    bean.setQuarterComplete2(pageData.get(i).getQuarterComplete2());
                    bean.setQuarterComplete3(pageData.get(i).getQuarterComplete3());
                    bean.setQuarterComplete4(pageData.get(i).getQuarterComplete4());

                    //季度完成率
                    bean.setQuarterCompletionRate1(pageData.get(i).getQuarterCompletionRate1());
                    bean.setQuarterCompletionRate2(pageData.get(i).getQuarterCompletionRate2());
                    bean.setQuarterCompletionRate3(pageData.get(i).getQuarterCompletionRate3());
                    bean.setQuarterCompletionRate4(pageData.get(i).getQuarterCompletionRate4());

                    tableData.add(bean);
                }
            }
        }

        // The no-data label is shown only when no rows were built, so it reflects the current
        // reply rather than an earlier one.
        if (tableData.size() > 0) {
            tvNoData.setVisibility(View.GONE);
        } else {
            tvNoData.setVisibility(View.VISIBLE);
        }
        stSmartTable.setData(tableData);
        // The listener is attached to the table data object that setData just installed, so it has
        // to be set after setData. It is skipped when there are no rows.
        if (tableData.size() > 0) {
            stSmartTable.getTableData().setOnRowClickListener(new TableData.OnRowClickListener<SetTargetBean>() {
                @Override
                public void onClick(Column table, SetTargetBean colunmDatas, int col, int row) {
                    Log.e("tag", "-----");
                    // Only rows whose isRelease is 0 react to a click. Released rows and any other
                    // value do nothing.
                    if (tableData.get(row).getIsRelease() == 0) {//未发布
                        Intent intent = new Intent(getContext(), AddTargetActivity.class);
                        intent.putExtra("id", tableData.get(row).getTargetId());
                        intent.putExtra("type", tableData.get(row).getTargetType());
                        intent.putExtra("isRelease", tableData.get(row).getIsRelease());
                        if (getActivity() != null) {
                            // The host activity starts AddTargetActivity, so the result comes back
                            // to that activity's onActivityResult with REQUEST_CODE_ADD_TARGET,
                            // not to this fragment. If the fragment is detached, the click is
                            // ignored.
                            getActivity().startActivityForResult(intent, TargetActivity.REQUEST_CODE_ADD_TARGET);
                        }
                    }
                }
            });
        }
    }

}
