/*
 * Drives the home page: a two-column product grid under a header that holds a carousel, a
 * nearest-place line and a scrolling news list, plus a search box and an avatar. The constructor
 * binds the views, builds the adapters, and sends the product, carousel, news and avatar requests
 * through a Presenter. The Presenter answers through the ViewsContainer.HomeView callbacks below,
 * which fill lists shared with the adapters and then notify them. Pull-to-refresh repeats every
 * request from page 1, while load-more only advances page and fetches products. page is the shared
 * state that decides whether a product reply replaces productList or extends it.
 */
package fragment.home1;

import adapter.ProductListAdapter;
import adapter.RollPagerAdapter;
import adapter.UserRequest;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import bean.CarouselRequest;
import bean.CarouselResource;
import bean.Infomation;
import bean.InformationListRequest;
import bean.PoiRequest;
import bean.Product;
import bean.ProductRequest;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import c.springviewlibrary.container.AliFooter;
import c.springviewlibrary.container.AliHeader;
import c.springviewlibrary.widget.SpringView;

import coder.mylibrary.util.SPUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jude.rollviewpager.OnItemClickListener;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.squareup.picasso.Picasso;
import com.xiyoukeji.westlake.R;

import fragment.admin.PersonInfoFragment;
import fragment.gift.GuidMainFragment;
import fragment.gift.ProductDetailFragment;
import fragment.gift.ProductListFragment;
import fragment.other.LoginFragment;
import fragment.other.MainController;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mvp.Presenter;
import mvp.ViewsContainer;

import widgets.AutoVerticalViewView;
import widgets.GradientTextView;

