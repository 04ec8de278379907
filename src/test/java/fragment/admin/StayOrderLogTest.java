/*
 * Checks the order log page of a stay booking built through the HTTP layer. The test signs in,
 * books one night starting tomorrow, moves the order through two server statuses, opens
 * StayOrderLogFragment and reads back its three rows: the start of each text, its colour and
 * whether the row's divider view shows.
 */
package fragment.admin;

import static fragment.admin.EvaluateTest.keys;
import static fragment.admin.ProfileTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import bean.IdRequest;

import com.xiyoukeji.westlake.AppTest;
import com.xiyoukeji.westlake.R;
import com.xiyoukeji.westlake.activity.MainActivity;

import http.MainHttp;

import java.time.LocalDate;
import java.time.ZoneId;

import org.junit.Test;

public class StayOrderLogTest extends AppTest {

    /** A stay ordered, paid, then cancelled (giving the room back): the newest step first. */
    @Test
    public void logShowsEachStepNewestFirst() {
        signIn();
        ZoneId zone = ZoneId.of("Asia/Shanghai");
        // Check-in is midnight of tomorrow in the Asia/Shanghai zone, in epoch seconds. Check-out
        // adds 86400 seconds, so the stay is exactly one night.
        long in = LocalDate.now(zone).plusDays(1).atStartOfDay(zone).toEpochSecond();
        int order = ((IdRequest) request(s -> new MainHttp().addStayOrder(keys("room_id", 2, "number", 1,
                "checked_in_time_long", in, "checked_out_time_long", in + 86400), s))).getId();
        // Status 1 and then status 4 add two log steps after the submission. The assertions read
        // these as paid and cancelled.
        server.setStatus("stay_order", order, 1);
        server.setStatus("stay_order", order, 4);
        MainActivity main = start(MainActivity.class);
        StayOrderLogFragment f = new StayOrderLogFragment(order, "S" + order);
        main.startFragment(f);
        waitFor(() -> f.recycle.getChildCount() == 3);
        assertEquals("订单号：S" + order, text(f.tvOrderNo));
        String[] toasts = {"订单已取消", "您的订单已经支付成功", "您提交了订单，请等待系统审核；请您在"};
        // Only the newest row, index 0, is drawn in the primary colour. The older rows are grey.
        int[] colours = {R.color.colorPrimary, R.color.colorGray9b, R.color.colorGray9b};
        for (int i = 0; i < 3; i++) {
            TextView toast = f.recycle.getChildAt(i).findViewById(R.id.tvToast);
            assertTrue(text(toast).startsWith(toasts[i]));
            assertEquals(ContextCompat.getColor(main, colours[i]), toast.getCurrentTextColor());
            // The divider view shows under rows 0 and 1 and is gone on the last row, index 2.
            assertEquals(i < 2 ? View.VISIBLE : View.GONE, f.recycle.getChildAt(i).findViewById(R.id.view).getVisibility());
        }
        assertTrue(text(f.recycle.getChildAt(2).findViewById(R.id.tvToast)).endsWith("之前完成支付，过时系统将自动取消"));
    }
}
