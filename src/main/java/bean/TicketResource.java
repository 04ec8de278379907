/*
 * Plain data holder for one ticket resource: identifiers, name and code strings, three price
 * values, a type, timestamps, enable and del_status integers, and a nested TicketResourceDetail.
 * Each field has an unchecked getter and setter.
 */
package bean;

public class TicketResource {
    private Integer id;
    private String no;
    private String name;
    /**
     * Kept as one String; nothing here parses or splits it.
     */
    private String contain_poi;
    private String ticket_code;
    /**
     * Prices are boxed Long, so they hold whole numbers only; a value such as 12.5 cannot be
     * stored, and whatever unit they use must make every price an integer. An unset price is null
     * and throws NullPointerException if unboxed into a long.
     */
    private Long price;
    private Long line_price;
    private Long special_price;
    /**
     * The type is a raw Integer; no values are defined or checked here.
     */
    private Integer type;
    private Long create_time;
    private Long modify_time;
    private Integer enable;
    private Integer del_status;
    /**
     * The detail is held by reference, so changes made through getDetail() appear in this object.
     * It stays null until setDetail is called.
     */
    private TicketResourceDetail detail;

    public TicketResourceDetail getDetail() {
        return detail;
    }

    public void setDetail(TicketResourceDetail detail) {
        this.detail = detail;
    }

    public String getContain_poi() {
        return contain_poi;
    }

    public void setContain_poi(String contain_poi) {
        this.contain_poi = contain_poi;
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

    public Integer getEnable() {
        return enable;
    }

    public void setEnable(Integer enable) {
        this.enable = enable;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Long getLine_price() {
        return line_price;
    }

    public void setLine_price(Long line_price) {
        this.line_price = line_price;
    }

    public Long getModify_time() {
        return modify_time;
    }

    public void setModify_time(Long modify_time) {
        this.modify_time = modify_time;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public Long getPrice() {
        return price;
    }

    public void setPrice(Long price) {
        this.price = price;
    }

    public Long getSpecial_price() {
        return special_price;
    }

    public void setSpecial_price(Long special_price) {
        this.special_price = special_price;
    }

    public String getTicket_code() {
        return ticket_code;
    }

    public void setTicket_code(String ticket_code) {
        this.ticket_code = ticket_code;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }


}
