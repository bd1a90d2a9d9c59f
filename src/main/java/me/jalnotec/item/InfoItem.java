/*
 * Data holder for one system message, filled through setters, with every value kept as a String.
 */
package me.jalnotec.item;

/**
 * A system message. status is the read state: "0" unread, "1" read.
 */
public class InfoItem {
	private String msgId;
	private String title;
	private String content;
	/**
	 * Kept as received, without parsing.
	 */
	private String createTime;
	private String msgType;
	/**
	 * Compared as text; a null status equals neither "0" nor "1".
	 */
	private String status;

	public String getMsgId() {
		return msgId;
	}

	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setMsgType(String msgType) {
		this.msgType = msgType;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
