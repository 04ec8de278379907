/*
 * Tests the scenic-spot detail page reached from the guide map on the fifth main tab. Tapping a
 * map marker opens a spot whose buy button leads to its ticket list. Back goes through the detail
 * page to the guide. Tapping the first row of the expanded spot list opens a spot whose buy button
 * is hidden. Each test first waits for the map's three overlays. detail() waits until the page on
 * top is a PoiDetailFragment showing the expected name.
 */
package fragment.guid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.TextureMapView;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.xiyoukeji.westlake.AppTest;
import com.xiyoukeji.westlake.R;
import com.xiyoukeji.westlake.activity.MainActivity;

import fragment.gift.GuidMainFragment;
import fragment.ticket.TicketListFragment;

import org.junit.Test;

public class PoiDetailTest extends AppTest {

    private Activity main;

    /** The guide map from the fifth tab, with its three scenic-spot markers. */
    private View openGuide() {
        // Kept in a field so detail() can read whichever page is on top.
        main = start(MainActivity.class);
        ((QMUITabSegment) main.findViewById(R.id.tabs)).getChildAt(4).performClick();
        View guide = current(main).getView();
        waitFor(() -> map(guide).getOverlays().size() == 3);
        return guide;
    }

    private static BaiduMap map(View guide) {
        return ((TextureMapView) guide.findViewById(R.id.bmapView)).getMap();
    }

    private PoiDetailFragment detail(String name) {
        // The name is checked too, so later assertions run only once the spot's data is shown.
        waitFor(() -> current(main) instanceof PoiDetailFragment
                && name.equals(((PoiDetailFragment) current(main)).tvName.getText().toString()));
        return (PoiDetailFragment) current(main);
    }

    @Test
    public void aMarkerOpensItsSpotAndBuyListsItsTickets() {
        View guide = openGuide();
        for (Overlay o : map(guide).getOverlays()) {
            // Exact double equality picks the marker at latitude 30.2312. Every overlay is cast to
            // Marker, so any other overlay type would throw ClassCastException.
            if (((Marker) o).getPosition().latitude == 30.2312) {
                assertTrue(map(guide).performMarkerClick((Marker) o));
            }
        }
        PoiDetailFragment detail = detail("雷峰塔");
        assertEquals("南屏山下的古塔。", detail.tvDetail.getText().toString());
        assertEquals(1, detail.list.size());
        assertEquals(View.VISIBLE, detail.btBuy.getVisibility());
        click(detail.btBuy);
        assertTrue(current(main) instanceof TicketListFragment);
        RecyclerView tickets = current(main).getView().findViewById(R.id.recycle);
        // The ticket list fills from the server after opening, so its one row is waited for.
        waitFor(() -> tickets.getAdapter().getItemCount() == 1);
        // Backing out of the ticket list and then the detail page must land on the guide again.
        click(current(main).getView().findViewById(R.id.imgBack));
        click(detail.imgBack);
        assertTrue(current(main) instanceof GuidMainFragment);
    }

    @Test
    public void aRowOpensItsSpotWithoutBuyForAFreeOne() {
        View guide = openGuide();
        // llDown shows the spots as rows; all three are waited for before the first is tapped.
        guide.findViewById(R.id.llDown).performClick();
        RecyclerView rows = guide.findViewById(R.id.recycler);
        waitFor(() -> rows.getChildCount() == 3);
        rows.getChildAt(0).performClick();
        PoiDetailFragment detail = detail("断桥残雪");
        assertEquals(2, detail.list.size());
        assertEquals(View.GONE, detail.btBuy.getVisibility());
    }
}
