/*
 * Wraps one Stay object under the property name stayInfo.
 */
package bean;

public class StayInfoRequest {
    private Stay stayInfo;

    public Stay getStayInfo() {
        return stayInfo;
    }

    public void setStayInfo(Stay stayInfo) {
        this.stayInfo = stayInfo;
    }
}
