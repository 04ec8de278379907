/*
 * Holds one room type of a B&B: name, deposit and price, a stock count, bed and breakfast text,
 * maximum guests, area and floor as text, and two separate Resource lists. All fields are boxed or
 * references and stay null until set.
 */
package bean;

import java.util.List;

/**
 * A room type of a B&B. Prices are in cents.
 */
public class StayRoom {
    private Integer id;
    private String name;
    /**
     * Both amounts are in cents, so 29900 shows as 299.00. Unboxing a null one throws
     * NullPointerException.
     */
    private Long deposit;
    private Long price;
    /**
     * Boxed Integer, so check for null before comparing it with a number, since the comparison
     * unboxes it.
     */
    private Integer store;
    private String bed_type;
    private String breakfast;
    private Integer number_max;
    private String area;
    private String floor;
    /**
     * resource and resources are independent fields with their own accessors; setting one leaves
     * the other as it was.
     */
    private List<Resource> resource;
    private List<Resource> resources;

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

    public Long getDeposit() {
        return deposit;
    }

    public void setDeposit(Long deposit) {
        this.deposit = deposit;
    }

    public Long getPrice() {
        return price;
    }

    public void setPrice(Long price) {
        this.price = price;
    }

    public Integer getStore() {
        return store;
    }

    public void setStore(Integer store) {
        this.store = store;
    }

    public String getBed_type() {
        return bed_type;
    }

    public void setBed_type(String bed_type) {
        this.bed_type = bed_type;
    }

    public String getBreakfast() {
        return breakfast;
    }

    public void setBreakfast(String breakfast) {
        this.breakfast = breakfast;
    }

    public Integer getNumber_max() {
        return number_max;
    }

    public void setNumber_max(Integer number_max) {
        this.number_max = number_max;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public List<Resource> getResource() {
        return resource;
    }

    public void setResource(List<Resource> resource) {
        this.resource = resource;
    }

    public List<Resource> getResources() {
        return resources;
    }

    public void setResources(List<Resource> resources) {
        this.resources = resources;
    }
}
