/*
 * Tests the main screen's tab bar and lifecycle. Tabs switch pager pages, the fifth opens the
 * guide, and Back from it lands on item 2. A denied permission is not asked for again on resume. A
 * location fix arriving after the screen is destroyed is not stored. The home avatar opens the
 * profile, and search opens the product list with the text carried over.
 */
package fragment.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.EditText;

import coder.mylibrary.util.SPUtil;

import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.xiyoukeji.westlake.AppTest;
import com.xiyoukeji.westlake.R;
import com.xiyoukeji.westlake.activity.MainActivity;

import fragment.admin.PersonInfoFragment;
import fragment.gift.GuidMainFragment;
import fragment.gift.ProductListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

public class MainTabsTest extends AppTest {

    @Test
    public void tabsShowTheirPagesAndTheGuideTabReturnsHome() {
        SPUtil.put(app, "isFirst", "0");
        Activity main = start(MainActivity.class);
        QMUITabSegment tabs = main.findViewById(R.id.tabs);
        ViewPager pager = main.findViewById(R.id.pager);
        click(tabs.getChildAt(0));
        assertEquals(0, pager.getCurrentItem());
        pager.setCurrentItem(3);
        // MainFragment's position follows the pager even when the page is set directly instead of
        // through a tab.
        assertEquals(3, ((MainFragment) current(main)).position);
        click(tabs.getChildAt(4));
        assertTrue(current(main) instanceof GuidMainFragment);
        main.onBackPressed();
        waitFor(() -> current(main) instanceof MainFragment);
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void deniedPermissionsAreNotAskedForAgainWhenTheScreenComesBack() {
        SPUtil.put(app, "isFirst", "0");
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        ActivityController<MainActivity> host = Robolectric.buildActivity(MainActivity.class).setup();
        PermissionsRequest asked = shadowOf(host.get()).getLastRequestedPermission();
        int denied = PackageManager.PERMISSION_DENIED, granted = PackageManager.PERMISSION_GRANTED;
        // Results match the requested permissions by index, so this denies the second one and
        // grants the others.
        host.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{granted, denied, granted});
        host.pause().resume(); // the request's dialog closes
        // The same request object is still the last one, so resuming made no new request.
        assertSame(asked, shadowOf(host.get()).getLastRequestedPermission());
    }

    @Test
    public void aFixArrivingAfterTheMainScreenClosedIsDropped() {
        SPUtil.put(app, "isFirst", "0");
        ActivityController<MainActivity> host = Robolectric.buildActivity(MainActivity.class).setup();
        // The device's position is set after setup, so only the location request started by the
        // resume below can deliver it.
        deviceAt(30.25, 120.15);
        host.pause().resume(); // locates again
        host.pause().stop().destroy(); // before the fix arrives
        // Running pending main-looper work delivers the fix after destroy; the stored lat must
        // stay empty.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", SPUtil.get(app, "lat", ""));
    }

    @Test
    public void homeAvatarOpensTheProfileAndSearchTheProducts() {
        signIn();
        Activity main = start(MainActivity.class);
        MainController home = ((MainFragment) current(main)).homeController;
        click(home.findViewById(R.id.avatar));
        assertTrue(current(main) instanceof PersonInfoFragment);
        // Back from the profile leaves the same home views in use for the search below.
        main.onBackPressed();
        ((EditText) home.findViewById(R.id.etSearch)).setText("丝");
        click(home.findViewById(R.id.imgSearch));
        assertTrue(current(main) instanceof ProductListFragment);
        // The typed text reaches the list page's own search field.
        assertEquals("丝", ((EditText) current(main).getView().findViewById(R.id.etSearch)).getText().toString());
    }
}
