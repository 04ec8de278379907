/*
 * Builds the gift-shop home screen: a pull-to-refresh product grid whose header holds an
 * auto-playing carousel and a horizontal row of product types, plus an avatar, a search field and
 * a cart button. The constructor binds views, creates a Presenter with this view as its callback
 * target and sets up the adapters, then requests carousel, types, products and avatar. The
 * Presenter answers through getCarousel, getProductTypeList, getProductList and getUserInfo, which
 * refill the shared lists and notify the adapters. The page field is shared by the refresh
 * listener, getProduct and getProductList, where page 1 replaces the grid and later pages append.
 */
package fragment.gift;

import adapter.ProductListAdapter;
import adapter.ProductTypeAdapter;
import adapter.RollPagerAdapter;
import adapter.UserRequest;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import bean.CarouselRequest;
import bean.CarouselResource;
import bean.Product;
import bean.ProductRequest;
import bean.ProductType;
import bean.ProductTypeRequest;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import c.springviewlibrary.container.AliFooter;
import c.springviewlibrary.container.AliHeader;
import c.springviewlibrary.widget.SpringView;

import coder.mylibrary.manager.ActivityManager;
import coder.mylibrary.util.SPUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jude.rollviewpager.OnItemClickListener;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.squareup.picasso.Picasso;
import com.xiyoukeji.westlake.R;

import fragment.admin.PersonInfoFragment;
import fragment.other.LoginFragment;
import fragment.other.MainController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mvp.Presenter;
import mvp.ViewsContainer;

public class GiftController extends MainController implements ViewsContainer.GiftView {

