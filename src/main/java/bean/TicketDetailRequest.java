/*
 * Wrapper holding a single Ticket, which stays null until set.
 */
package bean;

/**
 * One ticket.
 */
public class TicketDetailRequest {
    private Ticket ticket;

    public Ticket getTicket() {
        return ticket;
    }

    public void setTicket(Ticket ticket) {
        this.ticket = ticket;
    }
}
