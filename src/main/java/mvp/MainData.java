/*
 * Gives callers one shared entry point for the requests that MainHttp carries out. Each request
 * method takes a parameter Map (or, for uploads, a file path) and an RxJava Subscriber, and
 * forwards both unchanged to a newly created MainHttp's method of the same name. The single
 * instance comes from getInstance and holds no state of its own, so the calls need no set order.
 * Results can only arrive through the subscriber passed in, because no method returns a value. No
 * method validates or alters its arguments.
 */
package mvp;

import coder.mylibrary.base.BaseData;

import http.MainHttp;

import java.util.Map;

import rx.Subscriber;

/**
 * Holds no per-request data, because every request method is a one-line pass-through. What a call
 * actually sends, including its parameter keys and response type, is decided by MainHttp's method
 * of the same name.
 */
public class MainData implements BaseData {
    /**
     * Assigned only inside getInstance and never cleared, so once it is set every later
     * getInstance call returns this same object.
     */
    private static MainData mainData = null;

    /**
     * Lazy creation means nothing is built until the first call. The object has no instance
     * fields, so building it is cheap.
     */
    public static MainData getInstance(){
        // This check runs without a lock, so calls made after the instance exists skip the
        // synchronized block entirely.
        if (mainData == null){
            synchronized (MainData.class){
                // Rechecked under the class lock so that only one instance is created. For
                // example, threads A and B both see null at the outer check; A takes the lock and
                // creates the instance; B then takes the lock, sees a non-null value and returns
                // A's instance.
                if (mainData == null){
                    mainData = new MainData();
                }
            }
        }
        return mainData;
    }

    
    /**
     * A fresh MainHttp is built on every call instead of being kept in a field, so no client
     * object is shared between requests made through this class. params and s are not checked for
     * null here.
     */
    public void register(Map params, Subscriber s) {
        new MainHttp().register(params, s);
    }

    
    /**
     * This follows the same delegation pattern as register, and so does every method below.
     * Outcomes and errors reach only the given Subscriber.
     */
    public void getSmsCode(Map params, Subscriber s) {
        new MainHttp().getSmsCode(params, s);
    }

    
    public void login(Map params, Subscriber s) {
        new MainHttp().login(params, s);
    }

    
    public void getCarousel(Map params, Subscriber s) {
        new MainHttp().getCarousel(params, s);
    }

    
    public void getProductTypeList(Map params, Subscriber s) {
        new MainHttp().getProductTypeList(params, s);
    }

    
    public void getProductRecommendList(Map params, Subscriber s) {
        new MainHttp().getProductRecommendList(params, s);
    }

    
    /**
     * Any paging or filter values must already be in params, because this method adds nothing to
     * the map.
     */
    public void getProductList(Map params, Subscriber s) {
        new MainHttp().getProductList(params, s);
    }

    
    public void getProductInfo(Map params, Subscriber s) {
        new MainHttp().getProductInfo(params, s);
    }

    
    public void getEvaluationListByProductId(Map params, Subscriber s) {
        new MainHttp().getEvaluationListByProductId(params, s);
    }

    
    public void getAddressList(Map params, Subscriber s) {
        new MainHttp().getAddressList(params, s);
    }

    
    public void addEvaluations(Map params, Subscriber s) {
        new MainHttp().addEvaluations(params, s);
    }

    
    /**
     * Whether a cart entry is added or updated is not decided here. params is forwarded exactly as
     * given.
     */
    public void addOrUpdateShoppingCart(Map params, Subscriber s) {
        new MainHttp().addOrUpdateShoppingCart(params, s);
    }

    
    public void getShoppingCart(Map params, Subscriber s) {
        new MainHttp().getShoppingCart(params, s);
    }

    
    public void shoppingDelete(Map params, Subscriber s) {
        new MainHttp().shoppingDelete(params, s);
    }

    
    public void checkDeliveryFree(Map params, Subscriber s) {
        new MainHttp().checkDeliveryFree(params, s);
    }

    
    public void addOrUpdateAddress(Map params, Subscriber s) {
        new MainHttp().addOrUpdateAddress(params, s);
    }

    
    public void deleteAddress(Map params, Subscriber s) {
        new MainHttp().deleteAddress(params, s);
    }

    
    public void getTemplateList(Map params, Subscriber s) {
        new MainHttp().getTemplateList(params, s);
    }

    
    /**
     * Map and Subscriber are raw types, so the compiler checks neither the map's entries nor the
     * subscriber's item type. If the subscriber's type does not match what MainHttp emits, the
     * mismatch shows up only at run time as a ClassCastException.
     */
    public void addOrder(Map params, Subscriber s) {
        new MainHttp().addOrder(params, s);
    }

    
    public void setTicketSaledList(Map params, Subscriber s) {
        new MainHttp().setTicketSaledList(params, s);
    }

    
    public void getTicketListByUser(Map params, Subscriber s) {
        new MainHttp().getTicketListByUser(params, s);
    }

    
    public void alipay(Map params, Subscriber s) {
        new MainHttp().alipay(params, s);
    }

    
    /**
     * This has the same Map-plus-Subscriber shape as login. The sign-in path therefore differs
     * from a password login only in which MainHttp method it reaches.
     */
    public void loginByWeibo(Map params, Subscriber s) {
        new MainHttp().loginByWeibo(params, s);
    }

    
    public void weixinLogin(Map params, Subscriber s) {
        new MainHttp().weixinLogin(params, s);
    }

    
    /**
     * The id to fetch travels inside params, so a missing or wrong id is not detected here.
     */
    public void getTicketById(Map params, Subscriber s) {
        new MainHttp().getTicketById(params, s);
    }

    
    public void getTicketResourceById(Map params, Subscriber s) {
        new MainHttp().getTicketResourceById(params, s);
    }

    
    public void addTicketOrder(Map params, Subscriber s) {
        new MainHttp().addTicketOrder(params, s);
    }

    
    public void getStayList(Map params, Subscriber s) {
        new MainHttp().getStayList(params, s);
    }

    
    public void getStayInfo(Map params, Subscriber s) {
        new MainHttp().getStayInfo(params, s);
    }

    
    public void getNestestPoi(Map params, Subscriber s) {
        new MainHttp().getNestestPoi(params, s);
    }

    
    public void getNestestPoiFromMe(Map params, Subscriber s) {
        new MainHttp().getNestestPoiFromMe(params, s);
    }

    
    public void addStayOrder(Map params, Subscriber s) {
        new MainHttp().addStayOrder(params, s);
    }

    
    public void getUserInfo(Map params, Subscriber s) {
        new MainHttp().getUserInfo(params, s);
    }

    
    public void getInformationList(Map params, Subscriber s) {
        new MainHttp().getInformationList(params, s);
    }

    
    public void getProductOrderListByUser(Map params, Subscriber s) {
        new MainHttp().getProductOrderListByUser(params, s);
    }

    
    public void updateProductOrder(Map params, Subscriber s) {
        new MainHttp().updateProductOrder(params, s);
    }

    
    public void getProductOrderById(Map params, Subscriber s) {
        new MainHttp().getProductOrderById(params, s);
    }

    
    public void getProductOrderReturnById(Map params, Subscriber s) {
        new MainHttp().getProductOrderReturnById(params, s);
    }

    
    public void createOrderReturn(Map params, Subscriber s) {
        new MainHttp().createOrderReturn(params, s);
    }

    
    /**
     * Unlike the other methods, this takes a file path string instead of a parameter map. The path
     * is passed on as is and is not checked here for existence.
     */
    public void uploadFile(String imagePath, Subscriber s) {
        new MainHttp().uploadFile(imagePath, s);
    }

    
    public void updateStayOrder(Map params, Subscriber s) {
        new MainHttp().updateStayOrder(params, s);
    }

    
    public void getStayOrderListByUser(Map params, Subscriber s) {
        new MainHttp().getStayOrderListByUser(params, s);
    }

    
    public void getStayOrderReturnListByUser(Map params, Subscriber s) {
        new MainHttp().getStayOrderReturnListByUser(params, s);
    }

    
    public void createStayOrderReturn(Map params, Subscriber s) {
        new MainHttp().createStayOrderReturn(params, s);
    }

    
    public void getStayOrderById(Map params, Subscriber s) {
        new MainHttp().getStayOrderById(params, s);
    }

    
    public void getStayOrderReturnById(Map params, Subscriber s) {
        new MainHttp().getStayOrderReturnById(params, s);
    }

    
    public void getLogByOrderId(Map params, Subscriber s) {
        new MainHttp().getLogByOrderId(params, s);
    }

    
    public void getTicketOrderByUser(Map params, Subscriber s) {
        new MainHttp().getTicketOrderByUser(params, s);
    }

    
    public void getTicketOrderReturnByUser(Map params, Subscriber s) {
        new MainHttp().getTicketOrderReturnByUser(params, s);
    }

    
    /**
     * The new status goes in params. No allowed values are enforced here, so any invalid status is
     * left for MainHttp to handle.
     */
    public void setTicketOrderStatus(Map params, Subscriber s) {
        new MainHttp().setTicketOrderStatus(params, s);
    }

    
    public void addTicketOrderReturn(Map params, Subscriber s) {
        new MainHttp().addTicketOrderReturn(params, s);
    }

    
    public void getTicketOrderById(Map params, Subscriber s) {
        new MainHttp().getTicketOrderById(params, s);
    }

    
    public void getTicketOrderReturnById(Map params, Subscriber s) {
        new MainHttp().getTicketOrderReturnById(params, s);
    }

    
    public void getProductOrderReturnListByUser(Map params, Subscriber s) {
        new MainHttp().getProductOrderReturnListByUser(params, s);
    }

    
    public void updateProductReturnOrder(Map params, Subscriber s) {
        new MainHttp().updateProductReturnOrder(params, s);
    }

    
    public void setTicketOrderReturnStatus(Map params, Subscriber s) {
        new MainHttp().setTicketOrderReturnStatus(params, s);
    }

    
    public void cancelProductReturnOrder(Map params, Subscriber s) {
        new MainHttp().cancelProductReturnOrder(params, s);
    }

    
    public void cancelTicketOrderReturn(Map params, Subscriber s) {
        new MainHttp().cancelTicketOrderReturn(params, s);
    }

    
    public void updateStayOrderReturn(Map params, Subscriber s) {
        new MainHttp().updateStayOrderReturn(params, s);
    }

    
    public void cancelStayOrderReturn(Map params, Subscriber s) {
        new MainHttp().cancelStayOrderReturn(params, s);
    }

    
    public void getRouteList(Map params, Subscriber s) {
        new MainHttp().getRouteList(params, s);
    }

    
    public void getPoiList(Map params, Subscriber s) {
        new MainHttp().getPoiList(params, s);
    }

    
    public void updateUserInfo(Map params, Subscriber s) {
        new MainHttp().updateUserInfo(params, s);
    }

    
    /**
     * This only forwards the request. No local state needs clearing on logout, because this class
     * keeps none.
     */
    public void logout(Map params, Subscriber s) {
        new MainHttp().logout(params, s);
    }

    
    public void getBackgroundList(Map params, Subscriber s) {
        new MainHttp().getBackgroundList(params, s);
    }

    
    public void getPoiById(Map params, Subscriber s) {
        new MainHttp().getPoiById(params, s);
    }

    
    public void weiboBind(Map params, Subscriber s) {
        new MainHttp().weiboBind(params, s);
    }

    
    public void weixinBind(Map params, Subscriber s) {
        new MainHttp().weixinBind(params, s);
    }

    
    public void getLoginBg(Map params, Subscriber s) {
        new MainHttp().getLoginBg(params, s);
    }

    
    public void getCustomPhone(Map params, Subscriber s) {
        new MainHttp().getCustomPhone(params, s);
    }

    
    public void bindPhone(Map params, Subscriber s) {
        new MainHttp().bindPhone(params, s);
    }

    
    public void getInformationById(Map params, Subscriber s) {
        new MainHttp().getInformationById(params, s);
    }

    
    /**
     * Any passwords in params are handed straight to MainHttp and are not read or kept by this
     * class.
     */
    public void modifyPasswordUser(Map params, Subscriber s) {
        new MainHttp().modifyPasswordUser(params, s);
    }
}
