package bean;

/**
 * A refund request for a stay order; status: 0 under review, 1 refused, 2 approved, 3 refunded.
 */
public class StayOrderReturn {
    private Integer id;
    /**
     * This status has its own codes, separate from the wrapped order's status. Read the one you
     * mean.
     */
    private Integer status;
    private StayOrder stayOrder;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public StayOrder getStayOrder() {
        return stayOrder;
    }

    public void setStayOrder(StayOrder stayOrder) {
        this.stayOrder = stayOrder;
    }
}
