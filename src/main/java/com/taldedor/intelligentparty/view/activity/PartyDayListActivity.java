/*
 * Shows three tabbed lists of party day applications in a ViewPager, each page a
 * PartyDayListFragment created with a title and a list type of 1, 2 or 3. The header's back button
 * closes the screen. Its add button, made visible here, opens PartyDayDetailActivity with no
 * extras.
 */
package com.taldedor.intelligentparty.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.taldedor.intelligentparty.R;
import com.google.android.material.tabs.TabLayout;

import androidx.fragment.app.FragmentPagerAdapter;
import unnamed.PartyDayListFragment;

public class PartyDayListActivity extends AppCompatActivity implements PartyDayListFragment.PartyDayListListener, View.OnClickListener{

    private ImageView backButton = null;
    private TextView titleView = null;
    private ImageView addButton = null;
    private TextView editView = null;

    private TabLayout tabLayout = null;
    private ViewPager viewPager = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_party_day_list);

        View view = findViewById(R.id.include2);
        backButton = view.findViewById(R.id.img_back);
        titleView = view.findViewById(R.id.tv_title);
        addButton = view.findViewById(R.id.iv_add);
        editView = view.findViewById(R.id.tv_edit);

        tabLayout = findViewById(R.id.tablayout_tabs);
        viewPager = findViewById(R.id.viewpager_contents);

        addButton.setVisibility(View.VISIBLE);

        titleView.setText("经费申请");

        // Once the adapter is set, the tabs take their titles from the adapter's getPageTitle.
        tabLayout.setupWithViewPager(viewPager);//将TabLayout与ViewPager绑定在一起
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            // Each fragment is created on its first request and cached in this array, so getCount
            // is always 3 and each position keeps returning the same instance.
            private PartyDayListFragment[] fragments = new PartyDayListFragment[3];
            private String[] pageTitles = new String[] { "我发起的" ,"待办理的","我办结的"};

            @Override
            public Fragment getItem(int position) {

                // Position 0 gets type 1, position 1 type 2 and position 2 type 3; the type string
                // is what tells the pages apart.
                if (fragments[position] == null)
                {
                    if (position == 0)
                        fragments[position] = PartyDayListFragment.newInstance("我发起的","1");
                    else if (position == 1)
                        fragments[position] = PartyDayListFragment.newInstance("待办理的","2");
                    else if (position == 2)
                        fragments[position] = PartyDayListFragment.newInstance("已办结的","3");
                }

                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                if(position < pageTitles.length){
                    return pageTitles[position];
                }
                // Positions past the three stored titles fall back to the adapter's default title.
                return super.getPageTitle(position);
            }
        });

        backButton.setOnClickListener(this);
        addButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBtnBackClick(view);
                break;

            case R.id.iv_add:
                onBtnAddClick(view);
                break;

        }
    }

    public void onBtnBackClick(View view) {
        finish();
    }

    /**
     * Starts PartyDayDetailActivity with an intent carrying no extras and without asking for a
     * result.
     */
    public void onBtnAddClick(View view) {
        Intent intent = new Intent();
        intent.setClass(this, PartyDayDetailActivity.class);
        startActivity(intent);

    }


    public void onFragmentInteraction(Uri uri) {
    }
}
