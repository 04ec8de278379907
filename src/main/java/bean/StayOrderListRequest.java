/*
 * Wraps a list of StayOrder objects, stored and returned by reference without copying.
 */
package bean;

import java.util.List;

public class StayOrderListRequest {
    private List<StayOrder> stayOrder;

    public List<StayOrder> getStayOrder() {
        return stayOrder;
    }

    public void setStayOrder(List<StayOrder> stayOrder) {
        this.stayOrder = stayOrder;
    }
}
