/*
 * Wraps a list of Infomation objects; the setter stores and the getter returns the same list.
 */
package bean;

import java.util.List;

public class InformationListRequest {
    private List<Infomation> informationList;

    public List<Infomation> getInformationList() {
        return informationList;
    }

    public void setInformationList(List<Infomation> informationList) {
        this.informationList = informationList;
    }
}
