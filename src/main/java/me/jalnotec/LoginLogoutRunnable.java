/*
 * Runnable used when loading groups, conversations or contacts fails. It logs out through
 * AppApplication with a null callback and shows a long failure toast.
 */
package me.jalnotec;

import android.widget.Toast;

import me.jalnotec.app.AppApplication;

class LoginLogoutRunnable implements Runnable {
    final LoginCallBack callback;

    LoginLogoutRunnable(LoginCallBack callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        AppApplication.getInstance().logout(null);
        Toast.makeText(callback.activity.getApplicationContext(), R.string.login_failure_failed, Toast.LENGTH_LONG)
                .show();
    }
}
