package me.jalnotec;

import android.widget.Toast;

/**
 * Shows a short toast: a string resource prefix followed by the given message. A duration of 0 is
 * Toast.LENGTH_SHORT.
 */
class ToastRunnable
    implements Runnable
{

    private final String message;
    final LoginCallback outer;

    ToastRunnable(LoginCallback logincallback, String s)
    {
        outer = logincallback;
        message = s;
    }

    @Override
    public void run()
    {
        Toast.makeText(outer.activity.getApplicationContext(), (new StringBuilder(String.valueOf(outer.activity.getString(2131231102)))).append(message).toString(), 0).show();
    }
}
