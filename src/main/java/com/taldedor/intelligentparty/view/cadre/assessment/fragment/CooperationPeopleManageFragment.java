/*
 * Lets the user view and change the collaborators of one comprehensive appraisal, chosen by the
 * "id" argument. initData fetches the detail, and bindDetail turns its collaborationUsers JSON
 * into department groups for the list, keeping a flat selectedPeopleList of the same people. The
 * add button opens the people picker with that flat list; the picker's result replaces both lists,
 * with groupSelectedByDept rebuilding the groups. Save turns the groups back into commit JSON,
 * sends it, and on success posts a refresh event and closes the activity. Both lists are created
 * in initView, which must run first.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseDeptPeopleBean;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.bean.BaseSelectPeopleBean;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.targetmanage.adapter.BaseDeptPeopleAdapter;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.CadreAssessmentCommitPeopleBean;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.CadreAssessmentDetailBean;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.NotifyCadreAssessmentListBean;
import com.taldedor.intelligentparty.view.people.activity.SelectDeptPeopleStep1Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.EventBusHelper;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.Result2SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;

/**
 * 综合测评增加协作人员
 */

public class CooperationPeopleManageFragment extends BaseFragment2 {


    @BindView(R.id.rv_cooperation_people)
    RecyclerView rvCooperationPeople;
    /**
     * Read from the "id" argument and used both to load the detail and to save the collaborators.
     */
    private String appraisalId;

    private BaseDeptPeopleAdapter collaborationAdapter;
    /**
     * Department groups shown in the list; submit builds its payload from this list, so what is
     * shown is what gets saved.
     */
    private List<BaseDeptPeopleBean> collaborationGroupList;
    /**
     * Flat list of the chosen people, each with its department id and name; it is sent to the
     * picker under "select" and is rebuilt together with collaborationGroupList.
     */
    private List<BaseSelectPeopleBean> selectedPeopleList;

    @Override

    public void initView() {
        if (getArguments() != null) {
            appraisalId = getArguments().getString("id");
        }

        selectedPeopleList = new ArrayList<>();

        rvCooperationPeople.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        collaborationGroupList = new ArrayList<>();
        collaborationAdapter = new BaseDeptPeopleAdapter(getContext(), collaborationGroupList, false);
        rvCooperationPeople.setAdapter(collaborationAdapter);

    }

    @Override
    public void initData() {
        requestDetail();
    }

