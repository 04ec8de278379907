/*
 * Handles phone-number registration: it sends an SMS code request and submits the new account. The
 * register button is enabled only while phone, password and code are all non-empty; canClick
 * mirrors that state. A click then checks the password rule before calling presenter.register.
 * Presenter callbacks come back through the RegisterView methods: verifyCode runs a 60-step
 * countdown on the code button, register saves the user in SPUtil and opens
 * PersonInfoEditFragment, and getLoginBg loads the background image.
 */
package fragment.other;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.BaseFragment;

import bean.CarouselRequest;
import bean.LoginRequest;
import bean.MessageEvent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import coder.mylibrary.util.RxUtils;
import coder.mylibrary.util.SPUtil;
import coder.mylibrary.util.ToastUtil;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.squareup.picasso.Picasso;
import com.xiyoukeji.westlake.R;

import fragment.admin.PersonInfoEditFragment;

import helper.ButtonHelper;

import java.util.HashMap;
import java.util.Map;

import mvp.Presenter;
import mvp.ViewsContainer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.Subscription;

/**
 * 注册Fragment
 */
@SuppressLint("ValidFragment")
public class RegisterFragment extends BaseFragment implements ViewsContainer.RegisterView {

    @BindView(R.id.imgBg)
    ImageView imgBg;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.llAgreement)
    LinearLayout llAgreement;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.tvGetCode)
    TextView tvGetCode;
    @BindView(R.id.btLogin)
    QMUIRoundButton btLogin;

    /**
     * Sends all network requests; results come back through this fragment's RegisterView
     * callbacks.
     */
    Presenter presenter;

    // 是否能点击
    // 根据手机号、密码、验证码是否都已填写判定，注册
    // 布尔值：0，不可以，1可以
    int canClick = 0;
    /**
     * Countdown from verifyCode, kept so onDestroy can unsubscribe it and stop updating tvGetCode
     * after the view is gone.
     */
    Subscription subscription;
    // 注册成功后传给个人信息编辑界面的来源值
    int from;

    // 注册
    public RegisterFragment(int from) {
        this.from = from;
    }

    /**
     * The Presenter is created before the background request that uses it, and before initView,
     * whose click paths call it.
     */
    @Override
    protected View onCreateView() {
        super.onCreateView();
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_forget, null);
        ButterKnife.bind(this, view);

        presenter = new Presenter(this);
        // 请求背景图
        presenter.getLoginBg(new HashMap(), 2);

        initView();

        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {

    }

    /**
     * All three watchers apply the same rule, so editing any field re-evaluates the button. For
     * example, clearing the code disables it even if the phone and password are filled.
     */
    private void initView() {
        btLogin.setText(getResources().getString(R.string.register));
        etPassword.setHint("(请输入6-16位数字及字母的密码)");

        // 设置该按钮不可以点击
        ButtonHelper.setButtonCanNotClick(btLogin);

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(etPhone.getText().toString()) &&
                        !TextUtils.isEmpty(etPassword.getText().toString()) &&
                        !TextUtils.isEmpty(etCode.getText().toString())) {
                    canClick = 1;
                    ButtonHelper.setButtonCanClick(btLogin);
                } else {
                    canClick = 0;
                    ButtonHelper.setButtonCanNotClick(btLogin);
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
                if (!TextUtils.isEmpty(etPhone.getText().toString()) &&
                        !TextUtils.isEmpty(etPassword.getText().toString()) &&
                        !TextUtils.isEmpty(etCode.getText().toString())) {
                    canClick = 1;
                    ButtonHelper.setButtonCanClick(btLogin);
                } else {
                    canClick = 0;
                    ButtonHelper.setButtonCanNotClick(btLogin);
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
                if (!TextUtils.isEmpty(etPhone.getText().toString()) &&
                        !TextUtils.isEmpty(etPassword.getText().toString()) &&
                        !TextUtils.isEmpty(etCode.getText().toString())) {
                    canClick = 1;
                    ButtonHelper.setButtonCanClick(btLogin);
                } else {
                    canClick = 0;
                    ButtonHelper.setButtonCanNotClick(btLogin);
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (subscription != null) {
            subscription.unsubscribe();
        }

        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.btLogin, R.id.tvGetCode})
    public void onViewClicked(View view) {
        // Only an empty phone field blocks the code request; the number is sent as typed, with
        // "type" set to 0.
        switch (view.getId()) {
            case R.id.tvGetCode:
                // 获取验证码
                if (etPhone.getText().toString().equals("")) {
                    ToastUtil.showShort("填写手机号");
                } else {
                    Map<String, Object> params = new HashMap<String, Object>();
                    params.put("phone", etPhone.getText().toString());
                    params.put("type", 0);
                    presenter.getSmsCode(params, 0);
                }
                break;
            case R.id.btLogin:
                // 注册
                if (canClick == 0) {
                    ToastUtil.showShort(getResources().getString(R.string.input_complete));
                } else {
                    String strPassword = etPassword.getText().toString();
                    boolean number = false;
                    boolean chari = false;
                    for (int i = 0; i < strPassword.length(); i++) {
                        // Each character is tested on its own. The check requires at least one
                        // digit and at least one ASCII letter; the length is checked below.
                        if (String.valueOf(strPassword.charAt(i)).matches("[0-9]*")) {
                            number = true;
                        }
                        if (String.valueOf(strPassword.charAt(i)).matches("[A-Za-z]*")) {
                            chari = true;
                        }
                    }

                    // For example, "abc123" has a digit and a letter and is 6 long, so it is
                    // submitted. "abcdef" has no digit and "a1" is too short, so both get the
                    // toast. Characters that are neither digits nor letters do not block it, so
                    // "ab#12c" passes.
                    if (number && chari && strPassword.length() >= 6 && strPassword.length() <= 16) {
                        Map<String, Object> params = new HashMap<String, Object>();
                        params.put("phone", etPhone.getText().toString());
                        params.put("code", etCode.getText().toString());
                        params.put("password", etPassword.getText().toString());
                        // The phone number also serves as the username.
                        params.put("username", etPhone.getText().toString());
                        params.put("register_type", "0");
                        params.put("user_type", "0");
                        params.put("role", "普通用户");
                        presenter.register(params);
                    } else {
                        ToastUtil.showShort("请输入6-16位数字及字母的密码");
                    }
                    break;
                }
        }
    }

    /**
     * Marks the user as logged in and saves the id and phone from the response before opening the
     * profile editor with the same from value.
     */
    @Override
    public void register(LoginRequest request) {
        SPUtil.put(getActivity(), "isLog", "1");
        SPUtil.put(getActivity(), "userId", request.getUser().getId());
        SPUtil.put(getActivity(), "phone", request.getUser().getPhone());

        // 注册成功，跳转到填写个人信息的界面
        startFragment(new PersonInfoEditFragment(from));
    }

    /**
     * Called after the code request succeeds. The button is made unclickable in onStart, shows
     * each emitted value followed by "秒", and becomes clickable with its original text again when
     * the countdown completes.
     */
    @Override
    public void verifyCode() {
        // 已成功点击获取验证码，60秒计时开始
        subscription = RxUtils.countdown(60).subscribe(new Subscriber<Integer>() {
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
            public void onNext(Integer value) {
                tvGetCode.setText(value + "秒");
            }
        });
    }

    @Override
    public void getLoginBg(CarouselRequest carouselRequest) {
        String url = "url";

        // Only the first carousel resource is used. When there is none or it has no resource,
        // the placeholder string "url" is kept.
        if (carouselRequest.getCarousel().getCarousel_resource().size() > 0 && carouselRequest.getCarousel().getCarousel_resource().get(0).getResource() != null) {
            url = carouselRequest.getCarousel().getCarousel_resource().get(0).getResource().getResource_url();
        }

        if (!url.startsWith("http")) {
            url = "http://" + url;
        }
        Picasso.with(getActivity())
                .load(url)
                .fit()
                .error(R.mipmap.background)
                .placeholder(R.mipmap.background)
                .into(imgBg);
    }

}
