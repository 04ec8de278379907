package bean;

import java.util.List;

/**
 * A product order. create_time in seconds, costs in cents, toast_time (last shipping reminder) in
 * milliseconds; status: 0 unpaid, 1 awaiting shipment, 2 shipped, 3 received, 4 done, 5 cancelled.
 */
public class ProductOrder {
    private Integer id;
    private List<OrderProduct> orderProducts;
    /**
     * Seconds, while toast_time is milliseconds: multiply by 1000 before comparing, so 1500000000
     * s becomes 1500000000000 ms.
     */
    private Long create_time;
    /**
     * Both in cents, e.g. 3000 and 800 show as 30.00 and 8.00 through getDecimal.
     */
    private Long product_costs;
    private Long shipping_costs;
    /**
     * Boxed; compare with equals, and expect null when the answer omits it.
     */
    private Integer status;
    private Long toast_time;
    private String no;
    private Address address;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public List<OrderProduct> getOrderProducts() {
        return orderProducts;
    }

    public void setOrderProducts(List<OrderProduct> orderProducts) {
        this.orderProducts = orderProducts;
    }

    public Long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(Long create_time) {
        this.create_time = create_time;
    }

    public Long getProduct_costs() {
        return product_costs;
    }

    public void setProduct_costs(Long product_costs) {
        this.product_costs = product_costs;
    }

    public Long getShipping_costs() {
        return shipping_costs;
    }

    public void setShipping_costs(Long shipping_costs) {
        this.shipping_costs = shipping_costs;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Long getToast_time() {
        return toast_time;
    }

    public void setToast_time(Long toast_time) {
        this.toast_time = toast_time;
    }

    /**
     * The same list as getOrderProducts(); the detail screens call it by this name.
     */
    public List<OrderProduct> getOrderProduct() {
        // Returns the same list object, so a change made through either getter shows in both.
        return orderProducts;
    }

    public String getNo() {
        return no;
    }

    /**
     * The delivery address as it was when the order was placed.
     */
    public Address getAddress() {
        return address;
    }
}
