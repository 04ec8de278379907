/*
 * Wraps one ProductOrder, and the getter returns that same object.
 */
package bean;

/**
 * One product order.
 */
public class ProductOrderRequest {
    private ProductOrder productOrder;

    public ProductOrder getProductOrder() {
        return productOrder;
    }

    public void setProductOrder(ProductOrder productOrder) {
        this.productOrder = productOrder;
    }
}
