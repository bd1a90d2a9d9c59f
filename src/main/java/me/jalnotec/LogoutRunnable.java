/*
 * Runnable that logs out through AppApplication, passing null. It then shows the long
 * login_failure_failed toast using the activity held by the given LoginCallback.
 */
package me.jalnotec;

import android.widget.Toast;

import me.jalnotec.app.AppApplication;

class LogoutRunnable
    implements Runnable
{

    final LoginCallback callback;

    LogoutRunnable(LoginCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public void run()
    {
        AppApplication.getInstance()
            .logout(null);
        Toast.makeText(callback.activity.getApplicationContext(), R.string.login_failure_failed, Toast.LENGTH_LONG)
            .show();
    }
}
