/*
 * Shows one product return looked up by the id given at construction. onCreateView binds the
 * views, adds a back button, builds a three-column photo grid on resources and asks the Presenter
 * for the record. The answer arrives in getProductOrderReturnById, which fills the texts, the
 * package picture and the grid, then sets the status text and reveals cancel or delete. A tap on
 * either button asks for confirmation and then sends a cancel, or an update carrying del_status 1,
 * with the same id. The matching success callback pops back.
 */
package fragment.admin;

import adapter.EvaluationResourceAdapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import base.BaseFragment;
import base.ProductOrderReturnDetail;

import bean.OrderProduct;
import bean.Resource;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import coder.mylibrary.util.DateUtil;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.squareup.picasso.Picasso;
import com.xiyoukeji.westlake.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mvp.Presenter;
import mvp.ViewsContainer;

/**
 * One product return: its status, the returned product, the amount, the reason and the photos.
 * Under review it can be cancelled, once ended deleted; either goes back to the list.
 */
@SuppressLint("ValidFragment")
public class ReturnProductOrderDetailFragment extends BaseFragment implements ViewsContainer.ReturnProductOrderDetailView {
    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvOrderNo)
    TextView tvOrderNo;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.imgLogo)
    ImageView imgLogo;
    @BindView(R.id.tvProductName)
    TextView tvProductName;
    @BindView(R.id.tvPackageName)
    TextView tvPackageName;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvNumber)
    TextView tvNumber;
    @BindView(R.id.tvCost)
    TextView tvCost;
    @BindView(R.id.tvDescription)
    TextView tvDescription;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvDelete)
    TextView tvDelete;

    /**
     * Key of the return to show. It is set once by the constructor and sent as "id" in the fetch,
     * cancel and delete requests alike.
     */
    Integer id;
    /**
     * Built in onCreateView with this fragment passed in, so its results come back through the
     * ViewsContainer methods implemented below.
     */
    Presenter presenter;
    /**
     * The list handed to adapter in onCreateView. getProductOrderReturnById appends the return's
     * photos to it and then notifies adapter.
     */
    List<Resource> resources = new ArrayList<>();
    EvaluationResourceAdapter adapter;

    public ReturnProductOrderDetailFragment(Integer id) {
        this.id = id;
    }

    @Override
    protected View onCreateView() {
        View view = View.inflate(getActivity(), R.layout.fragment_return_product_order_detail, null);
        ButterKnife.bind(this, view);
        presenter = new Presenter(this);
        topbar.setTitle("退款详情");
        topbar.addLeftImageButton(R.mipmap.back_white, R.id.topbar_left_back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popBackStack();
            }
        });
        adapter = new EvaluationResourceAdapter(resources);
        // The photo grid shows three items per row.
        recycle.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recycle.setAdapter(adapter);

        // The fetch is sent last, once adapter and the grid exist, because its answer writes into
        // resources and notifies adapter.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        presenter.getProductOrderReturnById(map);
        return view;
    }

    @Override
    public void getProductOrderReturnById(ProductOrderReturnDetail detail) {
        // A return holds one order line.
        OrderProduct item = detail.getOrderProducts().get(0);
        tvOrderNo.setText("退款编号：" + detail.getNo());
        // The return's create_time is multiplied by 1000 before DateUtil.getMillon formats it.
        tvTime.setText("申请时间：" + DateUtil.getMillon(detail.getCreate_time() * 1000));
        tvProductName.setText(item.getProduct().getName());
        tvPackageName.setText("套餐：" + item.getProduct_package().getName());
        // price is the line total in cents: the unit price is shown beside the number, the total
        // is what is refunded.
        tvPrice.setText(getString(R.string.symble) + getDecimal(item.getPrice() / (double) item.getNumber()));
        tvNumber.setText("x" + item.getNumber());
        tvCost.setText("退款金额：" + getString(R.string.symble) + getDecimal(item.getPrice()));
        tvDescription.setText("退款原因：" + detail.getReturns_reason());
        String url = "url";
        if (item.getProduct_package().getResource() != null) {
            url = item.getProduct_package().getResource().getResource_url();
        }
        // A scheme is added only when the address does not start with "http", so http and https
        // addresses both pass unchanged.
        if (!url.startsWith("http")) {
            url = "http://" + url;
        }
        // Scales the picture to 500 by 500 and shows R.mipmap.background while loading and on
        // error.
        Picasso.with(getActivity()).load(url).resize(500, 500).error(R.mipmap.background).placeholder(R.mipmap.background).into(imgLogo);
        // A null resource list leaves the grid empty.
        if (detail.getResource() != null) {
            resources.addAll(detail.getResource());
            adapter.notifyDataSetChanged();
        }
        // 0 under review (cancel), 1 refused, 2 approved, 3 refunded (delete); as the list rows.
        switch (detail.getStatus()) {
            // Any status outside 0 to 3 sets no text and reveals neither button.
            case 0:
                tvStatus.setText("审核中");
                tvCancel.setVisibility(View.VISIBLE);
                break;
            case 1:
                tvStatus.setText("已拒绝");
                tvDelete.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvStatus.setText("审核通过");
                tvDelete.setVisibility(View.VISIBLE);
                break;
            case 3:
                tvStatus.setText("已退款");
                tvDelete.setVisibility(View.VISIBLE);
                break;
        }
    }

    @OnClick({R.id.tvCancel, R.id.tvDelete})
    public void onViewClicked(View view) {
        // Both buttons share this handler. Only the tvCancel id means cancel, and any other id,
        // here tvDelete, means delete.
        final boolean cancel = view.getId() == R.id.tvCancel;
        // No request goes out unless confirm runs this Runnable. The map is built inside it, so
        // each confirmed tap sends a fresh one.
        confirm(cancel ? "确认取消退款？" : "确认删除订单？", new Runnable() {
            @Override
            public void run() {
                Map<String, Object> map = new HashMap<>();
                map.put("id", id);
                if (cancel) {
                    presenter.cancelProductReturnOrder(map, 1);
                } else {
                    // Delete is an update with del_status 1, as in the list.
                    map.put("del_status", 1);
                    presenter.updateProductReturnOrder(map, 1);
                }
            }
        });
    }

    @Override
    public void updateProductReturnOrder() {
        popBackStack();
    }

    @Override
    public void cancelProductReturnOrder() {
        popBackStack();
    }
}
