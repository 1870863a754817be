package com.shop.vo;

import java.io.Serializable;

public class DeliveryDate implements Serializable {
	private String password;
	public String getPassword() { return password; }
	public void setPassword(String password) { this.password = password; }
}
