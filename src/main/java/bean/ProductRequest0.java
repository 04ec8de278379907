package bean;

/**
 * One product.
 */
public class ProductRequest0 {
    private Product product;

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }
}
