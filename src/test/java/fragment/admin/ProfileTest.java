/*
 * Exercises the personal centre and its edit screen for a user made through the app's own
 * requests. The profile helper signs in, starts the main activity and taps the home page's avatar;
 * edit opens the edit screen for a given caller and waits for the user's data. Taps idle the main
 * looper afterwards, so a later tap is not dropped. The tests compare what the screens show with
 * the user fetched again from the server, and the avatar test plays the image picker through with
 * a photo it writes itself.
 */
package fragment.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adapter.UserRequest;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import bean.MessageEvent;
import bean.User;

import coder.mylibrary.util.SPUtil;

import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.qmuiteam.qmui.arch.QMUIFragment;
import com.xiyoukeji.westlake.AppTest;
import com.xiyoukeji.westlake.R;
import com.xiyoukeji.westlake.activity.MainActivity;

import fragment.gift.AddressListFragment;
import fragment.gift.ShopCartFragment;
import fragment.home1.HomeController;
import fragment.other.LoginFragment;
import fragment.other.MainFragment;

import http.MainHttp;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Calendar;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The profile and its edit screen, for a user registered through the app's own requests. */
public class ProfileTest extends AppTest {
    /**
     * Set by profile() or by the test that starts the activity itself; every helper that reads the
     * current screen uses it.
     */
    private MainActivity main;

    static String text(TextView view) {
        return view.getText().toString();
    }

    /**
     * Depth-first search for a TextView whose text equals the given one; null when none matches.
     */
    static TextView find(View view, String text) {
        if (view instanceof TextView && text.equals(text((TextView) view))) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static TextView inDialog(String text) {
        // Searches only the latest dialog, so callers use it right after the tap that opens one.
        return find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    static UserRequest user() {
        // Asks the server for the signed-in user, so checks see what was saved rather than what
        // the screen shows.
        return (UserRequest) request(s -> new MainHttp().getUserInfo(new HashMap<>(), s));
    }

    /** Signs in and opens the profile by the avatar on the home page. */
    private PersonInfoFragment profile() {
        signIn();
        main = start(MainActivity.class);
        ViewPager pager = main.findViewById(R.id.pager);
        // The pager's children may not exist yet, so this polls until a HomeController child is
        // found and its avatar click has been handled.
        waitFor(() -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                if (pager.getChildAt(i) instanceof HomeController) {
                    return pager.getChildAt(i).findViewById(R.id.avatar).performClick();
                }
            }
            return false;
        });
        waitFor(() -> current(main) instanceof PersonInfoFragment);
        return (PersonInfoFragment) current(main);
    }

    /** Clicks, then lets ButterKnife's (shared) click debouncing open again. */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the edit screen as the given caller does, once the user's data shows. */
    private PersonInfoEditFragment edit(int from) {
        PersonInfoEditFragment f = new PersonInfoEditFragment(from);
        main.startFragment(f);
        // A non-empty nickname means the user's data has arrived in the form.
        waitFor(() -> text(f.etNick).length() > 0);
        return f;
    }

    private void tap(View root, int id, Class<?> screen) {
        tap(root.findViewById(id));
        // Waits until the current screen is an instance of the given class.
        waitFor(() -> screen.isInstance(current(main)));
    }

    @Test
    public void profileShowsTheUserAndOpensItsEntries() {
        PersonInfoFragment f = profile();
        String phone = (String) SPUtil.get(app, "phone", "");
        waitFor(() -> text(f.tvName).equals(phone));
        View root = f.getView();
        Class<?>[] screens = {AddressListFragment.class, SetMainFragment.class, PersonInfoEditFragment.class,
                OrderProductListFragment.class, OrderTicketListFragment.class, OrderStayListFragment.class,
                OrderReturnListFragment.class, ShopCartFragment.class};
        // Pairs with screens by index: each id is tapped and must open the screen at the same
        // position.
        int[] ids = {R.id.llAddress, R.id.imgSet, R.id.btEdit, R.id.imgGift, R.id.imgTicket, R.id.imgStay, R.id.imgReturn, R.id.llCart};
        for (int i = 0; i < ids.length; i++) {
            tap(root, ids[i], screens[i]);
            // Going back before the next tap means each entry is tapped from the profile itself.
            main.popBackStack();
            waitFor(() -> current(main) == f);
        }
        // The customer-service entry stays on the profile and opens a dialog instead.
        tap(root, R.id.llCustmer, PersonInfoFragment.class);
        waitFor(() -> inDialog("0571-87179617") != null);
        inDialog("取消").performClick();
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        tap(root, R.id.imgBack, MainFragment.class);
    }

