/*
 * Wraps the category list. The getter hands back the stored list, not a copy.
 */
package bean;

import java.util.List;

/**
 * The product categories.
 */
public class ProductTypeRequest {
    private List<ProductType> productTypeList;

    public List<ProductType> getProductTypeList() {
        return productTypeList;
    }

    public void setProductTypeList(List<ProductType> productTypeList) {
        this.productTypeList = productTypeList;
    }
}
