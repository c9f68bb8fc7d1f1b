/*
 * Lets the user pick one of three reply modes for a notice and returns that choice to the calling
 * screen. The current mode comes in through the "replyType" extra and is marked selected in the
 * list. Tapping a row sets RESULT_OK with that row's type under "replyType" and closes the screen.
 * The back button closes without setting a result.
 */
package com.taldedor.intelligentparty.view.notice.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.view.notice.adapter.PartyBuildNoticeReplySettingAdapter;
import com.taldedor.intelligentparty.view.notice.bean.PartyBuildNoticeReplyTypeBean;

import java.util.ArrayList;
import java.util.List;

import com.jaeger.library.StatusBarUtil;

public class PartyBuildNoticeReplySettingActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_reply_setting)
    RecyclerView rvReplySetting;

    private List<PartyBuildNoticeReplyTypeBean> replyTypes;
    private PartyBuildNoticeReplySettingAdapter replyAdapter;
    /**
     * -1 means the caller passed no current mode, so nothing is preselected.
     */
    private int replyType;

    @Override
    public int getLayout() {
        return R.layout.activity_party_build_notice_reply_setting;
    }

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, this.getResources().getColor(R.color.white), 0);
        tvTitle.setText("回复设置");
        replyType = getIntent().getIntExtra("replyType", -1);
        rvReplySetting.setLayoutManager(new LinearLayoutManager(this));
        replyTypes = new ArrayList<>();
        // The adapter shares this list, so rows added in initData appear after
        // notifyDataSetChanged.
        replyAdapter = new PartyBuildNoticeReplySettingAdapter(this, (ArrayList<PartyBuildNoticeReplyTypeBean>) replyTypes);
        rvReplySetting.setAdapter(replyAdapter);
    }

    @Override
    public void initListener() {
        replyAdapter.setOnSelectListener(new PartyBuildNoticeReplySettingAdapter.OnItemSelectListener() {
            @Override
            public void onItemClick(int pos) {
                // The result is the row's type code, not its position. The two happen to be equal
                // for the three rows built in initData.
                int type = replyTypes.get(pos).getType();
                Intent intent = new Intent();
                intent.putExtra("replyType", type);
                // The caller reads the choice from the "replyType" extra of this result intent.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // Type codes are 0 for no reply, 1 for a single reply and 2 for multiple replies.
        replyTypes.add(new PartyBuildNoticeReplyTypeBean(0, "不能回复"));
        replyTypes.add(new PartyBuildNoticeReplyTypeBean(1, "回复一条"));
        replyTypes.add(new PartyBuildNoticeReplyTypeBean(2, "回复多条"));
        // For example, a passed replyType of 1 marks the second row, while -1 or an unknown code
        // leaves every row unselected.
        if (replyType != -1) {
            for (int i = 0; i < replyTypes.size(); i++) {
                int type = replyTypes.get(i).getType();
                if (replyType == type) {
                    replyTypes.get(i).setSelect(true);
                    // The codes are unique, so at most one row is marked.
                    break;
                }
            }
        }
        replyAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
