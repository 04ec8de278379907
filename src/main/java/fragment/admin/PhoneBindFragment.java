/*
 * Binds a phone number to the account with an SMS code. Tapping the get-code label sends the phone
 * to the presenter. When the presenter confirms through verifyCode, a 60-step countdown disables
 * the label and shows the remaining count, then restores it. Tapping the login button sends phone
 * and code to presenter.bindPhone, and the bindPhone callback saves the confirmed phone and closes
 * the screen. The countdown subscription is kept in a field so that onDestroy can stop it.
 */
package fragment.admin;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import base.BaseFragment;

import bean.PhoneBindRequest;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import coder.mylibrary.util.RxUtils;
import coder.mylibrary.util.SPUtil;
import coder.mylibrary.util.ToastUtil;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.xiyoukeji.westlake.R;

import java.util.HashMap;
import java.util.Map;

import mvp.Presenter;
import mvp.ViewsContainer;

import rx.Subscriber;
import rx.Subscription;

public class PhoneBindFragment extends BaseFragment implements ViewsContainer.PhoneBindView {
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.tvGetCode)
    TextView tvGetCode;
    @BindView(R.id.topbar)
    QMUITopBar topbar;
    Presenter presenter;
    /**
     * Holds the most recent countdown started in verifyCode. It stays null until a code request
     * has been confirmed.
     */
    Subscription subscription;
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers leaving the screen without ever requesting a code.
        if(subscription!=null){
            subscription.unsubscribe();
        }
    }
    @Override
    protected View onCreateView() {
        View view = View.inflate(getActivity(), R.layout.fragment_bind_phone, null);
        ButterKnife.bind(this,view);
        // Sets the label's idle text ("get code"); onCompleted restores the same text after each
        // countdown.
        tvGetCode.setText("获取验证码");
        presenter=new Presenter(this);
        // Adds a white back arrow to the top bar that pops this fragment. The title set below
        // reads "phone binding".
        topbar.addLeftImageButton(R.mipmap.back_white, R.id.topbar_left_back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popBackStack();
            }
        });
        topbar.setTitle("手机绑定");
        return view;
    }

    @OnClick({R.id.btLogin, R.id.tvGetCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btLogin:
                // Only the code field is checked in this branch. An empty code shows a "fill in
                // the code" toast, and the break skips the request.
                if(etCode.getText().toString().equals("")){
                    ToastUtil.showShort("填写验证码");
                    break;
                }
                Map<String,Object> bindMap=new HashMap<>();
                bindMap.put("phone",etPhone.getText().toString());
                bindMap.put("code",etCode.getText().toString());
                presenter.bindPhone(bindMap);
                break;
            case R.id.tvGetCode:
                // An empty phone shows a "fill in the phone number" toast, and no code is
                // requested.
                if(etPhone.getText().toString().equals("")){
                    ToastUtil.showShort("填写手机号");
                    break;
                }
                Map<String,Object> map=new HashMap<>();
                map.put("phone",etPhone.getText().toString());
                // SMS code type 2 is for binding a phone (0 registers, 1 resets a password).
                map.put("type",2);
                presenter.getSmsCode(map,1);
                break;
        }
    }

    @Override
    public void verifyCode() {
        // Runs only after the presenter confirms the code was sent. Each value from the countdown
        // of 60 becomes the label text, and completion re-enables the label with its original
        // text.
        subscription=RxUtils.countdown(60).subscribe(new Subscriber<Integer>() {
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
                // onStart runs before the first value arrives, so the label stops taking taps
                // right away and a second request cannot start mid-countdown.
                tvGetCode.setClickable(false);
            }

            @Override
            public void onNext(Integer integer) {
                tvGetCode.setText(integer + "");
            }
        });
    }

    @Override
    public void bindPhone(PhoneBindRequest phoneBindRequest) {
        // Stores the phone from the server's response, not the text field, under the "phone" key
        // in shared preferences, then returns to the previous screen.
        SPUtil.put(getActivity(),"phone",phoneBindRequest.getPhone());
        popBackStack();
    }
}
