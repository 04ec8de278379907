package bean;

/**
 * The phone number just bound.
 */
public class PhoneBindRequest {
    /**
     * The number as the server echoes it after binding.
     */
    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
