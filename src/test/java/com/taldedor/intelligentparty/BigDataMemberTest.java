package com.taldedor.intelligentparty;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.taldedor.intelligentparty.view.big_data.fragment.BigDataPartyCommitteeSecretaryPartyCommitteeGeneralSituationFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The big data dashboard (统计分析) of a member: the roles each member holds, and the member's own pages. */
@RunWith(RobolectricTestRunner.class)
public class BigDataMemberTest {

    @Before
    public void setUp() throws Exception {
        TestApp.startServer();
    }

    @After
    public void tearDown() {
        ARouter.getInstance().destroy();
    }

    /** 李华 holds 党委书记, whose pages open from her role picker; 支部书记 is 张明's and is not offered to her. */
    @Test
    public void eachMemberIsOfferedTheRolesSheHolds() throws Exception {
        Activity analysis = Member.dashboard(Member.loginAs("lihua", TestApp.PASSWORD), "党委书记");
        ViewPager pager = analysis.findViewById(R.id.vp_viewPager);
        TestApp.waitFor(() -> ((FragmentPagerAdapter) pager.getAdapter()).getItem(0) instanceof BigDataPartyCommitteeSecretaryPartyCommitteeGeneralSituationFragment);
        analysis.findViewById(R.id.ll_role).performClick();
        View roles = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        String offered = TestApp.waitFor(() -> {
            roles.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            roles.layout(0, 0, 720, 1280);
            return TestApp.findText(roles, "党委书记") != null ? TestApp.textOf(roles) : null;
        });
        assertTrue(offered, offered.contains("党员") && offered.contains("党委书记"));
        assertFalse(offered, offered.contains("支部书记"));
    }
}
