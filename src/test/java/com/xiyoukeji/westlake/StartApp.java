/*
 * Runs the app from its launcher through the guide and login screens to every tab of the main
 * screen, saving a PNG of each. The screens are reached by real clicks and tab selections. Timed
 * waits give loads time to finish before each shot.
 */
package com.xiyoukeji.westlake;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.xiyoukeji.westlake.activity.MainActivity;
import com.xiyoukeji.westlake.activity.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app the way a user does, against the stand-in server, and writes a screenshot of each
 * screen it reaches to target/screens/. Not part of the test suite: run it with
 * mvn -q test -Dtest=StartApp
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {
    /**
     * Counts the shots so far. Its value becomes the file name's prefix, which keeps the files in
     * the order they were taken.
     */
    private int shots;

    @Test
    public void start() throws IOException {
        Activity splash = start(SplashActivity.class);
        shoot(splash, "splash");
        // Moves the main looper's clock past the splash countdown, so that the splash has started
        // its next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Activity guide = follow(splash);
        ViewPager guidePager = guide.findViewById(R.id.in_viewpager);
        waitFor(() -> guidePager.getAdapter().getCount() == 3);
        shoot(guide, "guide");
        // Jumps to the third page without animation. The code then waits until the pager holds
        // more than one page view and taps the last of them.
        guidePager.setCurrentItem(2, false);
        waitFor(() -> guidePager.getChildCount() > 1);
        guidePager.getChildAt(guidePager.getChildCount() - 1).performClick();
        Activity login = follow(guide);
        // The condition holds at once, so this only idles the looper for one 20 ms step before the
        // shot.
        waitFor(() -> true);
        shoot(login, "login");

        // signIn stores the logged-in flags, so MainActivity is started directly instead of going
        // through the login screen.
        signIn();
        Activity main = start(MainActivity.class);
        QMUITabSegment tabs = main.findViewById(R.id.tabs);
        String[] pages = {"gift", "ticket", "home", "stay", "guide"};
        // Home (index 2) is shown first, then the other tabs. pages is indexed by tab, so i=0
        // gives the fifth shot, 05-gift.
        for (int i : new int[] {2, 0, 1, 3, 4}) {
            tabs.selectTab(i);
            // The condition is never true, so each tab always gets the full three seconds.
            waitFor(() -> false, 3);
            shoot(main, pages[i]);
        }
    }

    /** Lets the screen settle for that many seconds, or until the condition holds. */
    private static void waitFor(java.util.concurrent.Callable<Boolean> condition, int seconds) {
        long end = System.currentTimeMillis() + seconds * 1000L;
        // The outer waitFor still gives up after ten seconds, so seconds above ten end in its
        // AssertionError.
        waitFor(() -> condition.call() || System.currentTimeMillis() > end);
    }

    private void shoot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        // The decor view must already be laid out. A zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, String.format("%02d-%s.png", ++shots, name)))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
