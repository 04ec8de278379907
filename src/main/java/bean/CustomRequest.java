/*
 * Wraps a single CustomPhone object under the property name customPhone, with plain accessors.
 */
package bean;

public class CustomRequest {
    private CustomPhone customPhone;

    public CustomPhone getCustomPhone() {
        return customPhone;
    }

    public void setCustomPhone(CustomPhone customPhone) {
        this.customPhone = customPhone;
    }
}
