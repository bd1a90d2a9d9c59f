/*
 * Starts an activity either now or after a delay. launchDelayed wraps a LaunchRunnable, which
 * starts the activity and sets the transition animation, inside a ScreenshotTask that also gets a
 * main-looper Handler. That task runs either on the caller's thread or on a one-off scheduler
 * thread.
 */
package me.jalnotec.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Activity跳转启动器,转场动画
 */
public class ActivityLauncher {
    public static String previewImageKey = "preview_image";
    /**
     * Static and package-visible, so every class in this package shares one copy.
     */
    static ByteArrayOutputStream imageBuffer = null;
    static Bitmap previewBitmap;
    static Bitmap cachedBitmap = null;
    /**
     * 启动Activity没有延迟
     * @param ctx 上下文
     * @param intent 跳转intent
     * @param requestCode 请求码,为0时不等待结果
     */
    public static void launch(final Context ctx,final Intent intent,final int requestCode,boolean isNeedLast){
        launchDelayed(ctx, intent, 0, requestCode, isNeedLast);
    }

    /**
     * 启动activity有延迟
     * @param ctx 上下文
     * @param intent 跳转intent
     * @param delay 延迟时间
     * @param requestCode 请求码,为0时不等待结果
     */
    public static void launchDelayed(final Context ctx, final Intent intent, long delay, final int requestCode, boolean isNeedLast){

        Handler handler = new Handler(Looper.getMainLooper());
        LaunchRunnable next = new LaunchRunnable(requestCode,ctx,intent);
        Runnable task = new ScreenshotTask(isNeedLast,ctx,intent,handler,next);
        if(delay > 0){
            // Each call makes a new single-thread scheduler; shutdown right after scheduling still
            // lets the queued task run, because delayed tasks run after shutdown by default, and
            // then the thread ends.
            ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
            scheduler.schedule(task,delay,TimeUnit.MILLISECONDS);
            scheduler.shutdown();
        } else try {
            // With no delay the task runs on the calling thread, and its exceptions are only
            // printed.
            task.run();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
