/*
 * Tests of the order lists reached from the personal centre, where product, ticket, stay and
 * return orders are split into tabs by status. Each test makes orders through the app's own
 * requests, moves them to other statuses on the server, opens the list with fromProfile, then taps
 * row buttons and confirm dialogs and polls the tab adapters' data until it changes. The row
 * helper switches tab, waits for enough items and scrolls before returning a row. The reloaded
 * helper registers observers before an action, so a later wait proves every tab loaded again after
 * it. The return-list tests make twelve returns so a second page exists, and check that a cancel
 * or delete there brings the list back to its first page.
 */
package fragment.admin;

import static fragment.gift.ShopTest.pull;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import bean.AddressList;
import bean.IdRequest;
import bean.MessageEvent;
import bean.ProductOrder;
import bean.ProductOrderRequest;
import bean.ProductOrderReturnRequest;
import bean.StayOrderReturnListRequest;
import bean.TicketOrderListRequest;

import c.springviewlibrary.widget.SpringView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.arch.QMUIFragmentActivity;
import com.xiyoukeji.westlake.AppTest;
import com.xiyoukeji.westlake.R;
import com.xiyoukeji.westlake.activity.MainActivity;

import fragment.gift.HandleSucceedFragment;
import fragment.stay.StayDetailFragment;
import fragment.ticket.TicketDetailFragment;

import http.MainHttp;

