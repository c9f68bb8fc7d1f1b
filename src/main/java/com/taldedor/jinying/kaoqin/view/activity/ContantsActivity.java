/*
 * Lists contacts grouped by department and lets the user search them by name; tapping a person
 * opens PersonCollectActivity with that user's id. getPeopleList fetches all contacts and splits
 * them into two parallel lists, department names and each department's members at the same index,
 * which feed an expandable list. Typing in the search box runs filterContacts, which swaps the
 * grouped list for a flat list of name matches and a match count. A title bar action replaces this
 * screen with AccessRecordCollectActivity, and the alive flag stops a late response from toasting
 * or rebuilding lists once the activity is destroyed.
 */
package com.taldedor.jinying.kaoqin.view.activity;

import rx.Subscriber;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.taldedor.intelligentparty.R;
import com.taldedor.jinying.kaoqin.base.BaseActivity;
import com.taldedor.jinying.kaoqin.bean.AllLinkmanBean;
import com.taldedor.intelligentparty.ui.view.CustomEditText;
import com.calrira.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

import rx.schedulers.Schedulers;

import unnamed.ApiClient2;
import unnamed.ApiService;
import unnamed.ContactsExpandableAdapter;
import unnamed.ContactsAdapter2;
import unnamed.UserInfoUtils;
import unnamed.ToastUtils;
import rx.android.schedulers.AndroidSchedulers;

public class ContantsActivity extends BaseActivity {

    ExpandableListView groupListView;
    ListView searchListView;
    TextView countView;
    CustomEditText searchInput;
    ImageView searchIcon;
    EditText searchEdit;
    ImageView voiceIcon;
    /**
     * True while the activity is in use: set again in onResume and cleared in onDestroy; the
     * request callbacks check it before touching the UI.
     */
    private boolean alive = true;
    /**
     * deptNames.get(i) names the department whose members are emlists.get(i); both are rebuilt
     * together on each successful load.
     */
    List<String> deptNames;
    List<List<AllLinkmanBean.Emlist>> emlists;
    private ContactsExpandableAdapter groupAdapter;
    private ContactsAdapter2 searchAdapter;
    private List<AllLinkmanBean.Data> data;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_contants;
    }



    @Override
    public void initView() {
        groupListView = findViewById(R.id.lv_contacts);
        searchListView = findViewById(R.id.lv_search_contacts);
        countView = findViewById(R.id.tv_num);
        searchInput = findViewById(R.id.search_input);
        searchIcon = findViewById(R.id.iv_search_gray);
        searchEdit = findViewById(R.id.et_search);
        voiceIcon = findViewById(R.id.iv_voice_tube);
        initTitleBar("人员出入记录", R.id.titlebar);
        setListeners();

    }

    @Override
    public void onResume() {
        super.onResume();
        alive = true;
    }

    private void setListeners() {


        titleBar.addAction(new TitleBar.ImageAction(R.drawable.ic_change) {
            @Override
            public void performAction(View v) {
                startActivity(new Intent(ContantsActivity.this, AccessRecordCollectActivity.class));
                // This screen is finished so it does not stay underneath the record screen it
                // opens.
                finish();
            }
        });

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit re-runs the search on the whole text, so the result list always
                // matches the current input.
                filterContacts(s.toString());

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void initData() {
        getPeopleList();

    }


    /**
     * Empty text restores the grouped list and hides the search list and count. Any other text
     * collects every member whose name contains it, counts them and binds a new adapter holding
     * just those matches.
     */
    private void filterContacts(String text) {
        List<AllLinkmanBean.Emlist> matches;
        matches = new ArrayList<>();
        //根据关键字获取联系人
        if (TextUtils.isEmpty(text)) {
            //当输入框没有内容的时候显示所有联系人和展开的group
            groupListView.setVisibility(View.VISIBLE);
            searchListView.setVisibility(View.GONE);
            countView.setVisibility(View.GONE);

        } else {
            groupListView.setVisibility(View.GONE);
            searchListView.setVisibility(View.VISIBLE);
            countView.setVisibility(View.VISIBLE);
            matches.clear();
            // Until the first load fills emlists the loop does not run, so a search shows zero
            // matches instead of failing.
            for (int i = 0; emlists != null && i < emlists.size(); i++) {
                List<AllLinkmanBean.Emlist> list = emlists.get(i);
                for (int j = 0; j < list.size(); j++) {
                    //通过关键字查询联系人
                    if (list.get(j).getName().indexOf(text.toString()) != -1) {
                        matches.add(list.get(j));
                    }
                }
            }
            countView.setText("已搜索到" + matches.size() + "个联系人");
            searchAdapter = new ContactsAdapter2(this, matches);
            searchListView.setAdapter(searchAdapter);
            searchListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    // The listener reads searchAdapter when the click happens, so the position
                    // indexes the adapter built by the latest search.
                    PersonCollectActivity.start(ContantsActivity.this, searchAdapter.getList().get(position).getUser_id());
                }
            });

        }
    }

    //获取通讯录
    public void getPeopleList() {
        showDialog();
        // Builds the service straight from the shared Retrofit instance instead of going through
        // ApiClient2.getApiService.
        ApiService apiService = ApiClient2.getRetrofit().create(ApiService.class);
        String token = UserInfoUtils.getToken(this);
        String sid = UserInfoUtils.getSid(this);
        apiService.getAllLinkman(token, sid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AllLinkmanBean>() {
                    @Override
                    public void onNext(AllLinkmanBean allLinkmanBean) {

                        handleResult(allLinkmanBean);
                    }


                    @Override
                    public void onError(Throwable e) {
                        if (alive) {
                            ToastUtils.show(ContantsActivity.this, getResources().getString(R.string.error_msg));
                        }
                        closeDialog();
                    }

                    @Override
                    public void onCompleted() {

                    }


                    public void handleResult(AllLinkmanBean result) {

                        // Lists are rebuilt only for code 0 while the activity is alive; other
                        // codes toast only if alive, and the dialog is closed in every case.
                        if (result.getCode() == 0 && alive) {
                            deptNames = new ArrayList<>();
                            emlists = new ArrayList<>();
                            data = result.getData();
                            for (int i = 0; i < data.size(); i++) {
                                deptNames.add(data.get(i).getDeptname());
                                emlists.add(data.get(i).getEmlist());
                            }
                            groupAdapter = new ContactsExpandableAdapter(ContantsActivity.this, deptNames, emlists);
                            groupListView.setAdapter(groupAdapter);
                            //将groupIndicator设为空，
                            groupListView.setGroupIndicator(null);
                            groupListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                                @Override
                                public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
                                    List<AllLinkmanBean.Emlist> list = emlists.get(groupPosition);
                                    PersonCollectActivity.start(ContantsActivity.this, list.get(childPosition).getUser_id());
                                    // Returning false leaves the click unconsumed after the person
                                    // screen has been started.
                                    return false;
                                }
                            });
                            // Clearing the box and calling filterContacts("") puts the screen back
                            // on the freshly built grouped list, even if a search was showing.
                            searchEdit.setText("");
                            filterContacts("");
                        } else if (alive) {
                            ToastUtils.show(ContantsActivity.this, getResources().getString(R.string.error_msg));
                        }
                        closeDialog();
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Set after super.onDestroy so any callback still pending skips its UI work.
        alive = false;
    }
}
