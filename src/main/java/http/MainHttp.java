/*
 * Wraps each server endpoint of MainInterface in a void method. Each method takes the request
 * parameters as a Map (a file path for uploadFile) plus a Subscriber. Every call builds its
 * observable from the service proxy made in the constructor, passes it through
 * RxUtils.toSubscribe, composes a new error-checking transformer and subscribes at once. Results
 * and errors therefore reach only the Subscriber given. Since nothing is returned, cancelling goes
 * through that Subscriber's own unsubscribe.
 */
package http;

import coder.mylibrary.base.RetrofitAsyncTask;
import coder.mylibrary.util.RxUtils;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;

public class MainHttp {
    /**
     * Service proxy created once per MainHttp and shared by every endpoint method; nothing
     * reassigns it after the constructor.
     */
    private MainInterface mainInterface;

    public MainHttp() {
        // Every endpoint method dereferences mainInterface, so this creation must complete before
        // any call. Each new MainHttp makes its own proxy.
        mainInterface = RetrofitAsyncTask.getInstance().getRetrofit().create(MainInterface.class);
    }

    /**
     * The caller's map goes to MainInterface unchanged as the request parameters. With raw Map and
     * Subscriber types, nothing is type-checked at compile time, so the Subscriber must accept
     * whatever the transformer emits.
     */
    public void register(Map map, Subscriber subscriber) {
        RxUtils.toSubscribe(mainInterface.registerByPhone(map)).compose(new ErrorCheckerTransformer()).subscribe(subscriber);
    }

    /**
     * Same pipeline as register. A new ErrorCheckerTransformer is built per call, so no
     * transformer instance is shared between two requests.
     */
    public void getSmsCode(Map map, Subscriber subscriber) {
        RxUtils.toSubscribe(mainInterface.getSmsCode(map)).compose(new ErrorCheckerTransformer()).subscribe(subscriber);
    }

    /**
     * Password sign-in. loginByWeibo and weixinLogin go through the identical
     * toSubscribe-compose-subscribe chain, so all three sign-in routes report failures to their
     * subscribers the same way.
     */
    public void login(Map map, Subscriber subscriber) {
        RxUtils.toSubscribe(mainInterface.login(map)).compose(new ErrorCheckerTransformer()).subscribe(subscriber);
    }

    /**
     * Each home-screen call such as this, getProductTypeList and getProductRecommendList
     * subscribes separately. Nothing here orders them against each other or combines their
     * results.
     */
    public void getCarousel(Map map, Subscriber subscriber) {
        RxUtils.toSubscribe(mainInterface.getCarousel(map)).compose(new ErrorCheckerTransformer()).subscribe(subscriber);
    }

    public void getProductTypeList(Map map, Subscriber subscriber) {
        RxUtils.toSubscribe(mainInterface.getProductTypeList(map)).compose(new ErrorCheckerTransformer()).subscribe(subscriber);
    }

    public void getProductRecommendList(Map map, Subscriber subscriber) {
        RxUtils.toSubscribe(mainInterface.getProductRecommendList(map)).compose(new ErrorCheckerTransformer()).subscribe(subscriber);
    }

    /**
     * This class adds no keys of its own, unlike GoogleHttp.getGeo, which writes a "key" entry.
     * Whatever paging or filter keys the endpoint needs must already be in the map.
     */
    public void getProductList(Map map, Subscriber subscriber) {
        RxUtils.toSubscribe(mainInterface.getProductList(map)).compose(new ErrorCheckerTransformer()).subscribe(subscriber);
    }

    /**
     * Nothing is cached here: asking twice for the same product with the same map sends two
     * requests and calls each subscriber separately.
     */
    public void getProductInfo(Map map, Subscriber subscriber) {
        RxUtils.toSubscribe(mainInterface.getProductInfo(map)).compose(new ErrorCheckerTransformer()).subscribe(subscriber);
    }

    public void getEvaluationListByProductId(Map map, Subscriber subscriber) {
        // This is the only endpoint that uses ErrorCheckerResponseDataTransformer instead of
        // ErrorCheckerTransformer: the same check, but the subscriber gets the whole envelope
        // (the evaluation list shows its total).
        RxUtils.toSubscribe(mainInterface.getEvaluationListByProductId(map)).compose(new ErrorCheckerResponseDataTransformer()).subscribe(subscriber);
    }

    /**
     * Address calls (list, addOrUpdateAddress, deleteAddress) are independent. After an add or
     * delete, a screen must call getAddressList again itself to see the new list.
     */
    public void getAddressList(Map map, Subscriber subscriber) {
        RxUtils.toSubscribe(mainInterface.getAddressList(map)).compose(new ErrorCheckerTransformer()).subscribe(subscriber);
    }

