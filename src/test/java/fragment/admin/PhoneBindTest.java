/*
 * Binds a phone number to an account that logged in with the weixinLogin request and so has none.
 * The helper logs in with a fresh code, opens the settings screen over the main screen, waits for
 * the account label, and taps the phone row to reach the binding screen. One test binds a new
 * number with the SMS code the server recorded; the other checks that a missing code and a number
 * already taken each stop the bind with a toast.
 */
package fragment.admin;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import coder.mylibrary.util.SPUtil;

import com.qmuiteam.qmui.arch.QMUIFragmentActivity;
import com.xiyoukeji.westlake.AppTest;
import com.xiyoukeji.westlake.R;
import com.xiyoukeji.westlake.activity.MainActivity;

import http.MainHttp;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class PhoneBindTest extends AppTest {

    /** A WeChat user, who has no phone, opens phone binding from the settings. */
    private PhoneBindFragment openAsWeChatUser() {
        Map<String, Object> map = new HashMap<>();
        // The code is built from a new phone number, so each run logs in as a user not seen
        // before.
        map.put("code", "wx" + newPhone());
        request(subscriber -> new MainHttp().weixinLogin(map, subscriber));
        SPUtil.put(app, "isFirst", "0");
        SPUtil.put(app, "isLog", "1");
        Activity main = start(MainActivity.class);
        SetMainFragment set = new SetMainFragment();
        ((QMUIFragmentActivity) main).startFragment(set);
        // The account label ends with (微信ID) only once the user's data has loaded, so the tap
        // below does not come too early.
        waitFor(() -> set.tvAccount.getText().toString().endsWith("(微信ID)"));
        click(set.getView().findViewById(R.id.llPhone));
        return (PhoneBindFragment) current(main);
    }

    @Test
    public void bindAPhoneWithAnSmsCode() {
        PhoneBindFragment bind = openAsWeChatUser();
        String phone = newPhone();
        bind.etPhone.setText(phone);
        click(bind.tvGetCode);
        // Waits both for the server to record a code for this number and for the get-code button
        // to stop taking taps.
        waitFor(() -> server.lastSmsCode(phone) != null && !bind.tvGetCode.isClickable());
        bind.etCode.setText(server.lastSmsCode(phone));
        Activity main = bind.getActivity();
        click(bind.getView().findViewById(R.id.btLogin));
        waitFor(() -> current(main) instanceof SetMainFragment);
        // After a successful bind the app keeps the new number in its preferences.
        assertEquals(phone, SPUtil.get(app, "phone", ""));
    }

    @Test
    public void bindNeedsACodeAndAPhoneNoOneHas() {
        // signIn returns the phone of the account it made, so that number is already bound when
        // the binding user tries it.
        String taken = signIn();
        PhoneBindFragment bind = openAsWeChatUser();
        click(bind.getView().findViewById(R.id.btLogin));
        // Submitting with both fields empty is refused with a toast asking for the code.
        waitForToast("填写验证码");
        bind.etPhone.setText(taken);
        click(bind.tvGetCode);
        waitForToast("该手机号已被绑定");
        // Neither refusal leaves the binding screen.
        assertEquals(bind, current(bind.getActivity()));
    }
}
