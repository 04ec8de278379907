/*
 * Password-reset screen that takes a phone number, an SMS code and a new password. onCreateView
 * binds views, creates a Presenter with this fragment as its view, requests the background image
 * and configures the form. Text watchers enable the confirm button only while all three fields are
 * non-empty. Clicks either request an SMS code or validate the password and send the reset. The
 * Presenter's callbacks set the background, run a 60-step countdown on the code link, or pop back
 * after a successful reset.
 */
package fragment.stay;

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
 * The lint ValidFragment check is suppressed because the only constructor takes an argument.
 */
@SuppressLint("ValidFragment")
public class ForgetFragment extends BaseFragment implements ViewsContainer.ForgetView {


  @BindView(R.id.etPhone)
  EditText etPhone;
  @BindView(R.id.etPassword)
  EditText etPassword;
  @BindView(R.id.etCode)
  EditText etCode;
  @BindView(R.id.tvGetCode)
  TextView tvGetCode;
  @BindView(R.id.btLogin)
  QMUIRoundButton btLogin;
  @BindView(R.id.llAgreement)
  LinearLayout llAgreement;
  @BindView(R.id.imgBg)
  ImageView imgBg;

  Presenter presenter;

  int from;
  /**
   * Set to 1 when all three fields are non-empty and to 0 otherwise, matching whether the confirm
   * button is enabled.
   */
  int canClick = 0;

  public ForgetFragment(int from) {

    this.from=from;
  }

  @Override
  protected View onCreateView() {
    View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_forget, null);
    ButterKnife.bind(this, view);
    // The presenter gets this fragment as its view, so the results of getLoginBg, getSmsCode and
    // modifyPasswordUser arrive through the view methods below.
    presenter = new Presenter(this);
    presenter.getLoginBg(new HashMap<String, Object>(), 1);
    initView();
    return view;
  }

  private void initView() {
    // The agreement row is hidden and the button is relabelled to confirm.
    llAgreement.setVisibility(View.GONE);
    btLogin.setText(getResources().getString(R.string.confirm));

    etPassword.setHint("(请输入6-16位数字及字母作为新密码)");



    // The button starts disabled because all three fields start empty.
    ButtonHelper.setButtonCanNotClick(btLogin);
    etPhone.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        // All three watchers run the same check on all three fields, so editing any one of them
        // updates the button state.
        if (TextUtils.isEmpty(etPhone.getText().toString()) ||
            TextUtils.isEmpty(etPassword.getText().toString()) ||
            TextUtils.isEmpty(etCode.getText().toString())
            ) {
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
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void afterTextChanged(Editable editable) {
        if (TextUtils.isEmpty(etPhone.getText().toString()) ||
            TextUtils.isEmpty(etPassword.getText().toString()) ||
            TextUtils.isEmpty(etCode.getText().toString())
            ) {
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
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void afterTextChanged(Editable editable) {
        if (TextUtils.isEmpty(etPhone.getText().toString()) ||
            TextUtils.isEmpty(etPassword.getText().toString()) ||
            TextUtils.isEmpty(etCode.getText().toString())
            ) {
          canClick = 0;
          ButtonHelper.setButtonCanNotClick(btLogin);
        } else {
          canClick = 1;
          ButtonHelper.setButtonCanClick(btLogin);
        }
      }
    });

  }

  /**
   * Holds the countdown started by verifyCode; it is unsubscribed in onDestroy so that ticks stop
   * updating views after destruction.
   */
  Subscription subscription;

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (subscription != null)
      subscription.unsubscribe();
  }

  @OnClick({R.id.tvGetCode, R.id.btLogin})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tvGetCode:
        // Only an empty phone field is rejected here; any non-empty text is sent as the phone,
        // with type 1.
        if (etPhone.getText().toString().equals("")) {
          ToastUtil.showShort("填写手机号");
        } else {
          Map<String, Object> requests = new HashMap<>();
          requests.put("phone", etPhone.getText().toString());
          requests.put("type", 1);
          presenter.getSmsCode(requests, 2);
        }
        break;
      case R.id.btLogin:

        // This repeats the emptiness check from the watchers, so an empty field shows a toast even
        // if the click gets through.
        if (etPhone.getText().toString().equals("") || etCode.getText().toString().equals("") || etPassword.getText().toString().equals("")) {
          ToastUtil.showShort("将信息填写完整");
        } else {
          String strPassword = etPassword.getText().toString();
          boolean number = false;
          boolean chari = false;
          for (int i = 0; i < strPassword.length(); i++) {
            // The per-character match with "*" means any single digit sets number, and any single
            // ASCII letter sets chari. The length of 6 to 16 that the hint asks for is checked
            // below. For example, "abcde1" passes and "abcdef" fails.
            if (String.valueOf(strPassword.charAt(i)).matches("[0-9]*")) {
              number = true;
            }
            if (String.valueOf(strPassword.charAt(i)).matches("[A-Za-z]*")) {
              chari = true;
            }
          }
          // 密码须同时包含数字和字母
          if (number && chari && strPassword.length() >= 6 && strPassword.length() <= 16) {
            // Only a password of 6 to 16 characters with at least one digit and one ASCII letter
            // reaches this point. For example, "abc123" is sent, while "abc12" fails the length
            // check and "123456" has no letter.
            Map<String, Object> requests = new HashMap<>();
            requests.put("phone", etPhone.getText().toString());
            requests.put("code", etCode.getText().toString());
            requests.put("newPassword", etPassword.getText().toString());
            presenter.modifyPasswordUser(requests);
          } else {
            ToastUtil.showShort("请输入6-16位数字及字母作为新密码");
          }

        }

        break;
    }
  }

  @Override
  public void getLoginBg(CarouselRequest mCarouselRequest) {
    Log.d("sss", "zzz");
    String url = "url";
    if (mCarouselRequest.getCarousel().getCarousel_resource().size() > 0 && mCarouselRequest.getCarousel().getCarousel_resource().get(0).getResource() != null)
      url = mCarouselRequest.getCarousel().getCarousel_resource().get(0).getResource().getResource_url();
    if (!url.startsWith("http")) {
      url = "http://" + url;
    }
    // fit() scales the image to imgBg's size, and the bundled background drawable is shown both
    // while loading and when the load fails.
    Picasso.with(getActivity()).load(url).fit()
        .error(R.mipmap.background)
        .placeholder(R.mipmap.background).into(imgBg);

  }

  @Override
  public void verifyCode() {
    // The subscriber disables the code link at start, shows each emitted integer followed by 秒 as
    // its label, and on completion makes the link clickable again and restores its text.
    subscription = RxUtils.countdown(60).subscribe(new Subscriber<Integer>() {
      @Override
      public void onCompleted() {
        tvGetCode.setClickable(true);
        tvGetCode.setText("获取验证码");
      }

      @Override
      public void onError(Throwable throwable) {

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
    // A successful reset leaves this screen by popping the back stack.
    popBackStack();
  }
}
