/*
 * Wraps a list of Product entries under productList. It stays null until set.
 */
package bean;

import java.util.List;

/**
 * A list of products.
 */
public class ProductRequest {
    private List<Product> productList;

    public List<Product> getProductList() {
        return productList;
    }

    public void setProductList(List<Product> productList) {
        this.productList = productList;
    }
}
