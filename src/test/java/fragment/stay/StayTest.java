/*
 * Exercises the stay tab's sorting and search, the stay map's centring and markers, the detail
 * page's date and room pickers, the login gates in front of ordering, and the share-result toast.
 * Most tests open a screen in MainActivity, wait for the test server's data to arrive, then click
 * through the views and assert on their text. The main field is set by whichever helper or test
 * starts the activity, and back() and the current-screen checks depend on it. The server's stay
 * table holds two stays; tests edit or clear that table before opening the map, so that its centre
 * reflects the change.
 */
package fragment.stay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import bean.MessageEvent;
import bean.Stay;

import coder.mylibrary.util.SPUtil;

import com.baidu.mapapi.map.BaiduMap;
import com.google.gson.JsonArray;
import com.qmuiteam.qmui.arch.QMUIFragmentActivity;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.xiyoukeji.westlake.AppTest;
import com.xiyoukeji.westlake.R;
import com.xiyoukeji.westlake.activity.MainActivity;

import fragment.admin.PhoneBindFragment;
import fragment.other.LoginFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class StayTest extends AppTest {

    /**
     * Set by open, stayMap or the test itself before back() or current(main) is used.
     */
    private Activity main;

    /**
     * Waits until the stay's two rooms have loaded and the nearest-sight text has been filled in,
     * so the header and rows can be asserted on.
     */
    private void open(StayDetailFragment detail) {
        main = start(MainActivity.class);
        ((QMUIFragmentActivity) main).startFragment(detail);
        waitFor(() -> detail.list.size() == 2 && detail.viewHolder.tvNearest.length() > 0);
    }

    private void back() {
        ((QMUIFragmentActivity) main).popBackStack();
    }

    /**
     * Scrolls first, because a row's view holder exists only once it has been laid out.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String names(List<Stay> stays) {
        List<String> names = new ArrayList<>();
        for (Stay s : stays) {
            names.add(s.getName());
        }
        return String.join(",", names);
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /**
     * Counts in calendar days from now, so adding 400 crosses into the next year where needed.
     */
    private static Calendar day(int fromToday) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, fromToday);
        return day;
    }

    /**
     * Uses the same month-and-day pattern the detail page shows its dates in.
     */
    private static String date(int fromToday) {
        return new SimpleDateFormat("MM月dd日").format(day(fromToday).getTime());
    }

    /** Picks the day so many days from today in this field's date picker. */
    private static void pick(View field, int fromToday) {
        click(field);
        // The picker read here is the one the click above just opened.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = day(fromToday);
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void stayTabSortsSearchesAndLeadsToDetailAndMap() {
        main = start(MainActivity.class);
        ViewPager pager = main.findViewById(R.id.pager);
        StayController tab = null;
        // Keeps the last page in the pager that is a StayController.
        for (int i = 0; i < pager.getChildCount(); i++) {
            tab = pager.getChildAt(i) instanceof StayController ? (StayController) pager.getChildAt(i) : tab;
        }
        List<Stay> stays = tab.stayAdapterList;
        waitFor(() -> "湖畔小筑,龙井茶舍".equals(names(stays)));
        assertEquals("1.68km,北山街12号", text(row(tab.recycle, 0).findViewById(R.id.tvArea)));
        // The distance sort toggles on each tap.
        click(tab.findViewById(R.id.llOrderDistance)); // far to near
        waitFor(() -> "龙井茶舍,湖畔小筑".equals(names(stays)));
        click(tab.findViewById(R.id.llOrderDistance));
        waitFor(() -> "湖畔小筑,龙井茶舍".equals(names(stays)));
        click(tab.findViewById(R.id.llOrderPrice));
        waitFor(() -> "龙井茶舍,湖畔小筑".equals(names(stays)));
        tab.etSearch.setText("湖");
        click(tab.findViewById(R.id.imgSearch));
        waitFor(() -> "湖畔小筑".equals(names(stays)));
        click(row(tab.recycle, 0));
        StayDetailFragment detail = (StayDetailFragment) current(main);
        waitFor(() -> "湖畔小筑".equals(text(detail.viewHolder.tvName)));
        back();
        // The location button on the tab opens the stay map.
        click(tab.findViewById(R.id.tvLocation));
        assertTrue(current(main) instanceof StayMapFragment);
    }

    @Test
    public void stayMapShowsTheStaysAndTheUser() {
        deviceAt(30.25, 120.16);
        main = start(MainActivity.class);
        ((QMUIFragmentActivity) main).startFragment(new StayMapFragment());
        StayMapFragment map = (StayMapFragment) current(main);
        BaiduMap baidu = map.mBaiduMap;
        // Tapping locate before the stays arrive centres the map on the device's exact latitude.
        click(map.imgLocation); // as soon as it shows, before the stays have arrived
        waitFor(() -> baidu.getLocationData() != null);
        assertEquals(30.25, baidu.getMapStatus().target.latitude, 0);
        waitFor(() -> baidu.getOverlays().size() == 2);
        // Once both stay markers are drawn, the centre moves away from the device.
        assertEquals(30.2461, baidu.getMapStatus().target.latitude, 1e-9);
    }

    /**
     * Opens the map, sets main and returns its map, so tests can edit the server's stay table
     * before calling this.
     */
    private BaiduMap stayMap() {
        main = start(MainActivity.class);
        ((QMUIFragmentActivity) main).startFragment(new StayMapFragment());
        return ((StayMapFragment) current(main)).mBaiduMap;
    }

    @Test
    public void stayMapCentresOnStaysNorthOfShanghai() {
        server.table("stay").get(0).addProperty("latitude", "32.06");
        server.table("stay").get(1).addProperty("latitude", "32.04");
        BaiduMap baidu = stayMap();
        waitFor(() -> baidu.getOverlays().size() == 2);
        // The map centres halfway between the stays: (32.06 + 32.04) / 2 = 32.05.
        assertEquals(32.05, baidu.getMapStatus().target.latitude, 1e-9);
    }

    @Test
    public void stayMapWithoutStaysKeepsItsStartingCentre() {
        server.table("stay").clear();
        BaiduMap baidu = stayMap();
        StayMapFragment map = (StayMapFragment) current(main);
        // Waits until the loading dialog has been shown and dismissed, meaning the empty answer
        // has been handled.
        waitFor(() -> map.tipDialog != null && !map.tipDialog.isShowing());
        assertEquals(30.228182, baidu.getMapStatus().target.latitude, 1e-9);
    }

    @Test
    public void stayMapMarksAStayWithoutAnImage() {
        // Gives the first stay an empty image list; it must still get its marker.
        server.table("stay").get(0).add("resource", new JsonArray());
        BaiduMap baidu = stayMap();
        waitFor(() -> baidu.getOverlays().size() == 2);
    }

    @Test
    public void stayDetailShowsDatesRoomCountAndTheRoomSheet() {
        StayDetailFragment detail = new StayDetailFragment(1, "湖畔小筑");
        open(detail);
        StayDetailFragment.ViewHolder head = detail.viewHolder;
        assertEquals("¥488.00~¥688.00", text(head.tvPrice));
        assertEquals("距断桥残雪606.71m", text(head.tvNearest));
        pick(head.tvDateBegin, 3);
        // Choosing check-in three days out shows this toast.
        waitForToast("七天");
        pick(head.tvDateEnd, 14);
        pick(head.tvDateBegin, 10);
        // Check-in on day 10 and check-out on day 14 make 14 - 10 = 4 nights.
        assertEquals("4晚", text(head.tvBetween));
        pick(head.tvDateEnd, 10);
        // A check-out on the check-in day is refused with this toast.
        waitForToast("日期错误");
        pick(head.tvDateBegin, 400); // past the check-out, which moves to the next day
        assertEquals(date(401), text(head.tvDateEnd));
        // The check-out title carries the year of day 401, which may differ from this year.
        assertEquals("离店  " + day(401).get(Calendar.YEAR) + "年", text(head.tvOutTitle));
        assertEquals("1晚", text(head.tvBetween));
        click(detail.getView().findViewById(R.id.imgAdd));
        click(detail.getView().findViewById(R.id.imgAdd));
        click(detail.getView().findViewById(R.id.imgSub));
        // The count starts at 1, so two adds and one subtract give 1 + 1 + 1 - 1 = 2.
        assertEquals("2", text(head.tvNumber));
        click(row(detail.recycle, 1));
        assertTrue(detail.qmuiBottomSheet.isShowing());
        // The sheet repeats the chosen nights and rooms and prices the deposit for both rooms.
        assertEquals("1晚2间，订金", text(detail.sheetHolder.tvNumber));
        assertEquals("¥400.00", text(detail.sheetHolder.tvPrice));
        assertEquals("楼层：2层", text(detail.sheetHolder.tvFloor));
        click(detail.qmuiBottomSheet.findViewById(R.id.imgClose));
        assertFalse(detail.qmuiBottomSheet.isShowing());
    }

    @Test
    public void stayDetailOpensNoShareSheetBeforeTheStayHasLoaded() {
        main = start(MainActivity.class);
        // Stopped before the fragment opens, so the stay never loads and the share button has
        // nothing to share yet.
        server.stop(); // the stay's answer does not come
        StayDetailFragment detail = new StayDetailFragment(1, "湖畔小筑");
        ((QMUIFragmentActivity) main).startFragment(detail);
        waitFor(() -> detail.getView() != null);
        click(detail.getView().findViewById(R.id.imgShare));
        assertFalse(detail.shareSheet.isShowing());
    }

    @Test
    public void orderingAsksVisitorsToLogInAndUsersWithoutPhoneToBindOne() {
        StayDetailFragment detail = new StayDetailFragment(1, "湖畔小筑");
        open(detail);
        click(row(detail.recycle, 1).findViewById(R.id.tvOrder));
        assertTrue(current(main) instanceof LoginFragment);
        back();
        // Marks the app as logged in without a bound phone, which leads to the bind dialog instead
        // of the login screen.
        SPUtil.put(app, "isLog", "1");
        click(row(detail.recycle, 2).findViewById(R.id.tvOrder));
        ShadowDialog.getLatestDialog().findViewById(R.id.btBind).performClick();
        assertTrue(current(main) instanceof PhoneBindFragment);
        back();
        signIn();
        click(row(detail.recycle, 2).findViewById(R.id.tvOrder));
        assertTrue(current(main) instanceof MakeStayOrderFragment);
        back();
        // Ordering from the room sheet passes the same gate as the row's order button.
        click(row(detail.recycle, 1));
        click(detail.qmuiBottomSheet.findViewById(R.id.tvOrder));
        assertTrue(current(main) instanceof MakeStayOrderFragment);
    }

    @Test
    public void stayDetailToastsShareSuccessOnlyForTheShareAnswerWhileOpen() {
        open(new StayDetailFragment(1, "湖畔小筑"));
        // Only event code 3 should bring the share-success toast; codes 2 and 100 must not.
        EventBus.getDefault().post(new MessageEvent<>(2, "code")); // a WeChat login's code
        EventBus.getDefault().post(new MessageEvent<>(100)); // a failed request
        assertNotEquals("分享成功", ShadowToast.getTextOfLatestToast());
        EventBus.getDefault().post(new MessageEvent<>(3));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        // Cleared so the check below sees only toasts raised after the detail page has closed.
        ShadowToast.reset();
        back();
        ((QMUITabSegment) main.findViewById(R.id.tabs)).getChildAt(4).performClick();
        // This event arrives after the detail page has closed, and the page must no longer react
        // to it.
        click(main.findViewById(R.id.topbar_left_back_button)); // the guide posts its event as it closes
        assertNotEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }
}
