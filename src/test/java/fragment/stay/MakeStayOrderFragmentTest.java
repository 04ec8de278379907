/*
 * Drives the stay-booking screen end to end against the shared test server, from a stay's detail
 * page through filling in the order form to paying its deposit. Payment outcomes are staged
 * through Pingpp's test hook, and each result is checked against the signed-in user's order list
 * fetched straight from the server. The order list must hold exactly one order after both the
 * unfinished and the successful payment, so a second payment reuses the order made by the first.
 */
package fragment.stay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import bean.StayOrder;
import bean.StayOrderListRequest;
import bean.StayRoom;

import com.pingplusplus.android.Pingpp;
import com.xiyoukeji.westlake.AppTest;
import com.xiyoukeji.westlake.R;
import com.xiyoukeji.westlake.activity.MainActivity;

import fragment.ticket.PaySucceedFragment;

import http.MainHttp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;

public class MakeStayOrderFragmentTest extends AppTest {

    /**
     * Clears the staged payment result after each test, so that no later test's first payment
     * succeeds from a leftover "success".
     */
    @After
    public void payNothing() {
        Pingpp.setTestPayResult(null);
    }

    /**
     * Fetches the first page of up to ten of the signed-in user's stay orders directly from the
     * server, bypassing the UI.
     */
    private static List<StayOrder> myOrders() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", 1);
        map.put("per_page", 10);
        return ((StayOrderListRequest) request(s -> new MainHttp().getStayOrderListByUser(map, s))).getStayOrder();
    }

    @Test
    public void bookAStayRoomAndPayItsDeposit() {
        String phone = signIn();
        MainActivity main = start(MainActivity.class);
        StayDetailFragment detail = new StayDetailFragment(1, "湖畔小筑");
        main.startFragment(detail);
        waitFor(() -> detail.list.size() > 0);
        // The room with most rooms left (the server is shared by all tests).
        int room = 0;
        // Picks the index with the largest store count; on a tie the earlier index is kept.
        for (int i = 1; i < detail.list.size(); i++) {
            room = detail.list.get(i).getStore() > detail.list.get(room).getStore() ? i : room;
        }
        StayRoom stayRoom = detail.list.get(room);
        // One tap on the add button raises the room count to 2, which the deposit and order-number
        // checks below rely on.
        click(((View) detail.viewHolder.tvNumber.getParent()).findViewById(R.id.imgAdd));
        // Adapter positions in the detail list run one past the room's index in detail.list, so
        // position 0 is not a room.
        int row = room + 1;
        detail.recycle.scrollToPosition(row);
        waitFor(() -> detail.recycle.findViewHolderForAdapterPosition(row) != null);
        click(detail.recycle.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tvOrder));

        MakeStayOrderFragment order = (MakeStayOrderFragment) current(main);
        assertEquals(stayRoom.getName(), order.tvRoomName.getText().toString());
        assertEquals(phone, order.etPhone.getText().toString());
        // The deposit covers two rooms, shown in yuan from a value in cents: a deposit of 20000
        // gives 20000 * 2 / 100.0 = 400.00.
        assertEquals("订金：¥" + String.format("%.2f", stayRoom.getDeposit() * 2 / 100.0), order.tvDeposit.getText().toString());
        waitFor(() -> order.tvCustomPhone.getText().toString().equals("客服电话：0571-87179617"));
        View pay = ((View) order.tvDeposit.getParent()).findViewById(R.id.tvPay);

        // The first tap fails validation because the name field is still empty.
        click(pay);
        waitForToast("将信息填写完整");
        order.etName.setText("王五");
        click(pay);
        // No payment result is staged, so the payment stays unfinished, yet the order is already
        // on the server.
        waitForToast("支付未完成");
        List<StayOrder> orders = myOrders();
        assertEquals(1, orders.size());
        assertEquals(order.orderId, orders.get(0).getId());
        assertEquals(2, orders.get(0).getNumber().intValue());
        assertEquals(stayRoom.getDeposit() * 2, orders.get(0).getDeposit().longValue());
        // Check-in and check-out times are in seconds and lie one night apart: 86400 = 24 * 60 *
        // 60.
        assertEquals(86400, orders.get(0).getChecked_out_time_long() - orders.get(0).getChecked_in_time_long());

        // Paying again pays the same order.
        Pingpp.setTestPayResult("success");
        click(pay);
        waitFor(() -> current(main) instanceof PaySucceedFragment);
        assertEquals(1, myOrders().size());
        // Cancelled, the order gives its rooms back.
        server.setStatus("stay_order", order.orderId, 4);
    }

    @Test
    public void anOrderTheServerRefusesIsNotPaid() {
        signIn();
        MainActivity main = start(MainActivity.class);
        StayRoom room = new StayRoom();
        room.setId(3);
        room.setName("茶园大床房");
        room.setDeposit(30000L);
        // Check-in is a UTC midnight seven days ahead: if now is 2.5 days past the epoch, now /
        // day truncates to 2, plus 7 gives 9, times day gives 9 days exactly.
        long day = 24 * 60 * 60 * 1000L, in = (System.currentTimeMillis() / day + 7) * day;
        MakeStayOrderFragment order = new MakeStayOrderFragment(room, 2, "龙井茶舍", 99, "", "", "1晚", in, in + day);
        main.startFragment(order);
        waitFor(() -> order.tvCustomPhone.getText().length() > 0);
        order.etName.setText("赵六");
        click(((View) order.tvDeposit.getParent()).findViewById(R.id.tvPay));
        // The server refuses the order, so no order id is kept, nothing is listed for the user and
        // the screen does not move on.
        waitForToast("房源不足");
        assertNull(order.orderId);
        assertTrue(myOrders().isEmpty());
        assertTrue(current(main) instanceof MakeStayOrderFragment);
    }
}
