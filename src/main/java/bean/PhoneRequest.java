/*
 * Wraps one CustomPhone under the property name phone, with plain accessors.
 */
package bean;

public class PhoneRequest {
    private CustomPhone phone;

    public CustomPhone getPhone() {
        return phone;
    }

    public void setPhone(CustomPhone phone) {
        this.phone = phone;
    }
}
