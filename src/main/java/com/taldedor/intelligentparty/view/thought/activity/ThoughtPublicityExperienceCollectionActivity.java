package com.taldedor.intelligentparty.view.thought.activity;

/**
 * 心得收集: the thought publicity notices; a row opens ExperienceCollectionDetailActivity.
 */
public class ThoughtPublicityExperienceCollectionActivity extends ThoughtPublicityCollectionListActivity {

    @Override
    protected String getTitleText() {
        return "心得收集";
    }

    @Override
    protected Class<?> getDetailActivity() {
        return ExperienceCollectionDetailActivity.class;
    }
}
