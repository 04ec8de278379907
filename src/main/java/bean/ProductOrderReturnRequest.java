/*
 * Wraps a list of ProductOrderReturn records; the field has no access modifier, so classes in the
 * bean package can read and assign it directly.
 */
package bean;

import java.util.List;

public class ProductOrderReturnRequest {
    List<ProductOrderReturn> productOrderReturnList;

    public List<ProductOrderReturn> getProductOrderReturnList() {
        return productOrderReturnList;
    }

    public void setProductOrderReturnList(List<ProductOrderReturn> productOrderReturnList) {
        this.productOrderReturnList = productOrderReturnList;
    }
}
