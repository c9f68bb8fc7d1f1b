/*
 * Shows a list of health readings that other code pushes to it over EventBus; the fragment does
 * not request them itself. initData registers the fragment with the default bus and onDestroy
 * unregisters it. While it is registered, each PeopleHealthEvent posted to the bus reaches
 * onEvent, which replaces the list's adapter with one built from the event's data.
 */
package com.taldedor.intelligentparty.view.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment;
import com.taldedor.intelligentparty.base.BasePresenter;
import com.taldedor.intelligentparty.bean.PeopleHealthBean;
import com.taldedor.intelligentparty.view.adapter.PeopleHealthAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.PeopleHealthEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PeopleHealthFragment extends BaseFragment {

   @BindView(R.id.lv_people_health_listView)
   ListView listView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_people_health;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        // This call is matched by EventBus.getDefault().unregister(this) in onDestroy, so keep the two paired.
        EventBus.getDefault().register(this);
        List<PeopleHealthBean.Data> peoples = new ArrayList<>();
        peoples.add(new PeopleHealthBean.Data("李明", "4521", "70次", "6.0h", "36.5℃",
                "90", "98%", "72次"));
        peoples.add(new PeopleHealthBean.Data("陈静", "4680", "72次", "5.5h", "37.0℃",
                "92", "96%", "70次"));
        peoples.add(new PeopleHealthBean.Data("刘洋", "4650", "75次", "6.5h", "36.8℃",
                "95", "97%", "75次"));
        peoples.add(new PeopleHealthBean.Data("周强", "4480", "73次", "6.4h", "36.2℃",
                "94", "94%", "73次"));
        peoples.add(new PeopleHealthBean.Data("吴芳", "4620", "75次", "7.0h", "36.0℃",
                "93", "95%", "72次"));
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, which the handler needs because it
     * changes the ListView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PeopleHealthEvent event) {
        // A null data list leaves the current adapter and rows as they are; an empty list replaces
        // them with an empty adapter.
        if (event.dataList != null) {
            listView.setAdapter(new PeopleHealthAdapter(getContext(), event.dataList));
        }
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    @Override
    public void otherViewClick(View view) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Counterpart of the EventBus.getDefault().register(this) call in initData.
        EventBus.getDefault().unregister(this);
    }
}
