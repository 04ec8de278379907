/*
 * Lists products for a type, a name search or both, sorted by a chosen order and loaded page by
 * page with pull-to-refresh and load-more. Each filter or sort change resets page to 1 and calls
 * getData, which builds the request map from the current fields. The Presenter answers through
 * getProductList, which replaces the list on page 1 and appends otherwise. The top bar's search
 * icon toggles the search row, and the cart button routes to login or to the cart.
 */
package fragment.gift;

import adapter.ProductSearchListAdapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.BaseFragment;

import bean.Product;
import bean.ProductRequest;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import c.springviewlibrary.container.AliFooter;
import c.springviewlibrary.container.AliHeader;
import c.springviewlibrary.widget.SpringView;

import coder.mylibrary.manager.ActivityManager;
import coder.mylibrary.util.SPUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.xiyoukeji.westlake.R;

import fragment.other.LoginFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mvp.Presenter;
import mvp.ViewsContainer;

import widgets.RecycleViewDivider;

@SuppressLint("ValidFragment")
public class ProductListFragment extends BaseFragment implements ViewsContainer.ProductListView {

    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.tvCondition0)
    TextView tvCondition0;
    @BindView(R.id.tvCondition1)
    TextView tvCondition1;
    @BindView(R.id.recycle)
    RecyclerView recycle;

    int flag = 0;
    List<Product> list = new ArrayList<>();
    private int mCurrentDialogStyle = R.style.QMUI_Dialog;
    @BindView(R.id.springview)
    SpringView springView;
    ProductSearchListAdapter adapter;
    int page = 1;
    int per_page = 10;
    Presenter presenter;
    /**
     * The sort order sent as orderKey is either the menu index 0 to 2 from tvCondition0 or 3 from
     * tvCondition1.
     */
    int orderKey = 0;
    /**
     * A value of -1 means no type filter, and getData then omits typeKey.
     */
    Integer typeId = -1;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.llShow)
    LinearLayout llShow;
    /**
     * Set to 1 while the search row is shown and 0 while it is hidden.
     */
    Integer isShow = 0;

    String searckKey = "";
    String titleKey = "";

    /**
     * An empty titleKey marks a search entry, and the search row opens prefilled with searckKey.
     * GiftController's search passes typeId -1, an empty title and the typed text.
     */
    public ProductListFragment(Integer typeId, String titleKey, String searckKey) {
        this.typeId = typeId;
        this.titleKey = titleKey;
        this.searckKey = searckKey;
    }

    @Override
    protected View onCreateView() {
        presenter = new Presenter(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(ActivityManager.getInstance().currentActivity());
        View root = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_product_list, null);
        ButterKnife.bind(this, root);
        topbar.addLeftImageButton(R.mipmap.back_white, R.id.topbar_left_back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popBackStack();
            }
        });
        topbar.addRightImageButton(R.mipmap.search, R.id.topbar_right_change_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding the row empties the text field but leaves searckKey as it is, so the
                // current name filter stays until the next search click.
                if (isShow == 0) {
                    llShow.setVisibility(View.VISIBLE);
                    isShow = 1;
                } else {
                    llShow.setVisibility(View.GONE);
                    isShow = 0;
                    etSearch.setText("");
                }
            }
        });
        topbar.setTitle(titleKey);
        tvCondition0.setText("发布时间排序");
        tvCondition1.setText("销量优先");
        // Publish-time sorting starts selected, which matches orderKey 0.
        tvCondition0.setSelected(true);
        tvCondition1.setSelected(false);
        if (titleKey.equals("")) {
            llShow.setVisibility(View.VISIBLE);
            isShow = 1;
            etSearch.setText(searckKey);
        }

        recycle.setLayoutManager(new LinearLayoutManager(getContext()));
        recycle.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.HORIZONTAL, 4, getResources().getColor(R.color.colorGrayfb)));
        adapter = new ProductSearchListAdapter(list);
        adapter.bindToRecyclerView(recycle);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startFragment(new ProductDetailFragment(list.get(position).getId()));
            }
        });

        springView.setType(SpringView.Type.FOLLOW);
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Refresh reloads page 1 with the same filters; load-more asks for the next page
                // and appends it.
                page = 1;
                getData();
            }

            @Override
            public void onLoadmore() {
                page++;
                getData();
            }
        });
        springView.setHeader(new AliHeader(getContext(), false));
        springView.setFooter(new AliFooter(getContext(), false));
        // The first load uses the constructor's filters and orderKey 0.
        getData();
        return root;
    }

    /**
     * Builds the query from the current state: page, per_page 10, orderKey and enableKey=1 are
     * always sent, typeKey only when typeId is not -1, and nameKey only for a non-empty searckKey.
     * For example, typeId 5 with no search on page 2 sends page=2, per_page=10, orderKey=0,
     * enableKey=1 and typeKey=5.
     */
    private void getData() {
        Map map = new HashMap();
        map.put("page", page);
        map.put("per_page", per_page);
        map.put("orderKey", orderKey);
        map.put("enableKey", 1);
        if (typeId != -1)
            map.put("typeKey", typeId);
        if (!searckKey.equals("")) {
            map.put("nameKey", searckKey);
        }
        presenter.getProductList(map, 0);
    }


    @OnClick({R.id.imgSearch, R.id.imgCart, R.id.tvCondition0, R.id.tvCondition1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgSearch:
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                // A new search starts again at page 1, so its results replace the list.
                searckKey = etSearch.getText().toString();
                page = 1;
                getData();
                break;
            case R.id.imgCart:
                // The cart needs login: isLog "0", the default, opens the login page instead.
                if (SPUtil.get(getActivity(), "isLog", "0").toString().equals("0")) {
                    startFragment(new LoginFragment(6));
                } else {
                    startFragment(new ShopCartFragment());
                }
                break;
            case R.id.tvCondition0:
                flag = 0;
                // Picking a menu entry uses its index as orderKey. The third entry gives which=2,
                // so orderKey is 2, and that entry's label becomes tvCondition0's text.
                final String[] items = new String[]{"按发布时间排序", "按推荐排序", "价格从低到高"};
                new QMUIDialog.MenuDialogBuilder(getActivity()).addItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        orderKey = which;
                        tvCondition0.setText(items[which]);
                        tvCondition0.setSelected(true);
                        tvCondition1.setSelected(false);
                        page = 1;
                        getData();
                    }
                }).show();
                break;
            case R.id.tvCondition1:
                flag = 1;
                // Sales-first ordering uses orderKey 3, outside the menu's 0 to 2, and moves the
                // selection to tvCondition1.
                orderKey = 3;
                // The two condition labels act as a pair: selecting one deselects the other.
                tvCondition0.setSelected(false);
                tvCondition1.setSelected(true);
                page = 1;
                getData();
                break;
        }
    }

    @Override
    public void getProductList(ProductRequest productRequest) {
        // Ends the refresh or load-more animation first. Page 1 then replaces the list; page 3,
        // for example, appends up to 10 items after the first 20.
        springView.onFinishFreshAndLoad();
        if (page == 1) {
            list.clear();
        }
        list.addAll(productRequest.getProductList());
        adapter.notifyDataSetChanged();
    }
}
