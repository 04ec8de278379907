/*
 * Wraps one TicketResource, whose nested detail travels with it by reference, behind plain
 * accessors.
 */
package bean;

public class TicketResourceRequest {
    private TicketResource ticketResource;

    public TicketResource getTicketResource() {
        return ticketResource;
    }

    public void setTicketResource(TicketResource ticketResource) {
        this.ticketResource = ticketResource;
    }
}
