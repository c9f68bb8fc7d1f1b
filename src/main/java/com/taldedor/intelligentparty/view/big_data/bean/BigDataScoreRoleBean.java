package com.taldedor.intelligentparty.view.big_data.bean;

/**
 * Has no fields, so parsing into this class fills nothing.
 */
public class BigDataScoreRoleBean {
//    "role": "echo_2",
//            "value": 2,
//            "zero": false,
//            "typeIsInt": true,
//            "typeIsDouble": false,
//            "typeIsLongTime": false,
//            "typeIsEnum": true,
//            "typeIsString": false
}
