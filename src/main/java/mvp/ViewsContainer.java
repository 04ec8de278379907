/*
 * Nests the callback interfaces that screens implement. Each extends BaseView and has one method
 * per request answer. A method with no parameter carries only the fact that it was called. One
 * taking Object gets the body untyped, and one taking a bean gets the typed body. Names such as
 * alipay, getUserInfo, getCarousel and uploadFile recur with the same parameter type in several
 * interfaces. Under Java rules, a class implementing two of them supplies one method that serves
 * both.
 */
package mvp;

import adapter.UserRequest;

import base.ProductOrderReturnDetail;

import bean.AddressList;
import bean.AlipayRequest;
import bean.CarouselRequest;
import bean.CartRequest;
import bean.CustomRequest;
import bean.DeliveryRequest;
import bean.EvaluationRequest;
import bean.IdRequest;
import bean.InformationListRequest;
import bean.InformationRequest;
import bean.LoginRequest;
import bean.PhoneBindRequest;
import bean.PoiListRequest;
import bean.PoiRequest;
import bean.ProductInfoRequest;
import bean.ProductOrderListRequest;
import bean.ProductOrderRequest;
import bean.ProductOrderReturnRequest;
import bean.ProductRequest;
import bean.ProductTypeRequest;
import bean.Resource;
import bean.ResponseData;
import bean.RouteListRequest;
import bean.StayInfoRequest;
import bean.StayOrderListRequest;
import bean.StayOrderLogRequest;
import bean.StayOrderRequest;
import bean.StayOrderReturnListRequest;
import bean.StayOrderReturnRequest;
import bean.StayRequest;
import bean.TemplateRequest;
import bean.TicketDetailRequest;
import bean.TicketOrderListRequest;
import bean.TicketOrderRequest;
import bean.TicketOrderReturnRequest;
import bean.TicketRequest;
import bean.TicketResourceRequest;

import coder.mylibrary.base.BaseView;

/**
 * The views the Presenter reports to, one per screen kind; each method receives one answer.
 */
public interface ViewsContainer {

    /**
     * register answers with a LoginRequest, the same type LoginView's login, loginByWeibo and
     * weixinLogin receive.
     */
    interface RegisterView extends BaseView {
        void register(LoginRequest loginRequest);

        /**
         * Has no parameter, so it can only mark that the verification-code call answered.
         */
        void verifyCode();

        /**
         * getLoginBg with CarouselRequest is declared in RegisterView, ForgetView and LoginView
         * alike.
         */
        void getLoginBg(CarouselRequest carouselRequest);
    }

    interface PhoneBindView extends BaseView {
        void verifyCode();

        void bindPhone(PhoneBindRequest phoneBindRequest);
    }

    interface ForgetView extends BaseView {
        void verifyCode();

        /**
         * Has no parameter, so the caller learns only that the password change answered.
         */
        void modifyPasswordUser();

        void getLoginBg(CarouselRequest carouselRequest);
    }

    interface LoginView extends BaseView {
        void login(LoginRequest loginRequest);

        void loginByWeibo(LoginRequest loginRequest);

        void weixinLogin(LoginRequest loginRequest);

        void getLoginBg(CarouselRequest carouselRequest);
    }

    /**
     * getUserInfo with UserRequest appears here and in TicketView, HomeView, PersonInfoView,
     * PersonInfoDetailView and SetMainView.
     */
    interface GiftView extends BaseView {
        void getCarousel(CarouselRequest carouselRequest);

        void getProductTypeList(ProductTypeRequest productTypeRequest);

        void getProductList(ProductRequest productRequest);

        void getUserInfo(UserRequest userRequest);
    }

    /**
     * getTicketListByUser and setTicketSaledList both receive a TicketRequest. An implementation
     * tells them apart by which method is called, not by the argument type.
     */
    interface TicketView extends BaseView {
        void getCarousel(CarouselRequest carouselRequest);

        void getTicketListByUser(TicketRequest ticketRequest);

        void setTicketSaledList(TicketRequest ticketRequest);

        /**
         * Same signature as TicketDetailView's only method, so one implementation can satisfy
         * both.
         */
        void getTicketById(TicketDetailRequest ticketDetailRequest);

        void getUserInfo(UserRequest userRequest);
    }

    interface HomeView extends BaseView {
        void getCarousel(CarouselRequest carouselRequest);

        void getProductRecommendList(ProductRequest productRequest);

        void getNestestPoiFromMe(PoiRequest poiRequest);

        void getUserInfo(UserRequest userRequest);

        void getInformationList(InformationListRequest informationListRequest);
    }

