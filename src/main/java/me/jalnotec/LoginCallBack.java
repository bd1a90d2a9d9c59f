/*
 * Callback for a chat login. On success it stores the user name and password in AppApplication,
 * loads the local groups, conversations and contacts, updates the nick, then opens
 * ActivityMyCenter and finishes the login screen. A login error goes to LoginErrorRunnable and a
 * load failure goes to LoginLogoutRunnable, each run through runOnUiThread.
 */
package me.jalnotec;

import android.util.Log;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;

import me.jalnotec.app.AppApplication;

class LoginCallBack implements EMCallBack {
    final LoginNormalActivity activity;
    private final String userName;
    private final String password;

    LoginCallBack(final LoginNormalActivity activity, final String userName, final String password) {
        this.activity = activity;
        this.userName = userName;
        this.password = password;
    }

    @Override
    public void onError(int code, final String message) {
        // runOnUiThread runs the toast at once when already on the UI thread and posts it
        // otherwise.
        activity.runOnUiThread(new LoginErrorRunnable(this, message));

    }

    @Override
    public void onProgress(int progress, String status) {
    }

    @Override
    public void onSuccess() {
        AppApplication.getInstance().login(userName);
        AppApplication.getInstance().setPassword(password);
        try {
            // ** 第一次登录或者之前logout后再登录，加载所有本地群和会话
            // ** manually load all local groups and
            // conversations
            EMGroupManager.getInstance().loadAllGroups();
            EMChatManager.getInstance().loadAllConversations();
            // 加载联系人
            activity.initContacts();
        } catch (Exception e) {
            e.printStackTrace();
            // 取好友或者群聊失败，不让进入主页面
            activity.runOnUiThread(new LoginLogoutRunnable(this));
            // Returning here skips the nick update and the move to ActivityMyCenter, so the user
            // stays on the login screen after the logout.
            return;
        }
        // A failed nick update is only logged, and the login still goes on to the main page.
        if (!EMChatManager.getInstance().updateCurrentUserNick(AppApplication.userName.trim())) {
            Log.e("LoginActivity", "update current user nick fail");
        }
        // 进入主页面

        activity.openActivityWithSwipe(ActivityMyCenter.class, false);
        activity.finish();
    }
}
