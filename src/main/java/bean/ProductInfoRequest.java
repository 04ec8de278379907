/*
 * Wraps a single Product under the field product, nothing more.
 */
package bean;

/**
 * One product.
 */
public class ProductInfoRequest {
    private Product product;

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }
}
