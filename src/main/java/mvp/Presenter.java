/*
 * Turns user actions from many screens into data requests and routes each reply back to the screen
 * that asked for it. The constructor stores the view and takes the shared data object from
 * MainData.getInstance(). Each public method passes its parameters to the MainData method of the
 * same name, or to a close one, with a new DefaultSubscriber. Only onNext is overridden, so error
 * and completion handling is left to DefaultSubscriber. In onNext the stored view is cast to one
 * of the view interfaces from ViewsContainer; an int flag picks the interface when several screens
 * share a request.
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

import coder.mylibrary.base.BasePresenter;
import coder.mylibrary.base.BaseView;

import http.DefaultSubscriber;

import java.util.Map;

import mvp.ViewsContainer.*;

/**
 * One instance serves one screen, yet it exposes every request in the app, so the caller must only
 * invoke methods whose target interface its own view implements.
 */
public class Presenter extends BasePresenter<BaseView>{

    /**
     * Held for the whole life of the presenter and never reassigned; every onNext callback casts
     * it, so a view lacking the expected interface makes the callback throw ClassCastException
     * instead of failing at the call site.
     */
    BaseView baseView;

    /**
     * Filled in the constructor before any request method can run; every request method here
     * dereferences it without a null check.
     */
    MainData mainData;

    /**
     * A null view is accepted here, but any later onNext would then fail on its first method call
     * on the view.
     */
    public Presenter(BaseView v) {
        this.baseView = v;
        mainData = MainData.getInstance();
    }

    //注册
    public void register(Map par) {
        // The parsed LoginRequest goes straight to RegisterView without inspection, so any success
        // or failure check on its contents happens in the view.
        mainData.register(par, new DefaultSubscriber<LoginRequest>() {
            @Override
            public void onNext(LoginRequest loginRequest) {
                ((RegisterView) baseView).register(loginRequest);
            }
        });
    }

    /**
     * The flag tells which screen sent the SMS code request: 0 is registration, 1 is phone
     * binding, 2 is password reset, for example flag 1 ends in PhoneBindView.verifyCode().
     */
    public void getSmsCode(Map par, int flag) {
        // The subscriber is raw, so the reply arrives as Object and is not passed on; the view
        // only learns that a reply came.
        mainData.getSmsCode(par, new DefaultSubscriber() {
            @Override
            public void onNext(Object o) {
                // The anonymous subscriber captures flag when the request is made, so the route is
                // fixed then even if the screen changes later; a flag outside 0 to 2 matches no
                // case, sends the request anyway and tells no view.
                switch (flag) {
                    case 0:
                        ((RegisterView)baseView).verifyCode();
                        break;
                    case 1:
                        ((PhoneBindView)baseView).verifyCode();
                        break;
                    case 2:
                        ((ForgetView)baseView).verifyCode();
                        break;
                }
            }
        });
    }

    public void modifyPasswordUser(Map par) {
        // The reply is dropped and ForgetView is called with no argument, so that screen can only
        // treat a reply as success.
        mainData.modifyPasswordUser(par, new DefaultSubscriber() {
            @Override
            public void onNext(Object o) {
                ((ForgetView)baseView).modifyPasswordUser();
            }
        });
    }

    //登陆
    public void login(Map par) {
        // Ordinary login; the social logins further down also hand a LoginRequest to LoginView,
        // but through different view methods.
        mainData.login(par, new DefaultSubscriber<LoginRequest>() {
            @Override
            public void onNext(LoginRequest loginRequest) {
                ((LoginView)baseView).login(loginRequest);
            }
        });
    }

    public void getCarousel(Map par, int flag) {
        // Flag 0 goes to GiftView, 1 to TicketView, 2 to HomeView; the background and login image
        // requests further down use the same CarouselRequest type with other views.
        mainData.getCarousel(par, new DefaultSubscriber<CarouselRequest>() {
            @Override
            public void onNext(CarouselRequest carouselRequest) {
                // Any other flag value runs the request but falls through the switch with no view
                // call, so a caller that passes a wrong flag sees nothing happen.
                switch (flag) {
                    case 0:
                        ((GiftView)baseView).getCarousel(carouselRequest);
                        break;
                    case 1:
                        ((TicketView)baseView).getCarousel(carouselRequest);
                        break;
                    case 2:
                        ((HomeView) baseView).getCarousel(carouselRequest);
                        break;
                }
            }
        });
    }

    public void getProductTypeList(Map par) {
        // Only GiftView receives product types, so this must be called from a presenter built
        // around that view.
        mainData.getProductTypeList(par, new DefaultSubscriber<ProductTypeRequest>() {
            @Override
            public void onNext(ProductTypeRequest productTypeRequest) {
                ((GiftView)baseView).getProductTypeList(productTypeRequest);
            }
        });
    }

