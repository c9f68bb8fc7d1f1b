package com.taldedor.intelligentparty.view.big_data.bean;

public class BigDataScoreRankLevelBean {
//    "rankLevel": {
//        "name": "echo_3",
//                "value": 3,
//                "zero": false,
//                "typeIsInt": true,
//                "typeIsDouble": false,
//                "typeIsLongTime": false
//    },
    public String name;
    /**
     * Primitives: a missing key leaves 0 or false, which cannot be told apart from a sent zero.
     */
    public int valueInt;
    public double valueDouble;
    public boolean typeIsInt;
}
