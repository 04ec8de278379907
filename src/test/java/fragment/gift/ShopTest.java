/*
 * Shared base for the shop tests. It starts MainActivity under Robolectric, opens fragments over
 * it, finds views, and drives taps, Back and pull gestures. It creates server data (cart lines,
 * addresses, orders, evaluations) by calling the app's own MainHttp requests through the request
 * helper. The main activity is kept in host and main for the rest of a test. Event checks must
 * call listen() before the awaited post, and stopListening unregisters after each test.
 */
package fragment.gift;

import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import base.BaseFragment;

import bean.Address;
import bean.AddressList;
import bean.Cart;
import bean.CartRequest;
import bean.IdRequest;
import bean.MessageEvent;
import bean.OrderProduct;
import bean.ProductOrderRequest;

import c.springviewlibrary.widget.SpringView;

import com.xiyoukeji.westlake.AppTest;
import com.xiyoukeji.westlake.R;
import com.xiyoukeji.westlake.activity.MainActivity;

import http.MainHttp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The shop's tests: the main screen, its gift tab, and data made through the app's requests. */
public abstract class ShopTest extends AppTest {
    /**
     * Controller and activity of the main screen, set by startMain. They stay null until giftHome
     * or open first starts it.
     */
    ActivityController<MainActivity> host;
    MainActivity main;
    /**
     * Most recent MessageEvent delivered since listen(), or null if none came.
     */
    MessageEvent last;

    /** The last event posted after listen(). */
    @Subscribe
    public void on(MessageEvent event) {
        last = event;
    }

    void listen() {
        EventBus.getDefault().register(this);
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(this);
    }

    private void startMain() {
        host = Robolectric.buildActivity(MainActivity.class).setup();
        main = host.get();
    }

    /** The main screen on its gift tab, showing the server's products. */
    GiftController giftHome() {
        // Starts a fresh main activity even if one exists, replacing main. It shows pager item 0
        // without animation and waits until the gift view holds four products.
        startMain();
        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(0, false);
        waitFor(() -> find(main.getWindow().getDecorView(), GiftController.class).productList.size() == 4);
        return find(main.getWindow().getDecorView(), GiftController.class);
    }

    /** Opens the page over the main screen. */
    <F extends BaseFragment> F open(F page) {
        // Reuses the current main screen, so several pages can be stacked in one test.
        if (main == null) {
            startMain();
        }
        main.startFragment(page);
        return page;
    }

    static View view(Fragment page, int id) {
        return page.getView().findViewById(id);
    }

    static void click(Fragment page, int id) {
        click(view(page, id));
    }

    /** Presses Back on the main screen. */
    void back() {
        // onKeyDown is called directly, so only a key-down event is sent and no key-up follows.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    /** Row i of a list once it is laid out. */
    static View row(RecyclerView list, int i) {
        // A row's holder exists only after layout, so it is waited on before its itemView is read.
        waitFor(() -> list.findViewHolderForAdapterPosition(i) != null);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    static <V> V find(View v, Class<V> cls) {
        // Depth-first pre-order search: the view itself first, then each child's subtree in order,
        // stopping at the first match. It returns null when nothing matches. For example, a
        // RecyclerView inside a SpringView is found before any later sibling's subtree is
        // searched.
        V found = cls.isInstance(v) ? (V) v : null;
        for (int i = 0; found == null && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            found = find(((ViewGroup) v).getChildAt(i), cls);
        }
        return found;
    }

    /**
     * A finger pulling the list by dy pixels (down > 0 refreshes, up < 0 loads more), until the list
     * has sprung back: the page it asked for has come, and no later answer can be overtaken by it.
     */
    public static void pull(SpringView spring, int dy) {
        RecyclerView list = find(spring, RecyclerView.class);
        // Scrolling to the last item and waiting until the list can't scroll further down puts it
        // at its end. An upward pull then moves the spring instead of scrolling the list.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor(() -> spring.getHeight() > 0 && !list.canScrollVertically(1));
        // Every event shares one timestamp. The move splits dy into ten equal steps from the
        // centre: dy = -800 moves the finger up 80, 160, and so on to 800 pixels, and the up event
        // lands at the full offset.
        long t = SystemClock.uptimeMillis();
        float x = spring.getWidth() / 2f, y = spring.getHeight() / 2f;
        spring.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            spring.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        spring.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y + dy, 0));
        waitFor(() -> spring.getScrollY() == 0);
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> map = new HashMap<>();
        // Alternating keys and values become request parameters. Keys must be Strings, an odd
        // count throws ArrayIndexOutOfBoundsException on the last key, and a repeated key keeps
        // its later value.
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }

    static void addToCart(int product, int pack, int number) {
        request(s -> new MainHttp().addOrUpdateShoppingCart(map("product_id", product, "package_id", pack, "number", number), s));
    }

    static List<Cart> cart() {
        // Reads the cart back from the server, not from any page.
        return ((CartRequest) request(s -> new MainHttp().getShoppingCart(map(), s))).getShoppingCarts();
    }

    static void addAddress(String name, int isDefault) {
        request(s -> new MainHttp().addOrUpdateAddress(map("name", name, "phone", "13812345678", "address", "北山街1号",
                "area", "浙江省杭州市西湖区", "is_default", isDefault), s));
    }

    static List<Address> addresses() {
        return ((AddressList) request(s -> new MainHttp().getAddressList(map(), s))).getAddressList();
    }

    /** The line of a received order of one package, bought by the signed-in user. */
    static OrderProduct receivedOrder(int product, int pack) {
        // The order needs an address id, so a default address is added first and the first listed
        // address is used.
        addAddress("收件人", 1);
        // Cart lines go as a JSON string: product 3 and package 5 give
        // [{"number":1,"product_id":3,"package_id":5}].
        String carts = "[{\"number\":1,\"product_id\":" + product + ",\"package_id\":" + pack + "}]";
        int id = ((IdRequest) request(s -> new MainHttp().addOrder(map("address_id", addresses().get(0).getId(), "carts", carts), s))).getId();
        // The status is set on the test server directly, not through a request. The order is then
        // fetched so that its first line carries an id.
        server.setStatus("product_order", id, 3);
        ProductOrderRequest order = (ProductOrderRequest) request(s -> new MainHttp().getProductOrderById(map("order_id", id), s));
        return order.getProductOrder().getOrderProducts().get(0);
    }

    /** The signed-in user's evaluation of the package, through a received order. */
    static void evaluate(int product, int pack, String content) {
        int line = receivedOrder(product, pack).getId();
        // content is pasted into the JSON as it stands, so it must hold no quote or backslash.
        String evaluations = "[{\"content\":\"" + content + "\",\"order_product_id\":" + line + "}]";
        request(s -> new MainHttp().addEvaluations(map("evaluations", evaluations), s));
    }
}
