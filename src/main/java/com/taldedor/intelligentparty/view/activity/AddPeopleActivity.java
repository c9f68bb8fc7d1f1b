/*
 * Shows a flat contact list sorted by the first letter of each name's pinyin, with a letter side
 * bar and a search box, and returns the checked user ids as a comma list. loadContacts fetches the
 * contacts, gives each a sort letter, sorts them and copies them into filteredContacts, the list
 * the adapter displays. Typing rebuilds filteredContacts from the full list, and touching a letter
 * scrolls to that letter's first row. submitSelection reads the full list, so people checked
 * before a filter hid them still count.
 */
package com.taldedor.intelligentparty.view.activity;

import rx.Subscriber;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity;
import com.taldedor.intelligentparty.base.BasePresenter;
import com.taldedor.intelligentparty.bean.ContactsBean;
import com.taldedor.intelligentparty.ui.view.CustomEditText;
import com.taldedor.intelligentparty.ui.view.sidebar.SideBar;
import com.taldedor.intelligentparty.util.SpUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Retrofit;
import rx.schedulers.Schedulers;

import unnamed.ContactsAdapter;
import unnamed.ContactsComparator;
import unnamed.ContactsManager;
import unnamed.PartyApiService;
import unnamed.PinyinHelper;
import unnamed.RetrofitClient;
import rx.android.schedulers.AndroidSchedulers;

public class AddPeopleActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv_contacts)
    ListView lvContacts;
    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.sideBar)
    SideBar sideBar;
    @BindView(R.id.school_friend_member_search_input)
    CustomEditText customEditText;
    /**
     * Set in initView and used by loadContacts to read preferences, so it must be set before
     * loadContacts runs.
     */
    private Context context;
    private PinyinHelper pinyinHelper;
    private ContactsComparator comparator;
    private ContactsAdapter adapter;
    /**
     * Full server list; stays null until a successful response arrives.
     */
    private List<ContactsBean.Data> contacts;
    /**
     * The same list object is given to the adapter and is only cleared and refilled, never
     * reassigned, so notifyDataSetChanged shows new contents.
     */
    private List<ContactsBean.Data> filteredContacts = new ArrayList<>();
    ContactsManager contactsManager;
    @Override
    public void initData() {
        loadContacts();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        context = this;
        tvTitle.setText("人员选择");
        pinyinHelper = PinyinHelper.getInstance();
        comparator = new ContactsComparator();
        //为联系人列表添加索引
        sideBar.setTextView(dialog);
        // Released in onDestroy.
        contactsManager = new ContactsManager(this,"zh_cn");
        setupListeners();
    }

    private void setupListeners() {
        // 设置右侧触摸监听
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // No adapter exists before the contacts arrive, so side bar touches are ignored
                // until then.
                if (adapter == null) {
                    return;
                }
                // Returns -1 when no contact has the touched letter, in which case the list does
                // not move.
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    lvContacts.setSelection(position);
                }
            }
        });

        // 设置监听器，监听文本变化
        customEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                filterContacts(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @OnClick(R.id.img_back)
    public void closeActivity(View v) {
        finish();
    }

    @OnClick(R.id.btn_add_add)
    public void addPeople(View v) {
        submitSelection();
    }

    /**
     * Reads the check flags from the full contact list. With none checked it shows a toast and
     * keeps the screen open.
     */
    private void submitSelection() {
        // Before the contacts load there is nothing to select, so the same prompt as an empty
        // selection is shown.
        if (this.contacts == null) {
            toast("请选择接收人");
            return;
        }
        List<ContactsBean.Data> contacts = this.contacts;
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < contacts.size(); i++) {
            if (contacts.get(i).isCheck()) {
                sb.append(contacts.get(i).getUserId() + ",");
            }
        }
        if (TextUtils.isEmpty(sb.toString())) {
            toast("请选择接收人");
            return;
        }
        // Drops the trailing comma; ids 3 and 7 checked give "3,7".
        String userid = sb.substring(0, sb.length() - 1);
        Intent intent = new Intent();
        intent.putExtra("userid", userid);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_people;
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    /**
     * Reads token, sid and base URL from preferences, builds a Retrofit client for that base URL
     * and fetches the employee list on the io scheduler, handling the result on the main thread.
     */
    private void loadContacts() {
        String mToken = SpUtils.getString(context, "token", "");
        String mSid = SpUtils.getString(context, "sid", "");
        String apiBaseUrl = SpUtils.getString(MyApplication.getmContext(), "Base_url_net", "");
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(apiBaseUrl).build();
        PartyApiService api = retrofit.create(PartyApiService.class);
        api.getEmployeeList(mToken, mSid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((ContactsBean) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        toast(e.getMessage());
                    }

                    public void handleResponse(ContactsBean bean) {
                        if (bean.getCode() == 0) {
                            contacts = bean.getData();
                            for (int i = 0; i < contacts.size(); i++) {
                                // Takes the first character of the name's pinyin in upper case; a
                                // letter A to Z becomes the sort letter and anything else becomes
                                // "#".
                                String name = pinyinHelper.getPinyin(contacts.get(i).getName()).substring(0, 1).toUpperCase();
                                if (name.matches("[A-Z]")) {
                                    contacts.get(i).setSortLetters(name.toUpperCase());
                                } else {
                                    contacts.get(i).setSortLetters("#");
                                }
                            }
                            // 根据a-z进行排序
                            Collections.sort(contacts, comparator);
                            // The adapter is created only here, so filterContacts and the side bar
                            // do nothing before this response.
                            filteredContacts.addAll(contacts);
                            adapter = new ContactsAdapter(context, filteredContacts);
                            lvContacts.setAdapter(adapter);
                        } else {
                            toast(bean.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    /**
     * An empty query restores the full list; otherwise a contact matches when its name contains
     * the query or its pinyin starts with it, with case-sensitive comparison. Example: a
     * one-character query matches every name containing that character.
     */
    private void filterContacts(String query) {
        if (this.contacts == null || adapter == null) {
            return;
        }
        List<ContactsBean.Data> filteredList = new ArrayList<>();
        if (TextUtils.isEmpty(query)) {
            // This points at the full list itself, so the sort below reorders it in place;
            // filteredContacts is a separate list, so clearing it does not empty the source.
            filteredList = this.contacts;
        } else {
            filteredList.clear();
            for (ContactsBean.Data contact : this.contacts) {
                String name = contact.getName();
                if (name.indexOf(query.toString()) != -1 || pinyinHelper.getPinyin(name).startsWith(query.toString())) {
                    filteredList.add(contact);
                }
            }
        }
        Collections.sort(filteredList, comparator);
        filteredContacts.clear();
        filteredContacts.addAll(filteredList);
        // The adapter keeps the same list object, so refreshing it is enough to show the new rows.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        contactsManager.release();
    }
}
