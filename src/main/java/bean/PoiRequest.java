/*
 * Wraps a single Poi object behind a plain getter and setter.
 */
package bean;

public class PoiRequest {
    private Poi poi;

    public Poi getPoi() {
        return poi;
    }

    public void setPoi(Poi poi) {
        this.poi = poi;
    }
}