    public void addEvaluations(Map map, Subscriber subscriber) {
        RxUtils.toSubscribe(mainInterface.addEvaluations(map)).compose(new ErrorCheckerTransformer()).subscribe(subscriber);
    }

    /**
     * The map is sent as is. Calling twice with the same map issues two requests, since nothing
     * here deduplicates or debounces.
     */
    public void addOrUpdateShoppingCart(Map map, Subscriber subscriber) {
        RxUtils.toSubscribe(mainInterface.addOrUpdateShoppingCart(map)).compose(new ErrorCheckerTransformer()).subscribe(subscriber);
    }

    public void getShoppingCart(Map map, Subscriber subscriber) {
        RxUtils.toSubscribe(mainInterface.getShoppingCart(map)).compose(new ErrorCheckerTransformer()).subscribe(subscriber);
    }

    /**
     * Same pipeline; whatever identifies the entries to delete must already be in the map under
     * the keys the endpoint expects.
     */
    public void shoppingDelete(Map map, Subscriber subscriber) {
        RxUtils.toSubscribe(mainInterface.shoppingDelete(map)).compose(new ErrorCheckerTransformer()).subscribe(subscriber);
    }

    /**
     * Only issues the request; any decision about delivery cost is left to the subscriber that
     * reads the result.
     */
    public void checkDeliveryFree(Map map, Subscriber subscriber) {
        RxUtils.toSubscribe(mainInterface.checkDeliveryFree(map)).compose(new ErrorCheckerTransformer()).subscribe(subscriber);
    }

    public void addOrUpdateAddress(Map map, Subscriber subscriber) {
        RxUtils.toSubscribe(mainInterface.addOrUpdateAddress(map)).compose(new ErrorCheckerTransformer()).subscribe(subscriber);
    }

    public void deleteAddress(Map map, Subscriber subscriber) {
        RxUtils.toSubscribe(mainInterface.deleteAddress(map)).compose(new ErrorCheckerTransformer()).subscribe(subscriber);
    }

    public void getTemplateList(Map map, Subscriber subscriber) {
        RxUtils.toSubscribe(mainInterface.getTemplateList(map)).compose(new ErrorCheckerTransformer()).subscribe(subscriber);
    }

    /**
     * Order creation, like addTicketOrder and addStayOrder, gets no retry from this class. A
     * failed request reaches the subscriber once and is not reissued here.
     */
    public void addOrder(Map map, Subscriber subscriber) {
        RxUtils.toSubscribe(mainInterface.addOrder(map)).compose(new ErrorCheckerTransformer()).subscribe(subscriber);
    }

    public void getTicketListByUser(Map map, Subscriber subscriber) {
        RxUtils.toSubscribe(mainInterface.getTicketListByUser(map)).compose(new ErrorCheckerTransformer()).subscribe(subscriber);
    }

    public void setTicketSaledList(Map map, Subscriber subscriber) {
        RxUtils.toSubscribe(mainInterface.setTicketSaledList(map)).compose(new ErrorCheckerTransformer()).subscribe(subscriber);
    }

    /**
     * Same chain as the other calls; the subscriber receives whatever the transformer passes on
     * from this response and must act on it itself.
     */
    public void alipay(Map map, Subscriber subscriber) {
        RxUtils.toSubscribe(mainInterface.alipay(map)).compose(new ErrorCheckerTransformer()).subscribe(subscriber);
    }

    /**
     * Third-party sign-in; weiboBind below is the matching call for linking an already signed-in
     * account.
     */
    public void loginByWeibo(Map map, Subscriber subscriber) {
        RxUtils.toSubscribe(mainInterface.loginByWeibo(map)).compose(new ErrorCheckerTransformer()).subscribe(subscriber);
    }

    public void weixinLogin(Map map, Subscriber subscriber) {
        RxUtils.toSubscribe(mainInterface.weixinLogin(map)).compose(new ErrorCheckerTransformer()).subscribe(subscriber);
    }

    public void getTicketById(Map map, Subscriber subscriber) {
        RxUtils.toSubscribe(mainInterface.getTicketById(map)).compose(new ErrorCheckerTransformer()).subscribe(subscriber);
    }

    public void getTicketResourceById(Map map, Subscriber subscriber) {
        RxUtils.toSubscribe(mainInterface.getTicketResourceById(map)).compose(new ErrorCheckerTransformer()).subscribe(subscriber);
    }

