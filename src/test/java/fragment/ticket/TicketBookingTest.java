/*
 * Walks ticket booking from the ticket tab through a ticket's detail and kinds to the order form
 * and payment, and checks the form's validation. Helpers open the detail or order screen for a
 * given id and wait for its data, and the static row and find helpers serve other test classes in
 * this package too. Payment outcomes are staged through Pingpp's test hook and reset after every
 * test, and orders are checked against the user's list fetched from the server. A first unfinished
 * payment must leave an order behind that the second, successful payment reuses.
 */
package fragment.ticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import bean.Ticket;
import bean.TicketOrderList;
import bean.TicketOrderListRequest;
import bean.TicketResource;

import com.pingplusplus.android.Pingpp;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.xiyoukeji.westlake.AppTest;
import com.xiyoukeji.westlake.R;
import com.xiyoukeji.westlake.activity.MainActivity;

import fragment.admin.TicketOrderDetailFragment;
import fragment.other.LoginFragment;

import http.MainHttp;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class TicketBookingTest extends AppTest {

    /**
     * Clears the staged payment result after each test, so that none leaks into the next.
     */
    @After
    public void payNothing() {
        Pingpp.setTestPayResult(null);
    }

    /** The row at this adapter position, scrolled into view. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Searches depth first and returns the first view of the type in pre-order, the given view
     * included, or null if there is none.
     */
    static <V> V find(View view, Class<V> cls) {
        if (cls.isInstance(view)) {
            return cls.cast(view);
        }
        // The loop condition checks for a ViewGroup, so a leaf view ends the search of its branch
        // at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            V found = find(((ViewGroup) view).getChildAt(i), cls);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Returns once the ticket's kinds have loaded, so callers can use detail.list and its rows.
     */
    private TicketDetailFragment detail(MainActivity main, int ticketId) {
        TicketDetailFragment detail = new TicketDetailFragment(ticketId);
        main.startFragment(detail);
        waitFor(() -> detail.list.size() > 0);
        return detail;
    }

    /**
     * Returns once the ticket kind has loaded into the form.
     */
    private MakeTicketOrderFragment order(MainActivity main, int ticketResourceId) {
        MakeTicketOrderFragment order = new MakeTicketOrderFragment(ticketResourceId);
        main.startFragment(order);
        waitFor(() -> order.ticketResource != null);
        return order;
    }

    /**
     * Fills in all three holder fields, then taps the add button beside them; the form validates
     * on that tap.
     */
    private static void addHolder(MakeTicketOrderFragment order, String name, String phone, String card) {
        order.viewHolder.etName.setText(name);
        order.viewHolder.etPhone.setText(phone);
        order.viewHolder.etCard.setText(card);
        click(((View) order.viewHolder.etCard.getParent()).findViewById(R.id.tvAdd));
    }

    /**
     * Fetches the first page of up to ten of the user's ticket orders straight from the server.
     */
    private static List<TicketOrderList> myOrders() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", 1);
        map.put("per_page", 10);
        return ((TicketOrderListRequest) request(s -> new MainHttp().getTicketOrderByUser(map, s))).getTicketOrders();
    }

    @Test
    public void bookATicketFromTheTicketTabAndPay() {
        signIn();
        MainActivity main = start(MainActivity.class);
        ((QMUITabSegment) main.findViewById(R.id.tabs)).selectTab(1);
        TicketController tab = find(main.getWindow().getDecorView(), TicketController.class);
        waitFor(() -> tab.ticketList.size() > 0);
        // On the tab, the first ticket sits at adapter position 1, one past its list index.
        View first = row(tab.recycle, 1);
        Ticket ticket = tab.ticketList.get(0);
        click(first);
        TicketDetailFragment detail = (TicketDetailFragment) current(main);
        waitFor(() -> detail.list.size() > 0);
        assertEquals(ticket.getName(), detail.tvName.getText().toString());
        assertEquals(ticket.getBright_point(), detail.introductionController.tvBright.getText().toString());
        TicketResource kind = detail.list.get(0);
        // In the detail list, adapter position 0 is the kind at list index 0.
        click(row(detail.recycle, 0).findViewById(R.id.tvOrder));

        MakeTicketOrderFragment order = (MakeTicketOrderFragment) current(main);
        waitFor(() -> order.ticketResource != null);
        assertEquals(kind.getName(), order.viewHolder.tvName.getText().toString());
        addHolder(order, "张三", "13900000000", "330102199001011234");
        assertEquals("取票人1：张三", ((android.widget.TextView) row(order.recycle, 1).findViewById(R.id.tvName)).getText().toString());
        // The 18-digit id card keeps its first six and last four digits, and 6 + 8 masked + 4 =
        // 18.
        assertEquals("330102********1234", ((android.widget.TextView) row(order.recycle, 1).findViewById(R.id.tvId)).getText().toString());
        click(((View) order.viewHolder.tvNumber.getParent()).findViewById(R.id.imgAdd));
        // The total covers two tickets in yuan from a price in cents: a price of 5000 gives 5000 *
        // 2 / 100.0 = 100.00.
        assertEquals("合计：¥" + String.format("%.2f", kind.getPrice() * 2 / 100.0), order.tvTotal.getText().toString());
        View pay = ((View) order.tvTotal.getParent()).findViewById(R.id.tvPay);

        click(pay);
        waitForToast("支付未完成");
        List<TicketOrderList> orders = myOrders();
        assertEquals(1, orders.size());
        assertEquals(order.orderId, orders.get(0).getId());
        assertEquals(2, orders.get(0).getNumber().intValue());
        // The server's visit time begins with the date the form chose.
        assertTrue(orders.get(0).getOcc_time().startsWith(order.occTime));

        // Paying again pays the same order.
        Pingpp.setTestPayResult("success");
        click(pay);
        waitFor(() -> current(main) instanceof TicketOrderDetailFragment);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, myOrders().size());
    }

    @Test
    public void aKindOpensItsNoticeAndTheTicketItsNoticePage() {
        MainActivity main = start(MainActivity.class);
        TicketDetailFragment detail = detail(main, 1);
        click(detail.tvTabNotice);
        // The notice tab shows the notice panel and hides the introduction.
        assertEquals(View.VISIBLE, detail.knownController.getVisibility());
        assertEquals(View.GONE, detail.introductionController.getVisibility());
        assertTrue(detail.knownController.tvTime.getText().length() > 0);

        TicketResource kind = detail.list.get(1);
        // Tapping a kind's row, rather than its order button, opens that kind's notice page.
        click(row(detail.recycle, 1));
        TicketInfoFragment info = (TicketInfoFragment) current(main);
        waitFor(() -> info.tvKnow.getText().length() > 0);
        assertEquals(kind.getName(), info.tvName.getText().toString());
        assertEquals(kind.getDetail().getNeed_konw(), info.tvKnow.getText().toString());
        assertEquals(kind.getDetail().getFee_exclude(), info.tvExclude.getText().toString());
    }

    @Test
    public void aVisitorWhoBooksIsSentToLogin() {
        MainActivity main = start(MainActivity.class);
        TicketDetailFragment detail = detail(main, 2);
        // A visitor who is not signed in is sent to the login screen instead of the order form.
        click(row(detail.recycle, 0).findViewById(R.id.tvOrder));
        assertTrue(current(main) instanceof LoginFragment);
    }

    @Test
    public void anOrderNeedsAWholeHolder() {
        signIn();
        MainActivity main = start(MainActivity.class);
        MakeTicketOrderFragment order = order(main, 3);
        click(((View) order.tvTotal.getParent()).findViewById(R.id.tvPay));
        // Each failed check keeps the holder out: no holder, then a missing phone, then a 14-digit
        // id card.
        waitForToast("请添加取票人");
        addHolder(order, "李四", "", "330102199001011234");
        waitForToast("将信息填写完整");
        addHolder(order, "李四", "13900000001", "33010219900101");
        waitForToast("身份证号错误");
        // None of the three attempts added a holder or created an order.
        assertEquals(0, order.credentials.size());
        assertNull(order.orderId);
        // The count does not go below one.
        click(((View) order.viewHolder.tvNumber.getParent()).findViewById(R.id.imgSub));
        assertEquals("1", order.viewHolder.tvNumber.getText().toString());
    }

    @Test
    public void theDayOfTheVisitIsNotPast() {
        signIn();
        MainActivity main = start(MainActivity.class);
        MakeTicketOrderFragment order = order(main, 3);
        // The visit day as the form first sets it.
        String tomorrow = order.occTime;
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -1);
        pickDay(order, day);
        // A past day is refused and the visit day stays unchanged.
        waitForToast("日期错误");
        assertEquals(tomorrow, order.occTime);
        // From yesterday, adding 10 days gives the day nine days from today.
        day.add(Calendar.DAY_OF_MONTH, 10);
        pickDay(order, day);
        // The form stores and shows the visit day in this pattern.
        String picked = new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
        assertEquals(picked, order.occTime);
        assertEquals(picked, order.viewHolder.tvDate.getText().toString());
    }

    private static void pickDay(MakeTicketOrderFragment order, Calendar day) {
        click(order.viewHolder.tvDate);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }
}
