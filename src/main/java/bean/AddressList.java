/*
 * Wraps the list of Address entries. The list stays null until it is set.
 */
package bean;

import java.util.List;

/**
 * The user's delivery addresses.
 */
public class AddressList {
    private List<Address> addressList;

    public List<Address> getAddressList() {
        return addressList;
    }

    public void setAddressList(List<Address> addressList) {
        this.addressList = addressList;
    }
}
