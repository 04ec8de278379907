/*
 * Declares, for Retrofit, the client's set of backend calls: every method is a POST whose path has
 * no leading slash, so it is resolved under the base URL of the Retrofit instance that builds this
 * interface. All methods but the upload send their inputs as form fields taken from a map the
 * caller builds. Each one returns an RxJava 1 Observable that emits the body parsed into a
 * ResponseData envelope. The methods share no state, but several name the same result bean, so
 * changing such a bean changes how every call that uses it is parsed.
 */
package http;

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

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

/**
 * Plain Observable and rx.Observable below name the same class through the rx.Observable import,
 * so the two spellings mean the same thing. Returning it needs an RxJava 1 call adapter on the
 * Retrofit instance. With Retrofit's adapter, the request is sent when the Observable is
 * subscribed, not when the method is called.
 */
public interface MainInterface {
    @FormUrlEncoded
    @POST("user/loginByApp")
    rx.Observable<ResponseData<LoginRequest>> login(@FieldMap Map<String, Object> map);

    /**
     * Declared with a raw ResponseData, like every other call without a type argument, so the
     * converter gets no payload type and no data bean is built for these results.
     */
    @FormUrlEncoded
    @POST("user/logout")
    Observable<ResponseData> logout(@FieldMap Map<String, Object> map);

