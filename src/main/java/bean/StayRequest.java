/*
 * Wrapper whose only field is a list of Stay; the list is null until set.
 */
package bean;

import java.util.List;

/**
 * A list of B&Bs.
 */
public class StayRequest {
    private List<Stay> stayList;

    public List<Stay> getStayList() {
        return stayList;
    }

    public void setStayList(List<Stay> stayList) {
        this.stayList = stayList;
    }
}
