/*
 * Wraps a list of StayOrderLog entries under the property name log.
 */
package bean;

import java.util.List;

public class StayOrderLogRequest {
    private List<StayOrderLog> log;

    public List<StayOrderLog> getLog() {
        return log;
    }

    public void setLog(List<StayOrderLog> log) {
        this.log = log;
    }
}
