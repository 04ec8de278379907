/*
 * A panel showing a paged list of the user's product return orders, with pull-to-refresh,
 * load-more, cancel and delete. The constructor creates the presenter, inflates its layout into
 * itself, binds views, sets up the list and immediately loads page 1. getData sends page and
 * per_page to the presenter, which answers through getProductOrderReturnListByUser. That callback
 * replaces the list on page 1 and appends on later pages. Cancel and delete are confirmed in a
 * dialog before reaching the presenter, and both success callbacks reload from page 1.
 */
package fragment.admin;

import adapter.ProductOrderReturnListAdapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import bean.ProductOrderReturn;
import bean.ProductOrderReturnRequest;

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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mvp.Presenter;
import mvp.ViewsContainer;

import widgets.RecycleViewDivider;

public class ReturnOrderGiftController extends ReturnOrderController implements ViewsContainer.ProductOrderReturnView {
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.springview)
    SpringView springView;
    ProductOrderReturnListAdapter adapter;
    /**
     * This one list instance is handed to the adapter and changed in place. Reassigning it would
     * leave the adapter showing a stale list.
     */
    List<ProductOrderReturn> productOrderReturns = new ArrayList<>();
    Context context;
    Presenter presenter;
    /**
     * Pages are 1-based, with ten rows requested per page.
     */
    int page = 1;
    int per_page = 10;
    int type;

    public ReturnOrderGiftController(@NonNull final Context context, int type) {
        super(context, type);
        this.context = context;
        // Created before getData runs at the end of the constructor, because getData calls into
        // it.
        presenter = new Presenter(this);
        LayoutInflater.from(context).inflate(R.layout.controller_return, this);
        // Binds fields from this view's own children, so it must follow the inflate that attaches
        // the layout to this view.
        ButterKnife.bind(this);
        this.type = type;
        initView();
        // Runs after initView so the adapter and spring view exist when the presenter's callback
        // arrives.
        getData();
    }

    /**
     * Resetting to page 1 makes the callback clear the list instead of appending to it.
     */
    public void refreshData() {
        page = 1;
        getData();
    }

    private void initView() {
        springView.setType(SpringView.Type.FOLLOW);
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getData();
            }

            @Override
            public void onLoadmore() {
                // Each load-more goes one page further; after two of them page is 3, and that
                // response is appended.
                page++;
                getData();
            }
        });
        springView.setHeader(new AliHeader(getContext(), false));
        springView.setFooter(new AliFooter(getContext(), false));

        recycle.setLayoutManager(new LinearLayoutManager(getContext()));
        // Separates rows with a 10-unit divider in the light gray color.
        recycle.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.HORIZONTAL, 10, getResources().getColor(R.color.colorGrayfb)));
        adapter = new ProductOrderReturnListAdapter(productOrderReturns, 0);
        // Attaches the adapter to the RecyclerView. The empty view set next is shown whenever the
        // list has no rows.
        adapter.bindToRecyclerView(recycle);
        View emptyView = View.inflate(context, R.layout.item_empty, null);
        adapter.setEmptyView(emptyView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the shared list directly. The tap opens the return order's
                // detail fragment for that id through the owner's listener.
                controlListener.startFragment(new ReturnProductOrderDetailFragment(productOrderReturns.get(position).getId()));
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Built before the switch and declared final so that both dialogs' confirm actions
                // can use the same id.
                final Map<String, Object> map = new HashMap<>();
                map.put("id", productOrderReturns.get(position).getId());
                switch (view.getId()) {
                    case R.id.tvCancel:
                        // The dialog reads "Title" and "Confirm cancelling the refund?". Only the
                        // confirm button sends the cancel request.
                        new QMUIDialog.MessageDialogBuilder(getContext())
                                .setTitle("标题")
                                .setMessage("确认取消退款？")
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
                                        presenter.cancelProductReturnOrder(map, 0);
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
                                        // Deletion is sent as an update with del_status set to 1,
                                        // added only after the user confirms "delete order".
                                        map.put("del_status", 1);
                                        presenter.updateProductReturnOrder(map, 0);
                                    }
                                })
                                .create(R.style.QMUI_Dialog)
                                .show();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("per_page", per_page);
        presenter.getProductOrderReturnListByUser(map);
    }

    @Override
    public void getProductOrderReturnListByUser(ProductOrderReturnRequest productOrderReturnRequest) {
        // Stops the header and footer animations before the list changes, whichever gesture
        // started the request.
        springView.onFinishFreshAndLoad();
        // After a refresh from page 3, page is back to 1, so this response replaces all rows
        // rather than adding to them.
        if (page == 1) {
            productOrderReturns.clear();
        }
        productOrderReturns.addAll(productOrderReturnRequest.getProductOrderReturnList());
        // Redraws the whole list, since rows may have been cleared as well as added.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void updateProductReturnOrder() {
        // Reloads from page 1 so the changed order shows its new state. Rows from later pages are
        // dropped until they are loaded again.
        refreshData();
    }

    @Override
    public void cancelProductReturnOrder() {
        refreshData();
    }
}
