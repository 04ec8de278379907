/*
 * Holds one scenic spot's ticket data: name, lowest price, rating, address and coordinates,
 * images, two integer flags, highlight and introduction text, its TicketResource list and a
 * Notice. Values are only stored and returned; callers parse the text fields into numbers.
 */
package bean;

import java.util.List;

/**
 * A scenic-spot ticket. Prices are in cents; diatance (as text) is set by the screen.
 */
public class Ticket {
    private Integer id;
    private String name;
    /**
     * Cents, so 6000 shows as 60.00. It is null when absent, so unboxing it unchecked throws.
     */
    private Long price_low;
    /**
     * Text, so convert it before drawing. For RatingBar.setStar, Float.parseFloat("4.6") gives
     * 4.6, which onDraw rounds to 5 filled stars, while "4.4" fills 4. A null or non-numeric value
     * makes the parse throw.
     */
    private String rating;
    private String address;
    /**
     * Latitude and longitude are strings; parse both with Double.parseDouble before working out a
     * distance.
     */
    private String latitude;
    private String longitude;
    private String diatance;
    private List<Resource> resources;
    /**
     * del_status and enable are boxed Integer codes. Compare them with equals or check for null
     * first, because == against an int unboxes and throws on null.
     */
    private Integer del_status;
    private Integer enable;
    private String bright_point;
    private String introduction;
    private List<TicketResource> ticket_resource;
    private Notice notice;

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

    public Long getPrice_low() {
        return price_low;
    }

    public void setPrice_low(Long price_low) {
        this.price_low = price_low;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public String getDiatance() {
        return diatance;
    }

    public void setDiatance(String diatance) {
        this.diatance = diatance;
    }

    /**
     * Returns the held list, not a copy; it is null rather than empty when never set.
     */
    public List<Resource> getResources() {
        return resources;
    }

    public void setResources(List<Resource> resources) {
        this.resources = resources;
    }

    public Integer getDel_status() {
        return del_status;
    }

    public void setDel_status(Integer del_status) {
        this.del_status = del_status;
    }

    public Integer getEnable() {
        return enable;
    }

    public void setEnable(Integer enable) {
        this.enable = enable;
    }

    public String getBright_point() {
        return bright_point;
    }

    public void setBright_point(String bright_point) {
        this.bright_point = bright_point;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public List<TicketResource> getTicket_resource() {
        return ticket_resource;
    }

    public void setTicket_resource(List<TicketResource> ticket_resource) {
        this.ticket_resource = ticket_resource;
    }

    public Notice getNotice() {
        return notice;
    }

    public void setNotice(Notice notice) {
        this.notice = notice;
    }
}
