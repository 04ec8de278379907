/*
 * Wrapper whose only field is a list of Ticket; it is null until set and never defaulted.
 */
package bean;

import java.util.List;

/**
 * A list of tickets.
 */
public class TicketRequest {
    private List<Ticket> ticketList;

    public List<Ticket> getTicketList() {
        return ticketList;
    }

    public void setTicketList(List<Ticket> ticketList) {
        this.ticketList = ticketList;
    }
}