public class HomeController extends MainController implements ViewsContainer.HomeView {


    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.springview)
    SpringView springView;
    @BindView(R.id.avatar)
    QMUIRadiusImageView avatar;

    /**
     * The list object handed to ProductListAdapter in initView; replies clear and extend this same
     * object rather than replacing it.
     */
    List<Product> productList = new ArrayList<>();
    ProductListAdapter adapter;
    ViewHolder viewHolder;
    /**
     * One-based page of the product request, sent with per_page 10; page 1 tells
     * getProductRecommendList to replace the list rather than append to it.
     */
    int page = 1;
    Context context;
    int per_page = 10;
    Presenter presenter;
    RollPagerAdapter rollPagerAdapter;
    List<CarouselResource> carouselResources = new ArrayList<>();
    List<Infomation> infomations = new ArrayList<>();

    public HomeController(@NonNull Context context) {
        super(context);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.controller_home, this);
        ButterKnife.bind(this, view);
        presenter = new Presenter(this);
        // initView must run before the requests so that adapter, viewHolder and rollPagerAdapter
        // exist when the presenter's replies arrive.
        initView();
        getProduct();
        initData();
        getAvatar();
    }

    /**
     * Asks for the nearest place using the lat and lng strings stored in SPUtil; if either is
     * empty, no request is sent and tvNearest keeps its current text.
     */
    public void refreshLocation() {
        page = 1;
        Map<String, Object> map = new HashMap<>();
        if (!SPUtil.get(context, "lat", "").equals("") && !SPUtil.get(context, "lng", "").equals("")){
            map.put("latitude", SPUtil.get(context, "lat", ""));
            map.put("longitude", SPUtil.get(context, "lng", ""));
            presenter.getNestestPoiFromMe(map);
        }

    }

    public void getAvatar() {
        // Any isLog value other than "1", including the empty default, counts as logged out and
        // shows the default avatar.
        if (!SPUtil.get(context, "isLog", "").toString().equals("1")) {
            //推出登录了
            Picasso.with(context).load(R.mipmap.default_avatar).resize(100, 100).error(R.mipmap.default_avatar).placeholder(R.mipmap.default_avatar).into(avatar);
        } else {
            // Flag 5 makes the presenter hand the reply to this HomeView's getUserInfo.
            presenter.getUserInfo(new HashMap<>(), 5);
        }
    }

    /**
     * Requests the current page of recommended products; the reply lands in
     * getProductRecommendList.
     */
    private void getProduct() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("per_page", per_page);
        presenter.getProductRecommendList(map);
    }

    private void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", 1);//轮播
        presenter.getCarousel(map, 2);
        // One map serves both requests: the news list request uses the same object, so it also
        // carries type 1 next to enableKey 1.
        map.put("enableKey", 1);//显示咨询
        presenter.getInformationList(map);//资讯列表

    }

    private void initView() {
        springView.setType(SpringView.Type.FOLLOW);
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // A pull refreshes everything and restarts paging, so the next product reply
                // replaces the grid.
                page = 1;
                getProduct();
                initData();
                getAvatar();
            }

            @Override
            public void onLoadmore() {
                // Load-more only asks for the next product page; for example, after two pull-ups
                // page is 3 and, with per_page 10, items 21-30 are requested.
                page++;
                getProduct();
            }
        });
        springView.setHeader(new AliHeader(getContext(), false));
        springView.setFooter(new AliFooter(getContext(), false));

        recycle.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new ProductListAdapter(productList);
        adapter.bindToRecyclerView(recycle);
        View head = View.inflate(getContext(), R.layout.item_home_head, null);
        adapter.setHeaderView(head);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Log.d("vvv", "" + position);
                // position indexes productList, and each product opens its detail page by id.
                listener.startFragment(new ProductDetailFragment(productList.get(position).getId()));
            }
        });
        // The header view is placed in the adapter, and its widgets are reached through
        // viewHolder, which binds them from that same view.
        viewHolder = new ViewHolder(head);
        // Slides advance every 5000 ms with a 500 ms transition.
        viewHolder.rollpagerview.setPlayDelay(5000);
        viewHolder.rollpagerview.setAnimationDurtion(500);
        // Indicator dots are drawn in white and in a grey at alpha 100 of 255.
        viewHolder.rollpagerview.setHintView(new ColorPointHintView(context, Color.WHITE, Color.argb(100, 74, 74, 74)));
        rollPagerAdapter = new RollPagerAdapter(viewHolder.rollpagerview, context, carouselResources);
        viewHolder.rollpagerview.setAdapter(rollPagerAdapter);
        viewHolder.tvLocalInfo.setVertrial(true);
        viewHolder.rollpagerview.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Only slides with an entity id open a detail page.
                if (carouselResources.get(position).getEntity_id() != null) {
                    listener.startFragment(new InformationDetailFragment(carouselResources.get(position).getEntity_id()));
                }
            }
        });
        viewHolder.rollpagerview.setFocusable(false);
        viewHolder.tvLocalInfo.setFocusable(false);
    }

    @Override
    public void getNestestPoiFromMe(PoiRequest request) {
        // Formats the distance with two decimals and a km suffix, so 0.5 becomes "0.50km", and
        // shows it after the place name.
        Double dis = request.getPoi().getDistance();
        String disStr = new DecimalFormat("0.00").format(dis) + "km";
        viewHolder.tvNearest.setFocusable(false);
        viewHolder.tvNearest.setText(request.getPoi().getName() + "  距我" + disStr);
    }

    @Override
    public void getUserInfo(UserRequest userRequest) {
        String url = "url";
        if (userRequest.getUser().getResource() != null) {
            url = userRequest.getUser().getResource().getResource_url();
        }
        if (!url.startsWith("http")) {
            url = "http://" + url;
        }
        Picasso.with(context).load(url).resize(100, 100).error(R.mipmap.default_avatar).placeholder(R.mipmap.default_avatar).into(avatar);
    }

    @Override
    public void getProductRecommendList(ProductRequest productRequest) {
        // Ends the pull or load-more animation first, whatever the reply holds.
        springView.onFinishFreshAndLoad();
        // Page 1 replaces the list, as on the initial load or a refresh; later pages append to it.
        if (page == 1) {
            productList.clear();
        }
        productList.addAll(productRequest.getProductList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getCarousel(CarouselRequest carouselRequest) {
        // Replaced in place because this same list object was given to RollPagerAdapter in
        // initView.
        carouselResources.clear();
        carouselResources.addAll(carouselRequest.getCarousel().getCarousel_resource());
        rollPagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void getInformationList(InformationListRequest informationListRequest) {
        // An empty news list leaves the previous views and click listener unchanged.
        if (informationListRequest.getInformationList().size() > 0) {
            viewHolder.auto.setViews(informationListRequest.getInformationList());
            viewHolder.auto.setOnItemClickListener(new AutoVerticalViewView.OnItemClickListener() {
                @Override
                public void onItemClick(int pos) {
                    // Passes the tapped item's id, together with 0 and null, to refreshListener;
                    // the anonymous listener captures this reply, so pos indexes the list that was
                    // just shown.
                    refreshListener.refresh(0,informationListRequest.getInformationList().get(pos).getId(),null);

                }
            });
        }
    }

    @Override
    protected String getTitle() {
        return null;
    }

    /**
     * Holds the widgets of the product grid's header view; ButterKnife binds them through the
     * generated ViewHolder binding class.
     */
    class ViewHolder {
        @BindView(R.id.rollpagerview)
        RollPagerView rollpagerview;
        @BindView(R.id.tvNearest)
        TextView tvNearest;
        @BindView(R.id.auto)
        AutoVerticalViewView auto;
        @BindView(R.id.tvLocalInfo)
        GradientTextView tvLocalInfo;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.tvNearest)
        public void onViewClicked() {
            // -1 is the guide screen's from value; it posts it on close, and MainFragment returns
            // to its home page.
            listener.startFragment(new GuidMainFragment(-1));
        }


    }


    @OnClick({R.id.imgSearch, R.id.avatar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgSearch:  //点击搜索
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the keyboard before searching with the typed text; -1 means no category, and the
                // empty title makes ProductListFragment open with the search bar shown.
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                listener.startFragment(new ProductListFragment(-1, "", etSearch.getText().toString()));

                break;
            case R.id.avatar:
                // The user counts as logged in only when isLog is "1"; otherwise the login screen
                // opens with argument 0.
                if (SPUtil.get(context, "isLog", "0").toString().equals("1")) {
                    listener.startFragment(new PersonInfoFragment());
                } else {
                    listener.startFragment(new LoginFragment(0));
                }
                break;
        }
    }


}
