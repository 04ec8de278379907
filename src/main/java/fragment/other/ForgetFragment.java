/*
 * Lets a user reset a forgotten password by entering a phone number, an SMS code and a new
 * password, then sending them to the presenter from the confirm button. The presenter is built in
 * onCreateView with this fragment as its view, and the ForgetView methods getLoginBg, verifyCode
 * and modifyPasswordUser update the screen. Three text watchers keep the confirm button disabled
 * while any field is empty. A countdown subscription locks the get-code label after a code
 * request, and onDestroy cancels it.
 */
package fragment.other;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.BaseFragment;

import bean.CarouselRequest;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import coder.mylibrary.util.RxUtils;
import coder.mylibrary.util.ToastUtil;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.squareup.picasso.Picasso;
import com.xiyoukeji.westlake.R;

import helper.ButtonHelper;

import java.util.HashMap;
import java.util.Map;

import mvp.Presenter;
import mvp.ViewsContainer;

import rx.Subscriber;
import rx.Subscription;

/**
 * The fragment has only a constructor that takes an argument, so lint's rule that fragments need a
 * no-argument constructor is silenced here.
 */
@SuppressLint("ValidFragment")
public class ForgetFragment extends BaseFragment implements ViewsContainer.ForgetView {
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.tvGetCode)
    TextView tvGetCode;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.btLogin)
    QMUIRoundButton btLogin;
    @BindView(R.id.llAgreement)
    LinearLayout llAgreement;
    @BindView(R.id.imgBg)
    ImageView imgBg;
    Presenter presenter;
    /**
     * Tracks the button state set by the watchers: 1 when phone, code and password are all
     * non-empty, otherwise 0.
     */
    int canClick = 0;
    int from;
    /**
     * Countdown started by verifyCode, kept so that onDestroy can unsubscribe it; stays null until
     * a code is requested.
     */
    Subscription subscription;

    public ForgetFragment(int from) {
        this.from = from;
    }

    @Override
    protected View onCreateView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_forget, null);
        // Binding must come before initView and the presenter callbacks, because the @BindView
        // fields are null until this call.
        ButterKnife.bind(this, view);
        presenter = new Presenter(this);
        // Requests the background image with an empty parameter map and a second argument of 1;
        // getLoginBg loads the result into imgBg.
        presenter.getLoginBg(new HashMap<String, Object>(), 1);
        initView();
        return view;
    }

    private void initView() {
        // Hides the agreement row and relabels the button as confirm. The button starts disabled
        // until every field has text.
        llAgreement.setVisibility(View.GONE);
        btLogin.setText(getResources().getString(R.string.confirm));
        etPassword.setHint("(请输入6-16位数字及字母作为新密码)");
        ButtonHelper.setButtonCanNotClick(btLogin);
        // All three watchers run the same check after any edit, so changing one field re-evaluates
        // all three. For example, if phone and code are filled but password is empty, the button
        // stays disabled.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(etPhone.getText().toString()) || TextUtils.isEmpty(etPassword.getText().toString()) || TextUtils.isEmpty(etCode.getText().toString())) {
                    canClick = 0;
                    ButtonHelper.setButtonCanNotClick(btLogin);
                } else {
                    canClick = 1;
                    ButtonHelper.setButtonCanClick(btLogin);
                }
            }
        });
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(etPhone.getText().toString()) || TextUtils.isEmpty(etPassword.getText().toString()) || TextUtils.isEmpty(etCode.getText().toString())) {
                    canClick = 0;
                    ButtonHelper.setButtonCanNotClick(btLogin);
                } else {
                    canClick = 1;
                    ButtonHelper.setButtonCanClick(btLogin);
                }
            }
        });
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(etPhone.getText().toString()) || TextUtils.isEmpty(etPassword.getText().toString()) || TextUtils.isEmpty(etCode.getText().toString())) {
                    canClick = 0;
                    ButtonHelper.setButtonCanNotClick(btLogin);
                } else {
                    canClick = 1;
                    ButtonHelper.setButtonCanClick(btLogin);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its callbacks no longer set text on tvGetCode after the fragment
        // is destroyed; the check skips the case where no code was ever requested.
        if (subscription != null)
            subscription.unsubscribe();
    }

    @OnClick({R.id.btLogin, R.id.tvGetCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btLogin:
                // Repeats the watchers' empty-field rule and shows a toast instead of sending
                // anything.
                if (etPhone.getText().toString().equals("") || etCode.getText().toString().equals("") || etPassword.getText().toString().equals("")) {
                    ToastUtil.showShort("将信息填写完整");
                } else {

                    String strPassword = etPassword.getText().toString(); //获取字符串
                    boolean number = false;
                    boolean chari = false;
                    // Each character is tested on its own: a digit sets number and a Latin letter
                    // sets chari. Other characters set neither but still count toward the length.
                    // For example, "abc123" (length 6) sets both flags and is sent, "abcdefg"
                    // never sets number and gets the toast, and a 17-character mix fails the upper
                    // bound.
                    for (int i = 0; i < strPassword.length(); i++) {
                        if (String.valueOf(strPassword.charAt(i)).matches("[0-9]*")) {
                            number = true;
                        }
                        if (String.valueOf(strPassword.charAt(i)).matches("[A-Za-z]*")) {
                            chari = true;
                        }
                    }
                    if (number && chari && strPassword.length() >= 6 && strPassword.length() <= 16) {
                        // The request carries the phone, the SMS code and the new password under
                        // the keys the presenter reads.
                        Map<String, Object> map = new HashMap<>();
                        map.put("phone", etPhone.getText().toString());
                        map.put("code", etCode.getText().toString());
                        map.put("newPassword", etPassword.getText().toString());
                        presenter.modifyPasswordUser(map);
                    } else {
                        ToastUtil.showShort("请输入6-16位数字及字母作为新密码");
                    }
                }
                break;
            case R.id.tvGetCode:
                // Only the phone is needed to ask for a code; type 1 and the second argument 2 are
                // passed to getSmsCode unchanged.
                if (etPhone.getText().toString().equals("")) {
                    ToastUtil.showShort("填写手机号");
                } else {
                    Map<String, Object> map = new HashMap<>();
                    map.put("phone", etPhone.getText().toString());
                    map.put("type", 1);
                    presenter.getSmsCode(map, 2);
                }


                break;
        }
    }

    @Override
    public void getLoginBg(CarouselRequest carouselRequest) {
        Log.d("sss", "zzz");
        String url = "url";
        // Uses the URL of the first carousel resource when the list is non-empty and that entry
        // has a resource; otherwise the default literal is kept.
        if (carouselRequest.getCarousel().getCarousel_resource().size() > 0 && carouselRequest.getCarousel().getCarousel_resource().get(0).getResource() != null)
            url = carouselRequest.getCarousel().getCarousel_resource().get(0).getResource().getResource_url();
        if (!url.startsWith("http")) {
            url = "http://" + url;
        }
        // fit() scales the image to imgBg's size, and the background mipmap is shown while loading
        // and again if the load fails.
        Picasso.with(getActivity()).load(url).fit().error(R.mipmap.background).placeholder(R.mipmap.background).into(imgBg);
    }

    @Override
    public void verifyCode() {

        // Runs a 60-step countdown on the get-code label. onStart makes the label unclickable
        // before the first tick, and each onNext shows the count it receives followed by a seconds
        // suffix. onCompleted makes the label clickable again and restores its original text.
        subscription = RxUtils.countdown(60)
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {
                        tvGetCode.setClickable(true);
                        tvGetCode.setText("获取验证码");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        tvGetCode.setClickable(false);
                    }

                    @Override
                    public void onNext(Integer integer) {
                        tvGetCode.setText(integer + "秒");
                    }
                });
    }

    @Override
    public void modifyPasswordUser() {
        // Once the reset reply arrives, this screen is closed with popBackStack.
        popBackStack();
    }
}
