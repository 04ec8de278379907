/*
 * Shows the payment-success screen for one stay order, titled on creation, with buttons to open
 * that order's detail or go back to the main screen.
 */
package fragment.ticket;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import base.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xiyoukeji.westlake.R;

import fragment.admin.StayOrderDetailFragment;
import fragment.other.MainFragment;

//支付成功页面
@SuppressLint("ValidFragment")
public class PaySucceedFragment extends BaseFragment {

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    int  stayOrderId;

    /**
     * The order id is kept only so the check-order button can open its detail page.
     */
    public PaySucceedFragment(int stayOrderId ) {
        this.stayOrderId = stayOrderId ;
    }

    @Override
    protected View onCreateView() {

        View view = View.inflate(getActivity(), R.layout.fragment_pay_succeed, null);

        ButterKnife.bind(this, view);
        tvTitle.setText("支付成功");
        return view;

    }


    @OnClick({R.id.ivBack, R.id.btChecKOrder, R.id.btBackToHome})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back presses do nothing in this handler; the parameterless handler below also
            // listens to ivBack and pops this fragment.
            case R.id.ivBack:
                break;
            case R.id.btChecKOrder:
                startFragment(new StayOrderDetailFragment(stayOrderId));
                break;
            case R.id.btBackToHome:
                //跳转至主页面
                getBaseFragmentActivity().popBackStack(MainFragment.class);
                break;
        }
    }

    @OnClick({R.id.ivBack})
    public void onViewClicked() {
        popBackStack();
    }


}
