/*
 * Chat SDK options left at their defaults; the helper argument is not stored.
 */
package me.jalnotec.app;

import me.jalnotec.hx.sdk.model.SdkOptions;

/**
 * 应用的聊天sdk选项：沿用默认值
 */
public class AppSdkOptions extends SdkOptions {

	public AppSdkOptions(ChatHelper helper) {
	}
}
