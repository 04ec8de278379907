/*
 * Wraps one StayOrderReturn object; the getter returns exactly the reference last passed to the
 * setter.
 */
package bean;

public class StayOrderReturnRequest {
    private StayOrderReturn stayOrderReturn;

    public StayOrderReturn getStayOrderReturn() {
        return stayOrderReturn;
    }

    public void setStayOrderReturn(StayOrderReturn stayOrderReturn) {
        this.stayOrderReturn = stayOrderReturn;
    }
}
