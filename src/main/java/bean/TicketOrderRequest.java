/*
 * Wraps one TicketOrder object under the property name ticket.
 */
package bean;

public class TicketOrderRequest {

    private TicketOrder ticket;

    public TicketOrder getTicket() {
        return ticket;
    }

    public void setTicket(TicketOrder ticket) {
        this.ticket = ticket;
    }
}
