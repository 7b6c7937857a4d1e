/*
 * newInstance returns one shared instance, and init must run before any crash to supply the
 * Context used for the toast and restart and to remember the previous default handler, which gets
 * the exception only when the throwable is null.
 */
package com.velvoro.velvoro.food.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.Toast;

import com.velvoro.velvoro.food.common.AppController;
import com.velvoro.velvoro.food.splash.SplashActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Process-wide crash handler: writes the crash log, shows a toast, waits 3 s, then relaunches from
 * SplashActivity and kills the process.
 */
public class MyCrashHandler implements Thread.UncaughtExceptionHandler{
    private Context mContext;
    private static MyCrashHandler myCrashHandler;
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    private MyCrashHandler() {
    }
    public synchronized static MyCrashHandler newInstance() {
        if (myCrashHandler == null) {
            myCrashHandler = new MyCrashHandler();
        }
        return myCrashHandler;
    }
    public void init(Context context) {
        mContext = context;
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // handleExample runs first and has side effects; it returns false only for null, so
        // delegation happens only for a null throwable with a previous handler, and every other
        // case restarts.
        if (!handleExample(e) && mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(t, e);
        } else {
            // The sleep leaves the toast thread time to show its message before the process is
            // killed.
            try {
                // 休眠3秒
                Thread.sleep(3000);
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }
            restartApp();
        }

    }

    private void restartApp() {
        AppController.getInstance().finishAllActivities();

        Intent intent = new Intent(mContext, SplashActivity.class);
        // NEW_TASK is needed because mContext may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
        // The launch request is sent before the process is killed.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
    private boolean handleExample(final Throwable e) {
        if (e == null) {
            return false;
        }
        saveCrashInfoToFile(e);
        new Thread(()-> {
                // Toast needs a Looper on its thread, so a fresh thread prepares one; loop never
                // returns, keeping it alive until the process dies.
                Looper.prepare();
                Toast.makeText(mContext, "很抱歉，程序出现异常，即将退出", Toast.LENGTH_SHORT).show();
                Looper.loop();
        }).start();
        return  true;
    }
    private void collectDeviceInfo(Context ctx) {
    }
    private void saveCrashInfoToFile(Throwable e) {
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        e.printStackTrace(printWriter);
        Throwable cause = e.getCause();
        // Walks the cause chain so each nested cause's trace is written too.
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        printWriter.close();
        String result = writer.toString();
        long timestamp = System.currentTimeMillis();
        String fileName = "crash-" + timestamp + ".log";
        // Saved as crash-<current millis>.log under crash_logInfo on external storage, and only
        // when that storage is mounted; write errors are printed and ignored so the restart still
        // happens.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String path = Environment.getExternalStorageDirectory().getPath() + "/crash_logInfo/";
            File dir = new File(path);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            FileOutputStream fos;
            try {
                fos = new FileOutputStream(path + fileName);
                fos.write(result.getBytes());
                fos.close();
            } catch (FileNotFoundException ex) {
                ex.printStackTrace();
            } catch (IOException exc) {
                exc.printStackTrace();
            }
        }
    }
}
