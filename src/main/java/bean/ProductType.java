/*
 * A category's id, name and image Resource, with plain accessors.
 */
package bean;

/**
 * A product category.
 */
public class ProductType {
    /**
     * Boxed id that stays null until set.
     */
    private Integer id;
    private String name;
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

    public Resource getResource() {
        return resource;
    }

    public void setResource(Resource resource) {
        this.resource = resource;
    }
}
