/*
 * Shows one product fetched through a Presenter, pages its evaluations into a list, and lets the
 * user pick a package and quantity in a bottom sheet before adding to the cart or going to order.
 * Presenter results come back through getProductInfo, getEvaluationListByProductId and
 * addOrUpdateShoppingCart, which fill the shared fields product, packages, pos, list and
 * stringList that the click handlers later read. A loading dialog shown at creation is closed by a
 * delayed handler message once the product arrives, or by an EventBus event. returnFlag records
 * whether the details or the full evaluation panel is showing, and the back key reads it. A second
 * sheet shares the product to WeChat or Weibo, copies its link, or reloads the page.
 */
package fragment.gift;

import adapter.EvaluationListAdapter;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import base.BaseFragment;

import bean.Cart;
import bean.Evaluation;
import bean.EvaluationRequest;
import bean.MessageEvent;
import bean.Product;
import bean.ProductInfoRequest;
import bean.Resource;
import bean.ResponseData;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import c.springviewlibrary.container.AliFooter;
import c.springviewlibrary.container.AliHeader;
import c.springviewlibrary.widget.SpringView;

import cn.droidlover.xrichtext.XRichText;

import coder.mylibrary.util.DateUtil;
import coder.mylibrary.util.SPUtil;
import coder.mylibrary.util.ToastUtil;

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.squareup.picasso.Picasso;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xiyoukeji.westlake.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import fragment.other.LoginFragment;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mvp.Presenter;
import mvp.ViewsContainer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import utils.Util;

/**
 * 文件描述：商品详情页
 */
