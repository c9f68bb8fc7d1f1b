/*
 * Shows a party committee's general situation: a ranked list of branch average scores, four
 * counters for subordinate organizations and member kinds, and a Baidu map with one marker per
 * department. Both data sets come from the big-data server whose base URL UrlUtil supplies, and
 * neither is requested when that URL is empty. The score list is fetched when the fragment first
 * becomes visible and appended to the list the adapter shares. The summary is fetched from the
 * resume hook and replaces the counters and all map overlays. The map view's lifecycle is
 * forwarded from the fragment's resume, pause and destroy callbacks, and the score request is
 * cancelled when the view is destroyed.
 */
package com.taldedor.intelligentparty.view.big_data.fragment;

import rx.Subscriber;
import rx.Subscription;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.mapapi.clusterutil.clustering.ClusterItem;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.AbstractLazyLoadFragment;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.big_data.adapter.BigDataBranchScoreRankAdapter;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataBranchAverageScoreBean;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataDeptInfoBean;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataPartyCommitteeDeptInfoStatisticsBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.ProgressSubscriber;
import unnamed.PartyApiService;
import unnamed.RetrofitClient;
import unnamed.ResultCallback;
import unnamed.Result2SchedulerTransformer;

/**
 * 说明：党委书记-党委概况-Fragment
 */

public class BigDataPartyCommitteeSecretaryPartyCommitteeGeneralSituationFragment extends AbstractLazyLoadFragment implements BaiduMap.OnMapLoadedCallback {
    /**
     * Starting camera target and zoom, applied in initView.
     */
    private MapStatus mapStatus;
    /**
     * The same list instance is handed to the adapter, so adding to it and then calling
     * notifyDataSetChanged is how rows appear; assigning a new list here would cut it off from the
     * adapter.
     */
    private List<BigDataBranchAverageScoreBean> branchScores;
    private BigDataBranchScoreRankAdapter branchScoreRankAdapter;
    private BaiduMap baiduMap;
    /**
     * Positions that onMapLoaded fits the camera to; a null or empty list leaves the camera where
     * initView put it.
     */
    private List<PositionClusterItem> clusterItems;
    /**
     * Held so onDestroyView can cancel the score request before a late response touches views
     * released with the fragment's view.
     */
    private Subscription branchScoresSubscription;


    /**
     * Filled by the matching view binding class and nulled by its unbind.
     */
    @BindView(R.id.rv_list)
    RecyclerView rvBranchScoreRankList;
    @BindView(R.id.iv_no_data)
    ImageView ivBranchScoreRankNoData;

    @BindView(R.id.mapView)
    MapView mMapView;
    @BindView(R.id.tvXiaSheDangZuZhi)
    TextView tvXiaSheDangZuZhi;
    @BindView(R.id.tvDangYuanShuLiang)
    TextView tvDangYuanShuLiang;
    @BindView(R.id.tvJiJiFenZi)
    TextView tvJiJiFenZi;
    @BindView(R.id.tvYuBeiDangYuan)
    TextView tvYuBeiDangYuan;


    @Override
    public int getLayoutRes() {
        return R.layout.fragment_big_data_party_committee_secretary_party_committee_general_situation;
    }

    @Override
    public void initView(View view) {
        // Nested scrolling is turned off so the list moves with its enclosing scroll container
        // instead of scrolling by itself.
        rvBranchScoreRankList.setNestedScrollingEnabled(false);
        rvBranchScoreRankList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Empty until the first successful load; showBranchScores only appends to it.
        branchScores = new ArrayList<>();
        branchScoreRankAdapter = new BigDataBranchScoreRankAdapter(getContext(), branchScores);
        rvBranchScoreRankList.setAdapter(branchScoreRankAdapter);

        baiduMap = mMapView.getMap();
        // A fixed centre at zoom level 8, shown until onMapLoaded refits the camera to item
        // positions.
        mapStatus = new MapStatus.Builder().target(new LatLng(39.914935, 116.403119)).zoom(8f).build();
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
    }

    @Override
    public void onFragmentFirstVisible() {
        // The first-visible hook is the only caller here, so the score list is requested by this
        // path alone.
        loadBranchScores();

    }
    @Override
    public void onFragmentResume() {
        // Each call through the base class' resume hook requests the summary again and redraws the
        // counters and markers.
        loadCommitteeSummary();

    }

