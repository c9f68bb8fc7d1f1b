package com.taldedor.intelligentparty.view.thought.activity;

/**
 * 反馈收集: the thought publicity notices; a row opens FeedbackCollectionDetailActivity.
 */
public class ThoughtPublicityFeedbackCollectionActivity extends ThoughtPublicityCollectionListActivity {

    @Override
    protected String getTitleText() {
        return "反馈收集";
    }

    @Override
    protected Class<?> getDetailActivity() {
        return FeedbackCollectionDetailActivity.class;
    }
}
