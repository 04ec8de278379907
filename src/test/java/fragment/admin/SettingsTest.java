/*
 * Opens the settings screen from the profile of a signed-in user. It checks the account shown,
 * WeChat and Weibo binding, the phone and password rows, cache clearing, the agreement and logout.
 * WeChat replies are fed to WXEntryActivity.onResp and Weibo replies to the activity's
 * onActivityResult, so neither app has to be present. Each test sets up its user first, since
 * settings() waits until the account text is filled in.
 */
package fragment.admin;

import static fragment.admin.ProfileTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.TextView;

import coder.mylibrary.util.SPUtil;

import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.xiyoukeji.westlake.AppTest;
import com.xiyoukeji.westlake.R;
import com.xiyoukeji.westlake.activity.LoginActivity;
import com.xiyoukeji.westlake.activity.MainActivity;
import com.xiyoukeji.westlake.wxapi.WXEntryActivity;

import fragment.other.ForgetFragment;
import fragment.other.TextFragment;

import http.MainHttp;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** The settings screen over the profile, and the agreement it opens. */
public class SettingsTest extends AppTest {
    private MainActivity main;
    /**
     * The settings fragment found by settings(), or started directly by a test.
     */
    private SetMainFragment f;

    /** Opens settings from the profile of the signed-in user, once its account shows. */
    private void settings() {
        main = start(MainActivity.class);
        main.startFragment(new PersonInfoFragment());
        waitFor(() -> current(main) instanceof PersonInfoFragment);
        tap(R.id.imgSet);
        waitFor(() -> current(main) instanceof SetMainFragment);
        f = (SetMainFragment) current(main);
        // An empty account text means the user info has not arrived yet; assertions before this
        // point would read blanks.
        waitFor(() -> text(f.tvAccount).length() > 0);
    }

    private void tap(int id) {
        ProfileTest.tap(current(main).getView().findViewById(id));
    }

    /** WeChat hands the sign-in code back to the app. */
    private static void weChatAnswers(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        // Delivers the response to a fresh WXEntryActivity, the way the WeChat SDK would after the
        // user agrees.
        Robolectric.buildActivity(WXEntryActivity.class).get().onResp(resp);
    }

    /** A WeChat user signed in through the app's requests; returns its code. */
    private static String weChatUser() {
        Map<String, Object> map = new HashMap<>();
        // nanoTime makes the code unique, so each call creates a new WeChat user; the same code is
        // the WeChat id the settings show.
        map.put("code", "wx" + System.nanoTime());
        request(s -> new MainHttp().weixinLogin(map, s));
        return (String) map.get("code");
    }

    @Test
    public void settingsShowTheAccountAndBindWeChat() {
        String phone = signIn();
        settings();
        assertEquals(phone + "(手机号)", text(f.tvAccount));
        assertEquals(phone, text(f.tvPhone));
        assertEquals("点击绑定", text(f.tvWeChat));
        assertEquals("点击绑定", text(f.tvSina));
        tap(R.id.llWeChat);
        String code = "wx" + System.nanoTime();
        weChatAnswers(code);
        waitFor(() -> text(f.tvWeChat).equals(code));
        // A phone account: the phone row opens nothing.
        tap(R.id.llPhone);
        tap(R.id.llButton);
        assertSame(f, current(main));
    }

    @Test
    public void bindingRowTappedBeforeTheAccountLoadsDoesNothing() {
        signIn();
        main = start(MainActivity.class);
        f = new SetMainFragment();
        main.startFragment(f);
        // the user-info answer waits on the main looper, not yet idled
        f.getView().findViewById(R.id.llWeChat).performClick();
        assertSame(f, current(main));
        // Then the queued answer is let through and fills the account as usual.
        waitFor(() -> text(f.tvAccount).length() > 0);
    }

    @Test
    public void weChatBoundToAnotherAccountIsRefused() {
        // The code is taken by another user before this one signs in, so the later binding hits an
        // id already in use.
        String code = weChatUser();
        signIn();
        settings();
        weChatAnswers(code);
        waitForToast("该微信已绑定其他账号");
        assertEquals("点击绑定", text(f.tvWeChat));
        assertSame(f, current(main));
    }

    @Test
    public void weiboBindsOnlyWhenTheWeiboAppAnswers() {
        signIn();
        settings();
        tap(R.id.llSina);
        Intent granted = new Intent().putExtra("uid", "wb" + System.nanoTime()).putExtra("access_token", "token");
        // A cancelled result with no intent must leave Weibo unbound; only the OK result carrying
        // uid and access_token binds, after which the row shows the uid.
        shadowOf(main).callOnActivityResult(SsoHandler.REQUEST_CODE_SSO_AUTH, Activity.RESULT_CANCELED, null);
        waitFor(() -> true);
        assertEquals("点击绑定", text(f.tvSina));
        shadowOf(main).callOnActivityResult(SsoHandler.REQUEST_CODE_SSO_AUTH, Activity.RESULT_OK, granted);
        waitFor(() -> text(f.tvSina).equals(granted.getStringExtra("uid")));
    }

    @Test
    public void weChatAccountBindsItsPhoneAndChangesPassword() {
        String code = weChatUser();
        // Instead of signIn, the WeChat login is the shown user and isLog is set to "1" by hand.
        SPUtil.put(app, "isLog", "1");
        settings();
        assertEquals(code + "(微信ID)", text(f.tvAccount));
        assertEquals(code, text(f.tvWeChat));
        assertEquals("点击绑定", text(f.tvPhone));
        tap(R.id.llPhone);
        waitFor(() -> current(main) instanceof PhoneBindFragment);
        main.popBackStack();
        waitFor(() -> current(main) == f);
        tap(R.id.llPassword);
        waitFor(() -> current(main) instanceof ForgetFragment);
    }

    @Test
    public void clearCacheEmptiesTheCache() throws Exception {
        signIn();
        Files.write(new File(app.getCacheDir(), "page").toPath(), new byte[4096]);
        settings();
        // 4096 bytes in the cache directory show as 4096 / 1024 = 4.00KB; after clearing, 0.00KB.
        assertEquals("4.00KB", text(f.tvCache));
        tap(R.id.llCache);
        waitForToast("清除成功");
        assertEquals("0.00KB", text(f.tvCache));
    }

    @Test
    public void agreementOpensTheDocumentInTheReader() {
        signIn();
        settings();
        tap(R.id.llAgreement);
        waitFor(() -> current(main) instanceof TextFragment);
        ViewGroup reader = current(main).getView().findViewById(R.id.linearlayout);
        assertEquals("agreement.docx", text((TextView) reader.getChildAt(0)));
        // Besides showing it, opening the agreement writes agreement.docx to the external storage
        // root with some content.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "agreement.docx").length() > 0);
    }

    @Test
    public void agreementWithoutPermissionAsksAndRefusalIsToasted() {
        signIn();
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        settings();
        tap(R.id.llAgreement);
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        // Three results answer the request, the second denied; one denial is enough for the toast
        // and for the screen to stay on settings.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        waitForToast("请给予权限");
        assertSame(f, current(main));
    }

    @Test
    public void logoutReturnsToLogin() {
        signIn();
        settings();
        tap(R.id.btExit);
        // Logout finishes MainActivity; follow then gives the activity it started.
        waitFor(main::isFinishing);
        assertEquals("0", SPUtil.get(app, "isLog", ""));
        // The default "x" shows that the phone key holds an empty string rather than being absent.
        assertEquals("", SPUtil.get(app, "phone", "x"));
        assertTrue(follow(main) instanceof LoginActivity);
    }
}
