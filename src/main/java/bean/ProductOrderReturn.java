/*
 * Plain data holder for one product order return record: identifiers, text about the return, two
 * timestamps, status and del_status integers, and a list of OrderProduct entries. Each field has a
 * getter and setter that do no validation. The getters appear in alphabetical order rather than
 * field order.
 */
package bean;

import java.util.List;

public class ProductOrderReturn {
    /**
     * Boxed Integer fields default to null, not 0, so callers must null-check before unboxing.
     * Comparing with == is also unsafe: two Integer objects outside the cached range -128..127
     * compare unequal under == even when their values are equal, for example two boxed 200s.
     */
    private Integer id;
    private String no;
    private Integer order_id;
    private Integer order_product_id;
    private String tracking_number;
    private String returns_logistics;
    private String returns_reason;
    /**
     * Timestamps are boxed Long and their unit is not fixed here; a null value throws
     * NullPointerException if unboxed into a long.
     */
    private Long create_time;
    private Long modify_time;
    private Integer del_status;
    private Integer template_id;
    private Integer status;
    private Integer address_id;
    private Integer user_id;

    /**
     * The list is stored and returned by reference, so adding to the list from getOrderProducts
     * changes this object. It is null until setOrderProducts is called.
     */
    private List<OrderProduct> orderProducts;


    public Integer getAddress_id() {
        return address_id;
    }

    public void setAddress_id(Integer address_id) {
        this.address_id = address_id;
    }

    public Long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(Long create_time) {
        this.create_time = create_time;
    }

    public Integer getDel_status() {
        return del_status;
    }

    public void setDel_status(Integer del_status) {
        this.del_status = del_status;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Long getModify_time() {
        return modify_time;
    }

    public void setModify_time(Long modify_time) {
        this.modify_time = modify_time;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public List<OrderProduct> getOrderProducts() {
        return orderProducts;
    }

    public void setOrderProducts(List<OrderProduct> orderProducts) {
        this.orderProducts = orderProducts;
    }

    public Integer getOrder_id() {
        return order_id;
    }

    public void setOrder_id(Integer order_id) {
        this.order_id = order_id;
    }

    public Integer getOrder_product_id() {
        return order_product_id;
    }

    public void setOrder_product_id(Integer order_product_id) {
        this.order_product_id = order_product_id;
    }

    public String getReturns_logistics() {
        return returns_logistics;
    }

    public void setReturns_logistics(String returns_logistics) {
        this.returns_logistics = returns_logistics;
    }

    public String getReturns_reason() {
        return returns_reason;
    }

    public void setReturns_reason(String returns_reason) {
        this.returns_reason = returns_reason;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getTemplate_id() {
        return template_id;
    }

    public void setTemplate_id(Integer template_id) {
        this.template_id = template_id;
    }

    public String getTracking_number() {
        return tracking_number;
    }

    public void setTracking_number(String tracking_number) {
        this.tracking_number = tracking_number;
    }

    public Integer getUser_id() {
        return user_id;
    }

    public void setUser_id(Integer user_id) {
        this.user_id = user_id;
    }
}
