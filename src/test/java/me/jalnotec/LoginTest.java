/*
 * Checks account and third-party sign-in, registration, sign-out and the forced sign-out of an
 * invalid token against the test server. Results are read from SettingsStore, shared preferences,
 * toasts and dialogs. Before each test the ShareManager singleton is cleared by reflection, so its
 * next use takes this test's context. type fills a field, toast waits for a toast text, and settle
 * waits half a second of wall time. Third-party sign-in reads the sharesdk_QZone and
 * sharesdk_SinaWeibo preference files, which the tests write beforehand.
 */
package me.jalnotec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.easemob.chat.EMChatManager;

import me.jalnotec.app.AppApplication;
import java.lang.reflect.Field;

import me.jalnotec.app.SettingsStore;
import me.jalnotec.util.ShareManager;
import me.jalnotec.view.ErrorDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Register, account and third-party sign-in, sign-out, and the forced sign-out of an invalid token. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppRunner {

	private final Application app = RuntimeEnvironment.getApplication();

	/** ShareManager keeps the context of its first use, which in a test run may be an earlier test's. */
	@Before
	public void freshShareManager() throws Exception {
		// The static field is private, so it is opened with setAccessible. Setting it with a null
		// target clears the static value.
		Field instance = ShareManager.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
	}

	private static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	private static void toast(String text) {
		waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** Lets requests that might have been sent come back. */
	private static void settle() {
		long end = System.currentTimeMillis() + 500;
		waitFor(() -> System.currentTimeMillis() > end);
	}

	@Test
	public void accountSignInStoresProfileAndSignsIntoChat() {
		signIn("xiaoming@example.com", "ming123");
		assertEquals("1", SettingsStore.getUid(app));
		assertEquals("小明", SettingsStore.getUsername(app));
		// Account sign-in stores login status "3". The Weibo test below expects "1" for a
		// third-party sign-in.
		assertEquals("3", SettingsStore.getLoginStatus(app));
		assertFalse(SettingsStore.getAppToken(app).isEmpty());
		assertEquals("1", AppApplication.getInstance().getCurrentUsername());
		// The item_new_friends contact entry shows that the chat contacts were set up after
		// sign-in.
		assertTrue(AppApplication.getInstance().getContactMap().containsKey("item_new_friends"));
	}

	@Test
	public void signInKeepsEachBoundAccountApart() {
		// QQ and Weibo accounts are bound to user 1 before sign-in. Each must land in its own
		// preference file, not swapped or merged.
		for (String[] kv : new String[][] { { "qq_oauth_uid", "qq1" }, { "qq_token", "qtok" }, { "weibo_oauth_uid", "wb1" }, { "weibo_token", "wtok" },
				{ "weibo_expire_time", "2030-01-01 10:00:00" } }) {
			server.set("users", "1", kv[0], kv[1]);
		}
		signIn("xiaoming@example.com", "ming123");
		android.content.SharedPreferences qq = app.getSharedPreferences("sharesdk_QZone", 0), weibo = app.getSharedPreferences("sharesdk_SinaWeibo", 0);
		// All four values are joined with spaces so a single assertion checks them.
		assertEquals("qq1 qtok wb1 wtok", String.join(" ", qq.getString("userId", ""), qq.getString("token", ""), weibo.getString("userId", ""), weibo.getString("token", "")));
	}

	@Test
	public void refusedSignInShowsErrorAndStays() {
		ActivityLogin login = open(ActivityLogin.class, new Intent());
		click(login, R.id.btn_login);
		// An empty user name is refused on the field itself, before any request is made.
		assertEquals("用户名不能为空", ((EditText) login.findViewById(R.id.et_user_name)).getError().toString());
		type(login, R.id.et_user_name, "xiaoming@example.com");
		type(login, R.id.et_pwd, "wrong1");
		click(login, R.id.btn_login);
		toast("密码错误");
		type(login, R.id.et_user_name, "nobody@example.com");
		click(login, R.id.btn_login);
		toast("用户不存在");
		assertFalse(login.isFinishing());
		// No screen was started, and the status stays "0" after both refusals.
		assertNull(shadowOf(app).getNextStartedActivity());
		assertEquals("0", SettingsStore.getLoginStatus(app));
	}

	@Test
	public void plainLoginScreenSignsIn() {
		LoginNormalActivity login = open(LoginNormalActivity.class, new Intent());
		type(login, R.id.username, "xiaohong@example.com");
		type(login, R.id.pwd, "bad");
		click(login, R.id.bt_login);
		toast("密码错误");
		type(login, R.id.pwd, "hong123");
		click(login, R.id.bt_login);
		next(ActivityMyCenter.class);
		assertEquals("2", SettingsStore.getUid(app));
		// On success the plain screen opens the user centre and finishes itself.
		assertTrue(login.isFinishing());
	}

	@Test
	public void registerFromLoginScreen() {
		click(open(ActivityLogin.class, new Intent()), R.id.btn_register);
		RegisterActivity reg = next(RegisterActivity.class);
		type(reg, R.id.et_username, "new@example.com");
		type(reg, R.id.et_nickname, "新人");
		type(reg, R.id.et_password, "secret1");
		type(reg, R.id.et_confirm_password, "secret1");
		click(reg, R.id.rb_female);
		// Female is chosen and then replaced by male, so the stored gender "1" comes from the last
		// choice.
		click(reg, R.id.rb_male);
		click(reg, R.id.btn_submit);
		toast("注册成功，赶紧去登录吧~");
		assertTrue(reg.isFinishing());
		// The new account gets uid 5, but status "0" shows that registering does not sign in; the
		// signIn that follows must work with the new password.
		assertEquals("5", SettingsStore.getUid(app));
		assertEquals("1", SettingsStore.getGender(app));
		assertEquals("0", SettingsStore.getLoginStatus(app));
		signIn("new@example.com", "secret1");
	}

	@Test
	public void registerRefusesBadInput() {
		RegisterActivity reg = open(RegisterActivity.class, new Intent());
		click(reg, R.id.btn_submit);
		assertEquals("请输入用户名", ((EditText) reg.findViewById(R.id.et_username)).getError().toString());
		type(reg, R.id.et_username, "new@example.com");
		type(reg, R.id.et_nickname, "新人");
		type(reg, R.id.et_password, "abc12");
		type(reg, R.id.et_confirm_password, "abc12");
		click(reg, R.id.btn_submit);
		// A 5-character password is refused with a toast, because the minimum length is 6.
		assertEquals("密码长度不能少于6位", ShadowToast.getTextOfLatestToast());
		type(reg, R.id.et_password, "abc123");
		type(reg, R.id.et_confirm_password, "abc124");
		click(reg, R.id.btn_submit);
		assertEquals("两次输入的密码不一致", ((EditText) reg.findViewById(R.id.et_confirm_password)).getError().toString());
		// Waiting here lets any request from the steps above return before the server-side
		// refusals are checked.
		settle();
		// the server refuses a taken e-mail, then a taken nickname (new@example.com was never sent above)
		type(reg, R.id.et_username, "xiaohong@example.com");
		type(reg, R.id.et_confirm_password, "abc123");
		click(reg, R.id.btn_submit);
		toast("该邮箱已被注册");
		type(reg, R.id.et_username, "new@example.com");
		type(reg, R.id.et_nickname, "小明");
		click(reg, R.id.btn_submit);
		toast("昵称不合法或已被使用");
		assertFalse(reg.isFinishing());
		// No uid was stored, because every attempt was refused.
		assertEquals("", SettingsStore.getUid(app));
	}

	@Test
	public void weiboSignInRegistersThenSignsIn() {
		android.content.SharedPreferences.Editor db = app.getSharedPreferences("sharesdk_SinaWeibo", 0).edit();
		db.putString("userId", "wb42").putString("token", "tok42").putString("nickname", "微博客").putString("gender", "f")
				.putString("expiresTime", "1500000000000").commit();
		click(open(ActivityLogin.class, new Intent()), R.id.tv_sinaweibo_login);
		next(ActivityMyCenter.class);
		assertEquals("5", SettingsStore.getUid(app));
		assertEquals("微博客", SettingsStore.getUsername(app));
		assertEquals("1", SettingsStore.getLoginStatus(app));
		assertEquals("1", SettingsStore.getWeiboUid(app));
	}

	@Test
	public void thirdPartySignInWithoutAccountOrRefused() {
		ActivityLogin login = open(ActivityLogin.class, new Intent());
		click(login, R.id.tv_sinaweibo_login);
		settle();
		// With no stored Weibo data, the click starts no screen even after the wait.
		assertNull(shadowOf(app).getNextStartedActivity());
		// a QQ account the server cannot find
		app.getSharedPreferences("sharesdk_QZone", 0).edit().putString("token", "qq-tok").commit();
		click(login, R.id.tv_qzone_login);
		toast("账号不存在！");
		// When the account is not found, the stored QQ token is cleared and the user stays signed
		// out.
		assertEquals("", app.getSharedPreferences("sharesdk_QZone", 0).getString("token", ""));
		assertEquals("0", SettingsStore.getLoginStatus(app));
		assertFalse(login.isFinishing());
		// with the server gone, the wait ends
		app.getSharedPreferences("sharesdk_QZone", 0).edit().putString("token", "qq-tok").commit();
		server.stop();
		// Keeping the previous dialog makes the wait require a new dialog that has since closed.
		Dialog before = ShadowDialog.getLatestDialog();
		click(open(ActivityLogin.class, new Intent()), R.id.tv_qzone_login);
		waitFor(() -> ShadowDialog.getLatestDialog() != before && !ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void signOutFromSettings() {
		click(signIn("xiaoming@example.com", "ming123"), R.id.avatarView);
		ActivitySetting setting = next(ActivitySetting.class);
		click(setting, R.id.setting_logout);
		Dialog confirm = ShadowDialog.getLatestDialog();
		assertTrue(confirm.isShowing());
		confirm.findViewById(R.id.dialog_confirm_yes).performClick();
		next(ActivityLogin.class);
		assertTrue(setting.isFinishing());
		assertEquals("0", SettingsStore.getLoginStatus(app));
		assertEquals("", SettingsStore.getUid(app));
		// The chat nick update fails once the user is signed out, which shows the chat session
		// ended with the app sign-out.
		assertFalse(EMChatManager.getInstance().updateCurrentUserNick("x"));
		// signed-in screens now ask to sign in
		MainActivity main = open(MainActivity.class, new Intent().putExtra("no_ad", true));
		click(main, R.id.avatar);
		next(ActivityLogin.class);
	}

	@Test
	public void invalidTokenForcesSignOut() {
		signIn("xiaoming@example.com", "ming123");
		// The server's token for user 1 no longer matches the one stored at sign-in.
		server.set("users", "1", "token", "x");
		MyMessageActivity messages = open(MyMessageActivity.class, new Intent());
		waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		ErrorDialog error = (ErrorDialog) ShadowDialog.getLatestDialog();
		assertEquals("登录已失效，请重新登录", error.getMessage());
		error.findViewById(R.id.confirm).performClick();
		// Confirming the error dialog both closes the messages screen and resets the login status
		// to "0".
		assertTrue(messages.isFinishing());
		assertEquals("0", SettingsStore.getLoginStatus(app));
	}
}
