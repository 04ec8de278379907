package utils;

/**
 * Great-circle distance between two coordinates (degrees), by the haversine formula.
 */
public class LocationUtils {

    /**
     * Mean earth radius in metres, which is why the result is in metres.
     */
    private static final double EARTH_RADIUS = 6371000;

    /**
     * Returns metres; the lists show "m" below 1000 and km above, the maps divide by 1000.
     */
    public static double getDistance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        // min(1, …) keeps rounding from pushing asin past 1, which would give NaN for nearly
        // opposite points.
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(a)));
    }
}
