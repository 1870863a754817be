/*
 * Carries one pushed message: its text, id, an int type, a user id, a read flag and a push time.
 * userId can be set but has no getter here.
 */
package com.shop.vo;

import java.io.Serializable;

public class PushMessage implements Serializable {
	private String message;
	public String getMessage() { return message; }
	public void setMessage(String message) { this.message = message; }
	private int messageId;
	public int getMessageId() { return messageId; }
	public void setMessageId(int messageId) { this.messageId = messageId; }
	private int type;
	public int getType() { return type; }
	public void setType(int type) { this.type = type; }
	private int userId;
	public void setUserId(int userId) { this.userId = userId; }
	/**
	 * read starts as false on a new instance and changes only through setRead.
	 */
	private boolean read;
	public boolean isRead() { return read; }
	public void setRead(boolean read) { this.read = read; }
	private String pushTime;
	public String getPushTime() { return pushTime; }
	public void setPushTime(String pushTime) { this.pushTime = pushTime; }
}
