/*
 * Drives the order page reached by a purchase, either by buy now on a product page or by checkout
 * from the cart. Each test sets up addresses and cart lines through MainHttp and walks the UI to
 * submit. It then reads the placed orders and the cart back from the server. Order amounts are
 * held in hundredths, so ¥178.00 is stored as 17800. Payment goes through Ping++, and its test
 * result decides which toast appears.
 */
package fragment.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import bean.CartRequest;
import bean.MessageEvent;
import bean.ProductOrder;
import bean.ProductOrderListRequest;

import com.pingplusplus.android.Pingpp;
import com.qmuiteam.qmui.arch.QMUIFragmentActivity;
import com.xiyoukeji.westlake.AppTest;
import com.xiyoukeji.westlake.R;
import com.xiyoukeji.westlake.activity.MainActivity;

import fragment.admin.ProductOrderDetailFragment;

import http.MainHttp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MakeProductOrderFragmentTest extends AppTest {

    /**
     * Every address made here has the same phone, street and area. Only the name and the default
     * flag differ, so tests tell addresses apart by name.
     */
    private void addAddress(String name, int isDefault) {
        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("phone", "13800000000");
        map.put("address", "南山路1号");
        map.put("area", "浙江省杭州市西湖区");
        map.put("is_default", isDefault);
        request(s -> new MainHttp().addOrUpdateAddress(map, s));
    }

    private List<ProductOrder> orders() {
        // Read after submit, when each test has placed at most one order, so get(0) is that order.
        return ((ProductOrderListRequest) request(s -> new MainHttp().getProductOrderListByUser(new HashMap(), s))).getProductOrderList();
    }

    private List cart() {
        return ((CartRequest) request(s -> new MainHttp().getShoppingCart(new HashMap(), s))).getShoppingCarts();
    }

    /** Buy now on the product page: the package sheet's 购买 opens the order page with one line. */
    private MakeProductOrderFragment buyNow(Activity main, int productId) {
        ((QMUIFragmentActivity) main).startFragment(new ProductDetailFragment(productId));
        ProductDetailFragment detail = (ProductDetailFragment) current(main);
        waitFor(() -> detail.product != null);
        // The first tvBuy is the page's buy button, which opens the package sheet. The second is
        // the sheet's own 购买, which opens the order page.
        click(main, R.id.tvBuy);
        click(detail.qmuiBottomSheet.findViewById(R.id.tvBuy));
        return (MakeProductOrderFragment) current(main);
    }

    /** Clicks the view with this id in the activity. */
    private static void click(Activity main, int id) {
        click(main.findViewById(id));
    }

    private static boolean shows(TextView view, String text) {
        return view.getText().toString().equals(text);
    }

    /** Taps the item of the latest menu dialog that starts with this text. */
    private static void choose(String prefix) {
        // Searches the latest dialog's content view, so the menu must already be showing.
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        click(content, prefix);
    }

    /**
     * Depth-first search for the first TextView whose text starts with prefix and whose click
     * reaches a listener. performClick returns false when no listener is set, so the search moves
     * on to later views. It returns true once a click is handled, so only one item is tapped.
     */
    private static boolean click(View view, String prefix) {
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(prefix)) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), prefix)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void buyNowPlacesTheOrderAndThePaymentStaysUnpaid() {
        signIn();
        addAddress("张三", 1);
        Activity main = start(MainActivity.class);
        MakeProductOrderFragment order = buyNow(main, 3);
        // Buy now must leave no sticky MessageEvent behind.
        assertNull(EventBus.getDefault().getStickyEvent(MessageEvent.class));
        // The asserted totals fit unit price times number plus freight. For product 3 with the
        // default delivery, that is 168 + 10 = 178.
        waitFor(() -> shows(order.tvPrice, "合计：¥178.00"));
        assertTrue(shows(order.tvFreight, "运费：¥10.00"));
        assertTrue(shows(order.tvName, "张三  13800000000"));

        click(main, R.id.tvSubmit);
        // The payment ends cancelled, yet the order is still placed at status 0 and its detail
        // opens.
        waitForToast("已取消支付");
        assertTrue(current(main) instanceof ProductOrderDetailFragment);
        ProductOrder placed = orders().get(0);
        assertEquals(0, (int) placed.getStatus());
        // product_costs holds the full ¥178.00 shown as the total, freight included.
        // shipping_costs holds the ¥10.00 alone.
        assertEquals(17800L, (long) placed.getProduct_costs());
        assertEquals(1000L, (long) placed.getShipping_costs());
    }

    @Test
    public void checkoutFromTheCartKeepsItsNumbersAndResetsTheCart() {
        signIn();
        addAddress("李四", 1);
        Map<String, Object> line = new HashMap<>();
        line.put("product_id", 1);
        line.put("package_id", 1);
        line.put("number", 1);
        request(s -> new MainHttp().addOrUpdateShoppingCart(line, s));
        Activity main = start(MainActivity.class);
        ((QMUIFragmentActivity) main).startFragment(new ShopCartFragment());
        ShopCartFragment shopCart = (ShopCartFragment) current(main);
        waitFor(() -> shopCart.list.size() == 1);
        // Select all marks the single cart line before checkout.
        click(main, R.id.imgSelectAll);
        click(main, R.id.tvSubmit);
        MakeProductOrderFragment order = (MakeProductOrderFragment) current(main);
        waitFor(() -> shows(order.tvPrice, "合计：¥138.00"));

        waitFor(() -> order.recycle.getChildCount() == 1);
        order.recycle.getChildAt(0).findViewById(R.id.imgAdd).performClick();
        // With one line, the total was 128 + 10 = 138. Adding one makes 2 × 128 = 256, and the
        // freight becomes free.
        waitFor(() -> shows(order.tvPrice, "合计：¥256.00"));
        assertTrue(shows(order.tvFreight, "运费：包邮"));
        // For a cart line, the quantity change is written back to the server's cart.
        assertEquals(2, (int) ((bean.Cart) cart().get(0)).getNumber());

        click(main, R.id.tvSubmit);
        waitForToast("已取消支付");
        assertTrue(current(main) instanceof ProductOrderDetailFragment);
        assertEquals(25600L, (long) orders().get(0).getProduct_costs());
        // Placing the order empties the server cart, and the open cart page follows.
        assertTrue(cart().isEmpty());
        waitFor(() -> shopCart.list.isEmpty());
    }

    /** The chosen template and the local quantity of a buy-now line make the total and the order. */
    @Test
    public void theTemplateAndTheNumberMakeTheTotal() {
        signIn();
        addAddress("王五", 1);
        Activity main = start(MainActivity.class);
        MakeProductOrderFragment order = buyNow(main, 3);
        waitFor(() -> shows(order.tvPrice, "合计：¥178.00"));
        click(main, R.id.tvTemplate);
        choose("顺丰");
        // Choosing the 顺丰 template raises the freight from 10 to 22: 168 + 22 = 190.
        waitFor(() -> shows(order.tvPrice, "合计：¥190.00"));
        assertTrue(shows(order.tvTemplate, "配送方式：顺丰"));

        waitFor(() -> order.recycle.getChildCount() == 1);
        order.recycle.getChildAt(0).findViewById(R.id.imgAdd).performClick();
        // One more unit gives 2 × 168 + 22 = 358.
        waitFor(() -> shows(order.tvPrice, "合计：¥358.00"));
        // A buy-now line exists only on the order page, so changing its quantity leaves the cart
        // empty.
        assertTrue(cart().isEmpty());

        click(main, R.id.tvSubmit);
        waitFor(() -> current(main) instanceof ProductOrderDetailFragment);
        ProductOrder placed = orders().get(0);
        assertEquals(35800L, (long) placed.getProduct_costs());
        // The order keeps the chosen template's freight of ¥22.00.
        assertEquals(2200L, (long) placed.getShipping_costs());
    }

    /** Without a default address nothing is ordered until one is chosen in the address list. */
    @Test
    public void withoutADefaultAddressOneIsChosenThenThePaidOrderOpens() {
        signIn();
        addAddress("旧地址", 1);
        addAddress("赵六", 0);
        Map<String, Object> old = new HashMap<>();
        old.put("id", ((bean.AddressList) request(s -> new MainHttp().getAddressList(new HashMap(), s))).getAddressList().get(0).getId());
        // Deleting the first listed address leaves only 赵六, which is not a default.
        request(s -> new MainHttp().deleteAddress(old, s));
        Activity main = start(MainActivity.class);
        MakeProductOrderFragment order = buyNow(main, 3);
        waitFor(() -> shows(order.tvPrice, "合计：¥178.00"));
        // With no default, the name line asks for an address. Submit is refused with the same
        // words and places no order.
        assertTrue(shows(order.tvName, "请选择收货地址"));
        click(main, R.id.tvSubmit);
        waitForToast("请选择收货地址");
        assertTrue(orders().isEmpty());

        click(main, R.id.llAddress);
        AddressListFragment addresses = (AddressListFragment) current(main);
        waitFor(() -> addresses.itemRemove.getChildCount() == 1);
        addresses.itemRemove.getChildAt(0).performClick();
        // Choosing a row returns to the same order page instance, now showing the picked address.
        assertEquals(order, current(main));
        assertTrue(shows(order.tvName, "赵六  13800000000"));

        // A successful test payment is forced here and reset in finally, so a failing wait cannot
        // leave it set for later tests.
        Pingpp.setTestPayResult("success");
        try {
            click(main, R.id.tvSubmit);
            waitForToast("支付成功");
        } finally {
            Pingpp.setTestPayResult(null);
        }
        assertTrue(current(main) instanceof ProductOrderDetailFragment);
        assertEquals(1, orders().size());
    }
}
