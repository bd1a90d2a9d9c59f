package me.jalnotec;

import android.widget.Toast;

import me.jalnotec.app.AppApplication;

/**
 * Logs out, then shows a long toast using the login activity's application context.
 */
class LogoutRunnable
    implements Runnable
{

    final LoginCallback callback;

    LogoutRunnable(LoginCallback logincallback)
    {
        callback = logincallback;
    }

    @Override
    public void run()
    {
        AppApplication.getInstance()
            .logout(null);
        Toast.makeText(callback.activity.getApplicationContext(), 2131231101, 1)
            .show();
    }
}
