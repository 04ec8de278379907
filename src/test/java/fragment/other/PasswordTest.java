/*
 * Tests registering and resetting a password from the login screen, each with an SMS code read
 * from the test server. The success paths end logged in, or on the profile edit page after
 * registering. The failure paths end in toasts: a missing field, a digits-only or too-long
 * password, a wrong or expired code, and an unregistered phone. openFromLogin starts LoginActivity
 * and keeps its LoginFragment in login. It then taps a link and returns the page now on top.
 */
package fragment.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import coder.mylibrary.util.SPUtil;

import com.xiyoukeji.westlake.AppTest;
import com.xiyoukeji.westlake.R;
import com.xiyoukeji.westlake.activity.LoginActivity;
import com.xiyoukeji.westlake.activity.MainActivity;

import fragment.admin.PersonInfoEditFragment;

import java.time.Duration;

import org.junit.Test;

/** Registering and resetting the password, both with an SMS code. */
public class PasswordTest extends AppTest {

    private LoginFragment login;

    @SuppressWarnings("unchecked")
    private <F> F openFromLogin(int id) {
        SPUtil.put(app, "isFirst", "0");
        login = (LoginFragment) current(start(LoginActivity.class));
        click(login.getView().findViewById(id));
        // The cast to F is unchecked, so a wrong expected type fails only where the caller assigns
        // the result.
        return (F) current(login.getActivity());
    }

    /** Asks for a code for the phone typed and waits until the button counts down. */
    private void getCode(View tvGetCode, String phone) {
        click(tvGetCode);
        // Both must hold: the server has issued a code for this phone, and the button has turned
        // unclickable for its countdown.
        waitFor(() -> server.lastSmsCode(phone) != null && !tvGetCode.isClickable());
    }

    @Test
    public void registerWithAnSmsCodeThenEditTheProfile() {
        RegisterFragment register = openFromLogin(R.id.tvRegister);
        String phone = newPhone();
        register.etPhone.setText(phone);
        getCode(register.tvGetCode, phone);
        assertTrue(register.tvGetCode.getText().toString().endsWith("秒"));
        register.etCode.setText(server.lastSmsCode(phone));
        register.etPassword.setText("abc123");
        click(register.btLogin);
        waitFor(() -> current(login.getActivity()) instanceof PersonInfoEditFragment);
        assertEquals("1", SPUtil.get(app, "isLog", ""));
        assertEquals(phone, SPUtil.get(app, "phone", ""));
    }

    @Test
    public void registerRejectsAPasswordWithoutLettersAndAWrongOrExpiredCode() {
        RegisterFragment register = openFromLogin(R.id.tvRegister);
        String phone = newPhone();
        register.etPhone.setText(phone);
        getCode(register.tvGetCode, phone);
        // Moving the main looper 61 seconds on ends the countdown, which restores the button's
        // label and clickability.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", register.tvGetCode.getText().toString());
        assertTrue(register.tvGetCode.isClickable());
        // Chooses a six-digit code certain to differ from the one issued.
        register.etCode.setText("000000".equals(server.lastSmsCode(phone)) ? "111111" : "000000");
        // A digits-only password is refused by the format check first; a letter-and-digit one then
        // gets as far as the code check.
        register.etPassword.setText("123456");
        click(register.btLogin);
        waitForToast("请输入6-16位数字及字母的密码");
        register.etPassword.setText("abc123");
        click(register.btLogin);
        waitForToast("验证码错误");
        // With zero validity the next issued code is already expired. The finally block restores
        // five minutes even if the wait fails, so later tests are unaffected.
        server.smsValidMillis = 0;
        try {
            getCode(register.tvGetCode, phone);
        } finally {
            server.smsValidMillis = 5 * 60 * 1000;
        }
        register.etCode.setText(server.lastSmsCode(phone));
        click(register.btLogin);
        waitForToast("验证码已过期");
        assertEquals(register, current(login.getActivity()));
    }

    @Test
    public void resetThePasswordThenLogInWithIt() {
        String phone = signIn();
        SPUtil.put(app, "isLog", "0");
        ForgetFragment forget = openFromLogin(R.id.tvForget);
        forget.etPhone.setText(phone);
        getCode(forget.tvGetCode, phone);
        forget.etCode.setText(server.lastSmsCode(phone));
        forget.etPassword.setText("new1pass");
        click(forget.btLogin);
        // After the reset, the same LoginFragment is on top again, and the new password logs in
        // there.
        waitFor(() -> current(login.getActivity()) == login);
        login.etPhone.setText(phone);
        login.etPassword.setText("new1pass");
        click(login.btLogin);
        waitFor(() -> login.getActivity().isFinishing());
        assertTrue(follow(login.getActivity()) instanceof MainActivity);
    }

    @Test
    public void resetChecksTheFieldsThePasswordAndThePhone() {
        ForgetFragment forget = openFromLogin(R.id.tvForget);
        click(forget.btLogin);
        waitForToast("将信息填写完整");
        forget.etPhone.setText(newPhone());
        // An unregistered phone gets its toast, and the code button stays clickable since no
        // countdown starts.
        click(forget.tvGetCode);
        waitForToast("该手机号未注册");
        assertTrue(forget.tvGetCode.isClickable());
        forget.etCode.setText("123456");
        // Seventeen characters, one over the 16 the rule allows.
        forget.etPassword.setText("abcdefg1234567890");
        click(forget.btLogin);
        waitForToast("请输入6-16位数字及字母作为新密码");
        assertEquals(forget, current(login.getActivity()));
    }
}
