package com.taldedor.intelligentparty.bean;

/**
 * @Package: com.taldedor.intelligentparty.bean
 * @ClassName: NoDataBean
 * @Description: 没有数据
 */
public class NoDataBean {
}
