/*
 * Hosts two tabs in a ViewPager: the user's own leave requests and the leaves awaiting their
 * approval. The child fragment manager makes the pages belong to this fragment. When the host
 * activity is KaoQInMainActivity and reports a push, the approvals tab opens first.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.taldedor.intelligentparty.R;
import com.taldedor.jinying.kaoqin.view.activity.KaoQInMainActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class LeaveFragment extends BaseFragment3 {
    private List<BaseFragment3> fragments;
    TabLayout tabLayout;
    ViewPager viewPager;
    private  TabFragmentAdapter pagerAdapter;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_leave;
    }

    @Override
    protected void initData() {
        tabLayout = (TabLayout) rootView.findViewById(R.id.tab);
        viewPager =  (ViewPager)rootView.findViewById(R.id.viewpager);

        fragments = new ArrayList<>();
        fragments.add(new LeaveRequestFragment());
        fragments.add(new LeaveApprovalFragment());
        // Titles follow the order of fragments, so index 1 is the approvals tab.
        List<String> mTitles = new ArrayList<>();
        mTitles.add("我发起的");
        mTitles.add("我的审批");
        pagerAdapter = new TabFragmentAdapter(getChildFragmentManager(), fragments, mTitles);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        // Any exception is swallowed, such as a host of another type failing the cast, and the
        // first tab stays selected.
        try{
            boolean hasPush = ((KaoQInMainActivity)getActivity()).hasPush();
            if (hasPush){
                viewPager.setCurrentItem(1);
            }
        }catch (Exception e){}
    }

    @Override
    protected void initListener() {

    }
}
