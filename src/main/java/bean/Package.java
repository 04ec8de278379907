/*
 * One variant of a product: id, name, price, stock count and its image, each stored as given.
 */
package bean;

/**
 * One package (variant) of a product. Prices are in cents.
 */
public class Package {
    private Integer id;
    private String name;
    /**
     * Stored as a Long count of cents. For example, 1999 shows as 19.99 through
     * BaseFragment.getDecimal.
     */
    private Long price;
    /**
     * Boxed, so it is null until set. Nothing here stops it from going negative.
     */
    private Integer stock;
    private Resource resource;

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

    public Long getPrice() {
        return price;
    }

    public void setPrice(Long price) {
        this.price = price;
    }

    public Integer getStock() {
        return stock;
    }

    public void setStock(Integer stock) {
        this.stock = stock;
    }

    public Resource getResource() {
        return resource;
    }

    public void setResource(Resource resource) {
        this.resource = resource;
    }
}
