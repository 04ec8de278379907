/*
 * Wraps one Infomation object under the property name information, with plain accessors.
 */
package bean;

public class InformationRequest {

    private Infomation information;

    public Infomation getInformation() {
        return information;
    }

    public void setInformation(Infomation information) {
        this.information = information;
    }
}