    interface ProductListView extends BaseView {
        void getProductList(ProductRequest productRequest);
    }

    interface ProductDetailView extends BaseView {
        void getProductInfo(ProductInfoRequest productInfoRequest);

        /**
         * Receives the whole ResponseData envelope rather than only its body, the type
         * ErrorCheckerResponseDataTransformer emits. EvaluationListView declares the same method.
         */
        void getEvaluationListByProductId(ResponseData<EvaluationRequest> responseData);

        /**
         * addOrUpdateShoppingCart with Object is shared by ProductDetailView, MakeProductOrderView
         * and ShopCartView.
         */
        void addOrUpdateShoppingCart(Object o);
    }

    interface EvaluationListView extends BaseView {
        void getEvaluationListByProductId(ResponseData<EvaluationRequest> responseData);
    }

    interface MakeProductOrderView extends BaseView {
        void getAddressList(AddressList addressList);

        void addOrUpdateShoppingCart(Object o);

        void checkDeliveryFree(DeliveryRequest deliveryRequest);

        void getTemplateList(TemplateRequest templateRequest);

        /**
         * addOrder answers with IdRequest, as do addStayOrder and addTicketOrder in
         * MakeStayOrderView and MakeTicketOrderView.
         */
        void addOrder(IdRequest idRequest);

        void alipay(AlipayRequest alipayRequest);
    }

    interface AddressListView extends BaseView {
        void getAddressList(AddressList addressList);

        void deleteAddress(Object o);
    }

    interface EvaluateMainView extends BaseView {
        void addEvaluations();

        void getProductOrderById(ProductOrderRequest productOrderRequest);

        /**
         * uploadFile with Resource is declared in EvaluateMainView, PersonInfoDetailView and
         * RequestReturnView.
         */
        void uploadFile(Resource resource);
    }

    interface ShopCartView extends BaseView {
        void addOrUpdateShoppingCart(Object o);

        void getShoppingCart(CartRequest cartRequest);

        void shoppingDelete(Object o);
    }

    interface AddressAddView extends BaseView {
        void addOrUpdateAddress(Object o);
    }

    /**
     * Its one method matches TicketView's getTicketListByUser, so a class implementing both needs
     * only a single method.
     */
    interface TicketListView extends BaseView {
        void getTicketListByUser(TicketRequest ticketRequest);
    }

    interface StayView extends BaseView {
        void getStayList(StayRequest stayRequest);
    }

    /**
     * Declares exactly the same getStayList as StayView.
     */
    interface StayMapView extends BaseView {
        void getStayList(StayRequest stayRequest);
    }

    interface MakeStayOrderView extends BaseView {
        void alipay(AlipayRequest alipayRequest);

        void addStayOrder(IdRequest idRequest);

        void getCustomPhone(CustomRequest customRequest);
    }

    interface MakeTicketOrderView extends BaseView {
        void alipay(AlipayRequest alipayRequest);

        /**
         * Shared with TicketOrderDetailView and TicketInfoView. TicketInfoFragment's
         * implementation reads getTicketResource() and then its detail, which may be null.
         */
        void getTicketResourceById(TicketResourceRequest ticketResourceRequest);

        void addTicketOrder(IdRequest idRequest);
    }

    interface ProductOrderView extends BaseView {
        void alipay(AlipayRequest alipayRequest);

        void getProductOrderListByUser(ProductOrderListRequest productOrderListRequest);

        void updateProductOrder();
    }

    interface ProductOrderDetailView extends BaseView {
        void alipay(AlipayRequest alipayRequest);

        void updateProductOrder();

        void getProductOrderById(ProductOrderRequest productOrderRequest);
    }

    interface StayOrderView extends BaseView {
        void alipay(AlipayRequest alipayRequest);

        void updateStayOrder();

        void getStayOrderListByUser(StayOrderListRequest stayOrderListRequest);

        /**
         * createStayOrderReturn with Object appears in both StayOrderView and StayOrderDetailView.
         */
        void createStayOrderReturn(Object o);
    }

    interface StayOrderDetailView extends BaseView {
        void alipay(AlipayRequest alipayRequest);

        void updateStayOrder();

        void createStayOrderReturn(Object o);

        void getStayOrderById(StayOrderRequest stayOrderRequest);
    }

    interface TicketOrderView extends BaseView {
        void alipay(AlipayRequest alipayRequest);

        /**
         * Takes TicketOrderListRequest, the same type TicketOrderReturnView's
         * getTicketOrderReturnByUser receives.
         */
        void getTicketOrderByUser(TicketOrderListRequest ticketOrderListRequest);

        void setTicketOrderStatus();

        void addTicketOrderReturn(Object o);
    }

