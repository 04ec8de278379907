/*
 * Fields for one review to be sent: the text, the package, product, order line and order ids, and
 * the attached resource ids. The accessors only store and return values.
 */
package bean;

/**
 * One evaluation as sent; resource_ids is a comma list of uploaded Resource ids.
 */
public class PostEvaluation {
    private String content;
    private Integer package_id;
    private Integer product_id;
    /**
     * OrderProduct has matching id and order_id fields that can fill this field and the next one.
     */
    private Integer order_product_id;
    private Integer order_id;
    /**
     * For example, with uploads whose ids are 12 and 15 it reads "12,15". If no ids are set it
     * stays null.
     */
    private String resource_ids;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getPackage_id() {
        return package_id;
    }

    public void setPackage_id(Integer package_id) {
        this.package_id = package_id;
    }

    public Integer getProduct_id() {
        return product_id;
    }

    public void setProduct_id(Integer product_id) {
        this.product_id = product_id;
    }

    public Integer getOrder_product_id() {
        return order_product_id;
    }

    public void setOrder_product_id(Integer order_product_id) {
        this.order_product_id = order_product_id;
    }

    public Integer getOrder_id() {
        return order_id;
    }

    public void setOrder_id(Integer order_id) {
        this.order_id = order_id;
    }

    public String getResource_ids() {
        return resource_ids;
    }

    public void setResource_ids(String resource_ids) {
        this.resource_ids = resource_ids;
    }
}
