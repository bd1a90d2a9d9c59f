/*
 * Keeps the contact list in a private SharedPreferences file, with one entry per username holding
 * a small JSON object of nick and header. saveContactList wipes the file and writes the whole list
 * in one commit. getContactList rebuilds a User from every entry.
 */
package me.jalnotec.hx.chatui.db;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jalnotec.hx.chatui.domain.User;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 联系人列表的本地保存，每个用户名一项
 */
public class ContactSyncer {

	private final SharedPreferences preferences;

	public ContactSyncer(Context context) {
		preferences = context.getSharedPreferences("hx_contacts", Context.MODE_PRIVATE);
	}

	/**
	 * 用新列表替换保存的联系人
	 */
	public void saveContactList(List<User> users) {
		// clear() and the puts share one editor, so after commit only the given users remain; an
		// empty list leaves the file empty, and a duplicate username keeps the last user's values.
		SharedPreferences.Editor editor = preferences.edit().clear();
		for (User user : users) {
			JSONObject json = new JSONObject();
			try {
				json.put("nick", user.getNick());
				json.put("header", user.getHeader());
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// Even if a put failed, the entry is still written with whatever fields were added
			// before the failure.
			editor.putString(user.getUsername(), json.toString());
		}
		editor.commit();
	}

	/**
	 * 保存的联系人，以用户名为键
	 */
	public Map<String, User> getContactList() {
		Map<String, User> users = new HashMap<String, User>();
		for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
			User user = new User();
			user.setUsername(entry.getKey());
			try {
				JSONObject json = new JSONObject((String) entry.getValue());
				// A missing key yields null, not an empty string; an entry that fails to parse
				// still yields a User carrying only its username.
				user.setNick(json.optString("nick", null));
				user.setHeader(json.optString("header", null));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			users.put(entry.getKey(), user);
		}
		return users;
	}
}
