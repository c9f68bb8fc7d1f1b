/*
 * Creates a comprehensive cadre assessment: the user enters a title and content, picks a deadline,
 * chooses appraisal items from a library screen, and chooses evaluators and participants from a
 * people picker. Each picker is launched with startActivityForResult and the current selection as
 * JSON under "select", and onActivityResult replaces that selection with the returned JSON.
 * Selected people are held twice, as a flat list sent back to the picker and as department groups
 * shown by the adapters and sent on save. initListener attaches to appraisalAdapter, so initView
 * must run before it. commitAssessment turns the groups and item ids into request fields and posts
 * them. On success it broadcasts a list-refresh event and closes the screen.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.base.BaseDeptPeopleBean;
import com.taldedor.intelligentparty.bean.BaseSelectPeopleBean;
import com.taldedor.intelligentparty.bean.QuestionnairePublishBean;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.targetmanage.adapter.BaseDeptPeopleAdapter;
import com.taldedor.intelligentparty.view.cadre.assessment.adapter.ComprehensiveAppraisalCheckListAdapter;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.CadreAssessmentCommitPeopleBean;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.NotifyCadreAssessmentListBean;
import com.taldedor.intelligentparty.view.people.activity.SelectDeptPeopleStep1Activity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.EventBusHelper;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.Result2SchedulerTransformer;
import unnamed.RetrofitClient;
import com.jaeger.library.StatusBarUtil;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

public class AddCadreAssessmentComprehensiveAppraisalActivity extends BaseActivity2 {
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.et_title)
	VoiceEditText etTitle;
	@BindView(R.id.tv_deadline)
	TextView tvDeadline;
	@BindView(R.id.tv_commit)
	TextView tvCommit;
	@BindView(R.id.et_content)
	VoiceEditText etContent;
	@BindView(R.id.rv_participation_people)
	RecyclerView rvParticipationPeople;
	@BindView(R.id.rv_assessment_list)
	RecyclerView rvAssessmentList;
	@BindView(R.id.rv_evaluation_people)
	RecyclerView rvEvaluationPeople;

	/**
	 * Nothing is loaded up front; all data comes from the pickers launched in onViewClicked.
	 */
	@Override
	public void initData() {
	}

	/**
	 * Built once in initListener and reused for every deadline pick; onViewClicked assumes it
	 * already exists.
	 */
	private TimePickerView timePicker;

	@Override
	public void initView() {
		assessmentId = getIntent().getStringExtra("id");
		tvTitle.setText("添加综合考评");
		StatusBarUtil.setTransparent(this);
		StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
		tvCommit.setText("保存");
		tvCommit.setVisibility(View.VISIBLE);
		tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));

		// Nested scrolling is turned off on each list so they scroll with their container rather
		// than on their own.
		rvAssessmentList.setNestedScrollingEnabled(false);
		rvAssessmentList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
		appraisalList = new ArrayList<>();
		// onActivityResult and the delete listener change appraisalList in place and then notify
		// this adapter, rather than giving it a new list.
		appraisalAdapter = new ComprehensiveAppraisalCheckListAdapter(this, appraisalList, true);
		rvAssessmentList.setAdapter(appraisalAdapter);

		selectedEvaluationPeople = new ArrayList<>();
		rvEvaluationPeople.setNestedScrollingEnabled(false);
		rvEvaluationPeople.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
		evaluationDepts = new ArrayList<>();
		// evaluationDepts is cleared and refilled in place by onActivityResult, which then calls
		// refresh on this adapter; the participation list below works the same way.
		evaluationAdapter = new BaseDeptPeopleAdapter(this, evaluationDepts, true);
		rvEvaluationPeople.setAdapter(evaluationAdapter);

		selectedParticipationPeople = new ArrayList<>();
		rvParticipationPeople.setNestedScrollingEnabled(false);
		rvParticipationPeople.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
		participationDepts = new ArrayList<>();
		participationAdapter = new BaseDeptPeopleAdapter(this, participationDepts, true);
		rvParticipationPeople.setAdapter(participationAdapter);
	}

	@Override
	public void initListener() {
		timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date, View v) {
				// Minute precision matches the pattern that onViewClicked and commitAssessment use
				// to parse the deadline back.
				SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
				// The view handed to show() comes back here as v, and onViewClicked only hands in
				// tvDeadline.
				if (v.getId() == R.id.tv_deadline) {
					// A time earlier than now is rejected with a toast and the previous deadline
					// text is kept; for example, choosing 09:00 at 09:30 leaves the field
					// unchanged.
					if (System.currentTimeMillis() > date.getTime()) {
						Toast.makeText(AddCadreAssessmentComprehensiveAppraisalActivity.this, "截止日期不能小于当前时间", Toast.LENGTH_SHORT).show();
					} else {
						tvDeadline.setText(dateFormat.format(date));
					}
				}
			}
		})
				.setType(new boolean[]{true, true, true, true, true, false})
				.build();
		// The position comes from the adapter; the item is removed from the shared list and the
		// whole list is redrawn.
		appraisalAdapter.setOnDeleteListener(new ComprehensiveAppraisalCheckListAdapter.DeleteListener() {
			@Override
			public void onDelete(int position) {
				appraisalList.remove(position);
				appraisalAdapter.notifyDataSetChanged();
			}
		});
	}

	private String assessmentId;
	/**
	 * Chosen appraisal items; their examination_id values become the comma-joined id string sent
	 * on save.
	 */
	private List<QuestionnairePublishBean> appraisalList;
	private ComprehensiveAppraisalCheckListAdapter appraisalAdapter;

	/**
	 * Flat selection sent back to the people picker, while evaluationDepts holds the same people
	 * grouped by department for display and for the request.
	 */
	private List<BaseSelectPeopleBean> selectedEvaluationPeople;
	private List<BaseDeptPeopleBean> evaluationDepts;
	private BaseDeptPeopleAdapter evaluationAdapter;

	/**
	 * Same pairing as the evaluation fields, for participants; the two are kept in step only by
	 * request code 2 in onActivityResult.
	 */
	private List<BaseSelectPeopleBean> selectedParticipationPeople;
	private List<BaseDeptPeopleBean> participationDepts;
	private BaseDeptPeopleAdapter participationAdapter;

	/**
	 * Request codes 1, 2 and 3 launched here must match the branches in onActivityResult.
	 */
	@OnClick({R.id.iv_back, R.id.ll_select_date, R.id.tv_cancel, R.id.iv_add_evaluation_people, R.id.iv_add_participation_people, R.id.tv_commit, R.id.ll_add_appraisal})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_back:
			case R.id.tv_cancel:
				finish();
				break;
			case R.id.ll_select_date:
				// Both inputs lose the soft keyboard before the picker dialog opens.
				hideKeyboard(etTitle);
				hideKeyboard(etContent);
				// The picker starts at the current deadline if one was chosen, otherwise at now;
				// the text is parsed with the same pattern onTimeSelect writes.
				Calendar endDate = Calendar.getInstance();
				String date1 = tvDeadline.getText().toString().trim();
				if (!TextUtils.isEmpty(date1))
					endDate.setTime(DateUtil.string2date(date1, "yyyy-MM-dd HH:mm"));
				timePicker.setDate(endDate);
				timePicker.show(tvDeadline);
				break;
			case R.id.iv_add_evaluation_people:
				Intent intent1 = new Intent(AddCadreAssessmentComprehensiveAppraisalActivity.this, SelectDeptPeopleStep1Activity.class);
				// The current evaluators travel to the picker as JSON under the same "select" key
				// that onActivityResult reads back.
				intent1.putExtra("select", GsonUtils.toJson(selectedEvaluationPeople));
				startActivityForResult(intent1, 1);
				break;
			case R.id.iv_add_participation_people:
				Intent intent2 = new Intent(AddCadreAssessmentComprehensiveAppraisalActivity.this, SelectDeptPeopleStep1Activity.class);
				intent2.putExtra("select", GsonUtils.toJson(selectedParticipationPeople));
				startActivityForResult(intent2, 2);
				break;
			case R.id.ll_add_appraisal:
				Intent intent3 = new Intent(AddCadreAssessmentComprehensiveAppraisalActivity.this, CadreAssessmentAppraisalLibrarySelectActivity.class);
				// The library screen also receives the literal type "2" and the current items as
				// JSON.
				intent3.putExtra("appraisalType", "2");
				intent3.putExtra("select", GsonUtils.toJson(appraisalList));
				startActivityForResult(intent3, 3);
				break;
			case R.id.tv_commit:
				commitAssessment();
				break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A result that is not OK leaves all selections untouched.
		super.onActivityResult(requestCode, resultCode, data);
		// An OK evaluator result first clears both the groups and the flat list, so a missing
		// intent, missing extra or empty list empties the selection instead of keeping the old
		// one.
		if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
			evaluationDepts.clear();
			selectedEvaluationPeople.clear();
			if (null != data) {
				String selectedPeopleJson = data.getStringExtra("select");
				if (null != selectedPeopleJson) {
					List<BaseSelectPeopleBean> selectedPeople = GsonUtils.fromJsonList(selectedPeopleJson, BaseSelectPeopleBean.class);
					if (selectedPeople != null && selectedPeople.size() > 0) {
						// groupPeopleByDept appends to evaluationDepts, which was cleared above,
						// so groups are never duplicated across picks.
						groupPeopleByDept(1, selectedPeople);
						selectedEvaluationPeople.addAll(selectedPeople);
					}
				}
			}
			evaluationAdapter.refresh();
		} else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
			participationDepts.clear();
			selectedParticipationPeople.clear();
			if (null != data) {
				String selectedPeopleJson = data.getStringExtra("select");
				if (null != selectedPeopleJson) {
					List<BaseSelectPeopleBean> selectedPeople = GsonUtils.fromJsonList(selectedPeopleJson, BaseSelectPeopleBean.class);
					if (selectedPeople != null && selectedPeople.size() > 0) {
						groupPeopleByDept(2, selectedPeople);
						selectedParticipationPeople.addAll(selectedPeople);
					}
				}
			}
			participationAdapter.refresh();
		} else if (requestCode == 3 && resultCode == Activity.RESULT_OK && null != data) {
			String selectedAppraisalJson = data.getStringExtra("select");
			if (null != selectedAppraisalJson) {
				List<QuestionnairePublishBean> selectedAppraisal = GsonUtils.fromJsonList(selectedAppraisalJson, QuestionnairePublishBean.class);
				appraisalList.clear();
				if (selectedAppraisal != null) {
					appraisalList.addAll(selectedAppraisal);
				}
				appraisalAdapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * 将参与者列表或考评人列表按照部门分组
	 *
	 * @param type           1、考评人    2、参与者
	 * @param selectedPeople 参评者列表或者被评价者列表
	 */
	private void groupPeopleByDept(int type, List<BaseSelectPeopleBean> selectedPeople) {
		// The first pass buckets people by deptId; for example, A(d1), B(d2), C(d1) gives d1→[A,
		// C] and d2→[B]. A null deptId forms its own bucket, because HashMap accepts a null key.
		Map<String, List<BaseSelectPeopleBean>> maps = new HashMap<>(15);
		for (int i = 0; i < selectedPeople.size(); i++) {
			String deptId = selectedPeople.get(i).deptId;
			if (maps.containsKey(deptId)) {
				List<BaseSelectPeopleBean> value = maps.get(deptId);
				if (null != value) {
					value.add(selectedPeople.get(i));
				}
			} else {
				List<BaseSelectPeopleBean> temp = new ArrayList<>();
				temp.add(selectedPeople.get(i));
				maps.put(deptId, temp);
			}
		}
		// The second pass builds one BaseDeptPeopleBean per bucket. Departments come out in
		// HashMap order, not selection order, while people keep their order within a department.
		for (Map.Entry<String, List<BaseSelectPeopleBean>> item : maps.entrySet()) {
			String deptId = item.getKey();
			List<BaseSelectPeopleBean> temp = item.getValue();
			BaseDeptPeopleBean bean = new BaseDeptPeopleBean();
			bean.peopleList = new ArrayList<>();
			bean.deptId = deptId;
			for (int j = 0; j < temp.size(); j++) {
				BaseDeptPeopleBean.People people = new BaseDeptPeopleBean.People();
				// deptName is overwritten for each person, so the group takes its last member's
				// department name, while deptId comes from the map key.
				bean.deptName = temp.get(j).deptName;
				people.userId = temp.get(j).userId;
				people.userName = temp.get(j).userName;
				people.userHead = temp.get(j).userHead;
				bean.peopleList.add(people);
			}
			// Type values other than 1 or 2 build groups but add them nowhere.
			if (type == 1) {
				evaluationDepts.add(bean);
			} else if (type == 2) {
				participationDepts.add(bean);
			}
		}
	}

	/**
	 * Only the title is checked for emptiness here; empty item or people lists are still sent.
	 */
	private void commitAssessment() {
		String title = etTitle.getText().toString().trim();
		String content = etContent.getText().toString().trim();
		String deadline = tvDeadline.getText().toString().trim();

		if (TextUtils.isEmpty(title)) {
			Toast.makeText(this, "请输入标题", Toast.LENGTH_SHORT).show();
			return;
		}

		// The deadline is checked again because time may have passed since it was picked; if
		// parsing gives null, the check is skipped.
		Date date = DateUtil.string2date(deadline, "yyyy-MM-dd HH:mm");
		if (null != date && date.getTime() < System.currentTimeMillis()) {
			Toast.makeText(this, "截止日期不能小于当前时间", Toast.LENGTH_SHORT).show();
			return;
		}

		// Joins examination ids with commas and drops the trailing one: ids 12 and 15 give
		// "12,15," and then "12,15", while no items give an empty string.
		StringBuilder needenceBuilder = new StringBuilder();
		for (int i = 0; i < appraisalList.size(); i++) {
			needenceBuilder.append(appraisalList.get(i).examination_id).append(",");
		}
		if (needenceBuilder.length() > 0) {
			needenceBuilder.deleteCharAt(needenceBuilder.length() - 1);
		}

		// Each department group becomes a commit bean, with userId, userName and userHead mapped
		// to eid, ename and imgPath; the lists are then sent as JSON strings.
		List<CadreAssessmentCommitPeopleBean> evaluators = new ArrayList<>();
		for (int i = 0; i < evaluationDepts.size(); i++) {
			CadreAssessmentCommitPeopleBean bean = new CadreAssessmentCommitPeopleBean();
			bean.deptId = evaluationDepts.get(i).deptId;
			bean.deptName = evaluationDepts.get(i).deptName;
			bean.options = new ArrayList<>();
			List<BaseDeptPeopleBean.People> peopleList = evaluationDepts.get(i).peopleList;
			for (int j = 0; j < peopleList.size(); j++) {
				CadreAssessmentCommitPeopleBean.Option option = new CadreAssessmentCommitPeopleBean.Option();
				option.eid = peopleList.get(j).userId;
				option.ename = peopleList.get(j).userName;
				option.imgPath = peopleList.get(j).userHead;
				bean.options.add(option);
			}
			evaluators.add(bean);
		}

		List<CadreAssessmentCommitPeopleBean> attendees = new ArrayList<>();
		for (int i = 0; i < participationDepts.size(); i++) {
			CadreAssessmentCommitPeopleBean bean = new CadreAssessmentCommitPeopleBean();
			bean.deptId = participationDepts.get(i).deptId;
			bean.deptName = participationDepts.get(i).deptName;
			bean.options = new ArrayList<>();
			List<BaseDeptPeopleBean.People> peopleList = participationDepts.get(i).peopleList;
			for (int j = 0; j < peopleList.size(); j++) {
				CadreAssessmentCommitPeopleBean.Option option = new CadreAssessmentCommitPeopleBean.Option();
				option.eid = peopleList.get(j).userId;
				option.ename = peopleList.get(j).userName;
				option.imgPath = peopleList.get(j).userHead;
				bean.options.add(option);
			}
			attendees.add(bean);
		}
		// A Retrofit instance is derived from the shared client with the Java base URL for this
		// call. The first argument is null, and the literal "2" is sent alongside the title and
		// content.
		RetrofitClient.getRetrofit().newBuilder()
				.baseUrl(UrlUtil.getBaseUrlJava())
				.build()
				.create(PartyApiService.class)
				.insertOrUpdateCadreAssessment(
						null,
						GsonUtils.toJson(evaluators),
						GsonUtils.toJson(attendees),
						title, content, "2",
						deadline,
						needenceBuilder.toString())
				.compose(new Result2SchedulerTransformer<>())
				.subscribe(new ProgressSubscriber(this, new ResultCallback() {
					@Override
					public void onNext(Object o) {
						// handleSaveResult ignores its argument, so any emission counts as a
						// successful save.
						handleSaveResult((Integer) o);
					}

					public void handleSaveResult(Integer result) {
						// Posts a NotifyCadreAssessmentListBean event for any listeners, shows a
						// success toast and closes this screen.
						EventBusHelper.getInstance().post(new NotifyCadreAssessmentListBean());
						Toast.makeText(MyApplication.getmContext(), "保存成功", Toast.LENGTH_SHORT).show();
						AddCadreAssessmentComprehensiveAppraisalActivity.this.finish();
					}

					@Override
					public void onError(Throwable e) {
						// On failure the screen stays open with its inputs, and the error message
						// is shown through the application context.
						Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
					}
				}));
	}

	private void hideKeyboard(View v) {
		// Hides the keyboard for the window that holds the given view, using that view's window
		// token.
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}

	@Override
	public int getLayout() {
		return R.layout.activity_add_cadre_assessment_comprehensive_appraisal;
	}
}
