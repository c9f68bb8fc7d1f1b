/*
 * Server entry pairing an access address with an image address.
 */
package com.taldedor.intelligentparty.bean;

public class IpBean {

	public String UrlCode;             //访问地址
	public String UrlInfo;             //图片地址
}