    /**
     * Returns the same LoginRequest bean as login, loginByWeibo and weixinLogin, so all four
     * sign-in routes hand back one shape.
     */
    @FormUrlEncoded
    @POST("user/registerByPhone")
    rx.Observable<ResponseData<LoginRequest>> registerByPhone(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("user/bindPhone")
    rx.Observable<ResponseData<PhoneBindRequest>> bindPhone(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("third/getSmsCode")
    rx.Observable<ResponseData> getSmsCode(@FieldMap Map<String, Object> map);

    @Multipart
    @POST("third/uploadFile")
    Observable<ResponseData<Resource>> uploadFile(@Part("path") RequestBody requestBody, @Part MultipartBody.Part part);

    /**
     * getLoginBg, getBackgroundList and getCarousel post to different paths but all parse into
     * CarouselRequest.
     */
    @FormUrlEncoded
    @POST("carousel/getLoginBg")
    Observable<ResponseData<CarouselRequest>> getLoginBg(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("carousel/getCustomPhone")
    Observable<ResponseData<CustomRequest>> getCustomPhone(@FieldMap Map<String, Object> map);

    /**
     * UserRequest is imported from the adapter package rather than bean, unlike the other result
     * types in this interface.
     */
    @FormUrlEncoded
    @POST("user/getUserInfo")
    Observable<ResponseData<UserRequest>> getUserInfo(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("user/updateUserInfo")
    rx.Observable<ResponseData> updateUserInfo(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("address/addOrUpdateAddress")
    rx.Observable<ResponseData> addOrUpdateAddress(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("address/deleteAddress")
    rx.Observable<ResponseData> deleteAddress(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("address/getAddressList")
    rx.Observable<ResponseData<AddressList>> getAddressList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("user/modifyPasswordUser")
    rx.Observable<ResponseData> modifyPasswordUser(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("carousel/getBackgroundList")
    Observable<ResponseData<CarouselRequest>> getBackgroundList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("route/getRouteList")
    Observable<ResponseData<RouteListRequest>> getRouteList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("poi/getPoiList")
    Observable<ResponseData<PoiListRequest>> getPoiList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("poi/getPoiById")
    Observable<ResponseData<PoiRequest>> getPoiById(@FieldMap Map<String, Object> map);

    /**
     * getPoiById, getNestestPoi and getNestestPoiFromMe all return PoiRequest. The two
     * nearest-point declarations differ only in name and in path prefix, stay versus third.
     */
    @FormUrlEncoded
    @POST("stay/getNestestPoi")
    Observable<ResponseData<PoiRequest>> getNestestPoi(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("third/getNestestPoiFromMe")
    Observable<ResponseData<PoiRequest>> getNestestPoiFromMe(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("information/getInformationList")
    Observable<ResponseData<InformationListRequest>> getInformationList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("information/getInformationById")
    Observable<ResponseData<InformationRequest>> getInformationById(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("stay/getStayInfo")
    Observable<ResponseData<StayInfoRequest>> getStayInfo(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("third/loginByWeibo")
    Observable<ResponseData<LoginRequest>> loginByWeibo(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("evaluation/getEvaluationListByProductId")
    rx.Observable<ResponseData<EvaluationRequest>> getEvaluationListByProductId(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("evaluation/addEvaluations")
    rx.Observable<ResponseData> addEvaluations(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("carousel/getCarouselByUser")
    rx.Observable<ResponseData<CarouselRequest>> getCarousel(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("stay/getStayList")
    rx.Observable<ResponseData<StayRequest>> getStayList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("third/weixinLogin")
    rx.Observable<ResponseData<LoginRequest>> weixinLogin(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("template/getTemplateList")
    rx.Observable<ResponseData<TemplateRequest>> getTemplateList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("shopping/addOrUpdateShoppingCart")
    rx.Observable<ResponseData> addOrUpdateShoppingCart(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("shopping/getShoppingCart")
    rx.Observable<ResponseData<CartRequest>> getShoppingCart(@FieldMap Map<String, Object> map);

    /**
     * shoppingDelete posts to shopping/delete and, like addOrUpdateShoppingCart, returns only the
     * raw envelope. Only getShoppingCart parses cart contents, into CartRequest.
     */
    @FormUrlEncoded
    @POST("shopping/delete")
    rx.Observable<ResponseData> shoppingDelete(@FieldMap Map<String, Object> map);

    /**
     * getProductList and getProductRecommendList share ProductRequest, so the two lists parse the
     * same way.
     */
    @FormUrlEncoded
    @POST("product/getProductList")
    rx.Observable<ResponseData<ProductRequest>> getProductList(@FieldMap Map<String, Object> map);

    /**
     * The result is ProductInfoRequest, not the list model ProductRequest used by getProductList and
     * getProductRecommendList; a single product is parsed into a different bean.
     */
    @FormUrlEncoded
    @POST("product/getProductInfoByUser")
    rx.Observable<ResponseData<ProductInfoRequest>> getProductInfo(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("product/getProductTypeList")
    rx.Observable<ResponseData<ProductTypeRequest>> getProductTypeList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("product/getProductRecommendList")
    rx.Observable<ResponseData<ProductRequest>> getProductRecommendList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("third/weiboBind")
    rx.Observable<ResponseData> weiboBind(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("third/weixinBind")
    rx.Observable<ResponseData> weixinBind(@FieldMap Map<String, Object> map);

    /**
     * addOrder, addStayOrder and addTicketOrder all parse into IdRequest, the one result bean
     * shared across the product, stay and ticket order kinds.
     */
    @FormUrlEncoded
    @POST("product_order/addOrder")
    rx.Observable<ResponseData<IdRequest>> addOrder(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("product_order/updateProductOrder")
    rx.Observable<ResponseData> updateProductOrder(@FieldMap Map<String, Object> map);

    /**
     * checkDeliveryFree returns DeliveryRequest, its own bean, rather than the raw envelope used
     * by updateProductOrder.
     */
    @FormUrlEncoded
    @POST("product_order/checkDeliveryFree")
    rx.Observable<ResponseData<DeliveryRequest>> checkDeliveryFree(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("product_order/getProductOrderById")
    rx.Observable<ResponseData<ProductOrderRequest>> getProductOrderById(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("product_order/getProductOrderListByUser")
    rx.Observable<ResponseData<ProductOrderListRequest>> getProductOrderListByUser(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("product_order_return/createOrderReturn")
    rx.Observable<ResponseData> createOrderReturn(@FieldMap Map<String, Object> map);

    /**
     * ProductOrderReturnDetail comes from the base package and is used only here. The product
     * return list call parses into ProductOrderReturnRequest instead.
     */
    @FormUrlEncoded
    @POST("product_order_return/getProductOrderReturnById")
    rx.Observable<ResponseData<ProductOrderReturnDetail>> getProductOrderReturnById(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("product_order_return/updateProductReturnOrder")
    rx.Observable<ResponseData> updateProductReturnOrder(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("product_order_return/cancelProductReturnOrder")
    rx.Observable<ResponseData> cancelProductReturnOrder(@FieldMap Map<String, Object> map);

    /**
     * The naming runs the other way for stay returns: there, StayOrderReturnRequest is the
     * single-return bean and StayOrderReturnListRequest is the list bean.
     */
    @FormUrlEncoded
    @POST("product_order_return/getProductOrderReturnListByUser")
    rx.Observable<ResponseData<ProductOrderReturnRequest>> getProductOrderReturnListByUser(@FieldMap Map<String, Object> map);

    /**
     * alipay is a form POST like the rest, and its reply is parsed into AlipayRequest. Nothing in
     * this interface goes beyond that HTTP call.
     */
    @FormUrlEncoded
    @POST("third/alipay")
    rx.Observable<ResponseData<AlipayRequest>> alipay(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("stay_order/addStayOrder")
    rx.Observable<ResponseData<IdRequest>> addStayOrder(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("stay_order/updateStayOrder")
    rx.Observable<ResponseData> updateStayOrder(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("stay_order/getStayOrderById")
    rx.Observable<ResponseData<StayOrderRequest>> getStayOrderById(@FieldMap Map<String, Object> map);

    /**
     * getLogByOrderId sits under stay_order and parses into StayOrderLogRequest. It is the only
     * log call declared here.
     */
    @FormUrlEncoded
    @POST("stay_order/getLogByOrderId")
    rx.Observable<ResponseData<StayOrderLogRequest>> getLogByOrderId(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("stay_order/getStayOrderListByUser")
    rx.Observable<ResponseData<StayOrderListRequest>> getStayOrderListByUser(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("stay_order_return/createStayOrderReturn")
    rx.Observable<ResponseData> createStayOrderReturn(@FieldMap Map<String, Object> map);

    /**
     * The single-return bean here is StayOrderReturnRequest, while the product side uses
     * ProductOrderReturnDetail, so the two return flows do not share a bean.
     */
    @FormUrlEncoded
    @POST("stay_order_return/getStayOrderReturnById")
    rx.Observable<ResponseData<StayOrderReturnRequest>> getStayOrderReturnById(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("stay_order_return/updateStayOrderReturn")
    rx.Observable<ResponseData> updateStayOrderReturn(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("stay_order_return/cancelStayOrderReturn")
    rx.Observable<ResponseData> cancelStayOrderReturn(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("stay_order_return/getStayOrderReturnListByUser")
    rx.Observable<ResponseData<StayOrderReturnListRequest>> getStayOrderReturnListByUser(@FieldMap Map<String, Object> map);

    /**
     * getTicketListByUser and setTicketSaledList both parse into TicketRequest, so a change to
     * that bean affects both calls.
     */
    @FormUrlEncoded
    @POST("ticket/getTicketListByUser")
    rx.Observable<ResponseData<TicketRequest>> getTicketListByUser(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("ticket/getTicketById")
    rx.Observable<ResponseData<TicketDetailRequest>> getTicketById(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("ticket_order/addTicketOrder")
    rx.Observable<ResponseData<IdRequest>> addTicketOrder(@FieldMap Map<String, Object> map);

    /**
     * getTicketOrderByUser and getTicketOrderReturnByUser share TicketOrderListRequest, while the
     * single lookups use separate beans, TicketOrderRequest and TicketOrderReturnRequest.
     */
    @FormUrlEncoded
    @POST("ticket_order/getTicketOrderByUser")
    rx.Observable<ResponseData<TicketOrderListRequest>> getTicketOrderByUser(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("ticket_order/getTicketOrderById")
    rx.Observable<ResponseData<TicketOrderRequest>> getTicketOrderById(@FieldMap Map<String, Object> map);

    /**
     * Unlike getTicketById, which parses into TicketDetailRequest, this call is under ticket and
     * returns TicketResourceRequest.
     */
    @FormUrlEncoded
    @POST("ticket/getTicketResourceById")
    rx.Observable<ResponseData<TicketResourceRequest>> getTicketResourceById(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("ticket_order/getTicketOrderReturnByUser")
    rx.Observable<ResponseData<TicketOrderListRequest>> getTicketOrderReturnByUser(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("ticket_order/getTicketOrderReturnById")
    rx.Observable<ResponseData<TicketOrderReturnRequest>> getTicketOrderReturnById(@FieldMap Map<String, Object> map);

    /**
     * addTicketOrderReturn returns only the raw envelope, unlike addTicketOrder, which returns an
     * IdRequest.
     */
    @FormUrlEncoded
    @POST("ticket_order/addTicketOrderReturn")
    rx.Observable<ResponseData> addTicketOrderReturn(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("ticket_order/cancelTicketOrderReturn")
    rx.Observable<ResponseData> cancelTicketOrderReturn(@FieldMap Map<String, Object> map);

    /**
     * The two ticket status setters post to different paths under ticket_order, one for returns
     * and one for orders. Both return the raw envelope.
     */
    @FormUrlEncoded
    @POST("ticket_order/setTicketOrderReturnStatus")
    rx.Observable<ResponseData> setTicketOrderReturnStatus(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("ticket_order/setTicketOrderStatus")
    rx.Observable<ResponseData> setTicketOrderStatus(@FieldMap Map<String, Object> map);

    /**
     * Despite the set prefix, this call returns a TicketRequest payload, the same bean as
     * getTicketListByUser, rather than the raw envelope the other setters return.
     */
    @FormUrlEncoded
    @POST("ticket/setTicketSaledList")
    rx.Observable<ResponseData<TicketRequest>> setTicketSaledList(@FieldMap Map<String, Object> map);

}
