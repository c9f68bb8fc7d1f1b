/*
 * Shows the user's notice labels and people, lets them change both, and saves the result to the
 * server. loadData sends two requests together: one for every label and one for the user's saved
 * labels and people. It marks the saved labels as selected and keeps the saved people in
 * labelPeopleList. onNext draws each label as a tap-to-toggle TextView in the flexbox, and
 * onCompleted then copies labelPeopleList into datas, which fills a five-column grid. People are
 * added through SelectDeptPeopleStep1Activity, started for result with request code 1, and removed
 * through the adapter's delete callback. submitSettings sends the selected labels and all people
 * back as one JSON list.
 */
package com.taldedor.intelligentparty.view.notice.activity;

import rx.Subscriber;
import android.content.Intent;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.base.BaseHttpResult;
import com.taldedor.intelligentparty.bean.BaseSelectPeopleBean;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.util.DimensionUtil;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.appraisal.adapter.AddAppraisalPeopleAdapter;
import com.taldedor.intelligentparty.view.notice.bean.MyLabelBean;
import com.taldedor.intelligentparty.view.notice.bean.MyPartyBuildNoticeLabelBean;
import com.taldedor.intelligentparty.view.notice.bean.NoticeTabEmpBean;
import com.taldedor.intelligentparty.view.notice.bean.PartyBuildNoticeLabelBean;
import com.taldedor.intelligentparty.view.notice.bean.PartyBuildNoticeLabelPeopleBean;
import com.taldedor.intelligentparty.view.people.activity.SelectDeptPeopleStep1Activity;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.ArrayList;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;
import rx.Observable;
import rx.functions.Func2;

public class PartyBuildNoticeStarSettingActivity extends BaseActivity2 {

    @BindView(R.id.flex_box_layout_label)
    FlexboxLayout flexBoxLayoutLabel;
    @BindView(R.id.rv_people_list)
    RecyclerView rvPeopleList;

    private AddAppraisalPeopleAdapter adapter;
    /**
     * The people shown in the grid. This same list object is handed to the adapter, so every
     * change to it needs notifyDataSetChanged to appear on screen.
     */
    private List<BaseSelectPeopleBean> datas;

    /**
     * Null until the label load succeeds. If the user saves before that, only people are sent.
     * These are the same bean objects whose selected flag the label taps toggle, so submitSettings
     * sees the user's taps.
     */
    private List<PartyBuildNoticeLabelBean> labelList;

    /**
     * Written inside the zip combiner and read once in onCompleted to seed datas. It stays null
     * when either response code is non-zero.
     */
    private List<PartyBuildNoticeLabelPeopleBean> labelPeopleList;

    @Override
    public int getLayout() {
        return R.layout.activity_party_build_notice_star_setting;
    }