    /**
     * These backing lists are handed to the adapters once and afterwards only cleared and
     * refilled, so the adapters keep seeing the same list objects.
     */
    List<Product> productList = new ArrayList<>();
    List<CarouselResource> carouselResources = new ArrayList<>();
    List<ProductType> productTypes = new ArrayList<>();
    @BindView(R.id.avatar)
    QMUIRadiusImageView avatar;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.imgCart)
    ImageView imgCart;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    /**
     * Current grid page: it is reset to 1 on pull-down refresh and incremented on load-more, and
     * per_page items are requested each time.
     */
    int page = 1;
    int per_page = 6;
    RollPagerAdapter rollPagerAdapter;
    @BindView(R.id.springview)
    SpringView springView;
    ProductListAdapter adapter;
    Context context;
    Presenter presenter;
    ProductTypeAdapter productTypeAdapter;
    ViewHolder viewHolder;

    public GiftController(@NonNull Context context) {
        super(context);
        this.context = context;
        QMUIStatusBarHelper.setStatusBarLightMode(ActivityManager.getInstance().currentActivity());
        View view = LayoutInflater.from(context).inflate(R.layout.controller_gift, this);
        // Binding has to come before initView, which uses the bound springView, recycle and
        // avatar.
        ButterKnife.bind(this, view);
        presenter = new Presenter(this);
        // initView runs before initData so the adapters exist by the time the Presenter's results
        // call notifyDataSetChanged on them.
        initView();
        initData();
        getAvatar();
    }

    @Override
    protected String getTitle() {
        return null;
    }

    /**
     * Logged-in state is read from the SPUtil key isLog. Only "1" fetches the user's avatar
     * through the Presenter; any other value shows the bundled default avatar at 100x100.
     */
    public void getAvatar() {
        if (SPUtil.get(context, "isLog", "").toString().equals("1")) {
            presenter.getUserInfo(new HashMap(), 3);
        } else {
            Picasso.with(context).load(R.mipmap.default_avatar).resize(100, 100)
                    .error(R.mipmap.default_avatar)
                    .placeholder(R.mipmap.default_avatar)
                    .into(avatar);
        }
    }


    private void initData() {
        // One map serves both requests. After the carousel call it gains enable=1, so the
        // product-type request carries type=0 and enable=1 together.
        Map map = new HashMap();
        map.put("type", 0);
        presenter.getCarousel(map, 0);
        map.put("enable", 1);
        presenter.getProductTypeList(map);
        getProduct();
    }

    /**
     * Requests page number page with per_page products and enableKey=1; the response arrives in
     * getProductList.
     */
    private void getProduct() {
        Map map = new HashMap();
        map.put("page", page);
        map.put("per_page", per_page);
        map.put("enableKey", 1);
        presenter.getProductList(map, 1);
    }

    private void initView() {
        springView.setType(SpringView.Type.FOLLOW);
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1 so getProductList replaces the grid, and it also
                // reloads the carousel, the types and the avatar.
                page = 1;
                getProduct();
                initData();
                getAvatar();
            }

            @Override
            public void onLoadmore() {
                // Load-more asks for the next page, and getProductList appends it because page is
                // no longer 1.
                page++;
                getProduct();
            }
        });
        springView.setHeader(new AliHeader(getContext(), false));
        springView.setFooter(new AliFooter(getContext(), false));
        recycle.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new ProductListAdapter(productList);
        adapter.bindToRecyclerView(recycle);
        // This header layout holds the carousel and the type row. ViewHolder binds into it, so its
        // recycle id refers to the type row, not the controller's grid.
        View headerView = View.inflate(getContext(), R.layout.item_gift_header, null);
        adapter.setHeaderView(headerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Log.d("vvv", position + "");
                listener.startFragment(new ProductDetailFragment(productList.get(position).getId()));
            }
        });

        viewHolder = new ViewHolder(headerView);
        // The carousel advances every 5000 ms.
        viewHolder.rollpagerview.setPlayDelay(5000);
        //设置动画时长
        viewHolder.rollpagerview.setAnimationDurtion(500);
        //设置指示器样式
        viewHolder.rollpagerview.setHintView(new ColorPointHintView(context, Color.WHITE, Color.argb(100, 74, 74, 74)));
        //广告位
        rollPagerAdapter = new RollPagerAdapter(viewHolder.rollpagerview, context, carouselResources);
        viewHolder.rollpagerview.setAdapter(rollPagerAdapter);
        viewHolder.rollpagerview.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Carousel items without an entity_id open nothing; the others open that product's
                // detail.
                if (carouselResources.get(position).getEntity_id() != null)
                    listener.startFragment(new ProductDetailFragment(carouselResources.get(position).getEntity_id()));
            }
        });

        productTypeAdapter = new ProductTypeAdapter(productTypes);
        // Product types scroll horizontally. Tapping one opens ProductListFragment filtered by
        // that type id, with its name as the title and no search key.
        viewHolder.recycle.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        productTypeAdapter.bindToRecyclerView(viewHolder.recycle);

        productTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                listener.startFragment(new ProductListFragment(productTypes.get(position).getId(), productTypes.get(position).getName(), ""));
            }
        });
    }

    @Override
    public void getUserInfo(UserRequest userRequest) {
        String url = "url";
        if (userRequest.getUser().getResource() != null) {
            url = userRequest.getUser().getResource().getResource_url();
        }
        if(!url.startsWith("http")){
            url = "http://"+url;
        }
        Picasso.with(context).load(url).resize(100, 100)
                .error(R.mipmap.default_avatar)
                .placeholder(R.mipmap.default_avatar)
                .into(avatar);
    }

    @Override
    public void getCarousel(CarouselRequest carouselRequest) {
        // Replaces the carousel items in place, then refreshes the pager.
        carouselResources.clear();
        carouselResources.addAll(carouselRequest.getCarousel().getCarousel_resource());
        rollPagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void getProductTypeList(ProductTypeRequest productTypeRequest) {
        productTypes.clear();
        productTypes.addAll(productTypeRequest.getProductTypeList());
        productTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void getProductList(ProductRequest productRequest) {
        // First stops the header or footer animation, whichever triggered the load. Page 1
        // replaces the grid; on page 2, for example, up to 6 more products are appended after the
        // first 6.
        springView.onFinishFreshAndLoad();
        if (page == 1) {
            productList.clear();
        }
        productList.addAll(productRequest.getProductList());
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.avatar, R.id.imgCart, R.id.imgSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgSearch:
                // Search hides the keyboard and opens ProductListFragment with type -1 and an
                // empty title. There, that means no type filter and an open search row prefilled
                // with the typed text.
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                listener.startFragment(new ProductListFragment(-1, "", etSearch.getText().toString()));
                break;
            case R.id.avatar:
                // The avatar opens the personal info page when isLog is "1", and the login page
                // otherwise.
                if (SPUtil.get(context, "isLog", "0").toString().equals("1")) {
                    listener.startFragment(new PersonInfoFragment());
                } else {
                    listener.startFragment(new LoginFragment(0));
                }
                break;
            case R.id.imgCart:
                // The cart requires login: isLog "0", the default, opens the login page instead.
                if (SPUtil.get(context, "isLog", "0").toString().equals("0")) {
                    listener.startFragment(new LoginFragment(3));
                } else {
                    listener.startFragment(new ShopCartFragment());
                }
                break;
        }
    }

    /**
     * Holds the header's carousel and type-row views. Binding runs against the header view passed
     * in, not against the controller's layout.
     */
    class ViewHolder {
        @BindView(R.id.rollpagerview)
        RollPagerView rollpagerview;
        @BindView(R.id.recycle)
        RecyclerView recycle;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
