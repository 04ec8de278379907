/*
 * Holds one stay order: the B&B as both its id and a nested Stay, the chosen StayRoom, status and
 * pre_status codes, creation time, check-in and check-out times kept both as text and as numbers,
 * a count and the deposit. Values are only stored and returned. The text and numeric times are
 * separate fields, and nothing here keeps them in step.
 */
package bean;

/**
 * A stay order. Times are seconds, deposit is in cents; status: 0 unpaid, 1 awaiting confirmation, 2 confirmed, 3 checked in, 4 cancelled.
 */
public class StayOrder {
    private Integer id;
    /**
     * Set alongside stay; nothing here checks that stay_id equals stay.getId().
     */
    private Integer stay_id;
    private Stay stay;
    private StayRoom room;
    /**
     * One of the codes listed above. It is boxed, so compare with equals or check for null first,
     * because a switch unboxes it and throws on null.
     */
    private Integer status;
    private Integer pre_status;
    /**
     * Seconds, while DateUtil takes milliseconds, so multiply as long:
     * DateUtil.getMillon(create_time * 1000L). In int arithmetic, 1500000000 * 1000 overflows.
     */
    private Long create_time;
    private String checked_in_time_str;
    private String checked_out_time_str;
    private Long checked_in_time_long;
    private Long checked_out_time_long;
    private Integer number;
    /**
     * Cents, so 50000 shows as 500.00.
     */
    private Long deposit;
    private String no;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getStay_id() {
        return stay_id;
    }

    public void setStay_id(Integer stay_id) {
        this.stay_id = stay_id;
    }

    public Stay getStay() {
        return stay;
    }

    public void setStay(Stay stay) {
        this.stay = stay;
    }

    public StayRoom getRoom() {
        return room;
    }

    public void setRoom(StayRoom room) {
        this.room = room;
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

    public Long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(Long create_time) {
        this.create_time = create_time;
    }

    public String getChecked_in_time_str() {
        return checked_in_time_str;
    }

    public void setChecked_in_time_str(String checked_in_time_str) {
        this.checked_in_time_str = checked_in_time_str;
    }

    public String getChecked_out_time_str() {
        return checked_out_time_str;
    }

    public void setChecked_out_time_str(String checked_out_time_str) {
        this.checked_out_time_str = checked_out_time_str;
    }

    public Long getChecked_in_time_long() {
        return checked_in_time_long;
    }

    public void setChecked_in_time_long(Long checked_in_time_long) {
        this.checked_in_time_long = checked_in_time_long;
    }

    public Long getChecked_out_time_long() {
        return checked_out_time_long;
    }

    public void setChecked_out_time_long(Long checked_out_time_long) {
        this.checked_out_time_long = checked_out_time_long;
    }

    public Integer getNumber() {
        return number;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public Long getDeposit() {
        return deposit;
    }

    public void setDeposit(Long deposit) {
        this.deposit = deposit;
    }

    public String getNo() {
        return no;
    }
}
