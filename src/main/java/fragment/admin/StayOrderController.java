/*
 * Lists the current user's homestay orders for one status tab inside a FrameLayout, with
 * pull-to-refresh and load-more paging. Requests go out through Presenter, which calls back the
 * StayOrderView methods here. The list field is shared with the adapter, so results are written
 * into it and the adapter is notified. Row buttons cancel, delete, pay, rebook or show the contact
 * phone. Navigation and reloads after a change are delegated to the RefreshListener by numeric
 * code: 0 after a successful change, 1 to open an order, 2 to book again.
 */
package fragment.admin;

import adapter.StayOrderListAdapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import bean.AlipayRequest;
import bean.StayOrder;
import bean.StayOrderListRequest;

import butterknife.BindView;
import butterknife.ButterKnife;

import c.springviewlibrary.container.AliFooter;
import c.springviewlibrary.container.AliHeader;
import c.springviewlibrary.widget.SpringView;

import coder.mylibrary.manager.ActivityManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.pingplusplus.android.Pingpp;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.xiyoukeji.westlake.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import listener.ControlListener;
import listener.RefreshListener;

import mvp.Presenter;
import mvp.ViewsContainer;

import widgets.RecycleViewDivider;

/**
 * 民宿订单列表
 */
public class StayOrderController extends FrameLayout implements ViewsContainer.StayOrderView
{
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.springview)
    SpringView springView;

    /**
     * Page number sent with each request; it is reset to 1 on refresh and bumped on load-more. A
     * page of 1 also tells the result callback to replace the list rather than append to it.
     */
    int page = 1;
    int per_page = 10;
    List<StayOrder> list = new ArrayList<>();
    /**
     * Tab selector passed to the constructor; getStayOrder maps it to a status filter, and the
     * adapter receives it too.
     */
    int type;
    StayOrderListAdapter adapter;
    public ControlListener controlListener;
    /**
     * Called without a null check from click handlers and from updateStayOrder and
     * createStayOrderReturn. setListener must therefore run before the user can tap a row or an
     * update can complete.
     */
    public RefreshListener listener;
    Presenter presenter;

    /**
     * Binding must come before initView, which touches the bound views, and the Presenter must
     * exist before the first page is fetched at the end.
     */
    public StayOrderController(@NonNull Context context, int type)
    {
        super(context);
        this.type = type;
        LayoutInflater.from(context).inflate(R.layout.controller_product_order, this);
        ButterKnife.bind(this);
        presenter = new Presenter(this);
        initView();
        getStayOrder();
    }

    private void initView()
    {
        springView.setType(SpringView.Type.FOLLOW);
        springView.setListener(new SpringView.OnFreshListener()
        {
            // Pull-down restarts from page 1; pull-up asks for the next page, and the result
            // callback appends it.
            @Override
            public void onRefresh()
            {
                page = 1;
                getStayOrder();
            }

            @Override
            public void onLoadmore()
            {
                page++;
                getStayOrder();
            }
        });
        springView.setHeader(new AliHeader(getContext(), false));
        springView.setFooter(new AliFooter(getContext(), false));

        recycle.setLayoutManager(new LinearLayoutManager(getContext()));
        recycle.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.HORIZONTAL, 10, getResources().getColor(R.color.colorGrayfb)));
        // The adapter holds this same list instance, so changes to list followed by
        // notifyDataSetChanged update the screen.
        adapter = new StayOrderListAdapter(list, type);
        adapter.bindToRecyclerView(recycle);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position)
            {
                // Code 1 asks the listener to open the tapped order, passing its id.
                listener.refresh(1, list.get(position).getId(), null);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener()
        {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position)
            {
                StayOrder stayOrder = list.get(position);
                // The request body for every action below starts with the order id, and each case
                // adds its own fields.
                Map<String, Object> map = new HashMap<>();
                map.put("id", stayOrder.getId());
                switch (view.getId())
                {
                    case R.id.tvCancel://取消订单
                        new QMUIDialog.MessageDialogBuilder(getContext()).setTitle("标题").setMessage("确认取消订单？")
                                .addAction("取消", new QMUIDialogAction.ActionListener()
                                {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index)
                                    {
                                        dialog.dismiss();
                                    }
                                })
                                .addAction("确定", new QMUIDialogAction.ActionListener()
                                {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index)
                                    {
                                        dialog.dismiss();
                                        // An unpaid order (status 0) is cancelled by setting
                                        // status 4, the same value the cancelled tab filters on.
                                        // Any other status files a return request instead.
                                        if (stayOrder.getStatus() == 0)//已下单未付款
                                        {
                                            map.put("status", 4);
                                            presenter.updateStayOrder(map, 0);
                                        }
                                        else
                                        {
                                            // The return call takes the id only under
                                            // stay_order_id, so the map is cleared to drop the
                                            // plain id key.
                                            map.clear();
                                            map.put("stay_order_id", stayOrder.getId());
                                            presenter.createStayOrderReturn(map, 0);
                                        }
                                    }
                                })
                                .create(R.style.QMUI_Dialog).show();
                        break;
                    case R.id.tvDelete://删除订单
                        new QMUIDialog.MessageDialogBuilder(getContext()).setTitle("标题").setMessage("确认删除订单？")
                                .addAction("取消", new QMUIDialogAction.ActionListener()
                                {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index)
                                    {
                                        dialog.dismiss();
                                    }
                                })
                                .addAction("确定", new QMUIDialogAction.ActionListener()
                                {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index)
                                    {
                                        dialog.dismiss();
                                        // Deletion is sent as the same update call, with
                                        // del_status 1 alongside the id.
                                        map.put("del_status", 1);
                                        presenter.updateStayOrder(map, 0);
                                    }
                                })
                                .create(R.style.QMUI_Dialog).show();
                        break;
                    case R.id.tvPay://去支付
                        // Sends type 1 with request tag 5 to presenter.alipay; the returned charge
                        // arrives in alipay below.
                        map.put("type", 1);
                        presenter.alipay(map, 5);
                        break;
                    case R.id.tvAgain://再次预定
                        // Code 2 passes the homestay id and its name rather than the order id.
                        listener.refresh(2, stayOrder.getStay_id(), list.get(position).getStay().getName());
                        break;
                    case R.id.tvContact:
                        // Shows the homestay's phone number as the dialog message, with only a
                        // dismiss action.
                        new QMUIDialog.MessageDialogBuilder(getContext()).setTitle("联系民宿").setMessage(list.get(position).getStay().getPhone())
                                .addAction("取消", new QMUIDialogAction.ActionListener()
                                {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index)
                                    {
                                        dialog.dismiss();
                                    }
                                })
                                .create(R.style.DialogTheme3).show();
                        break;
                }
            }
        });
    }

    /**
     * Public reload of page 1; the result replaces the whole list.
     */
    public void refresh()
    {
        page = 1;
        getStayOrder();
    }

    private void getStayOrder()
    {
        // Types 1 to 4 map to status 0, 1, 2 and 4. For example, tab 3 sends status 2 with page
        // and per_page 10. Any other type sends no status key.
        Map<String, Object> map = new HashMap<>();
        switch (type)
        {
            case 1:
                map.put("status", 0);
                break;
            case 2://待使用的订单
                map.put("status", 1);
                break;
            case 3://已完成的订单
                map.put("status", 2);
                break;
            case 4://已取消的订单
                map.put("status", 4);
                break;
        }
        map.put("page", page);
        map.put("per_page", per_page);
        presenter.getStayOrderListByUser(map);
    }

    public void setControlListener(ControlListener controlListener)
    {
        this.controlListener = controlListener;
    }

    public void setListener(RefreshListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void getStayOrderListByUser(StayOrderListRequest stayOrderListRequest)
    {
        // Stops the header or footer animation before the list is changed.
        springView.onFinishFreshAndLoad();
        // Page 1 replaces the list and later pages are appended, so page 3 at 10 per page adds
        // rows 21 to 30.
        if (page == 1)
            list.clear();
        list.addAll(stayOrderListRequest.getStayOrder());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void updateStayOrder()
    {
        // After a cancel or delete, code 0 hands the reload to the listener instead of refreshing
        // here.
        listener.refresh(0, null, null);
    }

    @Override
    public void alipay(AlipayRequest alipayRequest)
    {
        // Serializes the returned charge object to JSON and starts the Ping++ payment from the
        // activity that ActivityManager reports as current.
        Pingpp.createPayment(ActivityManager.getInstance().currentActivity(), new Gson().toJson(alipayRequest.getCh()));
    }

    @Override
    public void createStayOrderReturn(Object object)
    {
        // A successful return request is reported with the same code 0 as an update.
        listener.refresh(0, null, null);
    }
}
