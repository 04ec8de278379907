/*
 * A shop product: id, name, a low and a high price, a sales count, two separate image lists, its
 * packages and a description text. Every value is stored and returned unchanged by its getter and
 * setter.
 */
package bean;

import java.util.List;

/**
 * A product of the gift shop. Prices are in cents.
 */
public class Product {
    private Integer id;
    private String name;
    /**
     * price_low and price_high are two independent stored values. Nothing here keeps low at or
     * below high.
     */
    private Long price_low;
    private Long price_high;
    private Integer sales;
    /**
     * resource and resources are distinct fields with distinct names. Filling one leaves the other
     * null.
     */
    private List<Resource> resource;
    private List<Resource> resources;
    /**
     * The variants a buyer picks from. Each Package carries its own price, stock and image.
     */
    private List<Package> packages;
    /**
     * Free description text, stored as given.
     */
    private String text;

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

    public Long getPrice_high() {
        return price_high;
    }

    public void setPrice_high(Long price_high) {
        this.price_high = price_high;
    }

    public Integer getSales() {
        return sales;
    }

    public void setSales(Integer sales) {
        this.sales = sales;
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

    public List<Package> getPackages() {
        return packages;
    }

    public void setPackages(List<Package> packages) {
        this.packages = packages;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
