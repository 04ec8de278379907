package bean;

import java.util.List;

/**
 * A list of points of interest.
 */
public class PoiListRequest {
    /**
     * Null, not empty, when the answer has no poiList key.
     */
    private List<Poi> poiList;

    public List<Poi> getPoiList() {
        return poiList;
    }

    public void setPoiList(List<Poi> poiList) {
        this.poiList = poiList;
    }
}
