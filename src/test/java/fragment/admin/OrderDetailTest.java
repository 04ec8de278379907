package fragment.admin;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import bean.AddressList;
import bean.IdRequest;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.xiyoukeji.westlake.AppTest;
import com.xiyoukeji.westlake.activity.MainActivity;

import http.MainHttp;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.HashMap;
import java.util.Map;

import org.robolectric.shadows.ShadowDialog;

/**
 * What the order detail tests share: a signed-in user's orders made through the app's own
 * requests, the screen opened over the main screen, and taps on the latest dialog.
 */
public abstract class OrderDetailTest extends AppTest {
    /**
     * Set again by every open; each call starts a new MainActivity.
     */
    MainActivity main;

    <F extends QMUIFragment> F open(F fragment) {
        // The fragment is pushed over the activity's first screen and handed back typed, so tests
        // can read its fields.
        main = start(MainActivity.class);
        main.startFragment(fragment);
        return fragment;
    }

    /** A new user's unpaid order of one piece of package 4 (product 3). */
    int productOrder() {
        // Must come first: the address and the order belong to whoever is signed in.
        signIn();
        Map<String, Object> map = new HashMap<>();
        map.put("name", "张三");
        map.put("phone", "13900000000");
        map.put("area", "浙江省杭州市西湖区");
        map.put("address", "北山街1号");
        request(s -> new MainHttp().addOrUpdateAddress(map, s));
        // get(0) relies on the new user having only the address just added.
        AddressList list = (AddressList) request(s -> new MainHttp().getAddressList(new HashMap<>(), s));
        // The map is reused; clearing it keeps the address fields out of the order request.
        map.clear();
        map.put("address_id", list.getAddressList().get(0).getId());
        map.put("carts", "[{\"number\":1,\"product_id\":3,\"package_id\":4}]");
        return ((IdRequest) request(s -> new MainHttp().addOrder(map, s))).getId();
    }

    /** A new user's unpaid order of one room 2 of stay 1 for tomorrow night. */
    int stayOrder() {
        signIn();
        // Tomorrow's midnight in Asia/Shanghai as epoch seconds, so the night does not depend on
        // the machine's zone; check-out is 86400 seconds (one day) later.
        long in = LocalDate.now(ZoneId.of("Asia/Shanghai")).plusDays(1).atStartOfDay(ZoneId.of("Asia/Shanghai")).toEpochSecond();
        Map<String, Object> map = new HashMap<>();
        map.put("room_id", 2);
        map.put("number", 1);
        map.put("checked_in_time_long", in);
        map.put("checked_out_time_long", in + 86400);
        return ((IdRequest) request(s -> new MainHttp().addStayOrder(map, s))).getId();
    }

    /** A new user's unpaid order of two adult tickets (resource 1) for tomorrow, with one holder. */
    int ticketOrder() {
        signIn();
        Map<String, Object> map = new HashMap<>();
        map.put("ticket_resource_id", 1);
        // LocalDate.toString gives the yyyy-MM-dd form.
        map.put("occ_time", LocalDate.now(ZoneId.of("Asia/Shanghai")).plusDays(1).toString());
        map.put("number", 2);
        map.put("credentials", "[{\"name\":\"李四\",\"phone\":\"13900000001\",\"card_id\":\"330102199001011234\"}]");
        return ((IdRequest) request(s -> new MainHttp().addTicketOrder(map, s))).getId();
    }

    static String text(TextView view) {
        return view.getText().toString();
    }

    static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    /** Taps the action with this text in the latest dialog. */
    static void tapDialog(String text) {
        // find returns null when no view has exactly this text, so this then throws
        // NullPointerException.
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
    }

    /**
     * Depth-first; returns the first TextView (buttons included) whose whole text equals this one,
     * or null.
     */
    static View find(View view, String text) {
        if (view instanceof TextView && text.equals(text((TextView) view))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
