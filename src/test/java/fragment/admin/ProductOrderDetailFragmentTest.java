/*
 * Drives the product order detail screen for orders made through the app's own requests and set to
 * a chosen status on the server. The helper opens the screen for the new order and waits until it
 * has loaded the order; the tests then read its texts and button visibility and tap pay, cancel,
 * delete, receive, remind and return. Product rows exist only once the list has been measured and
 * laid out by hand.
 */
package fragment.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.xiyoukeji.westlake.R;

import fragment.gift.HandleSucceedFragment;

import org.junit.Test;

public class ProductOrderDetailFragmentTest extends OrderDetailTest {

    ProductOrderDetailFragment openAt(int status) {
        int id = productOrder();
        // Status 0 is how a new order starts, unpaid, so the server is only changed for other
        // statuses.
        if (status != 0) {
            server.setStatus("product_order", id, status);
        }
        ProductOrderDetailFragment f = open(new ProductOrderDetailFragment(id));
        // Every check relies on the order being loaded into the screen first.
        waitFor(() -> f.productOrder != null);
        return f;
    }

    /** The first product row (below the header). */
    View row(ProductOrderDetailFragment f) {
        // measure and layout are called by hand so the list creates its rows; child 0 is the
        // header and child 1 the first product row.
        f.recycle.measure(0, 0);
        f.recycle.layout(0, 0, 1000, 4000);
        return f.recycle.getChildAt(1);
    }

    @Test
    public void showsItsOrder() {
        ProductOrderDetailFragment f = openAt(0);
        assertEquals("待付款", text(f.viewHolder.tvStatus));
        assertEquals("收货人：张三  13900000000", text(f.viewHolder.tvName));
        assertEquals("共1件商品，合计¥178.00(含运费¥10.00)", text(f.tvCost));
        assertEquals(1, f.orderProducts.size());
        assertTrue(shown(f.tvPay) && shown(f.tvCancel) && !shown(f.tvDelete));
        // No return for an unpaid order.
        assertFalse(shown(row(f).findViewById(R.id.btReturn)));
    }

    @Test
    public void payAnswersUnpaid() {
        ProductOrderDetailFragment f = openAt(0);
        click(f.tvPay);
        waitForToast("支付已取消");
        assertEquals("待付款", text(f.viewHolder.tvStatus));
    }

    @Test
    public void cancelThenDelete() {
        ProductOrderDetailFragment f = openAt(0);
        click(f.tvCancel);
        tapDialog("确定");
        // Cancelling keeps the screen open and turns its buttons over: delete shows and pay hides.
        waitFor(() -> "已取消".equals(text(f.viewHolder.tvStatus)));
        assertTrue(shown(f.tvDelete) && !shown(f.tvPay));
        click(f.tvDelete);
        tapDialog("确定");
        // Deleting the order closes the detail screen.
        waitFor(() -> !(current(main) instanceof ProductOrderDetailFragment));
    }

    @Test
    public void confirmReceiptOpensTheSuccessPage() {
        // Status 2 is shipped, where receipt and delivery buttons show.
        ProductOrderDetailFragment f = openAt(2);
        assertTrue(shown(f.tvReceive) && shown(f.tvDelivery));
        click(f.tvReceive);
        tapDialog("确定");
        waitFor(() -> current(main) instanceof HandleSucceedFragment);
        main.onBackPressed();
        // Back from the success page, the screen shows 交易成功 with evaluate and buy-again buttons.
        waitFor(() -> "交易成功".equals(text(f.viewHolder.tvStatus)));
        assertTrue(shown(f.tvEvaluate) && shown(f.tvAgain));
    }

    /** A reminder greys the button out for 6 hours. */
    @Test
    public void remindShippingOnce() {
        // Status 1 is paid, where the remind button shows and is enabled.
        ProductOrderDetailFragment f = openAt(1);
        assertTrue(shown(f.tvToast) && f.tvToast.isEnabled());
        click(f.tvToast);
        waitForToast("已提醒商家发货");
        waitFor(() -> !f.tvToast.isEnabled());
    }

    /** A paid product offers a return; once asked the button goes, once refunded the row says so. */
    @Test
    public void requestAReturnWithAReason() {
        ProductOrderDetailFragment f = openAt(1);
        View button = row(f).findViewById(R.id.btReturn);
        assertTrue(shown(button));
        click(button);
        RequestReturnFragment r = (RequestReturnFragment) current(main);
        // The return screen is given this order's id and the id of its first product line.
        assertEquals(f.productOrder.getId().intValue(), r.orderId);
        assertEquals(f.orderProducts.get(0).getId().intValue(), r.orderProductId);
        r.etReason.setText("尺寸不合适");
        click(main.findViewById(R.id.btSubmit));
        waitForToast("申请成功");
        assertTrue(current(main) == f);
        // Once the return is asked, the reloaded product line has has_return set to 1 and its
        // return button hides.
        waitFor(() -> f.orderProducts.get(0).getHas_return() == 1);
        assertFalse(shown(row(f).findViewById(R.id.btReturn)));
    }
}
