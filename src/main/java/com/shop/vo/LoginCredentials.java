package com.shop.vo;

public class LoginCredentials extends DeliveryDate {
	private String loginName;
	public String getLoginName() { return loginName; }
	public void setLoginName(String loginName) { this.loginName = loginName; }
}