    public void getProductRecommendList(Map par) {
        // Recommended products reach HomeView as a ProductRequest, the same type that
        // getProductList delivers.
        mainData.getProductRecommendList(par, new DefaultSubscriber<ProductRequest>() {
            @Override
            public void onNext(ProductRequest productRequest) {
                ((HomeView)baseView).getProductRecommendList(productRequest);
            }
        });
    }

    //产品列表
    public void getProductList(Map par, int flag) {
        // Flag 0 targets the product list screen and flag 1 the gift screen; both get the same
        // ProductRequest.
        mainData.getProductList(par, new DefaultSubscriber<ProductRequest>() {
            @Override
            public void onNext(ProductRequest productRequest) {
                switch (flag) {
                    case 0:
                        ((ProductListView)baseView).getProductList(productRequest);
                        break;
                    case 1:
                        ((GiftView)baseView).getProductList(productRequest);
                        break;
                }
            }
        });
    }

    public void getProductInfo(Map par) {
        // Receives the same ProductInfoRequest type as the text method below, but sends it to
        // ProductDetailView.
        mainData.getProductInfo(par, new DefaultSubscriber<ProductInfoRequest>() {
            @Override
            public void onNext(ProductInfoRequest productRequest) {
                ((ProductDetailView)baseView).getProductInfo(productRequest);
            }
        });
    }

    public void getEvaluationListByProductId(Map par, int flag) {
        // The reply is wrapped in the generic ResponseData rather than a dedicated request type;
        // flag 0 feeds the product detail screen, flag 1 the full evaluation list.
        mainData.getEvaluationListByProductId(par, new DefaultSubscriber<ResponseData<EvaluationRequest>>() {
            @Override
            public void onNext(ResponseData<EvaluationRequest> responseData) {
                switch (flag) {
                    case 0:
                        ((ProductDetailView)baseView).getEvaluationListByProductId(responseData);
                        break;
                    case 1:
                        ((EvaluationListView)baseView).getEvaluationListByProductId(responseData);
                        break;
                }

            }
        });
    }

    public void getAddressList(Map par, int flag) {
        // Flag 0 is the order form, which needs addresses to pick a delivery target, and flag 1 is
        // the address list screen itself.
        mainData.getAddressList(par, new DefaultSubscriber<AddressList>() {
            @Override
            public void onNext(AddressList addressList) {
                switch (flag) {
                    case 0:
                        ((MakeProductOrderView)baseView).getAddressList(addressList);
                        break;
                    case 1:
                        ((AddressListView)baseView).getAddressList(addressList);
                        break;
                }
            }
        });
    }

    public void addEvaluations(Map par) {
        // Evaluation submission returns nothing the view uses; EvaluateMainView is only told that
        // a reply arrived.
        mainData.addEvaluations(par, new DefaultSubscriber() {
            @Override
            public void onNext(Object o) {
                ((EvaluateMainView)baseView).addEvaluations();
            }
        });
    }

    public void addOrUpdateShoppingCart(Map par, int flag) {
        // The untyped reply is passed on as Object; flag 0 is product detail, 1 the cart, 2 the
        // order form, so each screen must cast the reply itself.
        mainData.addOrUpdateShoppingCart(par, new DefaultSubscriber() {
            @Override
            public void onNext(Object o) {
                switch (flag) {
                    case 0:
                        ((ProductDetailView)baseView).addOrUpdateShoppingCart(o);
                        break;
                    case 1:
                        ((ShopCartView)baseView).addOrUpdateShoppingCart(o);
                        break;
                    case 2:
                        ((MakeProductOrderView)baseView).addOrUpdateShoppingCart(o);
                        break;
                }

            }
        });
    }

    public void getShoppingCart(Map par) {
        // The cart contents come back typed as CartRequest, unlike the add, update and delete
        // calls around it, which return raw objects.
        mainData.getShoppingCart(par, new DefaultSubscriber<CartRequest>() {
            @Override
            public void onNext(CartRequest o) {
                ((ShopCartView)baseView).getShoppingCart(o);
            }
        });
    }

    public void shoppingDelete(Map par) {
        // The raw reply object is forwarded, so ShopCartView decides what a successful delete
        // looks like.
        mainData.shoppingDelete(par, new DefaultSubscriber() {
            @Override
            public void onNext(Object o) {
                ((ShopCartView)baseView).shoppingDelete(o);
            }
        });
    }

    public void checkDeliveryFree(Map par) {
        // The delivery check reply is for the order form only, next to the template and address
        // requests that screen also makes.
        mainData.checkDeliveryFree(par, new DefaultSubscriber<DeliveryRequest>() {
            @Override
            public void onNext(DeliveryRequest o) {
                ((MakeProductOrderView)baseView).checkDeliveryFree(o);
            }
        });
    }

