/*
 * Shows a success screen after an order's receipt is confirmed, reusing the payment-success layout
 * with a new title, icon, message and button labels. Its two buttons open the evaluation page or
 * the order detail for productOrderId. Both the back key and the back button pop this fragment.
 */
package fragment.gift;

import android.annotation.SuppressLint;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import base.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xiyoukeji.westlake.R;

import fragment.admin.EvaluateMainFragment;
import fragment.admin.ProductOrderDetailFragment;

@SuppressLint("ValidFragment")
public class HandleSucceedFragment extends BaseFragment {

    @BindView(R.id.imgFunction)
    ImageView imgFunction;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvToast)
    TextView tvToast;
    @BindView(R.id.btChecKOrder)
    TextView btChecKOrder;
    @BindView(R.id.btBackToHome)
    TextView btBackToHome;

    int productOrderId;
    public HandleSucceedFragment(int productOrderId) {
        this.productOrderId = productOrderId;
    }

    @Override
    protected View onCreateView() {
        View view = View.inflate(getActivity(), R.layout.fragment_pay_succeed, null);
        ButterKnife.bind(this, view);
        // These texts override the layout's own: the title says the operation succeeded, the
        // message says receipt is confirmed, and the buttons read evaluate now and order details.
        tvTitle.setText("操作成功");
        imgFunction.setBackgroundResource(R.mipmap.has_receive);
        tvToast.setText("已确认收货");
        btChecKOrder.setText("立即评价");
        btBackToHome.setText("订单详情");
        return view;
    }

    /**
     * A back key press pops the stack and reports the event as consumed; other keys are left to
     * the caller.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            popBackStack();
            return true;
        }
        return false;
    }

    @Override
    protected boolean canDragBack() {
        return false;
    }

    @OnClick({R.id.imgBack, R.id.btChecKOrder, R.id.btBackToHome})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btChecKOrder:
                startFragment(new EvaluateMainFragment(productOrderId, 0));
                break;
            case R.id.btBackToHome:
                startFragment(new ProductOrderDetailFragment(productOrderId));
                break;
        }
    }

    @OnClick(R.id.imgBack)
    public void onViewClicked() {
        popBackStack();
    }
}
