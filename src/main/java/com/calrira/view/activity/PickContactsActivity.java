/*
 * Lets the user pick people from a department tree and returns them to the caller. Type 0 picks
 * one person; any other type keeps a running list of choices. Each department tap pushes the
 * current department onto deptStack and loads the child's lists through getPeopleList. The back
 * key reloads the department on top of the stack, and handleResult pops it once the load succeeds.
 * Choices live in selectedBeans, which is seeded from the caller's list and matched by person id
 * plus department id. Checked marks are reapplied from that list on every load.
 */
package com.calrira.view.activity;

import rx.Subscriber;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calrira.R;
import com.calrira.base.BaseLibActivity;
import com.calrira.bean.DeptBean;
import com.calrira.bean.PickLinkmanBean;
import com.calrira.bean.SelectBean;
import com.calrira.view.ListViewForScrollView;
import com.calrira.view.TitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.schedulers.Schedulers;

import unnamed.ContactsService;
import unnamed.LinkmanDeptAdapter;
import unnamed.LinkmanAdapter;
import unnamed.RetrofitClient;
import rx.android.schedulers.AndroidSchedulers;
import unnamed.UserInfoUtils;

public class PickContactsActivity extends BaseLibActivity {

	ListViewForScrollView contactsListView;
	ListViewForScrollView deptListView;

	private List<PickLinkmanBean.Dept_data> deptList;
	private List<PickLinkmanBean.Linkman_data> linkmanList;

	private int type;// 0.单选 1.多选
	/**
	 * Department id sent on the first load, when getPeopleList(false) is called from initData.
	 */
	private String deptId = "0";
	private String deptName = "";
	/**
	 * Set by a tap in single mode, and overwritten by every addContants call in multi mode.
	 */
	private SelectBean selectedBean;
	/**
	 * Entries are keyed by person id and department id, so the same person picked in two
	 * departments gives two entries.
	 */
	private List<SelectBean> selectedBeans = new ArrayList<>();
	private List<SelectBean> beforeSelectBeans = new ArrayList<>();
	/**
	 * Departments above the current one, as (id, name) pairs; the last entry is where the back key
	 * returns.
	 */
	private List<DeptBean> deptStack = new ArrayList<>();
	private LinkmanAdapter linkmanAdapter;
	private LinkmanDeptAdapter deptAdapter;
	private CheckBox allCheckBox;
	private LinearLayout contactsLayout;

	@Override
	public int getLayoutId() {
		return R.layout.activity_pick_contacts;
	}

	/**
	 * The list is cast to Serializable, so callers must pass a serializable List such as
	 * ArrayList; the result comes back through onActivityResult with requestCode.
	 */
	public static void start(Activity activity, int requestCode, int type, List<SelectBean> beans) {
		Intent intent = new Intent(activity, PickContactsActivity.class);
		intent.putExtra("type", type);
		intent.putExtra("befo_selectBeans", (Serializable) beans);
		activity.startActivityForResult(intent, requestCode);
	}

	@Override
	public void initView() {
		type = getIntent().getIntExtra("type", 0);
		// This is null when the extra is absent, which the guard below allows for; the entries are
		// copied into selectedBeans rather than shared as one list.
		beforeSelectBeans = (List<SelectBean>) getIntent().getSerializableExtra("befo_selectBeans");
		if (beforeSelectBeans != null && beforeSelectBeans.size() > 0) {
			selectedBeans.addAll(beforeSelectBeans);
		}
		initTitleBar("选择人员",R.id.titlebar);
		((TextView) titleBar.addAction(new TitleBar.TextAction("保存") {
			@Override
			public void performAction(View view) {
				if(selectedBeans.size() == 0){
					Toast.makeText(PickContactsActivity.this,"请选择人员",Toast.LENGTH_LONG).show();
				}else{
					save(type);
				}
			}
		})).setTextColor(Color.WHITE);

		contactsListView = findViewById(R.id.lv_contacts);
		deptListView = findViewById(R.id.lv_dept);
		allCheckBox = findViewById(R.id.all_contants_checkbox);
		contactsLayout = findViewById(R.id.linearLayout);
	}

	/**
	 * Type 0 returns the single bean under "linkman"; other types return the whole list under
	 * "selectBeans". The result is set before finish so the caller receives it.
	 */
	public void save(int type) {
		if (type == 0) { //单选
			if (selectedBean == null) {
				this.finish();
			} else {
				Bundle bundle = new Bundle();
				bundle.putSerializable("linkman", selectedBean);
				setResult(RESULT_OK, new Intent().putExtras(bundle));
			}

		} else {
			setResult(RESULT_OK, new Intent().putExtra("selectBeans", (Serializable) selectedBeans));
		}
		this.finish();
	}

