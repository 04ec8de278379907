package bean;

/**
 * One step in a stay order's history; create_time in seconds.
 */
public class StayOrderLog {
    /**
     * Seconds. Multiply by 1000 before passing it to DateUtil.
     */
    private Long create_time;
    private Integer status;

    public Long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(Long create_time) {
        this.create_time = create_time;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
