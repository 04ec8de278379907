/*
 * Name, phone and identity card number of one traveller, kept as strings with plain accessors.
 */
package bean;

/**
 * A traveller's identity card entry.
 */
public class Credential {
    private String name;
    private String phone;
    /**
     * Stored as text exactly as given. Nothing here checks its length or format.
     */
    private String card_id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCard_id() {
        return card_id;
    }

    public void setCard_id(String card_id) {
        this.card_id = card_id;
    }
}