@SuppressLint("ValidFragment")
public class ProductDetailFragment extends BaseFragment implements ViewsContainer.ProductDetailView, WbShareCallback {
    @BindView(R.id.imgBg)
    ImageView imgBg;
    @BindView(R.id.tvcontent)
    TextView tvcontent;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvSales)
    TextView tvSales;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.llAllEvaluation)
    LinearLayout llAllEvaluation;
    @BindView(R.id.tvText)
    XRichText tvText;
    @BindView(coder.mylibrary.R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvEvaluation)
    TextView tvEvaluation;
    @BindView(R.id.tvEvaluationAll)
    TextView tvEvaluationAll;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.imgAvatar)
    ImageView imgAvatar;
    @BindView(R.id.llEvaluation)
    LinearLayout llEvaluation;
    @BindView(R.id.recyclerview)
    RecyclerView recycle;
    @BindView(R.id.springview)
    SpringView springView;
    @BindView(R.id.tvCheckAll)
    TextView tvCheckAll;
    @BindView(R.id.imgFunction)
    ImageView imgFunction;
    @BindView(R.id.rlFunction)
    RelativeLayout rlFunction;
    @BindView(R.id.tvPackage)
    TextView tvPackage;
    /**
     * Sent as "id" when loading the product and as "product_id" when paging evaluations, and
     * appended to the share and copy links.
     */
    Integer productId = 0;
    Presenter presenter;
    QMUIBottomSheet qmuiBottomSheet;
    QMUIBottomSheet shareSheet;
    ViewHolder viewHolder;
    ShareHolder shareHolder;
    QMUITipDialog tipDialog;
    /**
     * Null until the first getProductInfo callback; the click handlers, cart, order and share code
     * all read it.
     */
    Product product;
    /**
     * Package currently chosen in the sheet: getProductInfo presets it to the first package, a tag
     * tap replaces it, and gotoOrderFragment copies it into the Cart.
     */
    bean.Package packages;
    /**
     * 0 while the details scroll view shows, 1 while the all-evaluations panel shows; tvCheckAll
     * sets 1, and imgBack and the back key reset it to 0.
     */
    int returnFlag = 0;
    /**
     * One-based evaluation page: refresh and the share sheet's reload set it to 1, load-more
     * increments it, and a response for page 1 replaces the list instead of appending.
     */
    int page = 1;
    int per_page=10;
    /**
     * The same instance is handed to EvaluationListAdapter, so it is cleared and appended in place
     * rather than reassigned; its first item feeds the preview.
     */
    List<Evaluation> list = new ArrayList<>();
    EvaluationListAdapter adapter;
    TagAdapter tagAdapter;
    /**
     * Quantity used for the cart and the order; imgSub only decrements above 1, so it stays at
     * least 1.
     */
    int number = 1;
    /**
     * Package names shown as tags; tagAdapter holds this same list, so it is cleared and refilled
     * in place and then notifyDataChanged is called.
     */
    List<String> stringList = new ArrayList<>();
    /**
     * Index of the highlighted package tag; getView compares each position with it and addCart
     * uses it to pick the package id.
     */
    int pos = 0;
    /**
     * 分享相关变量 weibo
     */
    WbShareHandler shareHandler;
    /**
     * 分享相关变量 wx
     */
    private IWXAPI api;
    /**
     * WeChat app id, used both to create the API client and to register the app.
     */
    private static final String APP_ID = "YOUR_WX_APP_ID";

    /**
     * Runs 300 ms after getProductInfo posts an empty message: it closes the loading dialog and
     * renders the product's rich text into tvText, so product is already set when it runs.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            tipDialog.dismiss();
            tvText.text(product.getText());
        }
    };

    /**
     * The only constructor, so each instance is tied to the product id passed here.
     */
    public ProductDetailFragment(Integer productId) {
        this.productId = productId;
    }

    /**
     * Creates the WeChat API client for the activity and registers APP_ID, which the two WeChat
     * share buttons rely on when they call sendReq.
     */
    private void regToWx() {
        // 通过WXAPIFactory工厂获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(getActivity(), APP_ID, true);

        // 将应用的appId注册到微信
        api.registerApp(APP_ID);
    }

    /**
     * Delivered on the main thread: flag 3 shows the share-success toast and flag 100 closes the
     * loading dialog; other flags are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        if (messageEvent.getFlag() == 3) {
            ToastUtil.showShort("分享成功");
        }
        if (messageEvent.getFlag() == 100) {
            tipDialog.dismiss();
        }
    }

    /**
     * Unregisters from EventBus and drops any pending delayed message, so handleMessage does not
     * touch the dialog or views after the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Views are bound first because every later step uses bound fields; viewHolder must exist
     * before tagAdapter, whose getView inflates into viewHolder.idFlowlayout, and tipDialog must
     * exist before the requests whose callbacks close it.
     */
    @Override
    protected View onCreateView() {
        super.onCreateView();
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_product_detail, null);
        ButterKnife.bind(this, rootView);
        regToWx();
        presenter = new Presenter(this);
        shareHandler = new WbShareHandler(getActivity());
        shareHandler.registerApp();
        View packageSheetView = View.inflate(getActivity(), R.layout.sheet_package, null);
        qmuiBottomSheet = new QMUIBottomSheet(getActivity());
        qmuiBottomSheet.setContentView(packageSheetView);
        viewHolder = new ViewHolder(packageSheetView);
        View shareSheetView = View.inflate(getActivity(), R.layout.sheet_package4, null);
        shareSheet = new QMUIBottomSheet(getActivity());
        shareSheet.setContentView(shareSheetView);
        shareHolder = new ShareHolder(shareSheetView);
        //标签初始化
        tagAdapter = new TagAdapter<String>(stringList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.item_select_detail,
                        viewHolder.idFlowlayout, false);
                tv.setText(s);
                if (position == pos) {
                    tv.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                    tv.setBackgroundResource(R.drawable.shape_text_blue);
                } else {
                    tv.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorBlack));
                    tv.setBackgroundResource(R.drawable.shape_text_white);
                }
                return tv;
            }
        };
        viewHolder.idFlowlayout.setAdapter(tagAdapter);
        // A tag tap makes that package current, updates the sheet's price, stock and image, moves
        // the highlight, and returns true to mark the tap as handled.
        viewHolder.idFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                packages = product.getPackages().get(position);
                initSheet(product.getPackages().get(position));
                pos = position;
                tagAdapter.notifyDataChanged();
                return true;
            }
        });
        imgFunction.setBackgroundResource(R.mipmap.cart_blue);
        imgFunction.setVisibility(View.VISIBLE);
        tvTitle.setText("全部评价");
        // The loading dialog cannot be cancelled by the user: touches outside are ignored and the
        // key listener returns true for every key, back included, so only dismiss() closes it.
        tipDialog = new QMUITipDialog.Builder(getContext()).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord("正在加载").create();
        tipDialog.setCanceledOnTouchOutside(false);
        tipDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                return true;
            }
        });
        springView.setType(SpringView.Type.FOLLOW);
        // Pull-down restarts at page 1; pull-up asks for the next page, and the response callback
        // decides whether to replace or append.
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getEvaluationData();
            }

            @Override
            public void onLoadmore() {
                page++;
                getEvaluationData();
            }
        });
        springView.setHeader(new AliHeader(getContext(), false));
        springView.setFooter(new AliFooter(getContext(), false));
        recycle.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new EvaluationListAdapter(list);
        adapter.bindToRecyclerView(recycle);
        // The dialog is shown before both requests start; the product and the first evaluation
        // page are requested one after the other, each answered by its own callback.
        tipDialog.show();
        getData();
        getEvaluationData();
        return rootView;
    }

    /**
     * 获取全部评价
     */
    private void getEvaluationData() {
        // Sends the product id, current page and page size 10; the result arrives in
        // getEvaluationListByProductId.
        Map<String, Object> map = new HashMap<>();
        map.put("product_id", productId);
        map.put("page", page);
        map.put("per_page", per_page);
        presenter.getEvaluationListByProductId(map, 0);
    }

    private void getData() {
        // The result arrives in getProductInfo.
        Map<String, Object> map = new HashMap<>();
        map.put("id", productId);
        presenter.getProductInfo(map);
    }

    /**
     * Handles back on key down: in the details view it pops the fragment, in the evaluation panel
     * it restores the details view and resets returnFlag. It returns true for every back
     * ACTION_DOWN, and false for other keys and for back ACTION_UP.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (returnFlag) {
                        case 0:
                            popBackStack();
                            break;
                        case 1:
                            scrollView.setVisibility(View.VISIBLE);
                            llAllEvaluation.setVisibility(View.GONE);
                            rlFunction.setVisibility(View.VISIBLE);
                            returnFlag = 0;
                            break;
                        default:
                            break;
                    }
                    flag = true;
                }
                break;
            default:
                break;
        }
        return flag;
    }

    /**
     * 微博分享的回调
     */
    public void onNewIntent(Intent intent) {
        // Hands the intent returned from Weibo to the share handler, which reports through
        // onWbShareSuccess, onWbShareCancel or onWbShareFail on this fragment.
        shareHandler.doResultIntent(intent, this);
    }

    @Override
    public void getProductInfo(ProductInfoRequest productRequest) {
        product = productRequest.getProduct();
        String price_low = "0";
        String price_high = "0";
        if (product.getPrice_low() != null) {
            DecimalFormat df = new DecimalFormat("0.00");
            price_low = df.format((float) product.getPrice_low() / 100);
        }
        if (product.getPrice_high() != null) {
            DecimalFormat df = new DecimalFormat("0.00");
            price_high = df.format((float) product.getPrice_high() / 100);
        }
        String resourceUrl = "url";
        if (productRequest.getProduct().getResources() != null && productRequest.getProduct().getResources().size() > 0) {
            resourceUrl = productRequest.getProduct().getResources().get(0).getResource_url();
        }
        if (!resourceUrl.startsWith("http")) {
            resourceUrl = "http://" + resourceUrl;
        }
        // Picasso scales the image to 500 by 500 and shows the background drawable while loading
        // and when the load fails.
        Picasso.with(getActivity())
                //加载的地址
                .load(resourceUrl)
                //尺寸
                .resize(500, 500)
                //加载失败的图片
                .error(R.mipmap.background)
                //占位图
                .placeholder(R.mipmap.background)
                //到哪个控件
                .into(imgBg);
        tvName.setText(product.getName());
        tvPrice.setText(getActivity().getResources().getString(R.string.symble) + price_low + "~" + getActivity().getResources().getString(R.string.symble) + price_high);
        tvSales.setText(product.getSales() + "人付款");
        // The rich text is rendered later by handler, which also closes the loading dialog.
        handler.sendMessageDelayed(new Message(), 300);
        // number is not reset here, so a reload keeps the quantity already chosen.
        viewHolder.tvNumber.setText("" + number);
        // The first package is preselected so the sheet has a price and stock to show; pos follows
        // it, also on a reload.
        if (product.getPackages() != null && product.getPackages().size() > 0) {
            packages = product.getPackages().get(0);
            pos = 0;
            initSheet(product.getPackages().get(0));
        }
        // Cleared before refilling so a reload does not duplicate tags; when packages is null no
        // tags remain.
        stringList.clear();
        if (product.getPackages() != null) {
            for (int i = 0; i < product.getPackages().size(); i++) {
                stringList.add(product.getPackages().get(i).getName());
            }
        }
        tagAdapter.notifyDataChanged();
    }

    @Override
    public void addOrUpdateShoppingCart(Object object) {
        qmuiBottomSheet.dismiss();
        ToastUtil.showShort("添加成功");
    }

    /**
     * Shows the package's price, stock and image. getDecimal formats the stored integer price
     * (hundredths) with two decimals.
     */
    private void initSheet(bean.Package packages) {
        viewHolder.tvPrice.setText(getActivity().getResources().getString(R.string.symble) + getDecimal(packages.getPrice()));
        viewHolder.tvStock.setText("库存：" + packages.getStock() + "件");
        String resourceUrl = "url";
        // A package without a resource keeps "url", which is then prefixed like any other address.
        if (packages.getResource() != null) {
            resourceUrl = packages.getResource().getResource_url();
        }
        if (!resourceUrl.startsWith("http")) {
            resourceUrl = "http://" + resourceUrl;
        }
        Picasso.with(getActivity())
                //加载的地址
                .load(resourceUrl)
                //尺寸
                .resize(500, 500)
                //加载失败的图片
                .error(R.mipmap.background)
                //占位图
                .placeholder(R.mipmap.background)
                //到哪个控件
                .into(viewHolder.imgLogo);
    }

    @Override
    public void getEvaluationListByProductId(ResponseData<EvaluationRequest> requestResponseData) {
        // Stops both pull animations before the data is handled.
        springView.onFinishFreshAndLoad();
        // Page 1 replaces the list and updates the header count; later pages are appended.
        if(page==1){
            list.clear();
            tvEvaluation.setText("宝贝评价(" + requestResponseData.getTotal() + ")");
        }
        list.addAll(requestResponseData.getBody().getEvaluations());
        // Both counters show the server total from the response, not the number of evaluations
        // loaded so far.
        tvEvaluationAll.setText("宝贝评价(" + requestResponseData.getTotal() + ")");
        adapter.notifyDataSetChanged();
        // With no evaluations the preview and the check-all link are hidden.
        if (list.size() == 0) {
            llEvaluation.setVisibility(View.GONE);
            tvCheckAll.setVisibility(View.GONE);
        } else {
            llEvaluation.setVisibility(View.VISIBLE);
            String resourceUrl = "url";
            // A user without an avatar resource, or with a null URL, falls back to the placeholder
            // string.
            if (list.get(0).getUser().getResource() != null && list.get(0).getUser().getResource().getResource_url() != null) {
                resourceUrl = list.get(0).getUser().getResource().getResource_url();
            }
            if (!resourceUrl.startsWith("http")) {
                resourceUrl = "http://" + resourceUrl;
            }
            Picasso.with(getActivity())
                    //加载的地址
                    .load(resourceUrl)
                    //尺寸
                    .resize(500, 500)
                    //加载失败的图片
                    .error(R.mipmap.background)
                    //占位图
                    .placeholder(R.mipmap.background)
                    //到哪个控件
                    .into(imgAvatar);
            // create_time is multiplied by 1000 before DateUtil formats it.
            tvDate.setText(DateUtil.getSecond(list.get(0).getCreate_time() * 1000));
            tvUserName.setText(list.get(0).getUser().getUsername());
            tvcontent.setText(list.get(0).getContent());
            tvCheckAll.setVisibility(View.VISIBLE);
        }
        Log.d("sss", "sss");
    }

    /**************事件****************/
    class ViewHolder {
        @BindView(R.id.id_flowlayout)
        TagFlowLayout idFlowlayout;
        @BindView(R.id.imgLogo)
        ImageView imgLogo;
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        @BindView(R.id.tvStock)
        TextView tvStock;
        @BindView(R.id.imgSub)
        ImageView imgSub;
        @BindView(R.id.tvNumber)
        TextView tvNumber;
        @BindView(R.id.imgAdd)
        ImageView imgAdd;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.imgAdd, R.id.imgSub, R.id.tvBuy, R.id.tvAdd})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.imgSub:
                    if (number > 1) {
                        number--;
                        tvNumber.setText("" + number);
                    }
                    break;
                case R.id.imgAdd:
                    number++;
                    tvNumber.setText("" + number);
                    break;
                // The sheet stays open here; it closes only when addOrUpdateShoppingCart reports
                // success.
                case R.id.tvAdd:
                    addCart();
                    break;
                case R.id.tvBuy:
                    // Buying closes the sheet first, then gotoOrderFragment checks the login
                    // state.
                    qmuiBottomSheet.dismiss();
                    gotoOrderFragment();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Page-level clicks. llChoose, tvAdd and tvBuy all just open the package sheet when the
     * product has packages and toast otherwise; the actual add or buy happens from the sheet's own
     * buttons.
     */
    @OnClick({R.id.llChoose, R.id.tvCheckAll, R.id.imgBack, R.id.tvAdd, R.id.tvBuy, R.id.imgFunction, R.id.imgBack0, R.id.imgShare, R.id.imgCart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBack0:
                popBackStack();
                break;
            case R.id.imgShare:
                shareSheet.show();
                break;
            case R.id.llChoose:
                // This reads product, so these taps expect getProductInfo to have run.
                if (product.getPackages() == null || product.getPackages().size() <= 0) {
                    ToastUtil.showShort("该商品暂无套餐");
                } else {
                    //弹出选择框
                    qmuiBottomSheet.show();
                }
                break;
            case R.id.tvCheckAll:
                // The evaluation panel opens only when at least one evaluation is loaded; it hides
                // the details and the bottom bar and sets returnFlag so the back key closes the
                // panel first.
                if (list.size() > 0) {
                    scrollView.setVisibility(View.GONE);
                    llAllEvaluation.setVisibility(View.VISIBLE);
                    rlFunction.setVisibility(View.GONE);
                    returnFlag = 1;
                }
                break;
            // Returns to the details view, so the next back press leaves the page.
            case R.id.imgBack:
                scrollView.setVisibility(View.VISIBLE);
                llAllEvaluation.setVisibility(View.GONE);
                rlFunction.setVisibility(View.VISIBLE);
                returnFlag = 0;
                break;
            // Login state comes from the "isLog" preference, where "0", also the default, means
            // logged out; logged-out users go to LoginFragment(3), others to the cart. imgFunction
            // does the same.
            case R.id.imgCart:
                if (SPUtil.get(getActivity(), "isLog", "0").toString().equals("0")) {
                    startFragment(new LoginFragment(3));
                } else {
                    startFragment(new ShopCartFragment());
                }
                break;
            case R.id.imgFunction:
                if (SPUtil.get(getActivity(), "isLog", "0").toString().equals("0")) {
                    startFragment(new LoginFragment(3));
                } else {
                    startFragment(new ShopCartFragment());
                }
                break;
            case R.id.tvAdd:
                if (product.getPackages() == null || product.getPackages().size() <= 0) {
                    ToastUtil.showShort("该商品暂无套餐");
                } else {
                    //弹出选择框
                    qmuiBottomSheet.show();
                }
                break;
            case R.id.tvBuy:
                if (product.getPackages() == null || product.getPackages().size() <= 0) {
                    ToastUtil.showShort("该商品暂无套餐");
                } else {
                    //弹出选择框
                    qmuiBottomSheet.show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Binds the share sheet's buttons; every entry except copy closes the sheet first, so copy
     * leaves it open.
     */
    class ShareHolder {
        public ShareHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.imgFriends, R.id.imgWeibo, R.id.imgCircle, R.id.imgCopy, R.id.imgRefresh, R.id.tvancel})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.imgFriends://好友
                    shareSheet.dismiss();
                    // 构造一个Req
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    // buildTransaction tags the request with "webpage" plus the current time.
                    req.transaction = buildTransaction("webpage");
                    req.message = sendMessage();
                    // Session sends to a single chat; the Moments case below uses Timeline with an
                    // identical message.
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                    api.sendReq(req);
                    break;
                case R.id.imgCircle://朋友圈
                    shareSheet.dismiss();
                    // 构造一个Reqs
                    SendMessageToWX.Req req1 = new SendMessageToWX.Req();
                    req1.transaction = buildTransaction("webpage");
                    req1.message = sendMessage();
                    req1.scene = SendMessageToWX.Req.WXSceneTimeline;
                    api.sendReq(req1); // 发送消息到微信
                    break;
                case R.id.imgCopy://复制
                    //获取剪贴板管理器：
                    ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    // 创建URI型ClipData
                    ClipData mClipData = ClipData.newRawUri("Label", Uri.parse("http://shop.example/admin/webview/index.html#/productDetail?id=" + productId));
                    // 将ClipData内容放到系统剪贴板里。
                    cm.setPrimaryClip(mClipData);
                    ToastUtil.showShort("复制成功");
                    break;
                // Refresh reloads both the product and the evaluations, from page 1.
                case R.id.imgRefresh://刷新
                    shareSheet.dismiss();
                    page = 1;
                    getData();
                    getEvaluationData();
                    break;
                case R.id.imgWeibo://微博
                    shareSheet.dismiss();
                    //由文本得到的TextObject
                    TextObject textObject = new TextObject();
                    // The Weibo text is the product name followed directly by the product link,
                    // with no separator.
                    textObject.text = product.getName() + "http://shop.example/admin/webview/index.html#/productDetail?id=" + productId;
                    textObject.title = product.getName();
                    WeiboMultiMessage message = new WeiboMultiMessage();
                    ImageObject imageObject = new ImageObject();
                    try {
                        if (product.getResources() == null || product.getResources().size() <= 0) {
                            Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 250, 250, true);
                            bmp.recycle();
                            imageObject.setImageObject(thumbBmp);
                        } else {
                            String resource_url = product.getResources().get(0).getResource_url();
                            if (!resource_url.startsWith("http")) {
                                resource_url = "http://" + resource_url;
                            }
                            Bitmap bmp = Util.getBitmap(resource_url);
                            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 250, 250, true);
                            bmp.recycle();
                            imageObject.setImageObject(thumbBmp);
                        }
                    } catch (IOException e) {
                        // On IOException the image object gets no bitmap, and the message is still
                        // shared with its text.
                        e.printStackTrace();
                    }
                    //设置 Multi（多媒体）消息的 TextObject
                    message.textObject = textObject;
                    message.imageObject = imageObject;
                    //发射
                    shareHandler.shareMessage(message, false);
                    break;
                case R.id.tvancel://取消
                    shareSheet.dismiss();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * A null type gives only the current milliseconds; otherwise the type is prefixed, so
     * "webpage" at 1234 ms yields "webpage1234".
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Logged-out users are sent to login; otherwise the product id, the id of the package at pos
     * and number go to the presenter, whose success callback closes the sheet and shows a toast.
     */
    private void addCart() {
        if (SPUtil.get(getActivity(), "isLog", "0").toString().equals("0")) {
            startFragment(new LoginFragment(3));
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("product_id", product.getId());
            map.put("package_id", product.getPackages().get(pos).getId());
            map.put("number", number);
            presenter.addOrUpdateShoppingCart(map, 0);
        }
    }

    /**
     * 立即进入支付
     */
    private void gotoOrderFragment() {
        // Login is checked first; then the order fragment is started and a one-item Cart list is
        // posted as a sticky event with flag 0, so a subscriber that registers after the post
        // still receives it.
        if (SPUtil.get(getActivity(), "isLog", "0").toString().equals("0")) {
            startFragment(new LoginFragment(3));
        } else {
            startFragment(new MakeProductOrderFragment(0));
            // packages is set whenever the product has packages, and the sheet that leads here
            // only opens then.
            Cart cart = new Cart();
            cart.setProduct(product);
            cart.setPackages(packages);
            cart.setNumber(number);
            cart.setPackage_resource(packages.getResource());
            List<Cart> list = new ArrayList<>();
            list.add(cart);
            EventBus.getDefault().postSticky(new MessageEvent<List<Cart>>(0, list));
        }
    }

    /**
     * Returns false, so the base class does not allow dragging back from this page.
     */
    @Override
    protected boolean canDragBack() {
        return false;
    }

    /**
     * 发送消息给微信
     */
    private WXMediaMessage sendMessage() {
        // The shared webpage points at the product link; title and description both carry the
        // product name.
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = "http://shop.example/admin/webview/index.html#/productDetail?id=" + productId;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = product.getName();
        msg.description = product.getName();
        Bitmap thumb;
        // The WeChat thumbnail is 100 by 100, taken from the launcher icon or the first resource,
        // with the source recycled after scaling; Util.bmpToByteArray turns it into bytes because
        // thumbData holds a byte array.
        try {
            if (product.getResources() == null || product.getResources().size() <= 0) {
                Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 100, 100, true);
                bmp.recycle();
                msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
            } else {
                String resource_url = product.getResources().get(0).getResource_url();
                if (!resource_url.startsWith("http")) {
                    resource_url = "http://" + resource_url;
                }
                thumb = Util.getBitmap(resource_url);
                Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, 100, 100, true);
                thumb.recycle();
                msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
            }
        } catch (IOException e) {
            // On IOException the message is returned without a thumbnail.
            e.printStackTrace();
        }
        return msg;
    }

    /**
     * Reached through shareHandler.doResultIntent, called from onNewIntent.
     */
    @Override
    public void onWbShareSuccess() {
        ToastUtil.showShort("分享成功");
    }

    @Override
    public void onWbShareCancel() {
        ToastUtil.showShort("取消分享");
    }

    @Override
    public void onWbShareFail() {
        ToastUtil.showShort("分享失败");
    }
}
