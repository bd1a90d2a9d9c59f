// Stand-in for the EaseMob chat SDK 2.x (com.easemob), which no registry serves. A plain in-process
// chat: no accounts server, so login succeeds for any user name with a non-empty password; each
// user's conversations and messages are held in memory, keyed by the other user's name; a sent
// message is kept in its conversation, and a received copy in the receiver's conversation with the
// sender. Callbacks and events run on the calling thread.
// receiveMessage and disconnect are the stand-in's own entries: they play what the server would
// deliver (a message from another user, a lost connection).
package com.easemob.chat;

import android.text.TextUtils;

import com.easemob.EMCallBack;
import com.easemob.EMConnectionListener;
import com.easemob.EMError;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class EMChatManager {

	private static final EMChatManager instance = new EMChatManager();

	private final Map<String, Hashtable<String, EMConversation>> conversationsByUser = new HashMap<String, Hashtable<String, EMConversation>>();
	private final List<EMEventListener> eventListeners = new ArrayList<EMEventListener>();
	private final List<EMConnectionListener> connectionListeners = new ArrayList<EMConnectionListener>();
	private final EMChatOptions chatOptions = new EMChatOptions();
	private String currentUser;

	public static EMChatManager getInstance() {
		return instance;
	}

	public void login(String userName, String password, EMCallBack callback) {
		if (TextUtils.isEmpty(password)) {
			callback.onError(EMError.INVALID_PASSWORD_USERNAME, "invalid password");
			return;
		}
		currentUser = userName;
		callback.onSuccess();
	}

	public void logout(EMCallBack callback) {
		currentUser = null;
		callback.onSuccess();
	}

	/** The conversations are already in memory. */
	public void loadAllConversations() {
	}

	/**
	 * The nick is dropped and only whether a user is signed in decides the result, unlike EaseMob,
	 * which updates the nickname shown for the current user.
	 */
	public boolean updateCurrentUserNick(String nick) {
		return currentUser != null;
	}

	/** The conversations of the signed-in user, by the other user's name. */
	public Hashtable<String, EMConversation> getAllConversations() {
		return conversationsOf(currentUser);
	}

	private Hashtable<String, EMConversation> conversationsOf(String owner) {
		Hashtable<String, EMConversation> conversations = conversationsByUser.get(owner);
		if (conversations == null) {
			conversations = new Hashtable<String, EMConversation>();
			conversationsByUser.put(owner, conversations);
		}
		return conversations;
	}

	/** The conversation with a user, created empty on first use. */
	public EMConversation getConversation(String userName) {
		return conversation(currentUser, userName);
	}

	private EMConversation conversation(String owner, String userName) {
		EMConversation conversation = conversationsOf(owner).get(userName);
		if (conversation == null) {
			conversation = new EMConversation(userName);
			conversationsOf(owner).put(userName, conversation);
		}
		return conversation;
	}

	public int getUnreadMsgsCount() {
		int count = 0;
		for (EMConversation conversation : getAllConversations().values()) {
			count += conversation.getUnreadMsgCount();
		}
		return count;
	}

	public void sendMessage(EMMessage message, EMCallBack callback) {
		message.setFrom(currentUser);
		getConversation(message.getTo()).addMessage(message);
		EMMessage received = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
		received.addBody(message.getBody());
		received.setFrom(currentUser);
		deliver(message.getTo(), received);
		if (callback != null) {
			callback.onSuccess();
		}
	}

	/** Stand-in entry: a message from another user reaches the signed-in user. */
	public void receiveMessage(EMMessage message) {
		deliver(currentUser, message);
	}

	/**
	 * A message reaches a user: a text message is kept unread in the user's conversation with the
	 * sender; when that user is signed in, listeners are told of it.
	 */
	private void deliver(String user, EMMessage message) {
		message.setReceipt(user);
		EMNotifierEvent.Event event = EMNotifierEvent.Event.EventNewCMDMessage;
		if (!(message.getBody() instanceof CmdMessageBody)) {
			conversation(user, message.getFrom()).addMessage(message);
			event = EMNotifierEvent.Event.EventNewMessage;
		}
		if (user == null || !user.equals(currentUser)) {
			return;
		}
		for (EMEventListener listener : new ArrayList<EMEventListener>(eventListeners)) {
			listener.onEvent(new EMNotifierEvent(event, message));
		}
	}

	/** Stand-in entry: the connection is lost with an EMError code; the user is signed out. */
	public void disconnect(int error) {
		currentUser = null;
		for (EMConnectionListener listener : new ArrayList<EMConnectionListener>(connectionListeners)) {
			listener.onDisconnected(error);
		}
	}

	public void registerEventListener(EMEventListener listener) {
		eventListeners.add(listener);
	}

	public void unregisterEventListener(EMEventListener listener) {
		eventListeners.remove(listener);
	}

	public void addConnectionListener(EMConnectionListener listener) {
		connectionListeners.add(listener);
	}

	/** The stand-in has no chat rooms, so the listener is never told anything. */
	public void addChatRoomChangeListener(EMChatRoomChangeListener listener) {
	}

	public EMChatOptions getChatOptions() {
		return chatOptions;
	}

	/** The action of the broadcast that announces an incoming call (the stand-in places none). */
	public String getIncomingCallBroadcastAction() {
		return "easemob.chat.incoming.call";
	}

	/** No call is ever in progress. */
	public void endCall() {
	}
}
