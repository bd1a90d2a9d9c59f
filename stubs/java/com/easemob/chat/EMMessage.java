// Stand-in for the EaseMob chat SDK 2.x (com.easemob), which no registry serves: a chat message.
package com.easemob.chat;

public class EMMessage {

	public enum Type {
		TXT, CMD
	}

	public enum Direct {
		SEND, RECEIVE
	}

	private static int lastId;

	public Direct direct;
	public boolean isDelivered;
	public boolean isAcked;
	private final String msgId;
	private final long msgTime = System.currentTimeMillis();
	private MessageBody body;
	private String from;
	private String to;

	private EMMessage(Direct direct) {
		this.direct = direct;
		msgId = msgTime + "-" + (++lastId);
	}

	/**
	 * The type argument is ignored and not kept in this stub, unlike EaseMob, which records it as
	 * the message's type.
	 */
	public static EMMessage createSendMessage(Type type) {
		return new EMMessage(Direct.SEND);
	}

	public static EMMessage createReceiveMessage(Type type) {
		return new EMMessage(Direct.RECEIVE);
	}

	public void addBody(MessageBody body) {
		this.body = body;
	}

	public MessageBody getBody() {
		return body;
	}

	public String getMsgId() {
		return msgId;
	}

	public long getMsgTime() {
		return msgTime;
	}

	public String getFrom() {
		return from;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public String getTo() {
		return to;
	}

	/** The receiver of the message. */
	public void setReceipt(String to) {
		this.to = to;
	}

	public void setDelivered(boolean delivered) {
		isDelivered = delivered;
	}

	public void setAcked(boolean acked) {
		isAcked = acked;
	}

	@Override
	public String toString() {
		return "msg{from:" + from + ", to:" + to + " body:" + body + "}";
	}
}
