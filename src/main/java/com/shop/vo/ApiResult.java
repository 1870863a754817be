/*
 * Holds one server reply: a success flag, a payload string and a message.
 */
package com.shop.vo;

import java.io.Serializable;

public class ApiResult implements Serializable {
	private String data;
	public String getData() { return data; }
	public void setData(String data) { this.data = data; }
	private boolean success;
	public boolean isSuccess() { return success; }
	public void setSuccess(boolean success) { this.success = success; }
	private String message;
	public String getMessage() { return message; }
	/**
	 * Named setErrorMessage, yet it fills the same field that getMessage returns.
	 */
	public void setErrorMessage(String message) { this.message = message; }
}
