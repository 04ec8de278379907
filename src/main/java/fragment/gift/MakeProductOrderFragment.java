/*
 * Runs the confirm-order screen: goods arrive through onEvent, the address comes from the server's
 * default or an address event, and the delivery template from the server list or a menu choice.
 * Presenter requests answer through this class's MakeProductOrderView callbacks, which share list,
 * address, template, orderId and the pending refreshPosition and refreshNumber. Each template or
 * quantity change calls checkDelivery, whose reply fills freight and total. Submitting places the
 * order, whose reply stores orderId and starts payment; alipay hands the charge to Ping++ and
 * onActivityResult moves on to the order's detail.
 */
package fragment.gift;

import adapter.MakeProductOrderAdapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import base.BaseFragment;

import bean.Address;
import bean.AddressList;
import bean.AlipayRequest;
import bean.Cart;
import bean.DeliveryRequest;
import bean.IdRequest;
import bean.MessageEvent;
import bean.TemplateRequest;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import coder.mylibrary.manager.ActivityManager;
import coder.mylibrary.util.ToastUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pingplusplus.android.Pingpp;
import com.qmuiteam.qmui.arch.QMUIFragmentActivity;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.xiyoukeji.westlake.R;

import fragment.admin.ProductOrderDetailFragment;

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
 * 确认订单: the goods come as the sticky List<Cart> that the product page (from 0, buy now) or the
 * cart (from 1) posts after opening this page. The order is placed with the chosen address and
 * delivery template, then paid with Ping++; the page then gives way to the order's detail.
 */