    @Override
    public void initView() {

        StatusBarUtil.setColor(this, getResources().getColor(R.color.white),0);
        StatusBarUtil.setLightMode(this);
        flexBoxLayoutLabel.setFlexWrap(FlexWrap.WRAP);

        datas = new ArrayList<>();
        // Five people per row.
        rvPeopleList.setLayoutManager(new GridLayoutManager(this,5));
        adapter = new AddAppraisalPeopleAdapter(this, datas);
        rvPeopleList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        adapter.setOnPeopleAddListener(new AddAppraisalPeopleAdapter.OnPeopleAddListener() {
            @Override
            public void onAdd() {
                //跳转至部门选择界面
                Intent intent = new Intent(PartyBuildNoticeStarSettingActivity.this, SelectDeptPeopleStep1Activity.class);
                // The current selection is sent as JSON under the key "select". onActivityResult
                // reads the returned list under the same key.
                intent.putExtra("select", GsonUtils.toJson(datas));
                // Request code 1 is the only code onActivityResult handles.
                startActivityForResult(intent, 1);

            }
        });
        adapter.setOnPeopleDeleteListener(new AddAppraisalPeopleAdapter.OnPeopleDeleteListener() {
            @Override
            public void onDelete(int pos) {
                //人员删除
                datas.remove(pos);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initData() {
        loadData();
    }


    @OnClick({R.id.iv_back, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                submitSettings();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The returned list replaces the current people rather than merging with them. If the
        // result Intent is null, the grid is only refreshed.
        if (requestCode == 1 && resultCode == RESULT_OK) { //选择部门后返回
            if (data != null) {
                String select = data.getStringExtra("select");
                // The list is cleared before parsing. If the JSON parses to null, the grid ends up
                // empty.
                datas.clear();
                List<BaseSelectPeopleBean> list = GsonUtils.fromJsonList(select, BaseSelectPeopleBean.class);
                if (list != null) {
                    datas.addAll(list);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 加载数据
     */
    private void loadData() {
        String baseUrl = UrlUtil.getQuestionUrl();
        // zip emits once, after both requests have answered. If either request fails, onError runs
        // instead, and neither labels nor saved people are shown.
        Observable
                .zip(RetrofitClient.getRetrofit().newBuilder().baseUrl(baseUrl).build().create(PartyApiService.class)
                                .getNoticeTagList(Constants.getToken(), Constants.getSid()),
                        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl()).build().create(PartyApiService.class)
                                .getMyNoticeTagEmpList(Constants.getToken(), Constants.getSid()),
                        new Func2() {
                    @Override
                    public Object call(Object first, Object second) {
                        return combine((BaseHttpResult) first, (BaseHttpResult) second);
                    }

                    private BaseHttpResult<List<PartyBuildNoticeLabelBean>> combine(BaseHttpResult<List<PartyBuildNoticeLabelBean>> first
                            , BaseHttpResult<MyPartyBuildNoticeLabelBean> second) {
                        // Saved selections are merged only when both codes are 0. Otherwise the
                        // first result passes through unchanged, with no label marked selected and
                        // labelPeopleList left as it was.
                        if (first.getCode() == 0 && second.getCode() == 0) {
                            List<PartyBuildNoticeLabelBean> list = first.getData();
                            MyPartyBuildNoticeLabelBean secondData = second.getData();
                            if (secondData != null) {
                                if (secondData.getTagList() != null) {
                                    // For each saved tag, this scans the labels for the first one
                                    // whose ntId equals the tag's nteId and marks it selected;
                                    // break stops at that first match. Example: saved nteIds "a"
                                    // and "c" against labels a, b, c select a and c and leave b
                                    // unselected.
                                    for (int i = 0; i < secondData.getTagList().size(); i++) {
                                        MyLabelBean myLabelBean = secondData.getTagList().get(i);
                                        if (myLabelBean != null) {
                                            for (int j = 0; j < list.size(); j++) {
                                                PartyBuildNoticeLabelBean tempObj = list.get(j);
                                                if (tempObj != null) {
                                                    String tempObjId = tempObj.getNtId();
                                                    if (tempObjId != null && tempObjId.equals(myLabelBean.getNteId())) {
                                                        tempObj.setSelected(true);
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    }

                                }
                                // Kept for onCompleted, which turns these into grid entries after
                                // the labels are drawn.
                                labelPeopleList = secondData.getEmpList();

                            }

                        }
                        return first;
                    }
                })
                .compose(new SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {

                        //所有的标签
                        List<PartyBuildNoticeLabelBean> list = (List<PartyBuildNoticeLabelBean>) o;
                        // Stored so submitSettings can read each label's selected flag later.
                        labelList = list;
                        showLabels(list);
                    }

                    @Override
                    public void onCompleted() {
                        // onCompleted follows onNext, so people are appended after the labels are
                        // drawn. fillSelectedPeople adds to datas and does not clear it first.
                        fillSelectedPeople();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The exception message is shown as is.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 将接口返回的我的标签人员信息   转换成基础数据信息并展示的方法
     */
    private void fillSelectedPeople() {
        // A null or empty list leaves the grid untouched.
        if (labelPeopleList != null && labelPeopleList.size() > 0) {
            for (int i = 0; i < labelPeopleList.size(); i++) {
                BaseSelectPeopleBean bean = new BaseSelectPeopleBean();
                // The employee's nteId becomes userId. submitSettings later sends this value as
                // the type-2 id.
                bean.userId = labelPeopleList.get(i).getNteId();
                bean.userName = labelPeopleList.get(i).getNteName();
                bean.deptName = labelPeopleList.get(i).getDeptName();
                bean.deptId = labelPeopleList.get(i).getDeptId();
                bean.userHead = labelPeopleList.get(i).geteHeadPic();
                bean.company = labelPeopleList.get(i).getCompany();
                bean.companyname = labelPeopleList.get(i).getCompanyName();

                datas.add(bean);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 将 请求到的标签信息 分别创建 并展示对应的标签Text
     */
    private void showLabels(final List<PartyBuildNoticeLabelBean> list){
        // A null or empty list adds no views.
        if (list != null && list.size()>0){

            final int unSelectedTextColor = getResources().getColor(R.color.colorPrimary);
            final int selectedTextColor = getResources().getColor(R.color.white);
            // One filter array is shared by every label and limits its text to 10 characters.
            InputFilter[] filters = new InputFilter[]{ new InputFilter.LengthFilter(10)};
            // Sizes are given in dp and converted to pixels for this screen: an 80dp minimum
            // width, 8dp margins and horizontal padding, and 3dp vertical padding.
            int minWidthTemp = DimensionUtil.dip2px(this,80);
            int countMarginTemp = DimensionUtil.dip2px(this,8);
            int countPaddingTempVertical = DimensionUtil.dip2px(this,3);

            for (int i=0;i<list.size();i++){
                final TextView txt = new TextView(this);
                txt.setTextSize(14f);
                // Each label's initial look comes from the selected flag set in the zip combiner.
                if (list.get(i).isSelected()){
                    txt.setTextColor(selectedTextColor);
                    txt.setBackgroundResource(R.drawable.shape_bg_color_primary_corner);
                }else {
                    txt.setTextColor(unSelectedTextColor);
                    txt.setBackgroundResource(R.drawable.shape_notice_label_unselect_bg);
                }

                FlexboxLayoutManager.LayoutParams layoutParams = new FlexboxLayoutManager.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,  ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.leftMargin = countMarginTemp;
                layoutParams.rightMargin = countMarginTemp;
                layoutParams.topMargin = countMarginTemp;
                layoutParams.bottomMargin = countMarginTemp;
                txt.setLayoutParams(layoutParams);
                txt.setMinWidth(minWidthTemp);
                // Horizontal padding reuses the 8dp margin value. Vertical padding is 3dp.
                txt.setPadding(countMarginTemp,countPaddingTempVertical,countMarginTemp,countPaddingTempVertical);
                txt.setGravity(Gravity.CENTER);
                txt.setFilters(filters);
                if (list.get(i).getNtName() != null){
                    txt.setText(list.get(i).getNtName());
                }
                //用于循环中 不让int值发生变化
                final int index = i;
                txt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //反转selected
                        list.get(index).reverseSelect();
                        if (list.get(index).isSelected()){
                            v.setBackgroundResource(R.drawable.shape_bg_color_primary_corner);
                            ((TextView)v).setTextColor(selectedTextColor);
                        }else {
                            v.setBackgroundResource(R.drawable.shape_notice_label_unselect_bg);
                            ((TextView)v).setTextColor(unSelectedTextColor);
                        }
                    }
                });
                // Each label is inserted at position i, keeping labels in list order ahead of any
                // views already in the layout. loadData runs once, from initData, so labels are
                // added only once.
                flexBoxLayoutLabel.addView(txt,i);
            }
        }
    }

    /**
     * 组织并提交设置
     */
    private void submitSettings(){
        // Entries of type 1 carry a selected label's ntId, and entries of type 2 carry a person's
        // userId. Labels come first, then people, in grid order.
        List<NoticeTabEmpBean> submitList = new ArrayList<>();
        if (labelList != null){
            for (int i=0;i<labelList.size();i++){
                if (labelList.get(i).isSelected()){
                    submitList.add(new NoticeTabEmpBean(1,
                            labelList.get(i).getNtId()));
                }
            }
        }
        // Every person in the grid is sent, including those added or kept since loading.
        for (int i=0;i<datas.size();i++){
            submitList.add(new NoticeTabEmpBean(2,
                    datas.get(i).userId));
        }

        String submitObjJson = GsonUtils.toJson(submitList);
        // The whole selection is sent as a single JSON string, so the request carries the complete
        // set of labels and people rather than only what changed.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl()).build().create(PartyApiService.class)
                .updateMyNoticeTagEmp(Constants.getToken(), Constants.getSid(), submitObjJson)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this,
                new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        // The returned NoDataBean is not read; success only shows a toast.
                        onSaved((NoDataBean) o);
                    }

                    private void onSaved(NoDataBean dataObj) {
                        Toast.makeText(MyApplication.getmContext(), "保存成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));

    }

}
