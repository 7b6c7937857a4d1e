/*
 * Drives a first start of the app from its splash to the home screen. Each pass of the loop
 * answers the screen in front of it: it picks English and confirms, or presses skip, then follows
 * whichever activity that screen starts. The loop stops at the first MainActivity. That activity
 * is printed only after its content has loaded. show prints each screen's visible text and draws
 * its window into a PNG under target/screens.
 */
package com.velvoro.velvoro;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.velvoro.velvoro.food.main.MainActivity;
import com.velvoro.velvoro.food.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command: starts the app from its launcher under Robolectric against the
 * stand-in server, answers what a first start asks (English, skip the guide), and prints each
 * screen's visible text until the home screen, saving a screenshot of each under target/screens.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    @Test
    public void start() {
        // Granted before the splash is launched, so the permission is already held when the start
        // chain runs.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Activity screen = show(launch(SplashActivity.class));
        while (true) {
            Activity current = screen;
            View english = current.findViewById(R.id.bt_en);
            // A screen that has bt_en is expected to carry bt_confirm as well, and the two are
            // clicked in that order.
            if (english != null) {
                english.performClick();
                current.findViewById(R.id.bt_confirm).performClick();
            }
            View skip = current.findViewById(R.id.bt_skip);
            if (skip != null) skip.performClick();
            // The screen is reassigned on every pass, so the screen a pass started from is kept in
            // current.
            screen = follow(nextStarted(current));
            // MainActivity leaves the loop unshown, because its text is printed only once the home
            // screen has filled in.
            if (screen instanceof MainActivity) break;
            show(screen);
        }
        Activity main = screen;
        // main is an effectively final copy of screen, which the lambda needs. More than ten
        // visible texts is the sign that the home screen has loaded.
        waitFor("the home screen", () -> visibleTexts(main).size() > 10);
        show(main);
    }

    private static Activity show(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        System.out.println(String.join(" | ", visibleTexts(screen)));
        View root = screen.getWindow().getDecorView();
        try {
            File dir = new File("target/screens");
            dir.mkdirs();
            // createBitmap rejects a width or height of zero, so a decor view that hasn't been
            // laid out (0x0) gives a 1x1 bitmap.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // Named by the activity's simple name, so a screen type reached twice overwrites its
            // earlier PNG.
            File png = new File(dir, screen.getClass().getSimpleName() + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("(screenshot " + png + ")");
        } catch (Throwable e) {
            System.out.println("(no screenshot: " + e + ")");
        }
        return screen;
    }
}
