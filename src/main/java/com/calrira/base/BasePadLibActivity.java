/*
 * Base screen for landscape PDA activities: onCreate inflates the subclass layout, locks
 * landscape, binds ButterKnife views, then calls initData, initAllListener and initPadView in that
 * order. A single ProgressDialog is created on first show and reused afterwards. The
 * initPadTitleBar variants set up two title buttons from the layout, and in two of them the first
 * button finishes the activity.
 */
package com.calrira.base;

import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.calrira.R;

/**
 * PDA通用基类
 */
public abstract class BasePadLibActivity extends AppCompatActivity {
    protected View contentView;
    Unbinder unbinder;
    /**
     * Created lazily by the show methods and then reused, so there is at most one dialog per
     * activity; it stays null until one of them runs.
     */
    public ProgressDialog dialog;
    //简单标题第二部分
    public Button bt_first, bt_second;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getView());
        // firstInit runs before binding, so ButterKnife fields are still unset there; data is set
        // up before listeners and the pad view hook, an order that differs from BaseLibActivity.
        firstInit();
        //固定横屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        unbinder = ButterKnife.bind(this);

        // 初始化一共放在这里
        initData();
        // 各种监听事件
        initAllListener();
        // 用户控件界面
        initPadView();
    }


    public View getView() {
        contentView = View.inflate(this, getLayoutId(), null);
        return contentView;
    }

    /**
     * 获取布局索引id
     *
     * @return
     */
    protected abstract int getLayoutId();


    /**
     * 初始化数据
     */
    protected abstract void initData();


    /**
     * 用户控件界面
     */
    protected abstract void initPadView();



    public void firstInit() {

    }

    public void initAllListener() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }


    public void showProgressDialog(String title, String message) {
        // The first call builds and shows a dialog that is neither indeterminate nor cancelable;
        // later calls only swap the title and message and show it again.
        if (dialog == null) {
            dialog = ProgressDialog.show(this, title, message, false, false);
        } else {
            dialog.setTitle(title);
            dialog.setMessage(message);
            dialog.show();
        }
    }

    /**
     * Same reuse rule as showProgressDialog, with the app name as title and a fixed
     * wait-for-download message.
     */
    public void showDownloadProgressDialog() {
        if (dialog == null) {
            dialog = ProgressDialog.show(this, getResources().getString(R.string.app_name), "正在获取数据，请稍候...", false, false);
        } else {
            dialog.setTitle(getResources().getString(R.string.app_name));
            dialog.setMessage("正在获取数据，请稍候...");
            dialog.show();
        }
    }

    public void showUploadProgressDialog() {
        if (dialog == null) {
            dialog = ProgressDialog.show(this, getResources().getString(R.string.app_name), "正在提交数据，请稍候...", false, false);
        } else {
            dialog.setTitle(getResources().getString(R.string.app_name));
            dialog.setMessage("正在提交数据，请稍候...");
            dialog.show();
        }
    }

    public void dismissProgressDialog() {
        // Does nothing when no dialog was ever created or it is already hidden.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    /**
     * 初始化TitleBar
     *
     * @param title
     */
    public void initPadTitleBar(String title) {
        // Expects btn_title_first and btn_title_second in the layout; the second shows the title
        // and the first acts as back by finishing the activity.
        bt_first = findViewById(R.id.btn_title_first);
        bt_second = findViewById(R.id.btn_title_second);
        bt_second.setText(title);

        bt_first.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    public void initPadTitleBar(int title) {
        bt_first = findViewById(R.id.btn_title_first);
        bt_second = findViewById(R.id.btn_title_second);
        bt_second.setText(getResources().getString(title));

        bt_first.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * 初始化TitleBar
     */
    public void initPadTitleBar() {
        // Variant without a title: the second button turns invisible but keeps its space, the
        // first gets another background, and no click listener is set.
        bt_first = findViewById(R.id.btn_title_first);
        bt_second = findViewById(R.id.btn_title_second);
        bt_second.setVisibility(View.INVISIBLE);
        bt_first.setBackgroundResource(R.drawable.bg_oval_red2);
    }
}
