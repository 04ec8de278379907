/*
 * Wraps a list of ProductOrder entries. Each order carries its own lines, costs and status.
 */
package bean;

import java.util.List;

/**
 * The user's product orders.
 */
public class ProductOrderListRequest {
    private List<ProductOrder> productOrderList;

    public List<ProductOrder> getProductOrderList() {
        return productOrderList;
    }

    public void setProductOrderList(List<ProductOrder> productOrderList) {
        this.productOrderList = productOrderList;
    }
}
