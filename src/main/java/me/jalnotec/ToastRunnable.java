package me.jalnotec;

import android.widget.Toast;

/**
 * Shows a short toast: a string resource prefix followed by the given message.
 */
class ToastRunnable
    implements Runnable
{

    private final String message;
    final LoginCallback callback;

    ToastRunnable(LoginCallback callback, String message)
    {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run()
    {
        Toast.makeText(callback.activity.getApplicationContext(), (new StringBuilder(String.valueOf(callback.activity.getString(R.string.Login_failed)))).append(message).toString(), Toast.LENGTH_SHORT).show();
    }
}
