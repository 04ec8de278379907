/*
 * Wraps a single StayOrder object behind a plain getter and setter.
 */
package bean;

public class StayOrderRequest {
    private StayOrder stayOrder;

    public StayOrder getStayOrder() {
        return stayOrder;
    }

    public void setStayOrder(StayOrder stayOrder) {
        this.stayOrder = stayOrder;
    }
}
