/*
 * Signs the user in with a phone number and password, through WeChat or Weibo, or as a visitor,
 * and opens the reset, registration and agreement screens. Password login, visitor entry and the
 * agreement page all go through a runtime-permission step: onViewClicked sets request,
 * LoginFragmentPermissionsDispatcher checks or asks for four permissions, and showChoice then acts
 * on request. The three login callbacks each store isLog, userId and phone with SPUtil. When from
 * is 1 they then start MainActivity and finish the host activity; for any other value they pop the
 * back stack.
 */
package fragment.other;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import base.BaseFragment;

import bean.CarouselRequest;
import bean.LoginRequest;
import bean.MessageEvent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import coder.mylibrary.util.SPUtil;
import coder.mylibrary.util.ToastUtil;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.squareup.picasso.Picasso;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xiyoukeji.westlake.R;
import com.xiyoukeji.westlake.activity.MainActivity;

import constant.Constant;

import helper.ButtonHelper;

import java.util.HashMap;
import java.util.Map;

import mvp.Presenter;
import mvp.ViewsContainer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * Marks this fragment for PermissionsDispatcher; the permission check and result routing are done
 * in LoginFragmentPermissionsDispatcher.
 */
@RuntimePermissions
@SuppressLint("ValidFragment")
public class LoginFragment extends BaseFragment implements ViewsContainer.LoginView {
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.btLogin)
    QMUIRoundButton btLogin;
    @BindView(R.id.imgBg)
    ImageView imgBg;
    /**
     * Written by the two watchers; onViewClicked reads it to refuse a login with a toast while
     * either field is empty.
     */
    int canClick = 0;
    /**
     * Created in onCreateView; imgWb taps and onActivityResult both use it, so it must exist
     * before either runs.
     */
    SsoHandler mSsoHandler;
    /**
     * The same id is used both to create the WeChat API client and to register the app.
     */
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private IWXAPI api;

    Presenter presenter;
    int from;
    /**
     * Selects what showChoice does: 0 runs password login, 1 enters MainActivity as a visitor and
     * 2 opens the agreement page. It is set before the permission check because showChoice may run
     * later, from onRequestPermissionsResult, and reads it then.
     */
    int request = 0;

    public LoginFragment(int from) {
        this.from = from;
    }

    @Override
    protected View onCreateView() {
        super.onCreateView();
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_login, null);
        // Binding must come before initView and the presenter callbacks, which use the @BindView
        // fields.
        ButterKnife.bind(this, view);
        presenter = new Presenter(this);
        // Requests the background with a second argument of 0, where ForgetFragment passes 1;
        // getLoginBg shows the result.
        presenter.getLoginBg(new HashMap<String, Object>(), 0);

        mSsoHandler = new SsoHandler(getActivity());
        regToWx();
        initView();
        return view;
    }

    private void regToWx() {
        // Creates the WeChat client with signature checking on (third argument true) and registers
        // APP_ID, so that the sendReq call in onViewClicked uses a registered client.
        api = WXAPIFactory.createWXAPI(getActivity(), APP_ID, true);
        api.registerApp(APP_ID);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes each activity result to the Weibo SSO handler, which takes its own authorization
        // result and reports it to SelfWbAuthListener. Without this step the listener would not
        // hear back after authorization.
        super.onActivityResult(requestCode, resultCode, data);
        if (mSsoHandler != null) {
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    private void initView() {
        QMUIStatusBarHelper.setStatusBarDarkMode(getActivity());
        // The button starts disabled because both fields are empty when the screen opens.
        ButtonHelper.setButtonCanNotClick(btLogin);
        // Both watchers apply the same rule, so the button is enabled only when phone and password
        // are both non-empty, whichever field was edited last.
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(etPassword.getText().toString()) || TextUtils.isEmpty(etPhone.getText().toString())) {
                    canClick = 0;
                    ButtonHelper.setButtonCanNotClick(btLogin);
                } else {
                    canClick = 1;
                    ButtonHelper.setButtonCanClick(btLogin);
                }
            }
        });
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(etPassword.getText().toString()) || TextUtils.isEmpty(etPhone.getText().toString())) {
                    canClick = 0;
                    ButtonHelper.setButtonCanNotClick(btLogin);
                } else {
                    canClick = 1;
                    ButtonHelper.setButtonCanClick(btLogin);
                }
            }
        });
    }

    @OnClick({R.id.btLogin, R.id.tvForget, R.id.tvRegister, R.id.tvVisitor, R.id.imgWx, R.id.imgWb, R.id.tvAgreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // A login is refused while canClick is 0. Otherwise request 0 is chosen and the
            // permission step runs before the credentials are sent.
            case R.id.btLogin:
                //验证登录
                if (canClick == 0) {
                    ToastUtil.showShort(getResources().getString(R.string.input_complete));

                } else {
                    request = 0;
                    LoginFragmentPermissionsDispatcher.showChoiceWithCheck(this);

                }
                break;
            case R.id.tvForget:
                // Passes from on, so the reset and registration screens receive the same value.
                startFragment(new ForgetFragment(from));
                break;
            case R.id.tvRegister:
                startFragment(new RegisterFragment(from));
                break;
            case R.id.tvVisitor:
                // When from is 1, the visitor path goes through the permission step and then opens
                // MainActivity; for any other value it just pops back.
                switch (from) {
                    default:
                        popBackStack();
                        break;
                    case 1:
                        request = 1;
                        LoginFragmentPermissionsDispatcher.showChoiceWithCheck(this);
                        break;

                }
                break;
            case R.id.imgWx:
                // Asks WeChat for user-info authorization. The state string is echoed back with
                // the response; this method does not wait for the result.
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                api.sendReq(req);
                break;
            case R.id.imgWb:
                // Starts Weibo authorization. The outcome reaches SelfWbAuthListener through
                // onActivityResult.
                mSsoHandler.authorize(new SelfWbAuthListener());

                break;
            case R.id.tvAgreement:
                // The agreement page also waits for the permission step, using request 2.
                request = 2;
                LoginFragmentPermissionsDispatcher.showChoiceWithCheck(this);

                break;
        }
    }

    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_COARSE_LOCATION})
    void showChoice() {
        switch (request) {
            case 0:
                Map<String, Object> map = new HashMap<>();
                map.put("username", etPhone.getText().toString());
                map.put("password", etPassword.getText().toString());
                presenter.login(map);
                break;
            case 1:
                getActivity().startActivity(new Intent(getActivity(), MainActivity.class));
                getActivity().finish();
                break;
            case 2:
                startFragment(new TextFragment());
                break;
        }


    }

    @OnPermissionDenied({Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_COARSE_LOCATION})
    void denied() {
        ToastUtil.showShort("请给予权限");
    }

    @OnNeverAskAgain({Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_COARSE_LOCATION})
    void nerverAskAgain() {
        ToastUtil.showShort("请给予权限");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the dialog result to the dispatcher. Without this, showChoice, denied and
        // nerverAskAgain would never run after a permission request.
        LoginFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        Map<String, Object> map = new HashMap<>();
        map.put("code", event.getObject().toString());
        presenter.weixinLogin(map);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets Constant.INDEX and unregisters from EventBus so that Event is no longer delivered
        // to this destroyed fragment.
        Constant.INDEX = 0;
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void login(LoginRequest loginRequest) {
        // Stores the login flag and the returned user's id and phone, then leaves as the visitor
        // path does: MainActivity when from is 1, otherwise pop back.
        SPUtil.put(getActivity(), "isLog", "1");
        SPUtil.put(getActivity(), "userId", loginRequest.getUser().getId());
        SPUtil.put(getActivity(), "phone", loginRequest.getUser().getPhone());
        switch (from) {
            default:
                popBackStack();
                break;
            case 1:
                getActivity().startActivity(new Intent(getActivity(), MainActivity.class));
                getActivity().finish();
                break;
        }


    }

    @Override
    public void loginByWeibo(LoginRequest loginRequest) {
        SPUtil.put(getActivity(), "isLog", "1");
        SPUtil.put(getActivity(), "userId", loginRequest.getUser().getId());
        SPUtil.put(getActivity(), "phone", loginRequest.getUser().getPhone());
        switch (from) {
            default:
                popBackStack();
                break;
            case 1:
                getActivity().startActivity(new Intent(getActivity(), MainActivity.class));
                getActivity().finish();
                break;
        }
    }

    @Override
    public void getLoginBg(CarouselRequest carouselRequest) {
        Log.d("sss", "zzz");
        String url = "url";
        if (carouselRequest.getCarousel().getCarousel_resource().size() > 0 && carouselRequest.getCarousel().getCarousel_resource().get(0).getResource() != null)
            url = carouselRequest.getCarousel().getCarousel_resource().get(0).getResource().getResource_url();
        if (!url.startsWith("http")) {
            url = "http://" + url;
        }
        Picasso.with(getActivity()).load(url).fit().error(R.mipmap.background).placeholder(R.mipmap.background).into(imgBg);
    }

    @Override
    public void weixinLogin(LoginRequest loginRequest) {
        SPUtil.put(getActivity(), "isLog", "1");
        SPUtil.put(getActivity(), "userId", loginRequest.getUser().getId());
        SPUtil.put(getActivity(), "phone", loginRequest.getUser().getPhone());
        switch (from) {
            default:
                popBackStack();
                break;
            case 1:
                getActivity().startActivity(new Intent(getActivity(), MainActivity.class));
                getActivity().finish();
                break;
        }

    }


    /**
     * onSuccess sends the token's uid and access token to presenter.loginByWeibo; cancel and
     * onFailure only write to the log.
     */
    private class SelfWbAuthListener implements WbAuthListener {
        @Override
        public void onSuccess(final Oauth2AccessToken token) {

            Log.d("fff", "onSuccess");
            final String uid = token.getUid();
            final String access_token = token.getToken();
            Map<String, Object> map = new HashMap<>();
            map.put("access_token", access_token);
            map.put("uid", uid);
            presenter.loginByWeibo(map);

        }

        @Override
        public void cancel() {
            Log.d("fff", "fff1");
        }

        @Override
        public void onFailure(WbConnectErrorMessage errorMessage) {
            Log.d("fff", "fff1" + errorMessage.getErrorMessage());
        }
    }

    /**
     * Not an override. On a back-key press (ACTION_DOWN) it resets Constant.INDEX, pops back and
     * returns true to consume the key; a back key-up and any other key return false.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    Constant.INDEX = 0;
                    popBackStack();

                    return true;
                }
                break;
        }
        return false;
    }
}
