/*
 * A panel showing a paged list of the user's stay return orders, with pull-to-refresh, load-more,
 * cancel and delete. The constructor creates the presenter, inflates its layout into itself, binds
 * views, sets up the list and loads page 1. getData asks the presenter for one page, and
 * getStayOrderReturnListByUser replaces the rows on page 1 or appends them later. After a
 * confirmation dialog, cancel and delete go to the presenter, and both success callbacks reload
 * from page 1.
 */
package fragment.admin;

import adapter.StayOrderReturnListAdapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import bean.StayOrderReturn;
import bean.StayOrderReturnListRequest;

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

public class ReturnOrderStayController extends ReturnOrderController implements ViewsContainer.StayOrderReturnView {
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.springview)
    SpringView springView;
    int page = 1;
    int per_page = 10;
    /**
     * The adapter receives this same list instance and it is only changed in place, so the adapter
     * always sees the current rows.
     */
    List<StayOrderReturn> stayOrderReturns = new ArrayList<>();
    StayOrderReturnListAdapter adapter;
    Context context;
    Presenter presenter;
    int type;

    public ReturnOrderStayController(@NonNull Context context, int type) {
        super(context, type);
        this.context = context;
        // Must exist before getData is called at the end of the constructor.
        presenter = new Presenter(this);
        LayoutInflater.from(context).inflate(R.layout.controller_return, this);
        // Binds fields from children of this view, so it has to follow the inflate that attaches
        // the layout here.
        ButterKnife.bind(this);
        this.type = type;
        initView();
        // Comes after initView so the adapter and spring view are ready when the response arrives.
        getData();
    }

    /**
     * Setting page to 1 makes the next response replace the rows instead of appending.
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
                // Each load-more asks for the next page; starting from 1, two load-mores request
                // page 3, whose rows are appended.
                page++;
                getData();
            }
        });
        springView.setHeader(new AliHeader(getContext(), false));
        springView.setFooter(new AliFooter(getContext(), false));

        recycle.setLayoutManager(new LinearLayoutManager(getContext()));
        recycle.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.HORIZONTAL, 10, getResources().getColor(R.color.colorGrayfb)));
        // The adapter wraps the shared list; its empty view, set below, appears when no rows are
        // loaded.
        adapter = new StayOrderReturnListAdapter(stayOrderReturns, 1);
        adapter.bindToRecyclerView(recycle);
        View emptyView = View.inflate(context, R.layout.item_empty, null);
        adapter.setEmptyView(emptyView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Uses position as an index into the shared list and opens the stay return's
                // detail fragment through the owner's listener, which must already be set.
                controlListener.startFragment(new ReturnStayOrderDetailFragment(stayOrderReturns.get(position).getId()));
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Final so that both confirm actions can capture it. Child ids other than cancel
                // and delete match no case, so nothing happens for them.
                final Map<String, Object> map = new HashMap<>();
                map.put("id", stayOrderReturns.get(position).getId());
                switch (view.getId()) {
                    case R.id.tvCancel:
                        // Asks "Confirm cancelling the order?"; only the confirm button sends the
                        // cancel request.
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
                                        presenter.cancelStayOrderReturn(map, 0);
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
                                        // Deletion goes through the update call with del_status
                                        // set to 1, and only after the user confirms.
                                        map.put("del_status", 1);
                                        presenter.updateStayOrderReturn(map, 0);
                                    }
                                })
                                .create(R.style.QMUI_Dialog)
                                .show();
                        break;
                }
            }
        });
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("per_page", per_page);
        presenter.getStayOrderReturnListByUser(map);
    }

    @Override
    public void getStayOrderReturnListByUser(StayOrderReturnListRequest stayOrderReturnListRequest) {
        // Ends any running refresh or load-more animation before the rows change.
        springView.onFinishFreshAndLoad();
        // On page 1, the old rows are cleared first, so a refresh or a post-action reload shows
        // only fresh data.
        if (page == 1) {
            stayOrderReturns.clear();
        }
        stayOrderReturns.addAll(stayOrderReturnListRequest.getStayOrderReturn());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void cancelStayOrderReturn() {
        // Both action callbacks restart from page 1 so changed orders show their new state. Pages
        // loaded beyond the first are dropped until scrolled to again.
        refreshData();
    }

    @Override
    public void updateStayOrderReturn() {
        refreshData();
    }
}
