/*
 * Plain data holder for the text that goes with a ticket resource: notice and fee strings, an id,
 * a ticket_resource_id number, timestamps and an enable integer. Each field has a plain getter and
 * setter.
 */
package bean;

public class TicketResourceDetail {
    private Integer id;
    /**
     * Only a number is stored; nothing here links it to a TicketResource object or checks that one
     * exists.
     */
    private Integer ticket_resource_id;
    /**
     * Text fields are stored as given, with no trimming, length checks or null defaults.
     */
    private String important_notice;
    private String need_konw;
    private String fee_include;
    private String fee_exclude;
    /**
     * Timestamps are boxed Long and stay null until set; unboxing a null into a long throws
     * NullPointerException.
     */
    private Long create_time;
    private Long modify_time;
    private Integer enable;

    public Long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(Long create_time) {
        this.create_time = create_time;
    }

    public Integer getEnable() {
        return enable;
    }

    public void setEnable(Integer enable) {
        this.enable = enable;
    }

    public String getFee_exclude() {
        return fee_exclude;
    }

    public void setFee_exclude(String fee_exclude) {
        this.fee_exclude = fee_exclude;
    }

    public String getFee_include() {
        return fee_include;
    }

    public void setFee_include(String fee_include) {
        this.fee_include = fee_include;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getImportant_notice() {
        return important_notice;
    }

    public void setImportant_notice(String important_notice) {
        this.important_notice = important_notice;
    }

    public Long getModify_time() {
        return modify_time;
    }

    public void setModify_time(Long modify_time) {
        this.modify_time = modify_time;
    }

    public String getNeed_konw() {
        return need_konw;
    }

    public void setNeed_konw(String need_konw) {
        this.need_konw = need_konw;
    }

    public Integer getTicket_resource_id() {
        return ticket_resource_id;
    }

    public void setTicket_resource_id(Integer ticket_resource_id) {
        this.ticket_resource_id = ticket_resource_id;
    }
}