    public void addOrUpdateAddress(Map par) {
        // Used for both new and edited addresses; the reply goes to AddressAddView as Object.
        mainData.addOrUpdateAddress(par, new DefaultSubscriber() {
            @Override
            public void onNext(Object o) {
                ((AddressAddView)baseView).addOrUpdateAddress(o);
            }
        });
    }

    public void deleteAddress(Map par) {
        // Deletion is reported to the list screen, which receives the raw reply to refresh its own
        // state.
        mainData.deleteAddress(par, new DefaultSubscriber() {
            @Override
            public void onNext(Object o) {
                ((AddressListView)baseView).deleteAddress(o);
            }
        });
    }

    public void getTemplateList(Map par) {
        // TemplateRequest replies are handled only by the product order form.
        mainData.getTemplateList(par, new DefaultSubscriber<TemplateRequest>() {
            @Override
            public void onNext(TemplateRequest o) {
                ((MakeProductOrderView)baseView).getTemplateList(o);
            }
        });
    }

    public void addOrder(Map par) {
        // The IdRequest reply carries what the order form needs to continue; addTicketOrder and
        // addStayOrder use the same type for their own forms.
        mainData.addOrder(par, new DefaultSubscriber<IdRequest>() {
            @Override
            public void onNext(IdRequest s) {
                ((MakeProductOrderView)baseView).addOrder(s);
            }
        });
    }

    public void getTicketListByUser(Map par, int flag) {
        // Flag 0 is the ticket home screen and 1 the ticket list; both receive the same
        // TicketRequest.
        mainData.getTicketListByUser(par, new DefaultSubscriber<TicketRequest>() {
            @Override
            public void onNext(TicketRequest ticketRequest) {
                switch (flag) {
                    case 0:
                        ((TicketView)baseView).getTicketListByUser(ticketRequest);
                        break;
                    case 1:
                        ((TicketListView)baseView).getTicketListByUser(ticketRequest);
                        break;
                }
            }
        });
    }

    public void getStayList(Map par, int flag) {
        // Flag 0 sends stays to the list screen and 1 to the map screen, so both can show the same
        // data.
        mainData.getStayList(par, new DefaultSubscriber<StayRequest>() {
            @Override
            public void onNext(StayRequest stayRequest) {
                switch (flag) {
                    case 0:
                        ((StayView)baseView).getStayList(stayRequest);
                        break;
                    case 1:
                        ((StayMapView)baseView).getStayList(stayRequest);
                        break;
                }
            }
        });
    }

    public void setTicketSaledList(Map par) {
        // TicketView receives this TicketRequest through setTicketSaledList, separate from the
        // TicketRequest it may also get from getTicketListByUser.
        mainData.setTicketSaledList(par, new DefaultSubscriber<TicketRequest>() {
            @Override
            public void onNext(TicketRequest o) {
                ((TicketView)baseView).setTicketSaledList(o);
            }
        });
    }

    public void alipay(Map par, int flag) {
        // One payment request serves nine screens: 0 product order form, 1 stay order form, 2
        // ticket order form, 3 product orders, 4 product order detail, 5 stay orders, 6 stay order
        // detail, 7 ticket orders, 8 ticket order detail.
        mainData.alipay(par, new DefaultSubscriber<AlipayRequest>() {
            @Override
            public void onNext(AlipayRequest o) {
                // For example alipay(par, 5) calls StayOrderView.alipay(o); a flag above 8 or
                // below 0 makes the payment request but leaves every screen unaware of the reply.
                switch (flag) {
                    case 0:
                        ((MakeProductOrderView)baseView).alipay(o);
                        break;
                    case 1:
                        ((MakeStayOrderView) baseView).alipay(o);
                        break;
                    case 2:
                        ((MakeTicketOrderView)baseView).alipay(o);
                        break;
                    case 3:
                        ((ProductOrderView)baseView).alipay(o);
                        break;
                    case 4:
                        ((ProductOrderDetailView)baseView).alipay(o);
                        break;
                    case 5:
                        ((StayOrderView) baseView).alipay(o);
                        break;
                    case 6:
                        ((StayOrderDetailView)baseView).alipay(o);
                        break;
                    case 7:
                        ((TicketOrderView)baseView).alipay(o);
                        break;
                    case 8:
                        ((TicketOrderDetailView) baseView).alipay(o);
                        break;
                }
            }
        });
    }

    public void loginByWeibo(Map par) {
        // Both social login routes below hand a LoginRequest back to LoginView, each through its
        // own view method so the screen can tell them apart.
        mainData.loginByWeibo(par, new DefaultSubscriber<LoginRequest>() {
            @Override
            public void onNext(LoginRequest loginRequest) {
                ((LoginView)baseView).loginByWeibo(loginRequest);
            }
        });
    }

