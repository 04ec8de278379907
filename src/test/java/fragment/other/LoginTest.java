/*
 * Tests logging in from LoginActivity and from login pages opened inside the main screen. It
 * covers phone and password, missing fields, a wrong password, visitor entry, a login opened from
 * the shop cart, an empty login carousel, WeChat and Weibo replies fed back to the app, and an
 * expired session. Success from LoginActivity shows as that activity finishing, the next one being
 * MainActivity, and isLog reading "1". Logins inside MainActivity end with the main fragment on
 * top.
 */
package fragment.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import coder.mylibrary.util.SPUtil;

import com.google.gson.JsonArray;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.xiyoukeji.westlake.AppTest;
import com.xiyoukeji.westlake.R;
import com.xiyoukeji.westlake.activity.LoginActivity;
import com.xiyoukeji.westlake.activity.MainActivity;
import com.xiyoukeji.westlake.wxapi.WXEntryActivity;

import constant.Constant;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LoginTest extends AppTest {

    private LoginFragment loginScreen() {
        SPUtil.put(app, "isFirst", "0");
        return (LoginFragment) current(start(LoginActivity.class));
    }

    /** A login from LoginActivity stores the user and goes on to the main screen. */
    private void assertLoggedInToMain(LoginFragment login) {
        // Finishing comes after the login request answers, so it is waited for before the next
        // activity is read.
        waitFor(() -> login.getActivity().isFinishing());
        assertTrue(follow(login.getActivity()) instanceof MainActivity);
        assertEquals("1", SPUtil.get(app, "isLog", ""));
    }

    @Test
    public void phoneAndPasswordLogIn() {
        // signIn yields the phone of an account whose password secret1 is typed below. isLog is
        // set back to "0" so the screen starts logged out.
        String phone = signIn();
        SPUtil.put(app, "isLog", "0");
        LoginFragment login = loginScreen();
        login.etPhone.setText(phone);
        login.etPassword.setText("secret1");
        click(login.btLogin);
        assertLoggedInToMain(login);
        assertEquals(phone, SPUtil.get(app, "phone", ""));
    }

    @Test
    public void incompleteFieldsAndWrongPasswordKeepTheLoginScreen() {
        String phone = signIn();
        SPUtil.put(app, "isLog", "0");
        LoginFragment login = loginScreen();
        login.etPhone.setText(phone);
        // With only the phone filled, the input-complete toast shows. A wrong password then gets
        // the server's error toast, and both the page and isLog stay as they were.
        click(login.btLogin);
        waitForToast(app.getString(R.string.input_complete));
        login.etPassword.setText("wrong1");
        click(login.btLogin);
        waitForToast("密码错误");
        assertEquals(login, current(login.getActivity()));
        assertEquals("0", SPUtil.get(app, "isLog", ""));
    }

    @Test
    public void visitorEntersMainAndLeavesALoginOpenedFromHome() {
        LoginFragment login = loginScreen();
        click(login.getView().findViewById(R.id.tvVisitor));
        Activity main = follow(login.getActivity());
        assertTrue(main instanceof MainActivity);
        // Inside MainActivity the avatar opens a LoginFragment on the same activity. Its visitor
        // link goes back to the main fragment instead of starting an activity.
        click(((MainFragment) current(main)).homeController.findViewById(R.id.avatar));
        LoginFragment again = (LoginFragment) current(main);
        click(again.getView().findViewById(R.id.tvVisitor));
        assertTrue(current(main) instanceof MainFragment);
    }

    @Test
    public void aLoginOpenedFromTheShopReturnsToIt() {
        String phone = signIn();
        SPUtil.put(app, "isLog", "0");
        Activity main = start(MainActivity.class);
        MainFragment home = (MainFragment) current(main);
        home.mViewPager.setCurrentItem(0);
        // With isLog at "0", the cart icon on the gift tab opens a login page. A successful login
        // there pops back to the main fragment.
        click(home.giftController.findViewById(R.id.imgCart));
        LoginFragment login = (LoginFragment) current(main);
        login.etPhone.setText(phone);
        login.etPassword.setText("secret1");
        click(login.btLogin);
        waitFor(() -> current(main) instanceof MainFragment);
    }

    @Test
    public void anEmptyLoginCarouselLeavesTheDefaultBackground() {
        // Every login-type carousel entry on the test server gets an empty resource array before
        // the screen loads. imgBg then keeps R.mipmap.background.
        server.table("carousel").stream().filter(c -> c.get("type").getAsString().equals("login"))
                .forEach(c -> c.add("carousel_resource", new JsonArray()));
        LoginFragment login = loginScreen();
        waitFor(() -> shadowOf(login.imgBg.getDrawable()).getCreatedFromResId() == R.mipmap.background);
    }

    @Test
    public void weChatLogIn() {
        LoginFragment login = loginScreen();
        click(login.getView().findViewById(R.id.imgWx));
        SendAuth.Resp resp = new SendAuth.Resp();
        // newPhone gives each run a distinct code.
        resp.code = "wx" + newPhone();
        // The reply is delivered by calling onResp on a WXEntryActivity that is only built, not
        // set up.
        Robolectric.buildActivity(WXEntryActivity.class).get().onResp(resp);
        assertLoggedInToMain(login);
    }

    @Test
    public void weiboLogInWithTheReturnedResult() {
        LoginFragment login = loginScreen();
        click(login.getView().findViewById(R.id.imgWb));
        Intent result = new Intent().putExtra("uid", "wb" + newPhone()).putExtra("access_token", "token");
        // The Weibo result goes to the login activity with the SSO request code and RESULT_OK.
        shadowOf(login.getActivity()).callOnActivityResult(SsoHandler.REQUEST_CODE_SSO_AUTH, Activity.RESULT_OK, result);
        assertLoggedInToMain(login);
    }

    @Test
    public void anExpiredSessionOpensOneLoginScreenThatReturnsToMain() {
        String phone = signIn();
        // An empty cookie makes MainActivity open the login page by itself.
        SPUtil.put(app, "cookie", "");
        Constant.INDEX = 0; // as at app start; a login screen of an earlier test may have raised it
        Activity main = start(MainActivity.class);
        waitFor(() -> current(main) instanceof LoginFragment);
        LoginFragment login = (LoginFragment) current(main);
        // After this login, the main fragment is back on top, a new cookie is stored and
        // Constant.INDEX is 0 again.
        assertEquals(0, login.from);
        login.etPhone.setText(phone);
        login.etPassword.setText("secret1");
        click(login.btLogin);
        waitFor(() -> current(main) instanceof MainFragment);
        assertNotEquals("", SPUtil.get(app, "cookie", ""));
        assertEquals(0, (int) Constant.INDEX);
    }
}