    interface TicketOrderDetailView extends BaseView {
        void alipay(AlipayRequest alipayRequest);

        void getTicketResourceById(TicketResourceRequest ticketResourceRequest);

        void getTicketOrderById(TicketOrderRequest ticketOrderRequest);

        void setTicketOrderStatus();

        void addTicketOrderReturn(Object o);
    }

    interface TicketDetailView extends BaseView {
        void getTicketById(TicketDetailRequest ticketDetailRequest);
    }

    /**
     * Implemented by TicketInfoFragment, whose version writes the resource's fields into its text
     * views.
     */
    interface TicketInfoView extends BaseView {
        void getTicketResourceById(TicketResourceRequest ticketResourceRequest);
    }

    interface StayDetailView extends BaseView {
        void getStayInfo(StayInfoRequest stayInfoRequest);

        void getNestestPoi(PoiRequest poiRequest);
    }

    interface PersonInfoView extends BaseView {
        void getUserInfo(UserRequest userRequest);

        void getCustomPhone(CustomRequest customRequest);
    }

    interface PersonInfoDetailView extends BaseView {
        void getUserInfo(UserRequest userRequest);

        void uploadFile(Resource resource);

        void updateUserInfo();
    }

    interface SetMainView extends BaseView {
        void getUserInfo(UserRequest userRequest);

        void logout();

        void weixinBind();

        void weiboBind();
    }

    interface ReturnProductOrderDetailView extends BaseView {
        /**
         * ProductOrderReturnDetail is imported from the base package, unlike the bean types used
         * elsewhere.
         */
        void getProductOrderReturnById(ProductOrderReturnDetail productOrderReturnDetail);

        void updateProductReturnOrder();

        void cancelProductReturnOrder();
    }

    interface RequestReturnView extends BaseView {
        /**
         * createOrderReturn with Object sits beside uploadFile, the same pairing of callbacks as
         * in EvaluateMainView's upload.
         */
        void createOrderReturn(Object o);

        void uploadFile(Resource resource);
    }

    interface StayOrderReturnView extends BaseView {
        void getStayOrderReturnListByUser(StayOrderReturnListRequest stayOrderReturnListRequest);

        void updateStayOrderReturn();

        void cancelStayOrderReturn();
    }

    interface ReturnStayOrderDetailView extends BaseView {
        void getStayOrderReturnById(StayOrderReturnRequest stayOrderReturnRequest);

        void updateStayOrderReturn();

        void cancelStayOrderReturn();
    }

    interface StayOrderLogView extends BaseView {
        void getLogByOrderId(StayOrderLogRequest stayOrderLogRequest);
    }

    interface TicketOrderReturnView extends BaseView {
        /**
         * Reuses TicketOrderListRequest, the type TicketOrderView's order list receives.
         */
        void getTicketOrderReturnByUser(TicketOrderListRequest ticketOrderListRequest);

        void setTicketOrderReturnStatus();

        void cancelTicketOrderReturn();
    }

    interface ReturnTicketOrderDetailView extends BaseView {
        void getTicketOrderReturnById(TicketOrderReturnRequest ticketOrderReturnRequest);

        void setTicketOrderReturnStatus();

        void cancelTicketOrderReturn();
    }

    interface ProductOrderReturnView extends BaseView {
        /**
         * The list callback takes ProductOrderReturnRequest, while ReturnProductOrderDetailView's
         * detail callback takes ProductOrderReturnDetail.
         */
        void getProductOrderReturnListByUser(ProductOrderReturnRequest productOrderReturnRequest);

        void updateProductReturnOrder();

        void cancelProductReturnOrder();
    }

    interface GuidMainView extends BaseView {
        void getRouteList(RouteListRequest routeListRequest);

        void getPoiList(PoiListRequest poiListRequest);
    }

    interface OpenMainView extends BaseView {
        /**
         * Takes a CarouselRequest, the same type as getCarousel and getLoginBg.
         */
        void getBackgroundList(CarouselRequest carouselRequest);
    }

    interface PoiDetailView extends BaseView {
        void getPoiById(PoiRequest poiRequest);
    }

    /**
     * Within ViewsContainer, and in any class implementing ViewsContainer itself, the simple name
     * TextView means this interface rather than android.widget.TextView.
     */
    interface TextView extends BaseView {
        void getProductInfo(ProductInfoRequest productInfoRequest);
    }

    interface InformationDetailView extends BaseView {
        /**
         * Receives the InformationRequest body for a single item, whereas HomeView's
         * getInformationList gets the list type.
         */
        void getInformationById(InformationRequest informationRequest);
    }
}
