/*
 * Read-only view of one ticket order. Every field has a getter and none has a setter, so values
 * come in only by reflection, as Gson fills fields, and never through this class.
 */
package bean;

import java.util.List;

/**
 * One ticket order as its detail shows it. occ_time is "yyyy-MM-dd", create_time in seconds,
 * order_price in cents; status as TicketOrderList.
 */
public class TicketOrder {
    private Integer id;
    private String no;
    private Integer ticket_id;
    private String ticket_name;
    private Integer ticket_resource_id;
    private String ticket_resource_name;
    /**
     * Parse with DateUtil.date2TimeStamp(occ_time, "yyyy-MM-dd"), which gives local midnight of
     * that day in milliseconds. create_time instead needs multiplying by 1000L.
     */
    private String occ_time;
    private String resource_url;
    private Long create_time;
    private Integer number;
    /**
     * Cents, so 4500 shows as 45.00.
     */
    private Long order_price;
    private Integer status;
    private Integer pre_status;
    /**
     * Null rather than empty when the source had no such list.
     */
    private List<Credential> credentials;

    public Integer getId() {
        return id;
    }

    public String getNo() {
        return no;
    }

    public Integer getTicket_id() {
        return ticket_id;
    }

    public String getTicket_name() {
        return ticket_name;
    }

    public Integer getTicket_resource_id() {
        return ticket_resource_id;
    }

    public String getTicket_resource_name() {
        return ticket_resource_name;
    }

    public String getOcc_time() {
        return occ_time;
    }

    public String getResource_url() {
        return resource_url;
    }

    public Long getCreate_time() {
        return create_time;
    }

    public Integer getNumber() {
        return number;
    }

    public Long getOrder_price() {
        return order_price;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getPre_status() {
        return pre_status;
    }

    public List<Credential> getCredentials() {
        return credentials;
    }
}
