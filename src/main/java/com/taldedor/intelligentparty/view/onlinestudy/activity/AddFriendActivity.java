/*
 * Gives BaseActivity2 only the add-friend layout; the view, data and listener setup hooks are all
 * empty, so the screen shows the layout just as inflated.
 */
package com.taldedor.intelligentparty.view.onlinestudy.activity;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;

/**
 * 添加好友界面
 */
public class AddFriendActivity extends BaseActivity2 {

    @Override
    public int getLayout() {
        return R.layout.activity_add_friend;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }
}
