/*
 * Opens the stay order detail on an order made by stayOrder, optionally forced to a status first.
 * It checks the shown state, pay, cancel, delete, contact and log. The order id stays in a field
 * so a test can reset its status at the end.
 */
package fragment.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import bean.StayOrderReturnListRequest;

import com.xiyoukeji.westlake.R;

import http.MainHttp;

import java.util.HashMap;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Each test leaves its order cancelled, which gives its room back to the shared server. */
public class StayOrderDetailFragmentTest extends OrderDetailTest {
    int id;

    StayOrderDetailFragment openAt(int status) {
        id = stayOrder();
        // 0 keeps the status the order was created with; anything else is forced on the server
        // before the screen loads.
        if (status != 0) {
            server.setStatus("stay_order", id, status);
        }
        StayOrderDetailFragment f = open(new StayOrderDetailFragment(id));
        // stayOrder is filled once the detail has loaded; every assertion below depends on it.
        waitFor(() -> f.stayOrder != null);
        return f;
    }

    @Test
    public void showsItsOrderAndItsLog() {
        StayOrderDetailFragment f = openAt(0);
        assertEquals("待付款", text(f.tvStatus));
        assertEquals("园景双床房", text(f.tvRoomName));
        // The date text ends with the night count, one here.
        assertTrue(text(f.tvDate).endsWith("，1晚"));
        assertTrue(shown(f.tvPay) && shown(f.tvCancel) && !shown(f.tvContact));
        click(main.findViewById(R.id.tvLog));
        StayOrderLogFragment log = (StayOrderLogFragment) current(main);
        assertEquals("订单号：" + f.stayOrder.getNo(), text(log.tvOrderNo));
        server.setStatus("stay_order", id, 4);
    }

    @Test
    public void payAnswersUnpaid() {
        StayOrderDetailFragment f = openAt(0);
        click(f.tvPay);
        waitForToast("支付已取消");
        assertEquals("待付款", text(f.tvStatus));
        server.setStatus("stay_order", id, 4);
    }

    @Test
    public void cancelUnpaidThenDelete() {
        StayOrderDetailFragment f = openAt(0);
        click(f.tvCancel);
        tapDialog("确定");
        waitFor(() -> "订单已取消".equals(text(f.tvStatus)));
        // Cancelling an unpaid order only changes its state: delete and tvAgain appear, cancel
        // goes away.
        assertTrue(shown(f.tvDelete) && shown(f.tvAgain) && !shown(f.tvCancel));
        click(f.tvDelete);
        tapDialog("确定");
        waitFor(() -> !(current(main) instanceof StayOrderDetailFragment));
    }

    /** Cancelling a paid order asks a refund, once; the stay's phone is offered meanwhile. */
    @Test
    public void cancelPaidAsksARefund() {
        StayOrderDetailFragment f = openAt(2);
        assertEquals("已确认，等待入住", text(f.tvStatus));
        click(f.tvContact);
        // The contact dialog is searched for the stay's phone number as a TextView.
        assertTrue(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "0571-88880001") instanceof TextView);
        click(f.tvCancel);
        tapDialog("确定");
        waitFor(() -> !shown(f.tvCancel));
        // pre_status keeps the status from before the refund was asked, 2 here.
        assertEquals(Integer.valueOf(2), f.stayOrder.getPre_status());
        StayOrderReturnListRequest returns = (StayOrderReturnListRequest) request(s -> new MainHttp().getStayOrderReturnListByUser(new HashMap<>(), s));
        // The first return in the user's list belongs to this order.
        assertEquals(id, returns.getStayOrderReturn().get(0).getStayOrder().getId().intValue());
        server.setStatus("stay_order", id, 4);
    }
}
