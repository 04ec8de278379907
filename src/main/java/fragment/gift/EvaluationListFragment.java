/*
 * Shows the paged reviews for productId with pull-to-refresh and load-more. Both gestures adjust
 * page and call getData, which asks the presenter for one page. The presenter replies through
 * getEvaluationListByProductId, which replaces or extends the shared list and updates the total in
 * the header. The cart icon opens the shopping cart only when the user is logged in.
 */
package fragment.gift;

import adapter.EvaluationListAdapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import base.BaseFragment;

import bean.Evaluation;
import bean.EvaluationRequest;
import bean.ResponseData;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import c.springviewlibrary.container.AliFooter;
import c.springviewlibrary.container.AliHeader;
import c.springviewlibrary.widget.SpringView;

import coder.mylibrary.util.SPUtil;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.xiyoukeji.westlake.R;

import fragment.other.LoginFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mvp.Presenter;
import mvp.ViewsContainer;

@SuppressLint("ValidFragment")
public class EvaluationListFragment extends BaseFragment implements ViewsContainer.EvaluationListView {
    @BindView(R.id.recyclerview)
    RecyclerView recycle;

    @BindView(R.id.springview)
    SpringView springView;

    @BindView(R.id.tvEvaluation)
    TextView tvEvaluation;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.imgFunction)
    ImageView imgFunction;


    Presenter presenter;
    EvaluationListAdapter adapter;
    /**
     * A 1-based page number. After two load-mores, getData sends page 3 with per_page 10.
     */
    int page = 1;
    int per_page = 10;
    /**
     * Shared with the adapter and only changed in place.
     */
    List<Evaluation> list = new ArrayList<>();
    int productId;

    public EvaluationListFragment(int productId) {
        this.productId = productId;
    }

    @Override
    protected View onCreateView() {
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_evaluation_list, null);
        ButterKnife.bind(this, view);

        imgFunction.setBackgroundResource(R.mipmap.cart_blue);
        imgFunction.setVisibility(View.VISIBLE);
        tvTitle.setText("全部评价");

        presenter = new Presenter(this);
        springView.setType(SpringView.Type.FOLLOW);
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes the reply clear the list instead of appending.
                page = 1;
                getData();
            }

            @Override
            public void onLoadmore() {
                // Incremented before the request, so the reply is appended to the rows already
                // shown.
                page++;
                getData();
            }
        });
        springView.setHeader(new AliHeader(getContext(), false));
        springView.setFooter(new AliFooter(getContext(), false));
        recycle.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new EvaluationListAdapter(list);
        adapter.bindToRecyclerView(recycle);
        getData();
        return view;
    }

    private void getData() {
        Map map = new HashMap();
        map.put("product_id", productId);
        map.put("page", page);
        map.put("per_page", per_page);
        // The result arrives asynchronously in getEvaluationListByProductId.
        presenter.getEvaluationListByProductId(map, 1);
    }

    @OnClick({R.id.imgFunction, R.id.imgBack, R.id.btCommit, R.id.btShopCart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgFunction:
                // An "isLog" value of "0", which is also the default when it is unset, is treated
                // as logged out. In that case the login screen opens with 6 and the cart is
                // skipped.
                if (SPUtil.get(getActivity(), "isLog", "0").toString().equals("0")) {
                    startFragment(new LoginFragment(6));
                    return;
                }
                startFragment(new ShopCartFragment());
                break;
            case R.id.imgBack:
                popBackStack();
                break;
        }
    }

    @Override
    public void getEvaluationListByProductId(ResponseData<EvaluationRequest> requestResponseData) {
        // Ends the refresh or load animation before the list is updated.
        springView.onFinishFreshAndLoad();
        // On page 1 the old rows are dropped. For example, a refresh after three pages clears 30
        // rows and then adds up to 10.
        if (page == 1) {
            list.clear();
        }
        list.addAll(requestResponseData.getBody().getEvaluations());
        // Shows the server's total count, not the number of rows loaded so far.
        tvEvaluation.setText("宝贝评价(" + requestResponseData.getTotal() + ")");
        adapter.notifyDataSetChanged();
    }
}
