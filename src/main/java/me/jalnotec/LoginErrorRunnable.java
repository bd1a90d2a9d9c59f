/*
 * Runnable that shows a short toast of the Login_failed string with the error message appended
 * directly after it, with no separator added.
 */
package me.jalnotec;

import android.widget.Toast;

class LoginErrorRunnable implements Runnable {
    final LoginCallBack callback;
    private final String message;

    LoginErrorRunnable(LoginCallBack callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(
                callback.activity.getApplicationContext(),
                callback.activity.getString(R.string.Login_failed) + this.message,
                Toast.LENGTH_SHORT).show();
    }
}
