/*
 * Holds a single phone number string with a getter and setter.
 */
package bean;

/**
 * A phone number.
 */
public class CustomPhone {
    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
