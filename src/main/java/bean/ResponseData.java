package bean;

/**
 * The envelope of every server answer: code (1 means not logged in), msg, the payload body, and
 * total (the item count of paged lists).
 */
public class ResponseData<T> {
    /**
     * 1 means not logged in; compare with equals, since == on a boxed value can mislead.
     */
    private Integer code;
    private String msg;
    private T body;
    /**
     * Count of all items, not of this page; null on answers that are not paged lists.
     */
    private Integer total;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getBody() {
        return body;
    }

    public void setBody(T body) {
        this.body = body;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }
}
