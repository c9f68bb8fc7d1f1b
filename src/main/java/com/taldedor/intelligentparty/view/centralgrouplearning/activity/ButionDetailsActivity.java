/*
 * Shows the details of one task as a tabbed screen of ten pages. On creation it binds its views
 * and reads the task's name, id, progress, end time, pid and types from the starting intent. It
 * writes all of those except the name into the private preferences file "into". It then builds
 * parallel lists of page fragments and tab titles. An inner pager adapter serves those lists to
 * the view pager, and the tab layout takes its tabs from that adapter.
 */
package com.taldedor.intelligentparty.view.centralgrouplearning.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.centralgrouplearning.fragment.AddSonFragment;
import com.taldedor.intelligentparty.view.centralgrouplearning.fragment.CancelTheTaskFragment;
import com.taldedor.intelligentparty.view.centralgrouplearning.fragment.ModifyTheTaskFragment;
import com.taldedor.intelligentparty.view.centralgrouplearning.fragment.OperationLogFragment;
import com.taldedor.intelligentparty.view.centralgrouplearning.fragment.RelevantFileFragment;
import com.taldedor.intelligentparty.view.centralgrouplearning.fragment.ScheduleSubmittedFragment;
import com.taldedor.intelligentparty.view.centralgrouplearning.fragment.ShareTheTaskFragment;
import com.taldedor.intelligentparty.view.centralgrouplearning.fragment.TaskDelaybutionFragment;
import com.taldedor.intelligentparty.view.centralgrouplearning.fragment.TheRelevantPlanFragment;
import com.taldedor.intelligentparty.view.centralgrouplearning.fragment.WorkingMemoFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.FragmentManager;
import com.jaeger.library.StatusBarUtil;
import androidx.fragment.app.FragmentPagerAdapter;

public class ButionDetailsActivity extends AppCompatActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.tab_viewpager)
    ViewPager tabViewpager;
    /**
     * The page fragments and their tab titles are parallel lists: the entry at index i of one
     * belongs with index i of the other, so both lists must always have the same length.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> pageTitles = new ArrayList<>();
    @BindView(R.id.tv_action1)
    TextView tvAction1;
    @BindView(R.id.iv_icon2)
    ImageView ivIcon2;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.iv_right_icon)
    ImageView ivRightIcon;
    @BindView(R.id.tv_icon_right_text)
    TextView tvIconRightText;
    @BindView(R.id.ll_right_layout)
    LinearLayout llRightLayout;
    @BindView(R.id.iv_add_red)
    ImageView ivAddRed;
    @BindView(R.id.iv_search_red)
    ImageView ivSearchRed;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Task values copied from the launching intent in initData. Only taskName is shown on this
     * screen; the rest are written to preferences.
     */
    private String taskName;
    private int textProgress;
    private String endTime;
    private String pid;
    private String taskId;
    private String types;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bution_details);
        // Binding must happen before initData, which uses ivBack, tvTitle, tabViewpager and
        // tablayout.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        // The back arrow is wired here directly because none of this activity's views has a click
        // binding; it simply closes the screen.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent it = getIntent();
        taskName = it.getStringExtra("name");
        taskId = it.getStringExtra("taskId");
        // A missing progress extra reads as 0. Missing string extras read as null, and putString
        // with a null value removes that key from the preferences.
        textProgress = it.getIntExtra("textprogress", 0);
        endTime = it.getStringExtra("endtime");
        pid = it.getStringExtra("pid");
        types = it.getStringExtra("types");
        // commit writes synchronously, so the preferences already hold this task's values before
        // any of the page fragments below is created; its boolean result is not checked.
        SharedPreferences.Editor editor = getSharedPreferences("into", MODE_PRIVATE).edit();
        editor.putInt("textprogress",textProgress);
        editor.putString("taskId",taskId);
        editor.putString("endtime",endTime);
        editor.putString("pid",pid);
        editor.putString("types",types);
        editor.commit();
        // A null name leaves the title empty.
        tvTitle.setText(taskName);
        fragments.add(new ScheduleSubmittedFragment());
        fragments.add(new AddSonFragment());
        fragments.add(new OperationLogFragment());
        fragments.add(new TheRelevantPlanFragment());
        fragments.add(new RelevantFileFragment());
        fragments.add(new WorkingMemoFragment());
        fragments.add(new CancelTheTaskFragment());
        fragments.add(new TaskDelaybutionFragment());
        fragments.add(new ModifyTheTaskFragment());
        fragments.add(new ShareTheTaskFragment());
        pageTitles.add("进度提交");
        pageTitles.add("添加子任务");
        pageTitles.add("操作日志");
        pageTitles.add("相关计划");
        pageTitles.add("关联文件");
        pageTitles.add("工作备忘");
        pageTitles.add("取消任务");
        pageTitles.add("任务延期");
        pageTitles.add("修改任务");
        pageTitles.add("分享任务");

        // Setting the adapter before setupWithViewPager lets the tab layout create one tab per
        // adapter page, each labelled by getPageTitle.
        TaskPagerAdapter adapter = new TaskPagerAdapter(getSupportFragmentManager());
        tabViewpager.setAdapter(adapter);
        tablayout.setupWithViewPager(tabViewpager);
    }

    /**
     * An inner class, so it reads the activity's fragment and title lists directly.
     */
    final class TaskPagerAdapter extends FragmentPagerAdapter {
        public TaskPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance built in initData. The fragment manager calls this only for a
            // position it holds no fragment for yet.
            return fragments.get(position);
        }


        @Override
        public int getCount() {
            // The count comes from the titles list, so a title without a matching fragment would
            // make getItem fail with an index error.
            return pageTitles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return pageTitles.get(position);
        }

    }
}