    public void weixinLogin(Map par) {
        // Same flow as loginByWeibo but through weixinLogin on both the data object and the view.
        mainData.weixinLogin(par, new DefaultSubscriber<LoginRequest>() {
            @Override
            public void onNext(LoginRequest loginRequest) {
                ((LoginView)baseView).weixinLogin(loginRequest);
            }
        });
    }

    public void getTicketById(Map par, int flag) {
        // Flag 0 is the ticket detail screen and flag 1 the ticket home screen.
        mainData.getTicketById(par, new DefaultSubscriber<TicketDetailRequest>() {
            @Override
            public void onNext(TicketDetailRequest ticketDetailRequest) {
                switch (flag) {
                    case 0:
                        ((TicketDetailView)baseView).getTicketById(ticketDetailRequest);
                        break;
                    case 1:
                        ((TicketView)baseView).getTicketById(ticketDetailRequest);
                        break;
                }
            }
        });
    }

    public void getTicketResourceById(Map par, int flag) {
        // Ticket resources go to the info screen on flag 0, the ticket order form on 1 and the
        // ticket order detail on 2.
        mainData.getTicketResourceById(par, new DefaultSubscriber<TicketResourceRequest>() {
            @Override
            public void onNext(TicketResourceRequest ticketResourceRequest) {
                switch (flag) {
                    case 0:
                        ((TicketInfoView)baseView).getTicketResourceById(ticketResourceRequest);
                        break;
                    case 1:
                        ((MakeTicketOrderView)baseView).getTicketResourceById(ticketResourceRequest);
                        break;
                    case 2:
                        ((TicketOrderDetailView)baseView).getTicketResourceById(ticketResourceRequest);
                        break;
                }
            }
        });
    }

    public void addTicketOrder(Map par) {
        // The new ticket order's IdRequest goes back to the ticket order form that placed it.
        mainData.addTicketOrder(par, new DefaultSubscriber<IdRequest>() {
            @Override
            public void onNext(IdRequest idRequest) {
                ((MakeTicketOrderView)baseView).addTicketOrder(idRequest);
            }
        });
    }

    public void getStayInfo(Map par) {
        // Stay details go only to StayDetailView, which also receives the nearby POI reply from
        // getNestestPoi.
        mainData.getStayInfo(par, new DefaultSubscriber<StayInfoRequest>() {
            @Override
            public void onNext(StayInfoRequest stayInfoRequest) {
                ((StayDetailView)baseView).getStayInfo(stayInfoRequest);
            }
        });
    }

    public void getNestestPoi(Map par) {
        // Shares the PoiRequest type with getNestestPoiFromMe; the only visible difference here is
        // which data method and view are used.
        mainData.getNestestPoi(par, new DefaultSubscriber<PoiRequest>() {
            @Override
            public void onNext(PoiRequest poiRequest) {
                ((StayDetailView)baseView).getNestestPoi(poiRequest);
            }
        });
    }

    public void getNestestPoiFromMe(Map par) {
        // This variant reports to HomeView instead of the stay detail screen.
        mainData.getNestestPoiFromMe(par, new DefaultSubscriber<PoiRequest>() {
            @Override
            public void onNext(PoiRequest poiRequest) {
                ((HomeView)baseView).getNestestPoiFromMe(poiRequest);
            }
        });
    }

    public void addStayOrder(Map par) {
        // The IdRequest reply returns to the stay order form, matching the other create-order
        // methods.
        mainData.addStayOrder(par, new DefaultSubscriber<IdRequest>() {
            @Override
            public void onNext(IdRequest idRequest) {
                ((MakeStayOrderView)baseView).addStayOrder(idRequest);
            }
        });
    }

    public void getUserInfo(Map par, int flag) {
        // Six screens share user info: 0 person info, 1 person info detail, 2 settings, 3 gift, 4
        // ticket, 5 home; e.g. flag 3 ends in GiftView.getUserInfo.
        mainData.getUserInfo(par, new DefaultSubscriber<UserRequest>() {
            @Override
            public void onNext(UserRequest userRequest) {
                // Flags outside 0 to 5 still trigger the data call but no screen is updated.
                switch (flag) {
                    case 0:
                        ((PersonInfoView)baseView).getUserInfo(userRequest);
                        break;
                    case 1:
                        ((PersonInfoDetailView)baseView).getUserInfo(userRequest);
                        break;
                    case 2:
                        ((SetMainView)baseView).getUserInfo(userRequest);
                        break;
                    case 3:
                        ((GiftView)baseView).getUserInfo(userRequest);
                        break;
                    case 4:
                        ((TicketView)baseView).getUserInfo(userRequest);
                        break;
                    case 5:
                        ((HomeView)baseView).getUserInfo(userRequest);
                        break;
                }
            }
        });
    }

