/*
 * Loads a contact list from the server, sorts it by the pinyin initial of each name and shows it
 * in a sectioned ListView with a letter side bar and a search box. initData calls loadContacts,
 * which reads token, sid and the base URL from SpUtils, fetches on an io thread and delivers the
 * reply to handleResponse on the main thread. handleResponse tags each entry with a sort letter,
 * sorts the list and creates the adapter, using characterParser and pinyinComparator set up in
 * initView. The side bar and the search box both work on that adapter and on contactsList, so they
 * do nothing until a successful response has arrived.
 */
package com.taldedor.intelligentparty.view.fragment;

import rx.Subscriber;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment;
import com.taldedor.intelligentparty.base.BasePresenter;
import com.taldedor.intelligentparty.bean.ContactsBean;
import com.taldedor.intelligentparty.ui.view.CustomEditText;
import com.taldedor.intelligentparty.ui.view.sidebar.SideBar;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.view.dialog.ContactsDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.schedulers.Schedulers;

import rx.android.schedulers.AndroidSchedulers;
import unnamed.ContactsComparator;
import unnamed.ContactsPresenter;
import unnamed.ContactsSectionAdapter;
import unnamed.PartyApiService;
import unnamed.PinyinHelper;
import unnamed.RetrofitClient;

public class ContactsFragment extends BaseFragment {
    @BindView(R.id.lv_contacts)
    ListView lvContacts;
    @BindView(R.id.school_friend_sidrbar)
    SideBar sideBar;
    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.school_friend_member_search_input)
    CustomEditText customEditText;
    private ContactsSectionAdapter adapter;
    private PinyinHelper characterParser;
    private ContactsComparator pinyinComparator;
    /**
     * Full sorted list from the last successful response; filterContacts always filters from this
     * list, never from the adapter's current rows, so clearing the search text brings every entry
     * back.
     */
    private List<ContactsBean.Data> contactsList;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_contacts;
    }

    @Override
    public BasePresenter loadPresenter() {
        return createPresenter();
    }

    @Override
    public void otherViewClick(View view) {

    }

    @Override
    public void initData() {
        loadContacts();
    }

    protected ContactsPresenter createPresenter() {
        return null;
    }

    @Override
    public void initListener() {
        lvContacts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ContactsDialog contactsDialog = new ContactsDialog();
                Bundle args = new Bundle();
                // The tapped row's item is handed to ContactsDialog under the key "data"; the cast
                // means the item type must implement Serializable, or this line throws
                // ClassCastException.
                args.putSerializable("data", (Serializable) adapter.getItemAt(position));
                contactsDialog.setArguments(args);
                contactsDialog.show(getFragmentManager(), "dialog");
            }
        });
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Only the first character of the touched letter is looked up; a result of -1
                // leaves the list scrolled where it is.
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    lvContacts.setSelection(position);
                }
            }
        });
        customEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Filters on every keystroke; does nothing until handleResponse has set
                // contactsList and adapter.
                filterContacts(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void initView() {
        characterParser = PinyinHelper.getInstance();
        pinyinComparator = new ContactsComparator();
        sideBar.setTextView(dialog);
    }

    private void loadContacts() {
        // token and sid fall back to empty strings when nothing is stored, and are passed
        // unchanged to getContacts.
        String token = SpUtils.getString(getActivity(), "token", "");
        String sid = SpUtils.getString(getActivity(), "sid", "");
        String java_url = SpUtils.getString(MyApplication.getmContext(), "Base_url_net", "");
        // Derives a Retrofit from RetrofitClient.getRetrofit() with the base URL replaced by the
        // stored "Base_url_net" value, so this request goes to that host.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(java_url).build().create(PartyApiService.class)
                .getContacts(token, sid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ContactsBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any network or parsing failure only shows the exception message;
                        // contactsList and adapter keep whatever they held before.
                        toast(e.getMessage());
                    }

                    @Override
                    public void onNext(ContactsBean stateBean) {
                        handleResponse(stateBean);
                    }
                });
    }

    private void handleResponse(ContactsBean contactsBean) {
        if (contactsBean.getCode() == 0) {
            contactsList = contactsBean.getData();
            // Each entry gets a section letter from the first pinyin character: a pinyin starting
            // with "z" gives "Z", one starting with a digit or symbol gives "#".
            for (int i = 0; i < contactsList.size(); i++) {
                //汉字转换成拼音
                String pinyin = characterParser.getPinyin(contactsList.get(i).getName());
                String sortString = pinyin.substring(0, 1).toUpperCase();
                // 正则表达式，判断首字母是否是英文字母
                if (sortString.matches("[A-Z]")) {
                    contactsList.get(i).setSortLetters(sortString.toUpperCase());
                } else {
                    contactsList.get(i).setSortLetters("#");
                }
            }
            // 根据a-z进行排序源数据
            Collections.sort(contactsList, pinyinComparator);
            // The adapter is built over its own new, empty list and then filled by addAll, rather
            // than being built over contactsList itself.
            adapter = new ContactsSectionAdapter(getContext(), new ArrayList<ContactsBean.Data>(), R.layout.item_contacts);
            lvContacts.setAdapter(adapter);
            adapter.addAll(contactsList);
        } else
            toast(contactsBean.getMsg());
    }

    private void filterContacts(String filterStr) {
        if (contactsList == null || adapter == null) {
            return;
        }
        // An empty filter text reuses contactsList as it is; otherwise a name matches when it
        // contains the text anywhere or its pinyin starts with it. For example, typing "zh"
        // matches a name whose pinyin begins with "zh" even though the characters do not contain
        // "zh". String.startsWith is case-sensitive, so the pinyin match only works when the typed
        // case matches the case getPinyin returns.
        List<ContactsBean.Data> filterDateList = new ArrayList<>();
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = contactsList;
        } else {
            filterDateList.clear();
            for (ContactsBean.Data sortModel : contactsList) {
                String name = sortModel.getName();
                if (name.indexOf(filterStr.toString()) != -1 || characterParser.getPinyin(name).startsWith(filterStr.toString())) {
                    filterDateList.add(sortModel);
                }
            }
        }
        // 根据a-z进行排序
        Collections.sort(filterDateList, pinyinComparator);
        // The adapter's rows are replaced wholesale on every keystroke.
        adapter.clear();
        adapter.addAll(filterDateList);
    }
}
