/*
 * Wraps a list of StayOrderReturn objects; the list is null until the setter is called.
 */
package bean;

import java.util.List;

public class StayOrderReturnListRequest {

    private List<StayOrderReturn> stayOrderReturn;

    public List<StayOrderReturn> getStayOrderReturn() {
        return stayOrderReturn;
    }

    public void setStayOrderReturn(List<StayOrderReturn> stayOrderReturn) {
        this.stayOrderReturn = stayOrderReturn;
    }
}
