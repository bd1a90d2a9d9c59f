package me.jalnotec;

import android.widget.Toast;

import me.jalnotec.app.AppApplication;

/**
 * Logs out, then shows a long toast using the login activity's application context.
 */
class LogoutRunnable
    implements Runnable
{

    final LoginCallback outer;

    LogoutRunnable(LoginCallback logincallback)
    {
        outer = logincallback;
    }

    @Override
    public void run()
    {
        AppApplication.getInstance()
            .logout(null);
        Toast.makeText(outer.activity.getApplicationContext(), 2131231101, 1)
            .show();
    }
}
