/*
 * One cart line that ties a Product, its chosen Package, that variant's image and a count
 * together. The accessors store and return values unchanged.
 */
package bean;

/**
 * One shopping-cart line. isCheck is the screen's own selection state (0/1).
 */
public class Cart {
    private Integer id;
    private Product product;
    /**
     * Named packages, but it holds one Package: the variant this line buys.
     */
    private Package packages;
    /**
     * Boxed count that is null until set, so unboxing it unchecked would throw.
     */
    private Integer number;
    private Resource package_resource;
    /**
     * A freshly built Cart has this as null, not 0, so handle null before comparing with 0 or 1.
     */
    private Integer isCheck;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public Package getPackages() {
        return packages;
    }

    public void setPackages(Package packages) {
        this.packages = packages;
    }

    public Integer getNumber() {
        return number;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public Resource getPackage_resource() {
        return package_resource;
    }

    public void setPackage_resource(Resource package_resource) {
        this.package_resource = package_resource;
    }

    public Integer getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(Integer isCheck) {
        this.isCheck = isCheck;
    }
}