    public void getInformationList(Map par) {
        // HomeView is the only receiver of the information list; single items come through
        // getInformationById.
        mainData.getInformationList(par, new DefaultSubscriber<InformationListRequest>() {
            @Override
            public void onNext(InformationListRequest infoList) {
                ((HomeView)baseView).getInformationList(infoList);
            }
        });
    }

    public void getProductOrderListByUser(Map par) {
        // The whole product order list goes to ProductOrderView, which also uses flag 3 of alipay
        // and flag 0 of updateProductOrder.
        mainData.getProductOrderListByUser(par, new DefaultSubscriber<ProductOrderListRequest>() {
            @Override
            public void onNext(ProductOrderListRequest productOrderListRequest) {
                ((ProductOrderView)baseView).getProductOrderListByUser(productOrderListRequest);
            }
        });
    }

    public void updateProductOrder(Map par, int flag) {
        // The reply is discarded; flag 0 is the order list and 1 the order detail, each told
        // through a no-argument call.
        mainData.updateProductOrder(par, new DefaultSubscriber() {
            @Override
            public void onNext(Object o) {
                switch (flag) {
                    case 0:
                        ((ProductOrderView)baseView).updateProductOrder();
                        break;
                    case 1:
                        ((ProductOrderDetailView)baseView).updateProductOrder();
                        break;
                }

            }
        });
    }

    public void getProductOrderById(Map par, int flag) {
        // Flag 0 is the order detail screen and flag 1 the evaluation screen, which needs the
        // order to know what is being rated.
        mainData.getProductOrderById(par, new DefaultSubscriber<ProductOrderRequest>() {
            @Override
            public void onNext(ProductOrderRequest productOrderRequest) {
                switch (flag) {
                    case 0:
                        ((ProductOrderDetailView)baseView).getProductOrderById(productOrderRequest);
                        break;
                    case 1:
                        ((EvaluateMainView)baseView).getProductOrderById(productOrderRequest);
                        break;
                }
            }
        });
    }

    public void getProductOrderReturnById(Map par) {
        // Unlike the other reply types, which come from bean, this one is imported from base.
        mainData.getProductOrderReturnById(par, new DefaultSubscriber<ProductOrderReturnDetail>() {
            @Override
            public void onNext(ProductOrderReturnDetail productOrderReturnDetail) {
                ((ReturnProductOrderDetailView)baseView).getProductOrderReturnById(productOrderReturnDetail);
            }
        });
    }

    public void createOrderReturn(Map par) {
        // The raw reply is passed to RequestReturnView so the return form can react to the result.
        mainData.createOrderReturn(par, new DefaultSubscriber() {
            @Override
            public void onNext(Object o) {
                ((RequestReturnView)baseView).createOrderReturn(o);
            }
        });
    }

    /**
     * The only request taking a String instead of a Map; flag 0 is the return form, 1 the
     * evaluation screen, 2 the person info detail screen.
     */
    public void uploadFile(String par, int flag) {
        mainData.uploadFile(par, new DefaultSubscriber<Resource>() {
            @Override
            public void onNext(Resource resource) {
                switch (flag) {
                    case 0:
                        ((RequestReturnView)baseView).uploadFile(resource);
                        break;
                    case 1:
                        ((EvaluateMainView)baseView).uploadFile(resource);
                        break;
                    case 2:
                        ((PersonInfoDetailView)baseView).uploadFile(resource);
                        break;
                }
            }
        });
    }

    public void updateStayOrder(Map par, int flag) {
        // Flag 0 is the stay order list and flag 1 its detail screen; neither is given the reply.
        mainData.updateStayOrder(par, new DefaultSubscriber() {
            @Override
            public void onNext(Object o) {
                switch (flag) {
                    case 0:
                        ((StayOrderView)baseView).updateStayOrder();
                        break;
                    case 1:
                        ((StayOrderDetailView)baseView).updateStayOrder();
                        break;
                }
            }
        });
    }

    public void getStayOrderListByUser(Map par) {
        // Stay orders for the user go to StayOrderView, which must also implement the other stay
        // order callbacks it is routed.
        mainData.getStayOrderListByUser(par, new DefaultSubscriber<StayOrderListRequest>() {
            @Override
            public void onNext(StayOrderListRequest stayOrderListRequest) {
                ((StayOrderView)baseView).getStayOrderListByUser(stayOrderListRequest);
            }
        });
    }

