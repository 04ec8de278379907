/*
 * Seven text fields for one ticket: address, opening hours, phone, visitor notes, sale policy,
 * rules and invoice terms. Each is a plain string with its own getter and setter, and none is
 * parsed or checked.
 */
package bean;

/**
 * What visitors should know about a ticket.
 */
public class Notice {
    private String address;
    /**
     * Free text, not a parsed time, so whatever wording it is given is kept as is.
     */
    private String open_time;
    private String phone;
    private String need_know;
    private String sale_policy;
    private String regular;
    private String invoice;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getOpen_time() {
        return open_time;
    }

    public void setOpen_time(String open_time) {
        this.open_time = open_time;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNeed_know() {
        return need_know;
    }

    public void setNeed_know(String need_know) {
        this.need_know = need_know;
    }

    public String getSale_policy() {
        return sale_policy;
    }

    public void setSale_policy(String sale_policy) {
        this.sale_policy = sale_policy;
    }

    public String getRegular() {
        return regular;
    }

    public void setRegular(String regular) {
        this.regular = regular;
    }

    public String getInvoice() {
        return invoice;
    }

    public void setInvoice(String invoice) {
        this.invoice = invoice;
    }
}