	@Override
	public void initData() {
		getPeopleList(false);
		if (type != 0) {
			setCheckAllListener();
		}
		contactsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// In single mode, one tap builds the bean from the tapped row and the current
				// department, then closes the screen straight away.
				if (type == 0) {
					selectedBean = new SelectBean();
					selectedBean.setDeptid(deptId);
					selectedBean.setDeptname(deptName);
					selectedBean.setId(linkmanList.get(position).getId());
					selectedBean.setName(linkmanList.get(position).getName());
					selectedBean.setUser_header(linkmanList.get(position).getUser_header());
					save(type);
				} else {
					if (selectedBeans == null) {
						selectedBeans = new ArrayList<>();
					}
					// 如果已经是选中状态
					if (linkmanList.get(position).isChecked()) {
						linkmanList.get(position).setChecked(false);
						linkmanAdapter.updateData(linkmanList, type);
						removeContants(position);
					} else {// 如果没选中，再选中时
						addContants(position);
						linkmanList.get(position).setChecked(true);
						// Re-counts the checked rows to sync the select-all box, e.g. with 3 rows
						// and 2 already checked, checking the third gives count 3 and ticks the
						// box.
						int count = 0;
						for (int i = 0; i < linkmanList.size(); i++) {
							if (linkmanList.get(i).isChecked()) {
								count++;
							}
						}
						if (count == linkmanList.size()) {
							allCheckBox.setChecked(true);
						}else{
							allCheckBox.setChecked(false);
						}
						linkmanAdapter.updateData(linkmanList, type);
					}
				}
			}
		});
		deptListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The current department is pushed before it is replaced and before the request is
				// sent, so it stays on the stack even if the load fails.
				deptStack.add(new DeptBean(deptId, deptName));
				deptId = deptList.get(position).getDept_Id();
				deptName = deptList.get(position).getDept_name();
				getPeopleList(false);
			}
		});
		titleBar.setLeftClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				save(type);
			}

		});
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Keys other than back keep their default handling.
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return super.onKeyDown(keyCode, event);
		}
		// The back key is consumed here. At the top level, with an empty stack, it
		// saves and closes the screen.
		if (deptStack.size() == 0) {
			save(type);
		} else {
			// The parent id and name are restored and the stack entry popped in handleResult, and
			// only after a response with code 0, so a failed request leaves both as they were.
			getPeopleList(true);
		}
		return true;
	}

	/*勾选全选的监听事件*/
	private void setCheckAllListener() {

		allCheckBox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//勾选全选
				if (allCheckBox.isChecked() && linkmanList.size() != 0) {

					// Only unchecked rows are added, so people already checked in this department
					// do not get a second entry.
					for (int i = 0; i < linkmanList.size(); i++) {
						if(!linkmanList.get(i).isChecked()){
							linkmanList.get(i).setChecked(true);
							SelectBean selectBean = new SelectBean();
							selectBean.setDeptid(deptId);
							selectBean.setDeptname(deptName);
							selectBean.setId(linkmanList.get(i).getId());
							selectBean.setName(linkmanList.get(i).getName());
							selectBean.setUser_header(linkmanList.get(i).getUser_header());
							selectedBeans.add(selectBean);
						}
					}
					linkmanAdapter.updateData(linkmanList, type);


					//取消全选
				} else if (!allCheckBox.isChecked() && linkmanList.size() != 0 ){
					// Unticking select-all clears every row and drops each selection whose id
					// matches a row and whose department is the current one; selections made in
					// other departments stay.
					for (int i = 0; i < linkmanList.size(); i++) {
						linkmanList.get(i).setChecked(false);
						for (int j = 0; j < selectedBeans.size(); j++) {
							if (linkmanList.get(i).getId().equals(selectedBeans.get(j).getId()) && selectedBeans.get(j).getDeptid().equals(deptId)) {
								selectedBeans.remove(selectedBeans.get(j));
							}
						}
					}
					linkmanAdapter.updateData(linkmanList, type);


				}
			}
		});
	}

	/*删除一个通讯录联系人，若是点击勾选或之前选择的时候，则去掉勾选*/
	public void removeContants(int position) {
		PickLinkmanBean.Linkman_data result = linkmanList.get(position);
		// Walks backwards so each removal does not shift indices still to be visited, which lets
		// every matching entry go.
		for (int i = selectedBeans.size() - 1; i >= 0; i--) {
			// This matches on id and dept, as the select-all path does.
			if (result.getId().equals(selectedBeans.get(i).getId()) && selectedBeans.get(i).getDeptid().equals(deptId)) {
				selectedBeans.remove(i);
			}
		}
		// Once one row is unchecked, not all rows are checked.
		allCheckBox.setChecked(false);
	}

	/*添加一个联系人，进行勾选之后的调用*/
	public void addContants(int position) {
		// The new bean also replaces selectedBean, so after several picks it holds the last one.
		selectedBean = new SelectBean();
		selectedBean.setDeptid(deptId);
		selectedBean.setDeptname(deptName);
		selectedBean.setId(linkmanList.get(position).getId());
		selectedBean.setName(linkmanList.get(position).getName());
		selectedBean.setUser_header(linkmanList.get(position).getUser_header());
		selectedBeans.add(selectedBean);
	}

	/**
	 * The request runs on the io scheduler and its callbacks on the main thread. With isBack set,
	 * it asks for the department on top of the stack without popping it, so the caller must make
	 * sure the stack is not empty.
	 */
	public void getPeopleList(final boolean isBack) {
		String pid = UserInfoUtils.getUserId(this);
		String uid = UserInfoUtils.getUserId(this);
		RetrofitClient.getRetrofit()
				.create(ContactsService.class)
				.getLinkmanList(UserInfoUtils.getUserId(this),
						UserInfoUtils.getUserId(this),
						isBack ? deptStack.get(deptStack.size() - 1).deptid : deptId)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<PickLinkmanBean>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onNext(PickLinkmanBean bean) {
						handleResult(bean);
					}

					@Override
					public void onError(Throwable t) {
						// A failed request only shows its message; deptId, deptName and the stack
						// stay as they were.
						Toast.makeText(PickContactsActivity.this,t.getMessage(),Toast.LENGTH_LONG).show();
					}

					public void handleResult(PickLinkmanBean data) {

						if (data.getCode() == 0) {
							// The stack is popped only for a successful back load, so the screen
							// moves up a level only once the parent's data has arrived.
							if (deptStack.size() > 0 && isBack) {
								deptId = deptStack.get(deptStack.size() - 1).deptid;
								deptName = deptStack.get(deptStack.size() - 1).deptname;
								deptStack.remove(deptStack.size() - 1);
							}

							// Cleared first, then ticked again below only if every row of the new
							// list turns out to be checked.
							allCheckBox.setChecked(false);
							PickLinkmanBean.Data result = data.getData();
							// When both lists are null, a toast is shown and the lists are hidden.
							// The adapters keep the previous dept's data.
							if (result.getDept_data() == null && result.getLinkman_data() == null) {
								Toast.makeText(PickContactsActivity.this,"暂无人员",Toast.LENGTH_LONG).show();
								contactsLayout.setVisibility(View.GONE);
								contactsListView.setVisibility(View.GONE);
								deptListView.setVisibility(View.GONE);
							} else {
								deptList = new ArrayList<>();
								linkmanList = new ArrayList<>();
								deptList = result.getDept_data();
								// Either list may be null in the response; each null list hides
								// its own view further down.
								linkmanList = result.getLinkman_data();
								//添加已选择人员的处理
								if (selectedBeans != null && selectedBeans.size() != 0 && linkmanList != null && linkmanList.size() != 0) {
									for (int i = 0; i < selectedBeans.size(); i++) {

										for (int j = 0; j < linkmanList.size(); j++) {
											if (selectedBeans.get(i).getId().equals(linkmanList.get(j).getId())&&selectedBeans.get(i).getDeptid().equals(deptId)) {
												linkmanList.get(j).setChecked(true);
											}
										}
									}
									int count = 0;
									for (int i = 0; i < linkmanList.size(); i++) {
										if (linkmanList.get(i).isChecked()) {
											count++;
										}
									}
									// All rows checked means select-all is ticked, e.g. 4 of 4
									// rows checked; 3 of 4 leaves it clear.
									if (count == linkmanList.size()) {
										allCheckBox.setChecked(true);
									} else {
										allCheckBox.setChecked(false);
									}
								}

								if (linkmanList == null) {
									contactsLayout.setVisibility(View.GONE);
									contactsListView.setVisibility(View.GONE);
								} else {
									// The layout holding the select-all box is shown only in multi
									// mode; the list itself is shown in both modes.
									if (type != 0) {
										contactsLayout.setVisibility(View.VISIBLE);
									}
									contactsListView.setVisibility(View.VISIBLE);
									// Called on every load with people, whatever the type;
									// setOnClickListener replaces the earlier listener, so clicks
									// are handled once.
									setCheckAllListener();
									// Each adapter is built on the first load that has data and
									// refreshed with updateData after that.
									if (linkmanAdapter == null) {
										linkmanAdapter = new LinkmanAdapter(PickContactsActivity.this, linkmanList, type);
										contactsListView.setAdapter(linkmanAdapter);
									} else {
										linkmanAdapter.updateData(linkmanList, type);
									}
								}

								if (deptList == null) {
									deptListView.setVisibility(View.GONE);
								} else {
									deptListView.setVisibility(View.VISIBLE);
									if (deptAdapter == null) {
										deptAdapter = new LinkmanDeptAdapter(PickContactsActivity.this, deptList);
										deptListView.setAdapter(deptAdapter);
									} else {
										deptAdapter.updateData(deptList);
									}
								}
							}

						} else {
							// A nonzero code shows the server's message and, as with onError,
							// leaves the department and stack unchanged.
							Toast.makeText(PickContactsActivity.this,data.getMsg(),Toast.LENGTH_LONG).show();
						}
					}
				});
	}

}