    public void getStayOrderReturnListByUser(Map par) {
        // Returned stay orders go to their own list screen, StayOrderReturnView.
        mainData.getStayOrderReturnListByUser(par, new DefaultSubscriber<StayOrderReturnListRequest>() {
            @Override
            public void onNext(StayOrderReturnListRequest stayOrderReturnListRequest) {
                ((StayOrderReturnView)baseView).getStayOrderReturnListByUser(stayOrderReturnListRequest);
            }
        });
    }

    public void createStayOrderReturn(Map par, int flag) {
        // Flag 0 is the stay order list and 1 the stay order detail; both receive the raw reply.
        mainData.createStayOrderReturn(par, new DefaultSubscriber() {
            @Override
            public void onNext(Object o) {
                switch (flag) {
                    case 0:
                        ((StayOrderView)baseView).createStayOrderReturn(o);
                        break;
                    case 1:
                        ((StayOrderDetailView)baseView).createStayOrderReturn(o);
                        break;
                }
            }
        });
    }

    public void getStayOrderById(Map par) {
        // The full StayOrderRequest fills the stay order detail screen.
        mainData.getStayOrderById(par, new DefaultSubscriber<StayOrderRequest>() {
            @Override
            public void onNext(StayOrderRequest stayOrderRequest) {
                ((StayOrderDetailView)baseView).getStayOrderById(stayOrderRequest);
            }
        });
    }

    public void getStayOrderReturnById(Map par) {
        // Stay return details go to ReturnStayOrderDetailView, which also handles flag 1 of the
        // stay return update and cancel calls.
        mainData.getStayOrderReturnById(par, new DefaultSubscriber<StayOrderReturnRequest>() {
            @Override
            public void onNext(StayOrderReturnRequest stayOrderReturnRequest) {
                ((ReturnStayOrderDetailView)baseView).getStayOrderReturnById(stayOrderReturnRequest);
            }
        });
    }

    public void getLogByOrderId(Map par) {
        // The order log arrives as StayOrderLogRequest and has a dedicated StayOrderLogView.
        mainData.getLogByOrderId(par, new DefaultSubscriber<StayOrderLogRequest>() {
            @Override
            public void onNext(StayOrderLogRequest stayOrderLogRequest) {
                ((StayOrderLogView)baseView).getLogByOrderId(stayOrderLogRequest);
            }
        });
    }

    public void getTicketOrderByUser(Map par) {
        // Shares TicketOrderListRequest with getTicketOrderReturnByUser; the two differ only in
        // data method and receiving view.
        mainData.getTicketOrderByUser(par, new DefaultSubscriber<TicketOrderListRequest>() {
            @Override
            public void onNext(TicketOrderListRequest ticketOrderListRequest) {
                ((TicketOrderView)baseView).getTicketOrderByUser(ticketOrderListRequest);
            }
        });
    }

    public void getTicketOrderReturnByUser(Map par) {
        // Ticket returns reuse the ticket order list type but go to TicketOrderReturnView.
        mainData.getTicketOrderReturnByUser(par, new DefaultSubscriber<TicketOrderListRequest>() {
            @Override
            public void onNext(TicketOrderListRequest ticketOrderListRequest) {
                ((TicketOrderReturnView)baseView).getTicketOrderReturnByUser(ticketOrderListRequest);
            }
        });
    }

    public void getTicketOrderById(Map par) {
        // The ticket order detail screen, which also receives flag 2 of getTicketResourceById and
        // flag 8 of alipay.
        mainData.getTicketOrderById(par, new DefaultSubscriber<TicketOrderRequest>() {
            @Override
            public void onNext(TicketOrderRequest ticketOrderRequest) {
                ((TicketOrderDetailView)baseView).getTicketOrderById(ticketOrderRequest);
            }
        });
    }

    public void getTicketOrderReturnById(Map par) {
        // The return detail type differs from the list type used for ticket returns.
        mainData.getTicketOrderReturnById(par, new DefaultSubscriber<TicketOrderReturnRequest>() {
            @Override
            public void onNext(TicketOrderReturnRequest ticketOrderReturnRequest) {
                ((ReturnTicketOrderDetailView)baseView).getTicketOrderReturnById(ticketOrderReturnRequest);
            }
        });
    }

    public void setTicketOrderStatus(Map par, int flag) {
        // Status changes report nothing but the arrival of a reply: flag 0 to the ticket order
        // list, 1 to its detail.
        mainData.setTicketOrderStatus(par, new DefaultSubscriber() {
            @Override
            public void onNext(Object o) {
                switch (flag) {
                    case 0:
                        ((TicketOrderView)baseView).setTicketOrderStatus();
                        break;
                    case 1:
                        ((TicketOrderDetailView)baseView).setTicketOrderStatus();
                        break;
                }
            }
        });
    }

