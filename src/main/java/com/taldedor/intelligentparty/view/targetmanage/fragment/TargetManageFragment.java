/*
 * Shows a table of target rows fetched from the server for the name, year and indexId passed in
 * the fragment's arguments. initView configures the SmartTable and reads those arguments, initData
 * triggers the network request, and the success callback hands the response to fillTable.
 * fillTable rebuilds targetList, the single list that backs both the table and the row click
 * handler. Tapping a cell opens CommitTargetActivity for that row's target, and the result is
 * delivered to the host activity rather than to this fragment.
 */
package com.taldedor.intelligentparty.view.targetmanage.fragment;

import android.content.Intent;
import android.graphics.Color;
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
import com.taldedor.intelligentparty.view.targetmanage.activity.CommitTargetActivity;
import com.taldedor.intelligentparty.view.targetmanage.activity.TargetActivity;
import com.taldedor.intelligentparty.view.targetmanage.bean.TargetInfoBean;
import com.taldedor.intelligentparty.view.targetmanage.bean.TargetManageBean;
import com.taldedor.intelligentparty.view.targetmanage.bean.TargetObjBean;

import java.util.ArrayList;
import java.util.List;

import com.bin.david.form.data.column.Column;
import unnamed.ProgressSubscriber;
import unnamed.PartyApiService;
import unnamed.Result2SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import com.bin.david.form.core.TableConfig;
import com.bin.david.form.data.table.TableData;
import com.bin.david.form.data.format.bg.BaseBackgroundFormat;

public class TargetManageFragment extends BaseFragment2 {
    @BindView(R.id.st_smart_table)
    SmartTable<TargetManageBean> smartTable;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    /**
     * Read once from the fragment arguments in initView and sent unchanged as a filter in the list
     * request; stays null if no arguments were supplied.
     */
    private String name;
    private String year;
    private String indexId;
    /**
     * Backing list for the table; it is cleared and refilled on every response, and click handlers
     * index into it by table row.
     */
    private List<TargetManageBean> targetList;

    @Override
    public int getLayout() {
        return R.layout.fragment_target_manage;
    }

    @Override
    public void initView() {
        // Keeps only the content grid: no row or column sequence headers, no table title, fixed 30
        // row height and a white cell background.
        TableConfig config = smartTable.getConfig();
        config.setRowHeight(30);
        config.setShowXSequence(false);
        config.setShowYSequence(false);
        config.setShowTableTitle(false);
        config.setContentBackground(new BaseBackgroundFormat(Color.WHITE));
        // Created before the argument check so the list exists even when the fragment has no
        // arguments and the early return is taken.
        targetList = new ArrayList<>();
        if (getArguments() == null)
            return;
        name = getArguments().getString("name");
        year = getArguments().getString("year");
        indexId = getArguments().getString("indexId");
    }

    @Override
    public void initData() {
        loadTargetData();
    }

    @Override
    public void initListener() {

    }

