/*
 * Three distinct int codes that the sender and the receiver of a message must both use.
 */
package com.telneza.utils;

/**
 * Handler 消息的结果标记（Message.arg1）
 */
public class Constants {
	public static final int Message_Tag_Success = 1;
	public static final int Message_Tag_Error = 2;
	public static final int Message_Tag_Network_Error = 3;
}