    public void addTicketOrderReturn(Map par, int flag) {
        // The raw reply is forwarded; flag 0 is the ticket order list and 1 the ticket order
        // detail.
        mainData.addTicketOrderReturn(par, new DefaultSubscriber() {
            @Override
            public void onNext(Object o) {
                switch (flag) {
                    case 0:
                        ((TicketOrderView)baseView).addTicketOrderReturn(o);
                        break;
                    case 1:
                        ((TicketOrderDetailView)baseView).addTicketOrderReturn(o);
                        break;
                }
            }
        });
    }

    public void getProductOrderReturnListByUser(Map par) {
        // Product returns for the user come as one ProductOrderReturnRequest to the return list
        // screen.
        mainData.getProductOrderReturnListByUser(par, new DefaultSubscriber<ProductOrderReturnRequest>() {
            @Override
            public void onNext(ProductOrderReturnRequest productOrderReturnRequest) {
                ((ProductOrderReturnView)baseView).getProductOrderReturnListByUser(productOrderReturnRequest);
            }
        });
    }

    public void updateProductReturnOrder(Map par, int flag) {
        // This and the product return cancel below share one routing: flag 0 is the return list, 1
        // the return detail.
        mainData.updateProductReturnOrder(par, new DefaultSubscriber() {
            @Override
            public void onNext(Object o) {
                switch (flag) {
                    case 0:
                        ((ProductOrderReturnView)baseView).updateProductReturnOrder();
                        break;
                    case 1:
                        ((ReturnProductOrderDetailView)baseView).updateProductReturnOrder();
                        break;
                }
            }
        });
    }

    public void setTicketOrderReturnStatus(Map par, int flag) {
        // Ticket return status uses the same list/detail flag pair as cancelTicketOrderReturn
        // below.
        mainData.setTicketOrderReturnStatus(par, new DefaultSubscriber() {
            @Override
            public void onNext(Object o) {
                switch (flag) {
                    case 0:
                        ((TicketOrderReturnView)baseView).setTicketOrderReturnStatus();
                        break;
                    case 1:
                        ((ReturnTicketOrderDetailView)baseView).setTicketOrderReturnStatus();
                        break;
                }
            }
        });
    }

    public void cancelProductReturnOrder(Map par, int flag) {
        // Cancellation gives the view no reply data, only a no-argument call.
        mainData.cancelProductReturnOrder(par, new DefaultSubscriber() {
            @Override
            public void onNext(Object o) {
                switch (flag) {
                    case 0:
                        ((ProductOrderReturnView)baseView).cancelProductReturnOrder();
                        break;
                    case 1:
                        ((ReturnProductOrderDetailView)baseView).cancelProductReturnOrder();
                        break;
                }
            }
        });
    }

    public void cancelTicketOrderReturn(Map par, int flag) {
        // Flag 0 is the ticket return list and 1 the ticket return detail.
        mainData.cancelTicketOrderReturn(par, new DefaultSubscriber() {
            @Override
            public void onNext(Object o) {
                switch (flag) {
                    case 0:
                        ((TicketOrderReturnView)baseView).cancelTicketOrderReturn();
                        break;
                    case 1:
                        ((ReturnTicketOrderDetailView)baseView).cancelTicketOrderReturn();
                        break;
                }
            }
        });
    }

    public void updateStayOrderReturn(Map par, int flag) {
        // Stay return updates follow the same pattern: flag 0 the return list, 1 the return
        // detail, reply dropped.
        mainData.updateStayOrderReturn(par, new DefaultSubscriber() {
            @Override
            public void onNext(Object o) {
                switch (flag) {
                    case 0:
                        ((StayOrderReturnView)baseView).updateStayOrderReturn();
                        break;
                    case 1:
                        ((ReturnStayOrderDetailView)baseView).updateStayOrderReturn();
                        break;
                }
            }
        });
    }

    public void cancelStayOrderReturn(Map par, int flag) {
        // Same routing as updateStayOrderReturn, so one screen can offer both actions with one
        // flag value.
        mainData.cancelStayOrderReturn(par, new DefaultSubscriber() {
            @Override
            public void onNext(Object o) {
                switch (flag) {
                    case 0:
                        ((StayOrderReturnView)baseView).cancelStayOrderReturn();
                        break;
                    case 1:
                        ((ReturnStayOrderDetailView)baseView).cancelStayOrderReturn();
                        break;
                }
            }
        });
    }

    public void getRouteList(Map par) {
        // Routes and POIs both feed GuidMainView through separate callbacks.
        mainData.getRouteList(par, new DefaultSubscriber<RouteListRequest>() {
            @Override
            public void onNext(RouteListRequest routeListRequest) {
                ((GuidMainView)baseView).getRouteList(routeListRequest);
            }
        });
    }

