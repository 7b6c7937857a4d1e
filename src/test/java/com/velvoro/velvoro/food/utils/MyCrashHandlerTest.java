/*
 * Drives one uncaught exception through the app's default crash handler, then checks the handler's
 * effects from the outside, since the handler itself runs on the thread that is dying.
 */
package com.velvoro.velvoro.food.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Process;

import com.velvoro.velvoro.AppTest;
import com.velvoro.velvoro.food.main.MainActivity;
import com.velvoro.velvoro.food.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.nio.file.Files;

public class MyCrashHandlerTest extends AppTest {

    /**
     * An error nothing catches reaches the handler the app installs at start: it writes the crash
     * log, tells the user, closes the screens, starts SplashActivity afresh and ends the process
     * (which Robolectric only records).
     */
    @Test
    public void uncaughtErrorIsLoggedAndRelaunchesTheSplash() throws Exception {
        MainActivity main = startMain();
        // Storage is marked mounted before the crash because the test looks for the log on
        // external storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Throwing on a separate thread sends the exception to the uncaught handler instead of
        // failing the JUnit thread.
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("boom");
        });
        worker.start();
        // join returns once the worker has died, and the handler runs on that thread before it
        // ends, so every effect checked below has already happened.
        worker.join();

        File[] logs = new File(Environment.getExternalStorageDirectory(), "crash_logInfo").listFiles();
        assertEquals(1, logs.length);
        assertTrue(new String(Files.readAllBytes(logs[0].toPath())).contains("IllegalStateException: boom"));
        assertEquals("很抱歉，程序出现异常，即将退出", lastToast());
        assertTrue(main.isFinishing());
        Intent restart = shadowOf(app()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        // The restart is started from the application and not from an activity, which Android
        // allows only with FLAG_ACTIVITY_NEW_TASK.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
