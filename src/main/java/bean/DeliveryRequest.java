package bean;

/**
 * Answer of the delivery fee check: the goods and the shipping of the lines asked about, in cents.
 */
public class DeliveryRequest {
    /**
     * Both in cents; boxed, so null when the server leaves either out.
     */
    private Long product_costs;
    private Long shipping_costs;

    public Long getProduct_costs() {
        return product_costs;
    }

    public Long getShipping_costs() {
        return shipping_costs;
    }
}
