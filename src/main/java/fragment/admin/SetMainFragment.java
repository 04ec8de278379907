/*
 * Settings screen that shows the account's login type and its bound WeChat, Weibo and phone
 * values, and offers binding, password change, cache clearing, the agreement page and logout. User
 * info is fetched on every resume, and getUserInfo stores it in user, which gates the binding
 * rows. A WeChat code arrives as a MessageEvent and a Weibo token arrives through
 * SelfWbAuthListener; both go to the Presenter, whose bind callbacks fetch user info again. Cache
 * clearing runs on a background thread and reports back through handler.
 */
package fragment.admin;

import adapter.UserRequest;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import base.BaseFragment;

import bean.MessageEvent;
import bean.User;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import coder.mylibrary.util.SPUtil;
import coder.mylibrary.util.ToastUtil;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xiyoukeji.westlake.R;
import com.xiyoukeji.westlake.activity.LoginActivity;

import fragment.other.ForgetFragment;
import fragment.other.TextFragment;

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

import utils.CacheDataManager;

@RuntimePermissions
public class SetMainFragment extends BaseFragment implements ViewsContainer.SetMainView {
    @BindView(R.id.topBar)
    QMUITopBar topBar;
    @BindView(R.id.tvCache)
    TextView tvCache;
    @BindView(R.id.tvAccount)
    TextView tvAccount;
    @BindView(R.id.tvSina)
    TextView tvSina;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvWeChat)
    TextView tvWeChat;
    @BindView(R.id.llButton)
    LinearLayout llButton;

    private IWXAPI api;
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    SsoHandler mSsoHandler;

    Presenter presenter;

    User user;

    @Override
    protected View onCreateView() {
        super.onCreateView();
        View view = View.inflate(getActivity(), R.layout.fragment_set_main, null);
        ButterKnife.bind(this, view);

        topBar.setTitle("设置");
        topBar.addLeftImageButton(R.mipmap.back_white, R.id.topbar_left_back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popBackStack();
            }
        });
        presenter = new Presenter(this);
        // Created here so onActivityResult can forward results to it; the later llSina tap
        // authorizes through this same instance.
        mSsoHandler = new SsoHandler(getActivity());
        // Registration happens during view creation, before any WeChat row tap can call
        // api.sendReq.
        regToWx();
        try {
            tvCache.setText(CacheDataManager.getTotalCacheSize(getActivity()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // SSO 授权回调
        if (mSsoHandler != null) {
            // Passes the returned intent to the Weibo SDK, which then reports to the
            // SelfWbAuthListener given to authorize.
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    private void regToWx() {
        api = WXAPIFactory.createWXAPI(getActivity(), APP_ID, true);
        api.registerApp(APP_ID);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching on every resume refreshes the rows after returning from a child screen such as
        // PhoneBindFragment.
        presenter.getUserInfo(new HashMap<>(), 2);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        // Flag 0 closes this screen. Any other flag is treated as a WeChat authorization code
        // taken from getObject.
        if (messageEvent.getFlag() == 0) {
            popBackStack();
        } else { //微信绑定
            Map<String, Object> map = new HashMap<>();
            map.put("code", messageEvent.getObject().toString());
            presenter.weixinBind(map);
        }
    }

    @OnClick({R.id.llPassword, R.id.llWeChat, R.id.llSina, R.id.llPhone, R.id.llCache, R.id.llButton, R.id.llAgreement, R.id.btExit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llWeChat:
                // user is set only after getUserInfo returns; a binding row tapped before then does
                // nothing.
                if (user != null && user.getRegister_type() != 1) {
                    // Skipped when register_type is 1, the WeChat login type in getUserInfo; the
                    // resulting code reaches weixinBind only through Event.
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_demo_test";
                    api.sendReq(req);
                }
                break;

            case R.id.llSina:
                // register_type 2 is the Weibo login type, so binding Weibo is offered only to
                // other accounts.
                if (user != null && user.getRegister_type() != 2) {
                    mSsoHandler.authorize(new SelfWbAuthListener());
                }
                break;

            case R.id.llPhone:
                if (user != null && user.getRegister_type() != 0) {
                    startFragment(new PhoneBindFragment());
                }
                break;

            case R.id.llPassword:
                startFragment(new ForgetFragment(1));
                break;

            case R.id.llCache:
                // Runs off the UI thread; the result is reported through handler.
                new Thread(new clearCache()).start();
                break;

            case R.id.llAgreement:
                // Runs showChoice at once if the three permissions are already granted, and
                // otherwise requests them first.
                SetMainFragmentPermissionsDispatcher.showChoiceWithCheck(this);
                break;

            case R.id.btExit:
                presenter.logout(new HashMap<>());
                break;
        }
    }

    //使用注解@NeedsPermission 确定了哪个方法需要进行权限的相关申请
    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_COARSE_LOCATION})
    void showChoice() {
        startFragment(new TextFragment());
    }

    //当拒绝了权限申请时回调用@OnPermissionDenied
    @OnPermissionDenied({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION})
    void denied() {
        ToastUtil.showShort("请给予权限");
    }

    //再次提醒不需要再弹出权限申请对话框的回调@OnNeverAskAgain
    @OnNeverAskAgain({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION})
    void nerverAskAgain() {
        ToastUtil.showShort("请给予权限");
    }

    //将权限申请结果交给PermissionsDispatcher处理
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        SetMainFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * The Handler is created with the Looper of the thread constructing this fragment, so
     * handleMessage runs there and not on the clearing thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    Toast.makeText(getActivity(), "清除成功", Toast.LENGTH_SHORT).show();
                    try {
                        tvCache.setText(CacheDataManager.getTotalCacheSize(getActivity()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    @Override
    public void getUserInfo(UserRequest userRequest) {
        // From here on user is non-null, which enables the binding rows.
        user = userRequest.getUser();
        // Types 0, 1 and 2 label the account as phone, WeChat ID and Weibo ID; any other type
        // leaves tvAccount unchanged.
        switch (user.getRegister_type()) {
            case 0:    //手机号
                tvAccount.setText(user.getUsername() + "(手机号)");
                break;
            case 1:   //微信ID
                tvAccount.setText(user.getUsername() + "(微信ID)");
                break;
            case 2:   //微博ID
                tvAccount.setText(user.getUsername() + "(微博ID)");
                break;
            default:
                break;
        }
        // Every row is reset to the "tap to bind" text first, so a value that has been removed
        // does not linger from an earlier fetch.
        tvWeChat.setText("点击绑定");
        tvSina.setText("点击绑定");
        tvPhone.setText("点击绑定");
        // getWechat, getSina_weibo and getPhone must be non-null, since equals is called on them.
        if (!user.getWechat().equals("")) {
            tvWeChat.setText(user.getWechat());
        }
        if (!user.getSina_weibo().equals("")) {
            tvSina.setText(user.getSina_weibo());
        }
        if (!user.getPhone().equals("")) {
            tvPhone.setText(user.getPhone());
        }
    }

    @Override
    public void logout() {
        // Clears the stored login flag and phone before opening LoginActivity, and finishing the
        // host keeps the user from navigating back.
        SPUtil.put(getActivity(), "isLog", "0");
        SPUtil.put(getActivity(), "phone", "");
        getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
        getActivity().finish();
    }

    @Override
    public void weixinBind() {
        // Fetches user info again so the WeChat row shows the new binding.
        presenter.getUserInfo(new HashMap<>(), 2);
    }

    @Override
    public void weiboBind() {
        presenter.getUserInfo(new HashMap<>(), 2);
    }

    class clearCache implements Runnable {

        @Override
        public void run() {
            try {
                CacheDataManager.clearAllCache(getActivity());
                // Waits one second, then shows the success toast only when the new size text
                // starts with "0"; otherwise, or on any exception, nothing is shown.
                Thread.sleep(1000);
                // 向handler发消息
                if (CacheDataManager.getTotalCacheSize(getActivity()).startsWith("0")) {
                    handler.sendEmptyMessage(0);
                }

            } catch (Exception e) {
            }
        }

    }

    private class SelfWbAuthListener implements WbAuthListener {

        @Override
        public void onSuccess(final Oauth2AccessToken token) {
            // Sends both the uid and the access token to the Presenter; weiboBind then fetches
            // user info again.
            final String uid = token.getUid();
            final String access_token = token.getToken();
            Map<String, Object> map = new HashMap<>();
            map.put("access_token", access_token);
            map.put("uid", uid);
            presenter.weiboBind(map);
        }

        @Override
        public void cancel() {
            // Cancel and failure only log, leaving the Weibo row unchanged.
            Log.d("fff", "fff" + "1");
        }

        @Override
        public void onFailure(WbConnectErrorMessage errorMessage) {
            Log.d("fff", "fff" + "1" + errorMessage.getErrorMessage());
        }
    }
}
