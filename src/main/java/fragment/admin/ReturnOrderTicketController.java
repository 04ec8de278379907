/*
 * Shows one user's ticket return orders as a paged, pull-to-refresh list with cancel and delete
 * actions. The constructor inflates the layout, binds the views, wires the SpringView and adapter
 * in initView, then asks the Presenter for page 1 through getData. The Presenter answers through
 * the TicketOrderReturnView callbacks. getTicketOrderReturnByUser merges each page into
 * ticketOrders, and the cancel and status callbacks reload from page 1. The field page is the
 * state shared by the refresh listener, getData and the result handler.
 */
package fragment.admin;

import adapter.TicketOrderListAdapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import bean.TicketOrderList;
import bean.TicketOrderListRequest;

import butterknife.BindView;
import butterknife.ButterKnife;

import c.springviewlibrary.container.AliFooter;
import c.springviewlibrary.container.AliHeader;
import c.springviewlibrary.widget.SpringView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.xiyoukeji.westlake.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mvp.Presenter;
import mvp.ViewsContainer;

import widgets.RecycleViewDivider;

public class ReturnOrderTicketController extends ReturnOrderController implements ViewsContainer.TicketOrderReturnView {

    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.springview)
    SpringView springView;
    TicketOrderListAdapter adapter;

    /**
     * Page index starting at 1; the value 1 also tells the result handler to replace the list
     * rather than append to it.
     */
    int page = 1;
    int per_page = 10;
    Presenter presenter;
    int type;
    /**
     * The list handed to the adapter; it is cleared and filled in place and followed by
     * notifyDataSetChanged, so the object must not be replaced.
     */
    List<TicketOrderList> ticketOrders = new ArrayList<>();

    Context context;

    public ReturnOrderTicketController(@NonNull Context context, int type) {
        super(context, type);
        this.context = context;
        presenter = new Presenter(this);
        // The layout must be inflated into this view before ButterKnife.bind, and binding must
        // precede initView, which dereferences springView and recycle.
        LayoutInflater.from(context).inflate(R.layout.controller_return, this);
        ButterKnife.bind(this);
        this.type = type;
        initView();
        getData();
    }

    public void refreshData() {
        page = 1;
        getData();
    }

    private void initView() {
        springView.setType(SpringView.Type.FOLLOW);
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Pull-down restarts at page 1 so the handler clears the old rows before adding
                // the new ones.
                page = 1;
                getData();
            }

            @Override
            public void onLoadmore() {
                // Load-more advances the page before fetching; the handler then appends, because
                // page is no longer 1.
                page++;
                getData();
            }
        });
        springView.setHeader(new AliHeader(getContext(), false));
        springView.setFooter(new AliFooter(getContext(), false));

        recycle.setLayoutManager(new LinearLayoutManager(getContext()));
        recycle.addItemDecoration(new RecycleViewDivider(
                getContext(), LinearLayoutManager.HORIZONTAL, 10, getResources().getColor(R.color.colorGrayfb)));
        adapter = new TicketOrderListAdapter(ticketOrders, 1);
        adapter.bindToRecyclerView(recycle);
        View empty = View.inflate(context, R.layout.item_empty, null);
        adapter.setEmptyView(empty);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes ticketOrders directly, which stays valid because the adapter
                // displays that same list.
                controlListener.startFragment(new ReturnTicketOrderDetailFragment(
                        ticketOrders.get(position).getId()));
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A fresh map per click, so a del_status added by a delete never reaches a later
                // cancel.
                final Map<String, Object> map = new HashMap<>();
                map.put("id", ticketOrders.get(position).getId());

                switch (view.getId()) {
                    case R.id.tvCancel:
                        new QMUIDialog.MessageDialogBuilder(getContext())
                                .setTitle("标题")
                                .setMessage("确认取消订单？")
                                .addAction("取消", new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {
                                        dialog.dismiss();
                                    }
                                })
                                .addAction("确定", new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {
                                        dialog.dismiss();
                                        // Sent only after the user confirms; success comes back
                                        // through cancelTicketOrderReturn, which reloads page 1.
                                        presenter.cancelTicketOrderReturn(map, 0);
                                    }
                                })
                                .create(R.style.QMUI_Dialog)
                                .show();

                        break;

                    case R.id.tvDelete:
                        new QMUIDialog.MessageDialogBuilder(getContext())
                                .setTitle("标题")
                                .setMessage("确认删除订单？")
                                .addAction("取消", new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {
                                        dialog.dismiss();
                                    }
                                })
                                .addAction("确定", new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {
                                        dialog.dismiss();
                                        // del_status is added only on confirmation, so pressing
                                        // Cancel sends nothing.
                                        map.put("del_status", 1);
                                        presenter.setTicketOrderReturnStatus(map, 0);
                                    }
                                })
                                .create(R.style.QMUI_Dialog)
                                .show();
                        break;
                }
            }
        });
    }

    /**
     * Builds the query from the current page and per_page; with page 3 and per_page 10 it asks for
     * rows 21 to 30.
     */
    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("per_page", per_page);
        presenter.getTicketOrderReturnByUser(map);
    }

    @Override
    public void getTicketOrderReturnByUser(TicketOrderListRequest ticketOrderListRequest) {
        // Stops the header and footer animations whichever gesture started the load.
        springView.onFinishFreshAndLoad();
        if (page == 1) {
            ticketOrders.clear();
        }
        List<TicketOrderList> list = ticketOrderListRequest.getTicketOrders();
        for (int i = 0; i < list.size(); i++) {
            TicketOrderList ticketOrderList = list.get(i);
            Calendar calendar = Calendar.getInstance();
            // Expects occ_time to start with three dash-separated parts, each parseable as an
            // integer, or new Integer throws.
            String[] time = ticketOrderList.getOcc_time().split("-");
            calendar.set(Calendar.YEAR, new Integer(time[0]));
            // Both branches subtract one: a month part of 3 becomes 2, which is Calendar.MARCH.
            Integer month = new Integer(time[1]);
            // Calendar months are zero-based
            if (month == 1) {
                month = 0;
            } else {
                month--;
            }
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, new Integer(time[2]));
            // Appends the weekday label to occ_time in place, so the row shows the date followed
            // by the bracketed weekday.
            ticketOrderList.setOcc_time(ticketOrderList.getOcc_time() + "(" + getWeek(calendar) + ")");
            list.set(i, ticketOrderList);
        }
        ticketOrders.addAll(list);
        adapter.notifyDataSetChanged();
    }

    public String getWeek(Calendar calendar) {
        String week = "";
        // DAY_OF_WEEK is always one of the seven constants, so for a valid Calendar the empty
        // default is never returned.
        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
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
            case Calendar.SUNDAY:
                week = "周日";
                break;
            default:
                break;
        }
        return week;
    }

    @Override
    public void cancelTicketOrderReturn() {
        // A successful cancel resets to page 1 and reloads, so the changed order appears in its
        // new state.
        refreshData();
    }

    @Override
    public void setTicketOrderReturnStatus() {
        refreshData();
    }
}
