/*
 * Holds the details text, a rating kept as a string, and a list of images for one point of
 * interest.
 */
package bean;

import java.util.List;

/**
 * The details of a point of interest.
 */
public class PoiInfo {
    private String details;
    /**
     * Stored as text, not a number. Parse it before comparing or sorting ratings.
     */
    private String rating;
    private List<Resource> resource;

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public List<Resource> getResource() {
        return resource;
    }

    public void setResource(List<Resource> resource) {
        this.resource = resource;
    }
}
