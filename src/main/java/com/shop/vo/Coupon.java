/*
 * Serializable holder for a coupon that carries only its name.
 */
package com.shop.vo;

import java.io.Serializable;

public class Coupon implements Serializable {
	private String name;
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
}