import java.time.Duration;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class OrderListsTest extends AppTest {
    /**
     * Set by fromProfile; the tests reach the current screen and the back stack through it, so
     * fromProfile must run before them.
     */
    private QMUIFragmentActivity main;

    /**
     * The personal centre, then the entry with this id, once every tab has shown its first page (a
     * first page arriving after a later reload would put back what the reload replaced).
     */
    private OrderTabsFragment fromProfile(int id) {
        main = start(MainActivity.class);
        main.startFragment(new PersonInfoFragment());
        main.findViewById(id).performClick();
        OrderTabsFragment f = (OrderTabsFragment) current(main);
        // The observers are registered only here, after the screen has opened, so this waits for
        // the next onChanged on each tab's adapter.
        waitFor(reloaded(f));
        return f;
    }

    /** Holds once every tab has shown a page that came after this call. */
    private static Callable<Boolean> reloaded(OrderTabsFragment f) {
        // One counter per tab, indexed like f.pages. The observers and the returned Callable share
        // this array, so the counts keep rising after the call returns.
        int[] shown = new int[f.pages.size()];
        for (int tab = 0; tab < shown.length; tab++) {
            int t = tab;
            ((RecyclerView) f.pages.get(tab).findViewById(R.id.recycle)).getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    // Only onChanged is overridden, so range notifications such as inserted items
                    // do not count as a reload.
                    shown[t]++;
                }
            });
        }
        // With no tabs, allMatch over an empty stream is already true.
        return () -> Arrays.stream(shown).allMatch(n -> n > 0);
    }

    private static List<?> data(OrderTabsFragment f, int tab) {
        // Returns the adapter's own list, so predicates that poll it see later loads; the cast
        // holds only if each tab's recycle view uses a BaseQuickAdapter.
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) f.pages.get(tab).findViewById(R.id.recycle)).getAdapter()).getData();
    }

    /** The row at this position of the tab, once loaded, scrolled to. */
    private static View row(OrderTabsFragment f, int tab, int position) {
        // The page is switched without animation so its view is current before the wait.
        f.pager.setCurrentItem(tab, false);
        RecyclerView recycle = f.pages.get(tab).findViewById(R.id.recycle);
        // The adapter needs more than position items: position 10 needs 11, which is only there
        // once the second page has loaded.
        waitFor(() -> data(f, tab).size() > position);
        recycle.scrollToPosition(position);
        // An off-screen position has no view holder until the scroll is laid out, so the wait must
        // follow the scroll.
        waitFor(() -> recycle.findViewHolderForAdapterPosition(position) != null);
        return recycle.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String status(OrderTabsFragment f, int tab, int position) {
        return ((TextView) row(f, tab, position).findViewById(R.id.tvStatus)).getText().toString();
    }

    private static void click(OrderTabsFragment f, int tab, int position, int button) {
        row(f, tab, position).findViewById(button).performClick();
    }

    /** Taps 确定 in the confirm dialog. */
    private static void confirm() {
        // Uses the latest dialog, the one the tap before this just opened; it throws a
        // NullPointerException when no view shows 确定.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
    }

    private static View find(View view, String text) {
        // contentEquals compares with the CharSequence directly, so no String is built for each
        // view.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // The instanceof test sits in the loop condition, so a plain view skips the loop and the
        // search goes depth-first, returning the first match in child order.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        // Keys sit at even indices and values at odd ones: map("id", 5) gives {id=5}, and map()
        // gives an empty map. An odd number of arguments throws on pairs[i + 1].
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /** Unpaid product orders of one piece each, to a new address. */
    private int[] productOrders(int n) {
        request(s -> new MainHttp().addOrUpdateAddress(map("name", "张三", "phone", "13900000000", "address", "北山街1号", "area", "西湖区"), s));
        // Takes the first address the list returns; the orders below all go to it.
        int address = ((AddressList) request(s -> new MainHttp().getAddressList(map(), s))).getAddressList().get(0).getId();
        int[] ids = new int[n];
        for (int i = 0; i < n; i++) {
            // Each order is one piece of product 3, package 4; ids are kept in creation order.
            ids[i] = ((IdRequest) request(s -> new MainHttp().addOrder(map("address_id", address,
                    "carts", "[{\"number\":1,\"product_id\":3,\"package_id\":4}]"), s))).getId();
        }
        return ids;
    }

    /** The shipped order's line asked back. */
    private void productReturn(int order) {
        // Status 2 is what shows as 仓库已发货 on tab 3, and the return is asked only after the order
        // reaches it.
        server.setStatus("product_order", order, 2);
        ProductOrderRequest detail = (ProductOrderRequest) request(s -> new MainHttp().getProductOrderById(map("order_id", order), s));
        // The return is asked for the first product line in the order's detail.
        request(s -> new MainHttp().createOrderReturn(map("order_id", order, "returns_reason", "尺寸不合",
                "order_product_id", detail.getProductOrder().getOrderProduct().get(0).getId()), s));
    }

    private int ticketOrder() {
        // Resource 3, two days ahead in the device's default zone, one ticket; the order starts
        // unpaid and shows on tab 1.
        return ((IdRequest) request(s -> new MainHttp().addTicketOrder(map("ticket_resource_id", 3,
                "occ_time", LocalDate.now().plusDays(2).toString(), "number", 1), s))).getId();
    }

    /** A paid ticket order's refund asked. */
    private void ticketReturn() {
        int ticket = ticketOrder();
        // Status 1 is the paid state, shown as 待出行 on tab 2; the refund request follows it.
        server.setStatus("ticket_order", ticket, 1);
        request(s -> new MainHttp().addTicketOrderReturn(map("id", ticket), s));
    }

    /** Rooms are few (five of this one): a test that books more refunds them as it goes. */
    private int stayOrder() {
        // Check-in seven days ahead in epoch seconds; check-out adds 86400 seconds, so each
        // booking is one night.
        long in = System.currentTimeMillis() / 1000 + 7 * 86400;
        return ((IdRequest) request(s -> new MainHttp().addStayOrder(map("room_id", 2, "number", 1,
                "checked_in_time_long", in, "checked_out_time_long", in + 86400), s))).getId();
    }

    /**
     * On the return tab with twelve returns, the oldest refunded: cancels the second oldest and then
     * deletes the oldest, each from the second page; each time the list starts again from page 1.
     */
    private void cancelAndDeleteOnTheSecondPage(int tab) {
        // The return list opens from the personal centre, which also waits for every tab's first
        // page.
        OrderTabsFragment f = fromProfile(R.id.imgReturn);
        f.pager.setCurrentItem(tab, false);
        SpringView spring = f.pages.get(tab).findViewById(R.id.springview);
        // Ten rows is one full first page out of the twelve returns.
        waitFor(() -> data(f, tab).size() == 10);
        // A pull of -800 drags the list upward to load the second page.
        pull(spring, -800);
        // Position 10 is the first row of the second page, the second oldest return.
        click(f, tab, 10, R.id.tvCancel);
        confirm();
        // Back to ten rows: the list started again from page 1 instead of keeping the loaded
        // second page.
        waitFor(() -> data(f, tab).size() == 10);
        pull(spring, -800);
        // The cancelled return has left the list, so the row at position 10 is now the oldest,
        // refunded one, which offers delete.
        click(f, tab, 10, R.id.tvDelete);
        confirm();
        // After the delete, the list again holds only its first page of ten.
        waitFor(() -> data(f, tab).size() == 10);
    }

    @Test
    public void productTabsShowTheOrdersOfTheirStatus() {
        signIn();
        int[] ids = productOrders(2);
        // Only the second order is moved to shipped; the first stays unpaid.
        server.setStatus("product_order", ids[1], 2);
        OrderTabsFragment f = fromProfile(R.id.imgGift);
        assertTrue(f instanceof OrderProductListFragment);
        // Tab 0 holds all orders (2), tab 1 the unpaid one, and tab 3 the shipped one.
        waitFor(() -> data(f, 0).size() == 2 && data(f, 1).size() == 1 && data(f, 3).size() == 1);
        assertEquals(ids[0], (int) ((ProductOrder) data(f, 1).get(0)).getId());
        assertEquals("仓库已发货", status(f, 3, 0));
        // Tabs 2 and 4 get neither status, so they stay empty.
        assertTrue(data(f, 2).isEmpty() && data(f, 4).isEmpty());
    }

    @Test
    public void ticketTabsShowTheOrdersOfTheirStatus() {
        signIn();
        // Three unpaid tickets; one is moved to paid (1) and one to cancelled (2).
        int unpaid = ticketOrder(), paid = ticketOrder(), cancelled = ticketOrder();
        server.setStatus("ticket_order", paid, 1);
        server.setStatus("ticket_order", cancelled, 2);
        OrderTabsFragment f = fromProfile(R.id.imgTicket);
        // Tab 0 lists all three, and tabs 1, 2 and 3 list one each: unpaid, paid and cancelled.
        waitFor(() -> data(f, 0).size() == 3 && data(f, 1).size() == 1 && data(f, 2).size() == 1 && data(f, 3).size() == 1);
        assertEquals("待付款", status(f, 1, 0));
        assertEquals("待出行", status(f, 2, 0));
        assertEquals("订单已取消", status(f, 3, 0));
    }

    @Test
    public void stayTabsShowTheOrdersOfTheirStatus() {
        signIn();
        // A stay order at status 1 shows on tab 2 as 等待民宿确认; tabs 1, 3 and 4 stay empty.
        server.setStatus("stay_order", stayOrder(), 1);
        OrderTabsFragment f = fromProfile(R.id.imgStay);
        waitFor(() -> data(f, 0).size() == 1 && data(f, 2).size() == 1);
        assertEquals("等待民宿确认", status(f, 2, 0));
        assertTrue(data(f, 1).isEmpty() && data(f, 3).isEmpty() && data(f, 4).isEmpty());
    }

    @Test
    public void productPayStaysUnpaidThenCancelThenDelete() {
        signIn();
        productOrders(1);
        OrderTabsFragment f = fromProfile(R.id.imgGift);
        waitFor(() -> data(f, 0).size() == 1);
        // Registered before the pay tap, so the wait below is met by the reload after paying, not
        // by the first load.
        Callable<Boolean> paid = reloaded(f);
        click(f, 0, 0, R.id.tvPay);
        // the stand-in answers unpaid; its result reloads the lists
        waitFor(paid);
        assertEquals("待付款", status(f, 0, 0));
        click(f, 0, 0, R.id.tvCancel);
        confirm();
        // The cancelled order stays on tab 0 under 已取消 and leaves the unpaid tab 1.
        waitFor(() -> "已取消".equals(status(f, 0, 0)) && data(f, 1).isEmpty());
        click(f, 0, 0, R.id.tvDelete);
        confirm();
        waitFor(() -> data(f, 0).isEmpty());
    }

    @Test
    public void productReceiptOpensTheReceiptScreenThenEvaluateReloadsAfter() {
        signIn();
        int id = productOrders(1)[0];
        server.setStatus("product_order", id, 2);
        OrderTabsFragment f = fromProfile(R.id.imgGift);
        // The receipt button on the shipped tab opens the success screen directly.
        click(f, 3, 0, R.id.tvReceive);
        waitFor(() -> current(main) instanceof HandleSucceedFragment);
        main.popBackStack();
        // Back from that screen, the order has moved from the shipped tab 3 to tab 4.
        waitFor(() -> data(f, 3).isEmpty() && data(f, 4).size() == 1);
        click(f, 4, 0, R.id.tvEvaluate);
        assertTrue(current(main) instanceof EvaluateMainFragment);
        main.popBackStack();
        // Waits out the reload that returning to the list causes, so the one checked below comes
        // from the posted event.
        waitFor(reloaded(f));
        // what the evaluation screen posts once sent
        server.setStatus("product_order", id, 4);
        EventBus.getDefault().post(new MessageEvent());
        // At status 4 the order no longer matches tab 4.
        waitFor(() -> data(f, 4).isEmpty());
    }

    @Test
    public void productRowBoundAgainKeepsOneDividerBetweenItsProducts() {
        signIn();
        productOrders(1);
        OrderTabsFragment f = fromProfile(R.id.imgGift);
        waitFor(() -> data(f, 0).size() == 1);
        Object before = data(f, 0).get(0);
        // A pull of +800 drags down to refresh the first page.
        pull(f.pages.get(0).findViewById(R.id.springview), 800);
        // A new object at position 0 shows the row was bound again from fresh data.
        waitFor(() -> data(f, 0).get(0) != before);
        // The row's inner product list must still have exactly one item decoration after binding
        // again.
        assertEquals(1, ((RecyclerView) row(f, 0, 0).findViewById(R.id.recycle)).getItemDecorationCount());
    }

    @Test
    public void productReminderIsNotSentAgainWithinSixHours() {
        signIn();
        server.setStatus("product_order", productOrders(1)[0], 1);
        OrderTabsFragment f = fromProfile(R.id.imgGift);
        // The remind button is on tab 2, where a paid (status 1) order shows.
        click(f, 2, 0, R.id.tvToast);
        // After the reminder, the reloaded order carries a toast time.
        waitFor(() -> ((ProductOrder) data(f, 2).get(0)).getToast_time() != null);
        Object reminded = data(f, 2).get(0);
        click(f, 2, 0, R.id.tvToast);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The same object after a second of idling means the second tap caused no reload.
        assertSame(reminded, data(f, 2).get(0));
    }

    @Test
    public void ticketCancelThenBookAgainOrOpen() {
        signIn();
        int id = ticketOrder();
        OrderTabsFragment f = fromProfile(R.id.imgTicket);
        // The unpaid ticket is cancelled from tab 1 and moves to tab 3 as 订单已取消.
        click(f, 1, 0, R.id.tvCancel);
        confirm();
        waitFor(() -> data(f, 1).isEmpty() && "订单已取消".equals(status(f, 3, 0)));
        click(f, 3, 0, R.id.tvAgain);
        assertTrue(current(main) instanceof TicketDetailFragment);
        main.popBackStack();
        // Waits for the reload after coming back, so the row is not replaced under the tap below.
        waitFor(reloaded(f));
        row(f, 3, 0).performClick();
        TicketOrderDetailFragment detail = (TicketOrderDetailFragment) current(main);
        // The delete button shows only once the detail screen has its order.
        waitFor(() -> detail.tvDelete.getVisibility() == View.VISIBLE);
        detail.tvDelete.performClick();
        confirm();
        // Deleting closes the detail screen and empties the cancelled tab.
        waitFor(() -> current(main) == f && data(f, 3).isEmpty());
    }

    @Test
    public void paidTicketCancelAsksRefundWhoseProgressIsTheTicketReturnTab() {
        signIn();
        server.setStatus("ticket_order", ticketOrder(), 1);
        OrderTabsFragment f = fromProfile(R.id.imgTicket);
        // Cancelling a paid ticket from tab 2 asks for a refund, so the row on tab 0 reads 已申请退票.
        click(f, 2, 0, R.id.tvCancel);
        confirm();
        waitFor(() -> "已申请退票".equals(status(f, 0, 0)));
        click(f, 0, 0, R.id.tvProgress);
        OrderTabsFragment returns = (OrderTabsFragment) current(main);
        assertTrue(returns instanceof OrderReturnListFragment);
        // The progress button opens the return list on its ticket tab, index 1.
        assertEquals(1, returns.pager.getCurrentItem());
        waitFor(() -> data(returns, 1).size() == 1);
    }

    @Test
    public void stayCancelThenBookAgainOrOpen() {
        signIn();
        stayOrder();
        OrderTabsFragment f = fromProfile(R.id.imgStay);
        click(f, 1, 0, R.id.tvCancel);
        confirm();
        // The cancelled stay leaves the unpaid tab 1 and lands on tab 4.
        waitFor(() -> data(f, 1).isEmpty() && data(f, 4).size() == 1);
        click(f, 4, 0, R.id.tvAgain);
        assertTrue(current(main) instanceof StayDetailFragment);
        main.popBackStack();
        row(f, 4, 0).performClick();
        assertTrue(current(main) instanceof StayOrderDetailFragment);
    }

    @Test
    public void returnListsCancelAndDelete() {
        signIn();
        productReturn(productOrders(1)[0]);
        ticketReturn();
        TicketOrderListRequest ticketReturns = (TicketOrderListRequest) request(s -> new MainHttp().getTicketOrderReturnByUser(map(), s));
        // Status 3 on a ticket return is refunded; it then shows 已退款 and offers delete.
        server.setStatus("ticket_return", ticketReturns.getTicketOrders().get(0).getId(), 3);
        OrderTabsFragment f = fromProfile(R.id.imgReturn);
        // The return list opens on tab 0, which holds product returns.
        assertEquals(0, f.pager.getCurrentItem());
        click(f, 0, 0, R.id.tvCancel);
        confirm();
        // Cancelling the product return removes it from its tab.
        waitFor(() -> data(f, 0).isEmpty());
        assertEquals("已退款", status(f, 1, 0));
        click(f, 1, 0, R.id.tvDelete);
        confirm();
        waitFor(() -> data(f, 1).isEmpty());
    }

    @Test
    public void productReturnsPastTheFirstPageStartAgainAfterCancelOrDelete() {
        signIn();
        for (int order : productOrders(12)) {
            productReturn(order);
        }
        ProductOrderReturnRequest returns = (ProductOrderReturnRequest) request(s -> new MainHttp().getProductOrderReturnListByUser(map(), s));
        // Index 11 of the twelve, as the request lists them, is set refunded (3), so it is the row
        // that later offers delete.
        server.setStatus("product_return", returns.getProductOrderReturnList().get(11).getId(), 3);
        cancelAndDeleteOnTheSecondPage(0);
    }

    @Test
    public void ticketReturnsPastTheFirstPageStartAgainAfterCancelOrDelete() {
        signIn();
        for (int i = 0; i < 12; i++) {
            ticketReturn();
        }
        TicketOrderListRequest returns = (TicketOrderListRequest) request(s -> new MainHttp().getTicketOrderReturnByUser(map(), s));
        server.setStatus("ticket_return", returns.getTicketOrders().get(11).getId(), 3);
        cancelAndDeleteOnTheSecondPage(1);
    }

    @Test
    public void stayReturnsPastTheFirstPageStartAgainAfterCancelOrDelete() {
        signIn();
        for (int i = 0; i < 12; i++) {
            // Each stay is paid (status 1) before its refund is asked.
            int stay = stayOrder();
            server.setStatus("stay_order", stay, 1);
            request(s -> new MainHttp().createStayOrderReturn(map("stay_order_id", stay), s));
            if (i != 1) { // refunded, which gives the room back; the second oldest stays under review
                // get(0) is taken as the return just made; refunding all but the second at once
                // keeps few rooms held at any time.
                StayOrderReturnListRequest returns = (StayOrderReturnListRequest) request(s -> new MainHttp().getStayOrderReturnListByUser(map(), s));
                server.setStatus("stay_return", returns.getStayOrderReturn().get(0).getId(), 3);
            }
        }
        cancelAndDeleteOnTheSecondPage(2);
    }
}