    private void requestDetail() {
        // Same detail request as the fetch in initData, built on a Retrofit copy with the Java
        // base URL; the result is cast to CadreAssessmentDetailBean and passed to bindDetail.
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build()
                .create(PartyApiService.class)
                .getCadreAssessmentInfo(appraisalId)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(getActivity(), new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        onDetailLoaded((CadreAssessmentDetailBean) o);
                    }

                    public void onDetailLoaded(CadreAssessmentDetailBean detailBean) {
                        bindDetail(detailBean);
                    }

                    @Override
                    public void onError(Throwable ex) {
                        // A failure only shows the exception message as a toast; the list keeps
                        // its current groups.
                        Toast.makeText(MyApplication.getmContext(), ex.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void bindDetail(CadreAssessmentDetailBean dataBean) {
        if (dataBean == null) {
            return;
        }
        // Both lists are cleared first, so a repeated load replaces rather than appends.
        collaborationGroupList.clear();
        selectedPeopleList.clear();
        if (dataBean.collaborationUsers != null) {
            //有协作人员
            List<CadreAssessmentCommitPeopleBean> collaborationList = (List<CadreAssessmentCommitPeopleBean>) GsonUtils.fromJsonList(dataBean.collaborationUsers, CadreAssessmentCommitPeopleBean.class);
            if (collaborationList != null) {
                // For each parsed entry one group is built, and for each option one People for the
                // group plus one BaseSelectPeopleBean that also carries the entry's deptId and
                // deptName. Example: entries d1 with A, B and d2 with C give two groups and a flat
                // list A, B, C.
                for (int i = 0; i < collaborationList.size(); i++) {
                    BaseDeptPeopleBean deptBean = new BaseDeptPeopleBean();
                    deptBean.deptId = collaborationList.get(i).deptId;
                    deptBean.deptName = collaborationList.get(i).deptName;
                    deptBean.peopleList = new ArrayList<>();
                    List<CadreAssessmentCommitPeopleBean.Option> options = collaborationList.get(i).options;
                    for (int j = 0; j < options.size(); j++) {
                        BaseDeptPeopleBean.People people = new BaseDeptPeopleBean.People();
                        people.userId = options.get(j).eid;
                        people.userName = options.get(j).ename;
                        people.userHead = options.get(j).imgPath;
                        deptBean.peopleList.add(people);
                        //用于选人
                        BaseSelectPeopleBean selectPeopleBean = new BaseSelectPeopleBean();
                        selectPeopleBean.userId = options.get(j).eid;
                        selectPeopleBean.userName = options.get(j).ename;
                        selectPeopleBean.userHead = options.get(j).imgPath;
                        selectPeopleBean.deptId = collaborationList.get(i).deptId;
                        selectPeopleBean.deptName = collaborationList.get(i).deptName;
                        selectedPeopleList.add(selectPeopleBean);
                    }
                    collaborationGroupList.add(deptBean);
                }
                collaborationAdapter.notifyDataSetChanged();
            }
        }
    }

    @OnClick({R.id.iv_add_people, R.id.tv_save})
    public void onViewClicked(View view) {
        // Both bound views share this handler, which branches on the clicked view's id.
        switch (view.getId()) {
            case R.id.iv_add_people:
                // The current selection goes to the picker as JSON under "select"; request code 1
                // is what onActivityResult matches to pick up the answer.
                Intent intent = new Intent(getContext(), SelectDeptPeopleStep1Activity.class);
                intent.putExtra("select", GsonUtils.toJson(selectedPeopleList));
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_save:
                submit();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 1 is handled, so a cancel keeps the current
        // selection. The lists are cleared and the adapter notified before parsing, so an OK
        // result with no data, no "select" extra or an empty list leaves no collaborators, and a
        // save then sends an empty array.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            selectedPeopleList.clear();
            collaborationGroupList.clear();
            collaborationAdapter.notifyDataSetChanged();
            if (data != null) {
                String selectedUserString = data.getStringExtra("select");
                if (selectedUserString != null) {
                    List<BaseSelectPeopleBean> selectList = (List<BaseSelectPeopleBean>) GsonUtils.fromJsonList(selectedUserString, BaseSelectPeopleBean.class);
                    if (selectList != null && selectList.size() > 0) {
                        // Groups are rebuilt before the flat list is refilled; both come from the
                        // same parsed selection.
                        groupSelectedByDept(selectList);
                        selectedPeopleList.addAll(selectList);
                        collaborationAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * Buckets the selection by deptId in a HashMap, then appends one group per bucket to
     * collaborationGroupList. Group order follows the map's iteration order, not the order of
     * selection, while people in a group keep their order. A null deptId is a valid HashMap key,
     * so such people share one group. Example: A(d1), B(d2), C(d1) give group d1 with A, C and
     * group d2 with B. The method only appends; the caller clears the list first.
     */
    private void groupSelectedByDept(List<BaseSelectPeopleBean> selectList) {
        Map<String, List<BaseSelectPeopleBean>> map = new HashMap<>(15);
        for (int i = 0; i < selectList.size(); i++) {
            String deptId = selectList.get(i).deptId;
            if (map.containsKey(deptId)) {
                List<BaseSelectPeopleBean> selectPeopleBeen = map.get(deptId);
                if (selectPeopleBeen != null) {
                    selectPeopleBeen.add(selectList.get(i));
                }
            } else {
                List<BaseSelectPeopleBean> selectPeopleBeen = new ArrayList<>();
                selectPeopleBeen.add(selectList.get(i));
                map.put(deptId, selectPeopleBeen);
            }
        }
        for (Map.Entry<String, List<BaseSelectPeopleBean>> entry : map.entrySet()) {
            //遍历map
            String key = entry.getKey();//键
            List<BaseSelectPeopleBean> selectPeopleBeen = entry.getValue();//值
            BaseDeptPeopleBean peopleBean = new BaseDeptPeopleBean();
            peopleBean.peopleList = new ArrayList<>();
            peopleBean.deptId = key;
            for (int s = 0; s < selectPeopleBeen.size(); s++) {
                BaseDeptPeopleBean.People people = new BaseDeptPeopleBean.People();
                // deptName is rewritten for every person, so the group ends with the name of the
                // last person in its bucket.
                peopleBean.deptName = selectPeopleBeen.get(s).deptName;
                people.userId = selectPeopleBeen.get(s).userId;
                people.userName = selectPeopleBeen.get(s).userName;
                people.userHead = selectPeopleBeen.get(s).userHead;
                peopleBean.peopleList.add(people);
            }

            collaborationGroupList.add(peopleBean);
        }
    }

    /**
     * Turns each group back into a CadreAssessmentCommitPeopleBean whose options carry eid, ename
     * and imgPath, with edept set to the group's deptId. The whole list is sent as one JSON string
     * along with appraisalId; an empty group list sends an empty array.
     */
    private void submit() {
        List<CadreAssessmentCommitPeopleBean> collaborationList = new ArrayList<>();
        for (int i = 0; i < collaborationGroupList.size(); i++) {
            CadreAssessmentCommitPeopleBean commitBean = new CadreAssessmentCommitPeopleBean();
            commitBean.deptId = collaborationGroupList.get(i).deptId;
            commitBean.deptName = collaborationGroupList.get(i).deptName;
            commitBean.options = new ArrayList<>();
            List<BaseDeptPeopleBean.People> peopleBeenList = collaborationGroupList.get(i).peopleList;
            for (int j = 0; j < peopleBeenList.size(); j++) {
                CadreAssessmentCommitPeopleBean.Option option = new CadreAssessmentCommitPeopleBean.Option();
                option.eid = peopleBeenList.get(j).userId;
                option.ename = peopleBeenList.get(j).userName;
                option.edept = collaborationGroupList.get(i).deptId;
                option.imgPath = peopleBeenList.get(j).userHead;
                commitBean.options.add(option);
            }
            collaborationList.add(commitBean);
        }

        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build()
                .create(PartyApiService.class)
                .updateCollaborationUsers(appraisalId, GsonUtils.toJson(collaborationList))
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(getActivity(), new ResultCallback() {

                    @Override
                    public void onNext(Object responseBody) {
                        // The response is cast to Integer, but onSaved does not use the value.
                        onSaved((Integer) responseBody);
                    }

                    public void onSaved(Integer integer) {
                        Toast.makeText(MyApplication.getmContext(), "保存成功", Toast.LENGTH_SHORT).show();
                        // After the toast, an event is posted so listeners can refresh the
                        // assessment list, then the hosting activity is closed if getActivity
                        // still returns one.
                        EventBusHelper.getInstance().post(new NotifyCadreAssessmentListBean());
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }

                    @Override
                    public void onError(Throwable ex) {
                        // A failed save only shows the exception message; the screen stays open
                        // with its current groups.
                        Toast.makeText(MyApplication.getmContext(), ex.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_cadre_assessment_cooperation_people_manage;
    }

    @Override
    public void initListener() {

    }
}
