/*
 * Handles results returned to this activity. When the request code is Ping++'s payment code, it
 * reads the payment result strings from the returned intent's extras. Any other request code goes
 * to the Weibo single sign-on handler, but only when one is set. The nested Weibo auth listener
 * logs the token it receives on success. onCreate only calls the superclass and sets no layout.
 */
package fragment.other;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.pingplusplus.android.Pingpp;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;

public class TextActivity extends AppCompatActivity {


  /**
   * Weibo authorization callbacks: success logs the token under the tag "fff", and cancel and
   * failure do nothing.
   */
  private class SelfWbAuthListener implements WbAuthListener {
    @Override
    public void onSuccess(final Oauth2AccessToken token) {
      Log.d("fff", "" + token);
      token.getUid();
      token.getToken();
    }

    @Override
    public void cancel() {

    }

    @Override
    public void onFailure(WbConnectErrorMessage errorMessage) {

    }
  }

  /**
   * Stays null unless assigned elsewhere; onActivityResult checks for null before forwarding to
   * it.
   */
  SsoHandler mSsoHandler;

  String data = "{\"amount\": 10,\"amount_refunded\": 0,\"amount_settle\": 10,\"app\":\"app_PLACEHOLDER\",\"body\": \"商品订单user_id33amount10\",\n" +
      "\"channel\": \"alipay\",\"client_ip\": \"127.0.0.1\",\"created\": 1526277598,\"credential\": {\"alipay\":{\"orderInfo\":\"service=\\\"mobile.securitypay.pay\\\"&_input_charset=\\\"utf-8\\\"&notify_url=\\\"https%3A%2F%2Fnotify.pingxx.com%2Fnotify%2Fcharges%2Fch_T0G0qT9OeTSS9Wj1mTHSSazH\\\"&partner=\\\"PARTNER_ID_PLACEHOLDER\\\"&out_trade_no=\\\"20180514140006spdd20180505152936\\\"&subject=\\\"商品订单spdd20180505152936\\\"&body=\\\"商品订单user_id33amount10 ch_T0G0qT9OeTSS9Wj1mTHSSazH\\\"&total_fee=\\\"0.10\\\"&payment_type=\\\"1\\\"&seller_id=\\\"PARTNER_ID_PLACEHOLDER\\\"&it_b_pay=\\\"2018-05-15 13:59:58\\\"&sign=\\\"SIGN_PLACEHOLDER\\\"&sign_type=\\\"RSA\\\"\"},\"object\": \"credential\"},\"currency\": \"cny\",\"description\": null,\"extra\": { },\"failure_code\": null,\"failure_msg\": null,\"id\": \"ch_T0G0qT9OeTSS9Wj1mTHSSazH\",\"livemode\": true,\"metadata\": { },\"object\": \"charge\",\"order_no\": \"20180514140006spdd20180505152936\",\"paid\": false,\"refunded\": false,\"refunds\": { },\"reversed\": false,\"subject\": \"商品订单spdd20180505152936\",\"time_expire\": 1526363998,\"time_paid\": null,\"time_settle\": null,\"transaction_no\": null}";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  /**
   * onActivityResult 获得支付结果
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // The payment branch is tested first, so a result carrying Pingpp.REQUEST_CODE_PAYMENT never
    // reaches the SSO handler, even when one is set.
    if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
      // Only RESULT_OK reads the extras; any other result code for a payment request is dropped
      // without action.
      if (resultCode == RESULT_OK) {
        // pay_result, error_msg and extra_msg are read into locals from the same extras bundle.
        String result = data.getExtras().getString("pay_result");
        String errorMsg = data.getExtras().getString("error_msg"); // 错误信息
        String extraMsg = data.getExtras().getString("extra_msg");
      }
    } else if (mSsoHandler != null) {
      mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
    }

  }

}
