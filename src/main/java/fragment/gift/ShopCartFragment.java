/*
 * Shows the shopping cart, lets the user change item quantities, check items, delete them, or go
 * on to pay for the checked ones. The presenter loads the cart into the list behind the adapter.
 * Quantity changes and deletes are sent through the presenter first, and the local rows change
 * only when it calls back addOrUpdateShoppingCart or shoppingDelete. So refreshPosition,
 * refreshNumber and ids must still hold the request's values when the callback runs. Every change
 * to check state ends in initMoney, which recomputes the total, rebuilds intentList and sets
 * canPay, which decides whether submit opens the order screen.
 */
package fragment.gift;

import adapter.ShopCartAdapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.BaseFragment;

import bean.Cart;
import bean.CartRequest;
import bean.MessageEvent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.xiyoukeji.westlake.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mvp.Presenter;
import mvp.ViewsContainer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import widgets.RecycleViewDivider;

/**
 * 购物车
 */
public class ShopCartFragment extends BaseFragment implements ViewsContainer.ShopCartView {
    /**
     * These views are set by ButterKnife.bind in onCreateView and are null before it runs.
     */
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.itemRemove)
    RecyclerView itemRemove;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.tvFunction)
    TextView tvFunction;
    @BindView(R.id.imgSelectAll)
    ImageView imgSelectAll;
    @BindView(R.id.imgSelectAll0)
    ImageView imgSelectAll0;
    @BindView(R.id.llDelete)
    LinearLayout llDelete;
    @BindView(R.id.llPay)
    LinearLayout llPay;
    /**
     * Backing list of the adapter, which is built from it; edits here show up after
     * notifyDataSetChanged.
     */
    List<Cart> list = new ArrayList<>();
    ShopCartAdapter adapter;
    int function = 0;//0为无操作  1为删除状态
    /**
     * Total of the checked rows in hundredths, shown divided by 100, so 1999 appears as 19.99.
     */
    long money = 0;
    int selectAll = 0;//0为全不选  1为全选
    Presenter presenter;
    /**
     * Comma-joined ids of the last delete request; shoppingDelete splits it again to find the rows
     * to drop.
     */
    String ids = "";
    int canPay = 0;//能否支付 是或者否  0为否
    /**
     * Row and new quantity from the last plus/minus tap, kept for the addOrUpdateShoppingCart
     * callback.
     */
    int refreshPosition = 0;
    int refreshNumber = 0;//更新后的数量

    /**
     * Rebuilt by every initMoney call, so it always matches the checked rows at the time of the
     * last recompute.
     */
    List<Cart> intentList = new ArrayList<>();//传值到生成订单支付的集合

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event.getFlag() == 4) {
            imgSelectAll.setBackgroundResource(R.mipmap.uncheck);
            selectAll = 0;
            presenter.getShoppingCart(new HashMap<String, Object>());
            imgSelectAll0.setBackgroundResource(R.mipmap.uncheck);

            money = 0;
            // Long division then widening to double, so a zero total renders as 0.0, unlike the
            // 0.00 pattern in initMoney.
            tvPrice.setText(getActivity().getResources().getString(R.string.symble) + money / 100L * 1.0);

            canPay = 0;
            tvSubmit.setBackgroundColor(getActivity().getResources().getColor(R.color.colorBlue91));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops EventBus from delivering onEvent to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected View onCreateView() {
        super.onCreateView();
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_shop_cart, null);
        ButterKnife.bind(this, view);
        // Created after binding, because presenter callbacks write to the bound views.
        presenter = new Presenter(this);

        tvTitle.setText("购物车");
        tvFunction.setText("管理");
        tvFunction.setVisibility(View.VISIBLE);
        imgSelectAll.setBackgroundResource(R.mipmap.uncheck);
        imgSelectAll0.setBackgroundResource(R.mipmap.uncheck);

        tvPrice.setText(getActivity().getResources().getString(R.string.symble) + money / 100L * 1.0);


        itemRemove.setLayoutManager(new LinearLayoutManager(getActivity()));
        itemRemove.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, 10, getResources().getColor(R.color.colorGrayfb)));
        adapter = new ShopCartAdapter(list);
        adapter.bindToRecyclerView(itemRemove);
        View emptyView = View.inflate(getContext(), R.layout.item_empty, null);
        adapter.setEmptyView(emptyView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // Position indexes the same list the adapter shows.
                Cart cart = list.get(position);
                refreshPosition = position;
                switch (view.getId()) {
                    case R.id.imgSub:
                        // The quantity is only computed here, e.g. 3 becomes 2; the row keeps 3
                        // until the server update calls back.
                        refreshNumber = cart.getNumber() - 1;
                        updateCart();
                        break;
                    case R.id.imgAdd:
                        refreshNumber = cart.getNumber() + 1;
                        updateCart();
                        break;
                    case R.id.imgCheck:
                        // Flips 0 and 1; any other value is left unchanged.
                        switch (cart.getIsCheck()) {
                            case 0:
                                cart.setIsCheck(1);
                                break;
                            case 1:
                                cart.setIsCheck(0);
                                break;
                        }
                        adapter.notifyDataSetChanged();
                        // Recompute the total now that one row's check state changed.
                        initMoney();
                        break;
                }
            }
        });

        presenter.getShoppingCart(new HashMap<String, Object>());
        return view;
    }

    /**
     * Sums price times quantity over checked rows, e.g. prices 1250×2 and 300×1 give 2800, shown
     * as 28.00, and collects those rows into intentList.
     */
    private void initMoney() {
        List<Cart> carts = adapter.getData();
        intentList.clear();
        money = 0;
        for (int i = 0; i < carts.size(); i++) {
            if (carts.get(i).getIsCheck() == 1) {
                money += carts.get(i).getPackages().getPrice() * (long) carts.get(i).getNumber();
                intentList.add(carts.get(i));
            }
        }
        tvPrice.setText(getActivity().getResources().getString(R.string.symble) + new DecimalFormat("0.00").format(money / 100.00f));

        // Submit is enabled and highlighted only for a positive total; an empty selection leaves
        // it disabled.
        if (money > 0) {
            canPay = 1;
            tvSubmit.setBackgroundColor(getActivity().getResources().getColor(R.color.colorPrimary));
        } else {
            canPay = 0;
            tvSubmit.setBackgroundColor(getActivity().getResources().getColor(R.color.colorBlue91));
        }
    }

    private void deleteCart(String ids) {
        // Sends the comma-joined id string as the single ids parameter.
        Log.d("rrr", ids + "");
        Map params = new HashMap();
        params.put("ids", ids);
        presenter.shoppingDelete(params);
    }

    private void updateCart() {
        Map params = new HashMap();
        // The server update names the row's id and the absolute new quantity, not a delta.
        params.put("id", list.get(refreshPosition).getId());
        params.put("number", refreshNumber);
        presenter.addOrUpdateShoppingCart(params, 1);
    }

    @OnClick({R.id.tvSubmit, R.id.imgBack, R.id.tvDelete, R.id.imgSelectAll, R.id.imgSelectAll0, R.id.tvFunction})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSubmit:
                // Opens the order screen, then posts intentList as a sticky event so the new
                // screen can read it after it subscribes.
                if (canPay == 1) {
                    startFragment(new MakeProductOrderFragment(1));
                    EventBus.getDefault().postSticky(new MessageEvent<>(intentList));
                }
                break;
            case R.id.imgBack:
                popBackStack();
                break;
            case R.id.tvDelete:
                // Checked ids 3 and 7 give 3,7, which is trimmed to 3,7 before sending.
                StringBuffer stringBuffer = new StringBuffer("");
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getIsCheck() == 1) {
                        stringBuffer.append(list.get(i).getId() + ",");
                    }
                }
                //删除商品
                if (!stringBuffer.toString().equals("")) {
                    ids = stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1);
                    deleteCart(ids);
                }
                break;
            case R.id.imgSelectAll:
            case R.id.imgSelectAll0:
                // Toggles between all checked and none checked; single-item taps don't change
                // selectAll, so the next tap here follows its last value.
                switch (selectAll) {
                    case 0://全不选状态，转为全选
                        for (int i = 0; i < list.size(); i++) {
                            Cart cart = list.get(i);
                            cart.setIsCheck(1);
                            list.set(i, cart);
                        }
                        adapter.notifyDataSetChanged();
                        imgSelectAll.setBackgroundResource(R.mipmap.check);
                        imgSelectAll0.setBackgroundResource(R.mipmap.check);
                        selectAll = 1;
                        break;
                    case 1:
                        for (int i = 0; i < list.size(); i++) {
                            Cart cart = list.get(i);
                            cart.setIsCheck(0);
                            list.set(i, cart);
                        }
                        adapter.notifyDataSetChanged();
                        imgSelectAll.setBackgroundResource(R.mipmap.uncheck);
                        imgSelectAll0.setBackgroundResource(R.mipmap.uncheck);
                        selectAll = 0;
                        break;
                }
                initMoney();
                break;
            // Swaps the bottom bar between the pay bar and the delete bar; check states carry
            // over.
            case R.id.tvFunction:
                switch (function) {
                    case 0://可操作
                        llDelete.setVisibility(View.VISIBLE);
                        llPay.setVisibility(View.GONE);

                        function = 1;
                        break;
                    case 1:
                        llDelete.setVisibility(View.GONE);
                        llPay.setVisibility(View.VISIBLE);
                        function = 0;
                        break;
                }
                initMoney();
                break;
        }
    }

    @Override
    public void getShoppingCart(CartRequest cartRequest) {
        list.clear();
        for (int i = 0; i < cartRequest.getShoppingCarts().size(); i++) {
            Cart cart = cartRequest.getShoppingCarts().get(i);
            cart.setIsCheck(0);
            list.add(cart);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void shoppingDelete(Object object) {
        // Removes each row whose id string equals one of the ids sent in the last delete.
        String[] strings = ids.split(",");
        for (int i = 0; i < strings.length; i++) {
            for (int j = 0; j < list.size(); j++) {
                if (list.get(j).getId().toString().equals(strings[i])) {
                    list.remove(j);
                }
            }
        }
        adapter.notifyDataSetChanged();
        initMoney();
    }

    @Override
    public void addOrUpdateShoppingCart(Object object) {
        // Applies the quantity held since the tap to the row at the held position, then recomputes
        // the total.
        Cart cart = list.get(refreshPosition);
        cart.setNumber(refreshNumber);
        list.set(refreshPosition, cart);
        adapter.notifyDataSetChanged();
        initMoney();
    }
}