    public void getPoiList(Map par) {
        // The POI list goes to the same guide screen as the routes; a single POI comes from
        // getPoiById.
        mainData.getPoiList(par, new DefaultSubscriber<PoiListRequest>() {
            @Override
            public void onNext(PoiListRequest poiListRequest) {
                ((GuidMainView)baseView).getPoiList(poiListRequest);
            }
        });
    }

    public void updateUserInfo(Map par) {
        // Only PersonInfoDetailView is told, and without the reply, so it must reload or trust its
        // own edits.
        mainData.updateUserInfo(par, new DefaultSubscriber() {
            @Override
            public void onNext(Object o) {
                ((PersonInfoDetailView)baseView).updateUserInfo();
            }
        });
    }

    public void logout(Map par) {
        // SetMainView is notified with no argument, so clearing local login state must happen in
        // the view.
        mainData.logout(par, new DefaultSubscriber() {
            @Override
            public void onNext(Object o) {
                ((SetMainView)baseView).logout();
            }
        });
    }

    public void getBackgroundList(Map par) {
        // Opening screen backgrounds reuse CarouselRequest, the same type as the carousel and
        // login image calls.
        mainData.getBackgroundList(par, new DefaultSubscriber<CarouselRequest>() {
            @Override
            public void onNext(CarouselRequest carouselRequest) {
                ((OpenMainView)baseView).getBackgroundList(carouselRequest);
            }
        });
    }

    public void getPoiById(Map par) {
        // A single POI goes to its detail screen as PoiRequest.
        mainData.getPoiById(par, new DefaultSubscriber<PoiRequest>() {
            @Override
            public void onNext(PoiRequest poiRequest) {
                ((PoiDetailView)baseView).getPoiById(poiRequest);
            }
        });
    }

    public void weixinBind(Map par) {
        // The Weixin and Weibo bind calls both report to the settings screen, each through its own
        // view method.
        mainData.weixinBind(par, new DefaultSubscriber() {
            @Override
            public void onNext(Object o) {
                ((SetMainView)baseView).weixinBind();
            }
        });
    }

    public void weiboBind(Map par) {
        // Same pattern as weixinBind with the Weibo data method and view callback.
        mainData.weiboBind(par, new DefaultSubscriber() {
            @Override
            public void onNext(Object o) {
                ((SetMainView)baseView).weiboBind();
            }
        });
    }

    /**
     * The view is cast to TextView here, so only a view implementing that interface can use this
     * method.
     */
    public void text(Map par) {
        // It shares the data call with getProductInfo, so both get the same response type,
        // ProductInfoRequest.
        mainData.getProductInfo(par, new DefaultSubscriber<ProductInfoRequest>() {
            @Override
            public void onNext(ProductInfoRequest productRequest) {
                ((TextView)baseView).getProductInfo(productRequest);
            }
        });
    }

    public void getLoginBg(Map par, int flag) {
        // Flag 0 is the login screen, 1 password reset, 2 registration; note this order differs
        // from getSmsCode, where 0 means registration.
        mainData.getLoginBg(par, new DefaultSubscriber<CarouselRequest>() {
            @Override
            public void onNext(CarouselRequest carouselRequest) {
                switch (flag) {
                    case 0:
                        ((LoginView)baseView).getLoginBg(carouselRequest);
                        break;
                    case 1:
                        ((ForgetView)baseView).getLoginBg(carouselRequest);
                        break;
                    case 2:
                        ((RegisterView)baseView).getLoginBg(carouselRequest);
                        break;
                }
            }
        });
    }

    public void getCustomPhone(Map par, int flag) {
        // Flag 0 is the person info screen and 1 the stay order form.
        mainData.getCustomPhone(par, new DefaultSubscriber<CustomRequest>() {
            @Override
            public void onNext(CustomRequest customRequest) {
                switch (flag) {
                    case 0:
                        ((PersonInfoView)baseView).getCustomPhone(customRequest);
                        break;
                    case 1:
                        ((MakeStayOrderView)baseView).getCustomPhone(customRequest);
                        break;
                }
            }
        });
    }

    public void bindPhone(Map par) {
        // The typed PhoneBindRequest reply lets PhoneBindView check the result, unlike the bind
        // calls that reply with nothing.
        mainData.bindPhone(par, new DefaultSubscriber<PhoneBindRequest>() {
            @Override
            public void onNext(PhoneBindRequest phoneBindRequest) {
                ((PhoneBindView)baseView).bindPhone(phoneBindRequest);
            }
        });
    }

    public void getInformationById(Map par) {
        // A single information item goes to its detail screen; the list comes from
        // getInformationList.
        mainData.getInformationById(par, new DefaultSubscriber<InformationRequest>() {
            @Override
            public void onNext(InformationRequest informationRequest) {
                ((InformationDetailView)baseView).getInformationById(informationRequest);
            }
        });
    }
}
