package com.taldedor.intelligentparty.bean;

/**
 * 修改密码返回Bean
 */
public class ChangePasswordBean {
}
