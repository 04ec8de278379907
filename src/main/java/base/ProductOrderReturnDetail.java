package base;

import bean.OrderProduct;
import bean.Resource;

import java.util.List;

/**
 * One product return, as getProductOrderReturnById answers it: status 0 under review, 1 refused,
 * 2 approved, 3 refunded; the returned order line; the photos sent with the request.
 */
public class ProductOrderReturnDetail {
    private String no;
    /**
     * Boxed, so a missing status stays null instead of reading as 0 (under review).
     */
    private Integer status;
    private String returns_reason;
    private Long create_time;
    private List<OrderProduct> orderProducts;
    /**
     * The photos sent with the request; null when the answer leaves the key out.
     */
    private List<Resource> resource;

    public String getNo() {
        return no;
    }

    public Integer getStatus() {
        return status;
    }

    public String getReturns_reason() {
        return returns_reason;
    }

    public Long getCreate_time() {
        return create_time;
    }

    public List<OrderProduct> getOrderProducts() {
        return orderProducts;
    }

    public List<Resource> getResource() {
        return resource;
    }
}
