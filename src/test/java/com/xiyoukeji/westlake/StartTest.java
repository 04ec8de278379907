/*
 * Checks where the launcher routes on a first start, on a visitor's start and on a logged-in
 * start. Each test runs the splash countdown and follows the activity it starts. The first-start
 * test also walks the guide to the login screen. The login state comes from the preferences and
 * the session that AppTest sets up.
 */
package com.xiyoukeji.westlake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.os.Looper;

import coder.mylibrary.util.SPUtil;

import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.xiyoukeji.westlake.activity.GuidMainActivity;
import com.xiyoukeji.westlake.activity.LoginActivity;
import com.xiyoukeji.westlake.activity.MainActivity;
import com.xiyoukeji.westlake.activity.SplashActivity;

import constant.OpenMainFragment;

import java.time.Duration;

import fragment.other.LoginFragment;
import fragment.other.MainFragment;

import org.junit.Test;

public class StartTest extends AppTest {

    /** The launcher's countdown, then the screen it routes to. */
    private Activity launch() {
        // Moving the clock four seconds must be enough for the splash to finish and queue its next
        // activity. Otherwise follow has no intent to start.
        Activity splash = start(SplashActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(splash.isFinishing());
        return follow(splash);
    }

    @Test
    public void firstStartShowsTheGuideThenLogin() {
        Activity guide = launch();
        assertTrue(guide instanceof GuidMainActivity);
        assertTrue(current(guide) instanceof OpenMainFragment);
        ViewPager pager = guide.findViewById(R.id.in_viewpager);
        waitFor(() -> pager.getAdapter().getCount() == 3);
        pager.setCurrentItem(2, false);
        waitFor(() -> pager.getChildCount() > 1);
        pager.getChildAt(pager.getChildCount() - 1).performClick();
        assertTrue(follow(guide) instanceof LoginActivity);
        // The default "1" is returned when the key is missing. Reading "0" shows that finishing
        // the guide wrote the flag.
        assertEquals("0", SPUtil.get(app, "isFirst", "1"));
    }

    @Test
    public void aGuideImageThatFailsToLoadKeepsItsPageAndTheRest() {
        // Points the first resource of each guide carousel at "/files/0". The test name treats
        // that as an image that fails to load, and the pager must still end with three pages.
        server.table("carousel").stream().filter(c -> c.get("type").getAsString().equals("guide"))
                .forEach(c -> c.getAsJsonArray("carousel_resource").get(0).getAsJsonObject()
                        .getAsJsonObject("resource").addProperty("resource_url", "/files/0"));
        Activity guide = launch();
        ViewPager pager = guide.findViewById(R.id.in_viewpager);
        waitFor(() -> pager.getAdapter().getCount() == 3);
    }

    @Test
    public void visitorStartShowsLogin() {
        // With isFirst "0" the guide is skipped. No login flags are set, so the launcher routes to
        // the login screen.
        SPUtil.put(app, "isFirst", "0");
        Activity login = launch();
        assertTrue(login instanceof LoginActivity);
        assertTrue(current(login) instanceof LoginFragment);
    }

    @Test
    public void loggedInStartShowsTheMainScreenOnItsHomePage() {
        // signIn stores isLog and the session before the launch, so the launcher takes the
        // logged-in route.
        signIn();
        Activity main = launch();
        assertTrue(main instanceof MainActivity);
        assertTrue(current(main) instanceof MainFragment);
        QMUITabSegment tabs = main.findViewById(R.id.tabs);
        assertEquals(5, tabs.getChildCount());
        // The main pager opens on index 2, the middle of the five tabs, which is the home page.
        assertEquals(2, ((ViewPager) main.findViewById(R.id.pager)).getCurrentItem());
    }
}