    @Override
    public void onResume() {
        // The MapView has to follow the host lifecycle; resume is forwarded after the fragment's
        // own resume, and pause before its own pause.
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Cancelling stops the score callback from reaching views that are about to be released;
        // nulling the field makes a repeated pass do nothing.
        if (branchScoresSubscription != null) {
            branchScoresSubscription.unsubscribe();
            branchScoresSubscription = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The next onCreateView reuses rootView and its map, so the map goes with the fragment.
        ((MapView) rootView.findViewById(R.id.mapView)).onDestroy();
        super.onDestroy();
    }
    private void loadBranchScores() {
        String baseUrl = UrlUtil.getBigDataBaseUrl();
        // With no base URL no request is made, and the list keeps whatever it had.
        if (TextUtils.isEmpty(baseUrl)) {
            return;
        }
        // Derives a Retrofit instance from the shared client with the big-data base URL and
        // creates the service from it; the subscription is stored for cancellation.
        branchScoresSubscription = RetrofitClient.getRetrofit().newBuilder().baseUrl(baseUrl).build().create(PartyApiService.class)
                .getBranchAverageScoreList()
                .compose(new Result2SchedulerTransformer<List<BigDataBranchAverageScoreBean>>())
                .subscribe(new Subscriber<List<BigDataBranchAverageScoreBean>>() {
                    @Override
                    public void onNext(List<BigDataBranchAverageScoreBean> branchAverageScoreBeans) {
                        showBranchScores(branchAverageScoreBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The toast uses the application context, which does not depend on the
                        // fragment still being attached; on failure the list is left as it was.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }
    //支部均分
    private void showBranchScores(List<BigDataBranchAverageScoreBean> branchAverageScoreBeans) {
        // A null or empty response adds nothing, yet the no-data image is still set from the
        // list's current size. For example, three beans give size 3 and hide the image, while an
        // empty reply on an empty list shows it.
        if (branchAverageScoreBeans != null && branchAverageScoreBeans.size() > 0) {
            this.branchScores.addAll(branchAverageScoreBeans);
        }
        if (this.branchScores.size() > 0) {
            ivBranchScoreRankNoData.setVisibility(View.GONE);
        } else {
            ivBranchScoreRankNoData.setVisibility(View.VISIBLE);
        }
        branchScoreRankAdapter.notifyDataSetChanged();
    }
    @Override
    public void onMapLoaded() {
        // Builds bounds that enclose each item's position and moves the camera to fit them, then
        // zooms out by 0.8 of a level to leave a margin around the outermost points.
        if (clusterItems != null && !clusterItems.isEmpty()) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (PositionClusterItem item : clusterItems) {
                builder.include(item.getPosition());
            }
            MapStatusUpdate update = MapStatusUpdateFactory.newLatLngBounds(builder.build());
            baiduMap.setMapStatus(update);
            MapStatusUpdate zoom = MapStatusUpdateFactory.zoomBy(-0.8f);
            baiduMap.setMapStatus(zoom);
        }

    }
    private void loadCommitteeSummary() {
        String baseUrl = UrlUtil.getBigDataBaseUrl();
        // The same empty-URL guard as the score load; the counters and map keep their previous
        // content.
        if (TextUtils.isEmpty(baseUrl)) {
            return;
        }
        RetrofitClient.getRetrofit().newBuilder().baseUrl(baseUrl).build().create(PartyApiService.class)
                .getSubordinateDepts(null)
                .compose(new Result2SchedulerTransformer<BigDataPartyCommitteeDeptInfoStatisticsBean>())
                .subscribe(new ProgressSubscriber<BigDataPartyCommitteeDeptInfoStatisticsBean>(getActivity(), new ResultCallback<BigDataPartyCommitteeDeptInfoStatisticsBean>() {
                    @Override
                    public void onNext(BigDataPartyCommitteeDeptInfoStatisticsBean value) {
                        showSummary(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure only shows a short toast; the counters and markers stay as
                        // they were.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }
    //党委下设情况
    private void showSummary(BigDataPartyCommitteeDeptInfoStatisticsBean dangWeiXiaSheBuMen) {
        // A null bean leaves all four counters and the markers from the previous load in place.
        if (dangWeiXiaSheBuMen != null) {
            int activist = dangWeiXiaSheBuMen.getActivist();//积极分子
            int deptNum = dangWeiXiaSheBuMen.getDeptNum();//下设部门数
            int offical = dangWeiXiaSheBuMen.getOffical();//党员总人数
            int probationary = dangWeiXiaSheBuMen.getProbationary();//预备党员数
            // Each count is written as a plain integer; a deptNum of 12 shows as "12".
            tvXiaSheDangZuZhi.setText(String.format("%d", deptNum));
            tvDangYuanShuLiang.setText(String.format("%d", offical));
            tvYuBeiDangYuan.setText(String.format("%d", probationary));
            tvJiJiFenZi.setText(String.format("%d", activist));

            List<BigDataDeptInfoBean> deptList = dangWeiXiaSheBuMen.getDeptList();
            // Logs the department list as JSON under the GsonUtils tag before the markers are
            // drawn.
            Log.i("GsonUtils", GsonUtils.toJson(deptList));
            showDeptMarkers(deptList);
        }
    }

    private void showDeptMarkers(List<BigDataDeptInfoBean> branchInstallBeans) {
        // Clearing first makes each summary load replace every overlay rather than stack new
        // markers on old ones, so a null or empty list leaves the map with no markers at all.
        baiduMap.clear();
        if (branchInstallBeans == null || branchInstallBeans.size() == 0) {
            return;
        }
        List<OverlayOptions> options = new ArrayList<>();
        // One descriptor is created per pass and shared by every marker; for example, five
        // departments give five MarkerOptions with the same icon.
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.icon_map_zhibuweizhi);
        for (int i = 0; i < branchInstallBeans.size(); i++) {
            MarkerOptions markerOptions = new MarkerOptions();
            double latitude = branchInstallBeans.get(i).getLatitude();
            double longitude = branchInstallBeans.get(i).getLongitude();
            LatLng ll = new LatLng(latitude, longitude);
            markerOptions.icon(bitmapDescriptor);
            markerOptions.position(ll);
            options.add(markerOptions);
        }
        // All markers are added in a single batch after the loop.
        baiduMap.addOverlays(options);

    }
    /**
     * Map item whose position feeds the bounds in onMapLoaded; as an inner class, each instance
     * holds a reference to the fragment.
     */
    public class PositionClusterItem implements ClusterItem {
        private LatLng position;

        @Override
        public LatLng getPosition() {
            return position;
        }

        @Override
        public BitmapDescriptor getBitmapDescriptor() {
            // Builds a new descriptor from the drawable on each call instead of caching one.
            return BitmapDescriptorFactory.fromResource(R.drawable.icon_map_zhibuweizhi);
        }
    }
}
