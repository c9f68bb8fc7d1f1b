package com.taldedor.intelligentparty.view.big_data.bean;

public class BigDataRecommendStudyBean {
}
