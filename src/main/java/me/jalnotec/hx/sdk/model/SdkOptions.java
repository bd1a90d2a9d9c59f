package me.jalnotec.hx.sdk.model;

/**
 * 聊天sdk的选项
 */
public class SdkOptions {
	/**
	 * 新消息是否在通知栏提示
	 */
	public boolean notifyNewMessage = true;
}
