/*
 * Lets the user enter a keyword for the target-index list and hands it back by posting a code 3
 * NotifyListBean on the shared event bus, then finishes. TargetActivity stores the keyword and
 * rebuilds its index tab. The field is prefilled from the "name" extra.
 */
package com.taldedor.intelligentparty.view.targetmanage.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.view.targetmanage.bean.NotifyListBean;

import unnamed.EventBusHelper;
import com.jaeger.library.StatusBarUtil;

//目标指标搜索
public class TargetIndexSearchActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    @Override
    public int getLayout() {
        return R.layout.activity_target_index_search;
    }

    @Override
    public void initView() {
        //改变状态栏颜色
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);

        tvCommit.setText("确定");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvCommit.setVisibility(View.VISIBLE);
        tvTitle.setText("关键字");

        // TargetActivity passes its current index keyword here, so reopening the screen shows the
        // last search.
        String name = getIntent().getStringExtra("name");
        if (name != null) {
            etName.setText(name);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.iv_back, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Input is trimmed. Empty or whitespace-only text leaves the bean's name unset, while
            // TargetActivity copies whatever the bean holds into its keyword. No activity result
            // is set, so the event is the only way the keyword gets back.
            case R.id.tv_commit:
                NotifyListBean notifyListBean = new NotifyListBean();
                notifyListBean.setCode(3);
                String indexName = etName.getText().toString().trim();
                if (!TextUtils.isEmpty(indexName)) {
                    notifyListBean.setSearchIndexName(indexName);
                }
                EventBusHelper.getInstance().post(notifyListBean);
                finish();
                break;
        }
    }
}