    /** Puts a photo in the album, taps camera or album in the source dialog; returns the picker's answer. */
    static int pick(Activity host, boolean album) throws IOException {
        ContentValues image = new ContentValues();
        image.put(MediaStore.Images.Media.DISPLAY_NAME, "photo.jpg");
        // The resolver gives the new row a file path; the bytes written there make the photo a
        // real file.
        Uri uri = host.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);
        try (Cursor c = host.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            c.moveToFirst();
            File file = new File(c.getString(0));
            // The folder under that path may not exist yet, so it is made before writing.
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), new byte[]{1, 2, 3});
        }
        ShadowDialog.getLatestDialog().findViewById(album ? R.id.btn_album_avatar_dialog : R.id.btn_camera_avatar_dialog).performClick();
        // The intent the source dialog started for a result is replayed in a built
        // ImageGridActivity.
        ShadowActivity.IntentForResult asked = shadowOf(host).getNextStartedActivityForResult();
        Activity grid = Robolectric.buildActivity(ImageGridActivity.class, asked.intent).setup().get();
        // The album needs the first photo picked before the picker finishes; the camera path
        // finishes without a pick, and the callers expect RESULT_CANCELED there.
        if (album) {
            GridView list = grid.findViewById(android.R.id.list);
            list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        }
        assertTrue(grid.isFinishing());
        // The picker's result is handed back to the host as the activity result it asked for.
        shadowOf(host).receiveResult(asked.intent, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
        return shadowOf(grid).getResultCode();
    }

    @Test
    public void editSavesNicknameSexBirthdayAndArea() {
        PersonInfoFragment profile = profile();
        tap(profile.getView(), R.id.btEdit, PersonInfoEditFragment.class);
        PersonInfoEditFragment f = (PersonInfoEditFragment) current(main);
        View root = f.getView();
        waitFor(() -> text(f.etNick).equals(text(profile.tvName)));
        // A new user's sex shows as 男 before editing.
        assertEquals("男", text(f.tvSex));
        f.etNick.setText("小西");
        tap(root.findViewById(R.id.llSex));
        inDialog("女").performClick();
        tap(root.findViewById(R.id.llBirth));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar.MAY is 4 because months count from 0; the screen shows it as 1990-5-9.
        date.updateDate(1990, Calendar.MAY, 9);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> text(f.tvBirth).startsWith("1990-5-9  ") && text(f.tvBirth).endsWith("岁  金牛座"));
        tap(root, R.id.llArea, MapLocationFragment.class);
        ReverseGeoCodeResult.AddressComponent area = new ReverseGeoCodeResult.AddressComponent();
        area.province = "浙江省";
        area.city = "杭州市";
        area.district = "西湖区";
        // The posted event carries the picked area, which the edit screen puts together as
        // province, city and district.
        EventBus.getDefault().post(new MessageEvent<>(0, area));
        main.popBackStack();
        waitFor(() -> current(main) == f);
        assertEquals("浙江省杭州市西湖区", text(f.tvArea));
        tap(root, R.id.btSubmit, PersonInfoFragment.class);
        waitFor(() -> text(profile.tvName).equals("小西"));
        User u = user().getUser();
        // After choosing 女, the saved sex is 1.
        assertEquals(1, (int) u.getSex());
        assertEquals("西湖区", u.getArea());
        // The birthday is saved as epoch seconds at the start of that day in the device's zone.
        assertEquals(LocalDate.of(1990, 5, 9).atStartOfDay(ZoneId.systemDefault()).toEpochSecond(), (long) u.getBirthday());
    }

    @Test
    public void editUploadsTheAvatarPickedInTheAlbum() throws Exception {
        profile();
        PersonInfoEditFragment f = edit(2);
        View root = f.getView();
        tap(root.findViewById(R.id.llAvatar));
        assertEquals(Activity.RESULT_CANCELED, pick(main, false));
        // The cancelled camera pick leaves the edit screen's photo list empty.
        assertTrue(f.list.isEmpty());
        tap(root.findViewById(R.id.llAvatar));
        pick(main, true);
        String path = f.list.get(0).path;
        tap(root, R.id.btSubmit, PersonInfoFragment.class);
        // The saved avatar path is the one the picker returned.
        assertEquals(path, user().getUser().getResource().getPath());
    }

    @Test
    public void editWithoutNicknameSendsNothing() {
        profile();
        PersonInfoEditFragment f = edit(2);
        f.etNick.setText("");
        tap(f.btSubmit);
        waitForToast("请输入昵称");
        // An empty nickname stops the submit before the loading dialog opens.
        assertTrue(!f.tipDialog.isShowing());
        assertSame(f, current(main));
    }

    /** The session ended elsewhere: the refused update closes the loading dialog; login opens. */
    @Test
    public void refusedUpdateClosesTheLoadingDialog() {
        profile();
        PersonInfoEditFragment f = edit(2);
        // Logging out through a request ends the session on the server while the screen stays
        // open.
        request(s -> new MainHttp().logout(new HashMap<>(), s));
        f.etNick.setText("小西");
        f.btSubmit.performClick();
        // The loading dialog opens at once on submit and must close when the server refuses.
        assertTrue(f.tipDialog.isShowing());
        waitFor(() -> !f.tipDialog.isShowing());
        waitFor(() -> current(main) instanceof LoginFragment);
        main.popBackStack();
        waitFor(() -> current(main) == f);
    }

    /** Back, skip and submit return to where the edit was opened from. */
    @Test
    public void leavingFollowsWhereTheEditCameFrom() {
        signIn();
        main = start(MainActivity.class);
        QMUIFragment home = current(main);
        // Opened with 0, the bar offers 跳过, which goes back to the home screen.
        tap(find(edit(0).qmuiBar, "跳过"));
        waitFor(() -> current(main) == home);
        // Opened with 2 there is no 跳过, and the back key returns home.
        assertTrue(find(edit(2).qmuiBar, "跳过") == null);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        waitFor(() -> current(main) == home);
        tap(find(edit(1).qmuiBar, "跳过"));
        // Opened with 1, skipping finishes this activity and starts a new MainActivity.
        assertTrue(main.isFinishing());
        assertTrue(follow(main) instanceof MainActivity);
    }
}
