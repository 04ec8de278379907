/*
 * Checks the ticket tab's carousel, recommended and nearby lists and where each leads, then the
 * ticket list's sorting, search, paging and its handling of a location fix. The main field is set
 * by ticketList or by the test, and opens() returns to the same screen after each check so the
 * next one starts there. Paging is driven by pulling the list's spring view and waiting on the
 * fragment's page counter. The location tests place the device with deviceAt and check that a fix
 * reloads the list, is dropped once the list has closed, or is stored when no place was saved.
 */
package fragment.ticket;

import static fragment.gift.ShopTest.pull;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import bean.Ticket;

import coder.mylibrary.util.SPUtil;

import com.qmuiteam.qmui.arch.QMUIFragmentActivity;
import com.xiyoukeji.westlake.AppTest;
import com.xiyoukeji.westlake.R;
import com.xiyoukeji.westlake.activity.MainActivity;

import fragment.admin.PersonInfoFragment;
import fragment.other.MainFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class TicketTest extends AppTest {

    private Activity main;

    /**
     * Starts the app, sets main and opens a ticket list with this search key.
     */
    private TicketListFragment ticketList(String key) {
        main = start(MainActivity.class);
        ((QMUIFragmentActivity) main).startFragment(new TicketListFragment(key));
        return (TicketListFragment) current(main);
    }

    /**
     * Pops back after asserting, so the next call starts from the same screen.
     */
    private void opens(View view, Class<?> screen) {
        click(view);
        assertTrue(screen.isInstance(current(main)));
        ((QMUIFragmentActivity) main).popBackStack();
    }

    private static String names(List<Ticket> tickets) {
        List<String> names = new ArrayList<>();
        for (Ticket t : tickets) {
            names.add(t.getName());
        }
        return String.join(",", names);
    }

    /** The row at this adapter position, scrolled into view. */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String distance(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tvDistance)).getText().toString();
    }

    @Test
    public void ticketTabShowsItsCarouselRecommendedAndNearbyTicketsAndLeadsOn() {
        signIn();
        main = start(MainActivity.class);
        ViewPager pager = main.findViewById(R.id.pager);
        TicketController tab = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Keeps the last page in the pager that is a TicketController.
            tab = pager.getChildAt(i) instanceof TicketController ? (TicketController) pager.getChildAt(i) : tab;
        }
        TicketController t = tab;
        waitFor(() -> t.ticketList.size() == 3 && t.ticketsSaled.size() == 3 && t.carouselResources.size() == 2);
        assertEquals("三潭印月,雷峰塔,郭庄", names(tab.ticketsSaled));
        assertEquals("1.56km", distance(tab.recycle, 1));
        opens(row(tab.recycle, 1), TicketDetailFragment.class);
        opens(tab.viewHolder.recycle.getChildAt(0), TicketDetailFragment.class);
        // The tap goes to the first child of the carousel's first child.
        opens(((ViewGroup) tab.viewHolder.rollpagerview.getChildAt(0)).getChildAt(0), TicketDetailFragment.class);
        opens(tab.viewHolder.tvAll, TicketListFragment.class);
        tab.etSearch.setText("郭庄");
        tab.findViewById(R.id.imgSearch).performClick();
        // Searching from the tab opens the ticket list with the same key filled in.
        assertEquals("郭庄", ((TicketListFragment) current(main)).etSearch.getText().toString());
        click(main.findViewById(R.id.imgBack));
        opens(tab.avatar, PersonInfoFragment.class);
    }

    @Test
    public void ticketListSortsSearchesAndPages() {
        TicketListFragment list = ticketList("");
        View view = list.getView();
        waitFor(() -> "雷峰塔,郭庄,三潭印月".equals(names(list.ticketAdapterList)));
        click(view.findViewById(R.id.llOrderSales));
        waitFor(() -> "三潭印月,雷峰塔,郭庄".equals(names(list.ticketAdapterList)));
        click(view.findViewById(R.id.llOrderSales));
        // A second tap on sales reverses the order and shows the up icon.
        waitFor(() -> "郭庄,雷峰塔,三潭印月".equals(names(list.ticketAdapterList)));
        assertEquals(R.mipmap.order_up, shadowOf(list.imgOrderSales.getBackground()).getCreatedFromResId());
        click(view.findViewById(R.id.llOrderPrice));
        waitFor(() -> "三潭印月,雷峰塔,郭庄".equals(names(list.ticketAdapterList)));
        // The distance sort toggles on each tap.
        click(view.findViewById(R.id.llOrderDistance)); // far to near
        waitFor(() -> "雷峰塔,郭庄,三潭印月".equals(names(list.ticketAdapterList)));
        click(view.findViewById(R.id.llOrderDistance));
        waitFor(() -> "三潭印月,郭庄,雷峰塔".equals(names(list.ticketAdapterList)));
        assertEquals("679.71m", distance(list.recycle, 0));
        pull(list.springView, -800);
        // With only three tickets, the second page adds nothing, so the order stays as it was.
        waitFor(() -> list.page == 2);
        assertEquals("三潭印月,郭庄,雷峰塔", names(list.ticketAdapterList));
        list.etSearch.setText("郭");
        click(view.findViewById(R.id.imgSearch));
        waitFor(() -> "郭庄".equals(names(list.ticketAdapterList)));
        // Cancelling clears the search field and brings back all three tickets.
        click(view.findViewById(R.id.tvCancel));
        waitFor(() -> list.ticketAdapterList.size() == 3);
        assertEquals("", list.etSearch.getText().toString());
        pull(list.springView, -800);
        waitFor(() -> list.page == 2);
        // Lets the second page's answer arrive; the list must still hold three tickets, with none
        // added twice.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(3, list.ticketAdapterList.size());
        opens(row(list.recycle, 0), TicketDetailFragment.class);
    }

    @Test
    public void aFixAfterTheSecondPageReloadsTheListFromItsFirst() {
        TicketListFragment list = ticketList("三潭");
        waitFor(() -> list.ticketAdapterList.size() == 1);
        pull(list.springView, -800);
        waitFor(() -> list.page == 2);
        // The device sits where the only ticket's distance becomes 0.0.
        deviceAt(30.2389, 120.1465);
        list.mLocClient.start(); // the client's next scan finds the device
        // The fix reloads the list from its first page, so it holds the one ticket rather than a
        // copy appended to page two.
        waitFor(() -> list.ticketAdapterList.size() == 1 && "0.0".equals(list.ticketAdapterList.get(0).getDiatance()));
    }

    @Test
    public void aFixArrivingAfterTheTicketListClosedIsDropped() {
        main = start(MainActivity.class);
        deviceAt(30.2389, 120.1465);
        ((QMUIFragmentActivity) main).startFragment(new TicketListFragment(""));
        ((QMUIFragmentActivity) main).popBackStack(); // before the fix arrives
        // The list closes before its fix is handled, and the app must stay on the main screen.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(current(main) instanceof MainFragment);
    }

    @Test
    public void ticketListLocatesTheUserWhenNoPlaceIsStored() {
        deviceAt(30.2389, 120.1465);
        TicketListFragment list = ticketList("三潭");
        waitFor(() -> "0.0".equals(list.ticketAdapterList.get(0).getDiatance()));
        // With no stored place, the fix's latitude is saved to preferences.
        assertEquals("30.2389", SPUtil.get(app, "lat", ""));
    }
}
