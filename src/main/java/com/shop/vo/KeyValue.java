/*
 * Pairs a key string with a value string. getName returns the key and getSortLetters returns the
 * value, as read-only aliases of the same two fields.
 */
package com.shop.vo;

import java.io.Serializable;

public class KeyValue implements Serializable {
	private String key;
	public String getKey() { return key; }
	public void setKey(String key) { this.key = key; }
	public String getName() { return key; }
	private String value;
	public String getValue() { return value; }
	public void setValue(String value) { this.value = value; }
	public String getSortLetters() { return value; }
}
