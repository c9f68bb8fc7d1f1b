package com.taldedor.intelligentparty.view.party_arrange.activity;

/**
 * The party arrangement module's copy of the plan reply person picker; it works the same way.
 */
public class SeleteReplyPlanPeopleActivity extends com.taldedor.intelligentparty.view.company_plan.activity.SeleteReplyPlanPeopleActivity {
}
