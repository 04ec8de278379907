/*
 * Lists the current user's ticket orders for one status tab inside a FrameLayout, with
 * pull-to-refresh and load-more paging. getTicketOrder sends the tab's filter and page to
 * Presenter. The getTicketOrderByUser callback appends the weekday to each order's date before
 * adding the rows to the list shared with the adapter. Row buttons cancel, delete, pay, rebook or
 * show progress. Navigation and reloads after a change go to the RefreshListener by code: 0 after
 * a change, 1 to open an order, 2 to book again, 3 for progress.
 */
package fragment.admin;

import adapter.TicketOrderListAdapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import bean.AlipayRequest;
import bean.TicketOrderList;
import bean.TicketOrderListRequest;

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
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import listener.ControlListener;
import listener.RefreshListener;

import mvp.Presenter;
import mvp.ViewsContainer;

import widgets.RecycleViewDivider;

/**
 * 门票订单
 */
public class TicketOrderController extends FrameLayout implements ViewsContainer.TicketOrderView
{
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.springview)
    SpringView springView;

    /**
     * Current page; 1 means the next result replaces the list, and higher values append to it.
     */
    int page = 1;
    int per_page = 10;
    List<TicketOrderList> list = new ArrayList<>();
    TicketOrderListAdapter adapter;
    int type;
    /**
     * Used without a null check by click handlers and the change callbacks, so setListener must
     * run before any of them fires.
     */
    public RefreshListener listener;
    public ControlListener controlListener;
    Presenter presenter;

    /**
     * Views are bound before initView uses them, and the first page for the given tab is requested
     * at once.
     */
    public TicketOrderController(@NonNull Context context, int type)
    {
        super(context);
        this.type = type;
        LayoutInflater.from(context).inflate(R.layout.controller_product_order, this);
        ButterKnife.bind(this);
        presenter = new Presenter(this);
        initView();
        getTicketOrder();
    }

    private void getTicketOrder()
    {
        // Types 1, 2 and 3 map to statusKey 0, 1 and 2, and any other type sends no filter. For
        // example, tab 2 sends statusKey 1 with page and per_page 10.
        Map<String, Object> map = new HashMap<>();
        switch (type)
        {
            case 1:
                map.put("statusKey", 0);
                break;
            case 2:
                map.put("statusKey", 1);
                break;
            case 3:
                map.put("statusKey", 2);
                break;
        }
        map.put("page", page);
        map.put("per_page", per_page);
        presenter.getTicketOrderByUser(map);
    }

    private void initView()
    {
        springView.setType(SpringView.Type.FOLLOW);
        springView.setListener(new SpringView.OnFreshListener()
        {
            @Override
            public void onRefresh()
            {
                // Pull-down restarts at page 1; pull-up requests the next page, which the callback
                // appends.
                page = 1;
                getTicketOrder();
            }

            @Override
            public void onLoadmore()
            {
                page++;
                getTicketOrder();
            }
        });
        springView.setHeader(new AliHeader(getContext(), false));
        springView.setFooter(new AliFooter(getContext(), false));
        recycle.setLayoutManager(new LinearLayoutManager(getContext()));
        recycle.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.HORIZONTAL, 10, getResources().getColor(R.color.colorGrayfb)));
        // The adapter gets a fixed 0 rather than type, and it shares the list instance with this
        // class.
        adapter = new TicketOrderListAdapter(list, 0);
        adapter.bindToRecyclerView(recycle);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position)
            {
                // Code 1 asks the listener to open the tapped order by id.
                listener.refresh(1, list.get(position).getId(), null);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener()
        {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position)
            {
                TicketOrderList ticketOrderList = list.get(position);
                Map<String, Object> map = new HashMap<>();
                // Each action's request starts from the order id.
                map.put("id", ticketOrderList.getId());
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
                                        // status 2. Any other status is sent as a return request
                                        // carrying just the id.
                                        if (ticketOrderList.getStatus() == 0)//未付款
                                        {
                                            map.put("status", 2);
                                            presenter.setTicketOrderStatus(map, 0);
                                        }
                                        else//已付款
                                        {
                                            presenter.addTicketOrderReturn(map, 0);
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
                                        // Deletion goes through the same status call, with
                                        // del_status 1 and the id.
                                        map.put("del_status", 1);
                                        presenter.setTicketOrderStatus(map, 0);
                                    }
                                })
                                .create(R.style.QMUI_Dialog).show();
                        break;
                    case R.id.tvPay://去支付
                        // Ticket payment sends type 2 with request tag 7, where the homestay list
                        // sends 1 and 5. The charge comes back in alipay.
                        map.put("type", 2);
                        presenter.alipay(map, 7);
                        break;
                    case R.id.tvAgain://再次预定
                        // Code 2 passes the ticket id, and the name argument stays null.
                        listener.refresh(2, list.get(position).getTicket_id(), null);
                        break;
                    case R.id.tvProgress://查看进度
                        // Code 3 is sent with no order id.
                        listener.refresh(3, null, null);
                }
            }
        });
    }

    public void setControlListener(ControlListener controlListener)
    {
        this.controlListener = controlListener;
    }

    public void setListener(RefreshListener listener)
    {
        this.listener = listener;
    }

    public void refresh()
    {
        page = 1;
        getTicketOrder();
    }

    @Override
    public void getTicketOrderByUser(TicketOrderListRequest ticketOrderListRequest)
    {
        // Ends the refresh or load-more animation before the list is touched.
        springView.onFinishFreshAndLoad();
        if (page == 1)
            list.clear();
        List<TicketOrderList> ticketOrders = ticketOrderListRequest.getTicketOrders();
        // occ_time must hold three dash-separated integers: year, month and day. Fewer parts or
        // non-numeric text throws here. The weekday is computed from a Calendar set to that date.
        for (int i = 0; i < ticketOrders.size(); i++)
        {
            TicketOrderList ticketOrderList = ticketOrders.get(i);
            // Starts from the current moment; only year, month and day are overwritten, and the
            // time of day does not affect the weekday.
            Calendar calendar = Calendar.getInstance();
            String[] time = ticketOrderList.getOcc_time().split("-");
            calendar.set(Calendar.YEAR, new Integer(time[0]));
            Integer month = new Integer(time[1]);
            // Calendar months are zero-based
            if (month == 1)
                month = 0;
            else
                month -= 1;
            // Both branches give the month minus one, so 1 becomes 0 and 12 becomes 11. Calendar
            // recomputes only on get, so setting the fields one at a time does not roll the date
            // over midway.
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, new Integer(time[2]));

            // Appends the weekday in brackets, for example "(周三)" when the date falls on a
            // Wednesday.
            ticketOrderList.setOcc_time(ticketOrderList.getOcc_time() + "(" + getWeek(calendar) + ")");
            ticketOrders.set(i, ticketOrderList);
        }
        list.addAll(ticketOrders);
        adapter.notifyDataSetChanged();
    }

    /**
     * Maps Calendar.DAY_OF_WEEK to its short Chinese label. Every value Calendar returns is
     * covered, so the empty default is not reached.
     */
    public String getWeek(Calendar calendar)
    {
        String week = "";
        switch (calendar.get(Calendar.DAY_OF_WEEK))
        {
            case Calendar.SUNDAY:
                week = "周日";
                break;
            case Calendar.MONDAY:
                week = "周一";
                break;
            case Calendar.TUESDAY:
                week = "周二";
                break;
            case Calendar.WEDNESDAY:
                week = "周三";
                break;
            case Calendar.THURSDAY:
                week = "周四";
                break;
            case Calendar.FRIDAY:
                week = "周五";
                break;
            case Calendar.SATURDAY:
                week = "周六";
                break;
        }
        return week;
    }

    @Override
    public void setTicketOrderStatus()
    {
        // A status change is reported with code 0, the same as addTicketOrderReturn below.
        listener.refresh(0, null, null);
    }

    @Override
    public void alipay(AlipayRequest alipayRequest)
    {
        // Starts payment the same way as the homestay list: the charge is turned into JSON and
        // handed to Ping++ with the current activity from ActivityManager.
        Pingpp.createPayment(ActivityManager.getInstance().currentActivity(), new Gson().toJson(alipayRequest.getCh()));
    }

    @Override
    public void addTicketOrderReturn(Object object)
    {
        listener.refresh(0, null, null);
    }
}