@SuppressLint("ValidFragment")
public class MakeProductOrderFragment extends BaseFragment implements ViewsContainer.MakeProductOrderView {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.tvTemplate)
    TextView tvTemplate;
    @BindView(R.id.tvFreight)
    TextView tvFreight;
    @BindView(R.id.tvPrice)
    TextView tvPrice;

    int from;//0为立即购买  1为购物车结算
    /**
     * Changed only in place (clear, addAll, setNumber), each time followed by notifyDataSetChanged
     * once the adapter exists.
     */
    List<Cart> list = new ArrayList<>();
    MakeProductOrderAdapter adapter;
    Presenter presenter;
    Address address;
    /**
     * Filled by getTemplateList; the template menu indexes it in the same order as its labels.
     */
    List<TemplateRequest.Template> templates = new ArrayList<>();
    /**
     * The selected template; checkDelivery and order submission read its id, so it must be set
     * before either runs.
     */
    TemplateRequest.Template template;
    /**
     * Row whose new quantity waits here until addOrUpdateShoppingCart applies it.
     */
    int refreshPosition = 0;
    int refreshNumber = 0;//更新后的数量
    int orderId = 0;//已生成的订单，0为尚未下单

    /**
     * from decides whether quantity changes are saved to the cart (1) or kept local (0), and
     * whether placing the order posts the cart reload.
     */
    public MakeProductOrderFragment(int from) {
        this.from = from;
    }

    /**
     * The goods (a list, flag 0) and an address chosen in AddressListFragment (flag 1). The goods
     * are copied, since the cart posts its live list, and taken off the bus so that no later
     * subscriber receives them.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Any List payload is taken as the goods, whatever its flag.
        if (event.getObject() instanceof List) {
            EventBus.getDefault().removeStickyEvent(event);
            list.clear();
            list.addAll((List<Cart>) event.getObject());
            // The event can arrive before onCreateView creates the adapter; the list is filled
            // anyway and the adapter is later built from it.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } else if (event.getFlag() == 1 && event.getObject() instanceof Address) {
            address = (Address) event.getObject();
            showAddress();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this the bus would keep the destroyed fragment registered and keep delivering
        // events to it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected View onCreateView() {
        super.onCreateView();
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_make_product_order, null);
        ButterKnife.bind(this, view);
        presenter = new Presenter(this);

        tvTitle.setText("确认订单");
        // Shows the placeholder until the address list reply or an address event sets address.
        showAddress();
        recycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycle.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, 2, getResources().getColor(R.color.colorGrayfb)));
        adapter = new MakeProductOrderAdapter(list);
        adapter.bindToRecyclerView(recycle);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // The adapter reports imgSub only while the number is above 1.
                refreshPosition = position;
                // Example: a line with number 3 becomes 4 on imgAdd and 2 on any other child view.
                refreshNumber = list.get(position).getNumber() + (view.getId() == R.id.imgAdd ? 1 : -1);
                if (from == 1) {
                    // A cart line keeps its number in the cart too, as the cart page does.
                    Map<String, Object> map = new HashMap<>();
                    map.put("id", list.get(position).getId());
                    map.put("number", refreshNumber);
                    // The new number is applied when addOrUpdateShoppingCart is called back, not
                    // here.
                    presenter.addOrUpdateShoppingCart(map, 2);
                } else {
                    // A buy-now line is applied at once by calling the same callback directly.
                    addOrUpdateShoppingCart(null);
                }
            }
        });

        // The replies arrive in getAddressList and getTemplateList; the template reply also
        // triggers the first freight check.
        presenter.getAddressList(new HashMap(), 0);
        presenter.getTemplateList(new HashMap());
        return view;
    }

    private void showAddress() {
        if (address == null) {
            tvName.setText("请选择收货地址");
            tvAddress.setText("");
        } else {
            // Example: name and phone separated by two spaces on the first row, area and street
            // joined with no separator on the second.
            tvName.setText(address.getName() + "  " + address.getPhone());
            tvAddress.setText(address.getArea() + address.getAddress());
        }
    }

    /**
     * The lines as the server takes them; a buy-now line has no cart id, which Gson leaves out.
     */
    private String carts() {
        // One JSON object per line with keys id, number, product_id and package_id, e.g. id 12,
        // number 2, product_id 5, package_id 7.
        List<Map<String, Object>> carts = new ArrayList<>();
        for (Cart cart : list) {
            Map<String, Object> line = new HashMap<>();
            line.put("id", cart.getId());
            line.put("number", cart.getNumber());
            line.put("product_id", cart.getProduct().getId());
            line.put("package_id", cart.getPackages().getId());
            carts.add(line);
        }
        // Sent as a single string inside the request map, not as nested objects.
        return gson.toJson(carts);
    }

    private void checkDelivery() {
        Map<String, Object> map = new HashMap<>();
        map.put("template_id", template.getId());
        map.put("carts", carts());
        // The reply fills freight and total in checkDeliveryFree.
        presenter.checkDeliveryFree(map);
    }

    private void pay() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", orderId);
        map.put("type", 0);//0为商品订单
        presenter.alipay(map, 0);
    }

    @OnClick({R.id.imgBack, R.id.llAddress, R.id.tvTemplate, R.id.tvSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                popBackStack();
                break;
            case R.id.llAddress:
                startFragment(new AddressListFragment());
                break;
            case R.id.tvTemplate:
                // One label per template in list order, so the dialog's which index selects the
                // matching template.
                String[] names = new String[templates.size()];
                for (int i = 0; i < names.length; i++) {
                    TemplateRequest.Template t = templates.get(i);
                    names[i] = t.getName() + "（运费" + getString(R.string.symble) + getDecimal(t.getPrice())
                            + "，满" + getString(R.string.symble) + getDecimal(t.getFree_price()) + "包邮）";
                }
                new QMUIDialog.MenuDialogBuilder(getActivity())
                        .addItems(names, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                template = templates.get(which);
                                tvTemplate.setText("配送方式：" + template.getName());
                                // Freight and total are recomputed for the new template.
                                checkDelivery();
                            }
                        })
                        .show();
                break;
            case R.id.tvSubmit:
                // The order is placed once; a later tap (after a failed payment request) pays it.
                if (orderId != 0) {
                    pay();
                } else if (address == null) {
                    ToastUtil.showShort("请选择收货地址");
                } else {
                    Map<String, Object> map = new HashMap<>();
                    map.put("address_id", address.getId());
                    map.put("template_id", template.getId());
                    map.put("carts", carts());
                    presenter.addOrder(map);
                }
                break;
        }
    }

    @Override
    public void getAddressList(AddressList addressList) {
        // The default address is preselected; without one the user chooses.
        for (Address a : addressList.getAddressList()) {
            // With several defaults the last one wins; with none, address keeps its earlier value,
            // and a default found here replaces one already chosen.
            if (a.getIs_default() == 1) {
                address = a;
            }
        }
        showAddress();
    }

    @Override
    public void addOrUpdateShoppingCart(Object o) {
        list.get(refreshPosition).setNumber(refreshNumber);
        adapter.notifyDataSetChanged();
        // Freight depends on quantities, so the delivery check is redone after the change.
        checkDelivery();
    }

    @Override
    public void checkDeliveryFree(DeliveryRequest deliveryRequest) {
        long shipping = deliveryRequest.getShipping_costs();
        // Zero shipping shows the free-shipping text instead of an amount.
        tvFreight.setText("运费：" + (shipping == 0 ? "包邮" : getString(R.string.symble) + getDecimal(shipping)));
        // Example: product costs 5000 and shipping 800 give getDecimal(5800) after the currency
        // symbol.
        tvPrice.setText("合计：" + getString(R.string.symble) + getDecimal(deliveryRequest.getProduct_costs() + shipping));
    }

    @Override
    public void getTemplateList(TemplateRequest templateRequest) {
        // The first template is the server's default.
        templates.clear();
        templates.addAll(templateRequest.getTemplateList());
        // An empty template list makes get(0) throw.
        template = templates.get(0);
        tvTemplate.setText("配送方式：" + template.getName());
        checkDelivery();
    }

    @Override
    public void addOrder(IdRequest idRequest) {
        // A nonzero orderId makes later submit taps pay this order instead of placing another.
        orderId = idRequest.getId();
        // The ordered lines have left the cart: the cart page reloads.
        if (from == 1) {
            EventBus.getDefault().post(new MessageEvent(4));
        }
        // Payment starts right after the order is placed, with no further tap.
        pay();
    }

    @Override
    public void alipay(AlipayRequest alipayRequest) {
        // Its result is checked in onActivityResult under Pingpp.REQUEST_CODE_PAYMENT.
        Pingpp.createPayment(ActivityManager.getInstance().currentActivity(), gson.toJson(alipayRequest.getCh()));
    }

    /**
     * The Ping++ result (success, fail, cancel or invalid). Paid or not, the order exists now: its
     * detail page replaces this one, where an unpaid order can be paid later.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, and results other than RESULT_OK, are passed over and the page
        // stays.
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT && resultCode == Activity.RESULT_OK) {
            String result = data.getExtras().getString("pay_result");
            if ("success".equals(result)) {
                ToastUtil.showShort("支付成功");
            } else if ("cancel".equals(result)) {
                ToastUtil.showShort("已取消支付");
            } else {
                ToastUtil.showShort("支付失败");
            }
            QMUIFragmentActivity activity = getBaseFragmentActivity();
            // Popping first removes this page, so going back from the detail page does not return
            // to the confirm screen of a placed order.
            activity.popBackStack();
            activity.startFragment(new ProductOrderDetailFragment(orderId));
        }
    }
}
