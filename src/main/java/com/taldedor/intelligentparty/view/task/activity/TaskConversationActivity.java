/*
 * Shows the group chat tied to a task. The launching Intent's data URI supplies the title and
 * group id. The id points the embedded chat fragment at that group, and both values are passed to
 * the "more" screen. When that screen replies RESULT_OK, this activity closes too.
 */
package com.taldedor.intelligentparty.view.task.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;

import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.model.Conversation;

import com.jaeger.library.StatusBarUtil;

/**
 * 任务关联群聊
 */
public class TaskConversationActivity extends BaseActivity2 {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_more)
    ImageView ivMore;

    /**
     * Group id read from the launch URI's "targetId" query parameter; it stays null when the
     * Intent carries no data URI.
     */
    private String targetId;
    private String title;
    private ConversationFragment conversationFragment;


    @Override
    public int getLayout() {
        return R.layout.activity_task_conversation;
    }

    @Override
    public void initView() {
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.wheat), 0);

        ivMore.setVisibility(View.VISIBLE);
        ivMore.setImageResource(R.mipmap.icon_gengduo_biaotilan);

        // Title and id come only from the data URI's query parameters; with no URI both stay null
        // and the title view keeps whatever the layout gives it.
        if (getIntent().getData() != null) {
            title = getIntent().getData().getQueryParameter("title");
            targetId = getIntent().getData().getQueryParameter("targetId");
            if (title != null) {
                tvTitle.setText(title);
            }
        }

        // The chat fragment is declared in the layout and looked up by id here, not created in
        // code.
        conversationFragment = (ConversationFragment) getSupportFragmentManager().findFragmentById(R.id.conversation);
        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(Conversation.ConversationType.GROUP.getName())
                .appendQueryParameter("targetId", targetId).build();
        conversationFragment.setUri(uri);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }


    @OnClick({R.id.iv_back, R.id.iv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_more:
                Intent intent = new Intent(this, TeamworkMoreActivity.class);
                intent.putExtra("id", targetId);
                intent.putExtra("groupName", title);
                // Request code 100 is the one onActivityResult checks for.
                startActivityForResult(intent, 100);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
         // Only a RESULT_OK reply to request 100 closes this chat; backing out of the more screen
         // leaves the chat open.
         if (requestCode == 100 && resultCode == RESULT_OK) {
            finish();
        }
    }
}
