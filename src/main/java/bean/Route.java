/*
 * A named route with its list of Poi stops.
 */
package bean;

import java.util.List;

/**
 * A tour route through points of interest.
 */
public class Route {
    private String name;
    /**
     * The list keeps its stops in the order they were given.
     */
    private List<Poi> pois;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Poi> getPois() {
        return pois;
    }

    public void setPois(List<Poi> pois) {
        this.pois = pois;
    }
}
