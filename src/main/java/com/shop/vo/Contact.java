package com.shop.vo;

import java.io.Serializable;

public class Contact implements Serializable {
	private String name;
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	private String phone;
	public String getPhone() { return phone; }
	public void setPhone(String phone) { this.phone = phone; }
}