    public void addTicketOrder(Map map, Subscriber subscriber) {
        RxUtils.toSubscribe(mainInterface.addTicketOrder(map)).compose(new ErrorCheckerTransformer()).subscribe(subscriber);
    }

    /**
     * Lodging calls (getStayList, getStayInfo, addStayOrder and the stay order and return calls
     * further down) use the same ErrorCheckerTransformer chain as product calls.
     */
    public void getStayList(Map map, Subscriber subscriber) {
        RxUtils.toSubscribe(mainInterface.getStayList(map)).compose(new ErrorCheckerTransformer()).subscribe(subscriber);
    }

    public void getStayInfo(Map map, Subscriber subscriber) {
        RxUtils.toSubscribe(mainInterface.getStayInfo(map)).compose(new ErrorCheckerTransformer()).subscribe(subscriber);
    }

    /**
     * getNestestPoi and getNestestPoiFromMe are separate endpoints; each just forwards its own
     * map, so any position values must be put in the map by the caller.
     */
    public void getNestestPoi(Map map, Subscriber subscriber) {
        RxUtils.toSubscribe(mainInterface.getNestestPoi(map)).compose(new ErrorCheckerTransformer()).subscribe(subscriber);
    }

    public void getNestestPoiFromMe(Map map, Subscriber subscriber) {
        RxUtils.toSubscribe(mainInterface.getNestestPoiFromMe(map)).compose(new ErrorCheckerTransformer()).subscribe(subscriber);
    }

    public void addStayOrder(Map map, Subscriber subscriber) {
        RxUtils.toSubscribe(mainInterface.addStayOrder(map)).compose(new ErrorCheckerTransformer()).subscribe(subscriber);
    }

    public void getUserInfo(Map map, Subscriber subscriber) {
        RxUtils.toSubscribe(mainInterface.getUserInfo(map)).compose(new ErrorCheckerTransformer()).subscribe(subscriber);
    }

    public void getInformationList(Map map, Subscriber subscriber) {
        RxUtils.toSubscribe(mainInterface.getInformationList(map)).compose(new ErrorCheckerTransformer()).subscribe(subscriber);
    }

    /**
     * Product order lifecycle calls (list, updateProductOrder, getProductOrderById and the return
     * calls) each issue one request. Nothing here checks an order's state before sending.
     */
    public void getProductOrderListByUser(Map map, Subscriber subscriber) {
        RxUtils.toSubscribe(mainInterface.getProductOrderListByUser(map)).compose(new ErrorCheckerTransformer()).subscribe(subscriber);
    }

    public void updateProductOrder(Map map, Subscriber subscriber) {
        RxUtils.toSubscribe(mainInterface.updateProductOrder(map)).compose(new ErrorCheckerTransformer()).subscribe(subscriber);
    }

    public void getProductOrderById(Map map, Subscriber subscriber) {
        RxUtils.toSubscribe(mainInterface.getProductOrderById(map)).compose(new ErrorCheckerTransformer()).subscribe(subscriber);
    }

    public void getProductOrderReturnById(Map map, Subscriber subscriber) {
        RxUtils.toSubscribe(mainInterface.getProductOrderReturnById(map)).compose(new ErrorCheckerTransformer()).subscribe(subscriber);
    }

    public void createOrderReturn(Map map, Subscriber subscriber) {
        RxUtils.toSubscribe(mainInterface.createOrderReturn(map)).compose(new ErrorCheckerTransformer()).subscribe(subscriber);
    }

    /**
     * Unlike every other method, this one builds the request parts itself. It sends two bodies,
     * the file as a multipart part and the original path as plain text, to
     * MainInterface.uploadFile.
     */
    public void uploadFile(String filePath, Subscriber subscriber) {
        // new File does not touch the disk. A missing path is only noticed when OkHttp reads the
        // file while writing the request, so the failure reaches the subscriber instead of
        // throwing here.
        File file = new File(filePath);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // "img" is the form field name the server receives. file.getName() drops the directories,
        // e.g. /sdcard/a/photo.jpg is sent with filename photo.jpg.
        MultipartBody.Part body = MultipartBody.Part.createFormData("img", file.getName(), requestBody);
        // The full path string, e.g. /sdcard/a/photo.jpg, travels as a separate text/plain body
        // next to the file part.
        RequestBody path = RequestBody.create(MediaType.parse("text/plain"), filePath);
        // Parts are passed as (path, body), matching MainInterface.uploadFile's parameter order;
        // swapping them here would not type-check only by luck, as both are request bodies of
        // different classes.
        RxUtils.toSubscribe(mainInterface.uploadFile(path, body)).compose(new ErrorCheckerTransformer()).subscribe(subscriber);
    }

