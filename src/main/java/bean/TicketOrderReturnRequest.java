/*
 * Wraps one TicketOrderReturn, whose type comes from the base package rather than bean, behind
 * plain accessors.
 */
package bean;

import base.TicketOrderReturn;

public class TicketOrderReturnRequest {
    private TicketOrderReturn ticketOrderReturn;

    public TicketOrderReturn getTicketOrderReturn() {
        return ticketOrderReturn;
    }

    public void setTicketOrderReturn(TicketOrderReturn ticketOrderReturn) {
        this.ticketOrderReturn = ticketOrderReturn;
    }
}
