/*
 * Wraps a list of Route entries under routeList, with plain accessors.
 */
package bean;

import java.util.List;

/**
 * The tour routes.
 */
public class RouteListRequest {
    private List<Route> routeList;

    public List<Route> getRouteList() {
        return routeList;
    }

    public void setRouteList(List<Route> routeList) {
        this.routeList = routeList;
    }
}