    /**
     * Stay order changes, like product ones, are plain forwarding calls; the map decides which
     * order and what change.
     */
    public void updateStayOrder(Map map, Subscriber subscriber) {
        RxUtils.toSubscribe(mainInterface.updateStayOrder(map)).compose(new ErrorCheckerTransformer()).subscribe(subscriber);
    }

    public void getStayOrderListByUser(Map map, Subscriber subscriber) {
        RxUtils.toSubscribe(mainInterface.getStayOrderListByUser(map)).compose(new ErrorCheckerTransformer()).subscribe(subscriber);
    }

    public void getStayOrderReturnListByUser(Map map, Subscriber subscriber) {
        RxUtils.toSubscribe(mainInterface.getStayOrderReturnListByUser(map)).compose(new ErrorCheckerTransformer()).subscribe(subscriber);
    }

    /**
     * Return requests for stays, products (createOrderReturn) and tickets (addTicketOrderReturn)
     * are separate endpoints with separate maps; none shares parameters with another here.
     */
    public void createStayOrderReturn(Map map, Subscriber subscriber) {
        RxUtils.toSubscribe(mainInterface.createStayOrderReturn(map)).compose(new ErrorCheckerTransformer()).subscribe(subscriber);
    }

    public void getStayOrderById(Map map, Subscriber subscriber) {
        RxUtils.toSubscribe(mainInterface.getStayOrderById(map)).compose(new ErrorCheckerTransformer()).subscribe(subscriber);
    }

    public void getStayOrderReturnById(Map map, Subscriber subscriber) {
        RxUtils.toSubscribe(mainInterface.getStayOrderReturnById(map)).compose(new ErrorCheckerTransformer()).subscribe(subscriber);
    }

    public void getLogByOrderId(Map map, Subscriber subscriber) {
        RxUtils.toSubscribe(mainInterface.getLogByOrderId(map)).compose(new ErrorCheckerTransformer()).subscribe(subscriber);
    }

    /**
     * Ticket order calls mirror the stay and product ones: list, status change, return, lookup by
     * id, each forwarded with the caller's map.
     */
    public void getTicketOrderByUser(Map map, Subscriber subscriber) {
        RxUtils.toSubscribe(mainInterface.getTicketOrderByUser(map)).compose(new ErrorCheckerTransformer()).subscribe(subscriber);
    }

    public void getTicketOrderReturnByUser(Map map, Subscriber subscriber) {
        RxUtils.toSubscribe(mainInterface.getTicketOrderReturnByUser(map)).compose(new ErrorCheckerTransformer()).subscribe(subscriber);
    }

    public void setTicketOrderStatus(Map map, Subscriber subscriber) {
        RxUtils.toSubscribe(mainInterface.setTicketOrderStatus(map)).compose(new ErrorCheckerTransformer()).subscribe(subscriber);
    }

    public void addTicketOrderReturn(Map map, Subscriber subscriber) {
        RxUtils.toSubscribe(mainInterface.addTicketOrderReturn(map)).compose(new ErrorCheckerTransformer()).subscribe(subscriber);
    }

    public void getTicketOrderById(Map map, Subscriber subscriber) {
        RxUtils.toSubscribe(mainInterface.getTicketOrderById(map)).compose(new ErrorCheckerTransformer()).subscribe(subscriber);
    }

    public void getTicketOrderReturnById(Map map, Subscriber subscriber) {
        RxUtils.toSubscribe(mainInterface.getTicketOrderReturnById(map)).compose(new ErrorCheckerTransformer()).subscribe(subscriber);
    }

    public void getProductOrderReturnListByUser(Map map, Subscriber subscriber) {
        RxUtils.toSubscribe(mainInterface.getProductOrderReturnListByUser(map)).compose(new ErrorCheckerTransformer()).subscribe(subscriber);
    }

    public void updateProductReturnOrder(Map map, Subscriber subscriber) {
        RxUtils.toSubscribe(mainInterface.updateProductReturnOrder(map)).compose(new ErrorCheckerTransformer()).subscribe(subscriber);
    }

    public void setTicketOrderReturnStatus(Map map, Subscriber subscriber) {
        RxUtils.toSubscribe(mainInterface.setTicketOrderReturnStatus(map)).compose(new ErrorCheckerTransformer()).subscribe(subscriber);
    }

