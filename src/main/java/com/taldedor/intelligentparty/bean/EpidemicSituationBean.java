package com.taldedor.intelligentparty.bean;

public class EpidemicSituationBean {
}
