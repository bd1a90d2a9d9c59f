/*
 * Handles comment page messages on the handler's thread: what code 1 refreshes the comment
 * content, and other codes are ignored.
 */
package me.jalnotec;

import android.os.Handler;
import android.os.Message;

/**
 * 评论消息处理
 */
class CommentHandler extends Handler {

	final ActivityAllComment activity;

	CommentHandler(final ActivityAllComment activityAllComment) {
		this.activity = activityAllComment;
	}

	@Override
	public void handleMessage(final Message msg) {
		if (msg.what == 1) {
			this.activity.refreshContent();
		}
	}

}
