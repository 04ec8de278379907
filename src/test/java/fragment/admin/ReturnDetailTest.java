/*
 * Builds a product, ticket or stay return through the app's own MainHttp calls, opens the matching
 * detail screen on a new MainActivity, and checks what it shows and what its cancel and delete
 * buttons do. Later statuses are forced with server.setStatus. If this happens before the screen
 * opens, its first load shows them; if it happens after, the server disagrees with what is on
 * screen. The cancel and delete tests confirm through the dialog and wait until the detail is no
 * longer the top fragment. They then read the user's return list back to see the entry gone.
 */
package fragment.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import bean.AddressList;
import bean.IdRequest;
import bean.ProductOrderRequest;
import bean.ProductOrderReturnRequest;
import bean.Resource;
import bean.StayOrderReturnListRequest;
import bean.TicketOrderListRequest;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.xiyoukeji.westlake.AppTest;
import com.xiyoukeji.westlake.activity.MainActivity;

import http.MainHttp;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The three return details, on returns made through the app's own requests. */
public class ReturnDetailTest extends AppTest {
    /**
     * Set by open, so each test reads the fragment stack of the activity it started.
     */
    private MainActivity main;

    /**
     * Turns alternating key and value arguments into a map: keys("page", 1) gives {page=1} and
     * keys() an empty map. An odd count throws ArrayIndexOutOfBoundsException, a key that is not a
     * String throws ClassCastException, and a repeated key keeps its last value.
     */
    private static Map<String, Object> keys(Object... kv) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }

    /** A paid product order of one silk scarf with a return asking for it back, with one photo. */
    private int productReturn() throws Exception {
        signIn();
        request(s -> new MainHttp().addOrUpdateAddress(keys("name", "张三", "phone", "13900000000", "address", "北山街1号", "area", "杭州"), s));
        AddressList addresses = (AddressList) request(s -> new MainHttp().getAddressList(keys(), s));
        Object address = addresses.getAddressList().get(0).getId();
        // The cart is a JSON array passed as a string: two units of product 1 in package 1, which
        // the detail later shows as x2.
        int order = ((IdRequest) request(s -> new MainHttp().addOrder(keys("address_id", address,
                "carts", "[{\"number\":2,\"product_id\":1,\"package_id\":1}]"), s))).getId();
        // The order is marked paid before its order line is read and the return is made against
        // it.
        server.setStatus("product_order", order, 1);
        ProductOrderRequest o = (ProductOrderRequest) request(s -> new MainHttp().getProductOrderById(keys("order_id", order), s));
        Object line = o.getProductOrder().getOrderProduct().get(0).getId();
        File photo = File.createTempFile("return", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // Uploads a three-byte file; its id becomes resource_ids, a single id as a string, so the
        // detail lists one photo.
        Resource res = (Resource) request(s -> new MainHttp().uploadFile(photo.getPath(), s));
        request(s -> new MainHttp().createOrderReturn(keys("order_id", order, "order_product_id", line,
                "returns_reason", "尺寸不合适", "resource_ids", "" + res.getId()), s));
        // Returns the id of whichever return the user's list puts first.
        return productReturns().getProductOrderReturnList().get(0).getId();
    }

    private static ProductOrderReturnRequest productReturns() {
        return (ProductOrderReturnRequest) request(s -> new MainHttp().getProductOrderReturnListByUser(keys("page", 1, "per_page", 10), s));
    }

    /** A paid order of two adult tickets for tomorrow, with its refund asked. */
    private int ticketReturn() {
        signIn();
        // Tomorrow's date in the Asia/Shanghai zone, formatted as yyyy-MM-dd by
        // LocalDate.toString; ticketDetailShowsTheReturn computes it the same way, so the check
        // does not depend on the JVM's default zone.
        String day = LocalDate.now(ZoneId.of("Asia/Shanghai")).plusDays(1).toString();
        int order = ((IdRequest) request(s -> new MainHttp().addTicketOrder(keys("ticket_resource_id", 1, "occ_time", day, "number", 2), s))).getId();
        server.setStatus("ticket_order", order, 1);
        request(s -> new MainHttp().addTicketOrderReturn(keys("id", order), s));
        return ticketReturns().getTicketOrders().get(0).getId();
    }

    private static TicketOrderListRequest ticketReturns() {
        return (TicketOrderListRequest) request(s -> new MainHttp().getTicketOrderReturnByUser(keys("page", 1, "per_page", 10), s));
    }

    /** A paid two-night stay in one garden room, with its refund asked. */
    private int stayReturn() {
        signIn();
        // Check-in is tomorrow's midnight in Asia/Shanghai as epoch seconds; check-out adds 2 ×
        // 86400 = 172800 seconds, two nights, which the detail shows as a two-day span.
        long in = LocalDate.now(ZoneId.of("Asia/Shanghai")).plusDays(1).atStartOfDay(ZoneId.of("Asia/Shanghai")).toEpochSecond();
        int order = ((IdRequest) request(s -> new MainHttp().addStayOrder(keys("room_id", 2, "number", 1,
                "checked_in_time_long", in, "checked_out_time_long", in + 2 * 86400), s))).getId();
        server.setStatus("stay_order", order, 1);
        request(s -> new MainHttp().createStayOrderReturn(keys("stay_order_id", order), s));
        // Gives the room back to the other tests; the return screens do not read the order's status.
        server.setStatus("stay_order", order, 4);
        return stayReturns().getStayOrderReturn().get(0).getId();
    }

    private static StayOrderReturnListRequest stayReturns() {
        return (StayOrderReturnListRequest) request(s -> new MainHttp().getStayOrderReturnListByUser(keys("page", 1, "per_page", 10), s));
    }

    private QMUIFragment open(QMUIFragment screen) {
        main = start(MainActivity.class);
        // Pushes the detail onto the new activity's fragment stack; its data arrives later, so
        // tests wait on a shown field before asserting.
        main.startFragment(screen);
        return screen;
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /**
     * Depth-first search for the first TextView whose text equals the given string exactly; a view
     * is checked before its children, and null means no match anywhere in the tree.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.equals(text((TextView) view))) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the button, then the confirmation's "确定"; the dialog asks the given question. */
    private static void tapAndConfirm(TextView button, String question) {
        button.performClick();
        // The confirmation is taken as the most recently shown dialog; a missing question fails
        // the assertion, and a missing confirm button makes the click throw.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(find(dialog, question) != null);
        find(dialog, "确定").performClick();
    }

    @Test
    public void productDetailShowsTheReturn() throws Exception {
        ReturnProductOrderDetailFragment f = (ReturnProductOrderDetailFragment) open(new ReturnProductOrderDetailFragment(productReturn()));
        // Waits for one adapter item, the single photo uploaded with the return.
        waitFor(() -> f.adapter.getItemCount() == 1);
        assertEquals("审核中", text(f.tvStatus));
        assertTrue(text(f.tvOrderNo).startsWith("退款编号：R"));
        assertEquals("西湖丝巾", text(f.tvProductName));
        assertEquals("套餐：单条装", text(f.tvPackageName));
        assertEquals("¥128.00", text(f.tvPrice));
        assertEquals("x2", text(f.tvNumber));
        // The refund shown is the unit price times the count: 128.00 × 2 = 256.00.
        assertEquals("退款金额：¥256.00", text(f.tvCost));
        assertEquals("退款原因：尺寸不合适", text(f.tvDescription));
        assertEquals(View.VISIBLE, f.tvCancel.getVisibility());
        assertEquals(View.GONE, f.tvDelete.getVisibility());
    }

    @Test
    public void productDetailCancelsTheReturnAndGoesBack() throws Exception {
        ReturnProductOrderDetailFragment f = (ReturnProductOrderDetailFragment) open(new ReturnProductOrderDetailFragment(productReturn()));
        // Waiting for the status text makes sure the detail has loaded before the cancel button is
        // tapped.
        waitFor(() -> text(f.tvStatus).equals("审核中"));
        tapAndConfirm(f.tvCancel, "确认取消退款？");
        waitFor(() -> current(main) != f);
        assertTrue(productReturns().getProductOrderReturnList().isEmpty());
    }

    @Test
    public void productDetailDeletesARefundedReturnAndGoesBack() throws Exception {
        int id = productReturn();
        // Set before the screen opens, so its first load already has status 3: cancel hidden,
        // delete offered.
        server.setStatus("product_return", id, 3);
        ReturnProductOrderDetailFragment f = (ReturnProductOrderDetailFragment) open(new ReturnProductOrderDetailFragment(id));
        waitFor(() -> text(f.tvStatus).equals("已退款"));
        assertEquals(View.GONE, f.tvCancel.getVisibility());
        tapAndConfirm(f.tvDelete, "确认删除订单？");
        waitFor(() -> current(main) != f);
        assertTrue(productReturns().getProductOrderReturnList().isEmpty());
    }

    /** The back office decided while the screen was open: the server refuses, the screen stays. */
    @Test
    public void cancelRefusedByTheServerKeepsTheScreen() throws Exception {
        int id = productReturn();
        ReturnProductOrderDetailFragment f = (ReturnProductOrderDetailFragment) open(new ReturnProductOrderDetailFragment(id));
        waitFor(() -> text(f.tvStatus).equals("审核中"));
        // Changed only after the screen showed the return under review, so the cancel button stays
        // visible while the server no longer allows it; the return stays in the list.
        server.setStatus("product_return", id, 2);
        tapAndConfirm(f.tvCancel, "确认取消退款？");
        waitForToast("当前状态不能进行此操作");
        assertSame(f, current(main));
        assertEquals(1, productReturns().getProductOrderReturnList().size());
    }

    @Test
    public void ticketDetailShowsTheReturn() {
        ReturnTicketOrderDetailFragment f = (ReturnTicketOrderDetailFragment) open(new ReturnTicketOrderDetailFragment(ticketReturn()));
        waitFor(() -> text(f.tvStatus).equals("待审核"));
        assertEquals("雷峰塔", text(f.tvName));
        assertEquals("出行日期：" + LocalDate.now(ZoneId.of("Asia/Shanghai")).plusDays(1), text(f.tvDate));
        assertEquals("x2", text(f.tvNumber));
        assertEquals("退款金额：¥80.00", text(f.tvCost));
        assertEquals(View.VISIBLE, f.tvCancel.getVisibility());
        assertEquals(View.GONE, f.tvDelete.getVisibility());
    }

    @Test
    public void ticketDetailCancelsTheReturnAndGoesBack() {
        ReturnTicketOrderDetailFragment f = (ReturnTicketOrderDetailFragment) open(new ReturnTicketOrderDetailFragment(ticketReturn()));
        waitFor(() -> text(f.tvStatus).equals("待审核"));
        // The ticket and stay screens ask a different confirmation question than the product
        // screen.
        tapAndConfirm(f.tvCancel, "确认取消订单？");
        waitFor(() -> current(main) != f);
        assertTrue(ticketReturns().getTicketOrders().isEmpty());
    }

    @Test
    public void ticketDetailDeletesARefusedReturnAndGoesBack() {
        int id = ticketReturn();
        // Status 1 is the refused state this test deletes; on the stay screen the same number
        // shows a different label.
        server.setStatus("ticket_return", id, 1);
        ReturnTicketOrderDetailFragment f = (ReturnTicketOrderDetailFragment) open(new ReturnTicketOrderDetailFragment(id));
        waitFor(() -> text(f.tvStatus).equals("已拒绝"));
        assertEquals(View.GONE, f.tvCancel.getVisibility());
        tapAndConfirm(f.tvDelete, "确认删除订单？");
        waitFor(() -> current(main) != f);
        assertTrue(ticketReturns().getTicketOrders().isEmpty());
    }

    /** Status 4 reads as under review but offers neither cancel nor delete. */
    @Test
    public void ticketReturnUnderReviewWithoutCancelOffersNoAction() {
        int id = ticketReturn();
        server.setStatus("ticket_return", id, 4);
        ReturnTicketOrderDetailFragment f = (ReturnTicketOrderDetailFragment) open(new ReturnTicketOrderDetailFragment(id));
        // Waits for the name as well, so the visibility checks run on the loaded detail.
        waitFor(() -> text(f.tvStatus).equals("待审核") && text(f.tvName).length() > 0);
        assertEquals(View.GONE, f.tvCancel.getVisibility());
        assertEquals(View.GONE, f.tvDelete.getVisibility());
    }

    @Test
    public void stayDetailShowsTheReturn() {
        ReturnStayOrderDetailFragment f = (ReturnStayOrderDetailFragment) open(new ReturnStayOrderDetailFragment(stayReturn()));
        waitFor(() -> text(f.tvStatus).equals("审核中"));
        assertEquals("湖畔小筑", text(f.tvStayName));
        assertEquals("园景双床房", text(f.tvRoomName));
        LocalDate in = LocalDate.now(ZoneId.of("Asia/Shanghai")).plusDays(1);
        // Two spaces separate the check-in and check-out dates, two days apart as set by
        // stayReturn.
        assertEquals("入：" + in + "  出：" + in.plusDays(2), text(f.tvDate));
        assertEquals("x1", text(f.tvNumber));
        assertEquals("退款金额：¥300.00", text(f.tvCost));
        assertEquals(View.VISIBLE, f.tvCancel.getVisibility());
        assertEquals(View.GONE, f.tvDelete.getVisibility());
    }

    @Test
    public void stayDetailCancelsTheReturnAndGoesBack() {
        ReturnStayOrderDetailFragment f = (ReturnStayOrderDetailFragment) open(new ReturnStayOrderDetailFragment(stayReturn()));
        waitFor(() -> text(f.tvStatus).equals("审核中"));
        tapAndConfirm(f.tvCancel, "确认取消订单？");
        waitFor(() -> current(main) != f);
        assertTrue(stayReturns().getStayOrderReturn().isEmpty());
    }

    @Test
    public void stayDetailDeletesARefusedReturnAndGoesBack() {
        int id = stayReturn();
        server.setStatus("stay_return", id, 1);
        ReturnStayOrderDetailFragment f = (ReturnStayOrderDetailFragment) open(new ReturnStayOrderDetailFragment(id));
        waitFor(() -> text(f.tvStatus).equals("审核失败"));
        assertEquals(View.GONE, f.tvCancel.getVisibility());
        tapAndConfirm(f.tvDelete, "确认删除订单？");
        waitFor(() -> current(main) != f);
        assertTrue(stayReturns().getStayOrderReturn().isEmpty());
    }
}
