/*
 * Hosts two practice pages, sequential answering and random practice, in a pager linked to a tab
 * strip, and relays events through the shared event bus. initView builds the paired title and page
 * lists, the adapter and the tabs. initListener then posts the selected page index on each page
 * change and forwards display-mode events to the sequential page only. The bus subscription is
 * held in a field so onDestroy can release it.
 */
package com.taldedor.intelligentparty.view.onlineexam.fragment;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.view.onlineexam.bean.OnlineExamExercisesShowType;
import com.taldedor.intelligentparty.view.onlineexam.bean.OnlineExamPosition;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.EventBusHelper;
import unnamed.FragmentTitlePagerAdapter;
import rx.Subscription;
import rx.functions.Action1;

/**
 * 在线考试 我的练习页面
 */
public class OnlineExamExercisesFragment extends BaseFragment2 {

    @BindView(R.id.tl_tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.vp_viewPager)
    ViewPager viewPager;

    /**
     * Titles and fragments are paired by index, so the first title labels the first page; both
     * lists go to the adapter and must keep the same length and order.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Kept as a field, unlike the random page, because the display-mode subscription needs it
     * after initView returns, so initView must run before initListener.
     */
    private ExercisesOrderFragment orderFragment;
    private Subscription showTypeSubscription;


    @Override
    public void initView() {
        orderFragment = new ExercisesOrderFragment();
        ExercisesRandomFragment randomFragment = new ExercisesRandomFragment();
        titles.add("顺序答题");
        titles.add("随机练习");
        fragments.add(orderFragment);
        fragments.add(randomFragment);

        // The child fragment manager ties the pages' lifecycles to this fragment rather than to
        // the host activity.
        FragmentTitlePagerAdapter adapter = new FragmentTitlePagerAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // The tabs are populated from the adapter's page titles and follow the pager's current
        // page.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void initListener() {
        //ViewPager页码变化监听
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Posts the newly selected index, 0 for sequential answering and 1 for random
                // practice, to any bus subscriber of position events.
                OnlineExamPosition position = new OnlineExamPosition(i);
                EventBusHelper.getInstance().post(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        //在线考试展示方式切换
        showTypeSubscription = EventBusHelper.getInstance().toObservable(OnlineExamExercisesShowType.class).subscribe(new Action1() {
            @Override
            public void call(Object o) {
                // The raw Action1 receives Object, so this cast relies on the observable being
                // filtered to this event type.
                OnlineExamExercisesShowType showType = (OnlineExamExercisesShowType) o;
                // Only the sequential page is told about the new display mode.
                orderFragment.setShowType(showType.showType);
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_online_exam_exercises;
    }

    @Override
    public void onDestroy() {
        // The field is null if initListener never ran; unsubscribing stops events from reaching a
        // destroyed fragment and its pages.
        if (showTypeSubscription != null) {
            showTypeSubscription.unsubscribe();
        }
        super.onDestroy();
    }

}
