/*
 * Lets the user put together search criteria (an index, a year and a name) and publish them as a
 * NotifyListBean event. initView seeds the three criteria and an optional code from the launching
 * intent, and mirrors the criteria into the three labels. Each row click opens a picker through
 * startActivityForResult, passing the current value, and onActivityResult stores what comes back
 * and refreshes that label. Tapping the commit view copies the current fields into a new bean,
 * posts it through EventBusHelper and closes the screen, so the event carries the criteria as they
 * stand at that moment.
 */
package com.taldedor.intelligentparty.view.targetmanage.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.view.targetmanage.bean.NotifyListBean;

import unnamed.EventBusHelper;
import com.jaeger.library.StatusBarUtil;

public class TargetSearchActivity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_target_index)
    TextView tvTargetIndex;
    @BindView(R.id.tv_target_time)
    TextView tvTargetTime;
    @BindView(R.id.tv_target_name)
    TextView tvTargetName;

    /**
     * Id of the chosen index, from the "searchGroupId" extra or the "indexId" result; the posted
     * bean carries it as the search index, while searchIndexName is shown and forwarded alongside
     * it.
     */
    private String searchIndexId;
    private String searchIndexName;
    /**
     * Year kept as a string, with null meaning no year chosen; it is turned into an int with
     * Integer.valueOf when handed to the year picker.
     */
    private String searchYear;
    private String searchName;
    /**
     * Code copied into the posted bean; -1 marks that the launching intent had no "code" extra,
     * and in that case the bean's code is not set.
     */
    private int code;

    @Override
    public int getLayout() {
        return R.layout.activity_target_search;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvTitle.setText("搜索");
        tvCommit.setText("确定");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvCommit.setVisibility(View.VISIBLE);
        // A missing string extra yields null, which the checks below show as an empty label.
        searchYear = getIntent().getStringExtra("searchYear");
        searchIndexId = getIntent().getStringExtra("searchGroupId");
        searchIndexName = getIntent().getStringExtra("searchGroupName");
        searchName = getIntent().getStringExtra("searchName");
        if (searchYear != null) {
            tvTargetTime.setText(searchYear);
        } else {
            tvTargetTime.setText("");
        }

        if (searchName != null) {
            tvTargetName.setText(searchName);
        } else {
            tvTargetName.setText("");
        }

        if (searchIndexName != null) {
            tvTargetIndex.setText(searchIndexName);
        } else {
            tvTargetIndex.setText("");
        }

        code = getIntent().getIntExtra("code", -1);
    }

    @OnClick({R.id.iv_back, R.id.tv_commit, R.id.ll_target_index, R.id.ll_target_time, R.id.ll_target_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit://确定
                NotifyListBean notifyListBean = new NotifyListBean();
                // The bean's code is set only when the launcher supplied one.
                if (code != -1) {
                    notifyListBean.setCode(code);
                }
                notifyListBean.setSearchIndex(searchIndexId);
                notifyListBean.setSearchIndexName(searchIndexName);
                notifyListBean.setSearchName(searchName);
                notifyListBean.setSearchYear(searchYear);
                // The event is posted before finish() is called, so the criteria leave this screen
                // before it closes.
                EventBusHelper.getInstance().post(notifyListBean);
                finish();
                break;
            case R.id.ll_target_index:
                // Request code 1 pairs with the index branch in onActivityResult; the current id
                // goes along as "indexId" only when one is set.
                Intent indexIntent = new Intent(this, SelectTargetIndexActivity.class);
                if (searchIndexId != null) {
                    indexIntent.putExtra("indexId", searchIndexId);
                }
                startActivityForResult(indexIntent, 1);
                break;
            case R.id.ll_target_time:
                // Request code 2 pairs with the year branch; the stored string goes out as an
                // Integer extra.
                Intent timeIntent = new Intent(this, SelectTargetTimeActivity.class);
                if (searchYear != null) {
                    timeIntent.putExtra("year", Integer.valueOf(searchYear));
                }
                startActivityForResult(timeIntent, 2);
                break;
            case R.id.ll_target_name:
                // Request code 3 pairs with the name branch; the current name is passed only when
                // set.
                Intent nameIntent = new Intent(this, SetTargetSearchNameActivity.class);
                if (searchName != null) {
                    nameIntent.putExtra("name", searchName);
                }
                startActivityForResult(nameIntent, 3);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result (any resultCode other than RESULT_OK) or a result with no data leaves
        // the current criteria and labels unchanged.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data != null) {
                // Id and name are overwritten together, so a result without "indexId" clears an id
                // that was set before.
                searchIndexId = data.getStringExtra("indexId");
                searchIndexName = data.getStringExtra("indexName");
                if (searchIndexName != null) {
                    tvTargetIndex.setText(searchIndexName);
                } else {
                    tvTargetIndex.setText("");
                }
            }
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            if (data != null) {
                // A missing "year" extra defaults to 0, and 0 counts as no year: a result of 0
                // sets searchYear to null and blanks the label, while 5 becomes "5".
                int year = data.getIntExtra("year", 0);
                if (year != 0) {
                    searchYear = year + "";
                } else {
                    searchYear = null;
                }
                if (searchYear != null) {
                    tvTargetTime.setText(searchYear);
                } else {
                    tvTargetTime.setText("");
                }
            }
        } else if (requestCode == 3 && resultCode == RESULT_OK) {
            if (data != null) {
                // A result without a "name" extra clears the stored name and blanks the label.
                searchName = data.getStringExtra("name");
                if (searchName != null) {
                    tvTargetName.setText(searchName);
                } else {
                    tvTargetName.setText("");
                }
            }
        }
    }
}
