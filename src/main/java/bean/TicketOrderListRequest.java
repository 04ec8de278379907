/*
 * Wraps a list of TicketOrderList objects under the property name ticketOrders, with plain
 * accessors.
 */
package bean;

import java.util.List;

public class TicketOrderListRequest {

    private List<TicketOrderList> ticketOrders;

    public List<TicketOrderList> getTicketOrders() {
        return ticketOrders;
    }

    public void setTicketOrders(List<TicketOrderList> ticketOrders) {
        this.ticketOrders = ticketOrders;
    }
}
