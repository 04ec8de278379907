/*
 * Holds one row of a ticket order list: ticket id and name, occ_time, an image address, creation
 * time, a count, the price and two status codes. Unlike TicketOrder it has setters, so code can
 * build or change rows.
 */
package bean;

/**
 * A row of the ticket order (or ticket return) list. occ_time is "yyyy-MM-dd", create_time in seconds, order_price in cents.
 */
public class TicketOrderList {
    private Integer id;
    private Integer ticket_id;
    private String ticket_name;
    /**
     * Date only, as "yyyy-MM-dd". DateUtil.date2TimeStamp with that pattern gives local midnight
     * in milliseconds, and an unparsable value makes it throw IllegalArgumentException.
     */
    private String occ_time;
    private String resource_url;
    /**
     * Seconds, so DateUtil.getSecond(create_time * 1000L) formats it; the long multiply avoids int
     * overflow.
     */
    private Long create_time;
    private Integer number;
    /**
     * Cents, so 4500 shows as 45.00.
     */
    private Long order_price;
    /**
     * Boxed, so check for null before switching on status or pre_status.
     */
    private Integer status;
    private Integer pre_status;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getTicket_id() {
        return ticket_id;
    }

    public void setTicket_id(Integer ticket_id) {
        this.ticket_id = ticket_id;
    }

    public String getTicket_name() {
        return ticket_name;
    }

    public void setTicket_name(String ticket_name) {
        this.ticket_name = ticket_name;
    }

    public String getOcc_time() {
        return occ_time;
    }

    public void setOcc_time(String occ_time) {
        this.occ_time = occ_time;
    }

    public String getResource_url() {
        return resource_url;
    }

    public void setResource_url(String resource_url) {
        this.resource_url = resource_url;
    }

    public Long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(Long create_time) {
        this.create_time = create_time;
    }

    public Integer getNumber() {
        return number;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public Long getOrder_price() {
        return order_price;
    }

    public void setOrder_price(Long order_price) {
        this.order_price = order_price;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getPre_status() {
        return pre_status;
    }

    public void setPre_status(Integer pre_status) {
        this.pre_status = pre_status;
    }
}