    /**
     * Cancelling a return is its own request. No local state about the return is kept or cleared
     * by this class.
     */
    public void cancelProductReturnOrder(Map map, Subscriber subscriber) {
        RxUtils.toSubscribe(mainInterface.cancelProductReturnOrder(map)).compose(new ErrorCheckerTransformer()).subscribe(subscriber);
    }

    public void cancelTicketOrderReturn(Map map, Subscriber subscriber) {
        RxUtils.toSubscribe(mainInterface.cancelTicketOrderReturn(map)).compose(new ErrorCheckerTransformer()).subscribe(subscriber);
    }

    public void updateStayOrderReturn(Map map, Subscriber subscriber) {
        RxUtils.toSubscribe(mainInterface.updateStayOrderReturn(map)).compose(new ErrorCheckerTransformer()).subscribe(subscriber);
    }

    public void cancelStayOrderReturn(Map map, Subscriber subscriber) {
        RxUtils.toSubscribe(mainInterface.cancelStayOrderReturn(map)).compose(new ErrorCheckerTransformer()).subscribe(subscriber);
    }

    /**
     * Route and POI lists are fetched independently; getPoiById below fetches a single POI by
     * whatever id the map carries.
     */
    public void getRouteList(Map map, Subscriber subscriber) {
        RxUtils.toSubscribe(mainInterface.getRouteList(map)).compose(new ErrorCheckerTransformer()).subscribe(subscriber);
    }

    public void getPoiList(Map map, Subscriber subscriber) {
        RxUtils.toSubscribe(mainInterface.getPoiList(map)).compose(new ErrorCheckerTransformer()).subscribe(subscriber);
    }

    public void updateUserInfo(Map map, Subscriber subscriber) {
        RxUtils.toSubscribe(mainInterface.updateUserInfo(map)).compose(new ErrorCheckerTransformer()).subscribe(subscriber);
    }

    /**
     * Logout goes through the same check as any other call. This class clears no local session
     * data itself, so the subscriber must do that.
     */
    public void logout(Map map, Subscriber subscriber) {
        RxUtils.toSubscribe(mainInterface.logout(map)).compose(new ErrorCheckerTransformer()).subscribe(subscriber);
    }

    public void getBackgroundList(Map map, Subscriber subscriber) {
        RxUtils.toSubscribe(mainInterface.getBackgroundList(map)).compose(new ErrorCheckerTransformer()).subscribe(subscriber);
    }

    public void getPoiById(Map map, Subscriber subscriber) {
        RxUtils.toSubscribe(mainInterface.getPoiById(map)).compose(new ErrorCheckerTransformer()).subscribe(subscriber);
    }

    /**
     * Binding calls (weixinBind, weiboBind, bindPhone) forward the caller's map unchanged, the
     * same way the sign-in calls do.
     */
    public void weixinBind(Map map, Subscriber subscriber) {
        RxUtils.toSubscribe(mainInterface.weixinBind(map)).compose(new ErrorCheckerTransformer()).subscribe(subscriber);
    }

    public void weiboBind(Map map, Subscriber subscriber) {
        RxUtils.toSubscribe(mainInterface.weiboBind(map)).compose(new ErrorCheckerTransformer()).subscribe(subscriber);
    }

    public void getLoginBg(Map map, Subscriber subscriber) {
        RxUtils.toSubscribe(mainInterface.getLoginBg(map)).compose(new ErrorCheckerTransformer()).subscribe(subscriber);
    }

    /**
     * Same pipeline; the subscriber gets whatever value the transformer emits for this endpoint.
     */
    public void getCustomPhone(Map map, Subscriber subscriber) {
        RxUtils.toSubscribe(mainInterface.getCustomPhone(map)).compose(new ErrorCheckerTransformer()).subscribe(subscriber);
    }

    public void bindPhone(Map map, Subscriber subscriber) {
        RxUtils.toSubscribe(mainInterface.bindPhone(map)).compose(new ErrorCheckerTransformer()).subscribe(subscriber);
    }

    public void getInformationById(Map map, Subscriber subscriber) {
        RxUtils.toSubscribe(mainInterface.getInformationById(map)).compose(new ErrorCheckerTransformer()).subscribe(subscriber);
    }
    /**
     * Last endpoint; like every map-based method here, it forwards the map untouched and composes
     * ErrorCheckerTransformer before subscribing.
     */
    public void modifyPasswordUser(Map map, Subscriber subscriber) {
        RxUtils.toSubscribe(mainInterface.modifyPasswordUser(map)).compose(new ErrorCheckerTransformer()).subscribe(subscriber);
    }
}