    /**
     * 加载数据
     */
    private void loadTargetData() {
        // Derives a client from the shared Retrofit instance with the base URL swapped for the one
        // UrlUtil returns, so other calls on the shared client keep their own base URL.
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build()
                .create(PartyApiService.class)
                .getTargetList(0, year, indexId, name, 1, Integer.MAX_VALUE)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(getActivity(), new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        // The callback receives an untyped Object and casts it, so the response
                        // must be a TargetObjBean; any other type throws a ClassCastException
                        // here.
                        onBeanReceived((TargetObjBean) o);
                    }

                    public void onBeanReceived(TargetObjBean targetObjBean) {
                        fillTable(targetObjBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Uses the application context, so the toast can be shown even if the
                        // fragment has been detached from its activity.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }));
    }

    private void fillTable(TargetObjBean targetObjBean) {
        // Clearing first means a null response or null pageData leaves an empty table instead of
        // stale rows from a previous load.
        targetList.clear();
        if (targetObjBean != null) {
            List<TargetInfoBean> pageData = targetObjBean.pageData;
            if (pageData != null) {
                for (int i = 0; i < pageData.size(); i++) {
                    TargetManageBean targetManageBean = new TargetManageBean();
                    targetManageBean.setTargetId(pageData.get(i).getTargetId());
                    targetManageBean.setIsRelease(pageData.get(i).getIsRelease());
                    targetManageBean.setDeId(pageData.get(i).getDeId());
                    String deName = pageData.get(i).getName();
                    // Names longer than 8 characters are cut to their first 8 plus "...", e.g. a
                    // 10-character name "abcdefghij" becomes "abcdefgh..."; names of 8 or fewer
                    // characters and null pass through unchanged.
                    if (deName != null && deName.length() > 8)
                        targetManageBean.setName(deName.substring(0, 8) + "...");
                    else
                        targetManageBean.setName(deName);
                    // The remaining fields are copied one to one from TargetInfoBean, so a new
                    // column in the table needs both a bean field and a line here.
                    targetManageBean.setQuarterComplete1(pageData.get(i).getQuarterComplete1());
                    targetManageBean.setQuarterComplete2(pageData.get(i).getQuarterComplete2());
                    targetManageBean.setQuarterComplete3(pageData.get(i).getQuarterComplete3());
                    targetManageBean.setQuarterComplete4(pageData.get(i).getQuarterComplete4());
                    targetManageBean.setComplete1(pageData.get(i).getComplete1());
                    targetManageBean.setComplete2(pageData.get(i).getComplete2());
                    targetManageBean.setComplete3(pageData.get(i).getComplete3());
                    targetManageBean.setComplete4(pageData.get(i).getComplete4());
                    targetManageBean.setComplete5(pageData.get(i).getComplete5());
                    targetManageBean.setComplete6(pageData.get(i).getComplete6());
                    targetManageBean.setComplete7(pageData.get(i).getComplete7());
                    targetManageBean.setComplete8(pageData.get(i).getComplete8());
                    targetManageBean.setComplete9(pageData.get(i).getComplete9());
                    targetManageBean.setComplete10(pageData.get(i).getComplete10());
                    targetManageBean.setComplete11(pageData.get(i).getComplete11());
                    targetManageBean.setComplete12(pageData.get(i).getComplete12());
                    targetManageBean.setMonth1(pageData.get(i).getMonth1());
                    targetManageBean.setMonth2(pageData.get(i).getMonth2());
                    targetManageBean.setMonth3(pageData.get(i).getMonth3());
                    targetManageBean.setMonth4(pageData.get(i).getMonth4());
                    targetManageBean.setMonth5(pageData.get(i).getMonth5());
                    targetManageBean.setMonth6(pageData.get(i).getMonth6());
                    targetManageBean.setMonth7(pageData.get(i).getMonth7());
                    targetManageBean.setMonth8(pageData.get(i).getMonth8());
                    targetManageBean.setMonth9(pageData.get(i).getMonth9());
                    targetManageBean.setMonth10(pageData.get(i).getMonth10());
                    targetManageBean.setMonth11(pageData.get(i).getMonth11());
                    targetManageBean.setMonth12(pageData.get(i).getMonth12());
                    targetManageBean.setMonth1CompletionRate(pageData.get(i).getMonth1CompletionRate());
                    targetManageBean.setMonth2CompletionRate(pageData.get(i).getMonth2CompletionRate());
                    targetManageBean.setMonth3CompletionRate(pageData.get(i).getMonth3CompletionRate());
                    targetManageBean.setMonth4CompletionRate(pageData.get(i).getMonth4CompletionRate());
                    targetManageBean.setMonth5CompletionRate(pageData.get(i).getMonth5CompletionRate());
                    targetManageBean.setMonth6CompletionRate(pageData.get(i).getMonth6CompletionRate());
                    targetManageBean.setMonth7CompletionRate(pageData.get(i).getMonth7CompletionRate());
                    targetManageBean.setMonth8CompletionRate(pageData.get(i).getMonth8CompletionRate());
                    targetManageBean.setMonth9CompletionRate(pageData.get(i).getMonth9CompletionRate());
                    targetManageBean.setMonth10CompletionRate(pageData.get(i).getMonth10CompletionRate());
                    targetManageBean.setMonth11CompletionRate(pageData.get(i).getMonth11CompletionRate());
                    targetManageBean.setMonth12CompletionRate(pageData.get(i).getMonth12CompletionRate());
                    targetManageBean.setQuarter1(pageData.get(i).getQuarter1());
                    targetManageBean.setQuarter2(pageData.get(i).getQuarter2());
                    targetManageBean.setQuarter3(pageData.get(i).getQuarter3());
                    targetManageBean.setQuarter4(pageData.get(i).getQuarter4());
                    targetManageBean.setQuarterCompletionRate1(pageData.get(i).getQuarterCompletionRate1());
                    targetManageBean.setQuarterCompletionRate2(pageData.get(i).getQuarterCompletionRate2());
                    targetManageBean.setQuarterCompletionRate3(pageData.get(i).getQuarterCompletionRate3());
                    targetManageBean.setQuarterCompletionRate4(pageData.get(i).getQuarterCompletionRate4());
                    targetList.add(targetManageBean);
                }
            }
        }

        // The empty-state label is toggled on every refill, so it also hides again after an
        // earlier empty result.
        if (targetList.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }
        // setData is called even with an empty list so the table drops any rows shown before.
        smartTable.setData(targetList);
        // Click listeners are attached to the TableData built by setData, so they must be
        // registered after it and only when there is at least one row.
        if (targetList.size() > 0) {
            smartTable.getTableData().setOnColumnClickListener(new TableData.OnColumnClickListener() {
                @Override
                public void onColumnClick(Column column, List list, int col, int row) {
                    Log.e("tag", "col:" + col + ",row:" + row);
                }
            });
            smartTable.getTableData().setOnItemClickListener(new TableData.OnItemClickListener() {
                @Override
                public void onItemClick(Column column, String value, Object o, int col, int row) {
                    Log.e("tag", "------");
                    Intent intent = new Intent(getContext(), CommitTargetActivity.class);
                    // Relies on the table row index matching the position in targetList, which
                    // holds because the table is built directly from that list without sorting.
                    intent.putExtra("id", targetList.get(row).getTargetId());
                    if (getActivity() != null) {
                        // Started from the activity, not the fragment, so the result with
                        // REQUEST_CODE_COMMIT_TARGET goes to the host activity's onActivityResult;
                        // nothing is launched if the fragment is no longer attached.
                        getActivity().startActivityForResult(intent, TargetActivity.REQUEST_CODE_COMMIT_TARGET);
                    }
                }
            });
        }
    }
}
