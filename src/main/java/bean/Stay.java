/*
 * Mutable holder for one B&B: contact and descriptive text, a guest count, a price range,
 * coordinates, its images and its room types. Every field is a boxed or reference type, so
 * anything never set stays null. With a Gson converter like the one RetrofitAsyncTask installs,
 * each JSON key fills the field of the same name, so renaming a field stops it being filled.
 */
package bean;

import java.util.List;

/**
 * A B&B. Prices are in cents; distance (as text) is set by the screen.
 */
public class Stay {
    private Integer id;
    private String name;
    private String phone;
    private String address;
    private String introduction;
    private String stay_features;
    private Integer checked_in_number;
    /**
     * Boxed Long, null when absent, and unboxing a null one for arithmetic throws
     * NullPointerException. Divide by 100 to show it: 12800 becomes 128.00.
     */
    private Long price_low;
    private Long price_high;
    /**
     * Kept as text, so parse with Double.parseDouble before computing a distance; a null or
     * non-numeric value makes that throw.
     */
    private String latitude;
    private String longitude;
    private String distance;
    private List<Resource> resource;
    private List<StayRoom> stay_room;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getStay_features() {
        return stay_features;
    }

    public void setStay_features(String stay_features) {
        this.stay_features = stay_features;
    }

    public Integer getChecked_in_number() {
        return checked_in_number;
    }

    public void setChecked_in_number(Integer checked_in_number) {
        this.checked_in_number = checked_in_number;
    }

    public Long getPrice_low() {
        return price_low;
    }

    public void setPrice_low(Long price_low) {
        this.price_low = price_low;
    }

    public Long getPrice_high() {
        return price_high;
    }

    public void setPrice_high(Long price_high) {
        this.price_high = price_high;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    /**
     * Returns the held list itself, not a copy, so a caller's changes show here. It is null rather
     * than empty when never set.
     */
    public List<Resource> getResource() {
        return resource;
    }

    public void setResource(List<Resource> resource) {
        this.resource = resource;
    }

    public List<StayRoom> getStay_room() {
        return stay_room;
    }

    public void setStay_room(List<StayRoom> stay_room) {
        this.stay_room = stay_room;
    }
}
