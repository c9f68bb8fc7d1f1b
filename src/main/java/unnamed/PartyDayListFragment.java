/*
 * Shows a paged list of party-day records, loaded through Retrofit and RxJava, with
 * pull-to-refresh and load-more from SmartRefreshLayout, and opens a detail screen on tap.
 * onCreate reads the type argument and builds the base URL. onCreateView wires the list, adapter
 * and refresh layout, and each onResume starts autoRefresh, which reloads page one through
 * onRefresh. pageIndex holds the last page loaded and is shared by onRefresh and onLoadMore; each
 * advances it only after its page arrives.
 */
package unnamed;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.bean.ResPartyDayListBean;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.view.activity.PartyDayDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import rx.schedulers.Schedulers;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public class PartyDayListFragment extends Fragment implements AdapterView.OnItemClickListener, OnLoadMoreListener, OnRefreshListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String firstParam;
    /**
     * Second factory argument, sent with every list request and passed on to the detail screen.
     */
    private String partyDayType;
    private PartyDayListFragment.PartyDayListListener listener;
    private String baseUrl = null;
    /**
     * Number of the last page loaded, 0 before any load. Requests always ask for pageIndex + 1.
     */
    private int pageIndex = 0;
    private ListView listView = null;
    private SmartRefreshLayout refreshLayout = null;
    private ResPartyDayAdapter adapter = null;
    /**
     * Sent as the third request argument by onRefresh only.
     */
    private String queryType = "1";

    /**
     * Arguments go into the bundle rather than fields so they survive the fragment being
     * recreated. onCreate reads them back.
     */
    public static PartyDayListFragment newInstance(String param1, String param2) {
        PartyDayListFragment fragment = new PartyDayListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            firstParam = getArguments().getString(ARG_PARAM1);
            partyDayType = getArguments().getString(ARG_PARAM2);
        }

        // The stored base URL with cspwii/ appended. It is read once in onCreate, so a changed
        // stored value reaches only a newly created fragment.
        baseUrl = SpUtils.getString(MyApplication.getmContext(),
                "BASE_URL_java", "")  + "cspwii/";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View layout = inflater.inflate(R.layout.fragment_party_day_list, container, false);

        listView = layout.findViewById(R.id.listview_party_day_list);
        refreshLayout = layout.findViewById(R.id.smartrefreshlayout_refreshLayout);
        refreshLayout.setOnRefreshListener((OnRefreshListener)this);
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener)this);

        listView.setOnItemClickListener(this);
        // The adapter starts with no items, and the first refresh fills it.
        adapter = new ResPartyDayAdapter(getContext(),null);
        listView.setAdapter(adapter);
        listView.setBackgroundColor(Color.WHITE);
        // The bounce-back animation lasts 1000 milliseconds.
        refreshLayout.setReboundDuration(1000);
        return layout;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The hosting context must implement PartyDayListListener, otherwise attaching fails with
        // a RuntimeException.
        if (context instanceof PartyDayListFragment.PartyDayListListener) {
            listener = (PartyDayListFragment.PartyDayListListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, for example on return from the detail activity. The list
        // therefore reloads from page one, and pages added by load-more are dropped.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onLoadMore(final RefreshLayout refreshLayout) {
        String uid = (String) SpUtils.get("uid", "");
        // Each call derives a new Retrofit from the shared one with baseUrl. The request runs on
        // the io scheduler and results arrive on the main thread, so the callbacks may touch the
        // adapter and views.
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(baseUrl).build().create(PartyApiService.class)
                .getPartyDayList(uid, pageIndex + 1, "1", partyDayType).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object data) {
                        ResPartyDayListBean dataBean = (ResPartyDayListBean) data;
                        appendData(dataBean);
                    }

                    @Override
                    public void onCompleted() {
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The spinner is stopped on failure too, or it would keep spinning. The
                        // error message is shown in a toast.
                        refreshLayout.finishLoadMore();
                        Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }

                    public void appendData(ResPartyDayListBean data) {
                        adapter.addItems(data.getData());
                        // pageIndex advances only on success, so after a failure the next
                        // load-more asks for the same page again. Example: after a refresh
                        // pageIndex is 1, so load-more requests page 2 and then sets pageIndex to
                        // 2.
                        pageIndex++;
                    }
                });

    }

    @Override
    public void onRefresh(final RefreshLayout refreshLayout) {
        // Reset before the request so it asks for page 1. On success refreshData raises pageIndex
        // to 1.
        pageIndex = 0;
        String uid = (String) SpUtils.get("uid", "");
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(baseUrl).build().create(PartyApiService.class)
                .getPartyDayList(uid, pageIndex + 1, queryType, partyDayType).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object data) {
                        ResPartyDayListBean dataBean = (ResPartyDayListBean) data;
                        refreshData(dataBean);
                    }

                    @Override
                    public void onCompleted() {
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        refreshLayout.finishRefresh();
                        Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }

                    public void refreshData(ResPartyDayListBean data) {
                        // Clearing first makes the fresh page replace the old rows instead of
                        // being appended to them.
                        adapter.clear();
                        // A missing or empty page makes the list background transparent; otherwise
                        // the background is white.
                        if (data.getData() == null || data.getData().size() <= 0) {
                            listView.setBackgroundColor(Color.TRANSPARENT);
                        } else {
                            listView.setBackgroundColor(Color.WHITE);
                        }
                        adapter.addItems(data.getData());
                        pageIndex++;
                    }
                });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getContext(), PartyDayDetailActivity.class);
        // The tapped item is passed under key_initdata. The cast requires adapter items to be
        // PartyDayListItemBean, and putExtra requires that class to be Serializable or Parcelable.
        intent.putExtra("key_initdata", (ResPartyDayListBean.PartyDayListItemBean)adapter.getItem(position));
        intent.putExtra("type", partyDayType);
        startActivity(intent);
    }

    /**
     * Has no methods; onAttach only checks that the host implements it.
     */
    public interface PartyDayListListener {
    }
}
