/*
 * Drives the ticket order detail page through its cases: unpaid, paid, cancelled, refund asked and
 * refund refused. openAt makes a fresh ticket order and can force its server status first. It then
 * opens the fragment and waits until the order has loaded, so every test starts from loaded data.
 * The tests check the status text and which action buttons show.
 */
package fragment.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import bean.TicketOrderListRequest;

import com.xiyoukeji.westlake.R;

import http.MainHttp;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class TicketOrderDetailFragmentTest extends OrderDetailTest {
    /**
     * Id of the order made by the latest openAt call, or by refusedRefundIsNotAskedAgain.
     */
    int id;

    TicketOrderDetailFragment openAt(int status) {
        id = ticketOrder();
        // A status of zero skips the server update. The order keeps the status it was created
        // with, which the page shows as 待付款.
        if (status != 0) {
            server.setStatus("ticket_order", id, status);
        }
        TicketOrderDetailFragment f = open(new TicketOrderDetailFragment(id));
        waitFor(() -> f.ticketOrder != null);
        return f;
    }

    /** The order, its notice and its holders, numbered from 1 with the card id masked. */
    @Test
    public void showsItsOrder() {
        TicketOrderDetailFragment f = openAt(0);
        assertEquals("待付款", text(f.viewHolder.tvStatus));
        assertEquals("雷峰塔  成人票", text(f.viewHolder.tvName));
        assertEquals("总价：¥80.00", text(f.viewHolder.tvPrice));
        waitFor(() -> text(f.viewHolder.tvNotice).startsWith("重要提示：请提前一天预订"));
        // Measuring and laying out in a 1000 by 4000 box makes the list build its rows before
        // getChildAt is called. Child 1 is then the first holder, labelled 取票人1.
        f.recycle.measure(0, 0);
        f.recycle.layout(0, 0, 1000, 4000);
        View holder = f.recycle.getChildAt(1);
        assertEquals("取票人1：李四", text(holder.findViewById(R.id.tvName)));
        assertEquals("330102********1234", text(holder.findViewById(R.id.tvId)));
        assertTrue(shown(f.tvPay) && shown(f.tvCancel) && !shown(f.tvDelete));
    }

    @Test
    public void payAnswersUnpaid() {
        TicketOrderDetailFragment f = openAt(0);
        click(f.tvPay);
        // A cancelled payment leaves the status text unchanged.
        waitForToast("支付已取消");
        assertEquals("待付款", text(f.viewHolder.tvStatus));
    }

    @Test
    public void cancelUnpaidThenDelete() {
        TicketOrderDetailFragment f = openAt(0);
        click(f.tvCancel);
        tapDialog("确定");
        waitFor(() -> "订单已取消".equals(text(f.viewHolder.tvStatus)));
        assertTrue(shown(f.tvDelete) && shown(f.tvAgain) && !shown(f.tvCancel));
        click(f.tvDelete);
        tapDialog("确定");
        // Confirming the delete leaves the detail page, so the wait ends once another fragment is
        // on top.
        waitFor(() -> !(current(main) instanceof TicketOrderDetailFragment));
    }

    /** Cancelling a paid order asks a refund, whose progress the order then offers. */
    @Test
    public void cancelPaidAsksARefund() {
        TicketOrderDetailFragment f = openAt(1);
        click(f.tvCancel);
        tapDialog("确定");
        waitFor(() -> "已申请退票".equals(text(f.viewHolder.tvStatus)));
        assertTrue(shown(f.tvProgress) && !shown(f.tvCancel));
        click(f.tvProgress);
        assertTrue(current(main) instanceof OrderReturnListFragment);
    }

    /** After a refused refund the order is to travel again, but cannot ask another. */
    @Test
    public void refusedRefundIsNotAskedAgain() {
        id = ticketOrder();
        server.setStatus("ticket_order", id, 1);
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // The refund is asked through the HTTP layer. Its id is then read back from the user's
        // refund list, and that refund's status is set to 1. The order then shows as 待出行.
        request(s -> new MainHttp().addTicketOrderReturn(map, s));
        TicketOrderListRequest returns = (TicketOrderListRequest) request(s -> new MainHttp().getTicketOrderReturnByUser(new HashMap<>(), s));
        server.setStatus("ticket_return", returns.getTicketOrders().get(0).getId(), 1);
        TicketOrderDetailFragment f = open(new TicketOrderDetailFragment(id));
        waitFor(() -> f.ticketOrder != null);
        assertEquals("待出行", text(f.viewHolder.tvStatus));
        assertTrue(!shown(f.tvCancel) && !shown(f.tvPay));
    }
}
