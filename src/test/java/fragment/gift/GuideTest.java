/*
 * Tests the guide map behind the main screen's fifth tab. The map draws places as Baidu map
 * overlays and lists them in a collapsible list below. tapGuideTab starts MainActivity and waits
 * for the guide fragment. openGuide also waits for the three scenic spot markers and expands the
 * list to three rows. Assertions count overlays by type through overlays(), so clearing the map
 * before a tap makes the next wait prove that the tap drew again.
 */
package fragment.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.xiyoukeji.westlake.AppTest;
import com.xiyoukeji.westlake.R;
import com.xiyoukeji.westlake.activity.MainActivity;

import fragment.other.MainFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class GuideTest extends AppTest {

    /**
     * The activity started by tapGuideTab or homeHeaderOpensTheGuide. The closing test reads its
     * pager.
     */
    private Activity main;

    /** Taps the main screen's fifth tab: the guide map opens on top. */
    private GuidMainFragment tapGuideTab() {
        main = start(MainActivity.class);
        ((QMUITabSegment) main.findViewById(R.id.tabs)).getChildAt(4).performClick();
        waitFor(() -> current(main) instanceof GuidMainFragment);
        return (GuidMainFragment) current(main);
    }

    /** The guide with the scenic spots' markers and rows on screen. */
    private GuidMainFragment openGuide() {
        GuidMainFragment guide = tapGuideTab();
        waitFor(() -> markers(guide).size() == 3);
        // llDown toggles the list: one tap shows the rows, and the next tap hides them.
        guide.llBottom.findViewById(R.id.llDown).performClick();
        waitFor(() -> guide.recycler.getChildCount() == 3);
        return guide;
    }

    /**
     * Keeps the overlays that are instances of type, in map order, cast to that type. An empty map
     * gives an empty list.
     */
    private static <T> List<T> overlays(GuidMainFragment guide, Class<T> type) {
        List<T> list = new ArrayList<>();
        for (Overlay o : guide.mBaiduMap.getOverlays()) {
            if (type.isInstance(o)) {
                list.add(type.cast(o));
            }
        }
        return list;
    }

    private static List<Marker> markers(GuidMainFragment guide) {
        return overlays(guide, Marker.class);
    }

    private static TextView rowName(RecyclerView recycler, int i) {
        return recycler.getChildAt(i).findViewById(R.id.tvName);
    }

    @Test
    public void fifthTabShowsTheScenicSpotsAndClosingGoesHome() {
        GuidMainFragment guide = openGuide();
        // The tip dialog is closed once the markers have arrived.
        assertFalse(guide.tipDialog.isShowing());
        assertEquals("断桥残雪", rowName(guide.recycler, 0).getText().toString());
        guide.llBottom.findViewById(R.id.llDown).performClick();
        assertEquals(View.GONE, guide.recycler.getVisibility());
        guide.topbar.findViewById(R.id.topbar_left_back_button).performClick();
        assertTrue(current(main) instanceof MainFragment);
        ViewPager pager = main.findViewById(R.id.pager);
        // Closing the guide lands on the main fragment with its pager on item 2.
        waitFor(() -> pager.getCurrentItem() == 2);
    }

    @Test
    public void homeHeaderOpensTheGuide() {
        main = start(MainActivity.class);
        main.findViewById(R.id.tvNearest).performClick();
        waitFor(() -> markers((GuidMainFragment) current(main)).size() == 3);
    }

    @Test
    public void routesAreDrawnAndARouteRowShowsOnlyThatRoute() {
        GuidMainFragment guide = openGuide();
        guide.tabLayout.getTabAt(1).select();
        // Tab 1 shows routes: two polylines in colorBlue36 and five markers.
        waitFor(() -> overlays(guide, Polyline.class).size() == 2);
        assertEquals(5, markers(guide).size());
        Polyline line = overlays(guide, Polyline.class).get(0);
        assertEquals(ContextCompat.getColor(app, R.color.colorBlue36), line.getColor());
        waitFor(() -> "南线古塔游".equals(rowName(guide.recycler, 1).getText().toString()));
        guide.recycler.getChildAt(1).performClick();
        // Tapping route row 1 keeps only one polyline and two markers, the second at latitude
        // 30.2312, and turns that row's name orange.
        waitFor(() -> overlays(guide, Polyline.class).size() == 1);
        List<Marker> markers = markers(guide);
        assertEquals(2, markers.size());
        assertEquals(30.2312, markers.get(1).getPosition().latitude, 0);
        assertEquals(ContextCompat.getColor(app, R.color.colorOrangef9), rowName(guide.recycler, 1).getCurrentTextColor());
    }

    @Test
    public void aFacilityRowShowsItsMarkerAndZoomingInRedrawsTheLabels() {
        GuidMainFragment guide = openGuide();
        guide.tabLayout.getTabAt(2).select();
        waitFor(() -> "湖滨停车场".equals(rowName(guide.recycler, 0).getText().toString()) && markers(guide).size() == 1);
        // Height of the marker bitmap drawn without a name. It is used below to spot a labelled
        // marker by its greater height.
        int unlabelled = markers(guide).get(0).getIcon().getBitmap().getHeight();
        guide.recycler.getChildAt(1).performClick(); // a blank padding row
        assertEquals(ContextCompat.getColor(app, R.color.colorBlack), rowName(guide.recycler, 0).getCurrentTextColor());
        // Clearing the map first means the marker awaited next can only come from the row tap.
        guide.mBaiduMap.clear();
        guide.recycler.getChildAt(0).performClick();
        waitFor(() -> markers(guide).size() == 1);
        // The tap centres the map on the facility at zoom 13 and latitude 30.2568.
        assertEquals(13f, guide.mBaiduMap.getMapStatus().zoom, 0);
        assertEquals(30.2568, guide.mBaiduMap.getMapStatus().target.latitude, 0);
        // the user zooms in past 17: the markers come back with their names
        guide.mBaiduMap.clear();
        guide.mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                .target(guide.cenpt).zoom(18).build()));
        waitFor(() -> markers(guide).size() == 1 && markers(guide).get(0).getIcon().getBitmap().getHeight() > unlabelled);
    }

    @Test
    public void aPlaceWithoutImageStillGetsItsMarker() {
        GuidMainFragment guide = openGuide();
        // Tab 7 holds a place with no image, and tapping its row must still draw a marker.
        guide.tabLayout.getTabAt(7).select();
        waitFor(() -> "西湖医疗站".equals(rowName(guide.recycler, 0).getText().toString()) && markers(guide).size() == 1);
        guide.mBaiduMap.clear();
        guide.recycler.getChildAt(0).performClick();
        waitFor(() -> markers(guide).size() == 1);
    }

    @Test
    public void theLocationButtonMovesTheMapToTheUser() {
        // The device location is set before the guide opens, so the button can centre the map on
        // latitude 30.25.
        deviceAt(30.25, 120.16);
        GuidMainFragment guide = tapGuideTab();
        guide.imgLocation.performClick(); // as soon as it shows, before any list has arrived
        waitFor(() -> guide.mBaiduMap.getLocationData() != null && guide.mBaiduMap.getMapStatus().target.latitude == 30.25);
    }

    @Test
    public void refusedPermissionsLeaveTheMapEmpty() {
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        GuidMainFragment guide = tapGuideTab();
        // The permission answer is delivered by calling the callback directly with request code 5
        // and a denial.
        guide.onRequestPermissionsResult(5, new String[]{Manifest.permission.READ_PHONE_STATE},
                new int[]{PackageManager.PERMISSION_DENIED});
        waitForToast("请给予权限");
        // After the denial the guide shows a toast, no tabs and no location button.
        assertEquals(0, guide.tabLayout.getTabCount());
        assertEquals(View.GONE, guide.imgLocation.getVisibility());
    }
}
