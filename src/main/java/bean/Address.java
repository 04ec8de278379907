/*
 * Holds one delivery address: id, recipient name, phone, street address, area and a default flag.
 * Each value is read and written through its own getter and setter, with no checks or conversion.
 */
package bean;

/**
 * One delivery address of the user.
 */
public class Address {
    private Integer id;
    private String name;
    private String phone;
    private String address;
    private String area;
    /**
     * Boxed, so it stays null until set. Unboxing it unchecked would throw, and nothing here
     * limits its values.
     */
    private Integer is_default;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public Integer getIs_default() {
        return is_default;
    }

    public void setIs_default(Integer is_default) {
        this.is_default = is_default;
    }
}
