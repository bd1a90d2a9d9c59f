/*
 * Starts the given intent from ctx and then applies the app's open transition.
 */
package me.jalnotec.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import me.jalnotec.R;
import me.jalnotec.base.BaseActivity;

/**
* 启动Activity的任务Runnable
*/
class LaunchRunnable implements Runnable {
    private final Context ctx;
    private final Intent intent;
    private final int requestCode;

    LaunchRunnable(int requestCode,Context ctx, Intent intent) {
        this.requestCode = requestCode;
        this.ctx = ctx;
        this.intent = intent;
    }

    @Override
    public void run() {
        // requestCode 0 means no result is awaited; any other value requires ctx to be a
        // BaseActivity. In both cases the transition call below requires an Activity, or a
        // ClassCastException is thrown.
        if(requestCode == 0)
            ctx.startActivity(intent);
        else
        {
            Log.w("dyc","requestCode =  " + requestCode);
            ((BaseActivity)ctx).startActivityForResult(intent,requestCode);
        }

        ((Activity)ctx).overridePendingTransition(R.anim.activity_open_enter_out,R.anim.activity_open_enter_in);
    }
}
